/*
 * Shows the details dialog for one toll gate below the map title: its castle image and name, its
 * wave count, and the current profile's play time and best score for it, plus play and back
 * buttons. The gate's int id is turned into a string key for each lookup. A lifted finger inside
 * the play area starts the gate through UpAndDownLayout.playTollGate, inside the back area returns
 * to the map, and anywhere else does nothing.
 */
package yeym.andjoid.crystallight.ui.mapselect;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import yeym.andjoid.crystallight.MediaPlayerAdapter;
import yeym.andjoid.crystallight.dao.ProfileDAOFacade;
import yeym.andjoid.crystallight.model.battle.BattleFieldProxy;
import yeym.andjoid.crystallight.model.battle.BattleFieldProxyManager;
import yeym.andjoid.crystallight.model.profile.ProfileManager;
import yeym.andjoid.crystallight.ui.common.PaintSuite;
import yeym.andjoid.crystallight.ui.common.ResourceManager;

public class TollGateSelectView extends View {
	private static final int castleX = 38;
	private static final int castleY = 182;
	private static final int castleNameX = 190;
	private static final int castleNameY = 183;

	private static final int passedTimeX = 152;
	private static final int passedTimeY = 287;
	private static final int waveX = 214;
	private static final int waveY = 323;
	private static final int scoreX = 264;
	private static final int scoreY = 224;
	private static final int scoreImageLeftX = 129;
	private static final int scoreImageLeftY = 238;
	private static final int scoreImageRightX = 141;
	private static final int scoreImageRightY = 238;
	/**
	 * Height of the title bitmap; the dialog image is drawn just under it.
	 */
	public static final int TITLEHEIGHT = 147;
	/**
	 * Tap areas in view pixels (left, top, right, bottom), checked only on ACTION_UP.
	 */
	private static final RectF playButtonRect = new RectF(57, 350, 144, 398);
	private static final RectF backButtonRect = new RectF(177, 350, 264, 398);

	Bitmap mapTitleBitmap;
	Bitmap playTollGateBitmap;

	/**
	 * Starts at -1, but the constructor always replaces it.
	 */
	public int tollGateId = -1;

	/**
	 * A private copy of the shared text paint, so setting its size to 21 in onDraw leaves other
	 * views using p4Text untouched.
	 */
	private Paint paint4Text = new Paint(PaintSuite.p4Text);

	private final UpAndDownLayout upAndDownLayout;

	public TollGateSelectView(Context context,
			UpAndDownLayout upAndDownLayout, int tollGateId) {
		super(context);
		setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.FILL_PARENT,
				UpAndDownLayout.UP_HEIGHT));
		this.upAndDownLayout = upAndDownLayout;
		this.tollGateId = tollGateId;

		mapTitleBitmap = ResourceManager
				.get(ResourceManager.IMG_MAP_MAP_TITLE);
		playTollGateBitmap = ResourceManager
				.get(ResourceManager.IMG_MAP_PLAY_CMP_DLG);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		canvas.drawBitmap(mapTitleBitmap, 0, 0, PaintSuite.p4Simple);
		canvas.drawBitmap(playTollGateBitmap, 0, TITLEHEIGHT, PaintSuite.p4Simple);

		BattleFieldProxy tollGate = BattleFieldProxyManager.get("" + tollGateId);
		Bitmap castleBitmap;
		// A style of 1 takes the flat-top castle and every other style the round one, matching the
		// castle chosen on the map page.
		if (tollGate.style == 1) {
			castleBitmap = ResourceManager
					.get(ResourceManager.IMG_MAP_CASTLE_FLAT_TOP);
		} else {
			castleBitmap = ResourceManager
					.get(ResourceManager.IMG_MAP_CASTLE_ROUND_TOP);
		}
		canvas.drawBitmap(castleBitmap, castleX, castleY, PaintSuite.p4Simple);
				
		//draw value
		paint4Text.setTextSize(21);
		String playTimeStr = Integer.toString(ProfileDAOFacade.getPlayTime("" + tollGateId,
				ProfileManager.getCurrentProfile()));
		// Each value is centered on its x constant by moving left by half its measured width; 40
		// pixels of text at passedTimeX starts at x 132.
		float x = passedTimeX - paint4Text.measureText(playTimeStr) / 2;
		canvas.drawText(playTimeStr, x, passedTimeY, paint4Text);

		float len = paint4Text.measureText(tollGate.name);
		canvas.drawText(tollGate.name, castleNameX - len / 2, castleNameY, paint4Text);

		String waveCountStr = "" + tollGate.getWaveCount();
		canvas.drawText(
				waveCountStr,
				waveX - paint4Text.measureText(waveCountStr) / 2,
				waveY,
				paint4Text);
		String bestScoreStr = Integer.toString(ProfileDAOFacade.getBestSocre("" + tollGateId,
				ProfileManager.getCurrentProfile()));
		float bestScoreX = scoreX - paint4Text.measureText(bestScoreStr) / 2;
		canvas.drawText(bestScoreStr, bestScoreX, scoreY, paint4Text);
		
		// The two progress images are drawn at fixed points, whatever the gate or its values.
		Bitmap leftNumImage = ResourceManager.get(ResourceManager.IMG_MAP_PROG_L);
		Bitmap rightNumImage = ResourceManager.get(ResourceManager.IMG_MAP_PROG_R);
		canvas.drawBitmap(leftNumImage, scoreImageLeftX, scoreImageLeftY,
				PaintSuite.p4Simple);
		canvas.drawBitmap(rightNumImage, scoreImageRightX, scoreImageRightY,
				PaintSuite.p4Simple);

	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_UP) {
			float x = event.getX();
			float y = event.getY();
			if (playButtonRect.contains(x, y)) {
				MediaPlayerAdapter.menuBtnclick();
				upAndDownLayout.playTollGate(tollGateId);
			} else if (backButtonRect.contains(x, y)) {
				MediaPlayerAdapter.menuBtnclick();
				upAndDownLayout.showMap();
			}
		}
		// Every event is consumed, so the view keeps receiving the gesture through to its
		// ACTION_UP.
		return true;
	}
}
