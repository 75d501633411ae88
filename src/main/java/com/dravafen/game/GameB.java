/*
 * Validates, prices and randomly generates bets made of red and blue number sections, each number
 * written as two characters. verifyBetInfo first checks the section count for the bet mode (1
 * single, 2 multiple, 3 base/tail), then the size of each section, then delegates range, duplicate
 * and order checks to verifyTicketBetNumber and verifyBetNumber, writing a failure code into the
 * caller's GameResultCode. calculateMoneyStake turns parsed int sections into a stake count that
 * calculateBMoney, calculateMoney and verifyBetMoney multiply by multiple and price.
 * createBetNumber dispatches to one generator per mode, which fills a OneScheme within a money
 * budget. The only shared state is the static logger.
 */
package com.dravafen.game;

import com.dravafen.game.arithmetic.PCFormula;
import com.dravafen.game.arithmetic.RandNum;
import com.dravafen.game.comm.CreateGameNo;
import com.dravafen.game.struct.GamePlay_Info;
import com.dravafen.game.struct.GameResultCode;
import com.dravafen.game.struct.OneScheme;
import com.dravafen.gameDefine.GameBetMode;
import com.dravafen.gameDefine.GameCheckCode;
import com.dravafen.gameDefine.GameOrder;
import com.dravafen.gameDefine.GameStakes;
import com.dravafen.gameDefine.PlayType;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Random;

import org.apache.log4j.Logger;

public class GameB extends GameImpl {
	private static final Logger logger = Logger.getLogger(GameB.class);
	
	/**
	 * verifier le nombre d'enjeux
	 * @param betMode
	 * @param stakes
	 * @return
	 */
	private boolean checkStakes(int betMode,int stakes){
		// Here stakes is the number of bet line sections, not a stake count. Single mode takes a
		// red and a blue section a stake, 1 to 5 stakes; multiple mode one red and one blue
		// section; base/tail three sections. Other modes fail.
		if(stakes <= 0) return false;
		if(betMode==1){		//单式
			// Sections come in red/blue pairs, so 6 sections mean 3 stakes, while 5 sections fail
			// on the odd count.
			if(stakes%2!=0||stakes/2>GameStakes.stakes_Single){
				return false;
			}
		}else if(betMode==2){	//复式
			if(stakes!=2){
				return false;
			}
		}else if(betMode==3){	//胆托
			if(stakes!=3){
				return false;
			}
		}else{
			return false;
		}
		return true;
	}
	


	@Override
	public int calculateMoneyStake(PlayType playID, int betMode, List<int[]> splitLine, int betnoNum ,int bluenoNum) {
		// Stays -1 for an unknown mode, and every caller in this class treats a result of zero or
		// less as an error.
		int stakes = -1;
		switch(betMode){
		// In single mode each stake is one red section plus one blue section.
		case 1: stakes = splitLine.size()/2; break;
		// In multiple mode the result is the getStakesNum value for the red section size times the
		// one for the blue section size, so splitLine needs at least two arrays.
		case 2: stakes = PCFormula.getStakesNum(splitLine.get(0).length, betnoNum, GameOrder.COMBINATE_FLAG)*
		PCFormula.getStakesNum(splitLine.get(1).length, bluenoNum, GameOrder.COMBINATE_FLAG); break;
		// Base numbers belong to every stake, so only betnoNum minus the base length is picked
		// from the tail, e.g. 6 with a base of 2 leaves 4 tail picks; this needs three arrays
		// (base, tail, blue).
		case 3: stakes = PCFormula.getStakesNum(splitLine.get(1).length, betnoNum - splitLine.get(0).length, GameOrder.COMBINATE_FLAG)*
		PCFormula.getStakesNum(splitLine.get(2).length,bluenoNum, GameOrder.COMBINATE_FLAG);break;
		}
		return stakes;
	}

	public double calculateBMoney(int betMode, int multiple,
			List<int[]> splitLine, float stakesPrice, int betnoNum, int bluenoNum) {
		double money = 0d;
		
		// Passing null is harmless because calculateMoneyStake in this class never reads the play
		// type.
		int stakes = calculateMoneyStake(null, betMode, splitLine, betnoNum, bluenoNum);
		if(stakes<=0){
			logger.error("money stake is error");
			return 0d;
		}
		// int times int times float is computed in float and then widened, e.g. 3 stakes × 2 × 2.0
		// gives 12.0.
		money = stakes*multiple*stakesPrice;
		return money;
	}
	
