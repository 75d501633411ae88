/*
 * Splits one lottery ticket's bet line into risk-control index lists per play, and turns those
 * indices back into ball strings for display. OnInitParam must run first, because it stores the
 * game and play configuration that almost every other method reads without a null check.
 * OnInitTransferMap builds a map from digit-encoded ball tuples to per-class indices; the grouped
 * plays (S3, S6, SA to SD) use it, while positional plays use the digit key itself as the index.
 * DetachTicket parses the bet line into a RaffleStakeTypeS through MapTicketToStake, then hands it
 * to one handler per bet mode, and each handler appends StakeInfo entries to the caller's list. A
 * ball tuple is encoded by concatenating its decimal digits in order, so balls 3,0,7 become the
 * key 307.
 */
package com.dravafen.riskcontrol;

import com.dravafen.bean.game.GameInfo;
import com.dravafen.bean.game.GamePlayInfo;
import com.dravafen.fsclient.protocols.struct.StakeInfo;
import com.dravafen.gameDefine.PlayType;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.log4j.Logger;

public class DetachTicketTypeS implements BaseRiskControl {
	private final Logger logger = Logger.getLogger(DetachTicketTypeS.class);
	
	/**
	 * Game configuration stored by OnInitParam. An open_basic_num of 3 selects the three-ball
	 * branches; any other value takes the four-ball branches, which write four array slots.
	 */
	public GameInfo m_GameInfo;
	/**
	 * Play configuration keyed by play id, also stored by OnInitParam. Lookups often check that
	 * the returned play's own id equals the key before using it.
	 */
	public Map<Integer, GamePlayInfo> m_PlayInfoList;	
	
    public final int MAX_PRIZE_BALLS_PERMUTATION_NUM = 24;
	
	/**
	 * Ascending in-place bubble sort. Each outer pass moves the largest remaining value to
	 * position i, so [2,1,1] becomes [1,1,2]; the comparison uses signed bytes, which holds for
	 * the small ball numbers passed here.
	 */
	static void SortByte(byte[] btData)
	{
		for(int i=btData.length-1; i>0; i--)
		{
			for(int j=0; j<i; j++)
			{
				if(btData[j] > btData[j+1])
				{
					byte k = btData[j+1];
					btData[j+1] = btData[j];
					btData[j] = k;
				}
			}
		}
	}

