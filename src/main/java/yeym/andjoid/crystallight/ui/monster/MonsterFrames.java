/*
 * Holds one monster's animation frames and picks one for a facing direction. When the frame count
 * divides by 4, the array is read as four equal blocks of cycle frames each: right, bottom, left,
 * top. Otherwise frames are indexed directly and direction is ignored.
 */
package yeym.andjoid.crystallight.ui.monster;

import static yeym.andjoid.crystallight.util.World.BOTTOM;
import static yeym.andjoid.crystallight.util.World.LEFT;
import static yeym.andjoid.crystallight.util.World.RIGHT;
import static yeym.andjoid.crystallight.util.World.TOP;

import android.graphics.Bitmap;

public class MonsterFrames {
	public final boolean hasDirections;

	private final Bitmap[] bitmaps;

	public int cycle;

	public final int xspan;
	public final int yspan;

	public MonsterFrames(Bitmap[] bitmaps, int xspan, int yspan) {
		this.bitmaps = bitmaps;
		// Example: 4 frames give cycle 1 and 20 give 5. A 6-frame strip is not directional, and an
		// empty array counts as directional with cycle 0.
		hasDirections = bitmaps.length % 4 == 0;
		if (hasDirections) {
			cycle = bitmaps.length / 4;
		}
		this.xspan = xspan;
		this.yspan = yspan;
	}

	public Bitmap getFrame(int direction, int frameIndex) {
		if (!hasDirections) {
			return bitmaps[frameIndex];
		} else {
			switch (direction) {
			case LEFT:
				// With 12 frames cycle is 3, so left frame 1 is index 7; an index past the end
				// falls back to bitmaps[frameIndex].
				int left = cycle * 2 + frameIndex;
				if (left < bitmaps.length) {
					return bitmaps[left];
				}
				break;
			case TOP:
				int top = cycle * 3 + frameIndex;
				if (top < bitmaps.length) {
					return bitmaps[top];
				}
				break;
			case RIGHT:
				return bitmaps[frameIndex];
			case BOTTOM:
				int bottom = cycle + frameIndex;
				if (bottom < bitmaps.length) {
					return bitmaps[bottom];
				}
				break;
			default:
				break;
			}
		}
		// Reached for unknown directions or block indexes past the end; a frameIndex beyond the
		// array length throws here.
		return bitmaps[frameIndex];
	}
}
