/*
 * Checks, prices and randomly builds single-mode tickets for the PlayType values DT, DC, DA, D2,
 * D3, DS, DE and DF; only betMode 1 is accepted. verifyBetInfo runs checkStakes, then
 * checkBallNum, then per-number range, repeat, pair and order checks, writing the first failure
 * into the GameResultCode. calculateMoneyStake, verifyBetMoney and calculateMoney share one stake
 * rule: DT and DC count as one stake whatever their line count, every other type counts one stake
 * per line. createBetNumber and createBetNumberMP fill an OneScheme either from the fixed DT/DC
 * lines below or through CreateGameNo.
 */
package com.dravafen.game;

import com.dravafen.game.arithmetic.RandNum;
import com.dravafen.game.comm.CreateGameNo;
import com.dravafen.game.struct.GamePlay_Info;
import com.dravafen.game.struct.GameResultCode;
import com.dravafen.game.struct.OneScheme;
import com.dravafen.gameDefine.GameBetMode;
import com.dravafen.gameDefine.GameCheckCode;
import com.dravafen.gameDefine.GameRepeat;
import com.dravafen.gameDefine.PlayType;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Random;

import org.apache.log4j.Logger;

public class GameD extends GameImpl {

	private static final Logger logger = Logger.getLogger(GameD.class);
	
	/**
	 * DT and DC tickets are fixed: SECTION_* is the line count and NO_* the number count (3
	 * numbers per line, so 6 × 3 = 18 and 4 × 3 = 12). Each BETLINE_* string is its BETLINES_*
	 * entries, each preceded by "03", giving 6 × 8 = 48 and 4 × 8 = 32 characters.
	 */
	private static final int SECTION_3THTX = 6;
	private static final int NO_3THTX = 18;
	private static final int SECTION_3LHTX = 4;
	private static final int NO_3LHTX = 12;
	private static final String BETLINE_3THTX = "030101010302020203030303030404040305050503060606";
	private static final List<String> BETLINES_3THTX = new ArrayList<String>(Arrays.asList("010101","020202","030303","040404","050505","060606"));
	private static final String BETLINE_3LHTX = "03010203030203040303040503040506";
	private static final List<String> BETLINES_3LHTX = new ArrayList<String>(Arrays.asList("010203","020304","030405","040506"));
		
	/**
	 * Only betMode 1 can pass; DT must carry exactly 6 lines, DC exactly 4, any other type exactly
	 * 1, and zero or fewer always fails.
	 */
	private boolean checkStakes(int betMode, int stakes, PlayType playId) {
		if(stakes <= 0) {
			return false;
		}
		if(betMode == 1) {
			if(playId == PlayType.DT){
				if(stakes != SECTION_3THTX) {
					return false;
				}
			}else if(playId == PlayType.DC){
				if(stakes != SECTION_3LHTX) {
					return false;
				}
			}else{
				if(stakes!=1){
					return false;
				}
			}
			return true;
		}
		return false;
	}

	public GameD() {
		
	}
	
	/**
	 * Every section must hold exactly play.getBetNoNum() numbers; an empty split list passes, and
	 * any betMode other than 1 fails.
	 */
	private boolean checkBallNum(int betMode, GamePlay_Info play, List<Integer> betSplit) {
		int number = 0;
		//单式
		if (betMode == 1) {
			int size = betSplit.size();
			for(int i=0;i < size;i++){
				number = betSplit.get(i);
                if (number != play.getBetNoNum()) {
					return false;
				}
			}
			return true;
		}
		return false;
	}
	
