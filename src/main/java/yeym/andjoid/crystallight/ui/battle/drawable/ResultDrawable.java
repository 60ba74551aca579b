/*
 * When the battle is not running, darkens the whole screen with translucent black and centres the
 * victory or defeat bitmap on it. While the battle is running, nothing is drawn.
 */
package yeym.andjoid.crystallight.ui.battle.drawable;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import yeym.andjoid.crystallight.engine.BattleEngine;
import yeym.andjoid.crystallight.ui.battle.BattleResource;
import yeym.andjoid.crystallight.ui.battle.drawadapter.BaseDrawable;
import yeym.andjoid.crystallight.ui.common.PaintSuite;
import yeym.andjoid.crystallight.util.World;

/**
 * 战斗结果的绘制类
 */
public class ResultDrawable extends BaseDrawable {

	// 绘制半透明黑色遮罩的paint
	public Paint paint;

	public ResultDrawable() {
		paint = new Paint();
		paint.setColor(0xff000000);
		// Alpha is set after setColor because setColor also sets alpha from the colour's top byte.
		paint.setAlpha(0x82);
	}

	@Override
	public void draw(Canvas canvas) {
		if (BattleEngine.status != BattleEngine.Status.running) {
			canvas.drawRect(0, 0, World.SCREEN_WIDTH, World.SCREEN_HEIGHT, paint);

			Bitmap bitmap = null;
			if (BattleEngine.status == BattleEngine.Status.victory)
				bitmap = BattleResource.victory;
			if (BattleEngine.status == BattleEngine.Status.defeat)
				bitmap = BattleResource.defeat;
			// Any status other than running, victory or defeat throws here.
			if (bitmap == null)
				throw new IllegalStateException(
						"can't find bitmap for resuslt or wrong BattleControl status :"
								+ BattleEngine.status);
			// Centred horizontally on the screen and vertically within 396 pixels; for example, a
			// 200-pixel-tall bitmap draws at y = 98.
			canvas.drawBitmap(bitmap, (World.SCREEN_WIDTH - bitmap.getWidth()) / 2,
					(396 - bitmap.getHeight()) / 2, PaintSuite.p4Simple);
		}
	}

}
