package com.galvorio.videopokerparadise.poker;

import com.badlogic.gdx.Application;
import com.badlogic.gdx.Gdx;

/**
 * Scores five-card poker hands for several machine types. Each evaluator returns a code for its
 * own game, where 0 means no paying hand.
 */
public class PokerHands {

	/**
	 * Rank, on the fixRank scale, that GetDeucesWild counts as wild; 0 is the deuce there.
	 * GetDeucesAndJoker never reads it and tests for 0 directly.
	 */
	int WildRank = 0;

	/**
	 * Reverses the 0..12 order (0 becomes 12, 12 becomes 0) and maps -1 to 13. The evaluators read
	 * the result as 0 = deuce, 8 = ten, 9 = jack, 11 = king, 12 = ace and 13 = joker. Any input
	 * outside -1..12 yields -1, which sorts below every real rank.
	 */
	public int fixRank(int rank) {
		int new_rank = -1;
		switch(rank) {
		case -1:
			new_rank = 13;
			break;
		case 0:
			new_rank = 12;
			break;
		case 1:
			new_rank = 11;
			break;
		case 2:
			new_rank = 10;
			break;
		case 3:
			new_rank = 9;
			break;
		case 4:
			new_rank = 8;
			break;
		case 5:
			new_rank = 7;
			break;
		case 6:
			new_rank = 6;
			break;
		case 7:
			new_rank = 5;
			break;
		case 8:
			new_rank = 4;
			break;
		case 9:
			new_rank = 3;
			break;
		case 10:
			new_rank = 2;
			break;
		case 11:
			new_rank = 1;
			break;
		case 12:
			new_rank = 0;
			break;
		}
		return new_rank;
	}

	/**
	 * Maps a card number to the same scale with the highest first. Card 14 gives 14 % 13 = 1, so
	 * rank 11. Every number above 51 gives 13.
	 */
	public int getRank(int card) {
		// For a negative card the remainder is negative, so no test matches and the result is 0.
		int rank = card % 13;
		return card>51 ? 13 : (rank==0 ? 12 : (rank==1? 11 : (rank==2 ? 10 : (rank==3 ? 9 : (rank==4? 8 : (rank==5? 7 : (rank==6? 6 : (rank==7? 5 : (rank==8? 4 : (rank==9? 3 : (rank==10? 2 : (rank==11? 1 : (rank==12?0 : 0)))))))))))));
	}

	/**
	 * Cards 0..51 give suits 0..3; numbers 52 and up give 4 or more.
	 */
	public int getSuit(int card) {
		return card / 13;
	}

	/**
	 * Needs at least five non-null cards and reads only the first five. Returns -1 when the
	 * machine name matches no game, otherwise that game's code. Codes do not compare across games:
	 * Four of a Kind is 7 in Jacks or Better but 5 in Deuces Wild.
	 */
	public int GetHandType(Card hand[], String machine) {
		int index0 = hand[0].index;
		int index1 = hand[1].index;
		int index2 = hand[2].index;
		int index3 = hand[3].index;
		int index4 = hand[4].index;
		if(Gdx.app.getType() == Application.ApplicationType.Desktop) {
		}
		// Matching is by suffix, so any prefix before the game name is accepted. No name is a
		// suffix of another, so the order of the tests does not matter.
		if (machine.endsWith("Jacks or Better")) return GetJacksOrBetter(hand);
		else if (machine.endsWith("Tens or Better")) return GetTensOrBetter(hand);
		else if (machine.endsWith("Deuces Wild")) return GetDeucesWild(hand);
		else if (machine.endsWith("Double Bonus")) return GetDoubleBonus(hand);
		else if (machine.endsWith("Aces and Faces Bonus")) return GetAcesAndFacesBonus(hand);
		else if (machine.endsWith("All American Poker")) return GetAllAmerican(hand);
		else if (machine.endsWith("Deuces & Joker")) return GetDeucesAndJoker(hand);
		else if (machine.endsWith("Joker's Wild")) return GetJoker(hand);
		else return -1;
	}