	@Override
	public boolean verifyBetInfo(int betMode, GamePlay_Info play, List<String> betLines, List<Integer> betLineSplits, GameResultCode gr) {
		// Enum.valueOf needs the exact constant name and throws IllegalArgumentException for an
		// unknown one; unlike createBetNumber, the name is not trimmed here.
		PlayType pt = Enum.valueOf(PlayType.class, play.getPlayType());
		int size = betLines.size();
		//验证注数
		boolean stakes = checkStakes(betMode, size, pt);
		if(!stakes) {
	    	gr.setGcode(GameCheckCode.GameCheck_Stake.code);
	    	gr.setGdescription(GameCheckCode.GameCheck_Stake.msg);
			return false;
		}

		//验证各部分的号码数量
		boolean ball = checkBallNum(betMode,play,betLineSplits);
		if(!ball) {
	    	gr.setGcode(GameCheckCode.GameCheck_BetNoNum.code);
	    	gr.setGdescription(GameCheckCode.GameCheck_BetNoNum.msg);
			return false;
		}
		
		//通选玩法只能投固定号码
		if((pt == PlayType.DT && !BETLINES_3THTX.equals(betLines)) || (pt == PlayType.DC && !BETLINES_3LHTX.equals(betLines))) {
	    	gr.setGcode(GameCheckCode.GameCheck_BetNo_MinMax.code);
	    	gr.setGdescription(GameCheckCode.GameCheck_BetNo_MinMax.msg);
			return false;
		}
		
		for(int i=0;i < size;i++){	//循环注数
			String line = betLines.get(i);
			List<String> betLine = new ArrayList<String>();
			// Each number is two digits with no separator; an odd-length line makes substring
			// throw, and non-digits make parseInt throw.
			for(int j=0;j<line.length(); j+=2){  //循环每一个号码(不包括分隔符)
				String betNum = line.substring(j, j+2);
				int num = Integer.parseInt(betNum);
				//号码范围验证
				if(num < play.getBetMinNo() || num > play.getBetMaxNo()) {
		        	gr.setGcode(GameCheckCode.GameCheck_BetNo_MinMax.code);
		        	gr.setGdescription(GameCheckCode.GameCheck_BetNo_MinMax.msg);
					return false;
				}
				//重复
				if(play.getNoRepeat() == GameRepeat.REPEAT_NO) {
					if (betLine.contains(betNum)) {
		            	gr.setGcode(GameCheckCode.GameCheck_Size.code);
		            	gr.setGdescription(GameCheckCode.GameCheck_Size.msg);
						return false;
					}
				}
				betLine.add(betNum);
			}
			
			//判断重复号是否正确
			if(pt == PlayType.DA || pt == PlayType.D2) {
				int k = 0;
				int betLineSize = betLine.size();
				for(int l = 0; l < betLineSize; l++) {
					if((l + 1) < betLineSize) {
						if(betLine.get(l).equals(betLine.get(l + 1))) {
							k++;
						}
					}
				}
				if(k != 1) {
		        	gr.setGcode(GameCheckCode.GameCheck_BetNo_MinMax.code);
		        	gr.setGdescription(GameCheckCode.GameCheck_BetNo_MinMax.msg);
					return false;
				}
			}
			
			//号码需按升序排列
			if(play.getNoOrder() == 0){
				// Zero-padded two-digit strings sort the same way as their numbers; the sorted
				// list is printed and stripped of brackets, commas and spaces, so "0301" becomes
				// "0103" and fails the comparison.
				Collections.sort(betLine);
				String joined = betLine.toString().replaceAll("[\\[\\]\\s,]","");
				if(!joined.equals(line)){
	            	gr.setGcode(GameCheckCode.GameCheck_BetNo_Order.code);
	            	gr.setGdescription(GameCheckCode.GameCheck_BetNo_Order.msg);
					return false;
				}
			}
		}
		return true;
	}

	/**
	 * 计算注数
	 * 
	 * @param playID
	 *            玩法
	 * @param betMode
	 *            投注方式
	 * @param splitLine
	 *            拆行后的投注号码
	 * @param betnoNum
	 *            每行投注号码的最大值 = 最小值
	 * @param bluenoNum
	 *            蓝色投注号码的最大值 = 最小值
	 * @return 注数，投注方式不支持时返回-1
	 */
	@Override
	public int calculateMoneyStake(PlayType playID, int betMode, List<int[]> splitLine, int betnoNum, int bluenoNum) {
		// Any betMode other than 1 falls through and returns -1.
		int stakes = -1;
		int size = splitLine.size();

		switch (betMode) {
		case 1:
			if(playID == PlayType.DT){
				stakes = 1;	
			}else if(playID == PlayType.DC){
				stakes = 1;
			}else{
				stakes = size;
			}
			break;
		}
		return stakes;
	}

