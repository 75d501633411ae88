/*
 * Shared bet-checking helpers for games: draw-window checks, parsing of fixed-width two-digit bet
 * strings, section count and sum checks, a stake-limit table per bet mode and a maximum-multiple
 * calculation. Failures are reported by writing a code and message into the caller's
 * GameResultCode and returning false or returning early. The parsing helpers append to
 * caller-supplied lists rather than returning new ones. The abstract class leaves the
 * five-argument verifyBetInfo to subclasses such as GameK.
 */
package com.dravafen.game;

import com.dravafen.bean.game.GameSignInfo;
import com.dravafen.game.arithmetic.RandNum;
import com.dravafen.game.struct.GameDraw;
import com.dravafen.game.struct.GamePlay_Info;
import com.dravafen.game.struct.GameResultCode;
import com.dravafen.gameDefine.GameCheckCode;
import com.dravafen.gameDefine.GameStakes;

import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.List;


import org.apache.commons.lang.ArrayUtils;

public abstract class GameImpl implements Game
{
  /**
   * Both window bounds are exclusive, so a bet placed exactly at the sales start or end time is
   * rejected.
   */
  public boolean verifyDrawInfo(int gameid, GameDraw draw, Timestamp betTime, GameResultCode gr)
  {
    if (gameid != draw.getGameId()) {
      gr.setGcode(1614);
      gr.setGdescription("请选择有效的游戏");
      return false;
    }
    if ((draw.getSalesBigin().before(betTime)) && (draw.getSalesEnd().after(betTime))) {
      return true;
    }
    gr.setGcode(1616);
    gr.setGdescription("请选择正在销售期");

    return false;
  }

  /**
   * Each "##"-terminated segment starts with a two-digit play code, and the rest is its stake
   * text; for example "0101020304##" adds 1 to listPlay and "01020304" to betStake.
   */
  public void getBetStake(String betLine, List<Integer> listPlay, List<String> betStake, GameResultCode gr) {
    if (!betLine.endsWith("##"))
    {
      gr.setGcode(1616);
      gr.setGdescription("号码错误");
      return;
    }
    // String.split drops the trailing empty piece left by the final "##", so only real segments
    // are looped over.
    String[] stakes = betLine.split("##");
    if ((stakes == null) || (stakes.length == 0)) {
      gr.setGcode(1616);
      gr.setGdescription("号码错误");
      return;
    }

    for (String s : stakes)
    {
      listPlay.add(Integer.parseInt(s.substring(0, 2)));
      betStake.add(s.substring(2));
    }
  }

  /**
   * The line is a run of sections, each a two-digit count p followed by p two-digit numbers; for
   * "03010203" p is 3 and "010203" is added to betSplit.
   */
  public void splitBetLine(int betMode, String betLine, List<Integer> splitsNum, List<String> betSplit)
  {
    int groupNum = 2;
    int num = 2; int i = 0;while (i < betLine.length()) {
      int p = Integer.parseInt(betLine.substring(i, i += num));
      splitsNum.add(p);

      // Each number is groupNum characters wide, so the section spans p * 2 characters.
      betSplit.add(betLine.substring(i, i += p * groupNum));
    }
  }

  /**
   * Adds one int array per call, holding each two-digit pair; "010523" becomes {1, 5, 23}.
   */
  public void String2IntList(int betMode, String betLine, List<int[]> lists)
  {
    List<Integer> list = new ArrayList<Integer>();
    for (int i = 0; i < betLine.length(); i += 2) {
      list.add(Integer.parseInt(betLine.substring(i, i + 2)));
    }
    lists.add(ArrayUtils.toPrimitive(list.toArray(new Integer[list.size()])));
  }

  /**
   * Passes only when there are exactly group sections and their counts add up to allNum.
   */
  public boolean verifySectionInfo(int group, int allNum, List<Integer> splitNums, GameResultCode gr)
  {
    int num = 0;
    int size = splitNums.size();
    if (size != group) {
      gr.setGcode(GameCheckCode.GameCheck_BetSection.code);
      gr.setGdescription(GameCheckCode.GameCheck_BetSection.msg);
      return false;
    }
    for (int i = 0; i < size; i++) {
      num += splitNums.get(i);
    }
    if (allNum != num) {
      gr.setGcode(GameCheckCode.GameCheck_BetNoSum.code);
      gr.setGdescription(GameCheckCode.GameCheck_BetNoSum.msg);
      return false;
    }
    return true;
  }

  /**
   * Turns each char into its own one-character String, keeping the order.
   */
  public List convertByteToList(char[] cs) {
    List list = new ArrayList();
    for (int i = 0; i < cs.length; i++) {
      list.add(String.valueOf(cs[i]));
    }
    return list;
  }

  /**
   * Returns the largest multiple in 0..maxmulti whose cost stays at or below maxmoney; with money
   * 2, maxmoney 7 and maxmulti 10, i reaches 4 (cost 8), the loop breaks and 3 is returned.
   */
  public int getmaxmulti(float money, int maxmulti, float maxmoney) {
    int i = 1;
    for (i = 1; i <= maxmulti; i++) {
      float mymoney = i * money;
      if (mymoney > maxmoney) {
        break;
      }
    }
    // If no multiple exceeds maxmoney, the loop ends with i = maxmulti + 1, so maxmulti is
    // returned.
    return i - 1;
  }

  /**
   * Returns n distinct values in [litter, max] inclusive, drawn by RandNum.getRandInt.
   */
  public int[] getRandInt(int litter, int max, int n)
  {
    return new RandNum().getRandInt(litter, max, n);
  }

  /**
   * A break in any case falls through to the final return false, so only a stake count from 1 up
   * to that mode's limit passes; modes not listed always fail.
   */
  public boolean checkTicketStakes(int betMode, int stakes) {
    if (stakes <= 0) {
      return false;
    }
    switch (betMode) { case 1:
      if (stakes > GameStakes.stakes_Single) break; return true;
    case 2:
      if (stakes > GameStakes.stakes_Multiple) break; return true;

    case 3:
      if (stakes > GameStakes.stakes_Bravery) break; return true;

    case 15:
      if (stakes > GameStakes.statkes_Near_Box) break; return true;

    case 10:
      if (stakes > GameStakes.stakes_Sh_3d_Sum) break; return true;

    case 11:
      if (stakes > GameStakes.stakes_Sh_3d_Num) break; return true;

    case 13:
      if (stakes > GameStakes.stakes_Sh_3d_Base_Tail) break; return true;
    }return false;
  }

  /**
   * The five-argument check is used only when lstGameSignInfo is null; otherwise the result is
   * false.
   */
  public boolean verifyBetInfo(int betMode, GamePlay_Info play, List<String> betLines, List<Integer> betLineSplits, GameResultCode gr, List<GameSignInfo> lstGameSignInfo)
  {
    if (lstGameSignInfo == null) {
      return verifyBetInfo(betMode, play, betLines, betLineSplits, gr);
    }
    return false;
  }
}
