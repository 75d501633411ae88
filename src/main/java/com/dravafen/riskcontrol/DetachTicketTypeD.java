/*
 * Converts a ticket's bet line into per-stake play ids and index numbers, and turns such indices
 * back into ball strings. OnInitParam stores the play table that the parser and the stake splitter
 * look up, so it must succeed before DetachTicket is called. DetachTicket parses the line into a
 * RaffleStakeTypeD through MapTicketToStake. DetachTicketBetModeSingle then maps each stake's
 * first segment to one index, using the key-to-index map from OnInitTransferMap for plays 5, 6 and
 * 7. TransferIndexToRiskBalls reverses that mapping by scanning the same map by value.
 */
package com.dravafen.riskcontrol;

import com.dravafen.bean.game.GameInfo;
import com.dravafen.bean.game.GamePlayInfo;
import com.dravafen.fsclient.protocols.struct.StakeInfo;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DetachTicketTypeD implements BaseRiskControl {

    public GameInfo m_GameInfo;
    /**
     * Play table keyed by play id, set by OnInitParam. MapTicketToStake, DetachTicketBetModeSingle
     * and the list form of TransferIndexToRiskBalls all read it, so OnInitParam must have
     * succeeded first.
     */
    public Map<Integer, GamePlayInfo> m_PlayInfoList;

    /**
     * Sorts the array in place in ascending order by bubble sort, e.g. {3,1,2} becomes {1,2,3}, so
     * any ordering of the same digits yields one key or one string.
     */
    static void SortByte(byte[] btData){
        for (int i=btData.length-1; i>0; i--){
            for (int j=0; j<i; j++){
                if (btData[j] > btData[j+1]) {
                    byte k = btData[j + 1];
                    btData[j + 1] = btData[j];
                    btData[j] = k;
                }
            }
        }
    }

    /**
     * Builds one map holding three key groups whose indices each restart at 0, so the same index
     * occurs in several groups and readers pick the group by key size. Three-digit keys hold three
     * distinct numbers, four-digit keys (a three-digit value times 10) hold two numbers where one
     * repeats, and two-digit keys hold two distinct numbers.
     */
    @Override
    public Map<Integer, Integer> OnInitTransferMap(GameInfo GameInfoItem) {
        // 初始化转换表
        Map<Integer, Integer> RetTransferMap = new HashMap<Integer, Integer>();

        RetTransferMap.clear();

        int iIndex = 0;

        //建立3个数不固定的对应关系， 012 -> 0
        for(int i = GameInfoItem.getOpen_min_no(); i <= GameInfoItem.getOpen_max_no(); i++) {
            for(int j = GameInfoItem.getOpen_min_no(); j <= GameInfoItem.getOpen_max_no(); j++) {
                for(int k = GameInfoItem.getOpen_min_no(); k <= GameInfoItem.getOpen_max_no(); k++) {
                    int iKey = i * 100 + j * 10 + k;
                    // Only distinct triples get entries. With numbers 1..6, ascending ones get a
                    // new index (123 -> 0, 124 -> 1), and each other ordering, such as 321, gets
                    // the index of its sorted form, 0.
                    if(i != j && i != k && j != k) {
                        if(i < j && i < k && j < k) {
                            RetTransferMap.put(iKey, iIndex);
                            iIndex ++;
                        } else {
                            byte[] btKey = new byte[3];
                            btKey[0] = (byte)i;
                            btKey[1] = (byte)j;
                            btKey[2] = (byte)k;

                            SortByte(btKey);
                            int iMapKey = btKey[0] * 100 + btKey[1] * 10 + btKey[2];
                            // The sorted triple is the lexicographically smallest ordering, and
                            // the loops run i, j, k upward, so its key is inserted before any
                            // other ordering reaches this lookup.
                            int iMapIndex = RetTransferMap.get(iMapKey);
                            RetTransferMap.put(iKey, iMapIndex);
                        }
                    }
                }
            }
        }

        //建立2个数不固定的对应关系， 001 -> 0
        iIndex = 0;
        // Each pair i < j yields two keys, i repeated with j, then i with j repeated; with numbers
        // 1..6 that gives 1120 -> 0, 1220 -> 1, 1130 -> 2, 1330 -> 3. With numbers from 1 these
        // keys are 1000 or more, which is how case 5 of TransferIndexToRiskBalls tells them from
        // the three-digit group.
        for(int i = GameInfoItem.getOpen_min_no(); i <= GameInfoItem.getOpen_max_no(); i++) {  //重复号码
            for(int j = GameInfoItem.getOpen_min_no(); j <= GameInfoItem.getOpen_max_no(); j++) {  //单个号码
                if(i < j) {
                    int iKey = i * 1000 + i * 100 + j * 10; //003 -> 0
                    RetTransferMap.put(iKey, iIndex);
                    iIndex ++;
                    iKey = i * 1000 + j * 100 + j * 10; //011 -> 1
                    RetTransferMap.put(iKey, iIndex);
                    iIndex ++;
                }
            }
        }

        //建立2个数固定的对应关系， 12 -> 0
        iIndex = 0;
        // Ascending pairs only, e.g. with numbers 1..6: 12 -> 0, 13 -> 1, up to 56 -> 14.
        for(int i = GameInfoItem.getOpen_min_no(); i <= GameInfoItem.getOpen_max_no(); i++) {
            for(int j = GameInfoItem.getOpen_min_no(); j <= GameInfoItem.getOpen_max_no(); j++) {
                int iKey = i * 10 + j;
                if(i < j) {
                    RetTransferMap.put(iKey, iIndex);
                    iIndex ++;
                }
            }
        }

        return RetTransferMap;
    }

    /**
     * Builds one line per stake: the play name and a colon, then each of the stake's indices
     * turned into balls, each followed by a space, and the line ends with a newline.
     */
    @Override
    public String TransferIndexToRiskBalls(GameInfo GameInfoItem, Map<Integer, Integer> TransferMap, List<StakeInfo> StakeInfoList) {
        String sRiskBalls = "";
        for (int i = 0; i < StakeInfoList.size(); i++) {
            // A play id missing from m_PlayInfoList gives null here, and the getPlay_name call
            // below then throws NullPointerException.
            GamePlayInfo gpi = m_PlayInfoList.get(StakeInfoList.get(i).getPlay_id());
            sRiskBalls += (gpi.getPlay_name() + ": ");
            for(int j = 0; j < StakeInfoList.get(i).getIdx().size(); j++) {
                sRiskBalls += TransferIndexToRiskBalls(GameInfoItem, TransferMap, StakeInfoList.get(i).getPlay_id(), StakeInfoList.get(i).getIdx().get(j)) + " ";
            }
            sRiskBalls += "\n";
        }
        return sRiskBalls;
    }

    /**
     * Turns one index back into balls for the given play; an unlisted play id gives an empty
     * string. Plays 2 and 8 return their fixed lists whatever the index.
     */
    @Override
    public String TransferIndexToRiskBalls(GameInfo GameInfoItem, Map<Integer, Integer> TransferMap, int iPlayId, int iIndex) {
        String sRiskBalls = "";
        switch(iPlayId) {
            case 1: {
                // Reverses the -4 applied when parsing play 1, e.g. index 6 gives "10".
                sRiskBalls = String.format("%d", iIndex + 4);
            } break;
            case 2: {
                sRiskBalls = "111 222 333 444 555 666";
            } break;
            case 3: {
                // Index 2 gives "333"; play 4 below gives "33".
                sRiskBalls = String.format("%d%d%d", iIndex + 1, iIndex + 1, iIndex + 1);
            } break;
            case 4: {
                sRiskBalls = String.format("%d%d", iIndex + 1, iIndex + 1);
            } break;
            case 5: {
                // Linear scan by value. An index is shared by all three key groups, so the
                // key-size test below keeps only the four-digit group, e.g. index 1 finds 1220
                // with numbers 1..6.
                for(Map.Entry<Integer, Integer> entry : TransferMap.entrySet()){
                    if (iIndex == entry.getValue()) {
                        Integer iKey = entry.getKey();
                        if (iKey < 1000) continue;  //只取2个数不固定的四位键
                        // Drops the trailing zero added in OnInitTransferMap, e.g. 1220 -> 122.
                        iKey = iKey / 10;

                        int iBetNum = GameInfoItem.getOpen_basic_num();
                        byte[] btNum = new byte[iBetNum];
                        for(int i = 0; i < iBetNum; i++) {
                            // Takes digit i by dividing by a power of ten and subtracting the
                            // digits already taken, scaled to their places. With 3 digits, 122
                            // gives 1, then 12 - 10 = 2, then 122 - 100 - 20 = 2.
                            int iNum = iKey / (int)Math.pow(10, iBetNum - 1 - i);
                            for(int j = 0; j < i; j++) {
                                iNum -= btNum[j] * (int)Math.pow(10, i - j);
                            }
                            btNum[i] = (byte)iNum;
                        }
                        // Sorting makes the output ascending whichever digit order the key held.
                        DetachTicketTypeD.SortByte(btNum);
                        for(int i = 0; i < GameInfoItem.getOpen_basic_num(); i++) {
                            String sTemp = String.format("%d", btNum[i]);
                            sRiskBalls += sTemp;
                        }
                        break;
                    }
                }
            } break;
            case 6: {
                for(Map.Entry<Integer, Integer> entry : TransferMap.entrySet()){
                    if (iIndex == entry.getValue()) {
                        Integer iKey = entry.getKey();
                        // Several keys share each index here, e.g. 123, 132 and 321 all hold 0,
                        // and map iteration order decides which one is met first. Sorting below
                        // makes each of them print "123".
                        if (iKey >= 1000 || iKey < 100) continue;  //只取3个数不固定的三位键

                        byte[] btNum = new byte[GameInfoItem.getOpen_basic_num()];
                        for(int i = 0; i < GameInfoItem.getOpen_basic_num(); i++) {
                            int iNum = iKey / (int)Math.pow(10, GameInfoItem.getOpen_basic_num() - 1 - i);
                            for(int j = 0; j < i; j++) {
                                iNum -= btNum[j] * (int)Math.pow(10, i - j);
                            }
                            btNum[i] = (byte)iNum;
                        }
                        DetachTicketTypeD.SortByte(btNum);
                        for(int i = 0; i < GameInfoItem.getOpen_basic_num(); i++) {
                            String sTemp = String.format("%d", btNum[i]);
                            sRiskBalls += sTemp;
                        }
                        break;
                    }
                }
            } break;
            case 7: {
                for(Map.Entry<Integer, Integer> entry : TransferMap.entrySet()){
                    if (iIndex == entry.getValue()) {
                        Integer iKey = entry.getKey();
                        if (iKey >= 100) continue;  //只取2个数固定的两位键

                        // Two fixed numbers use one digit less than open_basic_num; with 3, key 13
                        // is split into 1 and 3 and printed "13".
                        int iBetNum = GameInfoItem.getOpen_basic_num() - 1;
                        byte[] btNum = new byte[iBetNum];
                        for(int i = 0; i < iBetNum; i++) {
                            int iNum = iKey / (int)Math.pow(10, iBetNum - 1 - i);
                            for(int j = 0; j < i; j++) {
                                iNum -= btNum[j] * (int)Math.pow(10, i - j);
                            }
                            btNum[i] = (byte)iNum;
                        }
                        DetachTicketTypeD.SortByte(btNum);
                        for(int i = 0; i < iBetNum; i++) {
                            String sTemp = String.format("%d", btNum[i]);
                            sRiskBalls += sTemp;
                        }
                        break;
                    }
                }
            } break;
            case 8: {
                sRiskBalls = "123 234 345 456";
            } break;
            default:
                break;
        }
        return sRiskBalls;
    }

    /**
     * Returns -1 for null game info and -2 for a null or empty play table, leaving the fields
     * unchanged in both cases; returns 0 after storing both references.
     */
    @Override
    public int OnInitParam(GameInfo GameInfo, Map<Integer, GamePlayInfo> PlayInfoList) {
        if(GameInfo == null) return -1;
        if(PlayInfoList == null || PlayInfoList.size() <= 0) return -2;

        m_GameInfo = GameInfo;
        m_PlayInfoList = PlayInfoList;

        return 0;
    }

    /**
     * Returns -1 when the line does not parse; otherwise returns the result of the single-mode
     * split, which appends one StakeInfo per stake to StakeInfoList.
     */
    @Override
    public int DetachTicket(Map<Integer, Integer> transferMap, int iBetMode, int iBetSection, int iBetNum, BigDecimal iBetMoney, int iBetMultiple, String sBetLine, List<StakeInfo> StakeInfoList) {
        //从投注行转换
        RaffleStakeTypeD RaffleStakeStru =new RaffleStakeTypeD();
        if(MapTicketToStake(iBetMode, iBetSection, iBetNum, iBetMoney.doubleValue(), iBetMultiple, sBetLine, RaffleStakeStru) != 0) return -1;

        int iRet = 0;
        switch(iBetMode) {  //投注类型
            //单式
            case 1: iRet = DetachTicketBetModeSingle(transferMap, RaffleStakeStru, StakeInfoList); break;
            default:
                return -2;
        }

        return iRet;
    }
    
    /**
     * Parses the bet line into RaffleStakeStru. Each stake is two ASCII digits of play id, then
     * segments made of a two-digit ball count followed by that many two-digit balls, then a
     * two-byte separator such as "##". For example, "0503010202##" is play 5 with balls 1, 2, 2.
     * Returns 0, or a negative code for the first check that fails.
     */
    private int MapTicketToStake(int iBetMode, int iBetSection, int iBetNum, double iBetMoney, int iBetMultiple, String sBetLine, RaffleStakeTypeD RaffleStakeStru)
    {
        RaffleStakeStru.setBetMode(iBetMode);
        RaffleStakeStru.setBetMoney(iBetMoney);
        RaffleStakeStru.setBetMultiple(iBetMultiple);

        int iBetBallNum = 0;

        int iTempBetLinePos = 0;
        // Decoded with the platform default charset; each byte is then read as one ASCII digit or
        // separator.
        byte[] btTempBetLine = sBetLine.getBytes();

        int iTempSection = 0;

        int iSegment;

        int iPlayId;

        switch( iBetMode )
        {
            //单式
            case 1:
                iTempSection = 0;
                RaffleStakeStru.setBetStakes(0);

                // iTempSection grows once per segment, not once per stake, so iBetSection is the
                // total segment count across all stakes.
                while(iTempSection < iBetSection) {
                    if(iTempBetLinePos + 1 >= btTempBetLine.length) return -1;
                    // Subtracting 48, the character code of '0', turns two ASCII digits into a
                    // number, e.g. "05" -> 5.
                    iPlayId = (btTempBetLine[iTempBetLinePos + 0] - 48) * 10 + (btTempBetLine[iTempBetLinePos + 1] - 48);
                    iTempBetLinePos += 2;
                    RaffleStakeStru.setAtPlayId(RaffleStakeStru.getBetStakes(), (byte) iPlayId);
                    GamePlayInfo PlayInfo = m_PlayInfoList.get(iPlayId);
                    // Rejects a play id that the table lacks, or one whose entry carries a
                    // different id.
                    if(PlayInfo == null || PlayInfo.getPlay_id() != iPlayId) return -1;

                    iSegment = 0;
                    // Reads segments until the next two bytes include a '#' or fewer than two
                    // bytes remain.
                    while(iTempBetLinePos + 1 < btTempBetLine.length && btTempBetLine[iTempBetLinePos + 0] != '#' && btTempBetLine[iTempBetLinePos + 1] != '#') {
                        //万千百十个五
                        if( iSegment < 0 || iSegment > RaffleStakeTypeD.MAX_STAKES_SEGMENT_D ) return -2;

                        int iBetStakeBallNum = (btTempBetLine[iTempBetLinePos + 0] - 48) * 10 + (btTempBetLine[iTempBetLinePos + 1] - 48);
                        // Each segment holds 1 to MAX_BITS_D balls, so the count fits the ball
                        // array.
                        if ( iBetStakeBallNum <= 0 || iBetStakeBallNum > RaffleStakeTypeD.MAX_BITS_D ) return -3;

                        iTempBetLinePos += 2;
                        // Ensures every two-digit ball of this segment lies inside the line before
                        // any is read.
                        if ( iTempBetLinePos + iBetStakeBallNum * 2 > btTempBetLine.length ) return -3;
                        // Running total over all segments and stakes, checked against iBetNum at
                        // the end.
                        iBetBallNum += iBetStakeBallNum;
                        RaffleStakeStru.setAtBetNum(RaffleStakeStru.getBetStakes(), iSegment, (byte) iBetStakeBallNum);
                        int iNum;
                        for(int j= 0; j < iBetStakeBallNum; j++) {
                            //每个号码占2位
                            iNum = (btTempBetLine[iTempBetLinePos + ((j*2)+0)] - 48) * 10 + btTempBetLine[iTempBetLinePos + ((j*2)+1)] - 48;

                            // Each ball must lie within the play's bet_min_no..bet_max_no.
                            if(iNum < PlayInfo.getBet_min_no() || iNum > PlayInfo.getBet_max_no()) return -4;
                            RaffleStakeStru.setAtStakes(RaffleStakeStru.getBetStakes(), iSegment, j, (byte) iNum);
                        }
                        iTempBetLinePos += (iBetStakeBallNum * 2);
                        //万千百十个五
                        iSegment ++;
                        iTempSection ++;
                    }
                    // The two separator bytes must be present; they are skipped after the stake
                    // count grows.
                    if(iTempBetLinePos + 1 >= btTempBetLine.length) return -2;
                    RaffleStakeStru.setBetStakes(RaffleStakeStru.getBetStakes() + 1);
                    iTempBetLinePos += 2;
                }
                // Reorders each segment by comparing position k with every position from 1 on and
                // swapping when k holds the larger value. For three balls, 2, 1, 2 becomes 1, 2,
                // 2, the ascending order the transfer-map keys need. Unused stakes have a count of
                // 0, so their loops do not run.
                for (int i=0; i<RaffleStakeTypeD.MAX_STAKES_PER_TICKET; i++) {
                    for (int j = 0; j<RaffleStakeTypeD.MAX_STAKES_SEGMENT_D; j++) {
                        for(int k = 0; k<RaffleStakeStru.getAtBetNum(i, j)-1; k++) {
                            for (int l = 1; l<RaffleStakeStru.getAtBetNum(i, j); l++) {
                                byte iTempBatNum = 0;
                                if (RaffleStakeStru.getAtStakes(i, j, k) > RaffleStakeStru.getAtStakes(i, j, l)) {
                                    iTempBatNum = RaffleStakeStru.getAtStakes(i, j, k);
                                    RaffleStakeStru.setAtStakes(i, j, k, RaffleStakeStru.getAtStakes(i, j, l));
                                    RaffleStakeStru.setAtStakes(i, j, l, iTempBatNum);
                                }
                            }
                        }
                    }
                }

                // Writes for a stake slot past the last one are refused by the setters, and this
                // range check then rejects the ticket; a line with no stake is rejected too.
                if(RaffleStakeStru.getBetStakes() < RaffleStakeTypeD.MIN_STAKES_PER_TICKET || RaffleStakeStru.getBetStakes() > RaffleStakeTypeD.MAX_STAKES_PER_TICKET) {
                    return -5;
                }
                // The balls counted across all segments must equal the declared iBetNum, e.g. 3
                // for "0503010202##".
                if(iBetBallNum != iBetNum) return -6;

                break;

            default:
                return -7;
        }

        return 0;
    }


    /**
     * Counts how many of the first iRaffleBallsNum entries equal iPrizeBall, e.g. 2 in {1, 2, 2}
     * gives 2.
     */
    private int FindSameBallCount(int iPrizeBall, byte[] pRaffleBalls, int iRaffleBallsNum) {
        int iSameCount = 0;
        for(int i = 0; i < iRaffleBallsNum; i++) {
            if(pRaffleBalls[i] == iPrizeBall) iSameCount ++;
        }
        return  iSameCount;
    }

    /**
     * Turns each parsed stake into one StakeInfo holding its play id and a single index taken from
     * segment 0 only. Returns 0, or a negative code at the first bad stake; stakes before that one
     * stay appended to StakeInfoList.
     */
    private int DetachTicketBetModeSingle(Map<Integer, Integer> TransferMap, RaffleStakeTypeD RaffleStakeStru, List<StakeInfo> StakeInfoList) {
        int iIndex;
        for(int i = 0; i < RaffleStakeStru.getBetStakes(); i++) {
            if(RaffleStakeStru.getAtBetNum(i, 0) <= 0) return -1; //第0组必有投注号码
            int iPalyId = RaffleStakeStru.getAtPlayId(i);
            GamePlayInfo PlayInfo = m_PlayInfoList.get(iPalyId);
            if(PlayInfo == null || PlayInfo.getPlay_id() != RaffleStakeStru.getAtPlayId(i)) return -2;
            StakeInfo StakeInfoItem;
            int iPlayId = RaffleStakeStru.getAtPlayId(i);
            StakeInfoItem = new StakeInfo();
            StakeInfoItem.setPlay_id(iPlayId);
            List<Integer> li = new ArrayList<Integer>();
            StakeInfoItem.setIdx( li );
            switch(iPlayId) {
                case 1: {       //和
                    // Subtracting 4 makes ball 4 index 0, e.g. ball 10 -> 6.
                    iIndex = RaffleStakeStru.getAtStakes(i, 0, 0) - 4;
                    li.add(iIndex);
                } break;
                case 2: {       //豹子
                    iIndex = 0;
                    li.add(iIndex);
                } break;
                case 3: {
                    iIndex = RaffleStakeStru.getAtStakes(i, 0, 0) - 1;
                    li.add(iIndex);
                } break;
                case 4: {       //对子
                    iIndex = RaffleStakeStru.getAtStakes(i, 0, 0) - 1;
                    li.add(iIndex);
                } break;
                case 5: {       //2个数不固定
                    int iKey = 0;
                    for (int j = 0; j < RaffleStakeStru.getAtBetNum(i, 0); j++) {
                        // Packs the balls as decimal digits in their sorted order, e.g. 1, 2, 2 ->
                        // 122. Math.pow yields a double, and += narrows the sum back to int.
                        iKey += RaffleStakeStru.getAtStakes(i, 0, j) * (Math.pow(10, RaffleStakeStru.getAtBetNum(i, 0) - j - 1));
                    }
                    // Multiplying by 10 selects the four-digit group, so 122 -> 1220 -> index 1
                    // with numbers 1..6. Three distinct balls, such as 1230, have no entry and
                    // return -3.
                    Integer iMapIndex = TransferMap.get(iKey * 10);
                    if(iMapIndex == null) return -3;
                    iIndex = iMapIndex;
                    li.add(iIndex);
                } break;
                case 6: {       //3个数不固定
                    int iKey = 0;
                    for (int j = 0; j < RaffleStakeStru.getAtBetNum(i, 0); j++) {
                        iKey += RaffleStakeStru.getAtStakes(i, 0, j) * (Math.pow(10, RaffleStakeStru.getAtBetNum(i, 0) - j - 1));
                    }
                    // Three distinct balls hit the three-digit group, e.g. 123 -> 0; a repeated
                    // ball, as in 122, has no key there and returns -3.
                    Integer iMapIndex = TransferMap.get(iKey);
                    if(iMapIndex == null) return -3;
                    iIndex = iMapIndex;
                    li.add(iIndex);
                } break;
                case 7: //2个数固定
                    int iKey = 0;
                    for(int j = 0; j < RaffleStakeStru.getAtBetNum(i, 0); j++) {
                        iKey += RaffleStakeStru.getAtStakes(i, 0, j) * (Math.pow(10, RaffleStakeStru.getAtBetNum(i, 0) - j - 1));
                    }
                    // Two balls form a two-digit key, e.g. 1, 3 -> 13 -> index 1 with numbers
                    // 1..6.
                    Integer iFixedMapIndex = TransferMap.get(iKey);
                    if(iFixedMapIndex == null) return -3;
                    iIndex = iFixedMapIndex;
                    li.add(iIndex);
                break;
                case 8: {
                    iIndex = 0;
                    li.add(iIndex);
                } break;
                default:
                    return -8;
            }
            // Added only after the play's index has been found.
            StakeInfoList.add(StakeInfoItem);
        }
        return 0;
    }
}