	/**
	 * Codes: 10 natural royal, 9 four deuces, 8 wild royal, 7 five of a kind, 6 straight flush, 5
	 * four of a kind, 4 full house, 3 flush, 2 straight, 1 three of a kind, 0 otherwise. Suits
	 * travel with their ranks through the sort because flushes are judged only from the natural
	 * cards at the back.
	 */
	public  int GetDeucesWild(Card hand[])
	{

		int Hand=0;
		int R1 = fixRank(hand[0].rank());
		int R2 = fixRank(hand[1].rank());
		int R3 = fixRank(hand[2].rank());
		int R4 = fixRank(hand[3].rank());
		int R5 = fixRank(hand[4].rank());

		int S1 = hand[0].suit();
		int S2 = hand[1].suit();
		int S3 = hand[2].suit();
		int S4 = hand[3].suit();
		int S5 = hand[4].suit();
		boolean Flush;

		// Sort ascending by rank (XOR swaps), keeping suits with their ranks
		if(R1 > R2)
		{ R1 ^= R2; R2 ^= R1; R1 ^= R2; S1 ^= S2; S2 ^= S1; S1 ^= S2; }
		if(R1 > R3)
		{ R1 ^= R3; R3 ^= R1; R1 ^= R3; S1 ^= S3; S3 ^= S1; S1 ^= S3; }
		if(R1 > R4)
		{ R1 ^= R4; R4 ^= R1; R1 ^= R4; S1 ^= S4; S4 ^= S1; S1 ^= S4; }
		if(R1 > R5)
		{ R1 ^= R5; R5 ^= R1; R1 ^= R5; S1 ^= S5; S5 ^= S1; S1 ^= S5; }
		if(R2 > R3)
		{ R2 ^= R3; R3 ^= R2; R2 ^= R3; S2 ^= S3; S3 ^= S2; S2 ^= S3; }
		if(R2 > R4)
		{ R2 ^= R4; R4 ^= R2; R2 ^= R4; S2 ^= S4; S4 ^= S2; S2 ^= S4; }
		if(R2 > R5)
		{ R2 ^= R5; R5 ^= R2; R2 ^= R5; S2 ^= S5; S5 ^= S2; S2 ^= S5; }
		if(R3 > R4)
		{ R3 ^= R4; R4 ^= R3; R3 ^= R4; S3 ^= S4; S4 ^= S3; S3 ^= S4; }
		if(R3 > R5)
		{ R3 ^= R5; R5 ^= R3; R3 ^= R5; S3 ^= S5; S5 ^= S3; S3 ^= S5; }
		if(R4 > R5)
		{ R4 ^= R5; R5 ^= R4; R4 ^= R5; S4 ^= S5; S5 ^= S4; S4 ^= S5; }


		// Tested before counting wilds, so a natural royal scores 10 whatever WildRank is.
		if(S1 == S2 && S2 == S3 && S3 == S4 && S4 == S5 &&
				R1 == 8 && R2 == 9 && R3 == 10 && R4 == 11 && R5 == 12)
			Hand = 10; // Natural Royal Flush
		else
		{
			// Wild cards are found by rank alone; their suits are never compared.
			int Wilds = 0;
			if(R1 == WildRank) Wilds++;
			if(R2 == WildRank) Wilds++;
			if(R3 == WildRank) Wilds++;
			if(R4 == WildRank) Wilds++;
			if(R5 == WildRank) Wilds++;

			// Rearrange the cards around the wild cards
			switch(Wilds)
			{
			// Equal wild ranks sit together after the sort. Each case moves that run to the front
			// while the other cards stay ascending, so below the wilds fill positions 1..Wilds.
			// With WildRank 0, the lowest of ranks 0..13, they are already in front and no swap
			// fires.
			case 4:
				if(R1 != WildRank && R2 == WildRank)
				{
					R1 ^= R5; R5 ^= R1; R1 ^= R5;
					S1 ^= S5; S5 ^= S1; S1 ^= S5;
				}
				break;
			case 3:
				if(R1 != WildRank)
				{
					if(R2 == WildRank)
					{
						R1 ^= R4; R4 ^= R1; R1 ^= R4;
						S1 ^= S4; S4 ^= S1; S1 ^= S4;
					}else if(R3 == WildRank)
					{
						R1 ^= R4; R4 ^= R1; R1 ^= R4;
						S1 ^= S4; S4 ^= S1; S1 ^= S4;

						R2 ^= R5; R5 ^= R2; R2 ^= R5;
						S2 ^= S5; S5 ^= S2; S2 ^= S5;
					}
				}
				break;
			case 2:
				if(R1 != WildRank)
				{
					if(R2 == WildRank)
					{
						R1 ^= R3; R3 ^= R1; R1 ^= R3;
						S1 ^= S3; S3 ^= S1; S1 ^= S3;
					}else if(R3 == WildRank)
					{
						R1 ^= R3; R3 ^= R1; R1 ^= R3;
						S1 ^= S3; S3 ^= S1; S1 ^= S3;

						R2 ^= R4; R4 ^= R2; R2 ^= R4;
						S2 ^= S4; S4 ^= S2; S2 ^= S4;
					}else if(R4 == WildRank)
					{
						R3 ^= R5; R5 ^= R3; R3 ^= R5;
						S3 ^= S5; S5 ^= S3; S3 ^= S5;

						R1 ^= R3; R3 ^= R1; R1 ^= R3;
						S1 ^= S3; S3 ^= S1; S1 ^= S3;

						R2 ^= R4; R4 ^= R2; R2 ^= R4;
						S2 ^= S4; S4 ^= S2; S2 ^= S4;
					}
				}
				break;
			case 1:
				if(R1 != WildRank)
				{
					if(R2 == WildRank)
					{
						R1 ^= R2; R2 ^= R1; R1 ^= R2;
						S1 ^= S2; S2 ^= S1; S1 ^= S2;
					}else if(R3 == WildRank)
					{
						R1 ^= R3; R3 ^= R1; R1 ^= R3;
						S1 ^= S3; S3 ^= S1; S1 ^= S3;

						R2 ^= R3; R3 ^= R2; R2 ^= R3;
						S2 ^= S3; S3 ^= S2; S2 ^= S3;
					}else if(R4 == WildRank)
					{
						R1 ^= R4; R4 ^= R1; R1 ^= R4;
						S1 ^= S4; S4 ^= S1; S1 ^= S4;

						R2 ^= R4; R4 ^= R2; R2 ^= R4;
						S2 ^= S4; S4 ^= S2; S2 ^= S4;

						R3 ^= R4; R4 ^= R3; R3 ^= R4;
						S3 ^= S4; S4 ^= S3; S3 ^= S4;
					}else if(R5 == WildRank)
					{
						R1 ^= R5; R5 ^= R1; R1 ^= R5;
						S1 ^= S5; S5 ^= S1; S1 ^= S5;

						R2 ^= R5; R5 ^= R2; R2 ^= R5;
						S2 ^= S5; S5 ^= S2; S2 ^= S5;

						R3 ^= R5; R5 ^= R3; R3 ^= R5;
						S3 ^= S5; S5 ^= S3; S3 ^= S5;

						R4 ^= R5; R5 ^= R4; R4 ^= R5;
						S4 ^= S5; S5 ^= S4; S4 ^= S5;
					}
				}
				break;
			}

			switch(Wilds)
			{
			case 4: Hand = 9; break; // Four Deuces
			case 3:
				// Three wilds leave two naturals, R4 and R5, and only their suits decide the
				// flush.
				if(S4 == S5) Flush = true;
				else Flush = false;

				if(Flush)
				{
					// Same-suit naturals have distinct ranks, so R4 >= 8 puts both in 8..12 and
					// the wilds fill the royal. Otherwise the wilds bridge a span of at most four
					// (R4 = 5, R5 = 9 gives 5..9) or a wheel: the ace (12) plus a card up to 3,
					// e.g. R4 = 3, R5 = 12 gives A-2-3-4-5.
					if(R4 >= 8) Hand = 8; // Wild Royal Flush
					else if(R5-R4 <= 4 || (R5 == 12 && R4 <= 3)) Hand = 6; // Straight Flush
					else Hand = 5; // Four of a Kind
				}
				else if(R4 == R5) Hand = 7; // Five of a Kind
				else Hand = 5; // Four of a Kind
				break;
			case 2:
				// Two wilds leave naturals R3..R5.
				if(S3 == S4 && S4 == S5) Flush = true;
				else Flush = false;

				if(Flush)
				{
					if(R3 >= 8) Hand = 8; // Wild Royal Flush
					else if(R5-R3 <= 4 || (R5 == 12 && R4 <= 3)) Hand = 6; // Straight Flush
					else Hand = 3; // Flush
				}
				else if(R3 == R4 && R4 == R5) Hand = 7; // Five of a Kind
				else if(R3 != R4 && R4 != R5)
				{
					// With three distinct naturals, the two wilds make a straight when the span
					// allows, otherwise three of a kind.
					if((R5-R3 > 4 && (R5 != 12 || R4 > 3)) || R3 == R4 || R4 == R5) Hand = 1; // Three of a Kind
					else Hand = 2; // Straight
				}
				else Hand = 5; // Four of a Kind
				break;
			case 1:
				// One wild leaves naturals R2..R5.
				if(S2 == S3 && S3 == S4 && S4 == S5) Flush = true;
				else Flush = false;

				if(Flush)
				{
					if(R2 >= 8) Hand = 8; // Wild Royal Flush
					else if(R5-R2 <= 4 || (R5 == 12 && R4 <= 3)) Hand = 6; // Straight Flush
					else Hand = 3; // Flush
				}
				else if(R2 == R3 && R3 == R4 && R4 == R5) Hand = 7; // Five of a Kind
				else if((R2 == R3 && R3 == R4) || (R3 == R4 && R4 == R5)) Hand = 5; // Four of a Kind
				else if(R2 == R3 && R4 == R5) Hand = 4; // Full House
				else if((R5-R2 > 4 && (R5 != 12 || R4 > 3)) || R2 == R3 || R3 == R4 || R4 == R5)
				{
					// With no pair and no possible straight, one wild makes only a pair, which
					// does not pay, so Hand stays 0.
					if((R2 == R3) || (R3 == R4) || (R4 == R5)) Hand = 1; // Three of a Kind
				}
				else Hand = 2; // Straight
				break;
			case 0:
				if(S5 == S4 && S4 == S3 && S3 == S2 && S2 == S1)
				{
					Flush = true;
					// Same-suit cards have distinct ranks, so a lowest rank of 8 leaves exactly
					// 8..12.
					if(R1 == 8) Hand = 10; // Royal Flush
					else if(R1 == R2-1 && R2 == R3-1 && R3 == R4-1 && (R4 == R5-1 || (R1 == 0 && R5 == 12))) Hand = 6; // Straight Flush
					else Hand = 3; // Flush
				}else{
					Flush = false;
					// After sorting, a quad fills positions 1-4 or 2-5, and both contain 2-4. The
					// order of the tests matters: a full house would also match three of a kind.
					if(R2 == R3 && R3 == R4 && (R1 == R2 || R4 == R5)) Hand = 5; // Four of a Kind
					else if(R1 == R2 && R4 == R5 && (R2 == R3 || R3 == R4)) Hand = 4; // Full House
					else if(R1 == R2-1 && R2 == R3-1 && R3 == R4-1 && (R4 == R5-1 || (R1 == 0 && R5 == 12))) Hand = 2; // Straight
					else if(R1 == R2 && R2 == R3 || R2 == R3 && R3 == R4 || R3 == R4 && R4 == R5) Hand = 1; // Three of a Kind
				}
				break;
			}
		}
		return Hand;
	}

