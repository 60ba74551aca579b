package yeym.andjoid.crystallight.ui.menu.transform;

import android.graphics.Canvas;
import android.graphics.Rect;

/**
 * 特效基础
 */
public abstract class Transform {

	/**
	 * 效果作用区域
	 */
	protected Rect occpuy;

	/**
	 * 设置效果作用区域
	 * @param occpuy
	 */
	public void setOccpuy(Rect occpuy) {
		this.occpuy = occpuy;
	}
	
	/**
	 * 回到原位 动画由内自行更新
	 * @param canvas
	 */
	public final void comeBack(Canvas canvas) {
		// Undo the canvas change first, then advance the animation, so each draw moves the effect
		// one frame.
		doComeBack(canvas);
		update();
	}
	
	/**
	 * 定到指定位置
	 * @param canvas
	 */
	public abstract void goTo(Canvas canvas);
	
	public abstract void doComeBack(Canvas canvas);
	
	/**
	 * 动画更新
	 */
	public abstract void update();

	/**
	 * 按钮事件
	 */
	public void buttonClick() {
		
	}
	
}
