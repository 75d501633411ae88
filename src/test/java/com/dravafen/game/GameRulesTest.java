/*
 * Feeds hand-built lines and number lists to each game key and pins how its checks and prices come
 * out. Valid lines go through Plays.checkLine, and single blocks go through reject, which returns
 * the code verifyBetInfo sets. Number lists from numbers drive calculateMoney, calculateMoneyStake
 * and verifyBetMoney. The last argument of verifyBetMoney is the stake count the client states,
 * and each case passes only when both that count and the money match the computed ones.
 */
package com.dravafen.game;

import static com.dravafen.Plays.checkLine;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.dravafen.Plays;
import com.dravafen.game.struct.GamePlay_Info;
import com.dravafen.game.struct.GameResultCode;
import com.dravafen.gameDefine.PlayType;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

/**
 * verifyBetInfo, calculateMoney and verifyBetMoney of each game, on lines a client sends.
 */
public class GameRulesTest {

	private final GameFactory factory = GameFactory.getGameFactory();

	/** The code verifyBetInfo gives for the one block of a line, or 0 when it passes. */
	private int reject(GameImpl game, int mode, GamePlay_Info play, String block) {
		// The block is what getBetStake leaves after the play id, with no ## at the end; 0 stands
		// for a pass.
		List<Integer> counts = new ArrayList<Integer>();
		List<String> sections = new ArrayList<String>();
		game.splitBetLine(mode, block, counts, sections);
		GameResultCode gr = new GameResultCode();
		return game.verifyBetInfo(mode, play, sections, counts, gr) ? 0 : gr.getGcode();
	}

	/**
	 * Parses with mode 1 whatever mode the test later prices with; each section becomes one int[].
	 */
	private List<int[]> numbers(GameImpl game, String... sections) {
		List<int[]> numbers = new ArrayList<int[]>();
		for (String section : sections) {
			game.String2IntList(1, section, numbers);
		}
		return numbers;
	}

	@Test
	public void gameC() {
		GameImpl c = factory.getGame("C");
		// Play 01 with seven numbers 01 to 07 in mode 1; mode 2 on the next line adds an eighth
		// number.
		checkLine(c, 1, "010701020304050607##", Plays.C);
		checkLine(c, 2, "01080102030405060708##", Plays.C);
		// Mode 3: a section of 01 02 and a section of 03 to 08.
		checkLine(c, 3, "0102010206030405060708##", Plays.C);
		// The first block has 02 before 01, the second has 01 in both sections, the third has 31
		// over the range 1 to 30, and the fourth is only seven numbers in mode 2.
		assertEquals(1644, reject(c, 1, Plays.C, "0702010304050607"));
		assertEquals(1643, reject(c, 3, Plays.C, "02010206010304050607"));
		assertEquals(1622, reject(c, 1, Plays.C, "0701020304050631"));
		assertEquals(1623, reject(c, 2, Plays.C, "0701020304050607"));

		List<int[]> eight = numbers(c, "0102030405060708");
		// Eight numbers choose 7 in C(8,7) = 8 ways; 8 stakes × price 2 × multiple 2 = 32, and a
		// stated 7 stakes or 30 money is refused.
		assertEquals(32.0, c.calculateMoney(null, 2, 2, eight, 2, 7, 0), 0);
		assertTrue(c.verifyBetMoney(null, 2, 2, 32.0, eight, 2, 7, 0, 8));
		assertFalse(c.verifyBetMoney(null, 2, 2, 32.0, eight, 2, 7, 0, 7));
		assertFalse(c.verifyBetMoney(null, 2, 2, 30.0, eight, 2, 7, 0, 8));
		// 不支持的投注方式算出 -1 注，客户端送 -1 注、-2 元也不通过
		assertFalse(c.verifyBetMoney(null, 5, 1, -2.0, eight, 2, 7, 0, -1));
		// 胆拖：2 个胆码，6 个拖码中选 5 个
		assertEquals(6, c.calculateMoneyStake(null, 3, numbers(c, "0102", "030405060708"), 7, 0));
	}

