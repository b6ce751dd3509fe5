/*
 * Checks the hand codes PokerHands gives on each machine, the shape of the pay tables, the auto
 * hold picks of makeHand and the GameLogic state sequence, with cards built from text by cards().
 * The GameLogic tests deal, then write chosen cards into the array getHand returns and hold them,
 * so draw and the double-up calls work on known cards.
 */
package com.galvorio.videopokerparadise;

import static org.junit.Assert.*;

import com.galvorio.videopokerparadise.poker.Card;
import com.galvorio.videopokerparadise.poker.Machine;
import com.galvorio.videopokerparadise.poker.Machines;
import com.galvorio.videopokerparadise.poker.Payline;
import com.galvorio.videopokerparadise.poker.PokerHands;
import org.junit.BeforeClass;
import org.junit.Test;

/** The hand codes of PokerHands per machine, the pay rows they pick, auto hold and GameLogic states. */
public class PokerRulesTest {
	static final Machines machines = new Machines();

	/** Cards written as Card.toString prints them ("AS", "TH"); "W" is the joker. */
	public static Card[] cards(String text) {
		// Any number of cards; W becomes card 52, the others take their indexes from Card's suit
		// and rank strings, so an unknown letter gives -1.
		String[] t = text.split(" ");
		Card[] c = new Card[t.length];
		for (int i = 0; i < t.length; i++)
			c[i] = t[i].equals("W") ? new Card(52) : new Card(Card.SUIT_STRING.indexOf(t[i].charAt(1)), Card.RANK_STRING.indexOf(t[i].charAt(0)));
		return c;
	}

	@BeforeClass
	public static void gdx() {
		HeadlessGdx.start();
	}

	static int code(String machine, String hand) {
		// A new PokerHands per call; the code is higher for better hands, 0 for a hand that pays
		// nothing and -1 for a machine name it does not know.
		return new PokerHands().GetHandType(cards(hand), machine);
	}

	@Test
	public void jacksOrBetterScoresEachHand() {
		String m = "Jacks or Better";
		assertEquals(9, code(m, "TS JS QS KS AS"));
		// An ace-low straight flush scores 8, below the royal's 9.
		assertEquals(8, code(m, "AH 2H 3H 4H 5H"));
		assertEquals(7, code(m, "9S 9H 9D 9C 2S"));
		assertEquals(6, code(m, "9S 9H 9D 2C 2S"));
		assertEquals(5, code(m, "2H 7H 9H JH KH"));
		assertEquals(4, code(m, "AS 2H 3D 4C 5S"));
		assertEquals(4, code(m, "9S TH JD QC KS"));
		assertEquals(3, code(m, "9S 9H 9D 2C 5S"));
		assertEquals(2, code(m, "9S 9H 5D 5C KS"));
		assertEquals(1, code(m, "JS JH 5D 7C KS"));
		assertEquals(0, code(m, "TS TH 5D 7C KS"));
	}

	@Test
	public void lowestPayingPairAndUnknownMachine() {
		// The lowest paying pair depends on the machine: tens on Tens or Better, kings on Joker's
		// Wild.
		assertEquals(1, code("Tens or Better", "TS TH 5D 7C KS"));
		assertEquals(0, code("Tens or Better", "9S 9H 5D 7C KS"));
		assertEquals(0, code("Joker's Wild", "QS QH 5D 7C 3S"));
		assertEquals(1, code("Joker's Wild", "KS KH 5D 7C 3S"));
		assertEquals(-1, code("Poker", "KS KH 5D 7C 3S"));
	}

	@Test
	public void bonusMachinesSplitFoursByRank() {
		// Fours split by rank: on Double Bonus aces 9, 2 to 4 8, 5 to K 7; on Aces and Faces Bonus
		// aces 10, jacks 8, tens 7.
		assertEquals(9, code("Double Bonus", "AS AH AD AC 5S"));
		assertEquals(8, code("Double Bonus", "3S 3H 3D 3C 5S"));
		assertEquals(7, code("Double Bonus", "5S 5H 5D 5C 3S"));
		assertEquals(10, code("Aces and Faces Bonus", "AS AH AD AC 5S"));
		assertEquals(8, code("Aces and Faces Bonus", "JS JH JD JC 5S"));
		assertEquals(7, code("Aces and Faces Bonus", "TS TH TD TC 5S"));
	}

	@Test
	public void deucesAreWild() {
		String m = "Deuces Wild";
		// A natural royal (10) ranks above four deuces (9) and a deuce-made royal (8); two deuces
		// with three 7s make five of a kind (7).
		assertEquals(10, code(m, "TS JS QS KS AS"));
		assertEquals(9, code(m, "2S 2H 2D 2C 5S"));
		assertEquals(8, code(m, "2H JS QS KS AS"));
		assertEquals(7, code(m, "2H 2S 7D 7C 7S"));
		assertEquals(6, code(m, "2H 5S 6S 7S 8S"));
		assertEquals(5, code(m, "2H 7S 7D 7C 4S"));
		assertEquals(2, code(m, "2H 5S 6D 7C 8S"));
		assertEquals(0, code(m, "2H 5S 9D JC KS"));
		assertEquals(11, code("Deuces & Joker", "2S 2H 2D 2C W"));
	}

