/*
 * Mutable record for one play of a game: its unit price, its multiple cap, and the count and range
 * of the main and blue numbers a bet uses. The fields are read and written only through plain
 * accessors, and none of them checks its input.
 */
package com.dravafen.game.struct;

/**
 * 玩法信息  玩法字典表
 */
public class GamePlay_Info {
	
	private int	gameId; 	//游戏id		
	private int playId; 	//玩法id
	private String playType;	//玩法类型
	/**
	 * Kept as a float, so any money worked out from it here is float arithmetic and not exact
	 * decimal.
	 */
	private float stakesPrice;	//注数单价
	private int maxMultiple;	//最大倍数
	private int betNoNum;	//投注号码数量
	/**
	 * Main numbers are bounded by betMinNo and betMaxNo. The setters accept any int, so nothing
	 * here ensures that min does not exceed max or that betNoNum fits inside the range.
	 */
	private int betMinNo; 	//投注号码最小
	private int betMaxNo; 	//投注号码最大
	/**
	 * The three blue fields follow the same count-and-range pattern as the main ones, and all
	 * three stay 0 unless set.
	 */
	private int blueNoNum;	//蓝色号码数量  比如 双色球投注中  有个蓝色球
	private int blueMinNo;	//蓝色号码最小
	private int blueMaxNo;	//蓝色号码最大
	/**
	 * This and noRepeat are int flags rather than booleans, so values other than 0 and 1 are
	 * stored without complaint.
	 */
	private int noOrder;		//是否有序
	/**
	 * The values line up with GameRepeat, where REPEAT_NO is 0 and REPEAT_YES is 1.
	 */
	private int noRepeat;		//号码是否重复   0 号码不重复   1号码重复
	private int signNum;//胆码 


	//Getter and Setter Methods
	
	public int getNoRepeat() {
		return noRepeat;
	}

	public void setNoRepeat(int noRepeat) {
		this.noRepeat = noRepeat;
	}

	public String getPlayType() {
		return playType;
	}

	public void setPlayType(String playType) {
		this.playType = playType;
	}

	public int getGameId() {
		return gameId;
	}

	public void setGameId(int gameId) {
		this.gameId = gameId;
	}

	public int getPlayId() {
		return playId;
	}

	public void setPlayId(int playId) {
		this.playId = playId;
	}

	public float getStakesPrice() {
		return stakesPrice;
	}

	public void setStakesPrice(float stakesPrice) {
		this.stakesPrice = stakesPrice;
	}

	public int getMaxMultiple() {
		return maxMultiple;
	}

	public void setMaxMultiple(int maxMultiple) {
		this.maxMultiple = maxMultiple;
	}

	public int getBetNoNum() {
		return betNoNum;
	}

	public void setBetNoNum(int betNoNum) {
		this.betNoNum = betNoNum;
	}

	public int getBetMinNo() {
		return betMinNo;
	}

	public void setBetMinNo(int betMinNo) {
		this.betMinNo = betMinNo;
	}

	public int getBetMaxNo() {
		return betMaxNo;
	}

	public void setBetMaxNo(int betMaxNo) {
		this.betMaxNo = betMaxNo;
	}

	public int getBlueNoNum() {
		return blueNoNum;
	}

	public void setBlueNoNum(int blueNoNum) {
		this.blueNoNum = blueNoNum;
	}

	public int getBlueMinNo() {
		return blueMinNo;
	}

	public void setBlueMinNo(int blueMinNo) {
		this.blueMinNo = blueMinNo;
	}

	public int getBlueMaxNo() {
		return blueMaxNo;
	}

	public void setBlueMaxNo(int blueMaxNo) {
		this.blueMaxNo = blueMaxNo;
	}

	public int getNoOrder() {
		return noOrder;
	}

	public void setNoOrder(int noOrder) {
		this.noOrder = noOrder;
	}

	public int getSignNum() {
		return signNum;
	}

	public void setSignNum(int signNum) {
		this.signNum = signNum;
	}


}