	@Test
	public void gameB() {
		GameImpl b = factory.getGame("B");
		// Mode 1 with two blocks, each of six numbers plus one; mode 2 has seven plus two; mode 3
		// has sections of 2, 5 and 1.
		checkLine(b, 1, "01060105121825330107##01060203040506070116##", Plays.B);
		checkLine(b, 2, "010701020304050607020107##", Plays.B);
		checkLine(b, 3, "010201020503040506070116##", Plays.B);
		// 单式一行可含多注，每注红、蓝各一段；多出一段红球、不支持的投注方式都不通过
		checkLine(b, 1, "01060102030405060107060102030405070108##", Plays.B);
		// In order: sections of 6, 1 and 6 add an extra first-part section; mode 4 is refused; 17
		// is over 16; a plain 6 + 1 is refused in mode 2; 02 repeats across the two sections in
		// mode 3.
		assertEquals(1642, reject(b, 1, Plays.B, "06010203040506010706010203040507"));
		assertEquals(1642, reject(b, 4, Plays.B, "060102030405060107"));
		assertEquals(1622, reject(b, 1, Plays.B, "060105121825330117"));
		assertEquals(1623, reject(b, 2, Plays.B, "060105121825330107"));
		assertEquals(1643, reject(b, 3, Plays.B, "0201020502040506070116"));

		List<int[]> ticket = numbers(b, "01020304050607", "0107");
		// C(7,6) = 7 choices times two second-part numbers gives 14 stakes and 28 money; stating 7
		// stakes, or 28 at multiple 2, is refused.
		assertEquals(28.0, b.calculateMoney(null, 2, 1, ticket, 2, 6, 1), 0);
		assertTrue(b.verifyBetMoney(null, 2, 1, 28.0, ticket, 2, 6, 1, 14));
		assertFalse(b.verifyBetMoney(null, 2, 1, 28.0, ticket, 2, 6, 1, 7));
		assertFalse(b.verifyBetMoney(null, 2, 2, 28.0, ticket, 2, 6, 1, 14));
		assertFalse(b.verifyBetMoney(null, 5, 1, -2.0, ticket, 2, 6, 1, -1));
	}

	@Test
	public void gamePC() {
		GameImpl pc = factory.getGame("PC");
		// The mode 1 block repeats 09 three times and passes; mode 2 has six position sections,
		// the first with two numbers, then a section of three.
		checkLine(pc, 1, "01060909090102030107##", Plays.PC);
		checkLine(pc, 2, "010201020103010401050106010703010203##", Plays.PC);
		checkLine(pc, 1, "01060001020304050107060001020304050108##", Plays.PC);
		// Sections 6, 1, 6 in mode 1 and any block in mode 4 give 1642; in mode 2, 02 before 01
		// gives 1644 and one number per section gives 1623; 13 in the last section gives 1622.
		assertEquals(1642, reject(pc, 1, Plays.PC, "06000102030405010706000102030405"));
		assertEquals(1642, reject(pc, 4, Plays.PC, "060001020304050107"));
		assertEquals(1644, reject(pc, 2, Plays.PC, "020201010301040105010601070101"));
		assertEquals(1623, reject(pc, 2, Plays.PC, "0101010201030104010501060107"));
		assertEquals(1622, reject(pc, 1, Plays.PC, "060909090102030113"));

		List<int[]> ticket = numbers(pc, "0102", "03", "04", "05", "06", "07", "010203");
		// Positions {1,2}, {3}, {4}, {5}, {6}, {7} give 2 choices, times 3 last-section numbers is
		// 6 stakes, 12 money.
		assertEquals(12.0, pc.calculateMoney(null, 2, 1, ticket, 2, 6, 1), 0);
		assertTrue(pc.verifyBetMoney(null, 2, 1, 12.0, ticket, 2, 6, 1, 6));
		assertFalse(pc.verifyBetMoney(null, 2, 1, 12.0, ticket, 2, 6, 1, 5));
	}

	@Test
	public void gameK() {
		GameImpl k = factory.getGame("K");
		// 36 passes as the top of the range 1 to 36.
		checkLine(k, 1, "010701020304050636##010701020304050607##", Plays.K);
		checkLine(k, 2, "01080102030405060708##", Plays.K);
		// 01 twice gives 1643; two eight-number sections in mode 2 give 1642.
		assertEquals(1643, reject(k, 1, Plays.K, "0701010304050607"));
		assertEquals(1642, reject(k, 2, Plays.K, "080102030405060708080102030405060709"));

		List<int[]> eight = numbers(k, "0102030405060708");
		// C(8,7) = 8 stakes at 2 is 16 at multiple 1; 18 is refused.
		assertEquals(16.0, k.calculateMoney(null, 2, 1, eight, 2, 7, 0), 0);
		assertTrue(k.verifyBetMoney(null, 2, 1, 16.0, eight, 2, 7, 0, 8));
		assertFalse(k.verifyBetMoney(null, 2, 1, 18.0, eight, 2, 7, 0, 8));
	}

