/*
 * Runs the Machines and Hand command-line mains with standard output caught in a buffer and checks
 * the printed text. It also loads machine tables from a string or from the data/machines.txt
 * resource to check parsing, payouts and draw returns. The tables test ties three parts together:
 * PokerHands gives a hand code, the code picks a pay row, and getCoinChances must pay that row's
 * multiple and record the same row index.
 */
package com.galvorio.poker;

import static org.junit.Assert.*;

import java.io.ByteArrayOutputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.io.StringReader;
import java.util.Vector;

import org.junit.Test;

/** The Machines command-line tool, called as a user calls it, and the tables of data/machines.txt. */
public class MachinesTest {

    /**
     * Lets run take either Machines::main or Hand::main; the throws clause admits mains that throw
     * checked exceptions.
     */
    interface Tool { void main(String[] args) throws Exception; }

    static String run(String... args) throws Exception {
        return run(Machines::main, args);
    }

    static String run(Tool tool, String... args) throws Exception {
        // Kept so the finally block can put it back even when the tool throws; otherwise every
        // later test would print into this buffer.
        PrintStream out = System.out;
        ByteArrayOutputStream buf = new ByteArrayOutputStream();
        System.setOut(new PrintStream(buf));
        try {
            tool.main(args);
        } finally {
            System.setOut(out);
        }
        // Read after System.out is restored; it holds just what the tool printed, decoded with the
        // platform's default charset.
        return buf.toString();
    }

    @Test
    public void bestDiscardForNaturalAndWildMachines() throws Exception {
        assertEquals("Best discard = keep: [ AS KS QS JS ] discard: [2C ]\n", run("Jacks or Better", "AS KS QS JS 2C"));
        // Throwing the 9 for the joker's five wilds (2000) beats the four deuces (25).
        assertEquals("Best discard = keep: [ 2S 2H 2D 2C ] discard: [9H ]\n", run("Deuces & Joker", "2S 2H 2D 2C 9H"));
    }

    @Test
    public void unknownMachineListsTheKnownOnes() throws Exception {
        // Each known name must sit on a line of its own, since the check below wants a newline on
        // both sides of it.
        String out = run("Poker", "AS KS QS JS 2C");
        assertTrue(out, out.startsWith("Unknown machine: Poker\nKnown machines: "));
        for (String name : new String[] { "Jacks or Better", "Tens or Better", "Deuces Wild", "Double Bonus",
                "Joker's Wild", "Deuces & Joker", "All American Poker", "Aces and Faces Bonus" })
            assertTrue(name, out.contains("\n" + name + "\n"));
    }

    @Test
    public void badParametersAreReported() throws Exception {
        // Three failures: no hand at all, four cards instead of five, and a card name that matches
        // no card.
        assertTrue(run("Jacks or Better").startsWith("Error on parameters"));
        assertTrue(run("Jacks or Better", "AS KS QS JS").startsWith("Error on parameters"));
        assertTrue(run("Jacks or Better", "AS KS QS JS XX").startsWith("Error on parameters"));
    }

    @Test
    public void gamesFileLinesEndCheckedWhole() throws Exception {
        // A line may end in a quoted item; a word left over on a line is named.
        Machine m = (Machine) new Machines(new StringReader("machine \"Mine\" 52 0\nline \"TWO PAIR\" 2 10 \"2P\"\n")).get("Mine");
        // The one-line machine pays 2 for the code "2P" read from the quoted item that ends the
        // line; 7S 7H KD KC 9S is two pair, so 2 coins.
        assertEquals(2, m.getCoinChances(new HandWithDiscard(deal("7S 7H KD KC 9S")), m.getShuffledDeck()));
        try {
            // The same line with unquoted fields and more words; the expected message names only
            // the last word, pays.
            new Machines(new StringReader("machine \"Mine\" 52 0\nline \"TWO PAIR\" 2 10 2P A-2 natural pays\n"));
            // Reached only if parsing did not throw; fail's AssertionError is not an Exception, so
            // the catch below does not swallow it.
            fail();
        } catch (Exception e) {
            assertEquals("Extra information on line: pays", e.getMessage());
        }
    }

    @Test
    public void drawCountsOnlyTheCardsLeftAfterTheDeal() throws Exception {
        // Keeping AS KS QS JS of the deal AS KS QS JS TS: of the 47 cards left, 8 spades pay 6,
        // 3 tens 4 and 12 pairs of A, K, Q or J 1, so 72 coins over 47 draws.
        Machine m = (Machine) new Machines(new InputStreamReader(getClass().getResourceAsStream("/data/machines.txt"))).get("Jacks or Better");
        Deck deck = new Deck(52, 13);
        HandWithDiscard hand = m.makeHand(deck.deal(5));
        // Discarding index 4 throws TS back, and getReturn draws only from the 47 cards left in
        // the deck, so no royal is possible: (8 * 6 + 3 * 4 + 12 * 1) / 47 = 72 / 47.
        hand.discardCard(4);
        assertEquals(72 / 47.0, m.getReturn(hand, deck), 1e-9);
    }

