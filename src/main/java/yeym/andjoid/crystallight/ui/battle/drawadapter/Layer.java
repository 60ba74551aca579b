package yeym.andjoid.crystallight.ui.battle.drawadapter;

import android.graphics.Bitmap;

/**
 * 
 * 说明：图层接口 </br>
 */
public interface Layer {

	/**
	 * 得到当前图层
	 * 
	 * @return
	 */
	public Bitmap getLayer();
}
