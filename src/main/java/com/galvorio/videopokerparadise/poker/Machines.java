/*
 * Registry of eight machines keyed by display name. Each machine gets its deck size and wild
 * count, then a paytable added from highest to lowest pay. getMachineNameByNumber finds one by its
 * numeric id.
 */
package com.galvorio.videopokerparadise.poker;

import java.util.Enumeration;
import java.util.Hashtable;

public class Machines extends Hashtable<String, Machine> {

	/**
	 * Deck size and wild count steer Machine: 52 with 0 for plain games, 53 with 1 for the joker
	 * game, and 53 with 5 or 52 with 4 for the deuce games, which makes getShuffledDeck and
	 * makeHand treat deuces as wild.
	 */
	public Machines() {
		
		Machine newGame;
		
		// All American Poker - 52;0
		newGame = new Machine("All American Poker", "allamericanpoker", 52, 0);
		// Call order here is the row order getLists shows. The second number is the per-coin
		// multiple and the third the last-column pay: 250 and 4000 here, while most rows below use
		// five times the multiple, as 8 and 40.
		newGame.addPayoff("ROYAL FLUSH", 250, 4000);
		newGame.addPayoff("STRAIGHT FLUSH", 200, 1000);
		newGame.addPayoff("FOUR OF A KIND", 30, 150);
		newGame.addPayoff("FULL HOUSE", 8, 40);
		newGame.addPayoff("FLUSH", 8, 40);
		newGame.addPayoff("STRAIGHT", 8, 40);
		newGame.addPayoff("THREE OF A KIND", 3, 15);
		newGame.addPayoff("TWO PAIR", 1, 5);
		newGame.addPayoff("JACKS OR BETTER", 1, 5);
		// number is the id getMachineNameByNumber matches; ids run 1 to 8 in registration order
		// and must stay unique for that lookup to return a single machine.
		newGame.number = 1;
		put(newGame.getName(), newGame);

		// Joker Poker
		newGame = new Machine("Joker's Wild", "jokerpoker", 53, 1);
		newGame.addPayoff("ROYAL FLUSH", 250, 4000);
		newGame.addPayoff("FIVE OF A KIND", 200, 1000);
		newGame.addPayoff("W ROYAL FLUSH", 100, 500);
		newGame.addPayoff("STRAIGHT FLUSH", 50, 250);
		newGame.addPayoff("FOUR OF A KIND", 20, 100);
		newGame.addPayoff("FULL HOUSE", 7, 35);
		newGame.addPayoff("FLUSH", 5, 25);
		newGame.addPayoff("STRAIGHT", 3, 15);
		newGame.addPayoff("THREE OF A KIND", 2, 10);
		newGame.addPayoff("TWO PAIR", 1, 5);
		newGame.addPayoff("KINGS OR BETTER", 1, 5);
		newGame.number = 2;
		put(newGame.getName(), newGame);

		// Tens or better
		newGame = new Machine("Tens or Better", "tensorbetter", 52, 0);
		newGame.addPayoff("ROYAL FLUSH", 250, 4000);
		newGame.addPayoff("STRAIGHT FLUSH", 50, 250);
		newGame.addPayoff("FOUR OF A KIND", 25, 125);
		newGame.addPayoff("FULL HOUSE", 6, 30);
		newGame.addPayoff("FLUSH", 5, 25);
		newGame.addPayoff("STRAIGHT", 4, 20);
		newGame.addPayoff("THREE OF A KIND", 3, 15);
		newGame.addPayoff("TWO PAIR", 2, 10);
		newGame.addPayoff("TENS OR BETTER", 1, 5);
		newGame.number = 3;
		put(newGame.getName(), newGame);

		// Deuces & Joker
		newGame = new Machine("Deuces & Joker", "deucesjoker", 53, 5);
		// Even the top rows here use five times the multiple, 2000 to 10000 and 800 to 4000.
		newGame.addPayoff("FIVE WILD CARDS", 2000, 10000);
		newGame.addPayoff("ROYAL FLUSH", 800, 4000);
		newGame.addPayoff("FOUR DEUCES", 25, 125);
		newGame.addPayoff("WILD ROYAL FLUSH", 12, 60);
		newGame.addPayoff("FIVE OF A KIND", 9, 45);
		newGame.addPayoff("STRAIGHT FLUSH", 6, 30);
		newGame.addPayoff("FOUR OF A KIND", 3, 15);
		newGame.addPayoff("FULL HOUSE", 3, 15);
		newGame.addPayoff("FLUSH", 3, 15);
		newGame.addPayoff("STRAIGHT", 2, 10);
		newGame.addPayoff("THREE OF A KIND", 1, 5);
		newGame.number = 4;
		put(newGame.getName(), newGame);
		
		// Jacks or Better 9/6
		newGame = new Machine("Jacks or Better", "jacksorbetter", 52, 0);
		newGame.addPayoff("ROYAL FLUSH", 250, 4000);
		newGame.addPayoff("STRAIGHT FLUSH", 50, 250);
		newGame.addPayoff("FOUR OF A KIND", 25, 125);
		// The full house 9 and flush 6 are the 9/6 in the name comment above.
		newGame.addPayoff("FULL HOUSE", 9, 45);
		newGame.addPayoff("FLUSH", 6, 30);
		newGame.addPayoff("STRAIGHT", 4, 20);
		newGame.addPayoff("THREE OF A KIND", 3, 15);
		newGame.addPayoff("TWO PAIR", 2, 10);
		newGame.addPayoff("JACKS OR BETTER", 1, 5);
		newGame.number = 5;
		put(newGame.getName(), newGame);

		// Double Bonus Poker
		newGame = new Machine("Double Bonus", "doublebonus", 52, 0);
		newGame.addPayoff("ROYAL FLUSH", 250, 4000);
		newGame.addPayoff("STRAIGHT FLUSH", 50, 250);
		newGame.addPayoff("FOUR ACES", 160, 800);
		newGame.addPayoff("FOUR (2:4)", 80, 400);
		newGame.addPayoff("FOUR (5:K)", 50, 250);
		newGame.addPayoff("FULL HOUSE", 10, 50);
		newGame.addPayoff("FLUSH", 7, 35);
		newGame.addPayoff("STRAIGHT", 5, 25);
		newGame.addPayoff("THREE OF A KIND", 3, 15);
		newGame.addPayoff("TWO PAIR", 1, 5);
		newGame.addPayoff("JACKS OR BETTER", 1, 5);
		newGame.number = 6;
		put(newGame.getName(), newGame);

		// Deuces
		newGame = new Machine("Deuces Wild", "deuceswild", 52, 4);
		newGame.addPayoff("ROYAL FLUSH", 250, 4000);
		newGame.addPayoff("FOUR DEUCES", 200, 1000);
		newGame.addPayoff("WILD ROYAL FLUSH", 25, 125);
		newGame.addPayoff("FIVE OF A KIND", 15, 75);
		newGame.addPayoff("STRAIGHT FLUSH", 9, 45);
		newGame.addPayoff("FOUR OF A KIND", 5, 25);
		newGame.addPayoff("FULL HOUSE", 3, 15);
		newGame.addPayoff("FLUSH", 2, 10);
		newGame.addPayoff("STRAIGHT", 2, 10);
		newGame.addPayoff("THREE OF A KIND", 1, 5);
		newGame.number = 7;
		put(newGame.getName(), newGame);

		// Aces and Faces Bonus
		newGame = new Machine("Aces and Faces Bonus", "acesandfacesbonus", 52,
				0);
		// The royal multiple is 500 here, so its 4000 max is eight times it rather than sixteen as
		// in the other tables.
		newGame.addPayoff("ROYAL FLUSH", 500, 4000);
		newGame.addPayoff("FOUR ACES", 80, 400);
		newGame.addPayoff("STRAIGHT FLUSH", 50, 250);
		newGame.addPayoff("FOUR J, Q, K", 40, 200);
		newGame.addPayoff("FOUR 2 - 10", 25, 125);
		newGame.addPayoff("FULL HOUSE", 8, 40);
		newGame.addPayoff("FLUSH", 5, 25);
		newGame.addPayoff("STRAIGHT", 4, 20);
		newGame.addPayoff("THREE OF A KIND", 3, 15);
		newGame.addPayoff("TWO PAIR", 2, 10);
		newGame.addPayoff("JACKS OR BETTER", 1, 5);
		newGame.number = 8;
		put(newGame.getName(), newGame);

	}

	/**
	 * Scans the keys and returns the first name whose machine has that number, or an empty string
	 * when none does.
	 */
	public String getMachineNameByNumber(int _number) {

		for (Enumeration<String> i = this.keys(); i.hasMoreElements();) {
			String name = i.nextElement();

			if (this.get(name).number == _number) {

				return this.get(name).getName();
			}

		}

		return "";
	}

}
