/*
 * Parses a game file into this table of Machine objects keyed by name, and also records each new
 * name in keys so the file order is kept. The constructor reads a header of leading token, name,
 * deck size and wild count, then payoff "line" records that it turns into Machine.addPayoff calls.
 * Any other token ends that machine and is reused as the next header's leading token. main loads
 * "games.in", looks up the machine named by the first argument, builds a hand from the second and
 * prints its best discard.
 */
package com.galvorio.poker;

import java.io.FileReader;
import java.io.Reader;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

public class Machines extends Hashtable
{
    private static final String ranks = "AKQJT98765432";
    private Vector keys = new Vector();

    /**
     * Creates set of machines out of a Reader in the format
     * of the "games.in" file.
     * @param reader stream of the file
     */
    public Machines(Reader reader) throws Exception
    {
        GameFileTokenizer tokenizer = new GameFileTokenizer(reader);
        // game holds the leading token of the next machine header; null means the input is
        // exhausted and parsing stops.
        String game = tokenizer.nextToken();
        while ( game != null )
        {
            // result is not used; any leading token starts a machine
            game.equals("machine");
            String name     = tokenizer.nextToken();
            String t        = null;
            int decksize, wilds;
            try {
                t = tokenizer.nextToken();
                decksize = Integer.parseInt(t);
                t = tokenizer.nextToken();
                wilds    = Integer.parseInt(t);
                } catch ( Exception e ) { throw new Exception("Invalid 'game' number format: " + t); }
            Machine m = new Machine(name,decksize,wilds);
            // A repeated name replaces the table entry and keeps its first place in keys.
            if ( put(name, m) == null )
                keys.addElement(name);

            // Runs until end of input, which also ends the outer loop, or until a token other than
            // "line" is met; that token stays in game and starts the next machine.
            while (true)
            {
                tokenizer.advancePastEOL();
                game = tokenizer.nextToken();
                if ( game == null )
                    break;

                if ( game.equals("line") )
                {
                    String payoff   = tokenizer.nextToken();
                    int multiple;
                    try {
                        t = tokenizer.nextToken();
                        multiple = Integer.parseInt(t);
                        } catch ( Exception e ) { throw new Exception("Invalid payoff number: " + t); }
                    int multiple_max;
                    try {
                        t = tokenizer.nextToken();
                        multiple_max = Integer.parseInt(t);
                        } catch ( Exception e ) { throw new Exception("Invalid payoff max number: " + t); }
                    String type     = tokenizer.nextToken();
                    // The rank range token is optional, so t may be null here.
                    t               = tokenizer.nextToken();
                    int begin, n;

                    // RF becomes a straight flush with range "A", giving begin 0 and n 1; an SF
                    // without a range becomes "K-2", giving begin 1 and n 12+1-1 = 12.
                    if ( type.equals("RF") ) {
                        type = "SF";
                        t = "A";
                        } else
                    if ( type.equals("SF") &&
                         t == null )
                        t = "K-2";

                    // With no range, all 13 ranks from Ace (index 0) count.
                    if ( t == null ) {
                        begin = 0;
                        n     = 13; } else {
                        // Four of a kind in deuces is stored under its own type "4D".
                        if ( type.equals("4K") &&
                             t.equals("2") )
                            type = "4D";

                        // Rank indexes run from 0 for Ace to 12 for Deuce; for "K-9", begin is 1
                        // and n is 5+1-1 = 5, covering King down to Nine.
                        begin = ranks.indexOf(t.charAt(0));
                        if ( t.length() == 1 )      n=1;
                        else if ( t.length() != 3 ) throw new Exception("range not 'x-x': " + t);
                        else if ( t.charAt(1)!='-') throw new Exception("range has not '-': " + t);
                        else {
                            n = ranks.indexOf(t.charAt(2))+1-begin;
                            if ( n < 1 ) throw new Exception("range should be high to low: " + t);
                        }
                    }
                    // Without a qualifier, both the natural type and its "w" wild type are added;
                    // because the name is the same, the second call extends the first payoff with
                    // another range.
                    t = tokenizer.nextToken();
                    if ( t == null ) {
                        m.addPayoff(payoff, multiple, multiple_max, type, begin, n);
                        m.addPayoff(payoff, multiple, multiple_max, "w"+type, begin, n);
                    } else if ( t.equals("wild") ) {
                        m.addPayoff(payoff, multiple, multiple_max, "w"+type, begin, n);
                    } else if ( t.equals("natural") ) {
                        m.addPayoff(payoff, multiple, multiple_max, type, begin, n);
                        } else throw new Exception("Should be 'natural' or 'wild': " + t);
                }
                else
                    break;
            }
        }
    }

    /**
     * Unlike Hashtable.keys(), this enumerates names in the order they first appeared in the file.
     */
    public Enumeration getKeys()
    { return keys.elements(); }

    public static void main(String[] args) throws Exception
    {
        Machines machines;
        Machine machine;
        HandWithDiscard hand;
        try ( FileReader reader = new FileReader("games.in") ) {
            machines = new Machines(reader);
            machine = (Machine) machines.get(args[0]);
            hand = new HandWithDiscard(args[1]);
        } catch ( Exception e ) {
            System.out.println("Error on parameters: " + e);
            return;
        }
        if ( machine == null ) {
            System.out.println("Unknown machine: " + args[0]);
            System.out.println("Known machines: " + machines);
            return;
        }
        System.out.println("Best discard = " + machine.bestDiscard(hand));
    }

    public String toString()
    {
        String r = "Machines = \n";
        // Uses the Hashtable's own keys(), so names come out in hash order, not file order.
        for ( Enumeration i=keys(); i.hasMoreElements(); )
        {
            r += (String)i.nextElement() + '\n';
        }
        return r;
    }
}