	/**
	 * Codes: 9 royal flush, 8 straight flush, 7 four of a kind, 6 full house, 5 flush, 4 straight,
	 * 3 three of a kind, 2 two pair, 1 pair of jacks (9) or higher, 0 otherwise.
	 */
	public  int GetJacksOrBetter(Card hand[])
	{
		int Hand=0;
		int R1 = fixRank(hand[0].rank());
		int R2 = fixRank(hand[1].rank());
		int R3 = fixRank(hand[2].rank());
		int R4 = fixRank(hand[3].rank());
		int R5 = fixRank(hand[4].rank());

		int S1 = hand[0].suit();
		int S2 = hand[1].suit();
		int S3 = hand[2].suit();
		int S4 = hand[3].suit();
		int S5 = hand[4].suit();
		// Flush is decided before the sort, so the sort moves only ranks.
		boolean Flush = S1 == S2 && S2 == S3 && S3 == S4 && S4 == S5;

		// Sort ascending by rank (XOR swaps)
		if(R1 > R2){ R1 ^= R2; R2 ^= R1; R1 ^= R2; }
		if(R1 > R3){ R1 ^= R3; R3 ^= R1; R1 ^= R3; }
		if(R1 > R4){ R1 ^= R4; R4 ^= R1; R1 ^= R4; }
		if(R1 > R5){ R1 ^= R5; R5 ^= R1; R1 ^= R5; }
		if(R2 > R3){ R2 ^= R3; R3 ^= R2; R2 ^= R3; }
		if(R2 > R4){ R2 ^= R4; R4 ^= R2; R2 ^= R4; }
		if(R2 > R5){ R2 ^= R5; R5 ^= R2; R2 ^= R5; }
		if(R3 > R4){ R3 ^= R4; R4 ^= R3; R3 ^= R4; }
		if(R3 > R5){ R3 ^= R5; R5 ^= R3; R3 ^= R5; }
		if(R4 > R5){ R4 ^= R5; R5 ^= R4; R4 ^= R5; }

		// A straight needs consecutive ranks or the wheel. Sorted A-2-3-4-5 reads 0,1,2,3,12, so
		// it passes through R1 == 0 && R5 == 12 once the first four are consecutive.
		if(Flush)
		{
			// A same-suit lowest rank of 8 can only be 8..12.
			if(R1 == 8) Hand = 9; // Royal Flush
			else if(R1 == R2-1 && R2 == R3-1 && R3 == R4-1 && (R4 == R5-1 || (R1 == 0 && R5 == 12)))
				Hand = 8; // Straight Flush
			else Hand = 5; // Flush
		}else
		{
			// Each test assumes every stronger hand was already rejected. The two pair patterns
			// (12)(34), (12)(45) and (23)(45) also match a four of a kind or a full house.
			if(R2 == R3 && R3 == R4 && (R1 == R2 || R4 == R5))
				Hand = 7; // Four of a Kind
			else if(R1 == R2 && R4 == R5 && (R2 == R3 || R3 == R4))
				Hand = 6; // Full House
			else if(R1 == R2-1 && R2 == R3-1 && R3 == R4-1 && (R4 == R5-1 || (R1 == 0 && R5 == 12)))
				Hand = 4; // Straight
			else if(R1 == R2 && R2 == R3 || R2 == R3 && R3 == R4 || R3 == R4 && R4 == R5)
				Hand = 3; // Three of a Kind
			else if((R1 == R2 && R3 == R4) || (R1 == R2 && R4 == R5) || (R2 == R3 && R4 == R5))
				Hand = 2; // Two Pair
			else if((R1 == R2 && R1 >= 9) || (R2 == R3 && R2 >= 9) ||
					(R3 == R4 && R3 >= 9) || (R4 == R5 && R4 >= 9))
				Hand = 1; // Jacks or better
		}

		return Hand;
	}

