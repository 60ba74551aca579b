/*
 * Shows one 480-pixel-tall map page, chosen by mapindex, with a castle button for each of the
 * current profile's toll gates that belongs to that page. Finished toll gates are drawn plainly
 * and reachable ones with a shadow transform. A click on any castle hands its id to
 * UpAndDownLayout.doShowTollGate.
 */
package yeym.andjoid.crystallight.ui.mapselect;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import yeym.andjoid.crystallight.CrystalLightActivity;
import yeym.andjoid.crystallight.model.battle.BattleFieldProxy;
import yeym.andjoid.crystallight.model.battle.BattleFieldProxyManager;
import yeym.andjoid.crystallight.model.profile.ProfileManager;
import yeym.andjoid.crystallight.ui.common.ResourceManager;
import yeym.andjoid.crystallight.ui.menu.CompositeView;
import yeym.andjoid.crystallight.ui.menu.transform.ShadowTransform;
import yeym.andjoid.crystallight.ui.menu.transform.TransformSuite;
import yeym.andjoid.crystallight.ui.menu.util.ViewPart;

public class MapPartView extends CompositeView {
	/**
	 * mapindex indexes this array, so it must lie within its length.
	 */
	private String path[] = ResourceManager.IMG_MAP_MAP;
	final int mapindex;

	private final UpAndDownLayout upAndDownLayout;

	public MapPartView(CrystalLightActivity context,
			UpAndDownLayout upAndDownLayout, int mapindex) {
		super(context);
		this.upAndDownLayout = upAndDownLayout;
		this.mapindex = mapindex;
		setBackgroundDrawable(new BitmapDrawable(ResourceManager.get(path[mapindex])));
		
		setLayoutParams(new FrameLayout.LayoutParams(
				FrameLayout.LayoutParams.FILL_PARENT, 480));
		BattleFieldProxyManager tollGateManager = ProfileManager
				.getCurrentProfile().tollGateManager;
		Bitmap flatbg = ResourceManager.get(ResourceManager.IMG_MAP_CASTLE_FLAT_TOP);
		Bitmap roundbg = ResourceManager.get(ResourceManager.IMG_MAP_CASTLE_ROUND_TOP);
		// For finished toll gates, a style of 1 picks the flat-top castle and any other style the
		// round one; the gate's stored location places it.
		for (String id : tollGateManager.overedTollGates) {
			BattleFieldProxy tollGateProxy = BattleFieldProxyManager.get(id);
			if (tollGateProxy.belongmap == mapindex) {
				Bitmap backGround = roundbg;
				if (tollGateProxy.style == 1) {
					backGround = flatbg;
				}
				viewParts.add(new ViewPart(tollGateProxy.id, this, backGround,
						tollGateProxy.location));
			}
		}

		// Reachable toll gates use the same castle choice, but each gets its own shadow
		// TransformSuite, which sets them apart from the finished ones.
		for (String id : tollGateManager.cangoTollGates) {
			BattleFieldProxy tollGateProxy = BattleFieldProxyManager.get(id);
			if (tollGateProxy.belongmap == mapindex) {
				Bitmap backGround = roundbg;
				if (tollGateProxy.style == 1) {
					backGround = flatbg;
				}
				ShadowTransform st = new ShadowTransform();
				TransformSuite ts = TransformSuite.create(st);
				viewParts.add(new ViewPart(tollGateProxy.id, this, backGround,
						tollGateProxy.location, ts));
			}
		}

	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		// Requesting another draw from inside onDraw keeps the view redrawing every frame while it
		// is shown.
		invalidate();
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		return super.onTouchEvent(event);
	}

	@Override
	public void onButtonClicked(int id) {
		upAndDownLayout.doShowTollGate(id);
	}

}
