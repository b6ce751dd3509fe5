package com.galvorio.videopokerparadise.poker;

import java.util.Arrays;

/**
 * cards holds the same Card objects that were passed in; more than five makes the constructor
 * throw.
 */
public class Hand extends GroupOfCards implements Cloneable {
	//NOTE IMPORTANT: the cards array has the cards with wilds set...
	public Card cards[] = new Card[5];

	public Hand(Card[] initialCards) {
		super(initialCards);
		System.arraycopy(initialCards, 0, this.cards, 0, initialCards.length);
	}

	// 0 - 4 are card indicies in the hand

	public boolean cardIsDiscarded(int p) {
		// Discarded just means not held.
		if (cards[p].isHold()) {
			return false;
		}
		return true;
	}

	public void discardCard(int p) {
		cards[p].hold = false;
	}

	public Object clone() {
		// This gets us the ranks/suits arrays
		// It's up to the game to actually discard [cards] if they want
		Hand h = new Hand(cards);

		// Reapplies the wild rank so the copy's wild tallies match.
		h.setWildRank(wildRank);
		return h;
	}

	public String toString() {
		String r = "keep: [ ";

		int g;
		for (g = 0; g < cards.length; g++) {
			if (!cardIsDiscarded(g)) {
				r += cards[g] + " ";
			}
		}

		r += "] discard: [";

		for (g = 0; g < cards.length; g++) {
			if (cardIsDiscarded(g)) {
				r += cards[g] + " ";
			}
		}

		return (r + "]");
	}

	public Card[] getCards() {

		return cards;
	}

	/**
	 * Wild cards are held first; then only the first test that succeeds (four of a suit, a pair, a
	 * sequence) adds holds.
	 */
	public Boolean AutoHold() {

		for (int g = 0; g < cards.length; g++) {
			if(cards[g].isWild()==true){
				cards[g].hold = true;
			}
		}
		Boolean res = false;
		int num_wilds = numberWilds();
		if (isSameSuit(4)) {
			// Flush
			System.out.println("SameSuit"+num_wilds);
			res = true;

		} else if (isSameRank(2)) {
			// Pairs
			System.out.println("SameRank"+num_wilds);
			res = true;

		} else if (isSequencial(2)) {
			// Sequences
			System.out.println("isSequencial "+num_wilds);
			res = true;
		}

		return res;
	}

	

	/**
	 * Jokers count as their own suit -1.
	 */
	public boolean isSameSuit(int num) {
		int values[] = new int[5];
		int valuesCount[] = new int[5];
		int counter = 0;
		boolean res = false;
		
		for (int g = 0; g < 5; g++) {

			values[g] =  cards[g].suit();
		}
		for (int x = 0; x < 5; x++) {
			for(int y=0;y<5;y++){
				if (values[x] ==  cards[y].suit()) {
					counter++;
				}
			}
			valuesCount[x] = counter; 
			counter = 0;
		}

			for (int z = 0; z < 5; z++){
				if (valuesCount[z] >=num) {
					cards[z].hold = true;
					res = true;
				}
			}		
			return res;	
	}

	/**
	 * Sets hold directly, so held cards stay held.
	 */
	public boolean isSameRank(int num) {
		int values[] = new int[5];
		int valuesCount[] = new int[5];
		int counter = 0;
		boolean res = false;
		for (int g = 0; g < 5; g++) {

			values[g] =  cards[g].rank();
		}
		for (int x = 0; x < 5; x++) {
			for(int y=0;y<5;y++){
				if (values[x] ==  cards[y].rank()) {
					counter++;
				}
			}			
			valuesCount[x] = counter;
			counter = 0;
		}
		for (int z = 0; z < 5; z++){
			if (valuesCount[z] >=num) {
				cards[z].hold = true;
				res = true;
			}
		}
		
		return res;		
	}

	/**
	 * Sorts a copy by rank and counts neighbours one rank apart; num 2 needs three links in one
	 * gap-free run, which marks one card more than its links. Ranks 3,4,5,6,9 give three and hold
	 * the first four; K,Q,J,5,4 give three in two runs and hold none. Aces only link to kings.
	 */
	public boolean isSequencial(int num) {
		
		
		int valuesCount[] = new int[5];
		Card[] lista_cartas = new Card[5];
		System.arraycopy(cards, 0, lista_cartas, 0, cards.length);
	
		for (int z = 0; z < 5; z++){
		valuesCount[z]=0;
		}
		
		Arrays.sort(lista_cartas, new RankComparator());
		int count = 0;
		
		if(lista_cartas[0].rank()==lista_cartas[1].rank()-1){												
			count++;
			valuesCount[0]=1;
			valuesCount[1]=1;
		}
		
		if(lista_cartas[1].rank()==lista_cartas[2].rank()-1){												
			count++;
			valuesCount[1]=1;
			valuesCount[2]=1;
		}

		if(lista_cartas[2].rank()==lista_cartas[3].rank()-1){												
			count++;
			valuesCount[2]=1;
			valuesCount[3]=1;
		}

		if(lista_cartas[3].rank()==lista_cartas[4].rank()-1){												
			count++;
			valuesCount[3]=1;
			valuesCount[4]=1;
		}
		
		boolean res = false;
		if (count >num && Arrays.stream(valuesCount).sum() == count + 1){
			res = true;
		
			for (int z = 0; z < 5; z++){	
				
			if(valuesCount[z] >0){				
				setHoldByCard(lista_cartas[z]);
				}
			}
		}
			
		return res;
	}
	
	/**
	 * Matches by identity, so the copy's cards hold the originals.
	 */
	public void setHoldByCard(Card c)
	{
		for (int g = 0; g < 5; g++) {
			if(cards[g].equals(c))
			cards[g].hold = true;
		}
		
	}

}
