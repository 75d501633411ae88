/*
 * Mutable holder for one sales period of a game: its ids, its name, its selling window and a Keno
 * count. The accessors set and read the fields with no checks.
 */
package com.dravafen.game.struct;

/**
 * 游戏期
 */
public class GameDraw {

	private int gameId;		//游戏id			
	private int curDrawId;		//当前期
	private String drawName;	//期名
	/**
	 * Both timestamps are mutable Timestamp objects, and the accessors store and return the
	 * reference directly. A caller that changes one afterwards changes this draw's selling window
	 * too.
	 */
	private java.sql.Timestamp salesBigin; 		//销售开始时间
	private java.sql.Timestamp salesEnd;	//销售截止时间
	/**
	 * Like the other int fields, this stays 0 until its setter is called.
	 */
	private int keno_draw_num;//Keno期数

	public int getGameId() {
		return gameId;
	}

	public void setGameId(int gameId) {
		this.gameId = gameId;
	}

	public int getCurDrawId() {
		return curDrawId;
	}

	public void setCurDrawId(int curDrawId) {
		this.curDrawId = curDrawId;
	}

	public String getDrawName() {
		return drawName;
	}

	public void setDrawName(String drawName) {
		this.drawName = drawName;
	}

	public java.sql.Timestamp getSalesBigin() {
		return salesBigin;
	}

	public void setSalesBigin(java.sql.Timestamp salesBigin) {
		this.salesBigin = salesBigin;
	}

	public java.sql.Timestamp getSalesEnd() {
		return salesEnd;
	}

	public void setSalesEnd(java.sql.Timestamp salesEnd) {
		this.salesEnd = salesEnd;
	}

	public int getKeno_draw_num() {
		return keno_draw_num;
	}

	public void setKeno_draw_num(int keno_draw_num) {
		this.keno_draw_num = keno_draw_num;
	}
}
