/*
 * Shows the current profile's five skill levels as rows of stars plus the remaining skill points,
 * and raises a skill when its row is tapped.
 */
package yeym.andjoid.crystallight.ui.mapselect;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import yeym.andjoid.crystallight.model.profile.ProfileManager;
import yeym.andjoid.crystallight.model.profile.SkillManager;
import yeym.andjoid.crystallight.ui.common.PaintSuite;
import yeym.andjoid.crystallight.ui.common.ResourceManager;

public class SkillPart extends View {
	Bitmap star = ResourceManager.get(ResourceManager.IMG_MAP_SKILLS_STAR);

	final int STARTX = 102;
	final int STARTY = 47;
	final int XSPAN = 24;
	final int YSPAN = 72;

	final int TEXT_STARTX = 212;
	final int TEXT_STARTY = 400;

	public SkillPart(Context context) {
		super(context);
		setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.FILL_PARENT,
				UpAndDownLayout.UP_HEIGHT));
		setBackgroundDrawable(new BitmapDrawable(ResourceManager
				.get(ResourceManager.IMG_MAP_SKILLSINFO)));
	}

	@Override
	protected void onDraw(Canvas canvas) {
		SkillManager skillManager = ProfileManager.getCurrentProfile().skillManager;
		int skillLevels[] = skillManager.getSkillLevels();
		for (int i = 0; i < 5; ++i) {
			int count = skillLevels[i];
			// Level n draws n stars 24 pixels apart in a row 72 pixels high. For example, level 3
			// in row 1 puts stars at x 102, 126 and 150, y 119.
			for (int j = 0; j < count; ++j) {
				canvas.drawBitmap(star, STARTX + XSPAN * j, STARTY + YSPAN * i,
						PaintSuite.p4Simple);
			}
		}

		// draw text
		int skillPoint = skillManager.getSkillPoint();

		String pointStr = skillPoint + "";
		// Pads single digits to two characters, so 7 is drawn as 07.
		if (skillPoint < 10) {
			pointStr = "0" + skillPoint;
		}
		canvas.drawText(pointStr, TEXT_STARTX, TEXT_STARTY, PaintSuite.p4Text);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_UP) {
			SkillManager skillManager = ProfileManager.getCurrentProfile().skillManager;
			// The row index is the raw y divided by YSPAN, so y 200 asks for skill 2. The redraw
			// then shows any new star.
			skillManager.trySkillUp(((int) event.getY()) / YSPAN);
			this.invalidate();
		}
		// Consuming every event keeps the gesture coming to this view, so its ACTION_UP arrives.
		return true;
	}
}
