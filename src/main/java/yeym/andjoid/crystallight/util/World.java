/*
 * Shared constants: the screen size, the four direction codes used by transforms and monster
 * frames, and yes/no codes.
 */
package yeym.andjoid.crystallight.util;

/**
 * 世界中某些固定常量
 * 
 *
 */
public interface World {
	//屏幕宽度
	final static int SCREEN_WIDTH = 320;
	//屏幕高度
	final static int SCREEN_HEIGHT = 480;
	final static int LEFT = 0;
	final static int TOP = 1;
	final static int RIGHT = 2;
	final static int BOTTOM = 3;
	
	final static int YES = 11;
	final static int NO = 12;
}