	@Test
	public void gameS() {
		GameImpl s = factory.getGame("S");
		// Three blocks for plays 1, 2 and 3, each checked against its own play.
		checkLine(s, 1, "0103090909##0203010109##0303010209##", Plays.P3, Plays.S3, Plays.S6);
		// Mode 10 takes one number, 27 here, while 28 is refused with 1622 further down.
		checkLine(s, 10, "010127##", Plays.P3);
		// Mode 11 with four digits for P4; mode 13 with positions {1,9}, {5} and {1,2,3}.
		checkLine(s, 11, "040401020309##", Plays.P4);
		checkLine(s, 13, "01020109010503010203##", Plays.P3);
		// S3 refuses 1 2 3 and S6 refuses 1 1 2, both with 1643; mode 11 refuses 3 2 1 for P3 with
		// 1644; mode 11 with only two numbers for S6 gives 1623.
		assertEquals(1643, reject(s, 1, Plays.S3, "03010203"));
		assertEquals(1643, reject(s, 1, Plays.S6, "03010102"));
		assertEquals(1644, reject(s, 11, Plays.P3, "03030201"));
		assertEquals(1622, reject(s, 10, Plays.P3, "0128"));
		assertEquals(1623, reject(s, 11, Plays.S6, "020102"));

		// 和值：P3 和 1 有 001、010、100；S3 和 2 有 002、011
		assertEquals(3, s.calculateMoneyStake(PlayType.P3, 10, numbers(s, "01"), 3, 0));
		assertEquals(2, s.calculateMoneyStake(PlayType.S3, 10, numbers(s, "02"), 3, 0));
		// 号码投注：n 个号码的直选包含所有 n^3 / n^4 / n^2 / n 种排列
		for (int n = 1; n <= 10; n++) {
			List<int[]> digits = new ArrayList<int[]>();
			digits.add(new int[n]);
			// The array holds n zeros, and the expected counts depend only on n: for example, n =
			// 3 gives 27 for P3 and 81 for P4.
			assertEquals(n * n * n, s.calculateMoneyStake(PlayType.P3, 11, digits, 3, 0));
			assertEquals(n * n * n * n, s.calculateMoneyStake(PlayType.P4, 11, digits, 4, 0));
			assertEquals(n * n, s.calculateMoneyStake(PlayType.F2, 11, digits, 2, 0));
			assertEquals(n, s.calculateMoneyStake(PlayType.B1, 11, digits, 1, 0));
		}
		// 按位组选六：{1},{2},{1,3} 只有 123
		assertEquals(1, s.calculateMoneyStake(PlayType.S6, 13, numbers(s, "01", "02", "0103"), 3, 0));

		List<int[]> pos = numbers(s, "0109", "05", "010203");
		// Positions {1,9}, {5}, {1,2,3} give 2 × 1 × 3 = 6 stakes, × price 2 × multiple 2 = 24; 5
		// stakes, 12 money, or mode 12 with -1 and -2.0 are refused.
		assertEquals(24.0, s.calculateMoney(PlayType.P3, 13, 2, pos, 2, 3, 0), 0);
		assertTrue(s.verifyBetMoney(PlayType.P3, 13, 2, 24.0, pos, 2, 3, 0, 6));
		assertFalse(s.verifyBetMoney(PlayType.P3, 13, 2, 24.0, pos, 2, 3, 0, 5));
		assertFalse(s.verifyBetMoney(PlayType.P3, 13, 2, 12.0, pos, 2, 3, 0, 6));
		assertFalse(s.verifyBetMoney(PlayType.P3, 12, 1, -2.0, pos, 2, 3, 0, -1));
	}

	@Test
	public void gameD() {
		GameImpl d = factory.getGame("D");
		// DT lists 111 through 666 as six sections; DA has two numbers, and D2 and DE have three
		// each.
		checkLine(d, 1, "02030101010302020203030303030404040305050503060606##", Plays.DT);
		checkLine(d, 1, "04020101##", Plays.DA);
		checkLine(d, 1, "0503010103##", Plays.D2);
		checkLine(d, 1, "0603010305##", Plays.DE);
		// DA with 01 02, D2 with 01 01 01, DE with 01 twice, and DT with a single section are each
		// refused.
		assertEquals(1622, reject(d, 1, Plays.DA, "020102"));
		assertEquals(1622, reject(d, 1, Plays.D2, "03010101"));
		assertEquals(1643, reject(d, 1, Plays.DE, "03010103"));
		assertEquals(1642, reject(d, 1, Plays.DT, "03010101"));
		// 通选只能投固定的六行
		assertEquals(1622, reject(d, 1, Plays.DT, "030102030301020303010203030102030301020303010203"));

		List<int[]> dt = numbers(d, "010101", "020202", "030303", "040404", "050505", "060606");
		// The six DT sections count as one stake: 1 × 2 × 2 = 4; stating 6 stakes is refused.
		assertEquals(4.0, d.calculateMoney(PlayType.DT, 1, 2, dt, 2, 3, 0), 0);
		assertTrue(d.verifyBetMoney(PlayType.DT, 1, 2, 4.0, dt, 2, 3, 0, 1));
		assertFalse(d.verifyBetMoney(PlayType.DT, 1, 2, 4.0, dt, 2, 3, 0, 6));
		List<int[]> de = numbers(d, "010305", "020406");
		// Two DE sections are two stakes, 4 money at multiple 1; 2.0 is refused.
		assertTrue(d.verifyBetMoney(PlayType.DE, 1, 1, 4.0, de, 2, 3, 0, 2));
		assertFalse(d.verifyBetMoney(PlayType.DE, 1, 1, 2.0, de, 2, 3, 0, 2));
	}
}