	@Override
	public Map<Integer, Integer> OnInitTransferMap(GameInfo GameInfoItem) {
		Map<Integer, Integer> RetTransferMap = new HashMap<Integer, Integer>();
		RetTransferMap.clear();
		int iS3Index = 0;
		int iS6Index = 0;
		int iSaIndex = 0;
		int iSbIndex = 0;
		int iScIndex = 0;
		int iSdIndex = 0;
		
		// The range bounds come from the argument, but the ball count and branch choice come from
		// m_GameInfo, so OnInitParam must have run.
		if( m_GameInfo.getOpen_basic_num()==3 )
		{
			// The loops must stay ascending and nested in this order. The sorted permutation of
			// any tuple is its lexicographically smallest form, so it is always visited before its
			// unsorted permutations, and the get calls below then find it.
			for(int i=GameInfoItem.getOpen_min_no(); i<=GameInfoItem.getOpen_max_no(); i++)
			{
				for(int j=GameInfoItem.getOpen_min_no(); j<=GameInfoItem.getOpen_max_no(); j++)
				{
					for(int k=GameInfoItem.getOpen_min_no(); k<=GameInfoItem.getOpen_max_no(); k++)
					{
						byte[] szBalls = new byte[m_GameInfo.getOpen_basic_num()];
						szBalls[0] = (byte)i;
						szBalls[1] = (byte)j;
						szBalls[2] = (byte)k;
						// Digit key in draw order, e.g. i=2, j=1, k=1 gives 211.
						int iKey = i*100+j*10+k;
						// Largest number of equal balls: 2 for a pair such as 211, 1 for all
						// distinct, and 3 for a triple. Triples match neither branch below and get
						// no entry.
						int iSameBallsNum = FindMaxSameBallsNum(szBalls, m_GameInfo.getOpen_basic_num());
						
						// Pair class, the index space S3 uses.
						if( iSameBallsNum==(m_GameInfo.getOpen_basic_num()-1) )
						{
							// An unsorted tuple reuses the index already given to its sorted form:
							// 211 sorts to 112 and receives 112's index. Only a sorted tuple takes
							// a fresh index.
							if( !(szBalls[0]<=szBalls[1] && szBalls[0]<=szBalls[2] && szBalls[1]<=szBalls[2]) )
							{
								SortByte(szBalls);
								int iMapKey = szBalls[0]*100+szBalls[1]*10+szBalls[2];
								int iMapIndex = RetTransferMap.get(iMapKey);
								RetTransferMap.put(iKey, iMapIndex);
							}
							else
							{
								RetTransferMap.put(iKey, iS3Index);
								iS3Index++;
							}
						}	
						// All-distinct class, the index space S6 uses. Its counter is separate
						// from the pair counter, so both classes start at index 0.
						if( iSameBallsNum==(m_GameInfo.getOpen_basic_num()-2) )
						{	
							if( !(szBalls[0]<=szBalls[1] && szBalls[0]<=szBalls[2] && szBalls[1]<=szBalls[2]) ) 
							{
								SortByte(szBalls);
								int iMapKey = szBalls[0]*100+szBalls[1]*10+szBalls[2];
								int iMapIndex = RetTransferMap.get(iMapKey);
								RetTransferMap.put(iKey, iMapIndex);
							}
							else
							{
								RetTransferMap.put(iKey, iS6Index);
								iS6Index++;
							}
						}										
					}	
				}
			}
		}
		else
		{
			for(int i=GameInfoItem.getOpen_min_no(); i<=GameInfoItem.getOpen_max_no(); i++)
			{
				for(int j=GameInfoItem.getOpen_min_no(); j<=GameInfoItem.getOpen_max_no(); j++)
				{
					for(int k=GameInfoItem.getOpen_min_no(); k<=GameInfoItem.getOpen_max_no(); k++)
					{
						for(int l=GameInfoItem.getOpen_min_no(); l<=GameInfoItem.getOpen_max_no(); l++)
						{
							byte[] szBalls = new byte[m_GameInfo.getOpen_basic_num()];
							szBalls[0] = (byte)i;
							szBalls[1] = (byte)j;
							szBalls[2] = (byte)k;
							szBalls[3] = (byte)l;
							int iKey = i*1000+j*100+k*10+l;
							
							// Counts distinct values by appending each ball to szPrizeBalls only
							// when it is not yet among the first iBallsDifferCount entries. For
							// 1,1,2,3 the list becomes [1,2,3] and the count is 3.
							int iBallsDifferCount = 0;
							byte[] szPrizeBalls = new byte[m_GameInfo.getOpen_basic_num()];	
							for(int m=0; m<m_GameInfo.getOpen_basic_num(); m++)
							{
								/* 查找号码中有多少不相同的号码 */
								if(0 == this.FindSameBallCount(szBalls[m], szPrizeBalls, iBallsDifferCount))
								{
									szPrizeBalls[iBallsDifferCount] = szBalls[m];
									iBallsDifferCount++;
								}
							}	
							int iSameBallsNum = FindMaxSameBallsNum(szBalls, m_GameInfo.getOpen_basic_num());

							// Two distinct values, one of them three times, e.g. 1112 (class used
							// by SA). Four of a kind has one distinct value and matches none of
							// the four classes.
							if( iBallsDifferCount==(m_GameInfo.getOpen_basic_num()-2) && iSameBallsNum==(m_GameInfo.getOpen_basic_num()-1) )
							{					
								if( !(szBalls[0]<=szBalls[1] && szBalls[0]<=szBalls[2] && szBalls[0]<=szBalls[3] && szBalls[1]<=szBalls[2] && szBalls[1]<=szBalls[3] && szBalls[2]<=szBalls[3]) )
								{
									SortByte(szBalls);
									int iMapKey = szBalls[0]*1000+szBalls[1]*100+szBalls[2]*10+szBalls[3];
									int iMapIndex = RetTransferMap.get(iMapKey);
									RetTransferMap.put(iKey, iMapIndex);
								}
								else
								{
									RetTransferMap.put(iKey, iSaIndex);
									iSaIndex++;
								}
							}		
							
							// Two distinct values, each twice, e.g. 1122 (class used by SB).
							if( iBallsDifferCount==(m_GameInfo.getOpen_basic_num()-2) && iSameBallsNum==(m_GameInfo.getOpen_basic_num()-2) )
							{					
								if( !(szBalls[0]<=szBalls[1] && szBalls[0]<=szBalls[2] && szBalls[0]<=szBalls[3] && szBalls[1]<=szBalls[2] && szBalls[1]<=szBalls[3] && szBalls[2]<=szBalls[3]) )
								{
									SortByte(szBalls);
									int iMapKey = szBalls[0]*1000+szBalls[1]*100+szBalls[2]*10+szBalls[3];
									int iMapIndex = RetTransferMap.get(iMapKey);
									RetTransferMap.put(iKey, iMapIndex);
								}
								else
								{
									RetTransferMap.put(iKey, iSbIndex);
									iSbIndex++;
								}
							}		
							
							// Three distinct values with one pair, e.g. 1123 (class used by SC).
							if( iBallsDifferCount==(m_GameInfo.getOpen_basic_num()-1) && iSameBallsNum==(m_GameInfo.getOpen_basic_num()-2) )
							{					
								if( !(szBalls[0]<=szBalls[1] && szBalls[0]<=szBalls[2] && szBalls[0]<=szBalls[3] && szBalls[1]<=szBalls[2] && szBalls[1]<=szBalls[3] && szBalls[2]<=szBalls[3]) )
								{
									SortByte(szBalls);
									int iMapKey = szBalls[0]*1000+szBalls[1]*100+szBalls[2]*10+szBalls[3];
									int iMapIndex = RetTransferMap.get(iMapKey);
									RetTransferMap.put(iKey, iMapIndex);
								}
								else
								{
									RetTransferMap.put(iKey, iScIndex);
									iScIndex++;
								}
							}	
							
							// Four distinct values, e.g. 1234 (class used by SD).
							if( iBallsDifferCount==(m_GameInfo.getOpen_basic_num()) && iSameBallsNum==(m_GameInfo.getOpen_basic_num()-3) )
							{					
								if( !(szBalls[0]<=szBalls[1] && szBalls[0]<=szBalls[2] && szBalls[0]<=szBalls[3] && szBalls[1]<=szBalls[2] && szBalls[1]<=szBalls[3] && szBalls[2]<=szBalls[3]) )
								{
									SortByte(szBalls);
									int iMapKey = szBalls[0]*1000+szBalls[1]*100+szBalls[2]*10+szBalls[3];
									int iMapIndex = RetTransferMap.get(iMapKey);
									RetTransferMap.put(iKey, iMapIndex);
								}
								else
								{
									RetTransferMap.put(iKey, iSdIndex);
									iSdIndex++;
								}
							}	
						}		
					}	
				}
			}	
		}		
		return RetTransferMap;
	}

	@Override
	public String TransferIndexToRiskBalls(GameInfo GameInfoItem,
			Map<Integer, Integer> TransferMap, List<StakeInfo> StakeInfoList) {
		// Builds one text line per StakeInfo: the play name, a colon, then every index decoded by
		// the single-index overload and followed by a space.
		String sRiskBalls = "";
		
		for(int i=0; i<StakeInfoList.size(); i++)
		{
			GamePlayInfo gpi = m_PlayInfoList.get(StakeInfoList.get(i).getPlay_id());
			sRiskBalls += gpi.getPlay_name() + ": ";
			
			for(int j=0; j<StakeInfoList.get(i).getIdx().size(); j++)
			{
				sRiskBalls += this.TransferIndexToRiskBalls(GameInfoItem, TransferMap, StakeInfoList.get(i).getPlay_id(), StakeInfoList.get(i).getIdx().get(j)) + " ";
			}
			sRiskBalls += "\n";
		}
			
		return sRiskBalls;
	}
	
