/*
 * Validates, prices and randomly generates bets for a lottery game with a red and a blue number
 * zone, in two bet modes. Mode 1 is a single bet, where each stake is a red line followed by a
 * blue line. Mode 2 is a compound bet of seven position lines, and it covers every combination of
 * their numbers. verifyBetInfo checks line counts through checkStakes and each line's numbers
 * through the two verifyBetNumber helpers, and it reports any failure by writing a code and
 * message into the caller's GameResultCode. calculateMoneyStake turns parsed lines into a stake
 * count for calculateBMoney and verifyBetMoney, while createBetNumber sends generation to
 * createSingle or createMultiple, which fill a OneScheme.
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
import com.dravafen.gameDefine.GameStakes;
import com.dravafen.gameDefine.PlayType;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Random;

import org.apache.log4j.Logger;

public class GamePC extends GameImpl{


	private static final Logger logger = Logger.getLogger(GamePC.class);

	/**
	 * 验证各种投注方式注数是否在规定范围内
	 * @param betMode
	 * @param stakes
	 * @return
	 */
	private boolean checkStakes(int betMode,int stakes ){
		
		// A zero or negative line count fails before the mode is looked at.
		if(stakes<=0) return false;
		// Mode 1 takes a red and a blue line a stake, 1 to 5 stakes. Mode 2 needs exactly 7 lines,
		// and any other mode fails.
		if(betMode==1){
			// Example: 6 lines pass as 3 stakes if stakes_Single is at least 3, and 5 lines fail
			// as odd.
			if(stakes%2!=0||stakes/2>GameStakes.stakes_Single) return false;
		}else if(betMode ==2){
			if(stakes != 7) return false;
		}else{
			return false;
		}
		return true;
	}

	
	/**
	 * 各种投注方式投注注数
	 * @param playID
	 * @param betMode
	 * @param splitLine
	 * @param betnoNum
	 * @param bluenoNum
	 * @return 真实投注注数
	 */
	@Override
	public int calculateMoneyStake(PlayType playID, int betMode,
			List<int[]> splitLine, int betnoNum, int bluenoNum) {
		// An unknown mode leaves -1, which every caller here treats as an error.
		int stakes=-1;
		switch (betMode) {
		case 1:
			// Two lines make one stake, so 6 lines give 3 stakes.
			stakes = splitLine.size()/2;
			break;
		case 2:
			stakes=1;
			// Each position line multiplies the count by its size, so line lengths 1,2,1,1,1,1,3
			// give 6 stakes, and an empty list gives 1.
			for(int[] is:splitLine){
				stakes*= is.length;	
			}
			break;
		}
		return stakes;
	}
	
	/**
	 * Returns 0 and logs when the stake count is not positive; otherwise 3 stakes at multiple 2
	 * and price 2.0 give 12.0.
	 */
	public double calculateBMoney(int betMode, int multiple,List<int[]> splitLine,float stakesPrice,int betnoNum,int bluenoNum){
		double money=0;
		int stakes = calculateMoneyStake(null,betMode, splitLine,betnoNum,bluenoNum);
		if(stakes<=0) {
			logger.error("money stake is error");
			return 0;
		}
		money = stakes*multiple*stakesPrice;//标准投注，外部传入
		return money;
	}
	
	
	@Override
	public boolean verifyBetMoney(PlayType playid,int betMode, int multiple, double betMoney,
			List<int[]> betLines,float stakesPrice,int betnoNum,int bluenoNum,int stake) {
		
		// The stake count is recomputed from the lines and must equal the client's stake. The
		// money is then recomputed as stakes times multiple times price, and it must be non-zero,
		// so a zero multiple or price fails, and it must equal betMoney.
		int stakes =  calculateMoneyStake(playid,betMode, betLines,betnoNum,bluenoNum);
		if(stakes<=0) {
			logger.error("money stake is error");
			return false;
		}	
		//注数验证
		if(stakes!=stake) {
			logger.error("check stake is error,server stake:"+stakes+"\tclient stake:"+stake);
			return false;
		}
		//金额验证
		double usermoney = stakes*multiple*stakesPrice;//标准投注，外部传入
		//倍数验证
		if(usermoney==0) return false;
		//金额验证
		if(usermoney!=betMoney){
			logger.error("check money error, server money:"+usermoney+" client bet money:"+betMoney);
			return false;
		}
		return true;
	}
	
	
	/**
	 * 验证投注号码是否合法
	 * 号码不能为空，不能超过最大值，不能低于最小值，不允许重复时不能有重复数
	 * 排序，可选
	 * @param no 投注号码，每个号码两位
	 * @param minNo
	 * @param maxNo
	 * @param noOrder 0 要求号码升序
	 * @param norepeat
	 * @param gr
	 * @return
	 */
	private List<String> verifyBetNumber(String no,int minNo,int maxNo,int noOrder,int norepeat,GameResultCode gr){
		// Reads the string as two-character numbers, so an empty string yields an empty list
		// without touching gr, which callers still treat as failure.
		List<String> betnumber=new ArrayList<String>();
		for(int j=0;j<no.length();){
			// The two increments take characters j and j+1 and move j forward by two; an
			// odd-length string makes the last substring run past the end and throw, and
			// non-digits make parseInt throw.
			String b= no.substring(j++,++j);
			if(b==null || b.isEmpty()){
				gr.setGcode(GameCheckCode.GameCheck_BetNo_Null.code);
				gr.setGdescription(GameCheckCode.GameCheck_BetNo_Null.msg);
				return Collections.emptyList();
			}
			
			// Duplicates are rejected only under REPEAT_NO, and they report the GameCheck_Size
			// code.
			if(norepeat==GameRepeat.REPEAT_NO){
				//不允许重复
				if(betnumber.contains(b)){
					gr.setGcode(GameCheckCode.GameCheck_Size.code);
					gr.setGdescription(GameCheckCode.GameCheck_Size.msg);
					return Collections.emptyList();
				}
			}
			betnumber.add(b);
			int c = Integer.parseInt(b);
			if(c<minNo || c>maxNo){
				gr.setGcode(GameCheckCode.GameCheck_BetNo_MinMax.code);
				gr.setGdescription(GameCheckCode.GameCheck_BetNo_MinMax.msg);
				return Collections.emptyList();
			}
		}	
		// Sorting the zero-padded strings gives numeric order, and the list text "[01, 03, 07]" is
		// stripped to "010307". An input of "030107" then differs and fails as out of order.
		if(noOrder==0){
			if(betnumber.size()>1){
				Collections.sort(betnumber);
				String a=betnumber.toString().replaceAll("[\\[\\]\\s,]", "");
				if(!a.equals(no)){
					gr.setGcode(GameCheckCode.GameCheck_BetNo_Order.code);
					gr.setGdescription(GameCheckCode.GameCheck_BetNo_Order.msg);
					return Collections.emptyList();
				}
			}
		}
		return betnumber;
	}
	
	/**
	 * Works like verifyBetNumber, but it always rejects duplicates and always requires ascending
	 * order, whatever noOrder and norepeat hold.
	 */
	private List<String> verifyBetNumberFu(String no,int minNo,int maxNo,int noOrder,int norepeat,GameResultCode gr){
		List<String> betnumber=new ArrayList<String>();
		for(int j=0;j<no.length();){
			String b= no.substring(j++,++j);
			if(b==null || b.isEmpty()){
				gr.setGcode(GameCheckCode.GameCheck_BetNo_Null.code);
				gr.setGdescription(GameCheckCode.GameCheck_BetNo_Null.msg);
				return Collections.emptyList();
			}
			
			//不允许重复
			if(betnumber.contains(b)){
				gr.setGcode(GameCheckCode.GameCheck_Size.code);
				gr.setGdescription(GameCheckCode.GameCheck_Size.msg);
				return Collections.emptyList();
			}
			betnumber.add(b);
			int c = Integer.parseInt(b);
			if(c<minNo || c>maxNo){
				gr.setGcode(GameCheckCode.GameCheck_BetNo_MinMax.code);
				gr.setGdescription(GameCheckCode.GameCheck_BetNo_MinMax.msg);
				return Collections.emptyList();
			}
		}	
			
		if(betnumber.size()>1){
			Collections.sort(betnumber);
			String a=betnumber.toString().replaceAll("[\\[\\]\\s,]", "");
			if(!a.equals(no)){
				gr.setGcode(GameCheckCode.GameCheck_BetNo_Order.code);
				gr.setGdescription(GameCheckCode.GameCheck_BetNo_Order.msg);
				return Collections.emptyList();
			}
		}
		return betnumber;
	}
	
	
	
	/**
	 * 所有投注方式投注内容检测，
	 * 包括投注组数、投注格式、注数、投注数字是否合法
	 */
	@Override
	public boolean verifyBetInfo(int betMode, GamePlay_Info play,List<String> betLines,List<Integer> betLineSplits,GameResultCode gr) {
		// betLineSplits holds the count of numbers in each line, so the two lists must pair up one
		// to one.
		int groupsize = betLines.size();
		int numbersize = betLineSplits.size();
		if(groupsize != numbersize) {
			//内部错误
			gr.setGcode(GameCheckCode.GameCheck_Error.code);
			gr.setGdescription(GameCheckCode.GameCheck_Error.msg);
			return false;
		}
		//computer double bet stake
		boolean bstakes = checkStakes(betMode,groupsize);
		if(!bstakes) {
			gr.setGcode(GameCheckCode.GameCheck_Stake.code);
			gr.setGdescription(GameCheckCode.GameCheck_Stake.msg);
			return false;
		}
		
		

		// In mode 1, even-indexed lines are red and odd-indexed lines are blue, and each must hold
		// exactly the play's red or blue count.
		if(betMode==1){	
			for(int i=0;i<numbersize;i++){
				int nonum = betLineSplits.get(i);
				if(i%2==0){
					if(nonum!=play.getBetNoNum()){
						gr.setGcode(GameCheckCode.GameCheck_BetNoNum.code);
						gr.setGdescription(GameCheckCode.GameCheck_BetNoNum.msg);
						return false;
					}
					List<String> betnumber = verifyBetNumber(betLines.get(i),play.getBetMinNo(),play.getBetMaxNo(),play.getNoOrder(),play.getNoRepeat(),gr);
					if(betnumber==null || betnumber.isEmpty()) return false;						
				}else{
					if(nonum!=play.getBlueNoNum()){
						gr.setGcode(GameCheckCode.GameCheck_BetNoNum.code);
						gr.setGdescription(GameCheckCode.GameCheck_BetNoNum.msg);
						return false;
					}
					List<String> betnumber = verifyBetNumber(betLines.get(i),play.getBlueMinNo(),play.getBlueMaxNo(),play.getNoOrder(),play.getNoRepeat(),gr);
					if(betnumber==null || betnumber.isEmpty()) return false;
				}
			}
		}else if(betMode==2){
			// In mode 2, the first getBetNoNum lines are red positions and the rest are blue, and
			// the counts from each zone are summed.
			int rednum=0,bluenum=0;
			for(int i=0;i<numbersize;i++){
				if(i<play.getBetNoNum()){
					rednum+=betLineSplits.get(i);
					List<String> betnumber = verifyBetNumberFu(betLines.get(i),play.getBetMinNo(),play.getBetMaxNo(),play.getNoOrder(),play.getNoRepeat(),gr);
					if(betnumber==null || betnumber.isEmpty()) return false;
				}else{
					bluenum+=betLineSplits.get(i);
					List<String> betnumber = verifyBetNumberFu(betLines.get(i),play.getBlueMinNo(),play.getBlueMaxNo(),play.getNoOrder(),play.getNoRepeat(),gr);
					if(betnumber==null || betnumber.isEmpty()) return false;
				}
			}
			// A compound must exceed a single stake in at least one zone. With 6 red and 1 blue,
			// red totals of 6 and a blue total of 1 fail, while a blue total of 2 passes.
			if(rednum<=play.getBetNoNum() && bluenum <= play.getBlueNoNum()){
				gr.setGcode(GameCheckCode.GameCheck_BetNoNum.code);
				gr.setGdescription(GameCheckCode.GameCheck_BetNoNum.msg);
				return false;
			}
		}
		return true;
	}
	
	
	/**
	 * 单式随机投注
	 * @param betmode
	 * @param playinfo
	 * @param tbetreq
	 * @param maxmoney
	 * @return
	 */
	private int createSingle(int betmode, GamePlay_Info playinfo,OneScheme tbetreq,float maxmoney){
		// Only mode 1 is accepted, and it returns -1 for any other mode.
		if(betmode!=1){
			logger.error("\u6295\u6ce8\u65b9\u5f0f\u9519\u8bef\uff01");
			return -1;
		}
		
		StringBuilder sb= new StringBuilder();
		// nextInt(5) gives 0 to 4, so there are 1 to 5 stakes.
		int stake_num = 1 + new Random().nextInt(5); //随机1到5注
		RandNum r= new RandNum();
		CreateGameNo gg=new CreateGameNo();
		for(int i=0;i<stake_num;i++){
			//红球
			int[] baseNum = r.getRandInt(playinfo.getBetMinNo(), playinfo.getBetMaxNo(), playinfo.getBetNoNum());
			sb.append(gg.int2RedString(playinfo.getPlayId(), playinfo.getBetNoNum(), 0, baseNum,true,true, playinfo.getNoOrder()));
			//蓝球
			int[] specialNum = r.getRandInt(playinfo.getBlueMinNo(),playinfo.getBlueMaxNo(), playinfo.getBlueNoNum());
			sb.append(gg.int2BlueString(playinfo.getBlueNoNum(), 0, specialNum,true,true, playinfo.getNoOrder()));
		}
		tbetreq.setBetLine(sb.toString());
		// With 3 stakes, 6 red and 1 blue, this gives 21 numbers and 6 sections, two sections per
		// stake as checkStakes requires.
		tbetreq.setBetNo(stake_num*(playinfo.getBetNoNum()+playinfo.getBlueNoNum()));		//投注号码数
		tbetreq.setBetSection(stake_num*2);		//投注区间数
		float money = stake_num*playinfo.getStakesPrice();
		tbetreq.setBetmoney(money);	
		tbetreq.setBetStake(stake_num); 
		//投注倍数
		int maxmulti=gg.getMaxMulti(money, playinfo.getMaxMultiple(), maxmoney);
		tbetreq.setBetMulti(maxmulti);	
		return 0;
	}
	
	
	/**
	 * 复式随机投注
	 * 每个红球位随机1到5个号码，红球总数等于红球位数时蓝球随机2到4个，否则1到3个
	 * 
	 * @param bet_mode
	 * @param tgameplayinfo
	 * @param tbetreq
	 * @param maxmoney
	 * @return  0 成功 -1 投注方式错误   -2 投注金额超过20000
	 */
	private int createMultiple(int bet_mode, GamePlay_Info tgameplayinfo,OneScheme tbetreq,float maxmoney){

		if(bet_mode!=2){
			logger.error("\u6295\u6ce8\u65b9\u5f0f\u9519\u8bef\uff01");
			return -1;
		}
		
		RandNum r= new RandNum(); 
		CreateGameNo gg=new CreateGameNo();

		StringBuilder sb= new StringBuilder();
		   

		int baseNum=0,totalNum=0,stakesum=1;	
		
		// The line text starts with the play id padded to two digits.
		sb.append(String.format("%02d", tgameplayinfo.getPlayId()));
		// Each red position gets 1 to 5 random numbers. totalNum sums them for the number count,
		// and stakesum multiplies them for the combinations.
		for (int i = 0; i < tgameplayinfo.getBetNoNum(); i++) {
            baseNum = 1 + new Random().nextInt(5);
            int[]  baseNo = r.getRandInt(tgameplayinfo.getBetMinNo(), tgameplayinfo.getBetMaxNo(), baseNum);
            sb.append(gg.int2String(baseNum, 0, baseNo, true, true, 0, 1));
            totalNum += baseNum;
            stakesum *= baseNum;
        }
		// If every red position got exactly one number, the blue zone gets 2 to 4 numbers, so the
		// bet still exceeds a single stake and passes verifyBetInfo's rule. Otherwise it gets 1 to
		// 3.
		if(totalNum==tgameplayinfo.getBetNoNum()){
			baseNum = 2 + new Random().nextInt(3); 
		}else{
			baseNum = 1 + new Random().nextInt(3); 
		}
		int[]  baseNo = r.getRandInt(tgameplayinfo.getBlueMinNo(), tgameplayinfo.getBlueMaxNo(), baseNum);
		sb.append(gg.int2String(baseNum, 0, baseNo, true, true, 0, 0));
		stakesum *= baseNum;
		
		float money = stakesum*tgameplayinfo.getStakesPrice();
		//投注倍数
		int maxmulti=gg.getMaxMulti(money, tgameplayinfo.getMaxMultiple(), maxmoney);
		
		
		tbetreq.setBetLine(sb.toString());  // 投注号码
		tbetreq.setBetNo(totalNum+baseNum); //投注号码数
		// Seven sections match the mode-2 line count that checkStakes demands.
		tbetreq.setBetSection(7); //投注区间数
		tbetreq.setBetStake(stakesum);
		tbetreq.setBetmoney(money);  //投注金额
		tbetreq.setBetMulti(maxmulti);	        //投注倍数

		// Every field is already set, so a -2 result still leaves a filled scheme. Example: red
		// sizes 1,2,1,1,1,3 give 6 combinations, and 2 blue numbers make 12 stakes.
		if(money>GameBetMode.betMaxMoney){
			return -2;
		}
		
		return 0;
	}
	
	
	@Override
	public int createBetNumberMP(int betmode, List<GamePlay_Info> playinfo,OneScheme tbetreq,float maxmoney){
		
		// Only a single play is supported; an empty or longer list returns -1.
		if(playinfo.size()==1){
			return createBetNumber(betmode, playinfo.get(0), tbetreq, maxmoney);
		}
		
		return -1;
	}
		
	
	
	
	/**
	 * 根据随机创建投注号码
	 * betmode 投注方式
	 * playinfo 玩法信息
	 * maxmoney 最大投注金额
	 * tbetreq 输出投注信息结构体
	 * @return -1投注方式错误 , -2 投注金额超过20000
	 */
	@Override
	public int createBetNumber(int betmode,  GamePlay_Info playinfo,OneScheme tbetreq,float maxmoney){
		
		int re=0;
		switch(betmode){
		case 1:
			// createSingle's result is not kept, so mode 1 always ends with 0 here, while mode 2
			// passes -1 or -2 through.
			createSingle(betmode, playinfo, tbetreq, maxmoney);
			break;
		case 2:
			re=createMultiple(betmode, playinfo, tbetreq, maxmoney);
			break;
		default:
			logger.error("\u6295\u6ce8\u65b9\u5f0f\u9519\u8bef");
			return -1;
		}
		
		if(re!=0){
			return re;
		}
					
		return 0;
	}

	@Override
	public double calculateMoney(PlayType playid, int betMode, int multiple,
			List<int[]> betLines, float stakesPrice,int betnoNum,int bluenoNum) {
		// The play type is dropped, so pricing depends only on the mode, the lines, the multiple
		// and the price.
		return calculateBMoney(betMode,multiple,betLines,stakesPrice,betnoNum,bluenoNum);
	}
}
