/*
 * Checks, prices and randomly generates bets made of two-digit number fields for the PlayType play
 * types. verifyBetInfo first checks the split counts with checkBallNum. It then either
 * range-checks sum bets (mode 10) or has checkSingleNumber parse each line into two-digit fields.
 * createBetNumber and createBetNumberMP dispatch on the bet mode to builders that write
 * "##"-terminated blocks and fill a OneScheme with sections, number count, stakes, money and a
 * multiple. calculateMoneyStake is the stake counter shared by several builders and by
 * createPickMoney, verifyBetMoney and calculateMoney, so changing one mode's formula changes
 * generation, pricing and checking together.
 */
package com.dravafen.game;

import com.dravafen.game.arithmetic.PCFormula;
import com.dravafen.game.comm.CreateGameNo;
import com.dravafen.game.struct.GamePlay_Info;
import com.dravafen.game.struct.GameResultCode;
import com.dravafen.game.struct.OneScheme;
import com.dravafen.gameDefine.GameBetMode;
import com.dravafen.gameDefine.GameCheckCode;
import com.dravafen.gameDefine.GameOrder;
import com.dravafen.gameDefine.GameRepeat;
import com.dravafen.gameDefine.PlayType;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.log4j.Logger;

/**
 * Adds play rules on top of GameImpl and uses its getRandInt and getmaxmulti helpers. The class
 * keeps no instance fields, so every method builds its own Random, builder and CreateGameNo on
 * each call.
 */
public class GameS extends GameImpl
{
    /**
     * Static, so every instance logs to one category. Only some rejections are logged; the rest
     * leave their reason only in the GameResultCode.
     */
    private static final Logger logger = Logger.getLogger(GameS.class);

    /**
     * Checks the split counts in splitNums against the bet mode and returns false for any mode
     * other than 1, 10, 11, 13 and 16. Modes 1, 10, 11 and 13 test each entry on its own, so an
     * empty list passes them; mode 16 also checks the list size and the total. The caller turns
     * false into GameCheck_BetNoNum, so the exact reason is not passed out.
     */
    private boolean checkBallNum(PlayType playid, int betMode, int betNum, int min, int max, List<Integer> splitNums)
    {
        int size = splitNums.size();
        switch(betMode)
        {
        case 1:
            // 单式号码整齐
            for(int i = 0; i < size; i++)
            {
                // A single bet needs exactly betNum numbers in every entry: with betNum 3, splits
                // {3, 3} pass and {3, 2} fail.
                int num = splitNums.get(i);
                if(num != betNum) return false;
            }
            
            break;
            
        case 10:
            // 和值
            for(int i = 0; i < size; i++)
            {
                // A sum bet carries one value per entry, so every entry must be exactly 1.
                int num = splitNums.get(i);
                if(num != 1)
                {
                    return false;
                }
            }
            
            break;
            
        case 11:
            for(int i = 0; i < size; i++)
            {
                int num = splitNums.get(i);
                // The lower bound depends on the play type: 1 for P3 and P4, 2 for S3, SA and SB,
                // 3 for S6 and SC, and betNum for any other type. The upper bound is max + 1 for
                // all of them.
                if(playid == PlayType.P3 || playid == PlayType.P4)
                {
                    if(num > max + 1 || num < 1) return false;
                }
                else if(playid == PlayType.S3 || playid == PlayType.SA || playid == PlayType.SB)
                {
                    if(num > max + 1 || num < 2) return false;
                }
                else if(playid == PlayType.S6 || playid == PlayType.SC)
                {
                    if(num > max + 1 || num < 3) return false;
                }
                else
                {
                    if(num > max +1 || num < betNum) return false;
                }
            }
            
            break;
            
            // 前三位对应式，前四位对应式
        case 13:
            for(int i = 0; i < size; i++)
            {
                int num = splitNums.get(i);
                // Each entry must lie between min + 1 and max + 1; with min 0 and max 9 that is 1
                // to 10.
                if(num > max+1 || num < min+1)
                {
                    return false;
                }
            }
            break;
            
            // 组选包号
        case 16:
            // Mode 16 needs exactly one entry per position, and each entry must be 1 or 10.
            if(size != betNum) return false;
            int a = 0;
            for(int i = 0; i < size; i++)
            {
                int num = splitNums.get(i);
                a += num;
                if(num != 1 && num != 10)
                {
                    return false;
                }
            }
            // With betNum 3 the only possible totals are 3, 12, 21 and 30. This test keeps 12 and
            // 21, so exactly one or two entries may be 10: {10, 1, 1} passes, while {1, 1, 1} and
            // {10, 10, 10} fail.
            if(a == 30 || a < 12) return false;
            
            break;
            
            
        // Unknown or negative mode codes land here and fail the count check.
        default:
            return false;

        }
        
        return true;
    }

    /**
     * Parses each line as consecutive two-character fields and checks them in this order: range,
     * duplicates, the group pattern for mode 1, then ascending order. The first failing line stops
     * the loop, leaves the matching code and message in gr and returns false. A line of odd
     * length, or one with non-digit fields, makes substring or parseInt throw instead of returning
     * false.
     */
    private boolean checkSingleNumber(GamePlay_Info play, List<String> betLines, int betMode, GameResultCode gr)
    {
    	// This lookup does not trim the name, unlike the builders that call trim() first. A name
    	// with no PlayType constant throws IllegalArgumentException.
    	PlayType gt = Enum.valueOf(PlayType.class, play.getPlayType());
        int size = betLines.size();
        int i;
        for(i = 0; i < size; i++)
        {
            String line = betLines.get(i);
            // Keeps the fields as strings in input order; the same list feeds the duplicate test,
            // the counting map and the later sort.
            List<String> betLine = new ArrayList<String>();
            // check number range
            int j, num;
            String betNum;
            for(j = 0; j < line.length(); )
            {
                // j steps by two, so "010203" is read as the fields "01", "02" and "03".
                betNum = line.substring(j, j+2);
                num = Integer.parseInt(betNum);
                // Range is tested on the numeric value, so "00" to "09" pass when betMinNo is 0.
                if(num < play.getBetMinNo() || num > play.getBetMaxNo())
                {
                    gr.setGcode(GameCheckCode.GameCheck_BetNo_MinMax.code);
                    gr.setGdescription(GameCheckCode.GameCheck_BetNo_MinMax.msg);
                    return false;
                }
                
                // Duplicates are refused when the play forbids repeats, and in modes 11 and 13
                // whatever that flag says. A repeat is reported with the size code, not the range
                // code.
                if((play.getNoRepeat() == GameRepeat.REPEAT_NO 
                        || betMode == 11 || betMode == 13) && betLine.contains(betNum))
                {
                        gr.setGcode(GameCheckCode.GameCheck_Size.code);
                        gr.setGdescription(GameCheckCode.GameCheck_Size.msg);
                        return false;
                }
                
                betLine.add(betNum);
                j = j + 2;
            }
            
            // 组选组号较验
            if(betMode == 1)
            {
                // 统计每个号码出现的次数
                Map<String, Integer> map = new HashMap<String, Integer>();
                // Counting uses the fields in input order, so this group test does not depend on
                // the order test that follows.
                for(String s : betLine)
                {
                    if(map.containsKey(s))
                        map.put(s, map.get(s) + 1);
                    else
                        map.put(s, 1);
                }
                
                // The size code is set before the play-type tests so that any of their false
                // returns reports it. When all tests pass, the code stays set but true is
                // returned.
                gr.setGcode(GameCheckCode.GameCheck_Size.code);
                gr.setGdescription(GameCheckCode.GameCheck_Size.msg);
                
                if(gt == PlayType.S3 || gt == PlayType.SC)
                {
                    // containsValue only asks whether some number appears twice and some number
                    // appears once: "010102" gives {01=2, 02=1} and passes, while "010203" has no
                    // count of 2 and fails.
                    if(!map.containsValue(2) || !map.containsValue(1)) return false;
                }
                // 组选六号码玩法不能有相同号码
                else if(gt == PlayType.S6 || gt == PlayType.SD)
                {
                    // Every distinct number must appear exactly once, so "010203" passes and
                    // "010102" fails.
                    Iterator<String> it = map.keySet().iterator();
                    int value;
                    while(it.hasNext())
                    {
                        value = map.get(it.next());
                        if(value != 1) return false;
                    }
                }
                else if(gt == PlayType.SA)
                {
                    // 一个号码出现三次，另一个号码出现一次
                    if(!map.containsValue(3) || !map.containsValue(1)) return false;
                }
                else if(gt == PlayType.SB)
                {
                    // 每个号码都出现两次
                    Iterator<String> it = map.keySet().iterator();
                    // Every number must appear exactly twice: "01010202" passes, while "01010101"
                    // counts 4 for one number and fails.
                    int value;
                    while(it.hasNext())
                    {
                        value = map.get(it.next());
                        if(value != 2) return false;
                    }
                }
                
            }
            
            // 直选号码有序较验
            if(play.getNoOrder() == 0 || betMode == 11 || betMode == 13)
            {
                
                // Fields are zero-padded to two digits, so string order matches numeric order.
                // List.toString gives "[01, 03, 07]" and the regex strips it back to "010307". The
                // line must equal this, so "030107" fails with the order code. The test runs when
                // getNoOrder() is 0 or the mode is 11 or 13.
                Collections.sort(betLine);
                String a = betLine.toString().replaceAll("[\\[\\]\\s,]", "");
                if(!a.equals(line))
                {
                    gr.setGcode(GameCheckCode.GameCheck_BetNo_Order.code);
                    gr.setGdescription(GameCheckCode.GameCheck_BetNo_Order.msg);
                    return false;
                }
            }
            
        }
        return true;
    }

