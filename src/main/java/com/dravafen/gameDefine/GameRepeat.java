package com.dravafen.gameDefine;

/**
 * 玩法重复
 */
public class GameRepeat {

	/**
	 * Not final: these are read at run time and any code can reassign them.
	 */
	public static int REPEAT_YES=1;//可以重复
	public static int REPEAT_NO=0;//不可以重复
}
