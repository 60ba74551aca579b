/*
 * Base for battle drawables. Alpha and colour filters are ignored and the opacity is reported as
 * UNKNOWN. drawTile turns grid cells into pixels at 44 px per cell, plus the offsets from getXSpan
 * and getYSpan, which subclasses may override and which default to 0.
 */
package yeym.andjoid.crystallight.ui.battle.drawadapter;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.PixelFormat;
import android.graphics.Point;
import android.graphics.drawable.Drawable;

import yeym.andjoid.crystallight.ui.common.PaintSuite;

public abstract class BaseDrawable extends Drawable {

	@Override
	public void setAlpha(int alpha) {
	}

	@Override
	public void setColorFilter(ColorFilter cf) {
	}

	@Override
	public int getOpacity() {
		return PixelFormat.UNKNOWN;
	}
	
	public int getXSpan(){
		return 0;
	}
	public int getYSpan(){
		return 0;
	}

	// 方便游戏里的绘制
	public final void drawTile(Canvas c, Bitmap bitmap, Point tile) {
		// For example, tile (2, 3) with zero spans is drawn at pixel (88, 132).
		c.drawBitmap(bitmap, tile.x * 44 + getXSpan(), tile.y
				* 44 + getYSpan(), PaintSuite.p4Simple);
	}

	public final void drawTile(Canvas c, Bitmap bitmap, int x, int y) {
		c.drawBitmap(bitmap, x * 44 + getXSpan(), y
				* 44 + getYSpan(), PaintSuite.p4Simple);
	}
	
	@Override
	public abstract void draw(Canvas canvas);
}
