package com.dravafen.game;

import com.dravafen.game.arithmetic.PCFormula;
import com.dravafen.game.comm.CreateGameNo;
import com.dravafen.game.struct.GamePlay_Info;
import com.dravafen.game.struct.GameResultCode;
import com.dravafen.game.struct.OneScheme;
import com.dravafen.gameDefine.GameCheckCode;
import com.dravafen.gameDefine.GameOrder;
import com.dravafen.gameDefine.GameStakes;
import com.dravafen.gameDefine.PlayType;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;

import org.apache.log4j.Logger;

public class GameC extends GameImpl {

	private static final Logger logger = Logger.getLogger(GameC.class);

	/**
	 * 验证注数
	 * 
	 * @param betMode
	 *            投注方式
	 * @param stakes
	 *            注数
	 * @return true 注数正确，false： 注数错误
	 */
	private boolean checkStakes(int betMode, int stakes) {
		// stakes is the number of bet lines. Zero or negative is never valid in any mode.
		if (stakes <= 0) {
			return false;
		}

		// Single (1) needs exactly one line and complex (2) at most one. For base/tail (3),
		// integer division lets 1 to 3 lines pass: 3/2 = 1 passes, 4/2 = 2 fails. Any other mode
		// accepts any positive count.
		if (betMode == 1) {
			if (stakes != 1) {
				return false;
			}
		} else if (betMode == 2) {
			if (stakes > GameStakes.stakes_Multiple) { // 复式注数不能大于1
				return false;
			}
		} else if (betMode == 3) {
			if (stakes / 2 > 1) { // 胆拖注数不能大于3
				return false;
			}
		}

		return true;
	}

	/**
	 * 构造函数
	 */
	public GameC() {

	}