    private boolean checkStarNumber(int betNum, List<String> betLines, GameResultCode gr)
    {
        //check type
        int size = betLines.size();
        int i;
        for(i = 0; i < size; i++)
        {
            if(! betLines.get(i).contains("*"))
            {
                gr.setGcode(GameCheckCode.GameCheck_BetNo_Null.code);
                gr.setGdescription(GameCheckCode.GameCheck_BetNo_Null.msg);
                return false;
            }
            
            Pattern pattern = Pattern.compile("[0-9*]{3}");
            Matcher match = pattern.matcher(betLines.get(i));
            if(! match.matches())
            {
                gr.setGcode(GameCheckCode.GameCheck_BetNo_MinMax.code);
                gr.setGdescription(GameCheckCode.GameCheck_BetNo_MinMax.msg);
                return false;
            }
            
            List<String> list = convertByteToList(betLines.get(i).toCharArray());
            HashSet<String> set = new HashSet<String>(list);
            if(set.size() <= 1 || set.size() > betNum)
            {
                gr.setGcode(GameCheckCode.GameCheck_Size.code);
                gr.setGdescription(GameCheckCode.GameCheck_Size.msg);
                return false;
            }
        }
        return true;
    }
    
    /**
     * The count check runs first for every mode, and only then does the method branch. A sum bet
     * therefore never reaches checkSingleNumber, and other modes never get the sum range test.
     */
    @Override
    public boolean verifyBetInfo(int betMode, GamePlay_Info play, List<String> betLines, List<Integer> betLineSplits, GameResultCode gr) {
    	PlayType pt = Enum.valueOf(PlayType.class, play.getPlayType());
        boolean ballNum = checkBallNum(pt, betMode, play.getBetNoNum(), play.getBetMinNo(), play.getBetMaxNo(), betLineSplits);
        if(!ballNum)
        {
            // A count failure is logged as well as recorded in gr; the later failures only set gr.
            logger.error("bet ball num error");
            gr.setGcode(GameCheckCode.GameCheck_BetNoNum.code);
            gr.setGdescription(GameCheckCode.GameCheck_BetNoNum.msg);
            return false;
        }
        
        // 和值较验范围
        if(betMode == 10)
        {
            int size = betLines.size();
            for(int i = 0; i < size; i++)
            {
                int num = Integer.parseInt(betLines.get(i));
                // A sum must lie between betMinNo and betMaxNo times the number of positions: with
                // range 0 to 9 and betNoNum 3, values 0 to 27 pass and 28 fails. Each line must be
                // a plain integer or parseInt throws.
                if(num < play.getBetMinNo()*play.getBetNoNum() || num > play.getBetMaxNo()*play.getBetNoNum())
                {
                    gr.setGcode(GameCheckCode.GameCheck_BetNo_MinMax.code);
                    gr.setGdescription(GameCheckCode.GameCheck_BetNo_MinMax.msg);
                    return false;
                }
            }
            
            // Sum lines are only range-checked; they are never parsed into two-digit fields.
            return true;
        }
        
        return checkSingleNumber(play, betLines, betMode, gr);
    }
    
	/**
	 * Builds one scheme across several plays for modes 1, 10, 11 and 13, and returns -1 for any
	 * other mode, including 16, which createBetNumber does handle. Each builder here sets its own
	 * multiple, since nothing applies getmaxmulti afterwards.
	 */
	@Override
	public int createBetNumberMP(int betmode, List<GamePlay_Info> playinfo,
                                 OneScheme tbetreq, float maxmoney) {
	    if(betmode == 1)
	        return createSingleMP(betmode, playinfo, tbetreq, maxmoney);
	    else if(betmode == 10)
	        return createS3Sum(betmode, playinfo, tbetreq, maxmoney);
	    else if(betmode == 11)
	        return createAllNum(betmode, playinfo, tbetreq, maxmoney);
	    else if(betmode == 13)
	        return createPos13MP(betmode, playinfo, tbetreq, maxmoney);
		
		return -1;
	}
	
	/**
	 * Draws 2 to 5 single bets, each from a play picked at random from playinfo, and appends one
	 * "##"-terminated block per bet; the same play may be picked more than once. Section, number
	 * count and money are added to what tbetreq already holds, while line, stake and multiple are
	 * overwritten, so the caller needs a fresh scheme. An empty playinfo makes nextInt(0) throw
	 * IllegalArgumentException.
	 */
	public int createSingleMP(int betmode, List<GamePlay_Info> playinfo,
	                          OneScheme tbetreq, float maxmoney)
	{
        StringBuilder sb = new StringBuilder();
        // 生成随机注数
        int stake_num = 2 + new Random().nextInt(4);
        CreateGameNo cgn = new CreateGameNo();
        // After the loop this holds the last play drawn, and the multiple step below reads its
        // maxMultiple.
        GamePlay_Info play_info = null;
        int play_index, j, k, play_id, a;
        PlayType pt;
        int playInfoSize = playinfo.size();
        for(j = 0; j < stake_num; j++)
        {   
            // A new Random is made for each draw; nothing ties this pick to any earlier pick.
            play_index = new Random().nextInt(playInfoSize);
            play_info = playinfo.get(play_index);
            play_id = play_info.getPlayId();
            pt = Enum.valueOf(PlayType.class, play_info.getPlayType());
            int[] aa = null;
            if(pt == PlayType.P3)
            {
                // P3 and P4 blocks write the play id, the number count and one random number per
                // position, all as two digits. Play 1 with three numbers could give "0103" +
                // "050709" + "##".
                sb.append(String.format("%02d", play_id));
                sb.append(String.format("%02d", play_info.getBetNoNum()));
                
                for(k = 0; k < play_info.getBetNoNum(); k++)
                {
                    // nextInt gets betMaxNo - betMinNo + 1 as its bound, so a runs from betMinNo
                    // to betMaxNo inclusive; the range 0 to 9 gives ten choices.
                    a = play_info.getBetMinNo() + new Random().nextInt(play_info.getBetMaxNo()-play_info.getBetMinNo()+1);
                    sb.append(String.format("%02d",a));
                }
                sb.append("##");
            }
            else if(pt == PlayType.S3)
            {
                // Two numbers are drawn, and the second is written one extra time after
                // int2String's output.
                aa = getRandInt(play_info.getBetMinNo(), play_info.getBetMaxNo(), 2);
                sb.append(cgn.int2String(play_id, play_info.getBetNoNum(), 0, aa, true, true, play_info.getNoOrder(), 1));
                sb.append(String.format("%02d",aa[1]));
                sb.append("##");
            }
            else if(pt == PlayType.S6)
            {
                aa = getRandInt(play_info.getBetMinNo(), play_info.getBetMaxNo(), play_info.getBetNoNum());
                sb.append(cgn.int2String(play_id, play_info.getBetNoNum(), 0, aa, true, true, play_info.getNoOrder(), 1));
                sb.append("##");
            }
            
            // This is a separate if, not an else-if, but P4 matches no branch above, so each bet
            // still takes at most one branch.
            if(pt == PlayType.P4)
            {
                sb.append(String.format("%02d", play_id));
                sb.append(String.format("%02d", play_info.getBetNoNum()));
                
                for(k = 0; k < play_info.getBetNoNum(); k++)
                {
                    a = play_info.getBetMinNo() + new Random().nextInt(play_info.getBetMaxNo()-play_info.getBetMinNo()+1);
                    sb.append(String.format("%02d",a));
                }
                sb.append("##");
            }
            else if(pt == PlayType.SA)
            {
                // The second drawn number is appended twice after int2String's output.
                aa = getRandInt(play_info.getBetMinNo(), play_info.getBetMaxNo(), 2);
                sb.append(cgn.int2String(play_id, play_info.getBetNoNum(), 0, aa, true, true, play_info.getNoOrder(), 1));
                sb.append(String.format("%02d",aa[1]));
                sb.append(String.format("%02d",aa[1]));
                sb.append("##");
            }
            else if(pt == PlayType.SB)
            {
                aa = getRandInt(play_info.getBetMinNo(), play_info.getBetMaxNo(), 2);
                // b repeats each drawn number, giving {x, x, y, y}, before int2String writes it.
                int[] b = new int[4];
                b[0] = aa[0];
                b[1] = aa[0];
                b[2] = aa[1];
                b[3] = aa[1];
                sb.append(cgn.int2String(play_info.getPlayId(), play_info.getBetNoNum(), 0, b, true, true, play_info.getNoOrder(), 1));
                sb.append("##");
            }
            else if(pt == PlayType.SC)
            {
                // Three numbers are drawn, and the third is appended once more after int2String's
                // output.
                aa = getRandInt(play_info.getBetMinNo(), play_info.getBetMaxNo(), 3);
                sb.append(cgn.int2String(play_id, play_info.getBetNoNum(), 0, aa, true, true, play_info.getNoOrder(), 1));
                sb.append(String.format("%02d",aa[2]));
                sb.append("##");
            }
            else if(pt == PlayType.SD)
            {
                aa = getRandInt(play_info.getBetMinNo(), play_info.getBetMaxNo(), 4);
                sb.append(cgn.int2String(play_id, play_info.getBetNoNum(), 0, aa, true, true, play_info.getNoOrder(), 1));
                sb.append("##");
            }            
            else if(pt == PlayType.F2 || pt == PlayType.B2 || pt == PlayType.F1 || pt == PlayType.B1)
            {
                sb.append(String.format("%02d", play_id));
                sb.append(String.format("%02d", play_info.getBetNoNum()));
                
                for(k = 0; k < play_info.getBetNoNum(); k++)
                {
                    a = play_info.getBetMinNo() + new Random().nextInt(play_info.getBetMaxNo()-play_info.getBetMinNo()+1);
                    sb.append(String.format("%02d",a));
                }
                sb.append("##");
            }
            
            
            // These totals grow by one section, betNoNum numbers and one stake price per bet. A
            // play type with no branch above still adds its counts and price even though it wrote
            // no block.
            tbetreq.setBetSection(tbetreq.getBetSection() + 1);
            tbetreq.setBetNo(tbetreq.getBetNo() + play_info.getBetNoNum());
            tbetreq.setBetmoney(tbetreq.getBetmoney() + play_info
                    .getStakesPrice());
        }
        // 生成最大倍数
        int maxmulti = cgn.getMaxMulti(tbetreq.getBetmoney(),
                                       play_info.getMaxMultiple(), maxmoney);
        tbetreq.setBetLine(sb.toString());
        // Each bet counts as one stake, so the stake count equals stake_num.
        tbetreq.setBetStake(stake_num);
        tbetreq.setBetMulti(maxmulti);

        return 0;
	}
	
