/*
 * Plays a sequence of bitmaps centred on a point, moving one frame forward on each withTimeGo
 * tick. isOver turns true once the index passes the last frame, and getFrame is valid only while
 * isOver is false.
 */
package yeym.andjoid.crystallight.model.battle;

import android.graphics.Bitmap;
import android.graphics.Point;

import yeym.andjoid.crystallight.engine.util.Time;

public class FrameObject implements Time {

	/**
	 * Half the first frame's size: a 40 by 30 bitmap gives 20.0 and 15.0.
	 */
	public final float xspan;
	public final float yspan;

	private final Bitmap[] frames;
	private int frameIndex = 0;
	public final Point center;

	public FrameObject(int x, int y, Bitmap[] frames) {
		this.center = new Point(x, y);
		this.frames = frames;
		this.xspan = (float) frames[0].getWidth() / 2;
		this.yspan = (float) frames[0].getHeight() / 2;
	}

	public Bitmap getFrame() {
		return frames[frameIndex];
	}

	public boolean isOver() {
		return frameIndex >= frames.length;
	}

	@Override
	public void withTimeGo() {
		frameIndex++;
	}

}
