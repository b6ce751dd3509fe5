/*
 * Holds undealt cards in an array and deals them from the front, passing removed cards on to the
 * inherited GroupOfCards tallies. shuffle rebuilds the array as a random order of fresh cards for
 * indices 0 to length-1, marking each card of the wild rank as wild.
 */
package com.galvorio.videopokerparadise.poker;

import java.util.Random;

public class Deck extends GroupOfCards implements Cloneable {
	private Card deck[];

	private Random random;

	public Deck(int decksize, int wildRank) {
		super();
		random = new Random();
		deck = new Card[decksize];
		for (int r = 0; r < decksize; r++) {
			deck[r] = new Card(r);
			// NO_WILD_RANK is 13 and matches no real rank, so only a rank such as TWO marks cards
			// here; with TWO, indices 12, 25, 38 and 51 become wild.
			if (deck[r].rank() == wildRank) {
				deck[r].setWild();
			}
		}
		setWildRank(wildRank);
	}

	/**
	 * n must not exceed the cards left or arraycopy throws; deal(5) on 52 leaves 47.
	 */
	public Card[] deal(int n) {
		Card r[] = new Card[n];
		System.arraycopy(deck, 0, r, 0, n);

		Card t[] = new Card[deck.length - n];
		System.arraycopy(deck, n, t, 0, t.length);
		deck = t;

		removeCards(r);
		return r;
	}

	public void removeCard(Card c) {
		for (int r = 0; r < deck.length; r++) {
			// Card has no equals override, so only the same object matches.
			if (deck[r].equals(c)) {
				super.removeCard(c);
				Card t[] = new Card[deck.length - 1];
				System.arraycopy(deck, 0, t, 0, r); // up to where was the card
				System.arraycopy(deck, r + 1, t, r, t.length - r); // resume
																	// after the
																	// card
				deck = t;
				break;
			}
		}
	}

	public void shuffle() {
		int order[] = new int[deck.length];
		int g;

		for (g = 0; g < deck.length; g++) {
			order[g] = g;
		}

		// computes a random permutation of the card indices
		for (g = deck.length; g > 0; g--) {
			// nextDouble is below 1, so t is always in 0..g-1; order[t] is then dropped by
			// shifting the tail left.
			int t = (int) (random.nextDouble() * g);
			if (t < g) {
				deck[g - 1] = new Card(order[t]);
				if (deck[g - 1].rank() == wildRank) {
					deck[g - 1].setWild();
				}

				if ((t + 1) < g) {
					System.arraycopy(order, t + 1, order, t, g - (t + 1));
				}
			}
		}
	}

}
