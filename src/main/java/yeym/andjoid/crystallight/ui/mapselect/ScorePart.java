/*
 * Draws the score table panel: a border on each side, a title, ten empty rows and a footer. Below
 * these it writes the name of the last entry in the profile's finished toll gate list, with the
 * profile's first stats value under it.
 */
package yeym.andjoid.crystallight.ui.mapselect;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.FrameLayout;

import java.util.List;

import yeym.andjoid.crystallight.model.battle.BattleFieldProxy;
import yeym.andjoid.crystallight.model.battle.BattleFieldProxyManager;
import yeym.andjoid.crystallight.model.profile.ProfileManager;
import yeym.andjoid.crystallight.ui.common.PaintSuite;
import yeym.andjoid.crystallight.ui.common.ResourceManager;

public class ScorePart extends View {
	Bitmap titleBitmap;
	Bitmap rowBitmap;
	Bitmap infoBitmap;
	Bitmap borderBitmap;

	public ScorePart(Context context) {
		super(context);
		setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.FILL_PARENT,
				UpAndDownLayout.UP_HEIGHT));
		titleBitmap = ResourceManager.get(ResourceManager.IMG_SCTAB_TITLE);
		rowBitmap = ResourceManager.get(ResourceManager.IMG_SCTAB_ROW);
		infoBitmap = ResourceManager
				.get(ResourceManager.IMG_SCTAB_SCT_FOOTAGE);
		borderBitmap = ResourceManager.get(ResourceManager.IMG_SCTAB_BORDER);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		canvas.drawBitmap(borderBitmap, 0, 0, PaintSuite.p4Simple);
		canvas.drawBitmap(borderBitmap, 314, 0, PaintSuite.p4Simple);
		canvas.drawBitmap(titleBitmap, 6, 0, PaintSuite.p4Simple);
		// Rows are 32 pixels apart starting under the title, from y 38 to y 326.
		for (int i = 0; i < 10; ++i) {
			canvas.drawBitmap(rowBitmap, 6, 38 + i * 32, PaintSuite.p4Simple);
		}
		canvas.drawBitmap(infoBitmap, 6, 358, PaintSuite.p4Simple);
		List<String> overedTollGates = ProfileManager.getCurrentProfile().tollGateManager.overedTollGates;
		// With no finished toll gates, only the empty table is drawn.
		if (overedTollGates.size() > 0) {
			String tollGateId = overedTollGates.get(overedTollGates.size() - 1);
			BattleFieldProxy battleProxy = BattleFieldProxyManager.get(tollGateId);
			// Centers the text on x 160 by moving left by half its width; a name 60 pixels wide
			// starts at x 130.
			float x = 160 - PaintSuite.p4Text.measureText(battleProxy.name)
					/ 2;
			canvas.drawText(battleProxy.name, x, 378, PaintSuite.p4Text);

			// The shown score is stats.data[0], read from the profile on each draw.
			int score = ProfileManager.getCurrentProfile().stats.data[0];
			x = 160 - PaintSuite.p4Text.measureText(score + "") / 2;
			canvas.drawText(score + "", x, 405, PaintSuite.p4Text);
		}
	}
}