	/**
	 * Same codes as GetJacksOrBetter, but the qualifying pair starts at 8, the ten.
	 */
	int GetTensOrBetter(Card hand[])
	{
		int Hand=0;
		int R1 = fixRank(hand[0].rank());
		int R2 = fixRank(hand[1].rank());
		int R3 = fixRank(hand[2].rank());
		int R4 = fixRank(hand[3].rank());
		int R5 = fixRank(hand[4].rank());

		int S1 = hand[0].suit();
		int S2 = hand[1].suit();
		int S3 = hand[2].suit();
		int S4 = hand[3].suit();
		int S5 = hand[4].suit();
		boolean Flush = S1 == S2 && S2 == S3 && S3 == S4 && S4 == S5;

		// Sort ascending by rank (XOR swaps)
		if(R1 > R2){ R1 ^= R2; R2 ^= R1; R1 ^= R2; }
		if(R1 > R3){ R1 ^= R3; R3 ^= R1; R1 ^= R3; }
		if(R1 > R4){ R1 ^= R4; R4 ^= R1; R1 ^= R4; }
		if(R1 > R5){ R1 ^= R5; R5 ^= R1; R1 ^= R5; }
		if(R2 > R3){ R2 ^= R3; R3 ^= R2; R2 ^= R3; }
		if(R2 > R4){ R2 ^= R4; R4 ^= R2; R2 ^= R4; }
		if(R2 > R5){ R2 ^= R5; R5 ^= R2; R2 ^= R5; }
		if(R3 > R4){ R3 ^= R4; R4 ^= R3; R3 ^= R4; }
		if(R3 > R5){ R3 ^= R5; R5 ^= R3; R3 ^= R5; }
		if(R4 > R5){ R4 ^= R5; R5 ^= R4; R4 ^= R5; }

		if(Flush)
		{
			if(R1 == 8) Hand = 9; // Royal Flush
			else if(R1 == R2-1 && R2 == R3-1 && R3 == R4-1 && (R4 == R5-1 || (R1 == 0 && R5 == 12)))
				Hand = 8; // Straight Flush
			else Hand = 5; // Flush
		}else
		{
			if(R2 == R3 && R3 == R4 && (R1 == R2 || R4 == R5))
				Hand = 7; // Four of a Kind
			else if(R1 == R2 && R4 == R5 && (R2 == R3 || R3 == R4))
				Hand = 6; // Full House
			else if(R1 == R2-1 && R2 == R3-1 && R3 == R4-1 && (R4 == R5-1 || (R1 == 0 && R5 == 12)))
				Hand = 4; // Straight
			else if(R1 == R2 && R2 == R3 || R2 == R3 && R3 == R4 || R3 == R4 && R4 == R5)
				Hand = 3; // Three of a Kind
			else if((R1 == R2 && R3 == R4) || (R1 == R2 && R4 == R5) || (R2 == R3 && R4 == R5))
				Hand = 2; // Two Pair
			else if((R1 == R2 && R1 >= 8) || (R2 == R3 && R2 >= 8) ||
					(R3 == R4 && R3 >= 8) || (R4 == R5 && R4 >= 8))
				Hand = 1; // Tens or better
		}

		return Hand;
	}

