/*
 * Holds the bet options of one ticket: the bet mode, stake count, money and multiple, plus
 * per-stake arrays of play ids, a byte per stake and segment, and the numbers bet in each segment.
 * Index-based getters and setters check every index against the class limits and report a bad
 * index through their return value instead of throwing. The whole-array getters return the
 * internal arrays themselves, so writes through them change this object. The bulk setters check
 * dimensions and then copy element by element.
 */
package com.dravafen.riskcontrol;

public class RaffleStakeTypeS
                {
  public static int 		MIN_STAKES_PER_TICKET  	= 1;
  public static int 		MAX_STAKES_PER_TICKET 	= 5;		//  方案最多投注注数
  public static int 		MAX_STAKES_SEGMENT_S   	= 4;		//  方案一注投注的最多段数
  public static int		MAX_BITS_S	            = 10;		//  方案一注投注一段中投注号码的最多数目

  /**---------------------------------------
   * 投注选项
--------------------------------------------*/
  private int             m_iBetMode;			//  投注的方式：0-手工投注，1-机选
  private int             m_iBetStakes;			//  投注注数
  private double          m_iBetMoney;			//  投注金额
  private int             m_iBetMultiple;		//  倍数
  /**
   * Each of the three arrays is sized from the limits above when the object is created, so the
   * stake index runs 0..4, the segment index 0..3 and the number index 0..9.
   */
  private int[]   m_btPlayId =   new int[MAX_STAKES_PER_TICKET];
						//  玩法

  private byte[][]  m_btBetNum   =	new byte[MAX_STAKES_PER_TICKET][MAX_STAKES_SEGMENT_S];	
		  				//  投注的号码

  //  每注每段中的投注号码
  private byte[][][] m_btStakes =
    new byte[MAX_STAKES_PER_TICKET][MAX_STAKES_SEGMENT_S][MAX_BITS_S];

public int getBetMode(){
	return m_iBetMode;
}

public int getBetStakes(){
	return m_iBetStakes;
}

public double getBetMoney(){
	return m_iBetMoney;
}

public int getBetMultiple(){
	return m_iBetMultiple;
}

public int getAtPlayId(int iIndex){

	if(iIndex < 0 || iIndex >= MAX_STAKES_PER_TICKET){
		return -1;
	}
	return m_btPlayId[iIndex];
}

public int[] getPlayId(){
	return m_btPlayId;
}

/**
 * Returns -1 for a bad stake index and -2 for a bad segment index; the stake index is checked
 * first, so (7, 9) gives -1.
 */
public byte getAtBetNum(int iIndex1,int iIndex2){

	if(iIndex1 < 0 || iIndex1 >= MAX_STAKES_PER_TICKET){
		return -1;
	}
	if(iIndex2 < 0 || iIndex2 >= MAX_STAKES_SEGMENT_S){
		return -2;
	}
	return m_btBetNum[iIndex1][iIndex2];
}

public byte[][] getBetNum(){
	return m_btBetNum;
}

/**
 * Adds -3 for a bad number index; for example (0, 0, 10) passes the first two checks and returns
 * -3 because 10 >= MAX_BITS_S.
 */
public byte getAtStakes(int iIndex1,int iIndex2,int iIndex3){

	if(iIndex1 < 0 || iIndex1 >= MAX_STAKES_PER_TICKET){
		return -1;
	}
	if(iIndex2 < 0 || iIndex2 >= MAX_STAKES_SEGMENT_S){
		return -2;
	}
	if(iIndex3 < 0 || iIndex3 >= MAX_BITS_S){
		return -3;
	}
	return m_btStakes[iIndex1][iIndex2][iIndex3];
}

public byte[][][] getStakes(){
	return m_btStakes;

}

public void setBetMode(int iBetMode){
	this.m_iBetMode=iBetMode;
}

public void setBetStakes(int iBetStakes){
	this.m_iBetStakes=iBetStakes;
}

public void setBetMoney(double iBetMoney){
	this.m_iBetMoney=iBetMoney;
}

public void setBetMultiple(int iBetMultiple){
	this.m_iBetMultiple=iBetMultiple;
}

/**
 * Returns false and stores nothing when the index is outside 0..4.
 */
public boolean setAtPlayId(int iIndex,int iPlayId){

	if(iIndex < 0 || iIndex >= MAX_STAKES_PER_TICKET){
		return false;
	}
	m_btPlayId[iIndex]=iPlayId;
	return true;
}


public boolean setAtBetNum(int iIndex1,int iIndex2,byte iBetNum){

	if(iIndex1 < 0 || iIndex1 >= MAX_STAKES_PER_TICKET){
		return false;
	}
	if(iIndex2 < 0 || iIndex2 >= MAX_STAKES_SEGMENT_S){
		return false;
	}
	m_btBetNum[iIndex1][iIndex2]=iBetNum;
	return true;
}

/**
 * Checks the outer length and the length of row 0, then copies each value into the existing array
 * rather than keeping the caller's. A null argument throws NullPointerException.
 */
public boolean setBetNum(byte[][] btBetNum){

	if((btBetNum.length != MAX_STAKES_PER_TICKET)
		||(btBetNum[0].length != MAX_STAKES_SEGMENT_S )){
		return false;
	}
        int i=0;
	int j=0;
	for(i = 0; i < MAX_STAKES_PER_TICKET; i++){
		  for(j = 0;j < MAX_STAKES_SEGMENT_S; j++){
			m_btBetNum[i][j]=btBetNum[i][j];
		  }
	}
	return true;
}

public boolean setAtStakes(int iIndex1,int iIndex2,int iIndex3,byte iNum){

	if(iIndex1 < 0 || iIndex1 >= MAX_STAKES_PER_TICKET){
		return false;
	}
	if(iIndex2 < 0 || iIndex2 >= MAX_STAKES_SEGMENT_S){
		return false;
	}
	if(iIndex3 < 0 || iIndex3 >= MAX_BITS_S){
		return false;
	}
	m_btStakes[iIndex1][iIndex2][iIndex3]=iNum;
	return true;
}

/**
 * Checks the outer length, the first segment row and its first number row, then copies all 5*4*10
 * = 200 values into the existing array.
 */
public  boolean setStakes(byte[][][] btStakes){

	if((btStakes.length != MAX_STAKES_PER_TICKET)
		|| (btStakes[0].length != MAX_STAKES_SEGMENT_S)
		|| (btStakes[0][0].length != MAX_BITS_S)){

		return false;

	}
	int i =0;
	int j =0;
	int k =0;
	for(i= 0;i < MAX_STAKES_PER_TICKET;i++){

		for(j =0; j < MAX_STAKES_SEGMENT_S;j++){

		    for(k=0; k < MAX_BITS_S;k++){

			m_btStakes[i][j][k]=btStakes[i][j][k];
		    }

		}

	}
	return true;

}

}
