package yeym.andjoid.crystallight.ui.menu;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import yeym.andjoid.crystallight.CrystalLightActivity;
import yeym.andjoid.crystallight.ui.common.PaintSuite;
import yeym.andjoid.crystallight.ui.common.ResourceManager;

/**
 * 载入界面
 */
public class LoadingView extends View {
	private Bitmap bitmap;
	private CrystalLightActivity activity;

	public LoadingView(CrystalLightActivity activity) {
		super(activity);
		this.activity = activity;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		// The bitmap is loaded once, on the first draw, and reused after that. The first draw also
		// posts the callback, so doShowMenu runs once, 2000 ms later.
		if (bitmap == null) {
			bitmap = ResourceManager
					.getNoCahce(ResourceManager.IMG_LOADIND_MAIN);
			postDelayed(runable, 2000L);
		}
		canvas.drawBitmap(bitmap, 0, 0, PaintSuite.p4Simple);
	}
	private final Runnable runable = new Runnable() {
		
		public void run() {
			activity.doShowMenu();
			
		}
	};

}