	@Override
	public String TransferIndexToRiskBalls(GameInfo GameInfoItem, Map<Integer, Integer> TransferMap, int iPlayId, int iIndex)
	{
		String sRiskBalls = "";
		GamePlayInfo gpi = m_PlayInfoList.get(iPlayId);
		
		if(gpi==null || gpi.getPlay_id()!=iPlayId)
		{
			return sRiskBalls;
		}
		
		// Enum.valueOf throws IllegalArgumentException when the configured play type name is not a
		// PlayType constant.
		PlayType pt = PlayType.valueOf(PlayType.class, gpi.getPlay_type());
		// For these positional plays the index is the digit key itself, so it is split back into
		// bet_no_num digits without the map.
		if( pt==PlayType.P3 || pt==PlayType.P4 || pt==PlayType.B1 || pt==PlayType.B2 || pt==PlayType.F1 || pt==PlayType.F2 )
		{
			int iBetNum = gpi.getBet_no_num();
			byte[] btNum = new byte[iBetNum];//儲存中獎注單各位數的號碼
			for(int i=0; i<iBetNum; i++)
			{
				// Digit i is the index divided by 10^(n-1-i) minus the earlier digits scaled up.
				// For n=3 and index 507 this gives 5, then 50-50=0, then 507-500-0=7, so "507".
				// Index 7 gives "007", because leading zeros are kept.
				int iNum = (int)(iIndex/(Math.pow(10, iBetNum-1-i)));
				for(int j=0; j<i; j++){iNum -= btNum[j]*Math.pow(10, i-j);}
				String sTemp = String.format("%d", iNum);
				btNum[i] = (byte)iNum;
				sRiskBalls += sTemp;
			}
			return sRiskBalls;
		}

		/* 重新获取注单号码，并排序 */
		for(Map.Entry<Integer, Integer> entry : TransferMap.entrySet())
		{
			// Because every permutation and every class shares index values, several entries can
			// carry this index. The class test below picks one of the right class, and sorting
			// makes any permutation print the same way.
			if( iIndex==entry.getValue() )
			{
				Integer iKey = entry.getKey();
				
				//拆解Key來判斷與獎號之重複數
				byte[] btNum = new byte[GameInfoItem.getOpen_basic_num()];//儲存中獎注單各位數的號碼
				// Splits the key into open_basic_num digits with the same subtract-earlier-digits
				// method as the positional branch.
				for(int i=0; i<GameInfoItem.getOpen_basic_num(); i++)
				{
					int iNum = (int)(iKey/(Math.pow(10, GameInfoItem.getOpen_basic_num()-1-i)));
					for(int j=0; j<i; j++){iNum -= btNum[j]*Math.pow(10, i-j);}
					btNum[i] = (byte)iNum;
				}
				// Sorting makes 211 and 121 both print as "112". It also puts the digits in the
				// order the distinct-count step below expects.
				SortByte(btNum);
				int iSameBallsNum = FindMaxSameBallsNum(btNum, m_GameInfo.getOpen_basic_num());
				
				int iBallsDifferCount = 0;
				byte[] szPrizeBalls = new byte[m_GameInfo.getOpen_basic_num()];	
				for(int m=0; m<m_GameInfo.getOpen_basic_num(); m++)
				{
					/* 查找号码中有多少不相同的号码 */
					if(0 == this.FindSameBallCount(btNum[m], szPrizeBalls, iBallsDifferCount))
					{
						szPrizeBalls[iBallsDifferCount] = btNum[m];
						iBallsDifferCount++;
					}
				}	
				
				if(m_GameInfo.getOpen_basic_num()==3)
				{
					// S3 accepts only pair-class entries, so an S6 entry sharing the same index is
					// skipped with continue.
					if(pt==PlayType.S3)
					{
						if( iSameBallsNum!=(m_GameInfo.getOpen_basic_num()-1) ) continue;

						for(int i=0; i<GameInfoItem.getOpen_basic_num(); i++)
						{
							String sTemp = String.format("%d", btNum[i]);
							sRiskBalls += sTemp;
						}
						return sRiskBalls;
					}
					else if(pt==PlayType.S6)
					{
						// S6 accepts only all-distinct entries.
						if( iSameBallsNum!=(m_GameInfo.getOpen_basic_num()-2) ) continue;

						for(int i=0; i<GameInfoItem.getOpen_basic_num(); i++)
						{
							String sTemp = String.format("%d", btNum[i]);
							sRiskBalls += sTemp;
						}
						return sRiskBalls;
					}
					else
					{
						// Other play types take the first entry with this value in the map's
						// iteration order, without a class test.
						for(int i=0; i<GameInfoItem.getOpen_basic_num(); i++)
						{
							String sTemp = String.format("%d", btNum[i]);
							sRiskBalls += sTemp;
						}
						return sRiskBalls;
					}
				}
				else
				{
					if(pt==PlayType.SA)
					{
						// Same class tests as the four-ball branch of OnInitTransferMap: SA needs
						// two distinct values with one of them three times.
						if( !(iBallsDifferCount==(m_GameInfo.getOpen_basic_num()-2) && iSameBallsNum==(m_GameInfo.getOpen_basic_num()-1)) ) continue;

						for(int i=0; i<GameInfoItem.getOpen_basic_num(); i++)
						{
							String sTemp = String.format("%d", btNum[i]);
							sRiskBalls += sTemp;
						}
						return sRiskBalls;
					}
					else if(pt==PlayType.SB)
					{
						// SB needs two distinct values, each twice.
						if( !(iBallsDifferCount==(m_GameInfo.getOpen_basic_num()-2) && iSameBallsNum==(m_GameInfo.getOpen_basic_num()-2)) ) continue;

						for(int i=0; i<GameInfoItem.getOpen_basic_num(); i++)
						{
							String sTemp = String.format("%d", btNum[i]);
							sRiskBalls += sTemp;
						}
						return sRiskBalls;
					}
					else if(pt==PlayType.SC)
					{
						// SC needs three distinct values with one pair.
						if( !(iBallsDifferCount==(m_GameInfo.getOpen_basic_num()-1) && iSameBallsNum==(m_GameInfo.getOpen_basic_num()-2)) ) continue;

						for(int i=0; i<GameInfoItem.getOpen_basic_num(); i++)
						{
							String sTemp = String.format("%d", btNum[i]);
							sRiskBalls += sTemp;
						}
						return sRiskBalls;
					}
					else if(pt==PlayType.SD)
					{
						// SD needs four distinct values.
						if( !(iBallsDifferCount==(m_GameInfo.getOpen_basic_num()) && iSameBallsNum==(m_GameInfo.getOpen_basic_num()-3)) ) continue;

						for(int i=0; i<GameInfoItem.getOpen_basic_num(); i++)
						{
							String sTemp = String.format("%d", btNum[i]);
							sRiskBalls += sTemp;
						}
						return sRiskBalls;
					}
					else
					{
						// Other four-ball play types take the first matching entry without a class
						// test.
						for(int i=0; i<GameInfoItem.getOpen_basic_num(); i++)
						{
							String sTemp = String.format("%d", btNum[i]);
							sRiskBalls += sTemp;
						}
						return sRiskBalls;
					}
				}
			}
		}
		return sRiskBalls;
	}