	@Test
	public void jokerCompletesHands() {
		String m = "Joker's Wild";
		// A natural royal is 11 and the joker's royal 9; the joker pairs the king (1) but not the
		// queen (0).
		assertEquals(11, code(m, "TS JS QS KS AS"));
		assertEquals(10, code(m, "AS AH AD AC W"));
		assertEquals(9, code(m, "W JS QS KS AS"));
		assertEquals(4, code(m, "W 5S 6D 7C 8S"));
		assertEquals(1, code(m, "W 5S 9D JC KS"));
		assertEquals(0, code(m, "W 5S 9D JC QS"));
	}

	@Test
	public void everyPayTableHasOneRowPerHandCode() {
		String[] names = {"All American Poker", "Joker's Wild", "Tens or Better", "Deuces & Joker", "Jacks or Better", "Double Bonus", "Deuces Wild", "Aces and Faces Bonus"};
		// Each highest code equals the table's row count, which the |code - rows| lookup needs so
		// that the top code lands on row 0.
		int[] topCode = {9, 11, 9, 11, 9, 11, 10, 11};
		for (int i = 0; i < names.length; i++)
			assertEquals(names[i], topCode[i], machines.get(names[i]).getPayoffTable().size());
	}

	@Test
	public void maxColumnPaysFiveTimesTheBaseBelowTheRoyalFlush() {
		for (Machine m : machines.values())
			for (Payline p : m.getPayoffTable()) {
				// Every row but ROYAL FLUSH: a straight flush at 50 must show 250.
				if (!p.getName().equals("ROYAL FLUSH")) assertEquals(m.getName() + " " + p.getName(), 5 * p.getMultiple(), p.getMultipleMax());
			}
	}

	@Test
	public void doubleBonusNamesAndPaysEachHandByItsOwnRow() {
		GameLogic g = new GameLogic(machines.get("Double Bonus"), false);
		String[][] rows = {{"TS JS QS KS AS", "ROYAL FLUSH", "4000"}, {"9S TS JS QS KS", "STRAIGHT FLUSH", "250"}, {"7S 7H 7D 7C 5S", "FOUR (5:K)", "250"}};
		for (String[] r : rows) {
			g.deal();
			// Writes into the array getHand returns, so the name and payout come from these cards;
			// holding all five keeps draw from replacing them.
			System.arraycopy(cards(r[0]), 0, g.getHand(), 0, 5);
			for (Card c : g.getHand()) c.hold = true;
			assertEquals(r[1], g.getHandName());
			g.draw();
			// The royal's max column is 4000, while straight flush and four 5 to K both give 250.
			Payline p = g.machine.getPayoffTable().get(g.getPayoffindex());
			assertEquals(r[1] + " " + r[2], p.getName() + " " + p.getMultipleMax());
		}
	}

	@Test
	public void gameLogicMovesThroughDealDrawAndDoubleUpStates() {
		GameLogic g = new GameLogic(machines.get("Jacks or Better"), false);
		g.deal();
		assertEquals(GameState.WDRAW_2, g.gamestate);
		System.arraycopy(cards("2S 7H 9D JC KS"), 0, g.getHand(), 0, 5);
		for (Card c : g.getHand()) c.hold = true;
		assertEquals("", g.getHandName());
		g.draw();
		assertEquals(GameState.WDEAL_1, g.gamestate);
		// A hand that pays nothing returns to WDEAL_1 with payoff index -1 and an empty name.
		assertEquals(-1, g.getPayoffindex());
		g.GameDoubleChoose();
		assertEquals(GameState.DOUBLECHOOSE_4, g.gamestate);
		System.arraycopy(cards("KS KH QD"), 0, g.getHand(), 0, 3);
		// With KS KH QD in the first three places, choice 1 wins into DOUBLEWIN_5 and choice 2
		// then loses, back to WDEAL_1.
		assertTrue(g.GameDoubleTestWin(1));
		assertEquals(GameState.DOUBLEWIN_5, g.gamestate);
		assertFalse(g.GameDoubleTestWin(2));
		assertEquals(GameState.WDEAL_1, g.gamestate);
	}

	@Test
	public void autoHoldKeepsPairsAndRuns() {
		Machine m = machines.get("Jacks or Better");
		// makeHand with true picks the held cards: a pair, four to a straight, nothing from
		// unpaired high cards, the joker alone.
		assertEquals("keep: [ 9S 9H ] discard: [2D 5C KS ]", m.makeHand(cards("9S 9H 2D 5C KS"), true).toString());
		assertEquals("keep: [ 3S 4H 5D 6C ] discard: [9S ]", m.makeHand(cards("3S 4H 5D 6C 9S"), true).toString());
		assertEquals("keep: [ ] discard: [KS QH JD 5C 4S ]", m.makeHand(cards("KS QH JD 5C 4S"), true).toString());
		assertEquals("keep: [ W ] discard: [AS 9H 8D 7C ]", machines.get("Joker's Wild").makeHand(cards("W AS 9H 8D 7C"), true).toString());
	}

	@Test
	public void autoHoldKeepsTheWildCardOfAFourCardFlush() {
		// The deuce prints as W2H and is kept with the three hearts, while the king is thrown.
		assertEquals("keep: [ W2H 5H 7H 9H ] discard: [KS ]", machines.get("Deuces Wild").makeHand(cards("2H 5H 7H 9H KS"), true).toString());
	}
}
