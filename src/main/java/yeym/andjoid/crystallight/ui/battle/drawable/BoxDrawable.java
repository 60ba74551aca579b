package yeym.andjoid.crystallight.ui.battle.drawable;

import android.graphics.Bitmap;
import android.graphics.Canvas;

import yeym.andjoid.crystallight.engine.BattleEngine;
import yeym.andjoid.crystallight.model.battle.Ability;
import yeym.andjoid.crystallight.model.crystal.Box;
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
		for (Box box : desk.boxes) {
			if (box.isEmpty())
				canvas.drawBitmap(canbox, box.getSelectArea().left, box.getSelectArea().top,
						PaintSuite.p4Simple);
		}
	}
}