	@Override
	public int OnInitParam(GameInfo GameInfo, Map<Integer, GamePlayInfo> PlayInfoList) {
		if( GameInfo==null )
		{
			return -1;
		}
		if( PlayInfoList==null )
		{
			return -2;
		}
		if( PlayInfoList.size()<=0 )
		{
			return -3;
		}
		m_GameInfo = GameInfo;
		m_PlayInfoList = PlayInfoList;
		return 0;
	}
	
	@Override
	public int DetachTicket(Map<Integer, Integer> TransferMap, int iBetMode, int iBetSection, int iBetNum, BigDecimal iBetMoney, int iBetMultiple, String sBetLine, List<StakeInfo> StakeInfoList)
	{
		RaffleStakeTypeS RaffleStakeStru = new RaffleStakeTypeS();
		
		//將注單資料轉換成 RaffleStakeTypeS 架構資料
		if( this.MapTicketToStake(iBetMode, iBetSection, iBetNum, iBetMoney.doubleValue(), iBetMultiple, sBetLine, RaffleStakeStru)!=0 )
		{
			return -1;
		}

		//依投注模式分離處理
		int iRet = 0;
		// Modes 13 and 16 share the positional handler. Mode 10 is the three-ball sum bet, mode 11
		// the number bet, and mode 1 the single bet.
		switch(iBetMode)
		{
			case 1 : iRet = this.DetachTicketBetModeSingle(TransferMap, RaffleStakeStru, StakeInfoList); break;//單式
			case 13 : iRet = this.DetachTicketBetModeBaseTail(TransferMap, RaffleStakeStru, StakeInfoList); break;
			case 10 : iRet = this.DetachTicketBetModeSh3dSum(TransferMap, RaffleStakeStru, StakeInfoList); break;
			case 11 : iRet = this.DetachTicketBetModeNum(TransferMap, RaffleStakeStru, StakeInfoList); break;
			case 16 : iRet = this.DetachTicketBetModeBaseTail(TransferMap, RaffleStakeStru, StakeInfoList); break;
			default:
			{
				return -2;
			}
		}
		
		return iRet;
	}
	
	/**
	* @Title: MapTicketToStake
	* @Description: 解析一般投注字串
	* @param int iBetMode 投注模式
	* @param int iBetSection 每注的投注段數
	* @param int iBetNum 投注球的總數
	* @param double iBetMoney 注單總投注金額
	* @param String sBetLine 注單投注字串
	* @param RaffleStakeTypeS RaffleStakeStru 開獎注單資料(根據不同的玩法投注模式填寫不同的內容)
	* @return 0 成功
	*/
	private int MapTicketToStake(int iBetMode, int iBetSection, int iBetNum, double iBetMoney, int iBetMultiple, String sBetLine, RaffleStakeTypeS RaffleStakeStru)
	{
		RaffleStakeStru.setBetMode(iBetMode);
		RaffleStakeStru.setBetMoney(iBetMoney);
		RaffleStakeStru.setBetMultiple(iBetMultiple);

		int iBetBallNum=0;              //当前注单的投注号码个数
		int iTempBetLinePos=0;          //投注详细指针
		if( sBetLine==null )
		{
			return -6;
		}
		// The fields are ASCII digits and '#', and each digit value is taken as the byte minus 48
		// ('0').
		byte[] btTempBetLine = sBetLine.getBytes();
		switch(iBetMode)
		{
			case 13 :
			case 16 :
			case 1 :
			case 11 :
			case 10 :
			{
				// 开始分解详细投注内容
				// 依序取得投注玩法(2位)、每段號碼個數(2位)與號碼(每個2位)，每注以#結束。
				for(int iSection=0; iSection<iBetSection; )
				{
					/* 取得投注玩法 */
					if( iTempBetLinePos+4>btTempBetLine.length )
					{
						return -6;
					}
					// Needs four bytes: the two-digit play id plus at least a two-byte field after
					// it. The stake is stored at the index given by the structure's current stake
					// count.
					int iPlayId = (btTempBetLine[iTempBetLinePos+0]-48)*10+(btTempBetLine[iTempBetLinePos+1]-48);
					iTempBetLinePos+=2;
					RaffleStakeStru.setAtPlayId(RaffleStakeStru.getBetStakes(), iPlayId);	
								
					GamePlayInfo PlayInfo = m_PlayInfoList.get(iPlayId);
					if(PlayInfo==null || PlayInfo.getPlay_id()!=iPlayId)
					{
						return -7;
					}

					/* 取得投注注数 */
					int iSegment = 0;
					//如果下一位數是#號，表示這段已經沒內容了。
					while( iTempBetLinePos+2<=btTempBetLine.length && btTempBetLine[iTempBetLinePos+0]!=35 && btTempBetLine[iTempBetLinePos+1]!=35 )
					{
						// The segment loop ends when either of the next two bytes is '#' (35).
						// iSection counts segments across all stakes, so iBetSection is the
						// ticket's total segment count, not its stake count.
						if( iSegment<0 || iSegment>RaffleStakeTypeS.MAX_STAKES_SEGMENT_S )
						{
							return -8;
						}

						/* 取得当前投注注单含有的几组投注 */
						int iBetStakeBallNum = (btTempBetLine[iTempBetLinePos+0]-48)*10+(btTempBetLine[iTempBetLinePos+1]-48);//投注號碼數量
						// The two-digit ball count of this segment must be positive and is checked
						// before its numbers are read.
						if( iBetStakeBallNum<=0 )
						{
							return -9; //本注单中的投注号码个数至少要大于零
						}	
												
						iTempBetLinePos+=2;
						// Rejects a segment whose declared numbers run past the end of the line.
						if( iTempBetLinePos+iBetStakeBallNum*2>btTempBetLine.length )
						{
							return -6;
						}
						iBetBallNum+=iBetStakeBallNum;	
						RaffleStakeStru.setAtBetNum(RaffleStakeStru.getBetStakes(), iSegment, (byte)iBetStakeBallNum);

						/* 取得当前投注注单号码 */
						for(int j=0; j<iBetStakeBallNum; j++)
						{
							// Each number takes two digits, e.g. "05" is 5, so a segment
							// "03010509" holds 1, 5 and 9.
							int iNum = (btTempBetLine[iTempBetLinePos+j*2+0]-48)*10+btTempBetLine[iTempBetLinePos+j*2+1]-48;
							// In sum mode the value is a target sum, so it may range from 0 to
							// bet_max_no times bet_no_num (27 for three balls up to 9).
							if(iBetMode == 10)
							{
								if(iNum < 0)
								{
									return -10;
								}
								else if(iNum > PlayInfo.getBet_max_no()*PlayInfo.getBet_no_num())
								{
									return -10;
								}
							}
							else
							{
								// All other modes require each number to lie within the play's
								// [bet_min_no, bet_max_no].
								if(iNum < PlayInfo.getBet_min_no())
								{
									return -11;
								}
								else if(iNum > PlayInfo.getBet_max_no())
								{
									return -11;
								}
							}

							RaffleStakeStru.setAtStakes(RaffleStakeStru.getBetStakes(), iSegment, j, (byte)iNum);						
						}
						iTempBetLinePos += iBetStakeBallNum*2;
						iSegment++;
						iSection++;
					}
					// The stake ends with a two-byte field holding a '#', which is skipped whole;
					// it must be fully present.
					if( iTempBetLinePos+2>btTempBetLine.length )
					{
						return -6;
					}

					//單張注單加入注數
					int iBetStakes = RaffleStakeStru.getBetStakes();
					// The stake count is raised only after a stake's terminator, so the next play
					// id goes to the next stake slot.
					RaffleStakeStru.setBetStakes(++iBetStakes);
					iTempBetLinePos+=2;								
				}
				
				/* 判断每张票投注的玩法数目是否大于约定数目 */
				if( (RaffleStakeStru.getBetStakes()<RaffleStakeTypeS.MIN_STAKES_PER_TICKET) || (RaffleStakeStru.getBetStakes()>RaffleStakeTypeS.MAX_STAKES_PER_TICKET) )
				{
					// Reached when the ticket's stake count lies outside [MIN_STAKES_PER_TICKET,
					// MAX_STAKES_PER_TICKET].
					return -12;
				}
				
				/* 判断总球数是否正确 */
				if( iBetBallNum!=iBetNum )
				{
					// Reached when the ball counts of all segments do not add up to the caller's
					// iBetNum.
					return -13;
				}

				//將投注單的中的每個段落號碼作由小至大排列
				if(iBetMode == 1)
				{
					// In single mode the numbers of grouped plays are sorted ascending, so the key
					// built later is the sorted form. For example, 2,1,1 becomes 112.
					for(int i=0; i<RaffleStakeStru.getBetStakes(); i++)
					{
						GamePlayInfo PlayInfo = m_PlayInfoList.get(RaffleStakeStru.getAtPlayId(i));
						PlayType pt = PlayType.valueOf(PlayType.class, PlayInfo.getPlay_type());
						if(pt==PlayType.S3 || pt==PlayType.S6 || pt==PlayType.SA || pt==PlayType.SB || pt==PlayType.SC || pt==PlayType.SD)
						{
							for(int j=0; j<RaffleStakeTypeS.MAX_STAKES_SEGMENT_S; j++)
							{
								/* Sort the all tickets by small to large */
								for(int k=0; k<RaffleStakeStru.getAtBetNum(i, j)-1; k++)
								{
									for(int l=k+1; l<RaffleStakeStru.getAtBetNum(i, j); l++)
									{
										byte iTempBatNum = 0;
										if(RaffleStakeStru.getAtStakes(i, j, k)>RaffleStakeStru.getAtStakes(i, j, l))
										{
											iTempBatNum = RaffleStakeStru.getAtStakes(i, j, k);
											RaffleStakeStru.setAtStakes(i, j, k, RaffleStakeStru.getAtStakes(i, j, l));
											RaffleStakeStru.setAtStakes(i, j, l, iTempBatNum);
										}
									}
								}
							}
						}
					}
				}
				break;
			}
			default :
			{
				return -20;
			}
		}
		
		return 0;
	}
	
