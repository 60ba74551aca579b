package yeym.andjoid.crystallight.ui.battle.drawable;

import android.graphics.Bitmap;
import android.graphics.Canvas;

import yeym.andjoid.crystallight.engine.BattleEngine;
import yeym.andjoid.crystallight.model.battle.Ability;
import yeym.andjoid.crystallight.model.crystal.Desk;
import yeym.andjoid.crystallight.ui.battle.BattleResource;
import yeym.andjoid.crystallight.ui.battle.drawadapter.BaseDrawable;
import yeym.andjoid.crystallight.ui.common.PaintSuite;

/**
 * 可以生成水晶的箱子
 * 
 * The background shows every box as unusable; while the desk can feed seeds, each empty box is
 * drawn usable over it.
 */
public class BoxDrawable extends BaseDrawable {

	@Override
	public void draw(Canvas canvas) {
		Desk desk = BattleEngine.desk;
		if (!desk.canFeeds())
			return;
		Bitmap canbox = BattleResource.get(Ability.GENM);
		// Same positions as the background: boxes 3 to 5 sit 54 px further right.
		for (int i = 0; i < 6; i++) {
			if (desk.boxes[i].isEmpty())
				canvas.drawBitmap(canbox, 1 + i * 44 + (i >= 3 ? 54 : 0), 401, PaintSuite.p4Simple);
		}
	}
}