	/**
	 * Builds one block for each P3, S3 or S6 play in playinfo and skips every other type. Numbers
	 * are drawn from 0 to 9 whatever the play's betMinNo and betMaxNo. Stakes come from
	 * calculateMoneyStake with the given betmode, and money is stakes * 2, not the play's
	 * stakesPrice. Section is always 3, however many plays matched.
	 */
	public int createAllNum(int betmode, List<GamePlay_Info> playinfo, OneScheme tbetreq, float maxmoney) {
		StringBuffer sb = new StringBuffer();
		CreateGameNo gg = new CreateGameNo();
        int stakes = 0;
        int total = 0;// 号码总个数
        // Stays 1 when no play matches, because getMaxMulti is then never called.
        int maxmulti = 1;
        
        int i, numNo, stake;
		int size = playinfo.size();
		for (i = 0; i < size; i++) {		    
	        PlayType gt = Enum.valueOf(PlayType.class, playinfo.get(i).getPlayType());
	        
	        if (gt == PlayType.P3) {
	            List<int[]> splitLine = new ArrayList<int[]>();
                // 需要生成的号码的个数
                numNo = 1 + new Random().nextInt(8);
                // total collects the numbers of every matched play and becomes betNo.
                total += numNo;
                int[] intNum = getRandInt(0, 9, numNo);
                splitLine.add(intNum);

                sb.append(gg.int2String(playinfo.get(i).getPlayId(), numNo, 0,
                        intNum, true, true, 0, 0));

                // Mode 11 formulas read only splitLine.get(0).length, so the count of drawn
                // numbers alone sets the stake.
                stake = calculateMoneyStake(gt, betmode, splitLine, playinfo
                        .get(i).getBetNoNum(), 0);
                stakes += stake;

                // Overwritten on each play from the running total, so the last matching play sets
                // the multiple of the whole amount.
                maxmulti = gg.getMaxMulti(stakes * 2, playinfo.get(i)
                        .getMaxMultiple(), maxmoney);
	        } else if (gt == PlayType.S3) {
                List<int[]> splitLine = new ArrayList<int[]>();
                // 需要生成的号码的个数
                numNo = 2 + new Random().nextInt(8);
                total += numNo;
                int[] intNum = getRandInt(0, 9, numNo);
                splitLine.add(intNum);

                sb.append(gg.int2String(playinfo.get(i).getPlayId(), numNo, 0,
                        intNum, true, true, 0, 0));

                stake = calculateMoneyStake(gt, betmode, splitLine, playinfo
                        .get(i).getBetNoNum(), 0);
                stakes += stake;

                maxmulti = gg.getMaxMulti(stakes * 2, playinfo.get(i)
                        .getMaxMultiple(), maxmoney);
	        } else if (gt == PlayType.S6) {
                List<int[]> splitLine = new ArrayList<int[]>();
                // 需要生成的号码的个数
                numNo = 3 + new Random().nextInt(7);
                total += numNo;
                int[] intNum = getRandInt(0, 9, numNo);
                splitLine.add(intNum);

                sb.append(gg.int2String(playinfo.get(i).getPlayId(), numNo, 0,
                        intNum, true, true, 0, 0));

                stake = calculateMoneyStake(gt, betmode, splitLine, playinfo
                        .get(i).getBetNoNum(), 0);
                stakes += stake;

                maxmulti = gg.getMaxMulti(stakes * 2, playinfo.get(i)
                        .getMaxMultiple(), maxmoney);
	        }
	    }
        
        // Everything is written only after the loop. An empty playinfo, or one with no P3, S3 or
        // S6 play, leaves an empty line, zero stakes and multiple 1.
        tbetreq.setBetLine(sb.toString());
        tbetreq.setBetNo(total);
        tbetreq.setBetSection(3);
        tbetreq.setBetStake(stakes);
        tbetreq.setBetmoney(stakes*2);
        tbetreq.setBetMulti(maxmulti);

		return 0;
	}
	
	/**
	 * Writes one sum block "pp01ss##" per play, where pp is the play id and ss a random sum, and
	 * adds that sum's stake count from calculateMoneyStake. Every play gets a block, but
	 * combination_sum matches only P3, S3 and S6, so other types add 0 stakes. Section and number
	 * count are fixed at 3, and money is stakes * 2.
	 */
	public int createS3Sum(int betmode, List<GamePlay_Info> playinfo, OneScheme tbetreq, float maxmoney) {
		
        StringBuffer sb = new StringBuffer();
        int stakes = 0;

        // 下注复式生成注数
        int i, num, stake, money, maxmulti;
        for (i = 0; i < playinfo.size(); i++) {
            PlayType gt = Enum.valueOf(PlayType.class, playinfo.get(i).getPlayType());
            sb.append(String.format("%02d", playinfo.get(i).getPlayId()));
            sb.append(String.format("%02d", 1));
            // 组选六
            if (gt == PlayType.S6) {
                // S6 sums run from 3 to 23; all other types run from 1 to 26.
                num = 3 + new Random().nextInt(21);
            } else{
                // 组三
                num = 1 + new Random().nextInt(26);
            } 
            sb.append(String.format("%02d", num));
            sb.append("##");

            List<int[]> splitLine = new ArrayList<int[]>();
            // The sum goes in as a one-element array because mode 10 reads only
            // splitLine.get(0)[0].
            splitLine.add(new int[] { num });
            stake = calculateMoneyStake(gt, betmode, splitLine, playinfo.get(i)
                        .getBetNoNum(), 0);
            stakes += stake;

        }

        tbetreq.setBetLine(sb.toString());
        tbetreq.setBetSection(3);
        tbetreq.setBetNo(3);
        tbetreq.setBetStake(stakes);
        // Money is 2 per stake: a single S6 play with sum 3 and betNoNum 3 gives 1 stake and money
        // 2.
        money = stakes * 2;
        tbetreq.setBetmoney(money);
        // At most 99, and no more than maxmoney allows.
        maxmulti = new CreateGameNo().getMaxMulti(money, 99, maxmoney);
        tbetreq.setBetMulti(maxmulti);

        return 0;
	}
	
