package yeym.andjoid.crystallight.util;

import android.graphics.Bitmap;
import android.graphics.Color;

/**
 * 位图工具类
 */
public class BitmapUtil {

	/**
	 * Cuts a horizontal strip into n frames of equal width, from the left. A strip 160 px wide cut
	 * into 4 gives four 40 px frames.
	 */
	public static Bitmap[] cutByH(Bitmap bitmap, int n) {
		Bitmap[] frames = new Bitmap[n];
		int width = bitmap.getWidth() / n;
		for (int i = 0; i < n; i++) {
			frames[i] = Bitmap.createBitmap(bitmap, i * width, 0, width, bitmap.getHeight());
		}
		return frames;
	}

	/**
	 * Returns a copy in which every black pixel is transparent.
	 */
	public static Bitmap clearBlack(Bitmap bitmap) {
		int width = bitmap.getWidth();
		int height = bitmap.getHeight();
		int[] pixels = new int[width * height];
		bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
		for (int i = 0; i < pixels.length; i++) {
			if ((pixels[i] & 0x00FFFFFF) == 0) {
				pixels[i] = Color.TRANSPARENT;
			}
		}
		return Bitmap.createBitmap(pixels, width, height, Bitmap.Config.ARGB_8888);
	}
}