	/**
	 * Scored like GetJacksOrBetter except that royal is 11, straight flush 10, and quads split
	 * into 9 four aces, 8 four 2s-4s and 7 others.
	 */
	int GetDoubleBonus(Card hand[])
	{
		int Hand=0;
		int R1 = fixRank(hand[0].rank());
		int R2 = fixRank(hand[1].rank());
		int R3 = fixRank(hand[2].rank());
		int R4 = fixRank(hand[3].rank());
		int R5 = fixRank(hand[4].rank());

		int S1 = hand[0].suit();
		int S2 = hand[1].suit();
		int S3 = hand[2].suit();
		int S4 = hand[3].suit();
		int S5 = hand[4].suit();
		boolean Flush = S1 == S2 && S2 == S3 && S3 == S4 && S4 == S5;

		// Sort ascending by rank (XOR swaps)
		if(R1 > R2){ R1 ^= R2; R2 ^= R1; R1 ^= R2; }
		if(R1 > R3){ R1 ^= R3; R3 ^= R1; R1 ^= R3; }
		if(R1 > R4){ R1 ^= R4; R4 ^= R1; R1 ^= R4; }
		if(R1 > R5){ R1 ^= R5; R5 ^= R1; R1 ^= R5; }
		if(R2 > R3){ R2 ^= R3; R3 ^= R2; R2 ^= R3; }
		if(R2 > R4){ R2 ^= R4; R4 ^= R2; R2 ^= R4; }
		if(R2 > R5){ R2 ^= R5; R5 ^= R2; R2 ^= R5; }
		if(R3 > R4){ R3 ^= R4; R4 ^= R3; R3 ^= R4; }
		if(R3 > R5){ R3 ^= R5; R5 ^= R3; R3 ^= R5; }
		if(R4 > R5){ R4 ^= R5; R5 ^= R4; R4 ^= R5; }

		if(Flush)
		{
			if(R1 == 8) Hand = 11; // Royal Flush
			else if(R1 == R2-1 && R2 == R3-1 && R3 == R4-1 && (R4 == R5-1 || (R1 == 0 && R5 == 12)))
				Hand = 10; // Straight Flush
			else Hand = 5; // Flush
		}else
		{
			// R3 lies inside the quad in either position, so it carries the quad's rank. Ranks
			// 0..2 are the 2s, 3s and 4s.
			if(R2 == R3 && R3 == R4 && (R1 == R2 || R4 == R5))
			{
				if(R3 == 12) Hand = 9; // Four Aces
				else if(R3 <= 2) Hand = 8; // Four 2s, 3s, or 4s
				else Hand = 7; // Four of a Kind
			}else if(R1 == R2 && R4 == R5 && (R2 == R3 || R3 == R4))
				Hand = 6; // Full House
			else if(R1 == R2-1 && R2 == R3-1 && R3 == R4-1 && (R4 == R5-1 || (R1 == 0 && R5 == 12)))
				Hand = 4; // Straight
			else if(R1 == R2 && R2 == R3 || R2 == R3 && R3 == R4 || R3 == R4 && R4 == R5)
				Hand = 3; // Three of a Kind
			else if((R1 == R2 && R3 == R4) || (R1 == R2 && R4 == R5) || (R2 == R3 && R4 == R5))
				Hand = 2; // Two Pair
			else if((R1 == R2 && R1 >= 9) || (R2 == R3 && R2 >= 9) ||
					(R3 == R4 && R3 >= 9) || (R4 == R5 && R4 >= 9))
				Hand = 1; // Jacks or better
		}

		return Hand;
	}
	/**
	 * The joker (13) always sorts last. Codes: 11 natural royal, 10 five of a kind, 9 wild royal,
	 * 8 straight flush, 7 four of a kind, 6 full house, 5 flush, 4 straight, 3 three of a kind, 2
	 * two pair, 1 kings or better.
	 */
	int GetJoker(Card hand[])
	{
		int Hand=0;
		int R1 = fixRank(hand[0].rank());
		int R2 = fixRank(hand[1].rank());
		int R3 = fixRank(hand[2].rank());
		int R4 = fixRank(hand[3].rank());
		int R5 = fixRank(hand[4].rank());

		int S1 = hand[0].suit();
		int S2 = hand[1].suit();
		int S3 = hand[2].suit();
		int S4 = hand[3].suit();
		int S5 = hand[4].suit();
		boolean Flush;

		// Sort ascending by rank (XOR swaps), keeping suits with their ranks
		if(R1 > R2){ R1 ^= R2; R2 ^= R1; R1 ^= R2; S1 ^= S2; S2 ^= S1; S1 ^= S2; }
		if(R1 > R3){ R1 ^= R3; R3 ^= R1; R1 ^= R3; S1 ^= S3; S3 ^= S1; S1 ^= S3; }
		if(R1 > R4){ R1 ^= R4; R4 ^= R1; R1 ^= R4; S1 ^= S4; S4 ^= S1; S1 ^= S4; }
		if(R1 > R5){ R1 ^= R5; R5 ^= R1; R1 ^= R5; S1 ^= S5; S5 ^= S1; S1 ^= S5; }
		if(R2 > R3){ R2 ^= R3; R3 ^= R2; R2 ^= R3; S2 ^= S3; S3 ^= S2; S2 ^= S3; }
		if(R2 > R4){ R2 ^= R4; R4 ^= R2; R2 ^= R4; S2 ^= S4; S4 ^= S2; S2 ^= S4; }
		if(R2 > R5){ R2 ^= R5; R5 ^= R2; R2 ^= R5; S2 ^= S5; S5 ^= S2; S2 ^= S5; }
		if(R3 > R4){ R3 ^= R4; R4 ^= R3; R3 ^= R4; S3 ^= S4; S4 ^= S3; S3 ^= S4; }
		if(R3 > R5){ R3 ^= R5; R5 ^= R3; R3 ^= R5; S3 ^= S5; S5 ^= S3; S3 ^= S5; }
		if(R4 > R5){ R4 ^= R5; R5 ^= R4; R4 ^= R5; S4 ^= S5; S5 ^= S4; S4 ^= S5; }

		// A Joker (sorted last) counts as any suit
		if(S1 == S2 && S2 == S3 && S3 == S4 && (S4 == S5 || R5 == 13))
			Flush = true;
		else Flush = false;


		// With a joker, the naturals are R1..R4.
		if(R5 == 13) // If there is a Joker
		{
			if(Flush)
			{
				// Four same-suit naturals with lowest rank 8 are four of 8..12, and the joker
				// completes the royal. Otherwise it is a straight flush when their span is at most
				// 4 or they form a wheel with the ace.
				if(R1 >= 8) Hand = 9; // Wild Royal Flush
				else if(R4-R1 <= 4 || (R4 == 12 && R3 <= 3)) Hand = 8; // Straight Flush
				else Hand = 5; // Flush
			}else
			{
				if(R1 == R2 && R2 == R3 && R3 == R4) Hand = 10; // Five of a Kind
				else if(R2 == R3 && (R1 == R2 || R3 == R4)) Hand = 7; // Four of a Kind
				else if(R1 == R2 && R3 == R4) Hand = 6; // Full House
				else if((R4-R1 > 4 && (R4 != 12 || R3 > 3)) || R1 == R2 || R2 == R3 || R3 == R4)
				{
					// With no pair among the naturals and no straight, the joker pairs the highest
					// card. That pays only when it is a king (11) or an ace (12).
					if(R1 != R2 && R2 != R3 && R3 != R4)
					{
						if(R4 >= 11) Hand = 1; // Kings or better
					}
					else Hand = 3; // Three of a Kind
				}
				else Hand = 4; // Straight
			}
		}else
		{
			// Without a joker, normal scoring applies, and the qualifying pair starts at 11, the
			// king.
			if(Flush)
			{
				if(R1 == 8) Hand = 11; // Royal Flush
				else if(R1 == R2-1 && R2 == R3-1 && R3 == R4-1 && (R4 == R5-1 || (R1 == 0 && R5 == 12)))
					Hand = 8; // Straight Flush
				else Hand = 5; // Flush
			}else
			{
				if(R2 == R3 && R3 == R4 && (R1 == R2 || R4 == R5))
					Hand = 7; // Four of a Kind
				else if(R1 == R2 && R4 == R5 && (R2 == R3 || R3 == R4))
					Hand = 6; // Full House
				else if(R1 == R2-1 && R2 == R3-1 && R3 == R4-1 && (R4 == R5-1 || (R1 == 0 && R5 == 12))
						&& R5 != 13)
					Hand = 4; // Straight
				else if(R1 == R2 && R2 == R3 || R2 == R3 && R3 == R4 || R3 == R4 && R4 == R5)
					Hand = 3; // Three of a Kind
				else if((R1 == R2 && R3 == R4) || (R1 == R2 && R4 == R5) || (R2 == R3 && R4 == R5))
					Hand = 2; // Two Pair
				else if((R1 == R2 && R1 >= 11) || (R2 == R3 && R2 >= 11) ||
						(R3 == R4 && R3 >= 11) || (R4 == R5 && R4 >= 11))
					Hand = 1; // Kings or better
			}
		}
		return Hand;
	}

