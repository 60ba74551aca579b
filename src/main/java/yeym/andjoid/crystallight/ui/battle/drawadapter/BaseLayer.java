/*
 * Renders a layer that does not change, once, into an ARGB_8888 bitmap of the given size, which is
 * the screen size by default. The first getLayer call runs the subclass's draw and caches the
 * result. Every later call returns that same bitmap.
 */
package yeym.andjoid.crystallight.ui.battle.drawadapter;

import android.graphics.Bitmap;
import android.graphics.Canvas;

import yeym.andjoid.crystallight.util.World;

/**
 * 
 * 说明：一层不运动的地图 图层 </br>
 */
public abstract class BaseLayer implements Layer {

	// 画布缓冲
	private Bitmap cache;

	private final int width;
	private final int height;

	/**
	 * The default layer size is the screen size.
	 */
	public BaseLayer() {
		this(World.SCREEN_WIDTH, World.SCREEN_HEIGHT);
	}

	public BaseLayer(int width, int height) {
		this.width = width;
		this.height = height;
	}

	@Override
	public final Bitmap getLayer() {
		// draw runs only on the first call, so anything changed after that is not shown.
		if (cache == null) {
			try {
				cache = Bitmap
						.createBitmap(width, height, Bitmap.Config.ARGB_8888);
			} catch (Exception e) {
				e.printStackTrace();
			}
			Canvas c = new Canvas(cache);
			draw(c);
			// The cache is replaced by Bitmap.createBitmap(cache), which gives an immutable bitmap
			// of the drawn content.
			cache = Bitmap.createBitmap(cache);
		}
		return cache;
	}

	/**
	 * 将画布交给子类绘制
	 * 
	 * @param c
	 */
	protected abstract void draw(Canvas c);
}