	/**
	* @Title: FindMaxSameBallsNum
	* @Description: 查找最大相同球數量
	* @param byte[] pBalls 要被查找的注單號碼
	* @param int iBallsNum 號碼個數
	* @return 相同球數量
	*/
	private int FindMaxSameBallsNum(byte[] pBalls, int iBallsNum)
	{
		// For each position it counts equal values from that position on; the first occurrence of
		// a value sees all its copies, so the maximum is the largest multiplicity. For [2,1,2] the
		// counts are 2, 1, 1, so the result is 2, and the input does not need to be sorted.
		int iMaxSameCount = 0;
		for(int i=0; i<iBallsNum; i++)
		{
			int iSameCount = 0;
			for(int j=i; j<iBallsNum; j++)
			{
				if( pBalls[i]==pBalls[j] )
				{
					iSameCount++;
				}
			}

			if( iMaxSameCount<iSameCount )
			{
				iMaxSameCount = iSameCount;
			}
		}
		return iMaxSameCount;
	}
	
	/**
	* @Title: FindSameBallCount
	* @Description: 查找每球出現的次數
	* @param int iPrizeBall 開獎號碼
	* @param byte[] pRaffleBalls 注單號碼
	* @param int iRaffleBallsNum 注單號碼個數
	* @return 記錄中開獎號碼出現的次數
	*/
	private int FindSameBallCount(int iPrizeBall, byte[] pRaffleBalls, int iRaffleBallsNum)
	{
		// Counts how often the value occurs among the first iRaffleBallsNum entries only. The
		// distinct-count loops call it with the number of distinct values collected so far, so a
		// result of 0 means a new value.
		int iSameCount = 0;
		for(int i=0; i<iRaffleBallsNum; i++)
		{
			if(pRaffleBalls[i]==iPrizeBall)
			{
				iSameCount++;
			}
		}
		return iSameCount;
	}

