/*
 * Enum pairing each bet-check failure with a numeric code and a user-facing message.
 */
package com.dravafen.gameDefine;

public enum GameCheckCode {

	GameCheck_BetNo_MinMax(1622,"请选择有效号码投注"),
	GameCheck_BetNoNum(1623,"请选择正确投注格式"),
	/**
	 * Codes are unique but messages repeat, so the message alone cannot tell failures apart. Look
	 * one up by scanning values() for the code.
	 */
	GameCheck_BetNoSum(1624,"请选择正确投注格式"),
	GameCheck_BetSection(1625,"请选择正确投注格式"),
	GameCheck_Stake(1642,"请选择正确的注数"),
	GameCheck_Size(1643,"投注号码错误"),
	GameCheck_BetNo_Order(1644,"投注号码错误"),
	GameCheck_BetNo_Null(1646,"请选择正确投注格式"),
	GameCheck_Error(1650,"拆号错误"),
	;
	
	public final String msg; // 错误信息
	public final int code;
	
	private GameCheckCode(int code,String msg){
		this.code=code;
		this.msg=msg;
	}
	
	public String getMsg() {
		return msg;
	}
	
	public int getCode() {
		return code;
	} 
}
