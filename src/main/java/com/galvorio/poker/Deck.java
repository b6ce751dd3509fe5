package com.galvorio.poker;

import java.util.Random;

/**
 * A deck is all the possible cards in a bunch with the addition to be able to
 * dole them out and shuffle them.
 */
public class Deck extends BunchOfCards implements Cloneable {
    private Random random = new Random();
    private Card[] deck;

    /**
     * Construct a deck with <code>decksize</code> cards in it.
     */
    public Deck(int decksize, int wildRank) {
        // Cards are built from indexes 0..decksize-1, so sizes over 52 add jokers.
        deck = new Card[decksize];

        for (int j = 0; j < decksize; j++) {
            deck[j] = new Card(j);
            if (deck[j].rank() == wildRank) {
                deck[j].setWild();
            }
        }
        // The cards are added while wildRank is still 13, so all are counted as naturals;
        // setWildRank then moves the chosen rank into the wild pool.
        addCards(deck);
        setWildRank(wildRank);
    }

    /**
     * Compute OW = O!/(W!(O-W)!), the number of ways of choosing W items from
     * O items.
     */
    private static int comb(int O, int W) {
        if (W > O) {
            return 0; // not enough items
        }
        // Uses comb(O, W) = comb(O, O-W) to shorten the loop; comb(5, 3) becomes W=2, giving 5*4 /
        // 2*1 = 10.
        if (W > (O / 2)) {
            W = O - W; // it's easy to calculate comb(O, O-W)
        }
        int cwa = 1; // Ways to choose W elements from O elements
        int pwa = 1; // Ways to permutate W elements. Common denominator.

        while (W > 0) {

            // Products are in int: comb(52, 5) builds 52*51*50*49*48 = 311,875,200, then divides
            // by 120 to get 2,598,960. Larger W can overflow.
            cwa *= (O--);
            pwa *= (W--);
        }

        return cwa / pwa;
    }

    /**
     * Return the number of ways of drawing <code>Draw</code> cards from the
     * non-wild cards left after <code>Other</code> cards are removed.
     */
    public int countOther(int Other, int Draw) {
        // With no non-wild cards left, only the choice of zero cards is possible.
        if (count == Other + wilds) {
            if (Draw == 0) {
                return 1;
            }
            return 0;
        }
        return comb(count - Other - wilds, Draw);
    }

    /**
     * Return the number of hands with exactly the given number of the
     * indicated rank.
     */
    public int countRank(int rank, int OfRank) {
        if (OfRank > ranks[rank]) {
            return 0; // not enough cards of this rank
        }
        return comb(ranks[rank], OfRank);
    }

    /**
     * Return the number of ways of choosing <code>OfSuit</code> cards of the
     * given suit, leaving out <code>Removed</code> cards of that suit.
     */
    public int countSuit(int suit, int OfSuit, int Removed) {
        if (OfSuit > suits[suit] - Removed) {
            return 0; // not enough cards of this suit
        }
        return comb(suits[suit] - Removed, OfSuit);
    }

    /**
     * Return the number of ways to make OfWilds wilds from the
     * wilds remaining in the deck.
     */
    public int countWilds(int OfWilds) {
        if (OfWilds > wilds) {
            return 0; // not enough wilds
        }
        return comb(wilds, OfWilds);
    }

    /**
     * Deal <code>n</code> cards out of this deck. This also removes
     * them from this deck.
     */
    public Card[] deal(int n) {
        Card[] hand = new Card[n];
        // Cards are taken from the front; n above deck.length makes arraycopy throw.
        System.arraycopy(deck, 0, hand, 0, n);
        Card[] h = new Card[deck.length - n];
        System.arraycopy(deck, n, h, 0, h.length);
        deck = h;
        // The array no longer holds these cards, so only the counts are taken down here.
        for (int i = 0; i < n; i++) {
            super.removeCard(hand[i]);
        }
        return hand;
    }

    /**
    * Return the number of hands that can be made from this deck.
    */
    public int getNumberOfHands() {
        return comb(count, 5);
    }

    /**
     * Construct a singleton calculator using the beginning hand <code>Begin
     * </code> and this deck.
     */
    public SingletonCalculator getSingletonCalculator(int[] Begin, int Taken) {
        return new SingletonCalculator(Begin, ranks, Taken);
    }

    /**
     * Construct a straight calculator using the beginning hand <code>Begin
     * </code> and this deck.
     */
    public StraightCalculator getStraightCalculator(int[] Begin, int Taken, int wild) {
        return new StraightCalculator(Begin, ranks, Taken, wild);
    }

    /**
     * Construct a straight flush calculator using the beginning hand
     * <code>Begin</code> and the cards of suit <code>SuitBegin</code> left in
     * this deck.
     */
    public StraightCalculator getStraightCalculator(int SuitBegin, int[] Begin, int Taken, int wild) {
        return new StraightCalculator(Begin, cardHere[SuitBegin], Taken, wild);
    }

    /**
     * Remove a card from the deck. This also updates the card counts.
     */
    @Override
    public void removeCard(Card a) {
        for (int i = 0; i < deck.length; i++) {
            // Only the first matching card is removed; if there is none, nothing changes.
            if (deck[i].equals(a)) {
                super.removeCard(a);
                Card[] t = new Card[deck.length - 1];
                System.arraycopy(deck, 0, t, 0, i);
                System.arraycopy(deck, i + 1, t, i, t.length - i);
                deck = t;
                break;
            }
        }
    }

    /**
     * Shuffle the cards in the deck.
     */
    public void shuffle() {
        // Fisher & Yates style selection
        int[] cards = new int[deck.length];
        // first initialize cards pointers
        for (int i = 0; i < deck.length; i++) {
            cards[i] = deck[i].index;
        }
        for (int i = deck.length; i > 0; i--) {
            int card = (int) (random.nextDouble() * i);
            if (card < i) {
                // empty this hole
                deck[i - 1] = new Card(cards[card]);
                if (deck[i - 1].rank() == wildRank) {
                    deck[i - 1].setWild();
                }
                // compress card array
                if (card + 1 < i) {
                    // Shifts the remaining indexes left so the first i-1 entries are the ones
                    // still unplaced.
                    System.arraycopy(cards, card + 1, cards, card, i - (card + 1));
                }
            }
        }
    }
}