	/**
	 * Builds one position block per play by calling createbetMode_S3_Pos on a fresh OneScheme,
	 * then joins the lines and sums sections, numbers, stakes and money into tbetreq. A block
	 * error returns its code at once with tbetreq untouched. A total over GameBetMode.betMaxMoney
	 * returns -2 after the totals are written but before any multiple is set.
	 */
	public int createPos13MP(int betmode, List<GamePlay_Info> playinfo, OneScheme tbetreq, float maxmoney)
	{
	    StringBuilder sb = new StringBuilder();
	    int section = 0, total = 0, stakes = 0, re;
	    float money = 0;
	    for (GamePlay_Info play_info : playinfo) {
	        // 每个玩法生成一块按位投注
	        OneScheme block = new OneScheme();
	        // The builder never checks betmode, so the stake formula follows whatever mode is
	        // passed; createBetNumberMP passes 13.
	        re = createbetMode_S3_Pos(betmode, play_info, block);
	        if (re != 0) {
	            return re;
	        }
	        sb.append(block.getBetLine());
	        section += block.getBetSection();
	        total += block.getBetNo();
	        stakes += block.getBetStake();
	        money += block.getBetmoney();
	    }
	    tbetreq.setBetLine(sb.toString());
	    tbetreq.setBetSection(section);
	    tbetreq.setBetNo(total);
	    tbetreq.setBetStake(stakes);
	    tbetreq.setBetmoney(money);
	    // Each block already passed this limit on its own; here the combined money is tested, so
	    // two blocks that are each under the limit can still fail together.
	    if (money > GameBetMode.betMaxMoney) {
	        return -2;
	    }
	    // 最大倍数取最后一个玩法
	    tbetreq.setBetMulti(new CreateGameNo().getMaxMulti(money, playinfo.get(playinfo.size() - 1).getMaxMultiple(), maxmoney));
	    return 0;
	}
	
    /**
     * 生成单式
     * 
     * @param playinfo
     * @param tbetreq
     * @param maxmoney
     * @return -1失败 0成功
     */
    private int createSingle(int betmode, GamePlay_Info playinfo,
            OneScheme tbetreq, float maxmoney) {
        // Any mode other than 1 returns -1 before tbetreq is touched.
        if (betmode != 1) {
            logger.error("投注方式错误！");
            return -1;
        }

        // trim() lets a padded play type name resolve; a name with no PlayType constant still
        // throws IllegalArgumentException.
        PlayType pt = Enum.valueOf(PlayType.class, playinfo.getPlayType().trim());

        // 生成随机注数
        int stake_num = 1 + new Random().nextInt(5);

        StringBuilder sb = new StringBuilder();
        CreateGameNo cgn = new CreateGameNo();
        int[] aa = null;
        int a;

        // All of the 1 to 5 bets use the same play, so blocks differ only in their random numbers.
        // Each block follows the same layout as in createSingleMP.
        for (int j = 0; j < stake_num; j++) {
            if(pt == PlayType.P3)
            {
                sb.append(String.format("%02d", playinfo.getPlayId()));
                sb.append(String.format("%02d", playinfo.getBetNoNum()));
                
                for(int k = 0; k < playinfo.getBetNoNum(); k++)
                {
                    a = playinfo.getBetMinNo() + new Random().nextInt(playinfo.getBetMaxNo()-playinfo.getBetMinNo()+1);
                    sb.append(String.format("%02d",a));
                }
                sb.append("##");
            }
            else if(pt == PlayType.S3)
            {
           	 aa = getRandInt(playinfo.getBetMinNo(), playinfo.getBetMaxNo(), 2);
                sb.append(cgn.int2String(playinfo.getPlayId(), playinfo.getBetNoNum(), 0, aa, true, true, playinfo.getNoOrder(), 1));
                sb.append(String.format("%02d",aa[1]));
                sb.append("##");
            }
            else if(pt == PlayType.S6)
           {
           	 aa = getRandInt(playinfo.getBetMinNo(), playinfo.getBetMaxNo(), playinfo.getBetNoNum());
                sb.append(cgn.int2String(playinfo.getPlayId(), playinfo.getBetNoNum(), 0, aa, true, true, playinfo.getNoOrder(), 1));
                sb.append("##");
            }
            else if(pt == PlayType.P4)
            {
                sb.append(String.format("%02d", playinfo.getPlayId()));
                sb.append(String.format("%02d", playinfo.getBetNoNum()));
                
                for(int k = 0; k < playinfo.getBetNoNum(); k++)
                {
                    a = playinfo.getBetMinNo() + new Random().nextInt(playinfo.getBetMaxNo()-playinfo.getBetMinNo()+1);
                    sb.append(String.format("%02d",a));
                }
                sb.append("##");
            }
            else if(pt == PlayType.SA)
            {
           	 aa = getRandInt(playinfo.getBetMinNo(), playinfo.getBetMaxNo(), 2);
                sb.append(cgn.int2String(playinfo.getPlayId(), playinfo.getBetNoNum(), 0, aa, true, true, playinfo.getNoOrder(), 1));
                sb.append(String.format("%02d",aa[1]));
                sb.append(String.format("%02d",aa[1]));
                sb.append("##");
            }
            else if(pt == PlayType.SB)
           {
               aa = getRandInt(playinfo.getBetMinNo(), playinfo.getBetMaxNo(), 2);
                int[] b = new int[4];
                b[0] = aa[0];
                b[1] = aa[0];
                b[2] = aa[1];
                b[3] = aa[1];
                sb.append(cgn.int2String(playinfo.getPlayId(), playinfo.getBetNoNum(), 0, b, true, true, playinfo.getNoOrder(), 1));
                sb.append("##");
            }
            else if(pt == PlayType.SC)
            {
           	 aa = getRandInt(playinfo.getBetMinNo(), playinfo.getBetMaxNo(), 3);
                sb.append(cgn.int2String(playinfo.getPlayId(), playinfo.getBetNoNum(), 0, aa, true, true, playinfo.getNoOrder(), 1));
                sb.append(String.format("%02d",aa[2]));
                sb.append("##");
            }
            else if(pt == PlayType.SD)
           {
           	 aa = getRandInt(playinfo.getBetMinNo(), playinfo.getBetMaxNo(), 4);
                sb.append(cgn.int2String(playinfo.getPlayId(), playinfo.getBetNoNum(), 0, aa, true, true, playinfo.getNoOrder(), 1));
                sb.append("##");
            }
            else if(pt == PlayType.F2 || pt == PlayType.B2 || pt == PlayType.F1 || pt == PlayType.B1)
            {
                sb.append(String.format("%02d", playinfo.getPlayId()));
                sb.append(String.format("%02d", playinfo.getBetNoNum()));
                
                for(int k = 0; k < playinfo.getBetNoNum(); k++)
                {
                    a = playinfo.getBetMinNo() + new Random().nextInt(playinfo.getBetMaxNo()-playinfo.getBetMinNo()+1);
                    sb.append(String.format("%02d",a));
                }
                sb.append("##");
            }
            else
            {
                // An unknown play type is only logged; its empty block still counts toward
                // section, stake and money below.
                logger.error("该玩法不存在 game_id："+playinfo.getGameId()+"  play_id:"+playinfo.getPlayId());
            }
        }

        tbetreq.setBetLine(sb.toString());
        // Every count follows from stake_num: 3 bets of a play with betNoNum 3 and stakesPrice 2
        // give betNo 9, section 3, stakes 3 and money 6. No multiple is set here; createBetNumber
        // adds it.
        tbetreq.setBetNo(stake_num * playinfo.getBetNoNum());
        // 生成投注区域
        tbetreq.setBetSection(stake_num);
        // 生成注数
        tbetreq.setBetStake(stake_num);
        // 生成投注金额
        float money = stake_num * playinfo.getStakesPrice();
        tbetreq.setBetmoney(money);

        return 0;
    }

    /**
     * Builds a scheme for one play, then sets its multiple with getmaxmulti from the final money
     * and the play's maxMultiple. This replaces any multiple the builder set (modes 10 and 11 set
     * one). A non-zero builder result returns before this step and leaves tbetreq partly filled.
     */
    @Override
    public int createBetNumber(int betmode, GamePlay_Info playinfo,
            OneScheme tbetreq, float maxmoney) {
        int re = 0;
        switch (betmode) {
        case 1:
            re = createSingle(betmode, playinfo, tbetreq, maxmoney);
            break;
        case 10:
            re = createbetMode_S3_Sum(betmode, playinfo, tbetreq, maxmoney);
            break;
        case 11:
            re = createbetMode_allNum(betmode, playinfo, tbetreq, maxmoney);
            break;
        case 13:
            // Mode 13 takes no maxmoney; its only money limit is GameBetMode.betMaxMoney inside
            // the builder.
            re = createbetMode_S3_Pos(betmode, playinfo, tbetreq);
            break;
        case 16:
            // The mode-16 builder applies no money limit, so only its stake count bounds the
            // money.
            re = createbetMode_pack_zhi(betmode, playinfo, tbetreq, maxmoney);
            break;
        default:
            logger.error("投注方式错误");
            return -1;
        }
        if (re != 0) {
            return re;
        }
        // 设置最大倍数
        int maxmulti = getmaxmulti(tbetreq.getBetmoney(), playinfo.getMaxMultiple(), maxmoney);
        tbetreq.setBetMulti(maxmulti);
        return re;
    }

