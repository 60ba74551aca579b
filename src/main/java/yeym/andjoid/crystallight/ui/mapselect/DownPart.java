/*
 * Builds the bottom tab bar of the map select screen with three tabs (stats, skills and high
 * score), each kept as a normal and a selected ViewPart. Only one version of each tab sits in the
 * inherited viewParts list at a time. A click on a normal tab (positive id) rebuilds the list so
 * that tab shows its selected image, then asks the parent UpAndDownLayout to show that panel. A
 * click on a selected tab (negative id) swaps it back and returns the parent to the map.
 */
package yeym.andjoid.crystallight.ui.mapselect;

import android.graphics.Bitmap;
import android.graphics.Point;
import android.widget.LinearLayout;

import yeym.andjoid.crystallight.CrystalLightActivity;
import yeym.andjoid.crystallight.MediaPlayerAdapter;
import yeym.andjoid.crystallight.ui.common.ResourceManager;
import yeym.andjoid.crystallight.ui.menu.CompositeView;
import yeym.andjoid.crystallight.ui.menu.util.ViewPart;

public class DownPart extends CompositeView {
	private UpAndDownLayout parent;

	ViewPart statsPart;
	ViewPart statsSelectedPart;
	ViewPart skillPart;
	ViewPart skillSelectedPart;
	ViewPart highScorePart;
	ViewPart highScoreSelectedPart;

	public DownPart(CrystalLightActivity context, UpAndDownLayout parent) {
		super(context);
		this.partXSpan = 0;
		this.partYSpan = UpAndDownLayout.UP_HEIGHT;

		this.parent = parent;
		setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT,
				UpAndDownLayout.DOWN_HEIGHT));
		Bitmap statsImage = ResourceManager
				.get(ResourceManager.MAP_SELECT_STATS);
		Bitmap statsSelectedImage = ResourceManager
				.get(ResourceManager.MAP_SELECT_STATS_SELECTED);

		Bitmap skillImage = ResourceManager
				.get(ResourceManager.MAP_SELECT_SKILLS);
		Bitmap skillSelectedImage = ResourceManager
				.get(ResourceManager.MAP_SELECT_SKILLS_SELECTED);

		Bitmap highScoreImage = ResourceManager
				.get(ResourceManager.MAP_SELECT_HIGHSCORE);
		Bitmap highScoreSelectedImage = ResourceManager
				.get(ResourceManager.MAP_SELECT_HIGHSCORE_SELECTED);

		// Each selected image shares its tab's top-left point (x 0, 108 or 212), so swapping the
		// two versions changes the look without moving the tab.
		Point statsLeftTop = new Point(0, 0);
		statsPart = new ViewPart(1, this, statsImage, statsLeftTop);

		Point statsSelectedLeftTop = new Point(0, 0);
		statsSelectedPart = new ViewPart(-1, this, statsSelectedImage,
				statsSelectedLeftTop);

		Point skillLeftTop = new Point(108, 0);
		skillPart = new ViewPart(2, this, skillImage, skillLeftTop);

		Point skillSelectedLeftTop = new Point(108, 0);
		skillSelectedPart = new ViewPart(-2, this, skillSelectedImage,
				skillSelectedLeftTop);

		Point highScoreLeftTop = new Point(212, 0);
		highScorePart = new ViewPart(3, this, highScoreImage, highScoreLeftTop);

		Point highScoreSelectedLeftTop = new Point(212, 0);
		highScoreSelectedPart = new ViewPart(-3, this, highScoreSelectedImage,
				highScoreSelectedLeftTop);

		// The bar starts with no tab selected; the selected versions enter the list only through
		// onButtonClicked.
		viewParts.add(statsPart);
		viewParts.add(skillPart);
		viewParts.add(highScorePart);

	}

	@Override
	public void onButtonClicked(int id) {
		MediaPlayerAdapter.mapButtonClick();
		switch (id) {
		case 1:
			// Clearing and rebuilding all three entries also turns any other selected tab back to
			// its normal image, so after this case only one tab looks selected.
			viewParts.clear();
			viewParts.add(statsSelectedPart);
			viewParts.add(skillPart);
			viewParts.add(highScorePart);

			parent.showStats();
			break;
		case 2:
			viewParts.clear();
			viewParts.add(statsPart);
			viewParts.add(skillSelectedPart);
			viewParts.add(highScorePart);

			parent.showSkills();

			break;
		case 3:
			viewParts.clear();
			viewParts.add(statsPart);
			viewParts.add(skillPart);
			viewParts.add(highScoreSelectedPart);

			parent.showHighScore();
			break;
		case -3:
			// Negative ids belong to the selected parts. Only that tab is swapped back, and its
			// normal part is appended at the end of the list.
			viewParts.remove(highScoreSelectedPart);
			viewParts.add(highScorePart);
			parent.showMap();
			break;
		case -2:
			viewParts.remove(skillSelectedPart);
			viewParts.add(skillPart);
			parent.showMap();

			break;
		case -1:
			viewParts.remove(statsSelectedPart);
			viewParts.add(statsPart);
			parent.showMap();
			break;
		default:
			break;
		}

	}
}
