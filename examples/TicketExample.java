/*
 * Walks one ticket through the game checks in order. getBetStake splits the line into plays and
 * stakes, and splitBetLine cuts each stake into counted sections. verifyBetInfo checks those
 * sections against the play, String2IntList turns them into numbers, and calculateMoney and
 * verifyBetMoney price them. It then draws a random scheme with createBetNumber. For key D it sets
 * up risk control with OnInitParam and OnInitTransferMap, DetachTicket turns a line into StakeInfo
 * indexes, and TransferIndexToRiskBalls prints them back as balls; the same transfer map goes to
 * both later risk calls.
 */
import com.dravafen.bean.game.GameInfo;
import com.dravafen.bean.game.GamePlayInfo;
import com.dravafen.fsclient.protocols.struct.StakeInfo;
import com.dravafen.game.GameFactory;
import com.dravafen.game.GameImpl;
import com.dravafen.game.struct.GamePlay_Info;
import com.dravafen.game.struct.GameResultCode;
import com.dravafen.game.struct.OneScheme;
import com.dravafen.riskcontrol.BaseRiskControl;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Does a ticket system's part: checks a ticket of game B, draws a random one, and turns a
 * ticket of game D into risk indexes and back into balls.
 */
public class TicketExample {

	public static void main(String[] args) {
		GameFactory factory = GameFactory.getGameFactory();

		// 双色球：红球 1-33 选 6，蓝球 1-16 选 1，每注 2 元
		GameImpl gameB = factory.getGame("B");
		GamePlay_Info play = new GamePlay_Info();
		play.setPlayId(1);
		play.setBetNoNum(6);
		play.setBetMinNo(1);
		play.setBetMaxNo(33);
		play.setBlueNoNum(1);
		play.setBlueMinNo(1);
		play.setBlueMaxNo(16);
		play.setStakesPrice(2);
		play.setMaxMultiple(99);

		// Play 01, then a count-prefixed section of six numbers (01 05 12 18 25 33) and a section
		// of one number (07), closed by ##; getBetStake strips the play id and splitBetLine reads
		// each two-digit count before its numbers.
		String ticket = "01060105121825330107##";
		int multiple = 2;
		// 4.0 is what the ticket should cost: one stake at price 2 times multiple 2.
		System.out.println("ticket B " + ticket + ", multiple " + multiple + ", money 4.0");
		List<Integer> plays = new ArrayList<Integer>();
		List<String> stakes = new ArrayList<String>();
		GameResultCode gr = new GameResultCode();
		// plays and stakes are filled in parallel, one entry per ## block; gr receives the result
		// code, which the tests expect to be 0 for a well-formed line.
		gameB.getBetStake(ticket, plays, stakes, gr);
		System.out.println("getBetStake: plays " + plays + ", stakes " + stakes + ", code " + gr.getGcode());
		for (String stake : stakes) {
			List<Integer> counts = new ArrayList<Integer>();
			List<String> sections = new ArrayList<String>();
			gameB.splitBetLine(1, stake, counts, sections);
			System.out.println("splitBetLine: counts " + counts + ", sections " + sections);
			boolean ok = gameB.verifyBetInfo(1, play, sections, counts, gr);
			System.out.println("verifyBetInfo: " + ok + ", code " + gr.getGcode());
			List<int[]> numbers = new ArrayList<int[]>();
			for (String section : sections) {
				// Each section appends one int[] to numbers, so the two parts stay separate
				// arrays, in order.
				gameB.String2IntList(1, section, numbers);
			}
			// After the null play type come mode 1, the multiple, the numbers, stake price 2, and
			// 6 and 1 numbers per stake in the two parts.
			System.out.println("calculateMoney: " + gameB.calculateMoney(null, 1, multiple, numbers, 2, 6, 1));
			// The last argument is the stake count the ticket states; the 2.0 call leaves out the
			// multiple, so it does not match the computed 4.0.
			System.out.println("verifyBetMoney(1 stake, 4.0): " + gameB.verifyBetMoney(null, 1, multiple, 4.0, numbers, 2, 6, 1, 1));
			System.out.println("verifyBetMoney(1 stake, 2.0): " + gameB.verifyBetMoney(null, 1, multiple, 2.0, numbers, 2, 6, 1, 1));
		}

		OneScheme scheme = new OneScheme();
		// 200 is the money limit; the tests expect 0 when a scheme is drawn, -2 when its money
		// goes over the limit and -1 for a mode the game does not draw.
		int re = gameB.createBetNumber(2, play, scheme, 200);
		System.out.println("createBetNumber(2): " + re + ", line " + scheme.getBetLine() + ", stakes " + scheme.getBetStake()
				+ ", money " + scheme.getBetmoney() + ", multiple " + scheme.getBetMulti());

		// 快3：开奖号码 1-6，3 个球；玩法 5 二同号单选，玩法 6 三不同号
		BaseRiskControl risk = factory.getRiskGame("D");
		// Drawn numbers run from 1 to 6, three per draw.
		GameInfo gameInfo = new GameInfo();
		gameInfo.setOpen_min_no(1);
		gameInfo.setOpen_max_no(6);
		gameInfo.setOpen_basic_num(3);
		Map<Integer, GamePlayInfo> playMap = new HashMap<Integer, GamePlayInfo>();
		playMap.put(5, riskPlay(5, "D2", "二同号单选"));
		playMap.put(6, riskPlay(6, "DE", "三不同号"));
		System.out.println("OnInitParam: " + risk.OnInitParam(gameInfo, playMap));
		Map<Integer, Integer> transferMap = risk.OnInitTransferMap(gameInfo);
		System.out.println("OnInitTransferMap: " + transferMap.size() + " keys");

		// Block 05 holds one section 01 01 03 and block 06 one section 02 04 05.
		String riskTicket = "0503010103##0603020405##";
		List<StakeInfo> stakeInfos = new ArrayList<StakeInfo>();
		// 2 and 6 are totals over the whole line, two sections holding six numbers; the tests
		// expect -1 when such totals do not match the line.
		int detach = risk.DetachTicket(transferMap, 1, 2, 6, new BigDecimal("4"), 1, riskTicket, stakeInfos);
		System.out.print("DetachTicket " + riskTicket + ": " + detach);
		for (StakeInfo info : stakeInfos) {
			System.out.print(", play " + info.getPlay_id() + " idx " + info.getIdx());
		}
		System.out.println();
		// The list form returns one line per stake, each already ending in a newline, hence print
		// rather than println.
		System.out.print("TransferIndexToRiskBalls:\n" + risk.TransferIndexToRiskBalls(gameInfo, transferMap, stakeInfos));
	}

	/**
	 * Each risk play picks three numbers from 1 to 6; only id, type and name differ between them.
	 */
	private static GamePlayInfo riskPlay(int id, String type, String name) {
		GamePlayInfo play = new GamePlayInfo();
		play.setPlayId(id);
		play.setPlayType(type);
		play.setPlay_name(name);
		play.setBetNoNum(3);
		play.setBetMinNo(1);
		play.setBetMaxNo(6);
		return play;
	}
}