	@Override
	public boolean verifyBetMoney(PlayType playid, int betMode ,int multiple, double betMoney, List<int[]> betLines, float stakesPrice,int betnoNum,int bluenoNum,int stake) {
		int stakes = calculateMoneyStake(playid, betMode, betLines, betnoNum, bluenoNum);
		if(stakes<=0){
			logger.error("money stake is error");
			return false;
		}
		// The client's stake count must match the server's even when the amounts would agree.
		if(stakes != stake){
			logger.error("check stake is error,server stake:"+stakes+"\tclient stake:"+stake);
			return false;
		}
		
		// Uses the same formula as calculateBMoney, so a price of 0 or a multiple of 0 gives 0,
		// which is rejected next.
		double usermoney = stakes*multiple*stakesPrice;
		if(usermoney==0d) return false;
		
		// Exact equality with no tolerance, so the client must produce the same value the server
		// computes.
		if(usermoney!=betMoney){
			logger.error("check money error, server money:" + usermoney + " client bet money:"+ betMoney);
			return false;
		}
		return true;
	}
	
	

	
	
	/**
	 * 验证投注号码
	 * @param no 投注号码
	 * @param minNo	最小号码
	 * @param maxNo	最大号码
	 * @param noOrder 0表示全不同，需要排序
	 * @param gr 检查结果码
	 * @return 成功返回投注号码，否则返回空list
	 */
	private List<String> verifyBetNumber(String no, int minNo, int maxNo, int noOrder, GameResultCode gr){
		List<String> betnumber = new ArrayList<String>();
		for(int j = 0;j < no.length();){
			// substring(j++, ++j) takes characters j to j+2 and leaves j advanced by two, so
			// "030712" yields 03, 07 and 12; an empty string yields an empty list without setting
			// gr.
			String b = no.substring(j++,++j);
			if(b!=null&& !b.isEmpty()){
				// The duplicate check comes before the range check, so "0303" reports the size
				// code rather than a range error.
				if(betnumber.contains(b)){
					gr.setGcode(GameCheckCode.GameCheck_Size.code);
					gr.setGdescription(GameCheckCode.GameCheck_Size.msg);
					return Collections.emptyList();
				}else{
					betnumber.add(b);
				}
				
				// A non-digit pair makes Integer.parseInt throw NumberFormatException, which is
				// not caught here.
				int c = Integer.parseInt(b);
				if(c<minNo||c>maxNo){
					gr.setGcode(GameCheckCode.GameCheck_BetNo_MinMax.code);
					gr.setGdescription(GameCheckCode.GameCheck_BetNo_MinMax.msg);
					return Collections.emptyList();
				}
			}else{
				gr.setGcode(GameCheckCode.GameCheck_BetNo_Null.code);
				gr.setGdescription(GameCheckCode.GameCheck_BetNo_Null.msg);
				return Collections.emptyList();
			}
			
		}
		
		//判断是否支持对子，0表示全不同，需要排序
		if(noOrder == 0 && betnumber.size() > 1){
			// The sort is lexicographic, which orders two-character numbers correctly; the list is
			// then rejoined without brackets, commas and spaces and compared, so "0703" becomes
			// "0307" and fails.
			Collections.sort(betnumber);
			String a = betnumber.toString().replaceAll("[\\[\\]\\s,]", "");
			if(!a.equals(no)){
				gr.setGcode(GameCheckCode.GameCheck_BetNo_Order.code);
				gr.setGdescription(GameCheckCode.GameCheck_BetNo_Order.msg);
				return Collections.emptyList();
			}		
		}
		return betnumber;
	}
	
	/**
	 * 验证票单投注信息，做小于最大最小球验证
	 * @param betLines
	 * @param play
	 * @param result
	 * @return
	 */
	private boolean verifyTicketBetNumber(List<String> betLines, GamePlay_Info play, GameResultCode result){
		// Used for single and multiple lines, where red and blue sections alternate, starting with
		// red.
		int groupsize = betLines.size();
		for(int i=0; i<groupsize;i++){
			String no = betLines.get(i);
			
			// Even indexes are checked against the red range, odd ones against the blue range.
			if(i%2==0){
				List<String> betnumber = verifyBetNumber(no, play.getBetMinNo(), play.getBetMaxNo(), play.getNoOrder(), result);
				if(betnumber==null||betnumber.isEmpty()){
					return false;
				}
			}
			else{
				List<String> betnumber = verifyBetNumber(no, play.getBlueMinNo(), play.getBlueMaxNo(), play.getNoOrder(), result);
				if(betnumber==null||betnumber.isEmpty()){
					return false;
				}
			}
		}
		return true;
	}
	
