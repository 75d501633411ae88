/*
 * Mutable pair of a numeric error code and its message text, with plain getters and setters and no
 * checks.
 */
package com.dravafen.game.struct;

/**
 * 游戏投注错误码
 */
public class GameResultCode {

	private int gcode; //错误码
	private String gdescription;//错误信息
	public int getGcode() {
		return gcode;
	}
	public void setGcode(int gcode) {
		this.gcode = gcode;
	}
	public String getGdescription() {
		return gdescription;
	}
	public void setGdescription(String gdescription) {
		this.gdescription = gdescription;
	}
	
}