    /**
     * 生成和值 投注方式10
     * 
     * @param betmod
     * @param playinfo
     * @param tbetreq
     * @param maxmoney
     * @return -1 错误 -2 超过20000 0 成功
     */
    private int createbetMode_S3_Sum(int betmod, GamePlay_Info playinfo,
            OneScheme tbetreq, float maxmoney) {

        if (betmod != 10) {
            logger.error("投注方式错误！");
            return -1;
        }

        // 生成投注信息
        StringBuilder sb = new StringBuilder();
        // The block is "pp01ss##": play id, a count of 1 and the random sum, each as two digits,
        // so play 5 with sum 12 gives "050112##".
        sb.append(String.format("%02d", playinfo.getPlayId()));
        sb.append(String.format("%02d", 1));
        PlayType pt = Enum.valueOf(PlayType.class, playinfo.getPlayType().trim());
        int num;
        // S6 sums run from 3 to 23, S3 sums from 1 to 26, and any other type from 1 to 27.
        if (pt == PlayType.S6) {
            num = 3 + new Random().nextInt(21);
        } else if (pt == PlayType.S3) {
            num = 1 + new Random().nextInt(26);
        } else {
            num = 1 + new Random().nextInt(27);
        }
        sb.append(String.format("%02d", num));
        sb.append("##");

        List<int[]> splitLine = new ArrayList<int[]>();
        // The sum is read back from the built line rather than taken from num: String2IntArr on
        // "050112##" yields {12}, which mode 10 reads as splitLine.get(0)[0].
        int[] splitArr = String2IntArr(sb.toString());
        splitLine.add(splitArr);
        // For S6 with sum 3 and betNoNum 3, combination_sum finds only the digits 2, 1 and 0, so
        // stakes is 1. Types other than P3, S3 and S6 get 0.
        int stakes = calculateMoneyStake(pt, betmod, splitLine, playinfo
                .getBetNoNum(), 0);

        // 设置投注信息
        tbetreq.setBetLine(sb.toString());
        // 设置投注区域
        tbetreq.setBetSection(1);
        // 设置下注数
        tbetreq.setBetNo(1);
        // 计算出投注钱数
        float money = stakes * playinfo.getStakesPrice();
        // -2 is returned after line, section and number count are set but before stake and money,
        // and createBetNumber then returns without setting a multiple.
        if (money > GameBetMode.betMaxMoney) {
            return -2;
        }
        tbetreq.setBetStake(stakes);
        // 投注信息
        tbetreq.setBetmoney(money);
        // 设置最大倍数
        CreateGameNo cgn = new CreateGameNo();
        // createBetNumber, the caller, overwrites this multiple with getmaxmulti once the builder
        // returns 0.
        int maxmulti = cgn.getMaxMulti(money, playinfo.getMaxMultiple(),
                maxmoney);
        tbetreq.setBetMulti(maxmulti);

        return 0;
    }

    /**
     * Drops the first four characters of each "##"-separated block and reads the rest as one
     * integer. String.split discards the empty piece after the final "##", so "050112##" gives the
     * single element 12. A block with several numbers, such as "01030102##", is read as the one
     * integer 102, and a block shorter than four characters throws
     * StringIndexOutOfBoundsException.
     */
    public int[] String2IntArr(String str) {
        String[] split = str.split("##");
        int[] intArr = new int[split.length];
        for (int i = 0; i < split.length; i++) {
            intArr[i] = Integer.parseInt(split[i].substring(4, split[i]
                    .length()));
        }
        return intArr;
    }

    /**
     * 生成不定位
     * 
     * @param betmod
     * @param playinfo
     * @param tbetreq
     * @return
     */

    private int createbetMode_allNum(int betmod, GamePlay_Info playinfo,
            OneScheme tbetreq, float maxmoney) {

        if (betmod != 11) {
            logger.error("投注方式错误！");
            return -1;
        }

        StringBuilder sb = new StringBuilder();
        CreateGameNo gg = new CreateGameNo();
        // numNo stays 0 and the line stays empty when the play type matches no branch below.
        int numNo = 0;
        List<int[]> splitLine = new ArrayList<int[]>();
        PlayType pt = Enum.valueOf(PlayType.class, playinfo.getPlayType().trim());

        // Each branch draws numNo numbers from betMinNo to betMaxNo: P3 and P4 take 1 to 9, S3 2
        // to 9, S6 3 to 9, SA, SB, SC and SD 4 to 9, F2 and B2 3 to 9, and F1 and B1 2 to 9.
        if(pt == PlayType.P3)
        {
            numNo = 1 + new Random().nextInt(9);
            int[] intNum = getRandInt(playinfo.getBetMinNo(), playinfo
                    .getBetMaxNo(), numNo);
            splitLine.add(intNum);

            sb.append(gg.int2String(playinfo.getPlayId(), numNo, 0, intNum,
                    true, true, 0, 0));
        }
        else if(pt == PlayType.S3)
        {
            numNo = 2 + new Random().nextInt(8);
            int[] intNum = getRandInt(playinfo.getBetMinNo(), playinfo
                    .getBetMaxNo(), numNo);
            splitLine.add(intNum);

            sb.append(gg.int2String(playinfo.getPlayId(), numNo, 0, intNum,
                    true, true, 0, 0));
        }
        else if(pt == PlayType.S6)
        {
            numNo = 3 + new Random().nextInt(7);
            int[] intNum = getRandInt(playinfo.getBetMinNo(), playinfo
                    .getBetMaxNo(), numNo);
            splitLine.add(intNum);

            sb.append(gg.int2String(playinfo.getPlayId(), numNo, 0, intNum,
                    true, true, 0, 0));
        }
        else if(pt == PlayType.P4)
        {
            numNo = 1 + new Random().nextInt(9);
            int[] intNum = getRandInt(playinfo.getBetMinNo(), playinfo
                    .getBetMaxNo(), numNo);
            splitLine.add(intNum);

            sb.append(gg.int2String(playinfo.getPlayId(), numNo, 0, intNum,
                    true, true, 0, 0));            
        }
        else if(pt == PlayType.SA)
        {
            numNo = 4 + new Random().nextInt(6);
            int[] intNum = getRandInt(playinfo.getBetMinNo(), playinfo
                    .getBetMaxNo(), numNo);
            splitLine.add(intNum);

            sb.append(gg.int2String(playinfo.getPlayId(), numNo, 0, intNum,
                    true, true, 0, 0));            
        }
        else if(pt == PlayType.SB)
        {
            numNo = 4 + new Random().nextInt(6);
            int[] intNum = getRandInt(playinfo.getBetMinNo(), playinfo
                    .getBetMaxNo(), numNo);
            splitLine.add(intNum);

            sb.append(gg.int2String(playinfo.getPlayId(), numNo, 0, intNum,
                    true, true, 0, 0));
        }
        else if(pt == PlayType.SC)
        {
            numNo = 4 + new Random().nextInt(6);
            int[] intNum = getRandInt(playinfo.getBetMinNo(), playinfo
                    .getBetMaxNo(), numNo);
            splitLine.add(intNum);

            sb.append(gg.int2String(playinfo.getPlayId(), numNo, 0, intNum,
                    true, true, 0, 0));
        }
        else if(pt == PlayType.SD)
        {
            numNo = 4 + new Random().nextInt(6);
            int[] intNum = getRandInt(playinfo.getBetMinNo(), playinfo
                    .getBetMaxNo(), numNo);
            splitLine.add(intNum);

            sb.append(gg.int2String(playinfo.getPlayId(), numNo, 0, intNum,
                    true, true, 0, 0));
        }
        else if(pt == PlayType.F2 || pt == PlayType.B2)
        {
            numNo = 3 + new Random().nextInt(7);
            int[] intNum = getRandInt(playinfo.getBetMinNo(), playinfo
                    .getBetMaxNo(), numNo);
            splitLine.add(intNum);

            sb.append(gg.int2String(playinfo.getPlayId(), numNo, 0, intNum,
                    true, true, 0, 0));            
        }
        else if(pt == PlayType.F1 || pt == PlayType.B1)
        {
            numNo = 2 + new Random().nextInt(8);
            int[] intNum = getRandInt(playinfo.getBetMinNo(), playinfo
                    .getBetMaxNo(), numNo);
            splitLine.add(intNum);

            sb.append(gg.int2String(playinfo.getPlayId(), numNo, 0, intNum,
                    true, true, 0, 0));            
        }

        tbetreq.setBetLine(sb.toString());
        // betNo is the count of numbers drawn; section is always 1 because all numbers share one
        // block.
        tbetreq.setBetNo(numNo);
        tbetreq.setBetSection(1);

        // Mode 11 formulas read only the length of the first array: F2 or B2 with 4 numbers gives
        // 4 * 4 = 16 stakes, and F1 or B1 gives the count itself.
        int stakes = calculateMoneyStake(pt, betmod, splitLine, playinfo
                .getBetNoNum(), 0);
        tbetreq.setBetStake(stakes);
        float money = stakes * playinfo.getStakesPrice();
        // On -2, line, counts and stake are set but money and multiple are not.
        if (money > GameBetMode.betMaxMoney) {
            return -2;
        }
        tbetreq.setBetmoney(money);
        // 设置最大倍数
        int maxmulti = gg.getMaxMulti(money, playinfo.getMaxMultiple(),
                maxmoney);
        tbetreq.setBetMulti(maxmulti);

        return 0;
    }