	/**
	 * Deuces (0) sort first and a joker (13) last. Codes match GetDeucesWild, plus 11 for four
	 * deuces with the joker.
	 */
	int GetDeucesAndJoker(Card hand[])
	{
		int Hand=0, Deuces;
		boolean Joker;
		int R1 = fixRank(hand[0].rank());
		int R2 = fixRank(hand[1].rank());
		int R3 = fixRank(hand[2].rank());
		int R4 = fixRank(hand[3].rank());
		int R5 = fixRank(hand[4].rank());

		int S1 = hand[0].suit();
		int S2 = hand[1].suit();
		int S3 = hand[2].suit();
		int S4 = hand[3].suit();
		int S5 = hand[4].suit();
		boolean Flush;

		// Sort ascending by rank (XOR swaps), keeping suits with their ranks
		if(R1 > R2){ R1 ^= R2; R2 ^= R1; R1 ^= R2; S1 ^= S2; S2 ^= S1; S1 ^= S2; }
		if(R1 > R3){ R1 ^= R3; R3 ^= R1; R1 ^= R3; S1 ^= S3; S3 ^= S1; S1 ^= S3; }
		if(R1 > R4){ R1 ^= R4; R4 ^= R1; R1 ^= R4; S1 ^= S4; S4 ^= S1; S1 ^= S4; }
		if(R1 > R5){ R1 ^= R5; R5 ^= R1; R1 ^= R5; S1 ^= S5; S5 ^= S1; S1 ^= S5; }
		if(R2 > R3){ R2 ^= R3; R3 ^= R2; R2 ^= R3; S2 ^= S3; S3 ^= S2; S2 ^= S3; }
		if(R2 > R4){ R2 ^= R4; R4 ^= R2; R2 ^= R4; S2 ^= S4; S4 ^= S2; S2 ^= S4; }
		if(R2 > R5){ R2 ^= R5; R5 ^= R2; R2 ^= R5; S2 ^= S5; S5 ^= S2; S2 ^= S5; }
		if(R3 > R4){ R3 ^= R4; R4 ^= R3; R3 ^= R4; S3 ^= S4; S4 ^= S3; S3 ^= S4; }
		if(R3 > R5){ R3 ^= R5; R5 ^= R3; R3 ^= R5; S3 ^= S5; S5 ^= S3; S3 ^= S5; }
		if(R4 > R5){ R4 ^= R5; R5 ^= R4; R4 ^= R5; S4 ^= S5; S5 ^= S4; S4 ^= S5; }

		Deuces = 0;
		// Only positions 1..4 are counted, because a deuce can sit last only if all five cards are
		// deuces.
		if(R1 == 0) Deuces++;
		if(R2 == 0) Deuces++;
		if(R3 == 0) Deuces++;
		if(R4 == 0) Deuces++;

		// Rank 13 is the highest, so the joker can only be R5.
		if(R5 == 13) Joker = true;
		else Joker = false;

		// The Joker, if present, is sorted into the last position
		if(Joker)
			switch(Deuces)
			{
			case 4: Hand = 11; break; // Four Deuces and Joker
			case 3:
				// The single natural is R4. Four wild cards make it five of a kind, unless it is a
				// ten or higher, which they turn into a royal.
				if(R4 >= 8) Hand = 8; // Wild Royal Flush
				else Hand = 7; // Five of a Kind
				break;
			case 2:
				// S5 is the joker's suit and is left out, so only the natural cards must match.
				if(S3 == S4) Flush = true;
				else Flush = false;

				if(Flush)
				{
					if(R3 >= 8) Hand = 8; // Wild Royal Flush
					else if(R4-R3 <= 4 || (R4 == 12 && R3 <= 3)) Hand = 6; // Straight Flush
					else Hand = 5; // Four of a Kind
				}else
					if(R3 == R4) Hand = 7; // Five of a Kind
					else Hand = 5; // Four of a Kind
				break;
			case 1:
				if(S2 == S3 && S3 == S4) Flush = true;
				else Flush = false;

				if(Flush)
				{
					if(R2 >= 8) Hand = 8; // Wild Royal Flush
					else if(R4-R2 <= 4 || (R4 == 12 && R3 <= 3)) Hand = 6; // Straight Flush
					else Hand = 3; // Flush
				}else
					if(R2 == R3 && R3 == R4) Hand = 7; // Five of a Kind
					else if(R2 != R3 && R3 != R4)
					{
						if((R4-R2 > 4 && (R4 != 12 || R3 > 3)) || R2 == R3 || R3 == R4) Hand = 1; // Three of a Kind
						else Hand = 2; // Straight
					}
					else Hand = 5; // Four of a Kind
				break;
			case 0: // Fill a Flush and/or Straight with the Joker
				if(S1 == S2 && S2 == S3 && S3 == S4) Flush = true;
				else Flush = false;

				if(Flush)
				{
					if(R1 >= 8) Hand = 8; // Wild Royal Flush
					else if(R4-R1 <= 4 || (R4 == 12 && R3 <= 3)) Hand = 6; // Straight Flush
					else Hand = 3; // Flush
				}else
					if(R1 == R2 && R2 == R3 && R3 == R4) Hand = 7; // Five of a Kind
					else if(R2 == R3 && (R1 == R2 || R3 == R4)) Hand = 5; // Four of a Kind
					else if(R1 == R2 && R3 == R4) Hand = 4; // Full House
					else if((R4-R1 > 4 && (R4 != 12 || R3 > 3)) || (R1 == R2 || R2 == R3 || R3 == R4))
					{
						// With no pair and no possible straight, the joker makes only a pair,
						// which does not pay, so Hand stays 0.
						if( (R1 == R2) || (R2 == R3) || (R3 == R4)) Hand = 1; // Three of a Kind
					}
					else Hand = 2; // Straight
				break;
			}
		else
			switch(Deuces)
			{
			// Without a joker, the codes and checks match GetDeucesWild, with the deuces already
			// in front.
			case 4: Hand = 9; break; // Four Deuces
			case 3:
				if(S4 == S5)
				{
					if(R4 >= 8) Hand = 8; // Wild Royal Flush
					else if(R5-R4 <= 4 || (R5 == 12 && R4 <= 3)) Hand = 6; // Straight Flush
					else Hand = 5; // Four of a Kind
				}else
					if(R4 == R5) Hand = 7; // Five of a Kind
					else Hand = 5; // Four of a Kind
				break;
			case 2:
				if(S3 == S4 && S4 == S5)
				{
					if(R3 >= 8) Hand = 8; // Wild Royal Flush
					else if(R5-R3 <= 4 || (R5 == 12 && R4 <= 3)) Hand = 6; // Straight Flush
					else Hand = 3; // Flush
				}else
					if(R3 == R4 && R4 == R5) Hand = 7; // Five of a Kind
					else if(R3 != R4 && R4 != R5)
					{
						if((R5-R3 > 4 && (R5 != 12 || R4 > 3)) || R3 == R4 || R4 == R5) Hand = 1; // Three of a Kind
						else Hand = 2; // Straight
					}
					else Hand = 5; // Four of a Kind
				break;
			case 1:
				if(S2 == S3 && S3 == S4 && S4 == S5)
				{
					if(R2 >= 8) Hand = 8; // Wild Royal Flush
					else if(R5-R2 <= 4 || (R5 == 12 && R4 <= 3)) Hand = 6; // Straight Flush
					else Hand = 3; // Flush
				}else
					if(R2 == R3 && R3 == R4 && R4 == R5) Hand = 7; // Five of a Kind
					else if(R3 == R4 && (R2 == R3 || R4 == R5)) Hand = 5; // Four of a Kind
					else if(R2 == R3 && R4 == R5) Hand = 4; // Full House
					else if((R5-R2 > 4 && (R5 != 12 || R4 > 3)) ||
							R2 == R3 || R3 == R4 || R4 == R5)
					{
						if( (R2 == R3) || (R3 == R4) || (R4 == R5)) Hand = 1; // Three of a Kind
					}
					else Hand = 2; // Straight
				break;
			case 0:
				if(S1 == S2 && S2 == S3 && S3 == S4 && S4 == S5)
				{
					Flush = true;
					if(R1 == 8) Hand = 10; // Natural Royal Flush
					else if(R1 == R2-1 && R2 == R3-1 && R3 == R4-1 && (R4 == R5-1 || (R1 == 0 && R5 == 12)))
						Hand = 6; // Straight Flush
					else Hand = 3; // Flush
				}else
				{
					Flush = false;
					if(R2 == R3 && R3 == R4 && (R1 == R2 || R4 == R5)) Hand = 5; // Four of a Kind
					else if(R1 == R2 && R4 == R5 && (R2 == R3 || R3 == R4)) Hand = 4; // Full House
					else if(R1 == R2-1 && R2 == R3-1 && R3 == R4-1 && (R4 == R5-1 || (R1 == 0 && R5 == 12)))
						Hand = 2; // Straight
					else if(R1 == R2 && R2 == R3 || R2 == R3 && R3 == R4 || R3 == R4 && R4 == R5) Hand = 1; // Three of a Kind
				}
				break;
			}
		return Hand;
	}