	@Override
	public boolean verifyBetInfo(int betMode, GamePlay_Info play, List<String> betLines, List<Integer> betLineSplits, GameResultCode gr) {
		int groupsize = betLines.size();
		int numbersize = betLineSplits.size();
		// betLineSplits holds one number count for each section string, so both lists must be the
		// same length.
		if(groupsize!=numbersize){
			gr.setGcode(GameCheckCode.GameCheck_Error.code);
			gr.setGdescription(GameCheckCode.GameCheck_Error.msg);
			return false;
		} 
		//注数不正确
		boolean bstakes = checkStakes(betMode, groupsize);
		if(!bstakes){
			gr.setGcode(GameCheckCode.GameCheck_Stake.code);
			gr.setGdescription(GameCheckCode.GameCheck_Stake.msg);
			return false;
		} 
		
		if(betMode==1){	//单式
			for(int i=0;i<numbersize;i++){
				int nonum = betLineSplits.get(i);
				// A single stake needs exactly betNoNum red numbers and exactly blueNoNum blue
				// numbers.
				if(i%2==0){
					if(nonum!=play.getBetNoNum()){
						gr.setGcode(GameCheckCode.GameCheck_BetNoNum.code);
						gr.setGdescription(GameCheckCode.GameCheck_BetNoNum.msg);
						return false;
					}
					
				}else{
					if(nonum!=play.getBlueNoNum()){
						gr.setGcode(GameCheckCode.GameCheck_BetNoNum.code);
						gr.setGdescription(GameCheckCode.GameCheck_BetNoNum.msg);
						return false;
					}
				}
			}
			//投注号码重复,超出范围或者未排序
			return verifyTicketBetNumber(betLines, play, gr);
			
		}else if(betMode==2){		//复式
			// checkStakes limits multiple mode to two sections, so this loop runs once and i%2 is
			// always 0.
			for(int i=0;i<numbersize;i+=2){
				int rednum = betLineSplits.get(i);
				int bluenum = betLineSplits.get(i+1);
				
				if(i%2==0){
					// Rejected only when neither side goes beyond the single-stake count: with 6
					// red and 1 blue, 6+1 fails while 7+1 or 6+2 passes.
					if(rednum<=play.getBetNoNum()&&bluenum<=play.getBlueNoNum()){
						gr.setGcode(GameCheckCode.GameCheck_BetNoNum.code);
						gr.setGdescription(GameCheckCode.GameCheck_BetNoNum.msg);
						return false;
					}
				}
			}
			return verifyTicketBetNumber(betLines, play, gr);
		}else if(betMode==3){		//胆拖
			if(betLineSplits.size()!=3){
				logger.error("base tail section !=3");
				gr.setGcode(GameCheckCode.GameCheck_BetNoNum.code);
				gr.setGdescription(GameCheckCode.GameCheck_BetNoNum.msg);
				return false;
			}
			int redguts = betLineSplits.get(0);
			int redtail = betLineSplits.get(1);
			int bluenum = betLineSplits.get(2);
			// The base must hold between 1 and betNoNum-1 numbers and the tail at least 2.
			if(redguts<1||redguts>=play.getBetNoNum()||redtail<=1){
				logger.error("base tail num is not correct");
				gr.setGcode(GameCheckCode.GameCheck_BetNoNum.code);
				gr.setGdescription(GameCheckCode.GameCheck_BetNoNum.msg);
				return false;
			}
			// Base plus tail must exceed betNoNum: with 6, base 2 and tail 4 is rejected, while
			// base 2 and tail 5 passes.
			if(redguts+redtail<=play.getBetNoNum()){
				gr.setGcode(GameCheckCode.GameCheck_BetNoNum.code);
				gr.setGdescription(GameCheckCode.GameCheck_BetNoNum.msg);
				return false;
			}
			if(bluenum<play.getBlueNoNum()){
				gr.setGcode(GameCheckCode.GameCheck_BetNoNum.code);
				gr.setGdescription(GameCheckCode.GameCheck_BetNoNum.msg);
				return false;
			}
			
			List<String> guts = verifyBetNumber(betLines.get(0), play.getBetMinNo(), play.getBetMaxNo(), play.getNoOrder(), gr);
			if(guts==null||guts.isEmpty()){
				return false;
			}
			
			List<String> tail = verifyBetNumber(betLines.get(1), play.getBetMinNo(), play.getBetMaxNo(), play.getNoOrder(), gr);
			if(tail==null||tail.isEmpty()){
				return false;
			}
			List<String> redAll = new ArrayList<String>();
			redAll.addAll(guts);
			redAll.addAll(tail);
			// Each section was checked on its own, so the set is what catches a number that
			// appears in both base and tail.
			HashSet<String> set = new HashSet<String>(redAll);
			if(set.size()!=redAll.size()){
				gr.setGcode(GameCheckCode.GameCheck_Size.code);
				gr.setGdescription(GameCheckCode.GameCheck_Size.msg);
				return false;
			}
			
			List<String> blue = verifyBetNumber(betLines.get(2), play.getBlueMinNo(), play.getBlueMaxNo(), play.getNoOrder(), gr);
			if(blue==null||blue.isEmpty()){
				return false;
			}
		}
		// Only base/tail reaches here, once its checks have passed; checkStakes rejects other modes.
		return true;
	}
	
