/*
 * Enum of game categories, each carrying a description. The constants are single shared instances,
 * so setDes changes the description everywhere that constant is used.
 */
package com.dravafen.gameDefine;

/**
 * 游戏分类
 */
public enum GameType {

	C("组合类"),
	K("好彩36 26(小组合)"),
	B("双色球"),//双色球
	PC("东方6+1"),
	S("3D"),//3d
	N("快10、快8"),
	NB("时时彩"),
	H("好彩1"),
	D("快3")
	
	;
	private  String des;

	public String getDes() {
		return des;
	}

	public void setDes(String des) {
		this.des = des;
	}

	private GameType(String des) {       
		this.des = des;
	}
	
		
}