	@Override
	public boolean verifyBetMoney(PlayType playid, int betMode, int multiple, double betMoney, List<int[]> betLines, float stakesPrice, int betnoNum, int bluenoNum, int stake) {
		double money = 0;
		int stakes = 0;
		int size = betLines.size();
		
		if(playid == PlayType.DT){
			stakes = 1;	
		}else if(playid == PlayType.DC){
			stakes = 1;
		}else{
			stakes = size;
		}
		if (stakes != stake) {
			logger.error("check stake is error,server stake:" + stakes + "\tclient stake:" + stake);
			return false;
		}
		money = stakes * multiple * stakesPrice;
		// A zero multiple or price yields zero money, which is rejected before the comparison.
		if (money == 0) return false;
		if (money != betMoney) {
			logger.error("check money error , money:"+money+"\tbut get money:"+betMoney);
			return false;
		}

		return true;
	}

	@Override
	public int createBetNumberMP(int betmode, List<GamePlay_Info> playinfo, OneScheme tbetreq, float maxmoney) {
		StringBuilder sb = new StringBuilder();
		// nextInt(5) yields 0–4, so 1 to 5 stakes; the loop therefore runs at least once and
		// play_info is non-null when getMaxMulti is reached. An empty playinfo list makes
		// nextInt(0) throw.
		int stake_num = 1 + new Random().nextInt(5);
		CreateGameNo cgn = new CreateGameNo();

		GamePlay_Info play_info = null;

		int size = playinfo.size();
		// Each stake picks a random play and adds its section, number and money counts onto
		// whatever tbetreq already holds, so the caller sets the starting values.
		for (int j = 0; j < stake_num; j++) {
			int play_index = new Random().nextInt(size);
			play_info = playinfo.get(play_index);
			PlayType pt = Enum.valueOf(PlayType.class, play_info.getPlayType());
			int play_id = play_info.getPlayId();
			// Every line starts with the play id as two digits, e.g. 7 becomes "07".
			String prebl=String.format("%02d", play_id);
			String aftbl="##";
			
			if(pt == PlayType.DT){
				String betline=prebl+BETLINE_3THTX+aftbl;
				sb.append(betline);
				tbetreq.setBetSection(tbetreq.getBetSection()+SECTION_3THTX);
				tbetreq.setBetNo(tbetreq.getBetNo()+NO_3THTX);
				tbetreq.setBetmoney(tbetreq.getBetmoney()+play_info.getStakesPrice());
			}else if(pt == PlayType.DC){
				String betline=prebl+BETLINE_3LHTX+aftbl;
				sb.append(betline);
				tbetreq.setBetSection(tbetreq.getBetSection()+SECTION_3LHTX);
				tbetreq.setBetNo(tbetreq.getBetNo()+NO_3LHTX);
				tbetreq.setBetmoney(tbetreq.getBetmoney()+play_info.getStakesPrice());
			}else if(pt == PlayType.DA || pt == PlayType.D3) {
				int[] result = new RandNum().getRandIntTH(play_info.getBetMinNo(), play_info.getBetMaxNo(), play_info.getBetNoNum());
				String betline=prebl+cgn.int2String(play_info.getBetNoNum(), 0, result, true,true, play_info.getNoOrder(),0);
				sb.append(betline);
				tbetreq.setBetSection(tbetreq.getBetSection() + 1);
				tbetreq.setBetNo(tbetreq.getBetNo() + play_info.getBetNoNum());
				tbetreq.setBetmoney(tbetreq.getBetmoney() + play_info.getStakesPrice());				
			}else if(pt == PlayType.D2) {
				// Draws one number fewer than needed and puts the first draw in front of the copy,
				// so result1 {4,6} becomes {4,4,6}.
				int[] result1 = new RandNum().getRandInt(play_info.getBetMinNo(), play_info.getBetMaxNo(), play_info.getBetNoNum() - 1);
				int[] result = new int[play_info.getBetNoNum()];
				result[0] = result1[0];
				System.arraycopy(result1, 0, result, 1, result1.length);
				String betline=prebl+cgn.int2String(play_info.getBetNoNum(), 0, result, true,true, play_info.getNoOrder(),0);
				sb.append(betline);
				tbetreq.setBetSection(tbetreq.getBetSection() + 1);
				tbetreq.setBetNo(tbetreq.getBetNo() + play_info.getBetNoNum());
				tbetreq.setBetmoney(tbetreq.getBetmoney() + play_info.getStakesPrice());				
			}else if(pt == PlayType.DS || pt == PlayType.DE || pt == PlayType.DF){
				int[] result = new RandNum().getRandInt(play_info.getBetMinNo(), play_info.getBetMaxNo(), play_info.getBetNoNum());
				String betline=prebl+cgn.int2String(play_info.getBetNoNum(), 0, result, true,true, play_info.getNoOrder(),0);
				sb.append(betline);
				tbetreq.setBetSection(tbetreq.getBetSection() + 1);
				tbetreq.setBetNo(tbetreq.getBetNo() + play_info.getBetNoNum());
				tbetreq.setBetmoney(tbetreq.getBetmoney() + play_info.getStakesPrice());				
			}
		}
		
		// The multiple cap uses the maximum multiple of the last play picked in the loop.
		int maxmulti = cgn.getMaxMulti(tbetreq.getBetmoney(), play_info.getMaxMultiple(), maxmoney);

		tbetreq.setBetLine(sb.toString());
		tbetreq.setBetStake(stake_num);
		tbetreq.setBetMulti(maxmulti);
		return 0;
	}