	/**
	 * 获取最大蓝球
	 * @param redstakes 红球注数
	 * @param maxno 蓝球最大号码数
	 * @return
	 */
	private int getBlueMaxNo(int redstakes, float stakesprice, int minno, int maxno, int nonum, int noOrder, float maxmoney){
		// The number of whole stakes the budget buys, e.g. maxmoney 20 at price 2 gives 10.
		int allstakes = (int) (maxmoney/stakesprice);
		int i = minno;
		// Tries blue counts upward from minno and stops at the first whose total stakes exceed the
		// budget.
		for(;i<=maxno;i++){
			int bluestakeNum = PCFormula.getStakesNum(i, nonum, noOrder);
			int stake = redstakes*bluestakeNum;
			if(stake>allstakes){
				break;
			}
		}
		// The largest count that fits, maxno if all fit, or minno-1 if even minno is over budget,
		// which then gives Random.nextInt a bound of zero at the callers and makes it throw
		// IllegalArgumentException.
		return i-1;
	}

	
	/**
	 * 生成随机单式票
	 * @param betmode
	 * @param playinfo
	 * @param tbetreq
	 * @param maxmoney
	 * @return
	 */
	private int createSingle(int betmode, GamePlay_Info playinfo, OneScheme tbetreq, float maxmoney){
		if(betmode!=1){
			logger.error("投注方式错误");
			return -1;
		}
		
		StringBuilder sb = new StringBuilder();
		// nextInt(5) gives 0 to 4, so from 1 to 5 stakes.
		int stake_num = 1+new Random().nextInt(5);		//随机注数 1-5注
		RandNum r = new  RandNum();
		CreateGameNo gg = new CreateGameNo();
		for(int j=0;j<stake_num;j++){
			// Each pass appends one red section and then one blue section, keeping the alternation
			// that verifyTicketBetNumber expects.
			int[] result = r.getRandInt(playinfo.getBetMinNo(), playinfo.getBetMaxNo(), playinfo.getBetNoNum());
			sb.append(gg.int2RedString(playinfo.getPlayId(), playinfo.getBetNoNum(), 0, result, true, true, playinfo.getNoOrder()));
			
			int[] blueresult = r.getRandInt(playinfo.getBlueMinNo(), playinfo.getBlueMaxNo(), playinfo.getBlueNoNum());
			sb.append(gg.int2BlueString(playinfo.getBlueNoNum(), 0, blueresult, true, true, playinfo.getNoOrder()));
		}
		
		tbetreq.setBetLine(sb.toString());
		// For example, 3 stakes with 6 red and 1 blue numbers give 21 numbers and 6 sections.
		tbetreq.setBetNo(stake_num*(playinfo.getBetNoNum()+playinfo.getBlueNoNum()));
		tbetreq.setBetSection(stake_num*2);
		// Money for multiple 1; getMaxMulti then bounds the multiplier by the play's maximum and
		// maxmoney.
		float money = stake_num*playinfo.getStakesPrice();
		tbetreq.setBetmoney(money);
		tbetreq.setBetStake(stake_num);
		int maxmulti = gg.getMaxMulti(money, playinfo.getMaxMultiple(), maxmoney);
		tbetreq.setBetMulti(maxmulti);
		
		return 0;
	}
	
	
	/**
	 * 生成随机复式票
	 * @param bet_mode
	 * @param tgameplayinfo
	 * @param tbetreq
	 * @param maxmoney
	 * @return
	 */
	private int createMultiple(int bet_mode, GamePlay_Info tgameplayinfo, OneScheme tbetreq, float maxmoney){
		if(bet_mode!=2){
			logger.error("投注方式错误！");
			return -1;
		}
		RandNum r = new  RandNum();
		CreateGameNo gg = new CreateGameNo();
		int userminno = tgameplayinfo.getBetNoNum();
		// The largest red count that the budget allows, as computed by getDoubleMaxNo.
		int redmaxball = gg.getDoubleMaxNo(tgameplayinfo.getStakesPrice(),userminno, tgameplayinfo.getBetMaxNo(), tgameplayinfo.getBetNoNum(), GameOrder.COMBINATE_FLAG, maxmoney);
		// Picks uniformly from betNoNum to redmaxball.
		int userredball = userminno + new Random().nextInt(redmaxball-userminno+1);
		int[] result = r.getRandInt(tgameplayinfo.getBetMinNo(), tgameplayinfo.getBetMaxNo(), userredball);
		StringBuilder sb = new StringBuilder();
		sb.append(gg.int2RedString(tgameplayinfo.getPlayId(), userredball, 0, result, true, true, tgameplayinfo.getNoOrder()));
		
		int redstakeNum = PCFormula.getStakesNum(userredball, tgameplayinfo.getBetNoNum(), GameOrder.COMBINATE_FLAG);
		int blueminno;
		// With only the minimum red count, at least one extra blue number is required, so the
		// ticket passes verifyBetInfo's rule that multiple mode must exceed a single stake.
		if(userredball==userminno){
			blueminno=tgameplayinfo.getBlueNoNum()+1;
		}else{
			blueminno =tgameplayinfo.getBlueNoNum();
		}
		
		//生成蓝球
		int bluemaxno = getBlueMaxNo(redstakeNum, tgameplayinfo.getStakesPrice(),blueminno, tgameplayinfo.getBlueMaxNo(), tgameplayinfo.getBlueNoNum(), tgameplayinfo.getNoOrder(), maxmoney);
		int blueball = blueminno + new Random().nextInt(bluemaxno - blueminno+1);
		int[] blueresult = r.getRandInt(tgameplayinfo.getBlueMinNo(), tgameplayinfo.getBlueMaxNo(), blueball);
		sb.append(gg.int2BlueString(blueball, 0, blueresult, true, true, tgameplayinfo.getNoOrder()));
		
		
		int bluestakeNum = PCFormula.getStakesNum(blueball, tgameplayinfo.getBlueNoNum(), GameOrder.COMBINATE_FLAG);
		float money = tgameplayinfo.getStakesPrice()*(redstakeNum*bluestakeNum);
		// Returns -2 before anything is written, so tbetreq is left unchanged.
		if(money>GameBetMode.betMaxMoney){
			return -2;
		}
		int maxmulti = gg.getMaxMulti(money, tgameplayinfo.getMaxMultiple(), maxmoney);
		
		tbetreq.setBetLine(sb.toString());
		tbetreq.setBetNo(userredball+blueball);
		tbetreq.setBetSection(2);
		tbetreq.setBetStake(redstakeNum*bluestakeNum);
		tbetreq.setBetmoney(money);
		tbetreq.setBetMulti(maxmulti);
		return 0;
	}

