/*
 * Holds one parsed ticket in fixed-size arrays. For each stake, up to MAX_STAKES_PER_TICKET, it
 * keeps a play id; for each stake and segment, a ball count; and for each stake, segment and
 * position, a ball value. The indexed getters and setters check each index against the limits and,
 * instead of throwing, return a negative code or false when one is out of range. The whole-array
 * getters return the internal arrays themselves, so writes through them change this object.
 */
package com.dravafen.riskcontrol;

public class RaffleStakeTypeD {
    /**
     * The arrays below take their sizes from these limits when an instance is created, and every
     * indexed accessor checks against them.
     */
    public static int MIN_STAKES_PER_TICKET = 1;
    public static int MAX_STAKES_PER_TICKET = 5;
    public static int MAX_STAKES_SEGMENT_D = 6;
    public static int MAX_BITS_D = 6;
    private int m_iBetMode;
    private int m_iBetStakes;
    private double m_iBetMoney;
    private int m_iBetMultiple;
    /**
     * Play id of each stake, indexed by stake number.
     */
    private byte[] m_btPlayId = new byte[RaffleStakeTypeD.MAX_STAKES_PER_TICKET];
    /**
     * Number of balls in each segment of each stake; a zero entry means an empty segment, which
     * lets the parser's sort loop skip unused stakes.
     */
    private byte[][] m_btBetNum = new byte[RaffleStakeTypeD.MAX_STAKES_PER_TICKET][RaffleStakeTypeD.MAX_STAKES_SEGMENT_D];
    /**
     * Ball values by stake, segment and position within the segment, at most MAX_BITS_D per
     * segment.
     */
    private byte[][][] m_btStakes = new byte[RaffleStakeTypeD.MAX_STAKES_PER_TICKET][RaffleStakeTypeD.MAX_STAKES_SEGMENT_D][RaffleStakeTypeD.MAX_BITS_D];


    public int getBetMode() {
        return m_iBetMode;
    }

    public int getBetStakes() {
        return m_iBetStakes;
    }

    public double getBetMoney() {
        return m_iBetMoney;
    }

    public int getBetMultiple() {
        return m_iBetMultiple;
    }

    /**
     * Returns -1 for a stake index outside 0..MAX_STAKES_PER_TICKET-1, so the result is a stored
     * play id only when the index is in range.
     */
    public byte getAtPlayId(int iIndex) {
        if(iIndex < 0 || iIndex >= RaffleStakeTypeD.MAX_STAKES_PER_TICKET) {
            return  -1;
        }
        return m_btPlayId[iIndex];
    }

    public byte[] getPlayId() {
        return m_btPlayId;
    }

    /**
     * Codes -1 and -2 tell which index was out of range, the stake or the segment.
     */
    public byte getAtBetNum(int iIndex1, int iIndex2) {
        if(iIndex1 < 0 || iIndex1 >= RaffleStakeTypeD.MAX_STAKES_PER_TICKET) {
            return  -1;
        }
        if(iIndex2 < 0 || iIndex2 >= RaffleStakeTypeD.MAX_STAKES_SEGMENT_D) {
            return -2;
        }
        return m_btBetNum[iIndex1][iIndex2];
    }

    public byte[][] getBetNum() {
        return m_btBetNum;
    }

    /**
     * Returns -1, -2 or -3 for the first out-of-range index among stake, segment and position,
     * checked in that order.
     */
    public byte getAtStakes(int iIndex1, int iIndex2, int iIndex3) {
        if(iIndex1 < 0 || iIndex1 >= RaffleStakeTypeD.MAX_STAKES_PER_TICKET) {
            return  -1;
        }
        if(iIndex2 < 0 || iIndex2 >= RaffleStakeTypeD.MAX_STAKES_SEGMENT_D) {
            return -2;
        }
        if(iIndex3 < 0 || iIndex3 >= RaffleStakeTypeD.MAX_BITS_D) {
            return -3;
        }
        return m_btStakes[iIndex1][iIndex2][iIndex3];
    }

    public byte[][][] getStakes() {
        return m_btStakes;
    }

