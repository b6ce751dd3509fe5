package com.galvorio.poker;

import java.io.Serializable;

/**
 * A card is an ordinary playing card; rank and suit, where rank is an
 * integer from 0-12 equal to Card.ACE to Card.TWO, and suit is 0-3 equal to
 * Card.SPADE to Card.CLUB for ordinary cards, or Card.JOKER for jokers
 * dropped into the deck. wild is only for perm. wilds, and it should be set
 * upon creation of the card.
 */
public class Card implements Serializable {

    /* These are the rank constants. */
    final static public int JOKER = -1;
    /**
     * Both names use 13, the slot after TWO; RANK_STRING has 'W' at that index.
     */
    final static public int NO_WILD_RANK = 13;
    final static public int WILD_RANK = 13;
    final static public int ACE = 0;
    final static public int KING = 1;
    final static public int QUEEN = 2;
    final static public int JACK = 3;
    final static public int TEN = 4;
    final static public int NINE = 5;
    final static public int EIGHT = 6;
    final static public int SEVEN = 7;
    final static public int SIX = 8;
    final static public int FIVE = 9;
    final static public int FOUR = 10;
    final static public int THREE = 11;
    final static public int TWO = 12;
    /**
     * The position of each character equals its rank constant, so rank 4 (TEN) is 'T'.
     */
    final static public String RANK_STRING = "AKQJT98765432W";

    /** These are the suit constants. */
    final static public int SPADE = 0;
    final static public int HEART = 1;
    final static public int DIAMOND = 2;
    final static public int CLUB = 3;
    final static public String SUIT_STRING = "SHDC";
    /**
     * Only the int constructor sets index.
     */
    public int index;

    boolean wild;
    private int cardSuit;
    public int cardRank;

    /**
     * Construct the indicated vanilla card and set wild to false.
     */
    public Card(int i) {
        wild = false;
        index = i;
        // Any index outside 0-51 becomes a joker, so a 54-card deck has two jokers, from indexes
        // 52 and 53.
        if (i > 51 || i < 0) {
            cardSuit = Card.JOKER;
            cardRank = Card.JOKER;
        } else {
            // Ranks run fastest: index 27 gives rank 1 (KING) and suit 2 (DIAMOND), printed "KD".
            cardRank = i % 13;
            cardSuit = i / 13;
        }
    }

    /**
     * Construct the indicated card. The card should be constructed using
     * either the above 0-51 format or the below 0-3,0-12 format. Both formats
     * are accessible by the respective constructors. Set wild to false.
     *
     * @param s the suit number
     * @param r the rank number
     */
    public Card(int s, int r) {
        wild = false;
        cardSuit = s;
        cardRank = r;
    }

    /**
     * Construct card from string Jokers are "W"; cards are "xy" where x is
     * from "AKQJT98765432" and y is from "SHDC".
     */
    public Card(String cardString) throws Exception {
        // Upper-casing lets "ah" and "AH" parse the same.
        cardString = cardString.toUpperCase();
        if (cardString.length() == 2) {
            this.cardRank = Card.RANK_STRING.indexOf(cardString.charAt(0));
            this.cardSuit = Card.SUIT_STRING.indexOf(cardString.charAt(1));

            if ((this.cardRank < 0) || (this.cardSuit < 0)) {
                throw new Exception("Card(\"" + cardString + "\")?, should be AH, 8S, etc.");
            }
        } else if (cardString.equals("W")) {
            this.cardSuit = Card.JOKER;
            this.cardRank = Card.JOKER;
        } else {
            throw new Exception("Card(\"" + cardString + "\")?, should be AH, 8S, etc.");
        }
    }

    /** Return TRUE if two cards are the same */
    public boolean equals(Card c) {
        // This overloads rather than overrides Object.equals, so collections comparing with
        // equals(Object) still use identity.
        return ((cardRank == c.cardRank) && (cardSuit == c.cardSuit));
    }

    /** Return TRUE if the card is a wild. */
    public boolean isWild() {
        // Jokers are always wild; other cards are wild only after setWild.
        return wild || (cardSuit == Card.JOKER);
    }

    /**
     * Return the rank number. Jokers return Card.JOKER, regular card ranks
     * are Card.ACE to Card.TWO.
     */
    public int rank() {
        return cardRank;
    }

    /** Set the wild flag (further distinguishing this card). */
    public void setWild() {
        wild = true;
    }

    /** Return the suit number. */
    public int suit() {
        return cardSuit;
    }

    /** Return a string of the card. */
    @Override
    public String toString() {
        return cardRank == Card.JOKER ? "W"
            : Card.RANK_STRING.substring(cardRank, cardRank + 1)
                + Card.SUIT_STRING.substring(cardSuit, cardSuit + 1);
    }
}
