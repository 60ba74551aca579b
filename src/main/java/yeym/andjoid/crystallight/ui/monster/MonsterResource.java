/*
 * Loads the monster sprite strips. For each frameInfo row after the first, init loads m<row>.png,
 * cuts it into the row's frame count and stores a MonsterFrames in the slot named by the row's
 * first value. The spans passed along center each frame in a 44-unit cell.
 */
package yeym.andjoid.crystallight.ui.monster;

import android.graphics.Bitmap;

import yeym.andjoid.crystallight.ui.common.ResourceManager;
import yeym.andjoid.crystallight.util.BitmapUtil;

public class MonsterResource {
	public static final String ResourcePath = ResourceManager.IMG_CARDINAL_MONSTERS;
	
	/**
	 * Each row is {slot, frame count, third value}; init reads only the first two, and row 0 is
	 * skipped.
	 */
	public static int[][] frameInfo = new int[][]{{0, 0, 0},{1, 4, 4}, {2, 4, 1},
			{3, 6, 6}, {4, 4, 1}, {5, 20, 5}, {6, 12, 3}, {7, 12, 3}, {8, 4, 1},
			{9, 4, 1}, {10, 4, 1}, {11, 4, 1}, {12, 8, 2}, {13, 4, 1}, {14, 4, 1},
			{15, 6, 6}};
	
	/**
	 * 怪物位图们
	 */
	public static MonsterFrames[] monsterBitmaps = new MonsterFrames[16];
	
	public static void init(){
		for (int y = 1; y < frameInfo.length; y++) {
			Bitmap sprite = ResourceManager.getNoCahce(ResourcePath + "m" + y + ".png");
			
			int swidth = sprite.getWidth();
			int sheight = sprite.getHeight();
			
			int count = frameInfo[y][1];
			
			Bitmap[] monsterBmps = BitmapUtil.cutByH(sprite, count);
			// Example: a 120x30 strip of 6 frames has 20-wide frames, giving spans ((44-20)/2,
			// (44-30)/2) = (12, 7).
			monsterBitmaps[frameInfo[y][0]] = new MonsterFrames(monsterBmps, (44 - swidth / count) / 2, (44 - sheight) / 2);
		}
	}
}
