/*
 * Game rules for plain single-number bets with two bet modes: mode 1 (one line per stake) and mode
 * 2 (a larger set of numbers per line). verifyBetInfo checks the stake count, numbers per section,
 * value range, duplicates and, when required, ascending order, writing the first failure into
 * GameResultCode. calculateMoneyStake drives createKMoney, which verifyBetMoney and calculateMoney
 * use to compare the stake count and amount with the client's values. createBetNumber hands
 * generation to CreateGameNo for the same two modes.
 */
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
import java.util.List;

import org.apache.log4j.Logger;

public class GameK extends GameImpl
{
  private static final Logger logger = Logger.getLogger(GameK.class);

  /**
   * Unlike GameImpl.checkTicketStakes, only modes 1 and 2 are accepted here.
   */
  private boolean checkStakes(int betMode, int stakes) {
    if (stakes <= 0)
      return false;
    switch (betMode) {
    case 1:
      if (stakes > GameStakes.stakes_Single) {
        return false;
      }
      break;
    case 2:
      if (stakes > GameStakes.stakes_Multiple) {
        return false;
      }
      break;
    default:
      return false;
    }
    return true;
  }

  /**
   * In mode 1 every section must hold exactly betnoNum numbers, and in mode 2 strictly more than
   * betnoNum; other modes pass without checks.
   */
  private boolean checkBallNum(int betMode, List<Integer> betSplit, int betnoNum)
  {
    int num = 0;
    int size = betSplit.size();
    switch (betMode) {
    case 1:
      for (int i = 0; i < size; i++) {
        num = betSplit.get(i);
        if (num != betnoNum) {
          return false;
        }
      }
      break;
    case 2:
      for (int i = 0; i < size; i++) {
        num = betSplit.get(i);
        if (num <= betnoNum) {
          return false;
        }
      }
      break;
    }

    return true;
  }

  /**
   * The stake count used for the limit check is the number of bet lines, not a computed
   * combination count.
   */
  public boolean verifyBetInfo(int betMode, GamePlay_Info play, List<String> betLines, List<Integer> splitNums, GameResultCode gr)
  {
    int size = betLines.size();
    boolean stakes = checkStakes(betMode, size);
    if (!stakes) {
      gr.setGcode(GameCheckCode.GameCheck_Stake.code);
      gr.setGdescription(GameCheckCode.GameCheck_Stake.msg);
      return false;
    }
    boolean ball = checkBallNum(betMode, splitNums, play.getBetNoNum());
    if (!ball) {
      gr.setGcode(GameCheckCode.GameCheck_BetNoNum.code);
      gr.setGdescription(GameCheckCode.GameCheck_BetNoNum.msg);
      return false;
    }
    for (int i = 0; i < size; i++) {
      String line = betLines.get(i);
      List<String> betLine = new ArrayList<String>();
      for (int j = 0; j < line.length(); j += 2) {
        String betNum = line.substring(j, j + 2);
        int num = Integer.parseInt(betNum);
        if ((num < play.getBetMinNo()) || (num > play.getBetMaxNo())) {
          gr.setGcode(GameCheckCode.GameCheck_BetNo_MinMax.code);
          gr.setGdescription(GameCheckCode.GameCheck_BetNo_MinMax.msg);
          return false;
        }
        // Two-digit strings are compared as text, so a number repeated within one line is
        // rejected.
        if (betLine.contains(betNum)) {
          gr.setGcode(GameCheckCode.GameCheck_Size.code);
          gr.setGdescription(GameCheckCode.GameCheck_Size.msg);
          return false;
        }
        betLine.add(betNum);
      }
      // Fixed-width two-digit strings sort in numeric order, so sorting and then stripping the
      // list's brackets, commas and spaces rebuilds the line only if it was already ascending;
      // "030107" becomes "010307" and fails.
      if (play.getNoOrder() == 0) {
        Collections.sort(betLine);
        String a = betLine.toString().replaceAll("[\\[\\]\\s,]", "");
        if (!a.equals(line)) {
          gr.setGcode(GameCheckCode.GameCheck_BetNo_Order.code);
          gr.setGdescription(GameCheckCode.GameCheck_BetNo_Order.msg);
          return false;
        }
      }
    }
    return true;
  }

  /**
   * Mode 1 counts one stake per line; mode 2 passes the size of the first line and betnoNum to
   * PCFormula. Any other mode gives 0.
   */
  public int calculateMoneyStake(PlayType playID, int betMode, List<int[]> splitLine, int betnoNum, int bluenoNum)
  {
    int stakes = 0;
    switch (betMode) {
    case 1:
      stakes = splitLine.size();
      break;
    case 2:
      stakes = PCFormula.getStakesNum(splitLine.get(0).length, betnoNum, GameOrder.COMBINATE_FLAG);
    }

    return stakes;
  }

  /**
   * Amount is stakes × multiple × price, for example 3 stakes × 2 × 2.0 = 12.0; a zero stake count
   * is logged and gives 0.
   */
  private double createKMoney(int betMode, int multiple, List<int[]> splitLine, int betnoNum, float stakesPrice)
  {
    double money = 0.0D;

    int stakes = calculateMoneyStake(null, betMode, splitLine, betnoNum, 0);
    if (stakes == 0) {
      logger.error("money stake is error");
      return 0.0D;
    }
    money = stakes * multiple * stakesPrice;
    return money;
  }

  /**
   * Recomputes the stake count and amount on the server and requires both to equal the client's
   * values; the amount check uses exact double equality.
   */
  public boolean verifyBetMoney(PlayType playid, int betMode, int multiple, double betMoney, List<int[]> betLines, float stakesPrice, int betnoNum, int bluenoNum, int stake)
  {
    int stakes = calculateMoneyStake(playid, betMode, betLines, betnoNum, bluenoNum);
    if (stakes == 0) {
      logger.error("money stake is error");
      return false;
    }
    if (stakes != stake) {
      logger.error("check stake is error,server stake:" + stakes + "\tclient stake:" + stake);
      return false;
    }

    double money = createKMoney(betMode, multiple, betLines, betnoNum, stakesPrice);
    // A zero amount comes from a zero stake count and is treated as a failure.
    if (money == 0.0D) {
      return false;
    }
    if (money != betMoney) {
      logger.error("check money error with money:" + money + " bet money:" + betMoney);
      return false;
    }
    return true;
  }

  public int createBetNumberMP(int betmode, List<GamePlay_Info> playinfo, OneScheme tbetreq, float maxmoney)
  {
    return -1;
  }

  /**
   * Modes 1 and 2 delegate to CreateGameNo; any other mode logs and returns -1, and otherwise the
   * generator's result is returned as is.
   */
  public int createBetNumber(int betmode, GamePlay_Info playinfo, OneScheme tbetreq, float maxmoney)
  {
    int re = 0;
    CreateGameNo gc = new CreateGameNo();
    switch (betmode) {
    case 1:
      re = gc.createSingle(betmode, playinfo, tbetreq, maxmoney);
      break;
    case 2:
      re = gc.createMultiple(betmode, playinfo, tbetreq, maxmoney);
      break;
    default:
      logger.error("投注方式错误");
      return -1;
    }
    if (re != 0) {
      return re;
    }
    return 0;
  }

  public double calculateMoney(PlayType playid, int betMode, int multiple, List<int[]> betLines, float stakesPrice, int betnoNum, int bluenoNum)
  {
    return createKMoney(betMode, multiple, betLines, betnoNum, stakesPrice);
  }
}
