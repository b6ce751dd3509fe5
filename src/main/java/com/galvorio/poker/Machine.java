package com.galvorio.poker;

import java.io.Serializable;
import java.util.Dictionary;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

/**
 * Represents information about a single poker machine, mainly
 * its name and set of payoffs for various hands.
 */
public class Machine implements Serializable
{
    public static final long serialVersionUID = 2134263799626966073L;

    /**
     * Name of the machine
     */
    private String name;
    private int decksize;
    private int wilds;

    /**
     * Quick lookup of payoff for a given hand
     */
    private Dictionary payoffDictionary = new Hashtable();
    private Vector payoffs = new Vector();
    private Payoff lastPayoff = null;

    /**
     * Construct a named machine
     * @param name Name of the machine
     */
    public Machine(String name, int decksize, int wilds)
    {
        this.name = name;
        this.decksize = decksize;
        this.wilds = wilds;
    }

    /**
     * Adds a named payout, or extends an existing one for another range
     */
    public void addPayoff(String name, int multiple, int multiple_max, String type, int begin, int n) throws Exception
    {
        // A name seen before only gains another range; its multiple must match, and the later
        // multiple_max is not kept.
        Payoff payoff = (Payoff)payoffDictionary.get(name);
        if ( payoff == null )
        {
            payoff = new Payoff(name, multiple, multiple_max, type, begin, n);
            payoffDictionary.put(name, payoff);
            payoffs.addElement(payoff);
        } else {
            if ( payoff.getMultiple() != multiple )
                throw new Exception("same payout has different multiples");
            payoff.addRange(type, begin, n);
        }
    }

    /**
     * Tries all 32 subsets of the five cards as the discard; bit m of i set means card m is
     * thrown. The strict comparison keeps the first subset reaching the top return, and starting
     * at -1 lets any return of zero or more win.
     */
    public HandWithDiscard bestDiscard(HandWithDiscard hand)
    {
        HandWithDiscard best = null;
        double bestPay = -1;

        // try every subset of the five cards as the discard
        for ( int i=0; i<32; i++ )
        {
            // Each trial works on its own clone so discards from one subset never carry into the
            // next.
            HandWithDiscard hand2 = (HandWithDiscard) hand.clone();
            for ( int m=0; m<5; m++ )
                if ((1<<m & i) != 0)
                    hand2.discardCard(m);
            double pay = getReturn(hand2);
            if ( bestPay < pay )
            {
                best = hand2;
                bestPay = pay;
            }
        }

        return best;
    }

    public int getCoinChances(Hand hand, Deck deck)
    { return getCoinChances(hand,deck,0); }

    /**
     * Sums multiple times chances over all payoffs in table order. Each payoff's frequency also
     * grows by count*chances/draws, so count 0 computes without recording.
     */
    public int getCoinChances(Hand hand, Deck deck, int count)
    {
        int r=0;
        hand.calculateChances(deck);
        // Cleared first so that, when nothing pays, getLastPayoffIndex gives -1; otherwise it ends
        // on the last paying payoff in table order.
        lastPayoff = null;
        for ( Enumeration i=payoffs.elements(); i.hasMoreElements(); )
        {
            Payoff payoff = (Payoff) i.nextElement();
                int t = payoff.getCoinChances(hand, count, hand.countDraw(deck));
                if (t > 0) {
                    lastPayoff=payoff;
                r += t;
                }
            }
        return r;
    }

    public int getDecksize()
    { return decksize; }

    public int getNumWild()
    { return wilds; }

    /**
     * Retrieve the index of the last paying payoff found using getCoinChances()
     */
    public int getLastPayoffIndex()
    {
        // The table holds no nulls, so a null lastPayoff gives -1.
        return payoffs.indexOf(lastPayoff);
    }

    /**
     * Returns the name of the machine
     * @return machine's name
     */
    public String getName()
    {
        return name;
    }

    public Payoff getPayoff(String name)
    { return (Payoff) payoffDictionary.get(name); }

    /**
     * The live vector is returned, so changes to it change this machine.
     */
    public Vector getPayoffTable()
    { return payoffs; }

    /**
     * Sums the returns accumulated by all payoffs of this machine.
     * @return computed return
     */
    public double getReturn()
    {
        double r=0;
        for ( Enumeration i=payoffs.elements(); i.hasMoreElements(); )
        {
            Payoff payoff = (Payoff) i.nextElement();
            r += payoff.getReturn();
        }
        return r;
    }

    /**
     * Calculate the return for a given hand.
     * @param hand given hand
     * @param deck deck remaining in the game
     * @return expected coins per coin bet
     */
    public double getReturn(Hand hand, Deck deck)
    { return getReturn(hand,deck,0); }

    /**
     * Calculate the return for a given hand.
     * @param hand given hand
     * @param deck deck remaining in the game
     * @param count weight added to each payoff's frequency
     * @return expected coins per coin bet
     */
    public double getReturn(Hand hand, Deck deck, int count)
    {
        // Coin chances spread over all possible draws, e.g. 40 coin chances over 16 draws gives
        // 2.5 coins per coin.
        return getCoinChances(hand,deck,count)/(double)hand.countDraw(deck);
    }

    public double getReturn(HandWithDiscard hand)
    { return getReturn(hand,0); }

    public double getReturn(HandWithDiscard hand, int count)
    {
        // A fresh deck less the hand's cards leaves only the unseen cards to draw from.
        Deck deck = getShuffledDeck();
        deck.removeCards(hand.getCards());
        return getReturn(hand,deck,count);
    }

    public Deck getShuffledDeck()
    {
        Deck deck=null;

        // Only wild counts 0, 1, 4 and 5 give a deck; the wild decks make the deuces wild.
        switch(wilds)
        {
        case 0: deck = new Deck(decksize,Card.NO_WILD_RANK); break;
        case 1: deck = new Deck(decksize,Card.NO_WILD_RANK); break;
        case 4: deck = new Deck(decksize,Card.TWO); break;
        case 5: deck = new Deck(decksize,Card.TWO); break;
        }

        deck.shuffle();
        return deck;
    }

    public HandWithDiscard makeHand(Card[] cards)
    {
        HandWithDiscard r = new HandWithDiscard(cards);
        // With four or more wilds the deuces are wild, and the cards in the caller's own array are
        // marked as well.
        if ( wilds >= 4 ) {
            r.setWildRank(Card.TWO);
            for ( int i=0; i<cards.length; i++ )
                if ( cards[i].rank() == Card.TWO )
                    cards[i].setWild();
        }
        return r;
    }

    public void resetCounts()
    {
        for ( Enumeration i=payoffs.elements(); i.hasMoreElements(); )
        {
            Payoff payoff = (Payoff) i.nextElement();
            payoff.resetCount();
        }
    }

    public String toString()
    {
        String r = "";
        r += "Machine: " + name + "\n";
        for ( Enumeration i=payoffs.elements(); i.hasMoreElements(); )
        {
            Payoff payoff = (Payoff) i.nextElement();
            r += ". payoff " + payoff + "\n";
        }
        return r;
    }

    public String toString(int denom)
    {
        String r = "";
        for ( Enumeration i=payoffs.elements(); i.hasMoreElements(); )
        {
            Payoff payoff = (Payoff) i.nextElement();
            r += payoff.toString(denom) + "\n";
        }
        return r;
    }
}
