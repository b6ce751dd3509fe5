/*
 * Describes one game type: name, deck size, wild-card count and an ordered paytable of Payline
 * rows. The wild count decides whether decks and hands treat deuces as wild. makeHand builds a
 * Hand from dealt cards and can auto-hold it. getLists turns the paytable into six newline-joined
 * display columns.
 */
package com.galvorio.videopokerparadise.poker;

import java.util.ArrayList;
import java.util.Dictionary;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

public class Machine {
	private int wilds;

	private String codName;

	public int  number;
	
	public PokerHands pokerhands;
	
	/**
	 * The dictionary gives lookup by name and the vector keeps insertion order; addPayoff puts the
	 * same Payline in both.
	 */
	private Dictionary<String, Payline> payoffDictionary = new Hashtable<String, Payline>();

	private Vector<Payline> paylines = new Vector<Payline>();

	private String name;

	private int decksize;

	public Machine(String _name, String _codeName, int _decksize, int _wilds) {
		// wilds - How many wildcards are there in the deck?
		this.name = _name;
		this.decksize = _decksize;
		this.wilds = _wilds;
		this.codName = _codeName;
		
		pokerhands = new PokerHands();
	}

	public int getWilds() {
		return wilds;
	}

	public String getCodeName() {
		return codName;
	}

	public void setCodeName(String _codeName) {
		this.codName = _codeName;
	}

	public void addPayoff(String name_r, int multiple_r, int multiple_max_r) {
		Payline p = payoffDictionary.get(name_r);

		// A repeated name is ignored, so the first multiples given for it stay.
		if (p == null) {
			p = new Payline(name_r, multiple_r, multiple_max_r);
			payoffDictionary.put(name_r, p);
			paylines.addElement(p);
		}
	}

	public String getName() {
		return name;
	}

	public Vector<Payline> getPayoffTable() {
		return (paylines);
	}

	// Return a deck, shuffled
	public Deck getShuffledDeck() {
		Deck d = null;

		// Only counts 0, 1, 4 and 5 assign d; any other leaves it null and d.shuffle() throws
		// NullPointerException. Count 1 sets no wild rank, so the joker comes only from a 53-card
		// deck.
		switch (wilds) {
		case 0:
		case 1:
			d = new Deck(decksize, Card.NO_WILD_RANK);
			break;
		case 4: // This is deuces wild -- use Deuces as Wild
		case 5: // D&J must also make deuces wild -- more baking needed in
			// makeHand
			d = new Deck(decksize, Card.TWO);
			break;
		}

		d.shuffle();
		return d;
	}
	
	// Return a deck, shuffled
		public Deck getShuffledDeckForDouble() {
			Deck d = null;

			 
				d = new Deck(decksize, Card.NO_WILD_RANK);
				

			d.shuffle();
			return d;
		}

	// Make a hand for this game given the five cards supplied
	public Hand makeHand(Card[] initialHand, boolean setHold) {
		// The Hand's tallies are built with no wild rank; setWildRank(TWO) then moves its deuces
		// into the wild counts.
		Hand r = new Hand(initialHand);

		if (wilds >= 4) {
			r.setWildRank(Card.TWO); // make Deuces wild if this is a Deuces
			// wild based game
			for (int w = 0; w < initialHand.length; w++) {
				if (initialHand[w].rank() == Card.TWO) {
					initialHand[w].setWild();
				}
			}
		}
		if (setHold) {

			r.AutoHold();

		}
		return r;
	}

	public Card getCard(Card r) {
		if (wilds >= 4) {
			if (r.rank() == Card.TWO) {
				r.setWild();
			}
		}

		return r;
	}

	public ArrayList<String> getLists() {

		ArrayList<String> array = new ArrayList<String>();

		String col_name = "";
		String col1 = "";
		String col2 = "";
		String col3 = "";
		String col4 = "";
		String col5 = "";
		Payline pl;

		for (Enumeration<Payline> i = paylines.elements(); i.hasMoreElements();) {
			pl = i.nextElement();
			col_name += "\n" + pl.getName();
			col1 += "\n" + (String.valueOf(pl.getMultiple()));
			// Columns two to five scale the base multiple by 2, 3 and 4 and the last uses the max:
			// ROYAL FLUSH 250/4000 gives 250, 500, 750, 1000, 4000.
			col2 += "\n" + (String.valueOf(pl.getMultiple() * 2));
			col3 += "\n" + (String.valueOf(pl.getMultiple() * 3));
			col4 += "\n" + (String.valueOf(pl.getMultiple() * 4));
			col5 += "\n" + (String.valueOf(pl.getMultipleMax()));
		}

		array.add(0, col_name);
		array.add(1, col1);
		array.add(2, col2);
		array.add(3, col3);
		array.add(4, col4);
		array.add(5, col5);

		return array;
	}
	

}