	/**
	 * 验证数字数量
	 * 
	 * @param betMode
	 *            投注方式
	 * @param play
	 *            玩法
	 * @param betSplit
	 *            各部分的号码数量
	 * @return true: 正确 false：错误
	 */
	private boolean checkBallNum(int betMode, GamePlay_Info play, List<Integer> betSplit) {
		int number = 0;
		int number1 = 0;

		int size = betSplit.size();
		// 单式
		if (betMode == 1) {
			for (int i = 0; i < size; i++) {
				number = betSplit.get(i);
				if (number != play.getBetNoNum()) { // 投注号码的数量与此行最小和最大值和定义的不符
					return false;
				}
			}
		} else if (betMode == 2) { // 普通复式
			number = betSplit.get(0);
			// A complex bet must pick more numbers than a single line holds, otherwise it is just
			// a single bet.
			if (number <= play.getBetNoNum()) { // 此行投注号码的数量应大于玩法指定的此行最小和最大值
				return false;
			}

		} else if (betMode == 3) { // 胆码 胆拖
			// Base/tail input always has two parts, base first and tail second.
			if (betSplit.size() != 2) {
				logger.error("base tail section !=2");
                                return false;
			}
			number = betSplit.get(0);
			number1 = betSplit.get(1);

			// Base count must be from 1 to betNoNum-1, tail count above 1, and together they must
			// exceed betNoNum. With betNoNum 3, base 1 and tail 2 gives 3 and is rejected, while
			// base 1 and tail 3 passes.
			if ((number < 1) || (number >= play.getBetNoNum()) || (number1 <= 1)) { // 胆码数量须在1到玩法号码数之间，拖码数量须大于1
				logger.error("base tail number are not correct");
				return false;
			}

			if ((number > 0) && (number1 > 0)) {
				if ((number + number1) <= play.getBetNoNum()) { // 胆码与拖码的总数须大于玩法号码数
					return false;
				}
			}
		} else if (betMode == 15) {
			number = betSplit.get(0);
			if (number != play.getBetMaxNo()) {
				return false;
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
		int stakes = -1;

		switch (betMode) {
		case 1:
			// Single mode: one stake per line.
			stakes = splitLine.size();
			break;
		case 2:
			// Stake count depends only on how many numbers are picked, not which ones.
			stakes = PCFormula.getStakesNum(splitLine.get(0).length, betnoNum, GameOrder.COMBINATE_FLAG);
			break;
		case 3:
			// Base/tail: the tail count is combined with the slots left after the base numbers are
			// placed.
			stakes = PCFormula.getStakesNum(splitLine.get(1).length, betnoNum - splitLine.get(0).length, GameOrder.COMBINATE_FLAG);
			break;
		case 15:
			// Mode 15 is priced as a fixed 121 stakes whatever the numbers are.
			stakes = 121;
			break;
		default:
			break;
		}

		return stakes;
	}

	/**
	 * 根据统计的注数计算金额
	 * 
	 * @param betMode
	 *            投注方式
	 * @param multiple
	 *            投注倍数
	 * @param splitLine
	 *            拆行后的信息
	 * @param stakesPrice
	 *            注单价
	 * @param betnoNum
	 *            每行投注号码的最大值 = 最小值
	 * @return 金额
	 */
	private double createCMoney(int betMode, int multiple, List<int[]> splitLine, float stakesPrice, int betnoNum) {
		double money = 0;

		// 计算注数
		int stakes = calculateMoneyStake(null, betMode, splitLine, betnoNum, 0);
		if (stakes <= 0) {
			logger.error("money stake is error");
			return 0;
		}

		// The result is stakes × multiple × unit price, e.g. 10 × 2 × 2.0 = 40.0.
		money = stakes * multiple * stakesPrice;

		return money;
	}

	/**
	 * 验证投注号码的合法性
	 * 
	 * @param betMode
	 *            1.单式 2.普通复式 3.胆拖
	 * @param play
	 *            此玩法的信息
	 * @param betLines
	 *            投注的号码串
	 * @param betLineSplits
	 *            各部分的号码数量
	 * @param gr
	 *            检测到错误时写入错误编号和描述
	 * @return true: 正确 false：错误
	 */
	@Override
	public boolean verifyBetInfo(int betMode, GamePlay_Info play, List<String> betLines, List<Integer> betLineSplits, GameResultCode gr) {
		// Collects the numbers from all base/tail lines so duplicates across lines can be caught
		// after the loop.
		List<String> list = new ArrayList<String>();
		// 验证注数
		boolean stakes = checkStakes(betMode, betLines.size());
		if (!stakes) {
	    	gr.setGcode(GameCheckCode.GameCheck_Stake.code);
	    	gr.setGdescription(GameCheckCode.GameCheck_Stake.msg);
			return false;
		}

		// 验证各部分的号码数量
		boolean ball = checkBallNum(betMode, play, betLineSplits);
		if (!ball) {
    	gr.setGcode(GameCheckCode.GameCheck_BetNoNum.code);
    	gr.setGdescription(GameCheckCode.GameCheck_BetNoNum.msg);
			return false;
		}

		int size = betLines.size();
		for (int i = 0; i < size; i++) { // 循环注数
			String line = betLines.get(i);
			List<String> betLine = new ArrayList<String>();
			// Each number takes exactly two characters with no separators, e.g. "0310" → "03",
			// "10". Non-digit characters make parseInt throw instead of setting an error code.
			for (int j = 0; j < line.length(); j += 2) { // 循环每一个号码(不包括分隔符)
				String betNum = line.substring(j, j + 2);
				int num = Integer.parseInt(betNum);
				// 号码范围验证
				if (num < play.getBetMinNo() || num > play.getBetMaxNo()) {
	            gr.setGcode(GameCheckCode.GameCheck_BetNo_MinMax.code);
	            gr.setGdescription(GameCheckCode.GameCheck_BetNo_MinMax.msg);
					return false;
				}
				// 重复
				if (betLine.contains(betNum)) {
	            gr.setGcode(GameCheckCode.GameCheck_Size.code);
	            gr.setGdescription(GameCheckCode.GameCheck_Size.msg);
					return false;
				}
				betLine.add(betNum);
			}

			// 号码需按升序排列
			if (play.getNoOrder() == 0) {
				// Zero-padded two-digit strings sort the same way as their numeric values. The
				// list's toString "[03, 10]" is stripped to "0310" and compared with the raw line,
				// so any out-of-order line fails.
				Collections.sort(betLine);
				String joined = betLine.toString().replaceAll("[\\[\\]\\s,]", "");
				if (!joined.equals(line)) {
	            	gr.setGcode(GameCheckCode.GameCheck_BetNo_Order.code);
	            	gr.setGdescription(GameCheckCode.GameCheck_BetNo_Order.msg);
					return false;
				}
			}

			if (betMode == 3) {
				list.addAll(betLine);
			}
		}

		// A number already checked unique within its own line may still appear in both the base
		// and the tail part.
		if (betMode == 3) {
			HashSet<String> set = new HashSet<String>(list);
			if (set.size() != list.size()) {
	        	gr.setGcode(GameCheckCode.GameCheck_Size.code);
	        	gr.setGdescription(GameCheckCode.GameCheck_Size.msg);
				return false;
			}
		}

		return true;
	}

	/**
	 * 验证投注金额
	 * @param playid 玩法
	 * @param betMode 投注方式
	 * @param multiple 投注倍数
	 * @param betMoney 投注总金额
	 * @param betLines 单式投注号码
	 * @param stakesPrice 注单价
	 * @param betnoNum 每行投注号码的最大值 = 最小值
	 * @param bluenoNum 蓝色投注号码的最大值 = 最小值
	 * @param stake 注数
	 * @return boolean
	 */
	@Override
	public boolean verifyBetMoney(PlayType playid, int betMode, int multiple, double betMoney, List<int[]> betLines, float stakesPrice, int betnoNum, int bluenoNum, int stake) {

		// 计算注数
		int stakes = calculateMoneyStake(playid, betMode, betLines, betnoNum, bluenoNum);

		// Both the stake count and the money are recomputed on the server and must match what the
		// client sent exactly.
		if (stakes <= 0) {
			logger.error("money stake is error");
			return false;
		}
		if (stakes != stake) {
			logger.error("check stake is error,server stake:" + stakes + "\tclient stake:" + stake);
			return false;
		}

		double money = stakes * multiple * stakesPrice;
		// Rejects a zero multiple or a zero unit price.
		if (money == 0) {
			return false;
		}
		if (money != betMoney) {
			logger.error("check money error, server money:" + money + " client bet money:"+betMoney);
			return false;
		}

		return true;
	}

	@Override
	public int createBetNumberMP(int betmode, List<GamePlay_Info> playinfo, OneScheme tbetreq, float maxmoney) {
		// Only a single play is handled. An empty list or several plays return -1.
		if (playinfo.size() == 1) {
			return createBetNumber(betmode, playinfo.get(0), tbetreq, maxmoney);
		}

		return -1;
	}

	/**
	 * 生成投注号码
	 * 
	 * @param betmode
	 *            投注方式
	 * @param playinfo
	 *            玩法
	 * @param tbetreq
	 *            注单信息
	 * @param maxmoney
	 *            最大投注合法金额
	 * @return tbetreq若正确则返回0，否则返回错误编号
	 */
	@Override
	public int createBetNumber(int betmode, GamePlay_Info playinfo, OneScheme tbetreq, float maxmoney) {
		CreateGameNo gc = new CreateGameNo();
		int re = 0;

		switch (betmode) {
		case 1:
			re = gc.createSingle(betmode, playinfo, tbetreq, maxmoney);
			break;
		case 2:
			re = gc.createMultiple(betmode, playinfo, tbetreq, maxmoney);
			break;
		case 3:
			re = gc.createBravery(betmode, playinfo, tbetreq, maxmoney);
			break;
		case 15:
			re = gc.createPkgSeries4(betmode, playinfo, tbetreq, maxmoney);
			break;
		default:
			logger.error("投注方式错误");
			return -1;
		}

		// Non-zero error codes from CreateGameNo are passed through unchanged; unknown modes
		// return -1.
		if (re != 0) {
			return re;
		}

		return 0;
	}

	/**
	 * 使用当前程序计算的注数计算投注总额
	 * 
	 * @param playid
	 *            玩法
	 * @param betMode
	 *            投注方式
	 * @param multiple
	 *            投注倍数
	 * @param betLines
	 *            单式投注号码
	 * @param stakesPrice
	 *            注单价
	 * @param betnoNum
	 *            每行投注号码的最大值 = 最小值
	 * @param bluenoNum
	 *            蓝色投注号码的最大值 = 最小值
	 * @return 投注总额
	 */
	@Override
	public double calculateMoney(PlayType playid, int betMode, int multiple, List<int[]> betLines, float stakesPrice, int betnoNum, int bluenoNum) {

		return createCMoney(betMode, multiple, betLines, stakesPrice, betnoNum);
	}
}
