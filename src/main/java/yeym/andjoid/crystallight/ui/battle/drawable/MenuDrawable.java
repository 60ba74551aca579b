/*
 * Draws three ability icons and the game-speed icon at pixel points fixed in the constructor from
 * the field's tile locations. On each frame, frame ids from abilityManager are looked up in
 * BattleResource. locationAbilities and getContextAbilities must each supply at least three
 * entries.
 */
package yeym.andjoid.crystallight.ui.battle.drawable;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Point;
import android.util.Log;

import yeym.andjoid.crystallight.engine.AbilityManager;
import yeym.andjoid.crystallight.engine.BattleEngine;
import yeym.andjoid.crystallight.model.battle.Ability;
import yeym.andjoid.crystallight.ui.battle.BattleResource;
import yeym.andjoid.crystallight.ui.battle.drawadapter.BaseDrawable;
import yeym.andjoid.crystallight.ui.common.PaintSuite;

/**
 * 能力部分的绘制
 * 
 */
public class MenuDrawable extends BaseDrawable {

	private Point[] menuPxLocations = new Point[3];
	private Point speedPxLocation = new Point();

	public MenuDrawable() {
		Point[] locations = BattleEngine.field.locationAbilities();
		for (int i = 0; i < 3; i++) {
			Point location = locations[i];
			// For example, tile (1,8) becomes pixel (49, 357).
			menuPxLocations[i] = new Point(location.x
					* 44 + 5, location.y
					* 44 + 5);
		}

		Point accerlation = BattleEngine.field.locationSpeed();
		speedPxLocation.set(accerlation.x * 44 + 5,
				accerlation.y * 44
				 + 5);
		// Logs the speed tile at error level, row before column.
		Log.e("battlelog","(accerlation.y,accerlation.x): (" + accerlation.y
				+ "," + accerlation.x + ")");
	}

	

	@Override
	public void draw(Canvas canvas) {

		Ability[] abilities = BattleEngine.abilityManager.getContextAbilities();

		for (int i = 0; i < 3; i++) {
			Bitmap bitmap = BattleResource.get(abilities[i].getFrameId());
			canvas.drawBitmap(bitmap, menuPxLocations[i].x, menuPxLocations[i].y,PaintSuite.p4Simple);
		}
		canvas.drawBitmap(BattleResource.get(AbilityManager.gameSpeed.getFrameId()),
				speedPxLocation.x, speedPxLocation.y,PaintSuite.p4Simple);
	}
}
