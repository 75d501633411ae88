/*
 * Three distinct int constants, 0 to 2, naming number-order modes.
 */
package com.dravafen.gameDefine;

public class GameOrder {
	public static final int order = 0; //直选
	public static final int COMBINATE_FLAG = 1;//组合
	public static final int PERMUT_FLAG = 2; //排列
}