	/**
	 * 生成随机胆拖票
	 * @param bet_mode
	 * @param tgameplayinfo
	 * @param tbetreq
	 * @param maxmoney
	 * @return
	 */
	private int createBravery(int bet_mode, GamePlay_Info tgameplayinfo, OneScheme tbetreq, float maxmoney){
		if(bet_mode!=3){
			logger.error("投注方式错误！");
			return -1;
		}
		RandNum r = new  RandNum();
		CreateGameNo gg = new CreateGameNo();
		int userminno = tgameplayinfo.getBetNoNum()+1;		
		// nextInt(betNoNum-1) plus 1 gives a base of 1 to betNoNum-1, the range verifyBetInfo
		// accepts.
		int gutsno = 1+new Random().nextInt(tgameplayinfo.getBetNoNum()-1);		//胆
		// Guarantees base plus tail is at least betNoNum+1: with 6 and a base of 2, the tail
		// starts at 5, giving 7 red numbers.
		int tailminno = userminno-gutsno;
		int tailmaxno = gg.getTailMaxNo(gutsno,tgameplayinfo.getStakesPrice(), userminno, tgameplayinfo.getBetMaxNo(), tgameplayinfo.getBetNoNum(), GameOrder.COMBINATE_FLAG, maxmoney);
		
		int tailno = tailminno + new Random().nextInt(tailmaxno-tailminno+1);
		
		int userredball = gutsno + tailno;
		// All red numbers are drawn in one call, so base and tail cannot repeat a number;
		// int2RedString receives both counts for formatting.
		int[] result = r.getRandInt(tgameplayinfo.getBetMinNo(), tgameplayinfo.getBetMaxNo(), userredball);
		StringBuilder sb = new StringBuilder();
		sb.append(gg.int2RedString(tgameplayinfo.getPlayId(), gutsno, tailno, result, true, true, tgameplayinfo.getNoOrder()));
		// Matches calculateMoneyStake mode 3: the tail count against the picks that the base
		// leaves.
		int redstakeNum = PCFormula.getStakesNum(tailno, tgameplayinfo.getBetNoNum()-gutsno, GameOrder.COMBINATE_FLAG);
		
		//生成蓝球
		int bluemaxno = getBlueMaxNo(redstakeNum, tgameplayinfo.getStakesPrice(),tgameplayinfo.getBlueNoNum(), tgameplayinfo.getBlueMaxNo(), tgameplayinfo.getBlueNoNum(), tgameplayinfo.getNoOrder(), maxmoney);
		// The blue count ranges from blueNoNum up to the budget limit from getBlueMaxNo.
		int blueball = tgameplayinfo.getBlueNoNum() + new Random().nextInt(bluemaxno - tgameplayinfo.getBlueNoNum()+1);
		int[] blueresult = r.getRandInt(tgameplayinfo.getBlueMinNo(), tgameplayinfo.getBlueMaxNo(), blueball);
		sb.append(gg.int2BlueString(blueball, 0, blueresult, true, true, tgameplayinfo.getNoOrder()));
		int bluestakeNum = PCFormula.getStakesNum(blueball, tgameplayinfo.getBlueNoNum(), GameOrder.COMBINATE_FLAG);
		
		float money = tgameplayinfo.getStakesPrice()*(redstakeNum*bluestakeNum);
		if(money>GameBetMode.betMaxMoney){
			return -2;
		}
		int maxmulti = gg.getMaxMulti(money, tgameplayinfo.getMaxMultiple(), maxmoney);
		
		tbetreq.setBetLine(sb.toString());
		tbetreq.setBetNo(userredball+blueball);
		tbetreq.setBetSection(3);
		tbetreq.setBetMulti(maxmulti);
		tbetreq.setBetStake(redstakeNum*bluestakeNum);
		tbetreq.setBetmoney(money);
		return 0;
	}

