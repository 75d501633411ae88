/*
 * Helpers shared by the game and risk tests. play and withBlue build the fixed play definitions
 * held in the constants. checkLine runs getBetStake over a line, then splitBetLine and
 * verifyBetInfo on each block against the play matched by id, and gathers every section's numbers
 * through String2IntList. checkDrawn passes those numbers to verifyBetMoney and bounds the
 * scheme's stakes, multiple and money. Any failed check throws an assertion error that ends the
 * calling test.
 */
package com.dravafen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.dravafen.bean.game.GamePlayInfo;
import com.dravafen.game.GameImpl;
import com.dravafen.game.struct.GamePlay_Info;
import com.dravafen.game.struct.GameResultCode;
import com.dravafen.game.struct.OneScheme;
import com.dravafen.gameDefine.PlayType;

import java.util.ArrayList;
import java.util.List;

/**
 * Play definitions as a ticket system's dictionary would give them, and the ticket check a
 * ticket system runs on a line.
 */
public class Plays {

	/**
	 * Every play built here costs 2 per stake and allows a multiple of up to 99; its name is just
	 * its type string, and noOrder and noRepeat are 0 or 1 in the constants below.
	 */
	public static GamePlayInfo play(int id, String type, int num, int min, int max, int noOrder, int noRepeat) {
		GamePlayInfo play = new GamePlayInfo();
		play.setPlayId(id);
		play.setPlayType(type);
		play.setPlay_name(type);
		play.setBetNoNum(num);
		play.setBetMinNo(min);
		play.setBetMaxNo(max);
		play.setNoOrder(noOrder);
		play.setNoRepeat(noRepeat);
		play.setStakesPrice(2);
		play.setMaxMultiple(99);
		return play;
	}

	/**
	 * Changes the given play in place and returns it, so it can wrap a call to play.
	 */
	public static GamePlayInfo withBlue(GamePlayInfo play, int num, int min, int max) {
		play.setBlueNoNum(num);
		play.setBlueMinNo(min);
		play.setBlueMaxNo(max);
		return play;
	}

	/**
	 * find matches by play id alone and several constants share id 1, so one call must only pass
	 * plays whose ids differ.
	 */
	public static final GamePlayInfo C = play(1, "C1", 7, 1, 30, 0, 0);
	public static final GamePlayInfo B = withBlue(play(1, "C1", 6, 1, 33, 0, 0), 1, 1, 16);
	public static final GamePlayInfo PC = withBlue(play(1, "C1", 6, 0, 9, 1, 1), 1, 1, 12);
	public static final GamePlayInfo K = play(1, "C2", 7, 1, 36, 0, 0);

	/**
	 * The S plays use ids 1 to 12, all distinct, so a line mixing them can be checked in one call.
	 */
	public static final GamePlayInfo P3 = play(1, "P3", 3, 0, 9, 1, 1);
	public static final GamePlayInfo S3 = play(2, "S3", 3, 0, 9, 0, 1);
	public static final GamePlayInfo S6 = play(3, "S6", 3, 0, 9, 0, 0);
	public static final GamePlayInfo P4 = play(4, "P4", 4, 0, 9, 1, 1);
	public static final GamePlayInfo SA = play(5, "SA", 4, 0, 9, 0, 1);
	public static final GamePlayInfo SB = play(6, "SB", 4, 0, 9, 0, 1);
	public static final GamePlayInfo SC = play(7, "SC", 4, 0, 9, 0, 1);
	public static final GamePlayInfo SD = play(8, "SD", 4, 0, 9, 0, 0);
	public static final GamePlayInfo F2 = play(9, "F2", 2, 0, 9, 1, 1);
	public static final GamePlayInfo B2 = play(10, "B2", 2, 0, 9, 1, 1);
	public static final GamePlayInfo F1 = play(11, "F1", 1, 0, 9, 1, 1);
	public static final GamePlayInfo B1 = play(12, "B1", 1, 0, 9, 1, 1);