    /**
     * 生成前三后三对应胆拖 投注方式13
     * 
     * @param betmod
     * @param playinfo
     * @param tbetreq
     * @return -2 超过20000 0 成功
     */
    private int createbetMode_S3_Pos(int betmod, GamePlay_Info playinfo,
            OneScheme tbetreq) {

        StringBuilder sb = new StringBuilder();
        // Section sizes start at 1 and the arrays start empty, so a branch that uses fewer
        // positions leaves the rest unused and out of betList.
        int firstno = 1;
        int secondno = 1;
        int threeno = 1;
        int forthno = 1;
        int[] firstnum = new int[] {};
        int[] secondnum = new int[] {};
        int[] threenum = new int[] {};
        int[] forthnum = new int[] {};
        List<int[]> betList = new ArrayList<int[]>();
        CreateGameNo cgn = new CreateGameNo();
        
        PlayType pt = Enum.valueOf(PlayType.class, playinfo.getPlayType().trim());
        // P3, S3 and S6 get three positions, each drawing 1 to 10 numbers from betMinNo to
        // betMaxNo.
        if(pt == PlayType.P3 || pt == PlayType.S3 || pt == PlayType.S6)
        {
            sb.append(String.format("%02d", playinfo.getPlayId()));
            
            firstno = 1 + new Random().nextInt(10);
            secondno = 1 + new Random().nextInt(10);
            // When the first two sizes add up to less than betNoNum, the third position gets at
            // least 2 numbers: with betNoNum 3, sizes 1 and 1 give 2 < 3, so the third size is
            // drawn from 2 to 10.
            if (firstno + secondno < playinfo.getBetNoNum()) {
                threeno = 2 + new Random().nextInt(9);
            } else {
                threeno = 1 + new Random().nextInt(10);
            }
            
            firstnum = getRandInt(playinfo.getBetMinNo(), playinfo
                    .getBetMaxNo(), firstno);
            sb.append(cgn.int2String(firstno, 0, firstnum, true, true, 0, 1));
            
            secondnum = getRandInt(playinfo.getBetMinNo(), playinfo
                    .getBetMaxNo(), secondno);
            sb.append(cgn.int2String(secondno, 0, secondnum, true, true, 0, 1));            
            
            threenum = getRandInt(playinfo.getBetMinNo(), playinfo
                    .getBetMaxNo(), threeno);
            sb.append(cgn.int2String(threeno, 0, threenum, true, true, 0, 0));
            
            // betNo is the total of the section sizes, for example 2 + 3 + 4 = 9.
            tbetreq.setBetNo(firstno+secondno+threeno);
            tbetreq.setBetSection(3);
            
            betList.add(firstnum);
            betList.add(secondnum);
            betList.add(threenum);
        }
        else if(pt == PlayType.P4)
        {
            sb.append(String.format("%02d", playinfo.getPlayId()));
            
            firstno = 1 + new Random().nextInt(10);
            secondno = 1 + new Random().nextInt(10);
            threeno = 1 + new Random().nextInt(10);
            // P4 applies the same rule to the first three sizes: 1 + 1 + 1 = 3, which is below a
            // betNoNum of 4, so the fourth size is drawn from 2 to 10.
            if (firstno + secondno + threeno < playinfo.getBetNoNum()) {
                forthno = 2 + new Random().nextInt(9);
            } else {
                forthno = 1 + new Random().nextInt(10);
            }
            
            firstnum = getRandInt(playinfo.getBetMinNo(), playinfo
                    .getBetMaxNo(), firstno);
            sb.append(cgn.int2String(firstno, 0, firstnum, true, true, 0, 1));
            
            secondnum = getRandInt(playinfo.getBetMinNo(), playinfo
                    .getBetMaxNo(), secondno);
            sb.append(cgn.int2String(secondno, 0, secondnum, true, true, 0, 1));
            
            threenum = getRandInt(playinfo.getBetMinNo(), playinfo
                    .getBetMaxNo(), threeno);
            sb.append(cgn.int2String(threeno, 0, threenum, true, true, 0, 1));
            
            forthnum = getRandInt(playinfo.getBetMinNo(), playinfo
                    .getBetMaxNo(), forthno);
            sb.append(cgn.int2String(forthno, 0, forthnum, true, true, 0, 0));
            
            tbetreq.setBetNo(firstno+secondno+threeno+forthno);
            tbetreq.setBetSection(4);
            
            betList.add(firstnum);
            betList.add(secondnum);
            betList.add(threenum);
            betList.add(forthnum);
        }
        else if(pt == PlayType.F2 || pt == PlayType.B2)
        {
            sb.append(String.format("%02d", playinfo.getPlayId()));
            
            firstno = 1 + new Random().nextInt(10);
            // For F2 and B2, a single number in the first position forces at least two in the
            // second, so a block never has one number in each.
            if(firstno == 1)
                 secondno = 2 + new Random().nextInt(9);
            else
                secondno = 1 + new Random().nextInt(10);
            
            firstnum = getRandInt(playinfo.getBetMinNo(), playinfo.getBetMaxNo(), firstno);
            sb.append(cgn.int2String(firstno, 0, firstnum, true, true, 0, 1));

            secondnum = getRandInt(playinfo.getBetMinNo(), playinfo
                    .getBetMaxNo(), secondno);
            sb.append(cgn.int2String(secondno, 0, secondnum, true, true, 0, 0));
            
            tbetreq.setBetNo(firstno+secondno);
            tbetreq.setBetSection(2);
            
            betList.add(firstnum);
            betList.add(secondnum);
        }
        else if(pt == PlayType.F1 || pt == PlayType.B1)
        {
            sb.append(String.format("%02d", playinfo.getPlayId()));
            
            // F1 and B1 use one position with 2 to 10 numbers.
            firstno = 2 + new Random().nextInt(9);
            firstnum = getRandInt(playinfo.getBetMinNo(), playinfo.getBetMaxNo(), firstno);
            sb.append(cgn.int2String(firstno, 0, firstnum, true, true, 0, 0));

            tbetreq.setBetNo(firstno);
            tbetreq.setBetSection(1);
            
            betList.add(firstnum);
        }

        
        tbetreq.setBetLine(sb.toString());

        // For P3, P4, F2, B2, F1 and B1, mode 13 multiplies the section sizes, so sizes 2, 3 and 4
        // give 24 stakes. S3 and S6 instead count distinct sorted triples through combination_pos.
        int stakes = calculateMoneyStake(pt, betmod, betList, playinfo
                .getBetNoNum(), 0);
        tbetreq.setBetStake(stakes);
        float money = stakes * playinfo.getStakesPrice();
        // On -2 the line, sections, number count and stake are already written, but money is not.
        if (money > GameBetMode.betMaxMoney) {
            return -2;
        }
        tbetreq.setBetmoney(money);

        return 0;
    }