	/**
	 * Codes and checks match GetJacksOrBetter.
	 */
	int GetAllAmerican(Card hand[])
	{
		int Hand=0;
		int R1 = fixRank(hand[0].rank());
		int R2 = fixRank(hand[1].rank());
		int R3 = fixRank(hand[2].rank());
		int R4 = fixRank(hand[3].rank());
		int R5 = fixRank(hand[4].rank());

		int S1 = hand[0].suit();
		int S2 = hand[1].suit();
		int S3 = hand[2].suit();
		int S4 = hand[3].suit();
		int S5 = hand[4].suit();
		boolean Flush = S1 == S2 && S2 == S3 && S3 == S4 && S4 == S5;

		// Sort ascending by rank (XOR swaps)
		if(R1 > R2){ R1 ^= R2; R2 ^= R1; R1 ^= R2; }
		if(R1 > R3){ R1 ^= R3; R3 ^= R1; R1 ^= R3; }
		if(R1 > R4){ R1 ^= R4; R4 ^= R1; R1 ^= R4; }
		if(R1 > R5){ R1 ^= R5; R5 ^= R1; R1 ^= R5; }
		if(R2 > R3){ R2 ^= R3; R3 ^= R2; R2 ^= R3; }
		if(R2 > R4){ R2 ^= R4; R4 ^= R2; R2 ^= R4; }
		if(R2 > R5){ R2 ^= R5; R5 ^= R2; R2 ^= R5; }
		if(R3 > R4){ R3 ^= R4; R4 ^= R3; R3 ^= R4; }
		if(R3 > R5){ R3 ^= R5; R5 ^= R3; R3 ^= R5; }
		if(R4 > R5){ R4 ^= R5; R5 ^= R4; R4 ^= R5; }

		if(Flush)
		{
			if(R1 == 8) Hand = 9; // Royal Flush
			else if(R1 == R2-1 && R2 == R3-1 && R3 == R4-1 && (R4 == R5-1 || (R1 == 0 && R5 == 12)))
				Hand = 8; // Straight Flush
			else Hand = 5; // Flush
		}else
		{
			if(R2 == R3 && R3 == R4 && (R1 == R2 || R4 == R5))
				Hand = 7; // Four of a Kind
			else if(R1 == R2 && R4 == R5 && (R2 == R3 || R3 == R4))
				Hand = 6; // Full House
			else if(R1 == R2-1 && R2 == R3-1 && R3 == R4-1 && (R4 == R5-1 || (R1 == 0 && R5 == 12)))
				Hand = 4; // Straight
			else if(R1 == R2 && R2 == R3 || R2 == R3 && R3 == R4 || R3 == R4 && R4 == R5)
				Hand = 3; // Three of a Kind
			else if((R1 == R2 && R3 == R4) || (R1 == R2 && R4 == R5) || (R2 == R3 && R4 == R5))
				Hand = 2; // Two Pair
			else if((R1 == R2 && R1 >= 9) || (R2 == R3 && R2 >= 9) ||
					(R3 == R4 && R3 >= 9) || (R4 == R5 && R4 >= 9))
				Hand = 1; // Jacks or better
		}

		return Hand;
	}

