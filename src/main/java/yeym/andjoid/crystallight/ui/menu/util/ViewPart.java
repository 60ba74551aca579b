/*
 * Represents one clickable image element of a CompositeView, with an optional text label and a
 * transform suite. Its rectangle comes from the top-left point and the image size and is handed to
 * the suite. draw wraps the bitmap and text between the suite's goTo and comeBack. click starts
 * the suite's click effect, then reports the id to the owning view after 300 ms.
 */
package yeym.andjoid.crystallight.ui.menu.util;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.Rect;

import yeym.andjoid.crystallight.ui.common.PaintSuite;
import yeym.andjoid.crystallight.ui.menu.CompositeView;
import yeym.andjoid.crystallight.ui.menu.transform.TransformSuite;

public class ViewPart {

	protected final int id;
	
	public String text;
	public int textColor = Color.WHITE;
	
	/**
	 * 本组件所属视图
	 */
	protected CompositeView belongView;

	public Bitmap image;

	protected final Rect occpuy;
	
	/**
	 * 特效套餐
	 */
	private TransformSuite ts = TransformSuite.NULLSUITE;
	
	/**
	 * 构造组合视图元素
	 * @param id
	 * @param belongView
	 * @param image
	 * @param leftTop		左上角位置
	 * @param ts			特效套餐
	 */
	public ViewPart(int id, CompositeView belongView, Bitmap image, Point leftTop,
			TransformSuite ts) {
		super();
		this.id = id;
		this.belongView = belongView;
		this.image = image;
		// Example: a 100x40 image at (10, 20) gives the rectangle (10, 20)-(110, 60); assigning a
		// new image later does not resize it.
		this.occpuy = new Rect(leftTop.x, leftTop.y, leftTop.x + image.getWidth(), 
				leftTop.y + image.getHeight());
		this.ts = ts;
		// The suite receives this same rectangle object, and rotations use its top-left corner as
		// the pivot.
		this.ts.setOccpuy(occpuy);
	}
	
	/**
	 * 构造组合视图元素
	 * @param id
	 * @param belongView
	 * @param image
	 * @param leftTop		左上角位置
	 */
	public ViewPart(int id, CompositeView belongView, Bitmap image, Point leftTop) {
		this(id, belongView, image, leftTop, TransformSuite.NULLSUITE);
	}
	
	/**
	 * 点击探测 不受动画效果影响
	 * @param x
	 * @param y
	 * @return
	 */
	public boolean containPoint(int x, int y) {
		// The test uses the resting rectangle, so an element that is flying in or rotated is hit
		// where it rests, not where it is drawn.
		return occpuy.contains(x, y);
	}

	public final int getId() {
		return id;
	}
	
	/**
	 * 点击动画
	 */
	public void click() {
		//按钮点击效果
		ts.buttonClick();
		//延迟回调
		belongView.postDelayed(new Runnable() {
			@Override
			public void run() {
				// The callback runs 300 ms after the click on the view's message queue, leaving
				// frames for the click animation to play first.
				belongView.onButtonClicked(id);
			}
		}, 300);
		
	}

	public void draw(Canvas canvas) {
		//换成特效套餐中的效果
		ts.goTo(canvas);
		//绘制本组件
		canvas.drawBitmap(image, occpuy.left, occpuy.top, PaintSuite.p4Simple);
		if (text != null && !"".equals(text)){
			// The text paint is shared, so its color is saved and restored around this label.
			int colorBack = PaintSuite.p4Text.getColor();
			PaintSuite.p4Text.setColor(textColor);
			canvas.drawText(text, occpuy.left + 34, occpuy.top + 27, PaintSuite.p4Text);
			PaintSuite.p4Text.setColor(colorBack);
		}
		//回转特效套餐的效果
		ts.comeBack(canvas);
	}
}