    public void setBetMode(int iBetMode) {
        this.m_iBetMode = iBetMode;
    }

    public void setBetStakes(int iBetStakes) {
        this.m_iBetStakes = iBetStakes;
    }

    public void setBetMoney(double iBetMoney) {
        this.m_iBetMoney = iBetMoney;
    }

    public void setBetMultiple(int iBetMultiple) {
        this.m_iBetMultiple = iBetMultiple;
    }

    /**
     * Returns false and stores nothing when the stake index is out of range; MapTicketToStake
     * ignores this result and relies on its later stake-count check.
     */
    public boolean setAtPlayId(int iIndex, byte iPlayId) {
        if(iIndex < 0 || iIndex >= RaffleStakeTypeD.MAX_STAKES_PER_TICKET) {
            return  false;
        }
        this.m_btPlayId[iIndex] = iPlayId;
        return true;
    }

    /**
     * Copies element by element, so later changes to play_id do not reach this object; an array of
     * any other length is rejected with false.
     */
    public boolean setPlayId(byte[] play_id) {
        if(play_id.length != RaffleStakeTypeD.MAX_STAKES_PER_TICKET) {
            return  false;
        }
        for(int i = 0; i < RaffleStakeTypeD.MAX_STAKES_PER_TICKET; i++) {
            this.m_btPlayId[i] = play_id[i];
        }
        return true;
    }

    public boolean setAtBetNum(int iIndex1, int iIndex2, byte iBetNum) {
        if(iIndex1 < 0 || iIndex1 >= RaffleStakeTypeD.MAX_STAKES_PER_TICKET) {
            return  false;
        }
        if(iIndex2 < 0 || iIndex2 >= RaffleStakeTypeD.MAX_STAKES_SEGMENT_D) {
            return false;
        }
        this.m_btBetNum[iIndex1][iIndex2] = iBetNum;
        return true;
    }

    /**
     * Checks only the outer length and the length of row 0 before copying every row.
     */
    public boolean setBetNum(byte[][] btBetNum) {
        if(btBetNum.length != RaffleStakeTypeD.MAX_STAKES_PER_TICKET || btBetNum[0].length != RaffleStakeTypeD.MAX_STAKES_SEGMENT_D) {
            return  false;
        }
        for(int i = 0; i < RaffleStakeTypeD.MAX_STAKES_PER_TICKET; i++) {
            for(int j = 0; j < RaffleStakeTypeD.MAX_STAKES_SEGMENT_D; j++)
            this.m_btBetNum[i][j] = btBetNum[i][j];
        }
        return true;
    }

    public boolean setAtStakes(int iIndex1, int iIndex2, int iIndex3, byte iNum) {
        if(iIndex1 < 0 || iIndex1 >= RaffleStakeTypeD.MAX_STAKES_PER_TICKET) {
            return  false;
        }
        if(iIndex2 < 0 || iIndex2 >= RaffleStakeTypeD.MAX_STAKES_SEGMENT_D) {
            return false;
        }
        if(iIndex3 < 0 || iIndex3 >= RaffleStakeTypeD.MAX_BITS_D) {
            return false;
        }
        this.m_btStakes[iIndex1][iIndex2][iIndex3] = iNum;
        return true;
    }

    /**
     * Checks the outer length, the size of the first row and the size of that row's first element
     * before copying all three levels.
     */
    public boolean setStakes(byte[][][] btStakes) {
        if(    btStakes.length != RaffleStakeTypeD.MAX_STAKES_PER_TICKET
                || btStakes[0].length != RaffleStakeTypeD.MAX_STAKES_SEGMENT_D
                || btStakes[0][0].length != RaffleStakeTypeD.MAX_BITS_D) {
            return  false;
        }
        for(int i = 0; i < RaffleStakeTypeD.MAX_STAKES_PER_TICKET; i++) {
            for(int j = 0; j < RaffleStakeTypeD.MAX_STAKES_SEGMENT_D; j++) {
                for(int k = 0; k < RaffleStakeTypeD.MAX_BITS_D; k++) {
                    this.m_btStakes[i][j][k] = btStakes[i][j][k];
                }
            }
        }
        return true;
    }

}
