/*
 * Bundles several transforms so an element can treat them as one. goTo applies each member in list
 * order. doComeBack calls comeBack on members in reverse order, so canvas changes unwind like a
 * stack and each member updates itself. The occupied area and clicks are forwarded to every
 * member.
 */
package yeym.andjoid.crystallight.ui.menu.transform;

import android.graphics.Canvas;
import android.graphics.Rect;

import java.util.ArrayList;
import java.util.List;

/**
 * 动画效果套餐
 */
public class TransformSuite extends Transform {

	/**
	 * Shared empty suite: with no members, every call on it does nothing.
	 */
	public static final TransformSuite NULLSUITE = new TransformSuite();
	
	@Override
	public final void doComeBack(Canvas canvas) {
		for (int i = transforms.size() - 1; i >= 0; i--) {
			transforms.get(i).comeBack(canvas);
		}
	}

	@Override
	public final void goTo(Canvas canvas) {
		for (Transform transform : transforms) {
			transform.goTo(canvas);
		}
	}

	/**
	 * Members update inside their own comeBack, so the suite has nothing of its own to step.
	 */
	@Override
	public void update() {
	}
	
	@Override
	public void setOccpuy(Rect occpuy) {
		for (Transform each : transforms){
			each.setOccpuy(occpuy);
		}
	}
	
	@Override
	public void buttonClick() {
		for (Transform each : transforms){
			each.buttonClick();
		}
	}

	public List<Transform> transforms = new ArrayList<Transform>();

	public static TransformSuite create(Transform... newTransforms){
		TransformSuite ts = new TransformSuite();
		for (Transform each : newTransforms) {
			ts.transforms.add(each);
		}
		return ts;
	}
}