    /**
     * 生成包号 投注方式16 注数为10的n次幂,n为有多少没限定的数
     * 
     * @param betmod
     * @param playinfo
     * @param tbetreq
     * @return
     */
    private int createbetMode_pack_zhi(int betmod, GamePlay_Info playinfo,
            OneScheme tbetreq, float maxmoney) {

        if (betmod != 16) {
            logger.error("投注方式错误！");
            return -1;
        }

        int d, a, b, c, stakes;
        int[] aa;
        StringBuilder sb = new StringBuilder();

        // 生成随机注数
        int stake_num = 1 + new Random().nextInt(5);
        stakes = 0;
        // Each of the 1 to 5 blocks picks d = 1 or 2. With d = 1 the block has count 02, two
        // random numbers and "**" in one of three places, adding 10 stakes. With d = 2 it has
        // count 01, one number and "**" in two places, adding 100 stakes. A d = 1 block followed
        // by a d = 2 block gives 110 stakes.
        for (int j = 0; j < stake_num; j++) {
            sb.append(String.format("%02d", playinfo.getPlayId()));
            d = 1 + new Random().nextInt(2);
            if (d == 1) {
                sb.append(String.format("%02d", 2));
                a = 1 + new Random().nextInt(3);
                b = playinfo.getBetMinNo()
                        + new Random().nextInt(playinfo.getBetMaxNo()
                                - playinfo.getBetMinNo() + 1);
                c = playinfo.getBetMinNo()
                        + new Random().nextInt(playinfo.getBetMaxNo()
                                - playinfo.getBetMinNo() + 1);
                if (a == 1) {
                    sb.append("**");
                    sb.append(String.format("%02d", b));
                    sb.append(String.format("%02d", c));
                } else if (a == 2) {
                    sb.append(String.format("%02d", b));
                    sb.append("**");
                    sb.append(String.format("%02d", c));
                } else if (a == 3) {
                    sb.append(String.format("%02d", b));
                    sb.append(String.format("%02d", c));
                    sb.append("**");
                }
                sb.append("##");

                // Math.pow returns a double; the compound += narrows the sum back to int.
                stakes += Math.pow(10, 1);
            } else {
                sb.append(String.format("%02d", 1));
                // Two places from 1 to 3 are drawn for the "**" fields, and the branches below
                // accept either order of each pair.
                aa = getRandInt(1, 3, 2);
                b = playinfo.getBetMinNo()
                        + new Random().nextInt(playinfo.getBetMaxNo()
                                - playinfo.getBetMinNo() + 1);
                if (aa[0] == 1 && aa[1] == 2 || aa[0] == 2 && aa[1] == 1) {
                    sb.append("**");
                    sb.append("**");
                    sb.append(String.format("%02d", b));

                } else if (aa[0] == 1 && aa[1] == 3 || aa[0] == 3 && aa[1] == 1) {
                    sb.append("**");
                    sb.append(String.format("%02d", b));
                    sb.append("**");
                } else if (aa[0] == 2 && aa[1] == 3 || aa[0] == 3 && aa[1] == 2) {
                    sb.append(String.format("%02d", b));
                    sb.append("**");
                    sb.append("**");
                }
                sb.append("##");
                stakes += Math.pow(10, 2);
            }
        }
        // 设置投注信息
        tbetreq.setBetLine(sb.toString());

        // 设置投注注数
        tbetreq.setBetStake(stakes);
        // betNo depends only on stake_num and betNoNum, not on how many numbers the blocks hold.
        tbetreq.setBetNo(stake_num * playinfo.getBetNoNum());

        // 设置投注区域注数
        tbetreq.setBetSection(stake_num);

        // No limit is checked here; with at most 5 blocks of 100 stakes, money is at most 500
        // times stakesPrice.
        float money = stakes * playinfo.getStakesPrice();
        // 设置投注金额
        tbetreq.setBetmoney(money);
        return 0;
    }

    /**
     * 生成和值号码时的最大金额
     * 
     * @param playID
     * @param betSum
     * @param betNum
     * @param multiple
     * @param stakesPrice
     * @return
     */
    public float createPickSumMoney(PlayType playID, int betSum, int betNum,
            int multiple, float stakesPrice) {
        // Stakes are the number of digit strings that combination_sum accepts: S6 with sum 3,
        // three digits, multiple 2 and price 2 gives 1 * 2 * 2 = 4.
        int stakes = combination_sum(playID, betNum, betSum).size();
        float money = stakes * multiple * stakesPrice;
        return money;
    }

    /**
     * 计算单式投注的钱数
     * 
     * @param betMode 投注方式
     * @param stakes 注数
     * @param multiple 倍数
     * @param stakesPrice 每注价格
     * @return 下注额度
     */
    private double createSingleMoney(int betMode, int stakes, int multiple,
            float stakesPrice) {
        double money = 0;
        if (betMode != 1) {
            return money;
        }

        money = stakes * multiple * stakesPrice;
        return money;
    }

    /**
     * 得到四星通选所投注的注数
     * 
     * @param playID
     * @param betList
     * @return
     */
    private int createPickStarMoneyStake(int playID, List<int[]> betList) {
        int stakes = 0;
        int size = betList.size();
        for (int i = 0; i < size; i++) {
            int star = 0;
            int[] temp = betList.get(i);
            for (int j = 0; j < temp.length; j++) {
                if (temp[j] == "*".getBytes()[0]) {
                    star++;
                }
            }
            stakes += Math.pow(10, star);
        }
        return stakes;
    }

    /**
     * Computes 10 to the power len by repeated multiplication, which is the count of len-digit
     * strings: len 3 gives 1000. The long overflows beyond 18 digits.
     */
    private long createPickMax(int len) {
        long max = 1;
        for (int i = 0; i < len; i++) {
            max *= 10;
        }
        return max;
    }

    /**
     * 计算和值号码下注最大注数
     * 
     * @param playID
     * @param betNum
     * @param sum
     * @return
     */
    private ArrayList<String> combination_sum(PlayType playID, int betNum, int sum) {
        // Tries every integer from 0 to 10^betNum - 1 and splits it into betNum digits, units
        // digit first, so 12 with betNum 3 becomes {2, 1, 0}. P3 accepts every arrangement whose
        // digits add up to sum. S3 accepts only multisets with exactly two equal digits and S6
        // only three distinct digits; other play types give an empty list. Entries are unpadded
        // String.valueOf(i) values, and the callers shown use only the list size.
        ArrayList<String> list = new ArrayList<String>();
        int[] array = new int[betNum];
        int i, j, number = 0, add = 0, order = 0;
        long max = createPickMax(betNum);
        for (i = 0; i < max; i++) {
            add = 0;
            order = 0;
            number = i;
            for (j = 0; j < betNum; j++) {
                // The % 10 and /= 10 steps take digits from the right and pad short values with
                // zeros, so 7 becomes {7, 0, 0}.
                array[j] = number % 10;
                if (j > 0) {
                    // order counts places where a digit is larger than the one before it. order 0
                    // means the digits never rise from array[0] on, which keeps exactly one
                    // arrangement of each digit multiset.
                    if (array[j] > array[j - 1]) {
                        order++;
                    }
                }
                add += array[j];
                number /= 10;
            }

            // P3 counts every arrangement: sum 1 with three digits matches 1, 10 and 100, giving
            // three entries.
            if (playID == PlayType.P3 && add == sum) {
                list.add(String.valueOf(i));
            } else if (playID == PlayType.S3) {
                // S3 and S6 index array[2], so they need betNum of at least 3. S3 with sum 1
                // accepts only {1, 0, 0}, which comes from i = 1.
                if (add == sum && order == 0) {
                    if (array[0] == array[1] && array[1] != array[2]
                            || array[0] == array[2] && array[1] != array[2]
                            || array[1] == array[2] && array[0] != array[1]) {
                        list.add(String.valueOf(i));
                    }
                }
            } else if (playID == PlayType.S6) {
                // S6 with sum 3 keeps only {2, 1, 0}, which comes from i = 12; {1, 1, 1} and {3,
                // 0, 0} fail the distinct test.
                if (add == sum && order == 0 && array[0] != array[1]
                        && array[1] != array[2] && array[0] != array[2]) {
                    list.add(String.valueOf(i));
                }
            }

        }
        return list;
    }

    /**
     * Gives the same count as the public overload, without multiple and price; mode 10 stakes come
     * from here.
     */
    private int createPickSumMoney(PlayType playID, int betSum, int betNum) {
        int stakes = combination_sum(playID, betNum, betSum).size();
        return stakes;
    }

    /**
     * 计算前三后三四微号码下注最大注数
     * 
     * @param playid
     * @param first 万位/千位
     * @param second 千位/百位
     * @param third 百位/十位
     * @return
     */
    private ArrayList<String> combination_pos(PlayType playid, int[] first, int[] second, int[] third) {
        // Walks every choice of one number per position, sorts the triple and keys it as a digit
        // string, so the order across positions does not matter. S3 keeps triples with exactly two
        // equal values and S6 those with three distinct values, each key once; any other play type
        // returns an empty list. With first {1, 2}, second {2} and third {3}, S6 gets {"123"} and
        // S3 gets {"223"}.
        ArrayList<String> list = new ArrayList<String>();
        int i, j, k;
        String str;
        int[] temp;
        for (i = 0; i < first.length; i++) {
            for (j = 0; j < second.length; j++) {
                for (k = 0; k < third.length; k++) {
                    temp = new int[] { first[i], second[j], third[k] };
                    Arrays.sort(temp);
                    str = "" + temp[0] + temp[1] + temp[2];
                    if (playid == PlayType.S3) {
                        if (temp[0] == temp[1] && temp[1] != temp[2] || temp[0] != temp[1] && temp[1] == temp[2]) {
                            // The contains test keeps each key once, so (1, 1, 2) and (1, 2, 1)
                            // from different positions count as one stake.
                            if (list.isEmpty()) {
                                list.add(str);
                            } else if (!list.contains(str)) {
                                list.add(str);
                            }
                        }
                    } else if (playid == PlayType.S6) {
                        if (temp[0] != temp[1] && temp[1] != temp[2]
                                && temp[0] != temp[2]) {
                            if (list.isEmpty()) {
                                list.add(str);
                            } else if (!list.contains(str)) {
                                list.add(str);
                            }
                        }
                    }

                }
            }
        }

        return list;
    }

    private ArrayList<String> combination_posOdd(int[] first, int[] second, int[] third) {
        ArrayList<String> list = new ArrayList<String>();
        int i, j, k;
        String str;
        int[] temp;
        for (i = 0; i < first.length; i++) {
            for (j = 0; j < second.length; j++) {
                for (k = 0; k < third.length; k++) {
                    temp = new int[] { first[i], second[j], third[k] };
                    Arrays.sort(temp);
                    str = "" + temp[0] + temp[1] + temp[2];
                    if (list.isEmpty()) {
                        list.add(str);
                    } else {
                        if (!list.contains(str)) {
                            list.add(str);
                        }
                    }
                }
            }
        }
        return list;
    }