	/**
	 * Royal flush is 11, straight flush 9, four aces 10, four jacks, queens or kings 8 and other
	 * quads 7. The rest scores as in GetJacksOrBetter.
	 */
	int GetAcesAndFacesBonus(Card hand[])
	{
		int Hand=0;
		int R1 = fixRank(hand[0].rank());
		int R2 = fixRank(hand[1].rank());
		int R3 = fixRank(hand[2].rank());
		int R4 = fixRank(hand[3].rank());
		int R5 = fixRank(hand[4].rank());

		int S1 = hand[0].suit();
		int S2 = hand[1].suit();
		int S3 = hand[2].suit();
		int S4 = hand[3].suit();
		int S5 = hand[4].suit();
		boolean Flush = S1 == S2 && S2 == S3 && S3 == S4 && S4 == S5;

		// Sort ascending by rank (XOR swaps)
		if(R1 > R2){ R1 ^= R2; R2 ^= R1; R1 ^= R2; }
		if(R1 > R3){ R1 ^= R3; R3 ^= R1; R1 ^= R3; }
		if(R1 > R4){ R1 ^= R4; R4 ^= R1; R1 ^= R4; }
		if(R1 > R5){ R1 ^= R5; R5 ^= R1; R1 ^= R5; }
		if(R2 > R3){ R2 ^= R3; R3 ^= R2; R2 ^= R3; }
		if(R2 > R4){ R2 ^= R4; R4 ^= R2; R2 ^= R4; }
		if(R2 > R5){ R2 ^= R5; R5 ^= R2; R2 ^= R5; }
		if(R3 > R4){ R3 ^= R4; R4 ^= R3; R3 ^= R4; }
		if(R3 > R5){ R3 ^= R5; R5 ^= R3; R3 ^= R5; }
		if(R4 > R5){ R4 ^= R5; R5 ^= R4; R4 ^= R5; }

		if(Flush)
		{
			if(R1 == 8) Hand = 11; // Royal Flush
			else if(R1 == R2-1 && R2 == R3-1 && R3 == R4-1 && (R4 == R5-1 || (R1 == 0 && R5 == 12)))
				Hand = 9; // Straight Flush
			else Hand = 5; // Flush
		}else
		{
			// R2 lies inside the quad in either position. Since 8 is the ten, ranks 0..8 cover the
			// 2s through the 10s.
			if(R2 == R3 && R3 == R4 && (R1 == R2 || R4 == R5))
			{
				if(R2 == 12) Hand = 10; // Four Aces
				else if(R2 <= 8) Hand = 7; // Four 2s through 10s
				else Hand = 8; // Four Jacks, Queens or Kings
			}else if(R1 == R2 && R4 == R5 && (R2 == R3 || R3 == R4)) Hand = 6; // Full House
			else if(R1 == R2-1 && R2 == R3-1 && R3 == R4-1 && (R4 == R5-1 || (R1 == 0 && R5 == 12)))
				Hand = 4; // Straight
			else if(R1 == R2 && R2 == R3 || R2 == R3 && R3 == R4 || R3 == R4 && R4 == R5)
				Hand = 3; // Three of a Kind
			else if((R1 == R2 && R3 == R4) || (R1 == R2 && R4 == R5) || (R2 == R3 && R4 == R5))
				Hand = 2; // Two Pair
			else if((R1 == R2 && R1 >= 9) || (R2 == R3 && R2 >= 9) ||
					(R3 == R4 && R3 >= 9) || (R4 == R5 && R4 >= 9))
				Hand = 1; // Jacks or better
		}

		return Hand;
	}

}
