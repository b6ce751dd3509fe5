/*
 * Tallies a set of cards by suit, by rank and by suit-rank cell, while jokers and cards of the
 * wild rank go to jokers, wilds and wildHere instead. addCard and removeCard update the tallies
 * one card at a time. removeCards(GroupOfCards) subtracts another group's tallies cell by cell.
 * setWildRank moves cards already counted at a rank out of the natural tallies into the wild ones,
 * so the wild rank should be set before counts are read.
 */
package com.galvorio.videopokerparadise.poker;

public class GroupOfCards {
	protected int suits[]; // suits.length == 4

	protected int ranks[]; // ranks.length == 14 (13+wilds)

	/**
	 * cardHere[suit][rank] counts natural cards only; a card of the wild rank never lands in it.
	 */
	protected int cardHere[][];

	protected int count;

	protected int jokers;

	protected int wilds;

	protected int wildRank;

	// How many wildcards per suit? (these are not counted in [cardHere] if the
	// wild rank is some real card rank)
	protected int wildHere[];

	public GroupOfCards() {
		ranks = new int[14];
		suits = new int[4];
		cardHere = new int[4][];
		for (int r = 0; r < 4; r++) {
			cardHere[r] = new int[13];
		}

		count = 0;
		jokers = 0;
		wilds = 0;
		// With NO_WILD_RANK (13), beyond ranks 0-12, no card counts as wild by rank until
		// setWildRank is called.
		wildRank = Card.NO_WILD_RANK;
		wildHere = new int[4];
	}

	public GroupOfCards(Card cards[]) {
		this();
		addCards(cards);
	}

	public void addCard(Card c) {
		// A joker has suit -1 and would index out of the arrays, so it only bumps jokers and
		// wilds.
		if (c.suit() != Card.JOKER) // jokers are treated specially
		{
			if (c.rank() != wildRank) // note, if it
			// is wild because of it's
			// rank then we just ignore it
			{
				suits[c.suit()]++;
				ranks[c.rank()]++;
				cardHere[c.suit()][c.rank()]++;
			} else {
				wildHere[c.suit()]++;
				wilds++;
			}
		} else {
			jokers++;
			wilds++;
		}

		count++;
	}

	protected void addCards(Card c[]) {
		if (c != null) {
			for (int r = 0; r < c.length; r++) {
				addCard(c[r]);
			}
		}
	}

	public void removeCard(Card card) {
		count--;
		if (card.suit() == Card.JOKER) // Joker
		{
			jokers--;
			if (jokers < 0) {

			}
			wilds--;
		} else if (cardHere[card.suit()][card.rank()] == 0
				&& card.rank() == wildRank && ranks[Card.WILD_RANK]-- > 0) // for
		// wild cards
		{
			// This branch runs only when no natural copy sits in cardHere and ranks[WILD_RANK] was
			// positive before its decrement; otherwise the natural tallies drop.
			wilds--;
			wildHere[card.suit()]--;
		} else {
			suits[card.suit()]--;
			ranks[card.rank()]--;
			cardHere[card.suit()][card.rank()]--;
		}
	}

	public void removeCards(Card c[]) {
		for (int r = 0; r < c.length; r++) {
			removeCard(c[r]);
		}
	}

	public void removeCards(GroupOfCards b) {
		for (int r = 0; r < 4; r++) {
			suits[r] -= b.suits[r];
			wildHere[r] -= b.wildHere[r];
			for (int g = 0; g < cardHere[r].length; g++) {
				cardHere[r][g] -= b.cardHere[r][g];
			}
		}

		for (int r = 0; r < ranks.length; r++) {
			ranks[r] -= b.ranks[r];
		}

		count -= b.count;
		jokers -= b.jokers;
		wilds -= b.wilds;
	}

	// use a rank as wild
	public void setWildRank(int rank) {
		if (wildRank != rank) {
			wildRank = rank;

			// Example: hand with two deuces and a joker, setWildRank(TWO): ranks[13] becomes 2,
			// deuce cells and their suit counts fall to zero, and wilds becomes 1 + 2 = 3.
			ranks[Card.WILD_RANK] += ranks[rank];
			ranks[rank] = 0;

			if (rank < Card.WILD_RANK) // Deuces & Joker is an example of this
			{
				for (int r = 0; r < 4; r++) {
					wildHere[r] = cardHere[r][rank];
					suits[r] -= cardHere[r][rank];
					cardHere[r][rank] = 0;
				}
			}

			wilds = jokers + ranks[Card.WILD_RANK];
		}
	}

	public int numberWilds() {
		return (jokers + ranks[Card.WILD_RANK]);
	}

	public boolean hasCard(int suit, int rank) {
		return (cardHere[suit][rank] > 0);
	}

	public boolean hasCard(Card c) {
		// The wild rank is checked first, since cardHere holds none of its cards.
		if (c.rank() == wildRank) {
			return (wildHere[c.suit()] > 0);
		}
		if (c.rank() == Card.JOKER) {
			return (jokers > 0);
		}
		return (cardHere[c.suit()][c.rank()] > 0);
	}

	public int getWildRank() {
		return wildRank;
	}

	public int size() {
		return count;
	}

	public int numberRank(int rank) {
		return ranks[rank];
	}
}