	/**
	 * DS takes one number from 4 to 17; the other D plays take two or three numbers from 1 to 6.
	 */
	public static final GamePlayInfo DS = play(1, "DS", 1, 4, 17, 0, 0);
	public static final GamePlayInfo DT = play(2, "DT", 3, 1, 6, 0, 1);
	public static final GamePlayInfo D3 = play(3, "D3", 3, 1, 6, 0, 1);
	public static final GamePlayInfo DA = play(4, "DA", 2, 1, 6, 0, 1);
	public static final GamePlayInfo D2 = play(5, "D2", 3, 1, 6, 0, 1);
	public static final GamePlayInfo DE = play(6, "DE", 3, 1, 6, 0, 0);
	public static final GamePlayInfo DF = play(7, "DF", 2, 1, 6, 0, 0);
	public static final GamePlayInfo DC = play(8, "DC", 3, 1, 6, 0, 0);

	/**
	 * Checks each "##" block of a line as a ticket system does (getBetStake, splitBetLine,
	 * verifyBetInfo for the block's play) and returns the numbers of all its sections.
	 */
	public static List<int[]> checkLine(GameImpl game, int mode, String line, GamePlay_Info... plays) {
		List<Integer> playIds = new ArrayList<Integer>();
		List<String> stakes = new ArrayList<String>();
		GameResultCode gr = new GameResultCode();
		// playIds and stakes are filled in parallel, so index i of one belongs to index i of the
		// other.
		game.getBetStake(line, playIds, stakes, gr);
		// The line is the assertion message, so a failure names the line that broke.
		assertEquals(line, 0, gr.getGcode());
		List<int[]> numbers = new ArrayList<int[]>();
		for (int i = 0; i < stakes.size(); i++) {
			GamePlay_Info play = find(playIds.get(i), plays);
			List<Integer> counts = new ArrayList<Integer>();
			List<String> sections = new ArrayList<String>();
			game.splitBetLine(mode, stakes.get(i), counts, sections);
			// gr is shared by getBetStake and every verifyBetInfo call, so the message shows the
			// last code set.
			assertTrue(line + " code " + gr.getGcode(), game.verifyBetInfo(mode, play, sections, counts, gr));
			for (String section : sections) {
				// Numbers of all blocks go into one list, one int[] per section; a line of two 6 +
				// 1 blocks yields four arrays.
				game.String2IntList(mode, section, numbers);
			}
		}
		return numbers;
	}

	/**
	 * A drawn ticket of one play: its line passes verifyBetInfo, and the stakes and money it
	 * states pass verifyBetMoney.
	 */
	public static void checkDrawn(GameImpl game, int mode, GamePlay_Info play, OneScheme s) {
		List<int[]> numbers = checkLine(game, mode, s.getBetLine(), play);
		// valueOf needs the play type to name a PlayType constant; otherwise it throws
		// IllegalArgumentException.
		PlayType pt = PlayType.valueOf(play.getPlayType());
		// The multiple is passed as 1, so the money the scheme states is checked per single
		// multiple; the scheme's own multiple is checked on the next line.
		assertTrue(s.getBetLine() + " stakes " + s.getBetStake() + " money " + s.getBetmoney(),
				game.verifyBetMoney(pt, mode, 1, s.getBetmoney(), numbers, play.getStakesPrice(),
						play.getBetNoNum(), play.getBlueNoNum(), s.getBetStake()));
		// 20000 equals MAX_MONEY in GameCreateTest: stakes must be positive, the multiple at least
		// 1, and money times multiple within the limit.
		assertTrue(s.getBetLine(), s.getBetStake() > 0 && s.getBetMulti() >= 1 && s.getBetmoney() * s.getBetMulti() <= 20000);
	}

	/**
	 * Returns the first play with that id; an id not among the plays throws AssertionError,
	 * failing the test with that id in the message.
	 */
	public static GamePlay_Info find(int playId, GamePlay_Info... plays) {
		for (GamePlay_Info play : plays) {
			if (play.getPlayId() == playId) {
				return play;
			}
		}
		throw new AssertionError("no play " + playId);
	}
}
