package com.galvorio.poker;

import static org.junit.Assert.*;

import org.junit.Test;

/** The Hand command-line tool, called as a user calls it. */
public class HandTest {

    static String run(String... args) throws Exception {
        return MachinesTest.run(Hand::main, args);
    }

    @Test
    public void totalsForPartialHands() throws Exception {
        // One card to come from 48: the ten of spades, 8 spades, 3 tens, 12 pairs, 24 nothing.
        String out = run("AS", "KS", "QS", "JS");
        assertTrue(out, out.contains("SF: 1 0 0 0 0 0 0 0 0 0 -- 1\n") && out.contains("FL: 8 ")
                && out.contains("ST: 3 ") && out.contains("1P: 3 3 3 3 0 ") && out.contains("0P: 24 ")
                && out.contains("TOTAL: 48\n"));
        // The two cards left out leave 46 draws, both of them from the 24 nothing draws.
        out = run("AS", "KS", "QS", "JS", "less", "2C", "3D");
        assertTrue(out, out.contains("0P: 22 ") && out.contains("TOTAL: 46\n"));
        // Deuces and joker: the joker joins four deuces as five wilds; every draw is counted.
        out = run("2S", "2H", "2D", "2C", "-joker", "-deuces");
        assertTrue(out, out.contains("w5W: 1 -- 1\n") && out.contains("TOTAL: 49\n"));
        assertTrue(run("2S", "2H", "-joker", "-deuces").contains("TOTAL: 20825\n"));
    }

    @Test
    public void formatWithNoCardsOrQuestionMark() throws Exception {
        String format = "Format:\n   Hand [ cards1 ] [[ less [ cards2 ]]\n";
        assertTrue(run().startsWith(format));
        assertTrue(run("?").startsWith(format));
    }
}
