/*
 * Int stake-count constants for the bet modes, which callers read as compile-time values.
 */
package com.dravafen.gameDefine;

public class GameStakes {
	//公共部分需要的参数********************************
	public final static int stakes_Single=5;
	public final static int stakes_Multiple=1;
	public final static int stakes_Bravery=1; //胆码投注最小注数
	public final static int statkes_Near_Box=1;//邻近投注最小注数
	/*********************************************/
	
	public final static  int stakes_Gz_3d_Sum=1;
	public final static int stakes_Gz_3d_Pos=1;
	public final static int stakes_Gz_3d_Pair=1;
	public final static int stakes_Gz_3d_Sect=1;
	public final static int stakes_Gz_3d_Clus= 1;
	public final static int stakes_Gz_3d_OddEven= 1;
	/**
	 * Shares the value 5 with stakes_Single in the common section.
	 */
	public final static int stakes_Gz_3d_Star=5;
	public final static int stakes_Gz_3d_Brav=1;
	
	public final static int stakes_Sh_3d_Base_Tail=2;
	public final static int stakes_Sh_3d_Sum=1;
	public final static int stakes_Sh_3d_Num=1;
	
}
