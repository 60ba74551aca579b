/*
 * Draws two overlays over the game: a fading volume popup while upCount is set, and a dim
 * full-screen layer with a pause icon while ActivityStatus.running is World.NO. Bitmaps and the
 * black paint are loaded lazily on the first onDraw.
 */
package yeym.andjoid.crystallight.ui.activity;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;

import yeym.andjoid.crystallight.CrystalLightActivity;
import yeym.andjoid.crystallight.engine.util.UpCount;
import yeym.andjoid.crystallight.ui.common.ResourceManager;
import yeym.andjoid.crystallight.util.World;

public class ActivityStatusView extends View {

	private ActivityStatus status;
	private Bitmap volumeBg, volumeDescOn, volumeDescOff, volumeProgress;
	private Bitmap bitmapPause;
	private Paint paint;
	UpCount upCount;

	public ActivityStatusView(CrystalLightActivity context) {
		super(context);
		status = context.getStatus();
	}

	public void invalidateVolume() {
		// A fresh counter restarts the fade on each volume press.
		upCount = new UpCount(50);
		invalidate();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		if (paint == null) {
			paint = new Paint();
			paint.setColor(0xFF000000);

			bitmapPause = ResourceManager.get(ResourceManager.IMG_COMMON_PAUSE);
			volumeBg = ResourceManager.get(ResourceManager.IMG_COMMON_SND_BG);
			volumeProgress = ResourceManager.get(ResourceManager.IMG_COMMON_PROGRESS);
			volumeDescOn = ResourceManager.get(ResourceManager.IMG_COMMON_IC_VOLUME);
			volumeDescOff = ResourceManager.get(ResourceManager.IMG_COMMON_IC_VOLUME_OFF);
		}

		Bitmap bitmap;
		if (upCount != null) {
			// Alpha falls by 5 per counter step, e.g. value 10 gives 205.
			paint.setAlpha(255 - upCount.value * 5);

			canvas.drawBitmap(volumeBg, 21, 40, paint);
			if (status.volume > 0) {
				canvas.drawBitmap(volumeDescOn, 135, 70, paint);
				if (status.volume == ActivityStatus.volumeMax) {
					canvas.drawBitmap(volumeProgress, 53, 131, paint);
				} else {
					// Crops the bar to 20 pixels per volume level, e.g. level 5 shows 100 pixels;
					// at the maximum the whole bitmap is drawn.
					bitmap = Bitmap.createBitmap(volumeProgress, 0, 0,
							status.volume * 20, 57);
					canvas.drawBitmap(bitmap, 53, 131, paint);
				}
			} else {
				canvas.drawBitmap(volumeDescOff, 135, 70, paint);
			}
		}

		if (ActivityStatus.running == World.NO) {
			paint.setAlpha(130);
			canvas.drawRect(0, 0, World.SCREEN_WIDTH, World.SCREEN_HEIGHT, paint);
			paint.setAlpha(255);
			canvas.drawBitmap(bitmapPause, 119, 224, paint);
		}

		if (upCount != null) {
			// Advances the fade once per frame and keeps posting redraws until the counter alarms
			// and the popup is dropped.
			if (upCount.upToAlram()) {
				upCount = null;
			}
			this.postInvalidate();
		}

	}
}