	@Override
	public int createBetNumber(int betmode, GamePlay_Info playinfo, OneScheme tbetreq, float maxmoney) {
		int re = 0;
		
		if (betmode != 1) {
			logger.error("投注方式错误！");
			return -1;
		}

		// The play type name is trimmed before lookup, so surrounding spaces are tolerated here.
		PlayType pt = Enum.valueOf(PlayType.class, playinfo.getPlayType().trim());
		CreateGameNo gc = new CreateGameNo();
		
		int playId = playinfo.getPlayId();
		if(pt == PlayType.DT){
			tbetreq.setBetLine(String.format("%02d", playId)+BETLINE_3THTX+"##");
			int stake_num = SECTION_3THTX;
			int onlynum = stake_num * playinfo.getBetNoNum();	
			tbetreq.setBetStake(1);
			tbetreq.setBetNo(onlynum);
			tbetreq.setBetSection(stake_num);
			float money = playinfo.getStakesPrice();
			// The -2 return comes after the line, stake, number and section fields of tbetreq are
			// already written.
			if(money > GameBetMode.betMaxMoney) return -2;
			tbetreq.setBetmoney(money);
			int maxmulti = gc.getMaxMulti(money,playinfo.getMaxMultiple(),maxmoney);
			tbetreq.setBetMulti(maxmulti);
			return 0;
		} else if (pt == PlayType.DC) {
			tbetreq.setBetLine(String.format("%02d", playId)+BETLINE_3LHTX+"##");
			int stake_num = SECTION_3LHTX;
			int onlynum = stake_num * playinfo.getBetNoNum();	
			tbetreq.setBetStake(1);
			tbetreq.setBetNo(onlynum);
			tbetreq.setBetSection(stake_num);
			float money = playinfo.getStakesPrice();
			if(money > GameBetMode.betMaxMoney) return -2;
			tbetreq.setBetmoney(money);
			int maxmulti = gc.getMaxMulti(money,playinfo.getMaxMultiple(),maxmoney);
			tbetreq.setBetMulti(maxmulti);
			return 0;
		} else if(pt == PlayType.DS || pt == PlayType.DE || pt == PlayType.DF) {
			// The remaining types delegate to CreateGameNo and pass through its nonzero error
			// code; an unlisted type returns -1.
			re = gc.createSingle(betmode, playinfo, tbetreq, maxmoney);
			if (re != 0)
				return re;
			return 0;
		} else if(pt == PlayType.DA || pt == PlayType.D3) {
			re = gc.createSingleTH(betmode, playinfo, tbetreq, maxmoney);
			if (re != 0)
				return re;
			return 0;
		} else if(pt == PlayType.D2) {
			re = gc.createSingle2TH(betmode, playinfo, tbetreq, maxmoney);
			if (re != 0)
				return re;
			return 0;
		}

		return -1;
	}
		
	@Override
	public double calculateMoney(PlayType playid, int betMode, int multiple, List<int[]> betLines, float stakesPrice, int betnoNum, int bluenoNum) {
		double money = 0;
		int stakes = 0;
		int size = betLines.size();
		
		if(playid == PlayType.DT){
			stakes = 1;	
		}else if(playid == PlayType.DC){
			stakes = 1;
		}else{
			stakes = size;
		}

		money = stakes * multiple * stakesPrice;
		return money;
	}
}
