/*
 * Mutable holder for one section of a bet: the number line plus its counts, multiple and money.
 * Each field is filled and read through plain accessors.
 */
package com.dravafen.game.struct;

/**
 * 方案结构
 */
public class OneScheme {

	private int betSection;	//区域
	private String betLine;	//投注号码行
	private int betNo;	//选中号码的注数
	/**
	 * Nothing in this class derives the money from betStake or betMulti. Each of the three is set
	 * on its own, so callers keep them consistent.
	 */
	private float betmoney;	//该区域总金额

	private int betStake;	//该区域的总注数
	private int betMulti;	//该区域的总倍数
	public int getBetSection() {
		return betSection;
	}
	public void setBetSection(int betSection) {
		this.betSection = betSection;
	}
	public String getBetLine() {
		return betLine;
	}
	public void setBetLine(String betLine) {
		this.betLine = betLine;
	}
	public int getBetNo() {
		return betNo;
	}
	public void setBetNo(int betNo) {
		this.betNo = betNo;
	}
	public float getBetmoney() {
		return betmoney;
	}
	public void setBetmoney(float betmoney) {
		this.betmoney = betmoney;
	}
	public int getBetMulti() {
		return betMulti;
	}
	public void setBetMulti(int betMulti) {
		this.betMulti = betMulti;
	}
	public int getBetStake() {
		return betStake;
	}
	public void setBetStake(int betStake) {
		this.betStake = betStake;
	}
	
}
