/*
 * One game tick. Implementers such as EvilNest, PsManager and UpTime advance their state once per
 * call.
 */
package yeym.andjoid.crystallight.engine.util;

public interface Time {
	void withTimeGo();
}
