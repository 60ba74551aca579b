/*
 * Frame-rate constants, implicitly public, static and final as interface fields.
 */
package yeym.andjoid.crystallight.engine.util;

public interface FPS {
	/** 屏幕一秒刷新的次数 **/
	int VALUE = 30;
	/** 刷新间隔 **/
	int flushInterval = 23;

}
