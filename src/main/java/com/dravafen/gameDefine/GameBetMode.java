/*
 * Int constants naming the bet modes, plus one shared money limit.
 */
package com.dravafen.gameDefine;

public class GameBetMode {

	//投注模式
	public final static int betMode_Single_Stake=1;//单式投注
	/**
	 * The modes use each value from 1 to 16 exactly once, so no two names are equal. The 3d groups
	 * are not declared in numeric order.
	 */
	public final static int betMode_Box_Stake=2;//组选
	public final static int betMode_Base_Tail=3; //基本的尾区域
	public final static int betMode_Gz_3d_Sum=4; //3d和数
	public final static int betMode_Gz_3d_Pos=5; //3d位置
	public final static int betMode_Gz_3d_Pair=6; //3d对子
	public final static int betMode_Gz_3d_Sect=7; //3d类型
	public final static int betMode_Gz_3d_Clus=8; //3d组选
	public final static int betMode_Gz_3d_OddEven=9; //3d奇偶数
	public final static int betMode_Gz_3d_Star=12; //3d星
	public final static int betMode_Gz_3d_Brav=14; //3d胆码
	
	public final static int betMode_Sh_3d_Sum=10;//3D和数
	public final static int betMode_Sh_3d_Num=11;//3D号码
	public final static int betMode_Sh_3d_Base_Tail=13; //3d基本的尾区域
	
	public final static int betMode_Near_Box=15;//邻近投注模式
	
	/**
	 * These are compile-time constants, including betMaxMoney below, so callers inline their
	 * values and must be recompiled if one changes.
	 */
	public final static int betMode_Word=16;//文字投注模式
	
	/*公共部分需要的参数**********************************************/
	public final static int betMaxMoney=20000;//最大投注金额
	/**********************************************************/
}