	@Override
	public int createBetNumberMP(int bet_mode, List<GamePlay_Info> tgameplayinfo, OneScheme tbetreq, float maxmoney) {
		// Only a list holding exactly one play is handled; any other size, including empty,
		// returns -1.
		if(tgameplayinfo.size()==1){
			return createBetNumber(bet_mode, tgameplayinfo.get(0), tbetreq, maxmoney);
		}
		return -1;
	}

	@Override
	public int createBetNumber(int bet_mode, GamePlay_Info tgameplayinfo,
			OneScheme tbetreq, float maxmoney) {
		int re = 0;
		switch(bet_mode){
		// With mode 1, createSingle always reaches its return 0, so re can stay 0; the other modes
		// may return -2.
		case 1: createSingle(bet_mode, tgameplayinfo, tbetreq, maxmoney); break;
		case 2: re = createMultiple(bet_mode, tgameplayinfo, tbetreq, maxmoney); break;
		case 3: re = createBravery(bet_mode, tgameplayinfo, tbetreq, maxmoney); break;
		default:logger.error("投注方式错误");return -1;
		}
		if(re!=0) return re;
		return 0;
	}

	@Override
	public double calculateMoney(PlayType playid, int betMode, int multiple,
			List<int[]> betLines, float stakesPrice, int betnoNum,
			int bluenoNum) {
		// playid is ignored because the stake count here depends only on mode and sections.
		return calculateBMoney(betMode, multiple, betLines, stakesPrice, betnoNum, bluenoNum);
	}
}
