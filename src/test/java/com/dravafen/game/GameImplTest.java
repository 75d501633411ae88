/*
 * Checks the factory mapping and the steps every game shares, on fixed inputs. Those steps are
 * parsing a line into plays, stakes, counted sections and numbers, the draw sales window, the
 * section and number counts, and the per-mode stake limits. Each test calls one GameImpl step
 * directly and asserts both its result and the code it leaves in GameResultCode.
 */
package com.dravafen.game;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.dravafen.game.struct.GameDraw;
import com.dravafen.game.struct.GameResultCode;
import com.dravafen.riskcontrol.DetachTicketTypeD;
import com.dravafen.riskcontrol.DetachTicketTypeS;

import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

/**
 * The factory and the parts every game shares: line parsing, draw window, sections, stake limits.
 */
public class GameImplTest {

	private final GameFactory factory = GameFactory.getGameFactory();

	@Test
	public void factoryMakesEachGameAndRiskType() {
		assertTrue(factory.getGame("C") instanceof GameC);
		assertTrue(factory.getGame("B") instanceof GameB);
		assertTrue(factory.getGame("PC") instanceof GamePC);
		assertTrue(factory.getGame("K") instanceof GameK);
		assertTrue(factory.getGame("S") instanceof GameS);
		assertTrue(factory.getGame("D") instanceof GameD);
		// An unknown key gives null rather than throwing.
		assertNull(factory.getGame("N"));
		assertTrue(factory.getRiskGame("S") instanceof DetachTicketTypeS);
		assertTrue(factory.getRiskGame("D") instanceof DetachTicketTypeD);
		// Risk control exists for S and D; key B gives null.
		assertNull(factory.getRiskGame("B"));
	}

	@Test
	public void parsesTicketLine() {
		GameImpl game = factory.getGame("C");
		List<Integer> plays = new ArrayList<Integer>();
		List<String> stakes = new ArrayList<String>();
		GameResultCode gr = new GameResultCode();
		// Each block gives its two-digit play id and the rest of the block: 05 with 01020304, and
		// 07 with 02030405.
		game.getBetStake("0501020304##0702030405##", plays, stakes, gr);
		assertEquals(Arrays.asList(5, 7), plays);
		assertEquals(Arrays.asList("01020304", "02030405"), stakes);

		List<Integer> counts = new ArrayList<Integer>();
		List<String> sections = new ArrayList<String>();
		// Each section starts with its own count: 02 then 01 03, and 01 then 05.
		game.splitBetLine(2, "0201030105", counts, sections);
		assertEquals(Arrays.asList(2, 1), counts);
		assertEquals(Arrays.asList("0103", "05"), sections);

		List<int[]> numbers = new ArrayList<int[]>();
		// One section gives one array of its two-digit numbers.
		game.String2IntList(1, "0103", numbers);
		assertArrayEquals(new int[] { 1, 3 }, numbers.get(0));

		// Only plays is cleared and checked; a line without ## is refused with 1616 and adds no
		// play.
		plays.clear();
		game.getBetStake("0501020304", plays, stakes, gr);
		assertEquals(1616, gr.getGcode());
		assertTrue(plays.isEmpty());
	}

	@Test
	public void verifyDrawInfoAcceptsOnlyTheGameInItsSalesWindow() {
		GameImpl game = factory.getGame("B");
		GameDraw draw = new GameDraw();
		draw.setGameId(3);
		draw.setSalesBigin(Timestamp.valueOf("2026-12-01 08:00:00"));
		draw.setSalesEnd(Timestamp.valueOf("2026-12-01 20:00:00"));
		GameResultCode gr = new GameResultCode();

		// The draw's game id must match the first argument, and the time must fall inside the
		// sales window.
		assertTrue(game.verifyDrawInfo(3, draw, Timestamp.valueOf("2026-12-01 12:00:00"), gr));
		assertFalse(game.verifyDrawInfo(4, draw, Timestamp.valueOf("2026-12-01 12:00:00"), gr));
		assertEquals(1614, gr.getGcode());
		// A time equal to the sales end is refused with 1616, so the end is exclusive.
		assertFalse(game.verifyDrawInfo(3, draw, Timestamp.valueOf("2026-12-01 20:00:00"), gr));
		assertEquals(1616, gr.getGcode());
	}

	@Test
	public void verifySectionInfoChecksSectionCountThenNumberCount() {
		GameImpl game = factory.getGame("B");
		GameResultCode gr = new GameResultCode();
		// Arguments are the section count, the total of numbers and the count of each section: 6 +
		// 1 = 7 in 2 sections passes.
		assertTrue(game.verifySectionInfo(2, 7, Arrays.asList(6, 1), gr));
		// Three sections expected against two given gives 1625; a total of 8 against 6 + 1 gives
		// 1624.
		assertFalse(game.verifySectionInfo(3, 7, Arrays.asList(6, 1), gr));
		assertEquals(1625, gr.getGcode());
		assertFalse(game.verifySectionInfo(2, 8, Arrays.asList(6, 1), gr));
		assertEquals(1624, gr.getGcode());
	}

	@Test
	public void checkTicketStakesLimitsEachMode() {
		GameImpl game = factory.getGame("C");
		// Arguments are mode and stake count: mode 1 allows up to 5 stakes and mode 13 up to 2,
		// while mode 2 with 2 stakes, zero stakes and mode 16 are refused.
		assertTrue(game.checkTicketStakes(1, 5));
		assertFalse(game.checkTicketStakes(1, 6));
		assertTrue(game.checkTicketStakes(13, 2));
		assertFalse(game.checkTicketStakes(13, 3));
		assertFalse(game.checkTicketStakes(2, 2));
		assertFalse(game.checkTicketStakes(1, 0));
		assertFalse(game.checkTicketStakes(16, 1));
	}
}