    /** Final hand by card index (suit * 13 + rank in "AKQJT98765432", W = 52), as the game deals it. */
    static Card[] deal(String hand) {
        // Exactly five names are read: extra ones are ignored and fewer throw. Each card is its
        // suit letter's index times 13 plus its rank index, so a club starts at 39; W becomes 52,
        // past cards 0 to 51.
        String[] names = hand.split(" ");
        Card[] cards = new Card[5];
        for (int i = 0; i < 5; i++)
            cards[i] = new Card(names[i].equals("W") ? 52
                    : "SHDC".indexOf(names[i].charAt(1)) * 13 + Card.RANK_STRING.indexOf(names[i].charAt(0)));
        return cards;
    }

    /**
     * Each table holds the 480x800 game's figures, one row per GetHandType code from the top
     * (ScreenGameMultiple pays row |code - rows|), and getCoinChances (ScreenGame) pays that row.
     */
    @Test
    public void dataFileTablesParseAndPayInCodeOrder() throws Exception {
        // Expected multiple/max per row, top row first.
        String[][] tables = {
            { "Jacks or Better", "250/4000 50/250 25/125 9/45 6/30 4/20 3/15 2/10 1/5" },
            { "Tens or Better", "250/4000 50/250 25/125 6/30 5/25 4/20 3/15 2/10 1/5" },
            { "Deuces Wild", "250/4000 200/1000 25/125 15/75 9/45 5/25 3/15 2/10 2/10 1/5" },
            { "Double Bonus", "250/4000 50/250 160/800 80/400 50/250 10/50 7/35 5/25 3/15 1/5 1/5" },
            { "Joker's Wild", "250/4000 200/1000 100/500 50/250 20/100 7/35 5/25 3/15 2/10 1/5 1/5" },
            { "Deuces & Joker", "2000/10000 800/4000 25/125 12/60 9/45 6/30 3/15 3/15 3/15 2/10 1/5" },
            { "All American Poker", "250/4000 200/1000 30/150 8/40 8/40 8/40 3/15 1/5 1/5" },
            { "Aces and Faces Bonus", "500/4000 80/400 50/250 40/200 25/125 8/40 5/25 4/20 3/15 2/10 1/5" } };
        String[] hands = { "AS KS QS JS TS", "9S KS QS JS TS", "AS AH AD AC 9S", "3S 3H 3D 3C 9S", "KS KH KD KC 9S",
            "7S 7H 7D 7C 9S", "AS AH AD KC KS", "AS 9S 7S 5S 3S", "9S 8H 7D 6C 5S", "7S 7H 7D KC 9S", "7S 7H KD KC 9S",
            "KS KH 7D 4C 9S", "JS JH 7D 4C 9S", "TS TH 7D 4C 9S", "AS 9H 7D 4C 3S", "2S 2H 2D 2C 9S", "2S 2H 2D 2C W",
            "AS KS QS JS 2D", "9S 9H 9D 2C 9C", "9S 9H 9D 9C W", "AS KS QS JS W", "AH 2S 9D 4C 7S" };
        Machines machines = new Machines(new InputStreamReader(getClass().getResourceAsStream("/data/machines.txt")));
        PokerHands ph = new PokerHands();
        for (String[] table : tables) {
            Machine m = (Machine) machines.get(table[0]);
            Vector rows = m.getPayoffTable();
            String figures = "";
            for (Object row : rows)
                figures += " " + ((Payoff) row).getMultiple() + "/" + ((Payoff) row).getMultipleMax();
            assertEquals(table[0], table[1], figures.trim());
            boolean[] paid = new boolean[rows.size()];
            for (String hand : hands) {
                Card[] cards = deal(hand);
                // Joker hands are skipped on 52-card machines, whose deck has no card 52.
                if (hand.contains("W") && m.getDecksize() == 52)
                    continue;
                int code = ph.GetHandType(cards, m.getName());
                // Codes count up from the bottom row, so row = |code - rows|: in Jacks or Better's
                // 9 rows a royal flush (code 9) is row 0 and a pair of jacks (code 1) row 8; code
                // 0 or below expects no pay and index -1.
                int row = code > 0 ? Math.abs(code - rows.size()) : -1;
                // A full hand with nothing discarded, so the hand itself is paid at the row's base
                // multiple.
                int coins = m.getCoinChances(new HandWithDiscard(cards), m.getShuffledDeck());
                assertEquals(table[0] + ": " + hand, row < 0 ? 0 : ((Payoff) rows.get(row)).getMultiple(), coins);
                assertEquals(table[0] + ": " + hand, row, m.getLastPayoffIndex());
                if (row >= 0)
                    paid[row] = true;
            }
            // Fails when a table has a row that no hand above reaches.
            for (int i = 0; i < paid.length; i++)
                assertTrue(table[0] + " row " + i + " never paid", paid[i]);
        }
    }
}