	/**
	* @Title: DetachTicketBetModeSingle
	* @Description: 按照單式玩法，將分拆至風控投注單支機制
	* @param Map<Integer, Integer> TransferMap 風控轉換Map
	* @param RaffleStakeTypeS RaffleStakeStru 開獎注單資料
	* @param List<StakeInfo>StakeInfoList
	* @return 成功返回0，失敗返回負數
	*/
	private int DetachTicketBetModeSingle(Map<Integer, Integer> TransferMap, RaffleStakeTypeS RaffleStakeStru, List<StakeInfo>StakeInfoList)
	{
		/* 逐注轉換成風控索引 */
		for(int i=0; i<RaffleStakeStru.getBetStakes(); i++)
		{		
			// Creates one StakeInfo per stake, with a single index built from segment 0 only.
			GamePlayInfo PlayInfo = m_PlayInfoList.get(RaffleStakeStru.getAtPlayId(i));
			
			/* 设置Idx資料 */
			int iPlayId = RaffleStakeStru.getAtPlayId(i);
			StakeInfo StakeInfoItem = new StakeInfo();
			StakeInfoItem.setPlay_id(iPlayId);
			List<Integer> li = new ArrayList<Integer>();
			StakeInfoItem.setIdx(li);
			PlayType pt = PlayType.valueOf(PlayType.class, PlayInfo.getPlay_type());
									
			/***** 处理各种玩法 *****/		
			/* 以各號碼組成 Key */
			int iKey = 0;
			// Concatenates the segment's digits: 1,1,2 gives 100+10+2 = 112. Math.pow yields a
			// double, and the compound assignment narrows the sum back to int.
			for(int j=0; j<RaffleStakeStru.getAtBetNum(i,0); j++)
			{
				iKey += RaffleStakeStru.getAtStakes(i,0,j)*Math.pow(10,RaffleStakeStru.getAtBetNum(i,0)-j-1);
			}	
			//按照先後順序而有多張注單的玩法
			if(pt==PlayType.S3)
			{
				// A key missing from the map (e.g. a triple, or a tuple outside the map's classes)
				// ends the method with -3. StakeInfo entries of earlier stakes have already been
				// added.
				Integer iIndex = TransferMap.get(iKey);
				if(iIndex == null) return -3;
				li.add(iIndex);
			}
			else if(pt==PlayType.S6)
			{
				Integer iIndex = TransferMap.get(iKey);
				if(iIndex == null) return -3;
				li.add(iIndex);
			}
			else if(pt==PlayType.SA)
			{
				Integer iIndex = TransferMap.get(iKey);
				if(iIndex == null) return -3;
				li.add(iIndex);
			}
			else if(pt==PlayType.SB)
			{
				Integer iIndex = TransferMap.get(iKey);
				if(iIndex == null) return -3;
				li.add(iIndex);
			}
			else if(pt==PlayType.SC)
			{
				Integer iIndex = TransferMap.get(iKey);
				if(iIndex == null) return -3;
				li.add(iIndex);
			}
			else if(pt==PlayType.SD)
			{
				Integer iIndex = TransferMap.get(iKey);
				if(iIndex == null) return -3;
				li.add(iIndex);
			}
			else
			{
				// Positional plays use the digit key itself as the index.
				li.add(iKey);
			}
						
			//加入名單
			StakeInfoList.add(StakeInfoItem);
		}
		
		return 0;
	}
	
	/**
	 * 和值投注：列出三球和等於投注和值的所有號碼
	 * @param TransferMap 風控轉換Map
	 * @param RaffleStakeStru 開獎注單資料
	 * @param StakeInfoList 風控投注資料
	 * @return 成功返回0，失敗返回負數
	 */
    private int DetachTicketBetModeSh3dSum(Map<Integer, Integer> TransferMap, RaffleStakeTypeS RaffleStakeStru, List<StakeInfo>StakeInfoList)
    {
    	// Requires exactly one stake whose first segment holds exactly one number, the target sum.
    	if(RaffleStakeStru.getBetStakes()!=1 || RaffleStakeStru.getAtBetNum(0, 0)!=1 )
    	{ 
    		return -1; 
    	}
    	GamePlayInfo PlayInfo = m_PlayInfoList.get(RaffleStakeStru.getAtPlayId(0));
    	
		/* 设置Idx資料 */
		int iPlayId = RaffleStakeStru.getAtPlayId(0);
		StakeInfo StakeInfoItem = new StakeInfo();
		StakeInfoItem.setPlay_id(iPlayId);
		List<Integer> li = new ArrayList<Integer>();
		StakeInfoItem.setIdx(li);

		// Enumerates every ordered triple in the play's bet range and keeps those whose sum equals
		// the target. The ball array has three slots filled, so this mode assumes a three-ball
		// game.
		for(int i=PlayInfo.getBet_min_no(); i<=PlayInfo.getBet_max_no(); i++)
		{
			for(int j=PlayInfo.getBet_min_no(); j<=PlayInfo.getBet_max_no(); j++)
			{
				for(int k=PlayInfo.getBet_min_no(); k<=PlayInfo.getBet_max_no(); k++)
				{
					//判斷三球和是否與投注和值相等
					if( (i+j+k)==(RaffleStakeStru.getAtStakes(0,0,0)) )
					{
						byte[] szBalls = new byte[m_GameInfo.getOpen_basic_num()];
						szBalls[0] = (byte)i;
						szBalls[1] = (byte)j;
						szBalls[2] = (byte)k;
						int iKey = i*100+j*10+k;
						
						PlayType pt = PlayType.valueOf(PlayType.class, PlayInfo.getPlay_type());
						// With range 0 to 9 and sum 3, P3 gets the ten ordered keys 003, 012, 021,
						// 030, 102, 111, 120, 201, 210 and 300.
						if(pt==PlayType.P3)//按照排列號碼依序填入Idx
						{
							li.add(iKey);
						}
						else if(pt==PlayType.S3)
						{
							// Only sorted triples of the right class are kept, so each combination
							// is listed once: for sum 3 S3 gets 003's index and S6 gets 012's
							// index, while 111 is excluded.
							if( !(i<=j && i<=k && j<=k) ) continue;
							if( FindMaxSameBallsNum(szBalls, m_GameInfo.getOpen_basic_num())!=(m_GameInfo.getOpen_basic_num()-1) ) continue;
							int iIndex = TransferMap.get(iKey);
							li.add(iIndex);
						}	
						else if(pt==PlayType.S6)
						{	
							if( !(i<=j && i<=k && j<=k) ) continue;
							if( FindMaxSameBallsNum(szBalls, m_GameInfo.getOpen_basic_num())!=(m_GameInfo.getOpen_basic_num()-2) ) continue;
							int iIndex = TransferMap.get(iKey);
							li.add(iIndex);
						}
					}
				}
			}
		}
		//加入名單
		StakeInfoList.add(StakeInfoItem);
 
    	return 0;
    }	
    
