/*
 * Draws random schemes with createBetNumber and createBetNumberMP for each game key and mode.
 * Every drawn line is then checked with the game's own verifyBetInfo and verifyBetMoney through
 * the Plays helpers. draw repeats each case DRAWS times and skips only a -2 result whose money is
 * really over the limit. A few cases pin exact results: mode 15 on key C, and the ** lines of mode
 * 16 on key S. checkMixed recounts stakes, sections and money block by block for schemes mixing
 * several plays.
 */
package com.dravafen.game;

import static com.dravafen.Plays.checkDrawn;
import static com.dravafen.Plays.checkLine;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.dravafen.Plays;
import com.dravafen.game.comm.CreateGameNo;
import com.dravafen.game.struct.GamePlay_Info;
import com.dravafen.game.struct.OneScheme;
import com.dravafen.gameDefine.PlayType;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;

/**
 * Random tickets: each drawn line passes its game's own verifyBetInfo and verifyBetMoney.
 */
public class GameCreateTest {

	/**
	 * Draws are random, so each case runs 30 times; a fault that shows only on some draws may
	 * still pass a single run.
	 */
	private static final int DRAWS = 30;
	/**
	 * Money limit handed to the generators, matching the 20000 bound in Plays.checkDrawn.
	 */
	private static final float MAX_MONEY = 20000;

	private final GameFactory factory = GameFactory.getGameFactory();

	private void draw(String type, int mode, GamePlay_Info play) {
		GameImpl game = factory.getGame(type);
		for (int i = 0; i < DRAWS; i++) {
			OneScheme s = new OneScheme();
			int re = game.createBetNumber(mode, play, s, MAX_MONEY);
			// -2：随机到的金额超过上限
			if (re == -2 && s.getBetmoney() > MAX_MONEY) {
				continue;
			}
			assertEquals(0, re);
			checkDrawn(game, mode, play, s);
		}
	}

	@Test
	public void createBetNumberC() {
		draw("C", 1, Plays.C);
		draw("C", 2, Plays.C);
		draw("C", 3, Plays.C);
		OneScheme s = new OneScheme();
		factory.getGame("C").createBetNumber(15, Plays.C, s, MAX_MONEY);
		assertEquals("01##", s.getBetLine());
		assertEquals(121, s.getBetStake());
		assertEquals(242.0, s.getBetmoney(), 0);
		// Mode 4 is refused on key C with -1.
		assertEquals(-1, factory.getGame("C").createBetNumber(4, Plays.C, s, MAX_MONEY));
		// 胆拖：限额 5 元、每注 2 元只够 2 注，拖码数不能按 2.5 注取整到 3 注
		GamePlay_Info two = Plays.play(1, "C1", 2, 1, 30, 0, 0);
		for (int i = 0; i < DRAWS; i++) {
			assertEquals(0, factory.getGame("C").createBetNumber(3, two, s, 5));
			// Only multiple 1 fits: the 2 stakes cost 4, and multiple 2 would make 8, over the
			// limit of 5.
			assertEquals(s.getBetLine(), 1, s.getBetMulti());
		}
	}

	@Test
	public void createBetNumberB() {
		draw("B", 1, Plays.B);
		draw("B", 2, Plays.B);
		draw("B", 3, Plays.B);
	}

	@Test
	public void createBetNumberPC() {
		draw("PC", 1, Plays.PC);
		draw("PC", 2, Plays.PC);
	}

	@Test
	public void createBetNumberK() {
		draw("K", 1, Plays.K);
		draw("K", 2, Plays.K);
	}

	@Test
	public void createBetNumberS() {
		// Mode 1 covers every S play but B2 and F1, mode 10 only P3, S3 and S6, mode 11 all
		// twelve, and mode 13 four of them.
		for (GamePlay_Info play : Arrays.asList(Plays.P3, Plays.S3, Plays.S6, Plays.P4, Plays.SA, Plays.SB,
				Plays.SC, Plays.SD, Plays.F2, Plays.B1)) {
			draw("S", 1, play);
		}
		draw("S", 10, Plays.P3);
		draw("S", 10, Plays.S3);
		draw("S", 10, Plays.S6);
		for (GamePlay_Info play : Arrays.asList(Plays.P3, Plays.S3, Plays.S6, Plays.P4, Plays.SA, Plays.SB, Plays.SC, Plays.SD,
				Plays.F2, Plays.B2, Plays.F1, Plays.B1)) {
			draw("S", 11, play);
		}
		draw("S", 13, Plays.P3);
		draw("S", 13, Plays.P4);
		draw("S", 13, Plays.F2);
		draw("S", 13, Plays.B1);

		// 包号：每块一个 ** 为 10 注，两个为 100 注
		for (int i = 0; i < DRAWS; i++) {
			OneScheme s = new OneScheme();
			assertEquals(0, factory.getGame("S").createBetNumber(16, Plays.P3, s, MAX_MONEY));
			int stakes = 0;
			for (String block : s.getBetLine().split("##")) {
				// A 0102 block has one ** among three two-digit positions; a 0101 block has two **
				// and one digit pair; anything else fails with the block as message.
				assertTrue(block, block.matches("0102(\\*\\*\\d\\d\\d\\d|\\d\\d\\*\\*\\d\\d|\\d\\d\\d\\d\\*\\*)|0101(\\*\\*\\*\\*\\d\\d|\\*\\*\\d\\d\\*\\*|\\d\\d\\*\\*\\*\\*)"));
				// For example, blocks 0102**0304 and 0101****05 give 10 + 100 = 110 stakes and
				// money 220.
				stakes += block.startsWith("0102") ? 10 : 100;
			}
			assertEquals(stakes, s.getBetStake());
			// Money is 2 per stake and is compared with no tolerance; stakes × 2 is exact in float
			// for these counts.
			assertEquals(stakes * 2f, s.getBetmoney(), 0);
		}
	}

