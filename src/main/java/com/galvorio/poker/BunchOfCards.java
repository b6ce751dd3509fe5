package com.galvorio.poker;

import java.io.Serializable;

/**
 * A BunchOfCards is a group of cards.
 */
public class BunchOfCards implements Serializable {

    // number of cards in hand
    protected int[] ranks = new int[14]; // number of cards A-2, Wilds: W
    /**
     * Both counts cover natural cards only; cards of the wild rank and jokers are kept out of
     * them.
     */
    protected int[] suits = new int[4]; // number of cards SHDC, Wilds: none
    /**
     * Indexed [suit][rank]; the constructor gives each suit 13 rank slots, so rank 13 has no
     * column here.
     */
    protected int[][] cardHere = new int[4][];
    protected int count = 0;

    protected int jokers = 0;

    protected int wilds = 0; // = ranks[13]+jokers

    // Number representing which card rank is wild in this game
    protected int wildRank = Card.NO_WILD_RANK;

    // Flag for knowing where the true wilds are
    protected int[] wildHere = new int[4];

    /**
     * Construct a bunch of cards.
     */
    public BunchOfCards() {
        for (int i = 0; i < 4; i++) {
            cardHere[i] = new int[13];
        }
    }

    /**
     * Construct a bunch of cards with the given cards.
     */
    public BunchOfCards(Card[] hand) {
        this();
        addCards(hand);
    }

    /**
     * Add the indicated card to this BunchOfCards.
     */
    public void addCard(Card c) {
        // Jokers (suit -1) count only as jokers and wilds. Cards of wildRank are tracked per suit
        // in wildHere and in ranks[13], and never reach suits, their own rank or cardHere.
        if (c.suit() != Card.JOKER) { // if not a joker
            if (c.rank() != wildRank) { // and not a wild
                // add real card
                suits[c.suit()]++;
                ranks[c.rank()]++;
                cardHere[c.suit()][c.rank()]++;
            } else {
                // add wild
                wildHere[c.suit()]++;
                ranks[13]++;
                wilds++;
            }
        } else { // if a joker
            jokers++;
            wilds++;
        }

        count++;
    }

    /**
     * Add the indicated cards to this BunchOfCards.
     */
    protected void addCards(Card[] hand) {
        if (hand != null) {
            for (int i = 0; i < hand.length; i++) {
                addCard(hand[i]);
            }
        }
    }

    /**
     * Return the rank number of the wild card, or 13 if no wild card.
     */
    public int getWildRank() {
        return wildRank;
    }

    /** Returns true if Bunch has a card of the given rank & suit. */
    public boolean hasCard(int suit, int rank) {
        // Suit must be 0-3 and rank 0-12; a joker suit or rank 13 throws
        // ArrayIndexOutOfBoundsException.
        return cardHere[suit][rank] > 0;
    }

    /** Returns true if Bunch has a certain card. */
    public boolean hasCard(Card c) {
        boolean ok = true;
        // The wild rank is tested first because its cards are counted only in wildHere, never in
        // cardHere.
        if (c.rank() == wildRank) {
            if (wildHere[c.suit()] <= 0) {
                ok = false;
            }
        } else if (c.rank() == Card.JOKER) { // check for jokers
            if (jokers <= 0) {
                ok = false;
            }
        } else if (cardHere[c.suit()][c.rank()] <= 0) {
            ok = false;
        }
        return ok;
    }

    /**
     * Return the number of natural cards of exactly the indicated rank.
     */
    public int numberRank(int rank) {
        return ranks[rank];
    }

    /**
     * Return the number of cards of exactly the indicated suit.
     */
    public int numberSuit(int suit) {
        return suits[suit];
    }

    /**
     * Return the number wilds in this hand.
     */
    public int numberWilds() {
        return jokers + ranks[13];
    }

    /**
     * Remove the indicated card from this BunchOfCards.
     */
    public void removeCard(Card c) {
        count--;
        if (c.suit() == Card.JOKER) {
            jokers--;
            wilds--;
        } else if (cardHere[c.suit()][c.rank()] == 0 && c.rank() == wildRank && ranks[13]-- > 0) {
            wilds--;
            wildHere[c.suit()]--;
        } else {
            suits[c.suit()]--;
            ranks[c.rank()]--;
            cardHere[c.suit()][c.rank()]--;
        }
    }

    /**
     * Remove the indicated cards from this BunchOfCards.
     */
    public void removeCards(Card[] h) {
        for (int i = 0; i < h.length; i++) {
            removeCard(h[i]);
        }
    }

    /**
     * Remove the indicated cards from this BunchOfCards.
     */
    public void removeCards(BunchOfCards h) {
        // Plain field-by-field subtraction, so counts go below zero if h holds cards this bunch
        // lacks.
        for (int i = 0; i < 4; i++) {
            suits[i] -= h.suits[i];
            for (int j = 0; j < cardHere[i].length; j++) {
                cardHere[i][j] -= h.cardHere[i][j];
            }
            wildHere[i] -= h.wildHere[i];
        }

        for (int i = 0; i < ranks.length; i++) {
            ranks[i] -= h.ranks[i];
        }

        count -= h.count;
        jokers -= h.jokers;
        wilds -= h.wilds;
    }

    /**
     * Reassign the wild card.
     */
    public void setWildRank(int wildRank) {
        if (this.wildRank != wildRank) {
            this.wildRank = wildRank;
            // count the cards of the new wild rank as wilds
            ranks[13] += ranks[wildRank];
            ranks[wildRank] = 0;

            // A wild rank of 13 means no wild rank, and cardHere has no column for it.
            if (wildRank < Card.NO_WILD_RANK) {
                // move the cards of the new wild rank out of the suits
                for (int i = 0; i < 4; i++) {
                    // Assigned, not added: any previous wild rank's per-suit counts are replaced.
                    wildHere[i] = cardHere[i][wildRank];
                    suits[i] -= cardHere[i][wildRank];
                    cardHere[i][wildRank] = 0;
                }
            }
            wilds = jokers + ranks[13];
        }
    }

    /**
     * Return the number of cards in this BunchOfCards (wilds & jokers too).
     */
    public int size() {
        return count;
    }

    /**
     * toString method
     */
    @Override
    public String toString() {
        String result = "[ ";
        for (int i = 0; i < 4; i++) {
            for (int j = 0; j < 13; j++) {
                if (hasCard(i, j)) {
                    Card c = new Card(i, j);
                    result = result + c + " ";
                }
            }
            // Wilds are listed after the natural cards of their suit.
            if (wildHere[i] != 0) { // it's a wild!
                Card c = new Card(i, wildRank);
                result = result + c + " ";
            }
        }

        return result + "]";
    }
}