	/**
	 * 號碼投注：以投注號碼組出所有排列
	 * @param TransferMap 風控轉換Map
	 * @param RaffleStakeStru 開獎注單資料
	 * @param StakeInfoList 風控投注資料
	 * @return 成功返回0，失敗返回負數
	 */
    private int DetachTicketBetModeNum(Map<Integer, Integer> TransferMap, RaffleStakeTypeS RaffleStakeStru, List<StakeInfo>StakeInfoList)
    {
    	// Requires exactly one stake. The ball numbers come from its first segment.
    	if(RaffleStakeStru.getBetStakes()!=1)
    	{ 
    		return -1; 
    	}
    	
    	GamePlayInfo PlayInfo = m_PlayInfoList.get(RaffleStakeStru.getAtPlayId(0));
		//判斷玩法代碼是否存在
		if( PlayInfo.getPlay_id()!=RaffleStakeStru.getAtPlayId(0) )
		{
			return -2;
		}
		
		/* 设置Idx資料 */
		int iPlayId = RaffleStakeStru.getAtPlayId(0);
		StakeInfo StakeInfoItem = new StakeInfo();
		StakeInfoItem.setPlay_id(iPlayId);
		List<Integer> li = new ArrayList<Integer>();
		StakeInfoItem.setIdx(li);
		
		// Builds every ordered tuple from the chosen numbers, repeats allowed: n numbers give n^3
		// or n^4 tuples. Other play types add nothing, but an empty StakeInfo is still appended.
		if(m_GameInfo.getOpen_basic_num() == 3)
		{
			for(int i=0; i<RaffleStakeStru.getAtBetNum(0,0); i++)
			{
				for(int j=0; j<RaffleStakeStru.getAtBetNum(0,0); j++)
				{
					for(int k=0; k<RaffleStakeStru.getAtBetNum(0,0); k++)
					{
						byte[] szBalls = new byte[m_GameInfo.getOpen_basic_num()];
						szBalls[0] = RaffleStakeStru.getAtStakes(0,0,i);
						szBalls[1] = RaffleStakeStru.getAtStakes(0,0,j);
						szBalls[2] = RaffleStakeStru.getAtStakes(0,0,k);
						int iKey = RaffleStakeStru.getAtStakes(0,0,i)*100+RaffleStakeStru.getAtStakes(0,0,j)*10+RaffleStakeStru.getAtStakes(0,0,k);
						
						PlayType pt = PlayType.valueOf(PlayType.class, PlayInfo.getPlay_type());
						if(pt==PlayType.P3)//按照排列號碼依序填入Idx
						{
							li.add(iKey);
						}
						else if(pt==PlayType.S3)
						{
							// Keeps only nondecreasing tuples of the pair class. From numbers 1
							// and 2 that leaves 112 and 122; 111 and 222 are dropped.
							if( !(szBalls[0]<=szBalls[1] && szBalls[0]<=szBalls[2] && szBalls[1]<=szBalls[2]) ) continue;
							if( FindMaxSameBallsNum(szBalls, m_GameInfo.getOpen_basic_num())!=(m_GameInfo.getOpen_basic_num()-1) ) continue;
							int iIndex = TransferMap.get(iKey);
							li.add(iIndex);
						}	
						else if(pt==PlayType.S6)
						{	
							if( !(szBalls[0]<=szBalls[1] && szBalls[0]<=szBalls[2] && szBalls[1]<=szBalls[2]) ) continue;
							if( FindMaxSameBallsNum(szBalls, m_GameInfo.getOpen_basic_num())!=(m_GameInfo.getOpen_basic_num()-2) ) continue;
							int iIndex = TransferMap.get(iKey);
							li.add(iIndex);
						}
					}
				}
			}
		}
		else
		{	
			for(int i=0; i<RaffleStakeStru.getAtBetNum(0,0); i++)
			{
				for(int j=0; j<RaffleStakeStru.getAtBetNum(0,0); j++)
				{
					for(int k=0; k<RaffleStakeStru.getAtBetNum(0,0); k++)
					{
						for(int l=0; l<RaffleStakeStru.getAtBetNum(0,0); l++)
						{
							byte[] szBalls = new byte[m_GameInfo.getOpen_basic_num()];
							szBalls[0] = RaffleStakeStru.getAtStakes(0,0,i);
							szBalls[1] = RaffleStakeStru.getAtStakes(0,0,j);
							szBalls[2] = RaffleStakeStru.getAtStakes(0,0,k);
							szBalls[3] = RaffleStakeStru.getAtStakes(0,0,l);
							int iKey = RaffleStakeStru.getAtStakes(0,0,i)*1000+RaffleStakeStru.getAtStakes(0,0,j)*100+RaffleStakeStru.getAtStakes(0,0,k)*10+RaffleStakeStru.getAtStakes(0,0,l);
							
							// Distinct-value count for the four-ball class tests, computed the
							// same way as in OnInitTransferMap.
							int iBallsDifferCount = 0;
							byte[] szPrizeBalls = new byte[m_GameInfo.getOpen_basic_num()];	
							for(int m=0; m<m_GameInfo.getOpen_basic_num(); m++)
							{
								/* 查找号码中有多少不相同的号码 */
								if(0 == this.FindSameBallCount(szBalls[m], szPrizeBalls, iBallsDifferCount))
								{
									szPrizeBalls[iBallsDifferCount] = szBalls[m];
									iBallsDifferCount++;
								}
							}

							PlayType pt = PlayType.valueOf(PlayType.class, PlayInfo.getPlay_type());
							if(pt==PlayType.P4)//按照排列號碼依序填入Idx
							{
								li.add(iKey);
							}
							else if(pt==PlayType.SA)
							{
								// From numbers 1 and 2, SA keeps 1112 and 1222, SB keeps 1122, and
								// SC and SD keep nothing.
								if( !(szBalls[0]<=szBalls[1] && szBalls[0]<=szBalls[2] && szBalls[0]<=szBalls[3] && szBalls[1]<=szBalls[2] && szBalls[1]<=szBalls[3] && szBalls[2]<=szBalls[3]) ) continue;
								if( iBallsDifferCount!=(m_GameInfo.getOpen_basic_num()-2) ) continue;
								if( FindMaxSameBallsNum(szBalls, m_GameInfo.getOpen_basic_num())!=(m_GameInfo.getOpen_basic_num()-1) ) continue;
								int iIndex = TransferMap.get(iKey);
								li.add(iIndex);
							}
							else if(pt==PlayType.SB)
							{
								if( !(szBalls[0]<=szBalls[1] && szBalls[0]<=szBalls[2] && szBalls[0]<=szBalls[3] && szBalls[1]<=szBalls[2] && szBalls[1]<=szBalls[3] && szBalls[2]<=szBalls[3]) ) continue;
								if( iBallsDifferCount!=(m_GameInfo.getOpen_basic_num()-2) ) continue;
								if( FindMaxSameBallsNum(szBalls, m_GameInfo.getOpen_basic_num())!=(m_GameInfo.getOpen_basic_num()-2) ) continue;
								int iIndex = TransferMap.get(iKey);
								li.add(iIndex);
							}
							else if(pt==PlayType.SC)
							{
								if( !(szBalls[0]<=szBalls[1] && szBalls[0]<=szBalls[2] && szBalls[0]<=szBalls[3] && szBalls[1]<=szBalls[2] && szBalls[1]<=szBalls[3] && szBalls[2]<=szBalls[3]) ) continue;
								if( iBallsDifferCount!=(m_GameInfo.getOpen_basic_num()-1) ) continue;
								if( FindMaxSameBallsNum(szBalls, m_GameInfo.getOpen_basic_num())!=(m_GameInfo.getOpen_basic_num()-2) ) continue;
								int iIndex = TransferMap.get(iKey);
								li.add(iIndex);
							}
							else if(pt==PlayType.SD)
							{
								if( !(szBalls[0]<=szBalls[1] && szBalls[0]<=szBalls[2] && szBalls[0]<=szBalls[3] && szBalls[1]<=szBalls[2] && szBalls[1]<=szBalls[3] && szBalls[2]<=szBalls[3]) ) continue;
								if( iBallsDifferCount!=(m_GameInfo.getOpen_basic_num()) ) continue;
								if( FindMaxSameBallsNum(szBalls, m_GameInfo.getOpen_basic_num())!=(m_GameInfo.getOpen_basic_num()-3) ) continue;
								int iIndex = TransferMap.get(iKey);
								li.add(iIndex);
							}
						}
					}
				}
			}			
		}
		//加入名單
		StakeInfoList.add(StakeInfoItem);
 
    	return 0;
    }	
    
