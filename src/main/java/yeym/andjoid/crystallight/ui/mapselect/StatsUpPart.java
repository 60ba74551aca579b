/*
 * Draws the map title with the stats panel below it, and writes each value of the current
 * profile's stats array in its own row.
 */
package yeym.andjoid.crystallight.ui.mapselect;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.FrameLayout;

import yeym.andjoid.crystallight.model.profile.ProfileManager;
import yeym.andjoid.crystallight.ui.common.PaintSuite;
import yeym.andjoid.crystallight.ui.common.ResourceManager;

public class StatsUpPart extends View {
	Bitmap mapTitleBitmap;
	Bitmap statsInfoBitmap;

	final int titleHeight = 147;

	public StatsUpPart(Context context) {
		super(context);
		setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.FILL_PARENT,
				UpAndDownLayout.UP_HEIGHT));
		mapTitleBitmap = ResourceManager
				.get(ResourceManager.IMG_MAP_MAP_TITLE);
		statsInfoBitmap = ResourceManager.get(ResourceManager.IMG_MAP_STATSINFO);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		canvas.drawBitmap(mapTitleBitmap, 0, 0, PaintSuite.p4Simple);
		canvas.drawBitmap(statsInfoBitmap, 0, titleHeight, PaintSuite.p4Simple);
		int[] datas = ProfileManager.getCurrentProfile().stats.data;

		// draw texts
		float textSize = PaintSuite.p4Text.getTextSize();
		PaintSuite.p4Text.setTextSize(18);
		for (int i = 0; i < datas.length; ++i) {
			String str = Integer.toString(datas[i]);
			// Each value is centered on x 251, with rows 36 pixels apart starting from a baseline
			// of 179.
			float x = 251 - PaintSuite.p4Text.measureText(str) / 2;
			canvas.drawText(str, x, 179 + i * 36, PaintSuite.p4Text);
		}
		PaintSuite.p4Text.setTextSize(textSize);
	}
}
