package com.galvorio.videopokerparadise.poker;

/**
 * Cards carry their own hold state, so the same Card object must be shared between a deck, a hand
 * and the screen that toggles holds.
 */
public class Card {
    public static final int JOKER = -1;

    public static final int SPADE = 0;

    public static final int HEART = 1;

    public static final int DIAMOND = 2;

    public static final int CLUB = 3;

    /**
     * Ranks run from ACE = 0 down to TWO = 12, so a smaller number is a higher card; the number is
     * also the position in RANK_STRING.
     */
    public static final int ACE = 0;

    public static final int KING = 1;

    public static final int QUEEN = 2;

    public static final int JACK = 3;

    public static final int TEN = 4;

    public static final int NINE = 5;

    public static final int EIGHT = 6;

    public static final int SEVEN = 7;

    public static final int SIX = 8;

    public static final int FIVE = 9;

    public static final int FOUR = 10;

    public static final int THREE = 11;

    public static final int TWO = 12;

    /**
     * Both names share 13, the slot after TWO that GroupOfCards uses to count wild cards.
     */
    public static final int NO_WILD_RANK = 13;

    public static final int WILD_RANK = 13;

    /**
     * Suit and rank numbers index these strings; suit 1 and rank 4 print as "TH".
     */
    public static final String SUIT_STRING = "SHDC";

    public static final String RANK_STRING = "AKQJT98765432W";

    public int index;

    private int cardSuit;

    public int cardRank;

    public boolean hold;

    public boolean double_choose;

    // is this card wild? (may be because it is a W or because it has the
    // wildRank)
    boolean wild = false;

    // Indices 0-51 map to rank = i % 13 and suit = i / 13; anything else is a joker
    public Card(int i) {
        this.index = i;
        // Index 27 gives rank 1 (KING) and suit 2 (DIAMOND); out-of-range indices get suit and
        // rank -1, which isWild and toString test for.
        if (i > 51 || i < 0) {
            this.cardSuit = -1;
            this.cardRank = -1;
        } else {
            this.cardRank = i % 13;
            this.cardSuit = i / 13;
        }
    }

    /**
     * index is left at 0 here.
     */
    public Card(int suit, int rank) {
        this.cardSuit = suit;
        this.cardRank = rank;
    }

    public int suit() {
        return cardSuit;
    }

    public int rank() {
        return cardRank;
    }

    // We don't have a ctor to makes cards wild -- this is useful so that we can
    // have other hand-decided 'Wilds' (Deuces & Joker)
    public void setWild() {
        wild = true;
    }

    // Is this card a wild card or not? Note a Joker always returns true and
    // cannot turn false
    public boolean isWild() {
        if (wild || cardSuit == JOKER)
            return true;
        return false;
    }

    public String toString() {
        String cardstr;
        // JOKER is -1, the rank the index constructor gives out-of-range cards.
        if (cardRank == JOKER) {
            cardstr = 'W' + "";
        } else {
            cardstr = RANK_STRING.substring(cardRank, cardRank + 1)
                    + SUIT_STRING
                            .substring(cardSuit, cardSuit + 1);
            if (wild) {
                cardstr = 'W' + cardstr;
            }
        }

        return cardstr;
    }

    /**
     * Toggles, so calling it twice restores the previous state.
     */
    public boolean setHold () {
    	if ( hold == true)
    		hold = false;
    	else
    		hold = true;
    	
    	return hold;    	
    }
    
    public boolean isHold () {
    	
    	return hold;    	
    }
    
    public void setDoubleChoose() {
    	double_choose = true;
    }
    
    public boolean isDoubleChoose() {
    	
    	return double_choose;    	
    }
}