	/**
	 * 按位投注：以各位數的號碼組出所有組合
	 * @param TransferMap 風控轉換Map
	 * @param RaffleStakeStru 開獎注單資料
	 * @param StakeInfoList 風控投注資料
	 * @return 成功返回0
	 */
    private int DetachTicketBetModeBaseTail(Map<Integer, Integer> TransferMap, RaffleStakeTypeS RaffleStakeStru, List<StakeInfo>StakeInfoList)
    {
		// Each stake's segments 0, 1, 2 (and 3) hold the choices for each ball position, and every
		// cross-product combination becomes one tuple; one StakeInfo is appended per stake.
		for(int i=0; i<RaffleStakeStru.getBetStakes(); i++)
		{			
			GamePlayInfo PlayInfo = m_PlayInfoList.get(RaffleStakeStru.getAtPlayId(i));
			
			/* 设置Idx資料 */
			int iPlayId = RaffleStakeStru.getAtPlayId(i);
			StakeInfo StakeInfoItem = new StakeInfo();
			StakeInfoItem.setPlay_id(iPlayId);
			List<Integer> li = new ArrayList<Integer>();
			StakeInfoItem.setIdx(li);
			
			// The three-ball branch reads segments 0 to 2. P3 adds each ordered key, and S3 or S6
			// add the map index of each tuple of its class.
			if(m_GameInfo.getOpen_basic_num() == 3)
			{
				for(int j=0; j<RaffleStakeStru.getAtBetNum(i,0); j++)
				{
					for(int k=0; k<RaffleStakeStru.getAtBetNum(i,1); k++)
					{
						for(int l=0; l<RaffleStakeStru.getAtBetNum(i,2); l++)
						{
							byte[] szBalls = new byte[m_GameInfo.getOpen_basic_num()];
							szBalls[0] = RaffleStakeStru.getAtStakes(i,0,j);
							szBalls[1] = RaffleStakeStru.getAtStakes(i,1,k);
							szBalls[2] = RaffleStakeStru.getAtStakes(i,2,l);
							int iKey = RaffleStakeStru.getAtStakes(i,0,j)*100+RaffleStakeStru.getAtStakes(i,1,k)*10+RaffleStakeStru.getAtStakes(i,2,l);
							
							PlayType pt = PlayType.valueOf(PlayType.class, PlayInfo.getPlay_type());
							if(pt==PlayType.P3)//按照排列號碼依序填入Idx
							{
								li.add(iKey);
							}
							else if(pt==PlayType.S3)
							{
								// The tuple is not sorted here. The map also holds unsorted keys,
								// so 121 and 112 both give 112's index, and repeated combinations
								// add the same index again.
								if( FindMaxSameBallsNum(szBalls, m_GameInfo.getOpen_basic_num())!=(m_GameInfo.getOpen_basic_num()-1) ) continue;
								int iIndex = TransferMap.get(iKey);
								li.add(iIndex);
							}	
							else if(pt==PlayType.S6)
							{	
								if( FindMaxSameBallsNum(szBalls, m_GameInfo.getOpen_basic_num())!=(m_GameInfo.getOpen_basic_num()-2) ) continue;
								int iIndex = TransferMap.get(iKey);
								li.add(iIndex);
							}
						}
					}
				}
			}
			else
			{	
				// In the four-ball branch only P4 adds indices; for other play types the appended
				// StakeInfo stays empty.
				for(int j=0; j<RaffleStakeStru.getAtBetNum(i,0); j++)
				{
					for(int k=0; k<RaffleStakeStru.getAtBetNum(i,1); k++)
					{
						for(int l=0; l<RaffleStakeStru.getAtBetNum(i,2); l++)
						{
							for(int m=0; m<RaffleStakeStru.getAtBetNum(i,3); m++)
							{
								// Digit key in position order, e.g. 1,0,2,3 gives 1023.
								int iIndex = RaffleStakeStru.getAtStakes(i,0,j)*1000+RaffleStakeStru.getAtStakes(i,1,k)*100+RaffleStakeStru.getAtStakes(i,2,l)*10+RaffleStakeStru.getAtStakes(i,3,m);
								
								PlayType pt = PlayType.valueOf(PlayType.class, PlayInfo.getPlay_type());
								if(pt==PlayType.P4)//按照排列號碼依序填入Idx
								{
									li.add(iIndex);
								}
							}
						}
					}
				}			
			}
			//加入名單
			StakeInfoList.add(StakeInfoItem);
		}	
		

    	return 0;
    }	
}