    private ArrayList<String> combination_section(int start, int end) {
        ArrayList<String> list = new ArrayList<String>();
        int i;
        String s;
        char[] array;
        for (i = start; i <= end; i++) {
            boolean add = true;
            s = String.format("%03d", i);
            array = s.toCharArray();
            Arrays.sort(array);
            if (!list.isEmpty()) {
                for (String record : list) {
                    char[] c = record.toCharArray();
                    Arrays.sort(c);
                    if (Arrays.equals(c, array)) {
                        add = false;
                        break;

                    }
                }
                if (add) {
                    list.add(s);
                }
            } else {
                list.add(s);
            }

        }
        return list;
    }

    private int createPickClusMoney(PlayType playID, int clusNum, int betNum) {

        int stakes = 0;
        if (playID == PlayType.P3) {
            stakes = PCFormula.getStakesNum(clusNum, betNum, GameOrder.PERMUT_FLAG);
        } else if (playID == PlayType.S3) {
            stakes = clusNum * (clusNum - 1);
        } else if (playID == PlayType.S6) {
            stakes = PCFormula.getStakesNum(clusNum, betNum, GameOrder.COMBINATE_FLAG);
        }
        return stakes;
    }

    /**
     * 计算下注
     * 
     * @param playID
     * @param betMode 投注方式
     * @param splitLine 一个片区的分割列表
     * @param betnoNum 号码个数
     * @param bluenoNum 蓝球个数
     * @return 注数
     */
    @Override
    public int calculateMoneyStake(PlayType playID, int betMode, List<int[]> splitLine, int betnoNum, int bluenoNum)
    {
        // stakes starts at -1 and stays -1 for a mode with no case; callers treat this as an error
        // through their stakes <= 0 tests.
        int stakes = -1, len;
        switch (betMode)
        {
        // 单式
        case 1:
                // Single mode counts one stake per split entry, so three entries give 3.
                stakes = splitLine.size();
            
            break;

        // 和值
        case 10:
            // Only splitLine.get(0)[0] is read, as the target sum, and betnoNum is the digit
            // count: P3 with sum 1 and betnoNum 3 gives 3 stakes.
            stakes = createPickSumMoney(playID, splitLine.get(0)[0], betnoNum);
            break;

        case 11:
            // Mode 11 reads only the first split array, whose length is the number of numbers
            // chosen. A play type that matches none of the branches leaves stakes at -1.
            if (playID == PlayType.P3)
            {
            	len = splitLine.get(0).length;
                stakes = len;
                if(len >= 2)
                    stakes += PCFormula.getStakesNum(splitLine.get(0).length, 2, GameOrder.COMBINATE_FLAG) * 6;
                if(len >= 3)
                    stakes += PCFormula.getStakesNum(splitLine.get(0).length, 3, GameOrder.COMBINATE_FLAG) * 6;
            }
            else if (playID == PlayType.S3)
                stakes = PCFormula.getStakesNum(splitLine.get(0).length, 2, GameOrder.COMBINATE_FLAG) * 2;
            else if (playID == PlayType.S6)
                stakes = PCFormula.getStakesNum(splitLine.get(0).length, 3, GameOrder.COMBINATE_FLAG);
            else if (playID == PlayType.P4)
            {
                len = splitLine.get(0).length;
                stakes = len;
                if(len >= 2)
                    stakes += PCFormula.getStakesNum(splitLine.get(0).length, 2, GameOrder.COMBINATE_FLAG) * 8 ;                
                if(len >= 2)
                    stakes += PCFormula.getStakesNum(splitLine.get(0).length, 2, GameOrder.COMBINATE_FLAG) * 6 ;
                if(len >= 3)
                    stakes += PCFormula.getStakesNum(splitLine.get(0).length, 3, GameOrder.COMBINATE_FLAG) * 36 ;
                if(len >= 4)
                    stakes += PCFormula.getStakesNum(splitLine.get(0).length, 4, GameOrder.PERMUT_FLAG) ;
                
            }
            else if(playID == PlayType.SA)
            {
                stakes = PCFormula.getStakesNum(splitLine.get(0).length, 2, GameOrder.COMBINATE_FLAG) * 2;
            }
            else if(playID == PlayType.SB)
            {
                stakes = PCFormula.getStakesNum(splitLine.get(0).length, 2, GameOrder.COMBINATE_FLAG);
            }
            else if(playID == PlayType.SC)
            {
                stakes = PCFormula.getStakesNum(splitLine.get(0).length, 3, GameOrder.COMBINATE_FLAG) * 3;
            }
            else if(playID == PlayType.SD)
            {
                stakes = PCFormula.getStakesNum(splitLine.get(0).length, 4, GameOrder.COMBINATE_FLAG);
            }
            else if(playID == PlayType.F2 || playID == PlayType.B2)
                stakes = splitLine.get(0).length * splitLine.get(0).length;
            else if(playID == PlayType.F1 || playID == PlayType.B1)
                stakes = splitLine.get(0).length;
            break;

        case 13:
            // These play types multiply the number of choices in each section: sizes 2, 3 and 4
            // give 24, and any empty section gives 0.
            if(playID == PlayType.P3 || playID == PlayType.P4 || playID == PlayType.F2
                    || playID == PlayType.B2 || playID == PlayType.F1 || playID == PlayType.B1)
            {
                stakes = 1;
                
                for(int[] is : splitLine)
                {
                    stakes *= is.length;
                }
            }
            else
            {
                // S3, S6 and every other play type go through combination_pos on the first three
                // sections, so splitLine needs at least three arrays; types other than S3 and S6
                // get 0 from its empty list.
                ArrayList<String> betlin = combination_pos(playID, splitLine.get(0), splitLine.get(1), splitLine.get(2));
                stakes = betlin.size();
            }
            
            break;

        // 包号
        case 16:
            // Mode 16 also multiplies the section sizes; as the last case, it ends at the close of
            // the switch without a break.
            stakes = 1;
            for (int[] is : splitLine) {
                stakes *= is.length;
            }
        }

        return stakes;
    }

    /**
     * 计算前三后三四微的下注钱数
     * 
     * @param playID 玩法Id
     * @param betMode 投注方式
     * @param multiple 倍数
     * @param stakesprice 每注价格
     * @param betnonum 一注下注数量
     * @param splitLine 投注分割列表
     * @return 下注信息结构
     */
    public double createPickMoney(PlayType playID, int betMode, int multiple,
                                  float stakesprice, int betnonum,
                                  List<int[]> splitLine)
    {

        // Money is stakes * multiple * stakesprice, computed as an int product and then multiplied
        // by the float: 24 stakes, multiple 2 and price 2.0 give 96.0.
        double money = 0;
        
        int stakes = calculateMoneyStake(playID, betMode, splitLine, betnonum, 0);
        
        // A zero or negative stake count (an unmatched mode gives -1) returns early.
        if(stakes <= 0)
        {
            logger.error("money stake is error");
            return 0;
        }

        money = stakes * multiple * stakesprice;

        return money;
    }
    /**
     * Accepts a bet only when the server's stake count and money both match the values the client
     * sent, using the same calculateMoneyStake that the builders use.
     */
    @Override
    public boolean verifyBetMoney(PlayType playid, int betMode, int multiple,
                                  double betMoney, List<int[]> betLines,
                                  float stakesPrice, int betnoNum,
                                  int bluenoNum, int stake)
    {            
        // The order of steps is: recompute stakes, reject zero or negative, compare with the
        // client's stake count, then compare amounts.
        int stakes = calculateMoneyStake(playid, betMode, betLines, betnoNum, bluenoNum);
        
        if(stakes <= 0)
        {
            logger.error("money stake is error");
            return false;
        }
        
        if(stakes != stake)
        {
            logger.error("check stake is error,server stake:" +stakes + "\tclient stake:"
                    + stake);
            return false;
        }
        
        // stakes * multiple is an int product, which is then multiplied by the float price. The
        // result is compared with betMoney by exact equality, so the client must send that same
        // value: 10 stakes, multiple 3 and price 2.0 give 60.0, so 60.0 passes and 59.99 fails.
        double money = stakes * multiple * stakesPrice;
        // A zero multiple or price gives money 0, which is rejected even when the client also sent
        // 0.
        if(money == 0) return false;
        
        if(money != betMoney)
        {
            logger.error("check money error, server money:" +money + " client bet money:"+ betMoney);
            return false;
        }
        
        return true;
    }

    /**
     * Delegates to createPickMoney with the arguments reordered; a stake count of 0 or less gives
     * 0 and a log line.
     */
    @Override
    public double calculateMoney(PlayType playid, int betMode, int multiple,
            List<int[]> betLines, float stakesPrice, int betnoNum, int bluenoNum) {

        return createPickMoney(playid, betMode, multiple, stakesPrice, betnoNum, betLines);
    }

}
