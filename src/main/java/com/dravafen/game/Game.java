package com.dravafen.game;

import com.dravafen.bean.game.GameSignInfo;
import com.dravafen.game.struct.GameDraw;
import com.dravafen.game.struct.GamePlay_Info;
import com.dravafen.game.struct.GameResultCode;
import com.dravafen.game.struct.OneScheme;
import com.dravafen.gameDefine.PlayType;

import java.sql.Timestamp;
import java.util.List;

/**
 * 体彩程序接口
 * 
 */
public interface Game {

	/**
	 * Implementations report the reason for a false result through gr, as verifyBetInfo in GameB
	 * does with a code and a description.
	 */
	public boolean verifyDrawInfo(int playId, GameDraw drawinfo, Timestamp nowtime, GameResultCode gr);
	
	/**
	 * 拆分投注串
	 * @param betMode 投注方式，1代表单式，2代表复式，3代表胆拖
	 */
	public void splitBetLine(int betMode, String betLine, List<Integer> betNoNum, List<String> betLines);
	
	/**
	 * vérifier cette limite
	 * @param betMode
	 * @param sectionNum 串数量
	 * @param betLineSplits betLineSplits数组
	 * @return 如果正常返回true，否则返回false
	 */
	public boolean verifySectionInfo(int betMode, int sectionNum, List<Integer> betLineSplits, GameResultCode gr);
	
	/**
	 * vérifier l'information de vente
	 * @param betMode 投注方式，1代表单式，2代表复式，3代表胆拖
	 * @param betLineSplits
	 * @return 如果正常返回true，否则返回false
	 */
	public boolean verifyBetInfo(int betMode, GamePlay_Info play, List<String> betLines, List<Integer> betLineSplits, GameResultCode gr);
	/**
	 * Overload that also receives a GameSignInfo list. betMode uses the same 1/2/3 codes as the
	 * method above.
	 */
	public boolean verifyBetInfo(int betMode, GamePlay_Info play, List<String> betLines, List<Integer> betLineSplits, GameResultCode gr,List<GameSignInfo> gsil);
	
	/**
	 * calcul mise
	 * @param playid
	 * @param betMode 投注方式，1代表单式，2代表复式，3代表胆托
	 * @param splitLine
	 * @param betnoNum
	 * @param bluenoNum
	 * @return 注数
	 */
	public int calculateMoneyStake(PlayType playid, int betMode, List<int[]> splitLine, int betnoNum,int bluenoNum);
	
	/**
	 * verifier l'argent mise
	 * @param playid
	 * @param betMode  投注方式，1代表单式，2代表复式，3代表胆托
	 * @param multiple  倍数
	 * @param betMoney 客户端计算的金额
	 * @param betLineSplits
	 * @param stakesPrice  注数价格
	 * @param betnoNum
	 * @param bluenoNum
	 * @param stake  投注注数
	 * @return 完全相同返回true,否则返回false
	 */
	public boolean verifyBetMoney(PlayType playid, int betMode, int multiple, double betMoney, List<int[]> betLineSplits, float stakesPrice, int betnoNum,int bluenoNum, int stake);
	
	/**
	 * Calculez la somme des enjeux totales du systeme d'exploitations
	 * @param playid
	 * @param betMode  投注方式，1代表单式，2代表复式，3代表胆托
	 * @param multiple 投注倍数
	 * @param splitLine
	 * @param stakesPrice  投注注数金额
	 * @param betnoNum
	 * @param bluenoNum
	 * @return 金额
	 */
	public double calculateMoney(PlayType playid, int betMode, int multiple, List<int[]> splitLine, float stakesPrice, int betnoNum, int bluenoNum); 

	/**
	 * 随机生成票单
	 * @param bet_mode 投注方式，1代表单式，2代表复式，3代表胆托
	 * @param tgameplayinfo
	 * @param tbetreq 票单投注信息
	 * @param maxmoney
	 * @return
	 */
	public int createBetNumber(int bet_mode, GamePlay_Info tgameplayinfo, OneScheme tbetreq, float maxmoney);
	/**
	 * Variant of createBetNumber that takes several play definitions. GameB accepts only a
	 * one-element list and returns -1 for any other size.
	 */
	public int createBetNumberMP(int bet_mode, List<GamePlay_Info> tgameplayinfo, OneScheme tbetreq, float maxmoney);
	
	/***
	 * 转化为数字
	 * @param betMode
	 * @param betLine
	 * @param splitLine
	 */
	public void String2IntList(int betMode, String betLine, List<int[]> splitLine);
	
	
	/**
	 * verifier limite vente singe
	 * @param betMode 投注方式，1代表单式，2代表复式，3代表胆托
	 * @param stakes 实际投注数量
	 * @return 如果超过限制金额返回false，否则返回true
	 */
	public boolean checkTicketStakes(int betMode, int stakes);
	
}
