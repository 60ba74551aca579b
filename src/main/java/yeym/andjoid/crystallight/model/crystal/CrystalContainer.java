/*
 * Base for anything holding at most one crystal, with a touch rect; a null crystal means empty.
 */
package yeym.andjoid.crystallight.model.crystal;

import android.graphics.Rect;

public abstract class CrystalContainer {
	protected Crystal crystal;
	
	public abstract Rect getSelectArea();
	public final Crystal get(){
		return crystal;
	}
	public final boolean isEmpty(){
		return crystal==null;
	}
}
