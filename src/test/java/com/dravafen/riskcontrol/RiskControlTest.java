/*
 * Sets up risk control for keys S and D. It then checks that DetachTicket splits a line into
 * per-play index lists and that TransferIndexToRiskBalls turns each index back into its balls.
 * init must run at the start of each test, since detach reads the risk object, game info and
 * transfer map it leaves in the fields. detach sorts each stake's ball strings, so the order of
 * indexes does not matter, and failing results come back as number text.
 */
package com.dravafen.riskcontrol;

import static org.junit.Assert.assertEquals;

import com.dravafen.Plays;
import com.dravafen.bean.game.GameInfo;
import com.dravafen.bean.game.GamePlayInfo;
import com.dravafen.fsclient.protocols.struct.StakeInfo;
import com.dravafen.game.GameFactory;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeSet;

import org.junit.Test;

/**
 * Risk control of games S and D: a ticket becomes risk indexes and the indexes give its balls back.
 */
public class RiskControlTest {

	/**
	 * Set by init and read by detach and by the direct calls.
	 */
	private BaseRiskControl risk;
	private GameInfo gameInfo;
	private Map<Integer, Integer> transferMap;

	private void init(String type, int min, int max, int balls, GamePlayInfo... plays) {
		risk = GameFactory.getGameFactory().getRiskGame(type);
		gameInfo = new GameInfo();
		gameInfo.setOpen_min_no(min);
		gameInfo.setOpen_max_no(max);
		gameInfo.setOpen_basic_num(balls);
		Map<Integer, GamePlayInfo> playMap = new HashMap<Integer, GamePlayInfo>();
		for (GamePlayInfo play : plays) {
			playMap.put(play.getPlayId(), play);
		}
		// 0 means the plays were accepted; the transfer map is then built from the same game info.
		assertEquals(0, risk.OnInitParam(gameInfo, playMap));
		transferMap = risk.OnInitTransferMap(gameInfo);
	}

	/** DetachTicket's result, or for 0 the balls of each stake's indexes: "play:balls balls|...". */
	private String detach(int mode, int sections, int balls, String line) {
		List<StakeInfo> stakes = new ArrayList<StakeInfo>();
		// Money and the argument after it stay fixed; only mode, section total, ball total and
		// line vary.
		int re = risk.DetachTicket(transferMap, mode, sections, balls, new BigDecimal("2"), 1, line, stakes);
		if (re != 0) {
			return String.valueOf(re);
		}
		StringBuilder sb = new StringBuilder();
		for (StakeInfo stake : stakes) {
			// Sorts the ball strings and keeps one copy of each.
			TreeSet<String> set = new TreeSet<String>();
			for (int idx : stake.getIdx()) {
				set.add(risk.TransferIndexToRiskBalls(gameInfo, transferMap, stake.getPlay_id(), idx));
			}
			sb.append(sb.length() == 0 ? "" : "|").append(stake.getPlay_id()).append(':').append(String.join(" ", set));
		}
		return sb.toString();
	}

	@Test
	public void riskS3Balls() {
		init("S", 0, 9, 3, Plays.P3, Plays.S3, Plays.S6);
		// S3's 2 2 1 comes back as 122 and S6's 3 2 1 as 123, so these group plays give their
		// balls in ascending order.
		assertEquals("1:123|2:122|3:123", detach(1, 3, 9, "0103010203##0203020201##0303030201##"));
		// Mode 10 sum 1 gives the three P3 results 001, 010 and 100, and S3 sum 2 gives the two
		// results 002 and 011.
		assertEquals("1:001 010 100", detach(10, 1, 1, "010101##"));
		assertEquals("2:002 011", detach(10, 1, 1, "020102##"));
		// Digits {1,2} for P3 give 2^3 = 8 results; {1,2,3} for S3 give six.
		assertEquals("1:111 112 121 122 211 212 221 222", detach(11, 1, 2, "01020102##"));
		assertEquals("2:112 113 122 133 223 233", detach(11, 1, 3, "0203010203##"));
		// Positions {1,2}, {3}, {4} for S6 give 134 and 234.
		assertEquals("3:134 234", detach(13, 3, 4, "0302010201030104##"));
		// Mode 16 has a section of ten digits 0 to 9, then 5, then 7: three sections, twelve
		// numbers, ten results.
		assertEquals("1:057 157 257 357 457 557 657 757 857 957",
				detach(16, 3, 12, "01100001020304050607080901050107##"));

		List<StakeInfo> stakes = new ArrayList<StakeInfo>();
		assertEquals(0, risk.DetachTicket(transferMap, 1, 2, 6, new BigDecimal("4"), 1, "0103010203##0203020201##", stakes));
		// The list form names each play by type and ends each line with a space and a newline.
		assertEquals("P3: 123 \nS3: 122 \n", risk.TransferIndexToRiskBalls(gameInfo, transferMap, stakes));

		// Refused with -1: a ball total of 4 for 3 numbers, play 09 not set up, number 10 outside
		// 0 to 9, and mode 2.
		assertEquals("-1", detach(1, 1, 4, "0103010203##"));
		assertEquals("-1", detach(1, 1, 3, "0903010203##"));
		assertEquals("-1", detach(1, 1, 3, "0103010210##"));
		assertEquals("-1", detach(2, 1, 3, "0103010203##"));
	}

	@Test
	public void riskS4Balls() {
		init("S", 0, 9, 4, Plays.P4, Plays.SA, Plays.SB, Plays.SC, Plays.SD);
		// SA's 2 1 1 1 gives 1112 and SD's 4 3 2 1 gives 1234.
		assertEquals("4:1234|5:1112|6:1122|7:1123|8:1234",
				detach(1, 5, 20, "040401020304##050402010101##060401020102##070401020301##080404030201##"));
		assertEquals("8:1234 1235 1245 1345 2345", detach(11, 1, 5, "08050102030405##"));
		// Positions {1}, {2,8}, {3}, {4,9}: four sections, six numbers, 1 × 2 × 1 × 2 = 4 results.
		assertEquals("4:1234 1239 1834 1839", detach(13, 4, 6, "0401010202080103020409##"));
	}

	@Test
	public void riskD() {
		init("D", 1, 6, 3, Plays.DS, Plays.DT, Plays.D3, Plays.DA, Plays.D2, Plays.DE, Plays.DF, Plays.DC);
		assertEquals("1:5|2:111 222 333 444 555 666|3:222|4:33|5:113",
				detach(1, 10, 27, "010105##02030101010302020203030303030404040305050503060606##0303020202##04020303##0503010103##"));
		assertEquals("6:123|7:12|8:123 234 345 456",
				detach(1, 6, 17, "0603030201##07020201##0803010203030203040303040503040506##"));

		// D2 with three different numbers gives -3; the rest give -1: play 09 not set up, 07 above
		// 6, a ball total of 4 for 3 numbers, and mode 2.
		assertEquals("-3", detach(1, 1, 3, "0503010203##"));
		assertEquals("-1", detach(1, 1, 3, "0903010203##"));
		assertEquals("-1", detach(1, 1, 3, "0503010107##"));
		assertEquals("-1", detach(1, 1, 4, "0503010103##"));
		assertEquals("-1", detach(2, 1, 3, "0503010103##"));
	}
}