	@Test
	public void createBetNumberD() {
		// All eight D plays are drawn in mode 1 only.
		for (GamePlay_Info play : Arrays.asList(Plays.DS, Plays.DT, Plays.D3, Plays.DA, Plays.D2, Plays.DE, Plays.DF, Plays.DC)) {
			draw("D", 1, play);
		}
	}

	@Test
	public void createBetNumberMPWithOnePlay() {
		for (String type : Arrays.asList("C", "B", "PC")) {
			GamePlay_Info play = type.equals("C") ? Plays.C : type.equals("B") ? Plays.B : Plays.PC;
			OneScheme s = new OneScheme();
			GameImpl game = factory.getGame(type);
			int re = game.createBetNumberMP(2, Collections.singletonList(play), s, MAX_MONEY);
			// PC 复式随机金额可能超过上限（-2）
			if (re != -2 || s.getBetmoney() <= MAX_MONEY) {
				assertEquals(0, re);
				checkDrawn(game, 2, play, s);
			}
			// The test expects -1 when the list holds the same play twice, for keys C, B and PC
			// alike.
			assertEquals(-1, game.createBetNumberMP(2, Arrays.asList(play, play), s, MAX_MONEY));
		}
	}

	/** Each block passes verifyBetInfo of its play; the sections, stakes and money of the blocks add up. */
	private void checkMixed(GameImpl game, int mode, OneScheme s, List<GamePlay_Info> plays) {
		int stakes = 0, sections = 0;
		double money = 0;
		for (String block : s.getBetLine().split("##")) {
			// A block starts with its two-digit play id, which is used to find the play.
			GamePlay_Info play = Plays.find(Integer.parseInt(block.substring(0, 2)), plays.toArray(new GamePlay_Info[0]));
			// split drops the ## separators, so each block gets one back before checkLine; the
			// tests expect getBetStake to refuse a line without it.
			List<int[]> numbers = checkLine(game, mode, block + "##", play);
			PlayType pt = PlayType.valueOf(play.getPlayType());
			// Stake count of one block, with no second-part numbers; every block must give at
			// least one stake.
			int stake = game.calculateMoneyStake(pt, mode, numbers, play.getBetNoNum(), 0);
			assertTrue(block, stake > 0);
			sections += numbers.size();
			stakes += stake;
			// Money is summed at multiple 1, so the scheme's money is compared per single
			// multiple.
			money += game.calculateMoney(pt, mode, 1, numbers, play.getStakesPrice(), play.getBetNoNum(), 0);
		}
		// The scheme's totals must equal the block sums exactly.
		assertEquals(s.getBetLine(), stakes, s.getBetStake());
		assertEquals(s.getBetLine(), sections, s.getBetSection());
		assertEquals(s.getBetLine(), money, s.getBetmoney(), 0);
	}

	@Test
	public void createBetNumberMPWithSeveralPlays() {
		List<GamePlay_Info> dPlays = Arrays.<GamePlay_Info>asList(Plays.DS, Plays.DT, Plays.D3, Plays.DA, Plays.D2, Plays.DE, Plays.DF, Plays.DC);
		List<GamePlay_Info> sPlays = Arrays.<GamePlay_Info>asList(Plays.P3, Plays.S3, Plays.S6);
		List<GamePlay_Info> posPlays = Arrays.<GamePlay_Info>asList(Plays.P3, Plays.P4, Plays.F2, Plays.F1);
		for (int i = 0; i < DRAWS; i++) {
			OneScheme d = new OneScheme();
			// One scheme drawn from all eight D plays in mode 1; each block is checked against the
			// play its id names.
			assertEquals(0, factory.getGame("D").createBetNumberMP(1, dPlays, d, MAX_MONEY));
			checkMixed(factory.getGame("D"), 1, d, dPlays);

			// S mixes P3, S3 and S6 in modes 1, 10 and 11 with a limit of 2000.
			for (int mode : new int[] { 1, 10, 11 }) {
				OneScheme s = new OneScheme();
				assertEquals(0, factory.getGame("S").createBetNumberMP(mode, sPlays, s, 2000));
				checkMixed(factory.getGame("S"), mode, s, sPlays);
				// 倍数按整张票的金额和限额取
				assertTrue(s.getBetLine(), s.getBetMulti() >= 1 && s.getBetmoney() * s.getBetMulti() <= 2000);
			}
			OneScheme pos = new OneScheme();
			int re = factory.getGame("S").createBetNumberMP(13, posPlays, pos, MAX_MONEY);
			// 各块合计金额可能超过上限（-2）
			if (re != -2 || pos.getBetmoney() <= MAX_MONEY) {
				assertEquals(0, re);
				checkMixed(factory.getGame("S"), 13, pos, posPlays);
				// Mode 13 gives one block per play, four here.
				assertEquals(posPlays.size(), pos.getBetLine().split("##").length);
				assertTrue(pos.getBetMulti() >= 1);
			}

			OneScheme c = new OneScheme();
			// createSingleMP is called directly with two plays of 7 and 5 numbers from 1 to 36
			// under ids 1 and 2, and its line is checked with the K game.
			assertEquals(0, new CreateGameNo().createSingleMP(1, Arrays.<GamePlay_Info>asList(Plays.K, Plays.play(2, "C2", 5, 1, 36, 0, 0)), c, MAX_MONEY));
			checkMixed(factory.getGame("K"), 1, c, Arrays.<GamePlay_Info>asList(Plays.K, Plays.play(2, "C2", 5, 1, 36, 0, 0)));
		}
	}
}
