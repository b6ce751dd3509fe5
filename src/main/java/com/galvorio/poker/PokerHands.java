/*
 * Turns five card indices into an integer hand code for one of several video poker variants.
 * GetHandType picks a scorer from the ending of the machine name and passes it the first five card
 * indices. The scorers turn those indices into ranks (0 deuce up to 12 ace, 13 joker) and suits
 * with getRank and getSuit. They sort the ranks ascending with a fixed run of compare-and-swap
 * steps, then walk an if-else ladder that tests stronger patterns before the looser ones those
 * would also pass. The same code means different hands in different variants, so a code is only
 * meaningful next to the scorer that produced it. GetAcesAndFaces scores through GetDoubleBonus
 * and renumbers its top codes, and the only shared state is WildRank, read by GetDeucesWild.
 */
package com.galvorio.poker;

public class PokerHands {
    /**
     * Rank that GetDeucesWild counts as wild; 0 is the deuce under getRank. The case analysis
     * after that count reads the wild cards from the lowest sorted slots, which the ascending sort
     * provides while this stays the lowest rank.
     */
    int WildRank=0;

    /**
     * Maps a card index to a rank. Index 14 gives 14 % 13 = 1, a king, so rank 11. Index 13 gives
     * remainder 0, so rank 12 (an ace). Any index above 51 is the joker.
     */
    public int getRank(int card)
    {
        if (card > 51) return 13;          // joker
        int rank = card % 13;
        // Java keeps the sign of the dividend, so a negative index leaves a negative remainder,
        // e.g. -1 % 13 = -1, which ends here as rank 0.
        if (rank < 0) return 0;
        return 12 - rank;  // deuce is 0, ace is 12
    }
    /**
     * Indices 0 to 51 give suits 0 to 3, thirteen cards each; a joker index of 52 or more gives 4
     * or more (52 / 13 = 4), so its suit never equals a real card's suit.
     */
    public int getSuit(int card)
    {
            return card / 13;
    }
    /**
     * Only the index of the first five entries is read, so the array needs at least five cards or
     * an ArrayIndexOutOfBoundsException is thrown. A name ending in none of the listed texts is
     * scored by GetJoker, the same as one ending in "Joker's Wild".
     */
    public int GetHandType(Card [] _Hand, String machine)
    {
        int  C1 = _Hand[0].index;
        int  C2 = _Hand[1].index;
        int  C3 = _Hand[2].index;
        int  C4 = _Hand[3].index;
        int  C5 = _Hand[4].index;

        // Matching is by suffix in the order written, so a longer name such as one ending in
        // "Double Bonus" after extra words picks the same scorer; a null machine throws
        // NullPointerException at the first endsWith.
        return (machine.endsWith("Jacks or Better") ? GetJacksOrBetter(C1, C2, C3, C4, C5) : machine
                .endsWith("Tens or Better") ? GetTensOrBetter(C1, C2, C3, C4, C5) : machine
                .endsWith("Deuces Wild") ? GetDeucesWild(C1, C2, C3, C4, C5) : machine
                .endsWith("Double Bonus") ? GetDoubleBonus(C1, C2, C3, C4, C5) : machine
                .endsWith("Aces and Faces Bonus") ? GetAcesAndFaces(C1, C2, C3, C4, C5) : machine
                .endsWith("Joker's Wild") ? GetJoker(C1, C2, C3, C4, C5) : machine
                .endsWith("All American Poker") ? GetAllAmerican(C1, C2, C3, C4, C5) : machine
                .endsWith("Deuces & Joker") ? GetDeucesAndJoker(C1, C2, C3, C4, C5) : GetJoker(C1, C2, C3, C4, C5));
    }

    /**
     * Returns 10 natural royal flush, 9 four deuces, 8 royal flush using wilds, 7 five of a kind,
     * 6 straight flush, 5 four of a kind, 4 full house, 3 flush, 2 straight, 1 three of a kind,
     * else 0. A joker index gets rank 13 and is treated here as a plain card.
     */
    public int GetDeucesWild(int C1, int C2, int C3, int C4, int C5)
    {
        int   Hand = 0;
        int   R1 = getRank(C1);
        int   R2 = getRank(C2);
        int   R3 = getRank(C3);
        int   R4 = getRank(C4);
        int   R5 = getRank(C5);
        int   S1 = getSuit(C1);
        int   S2 = getSuit(C2);
        int   S3 = getSuit(C3);
        int   S4 = getSuit(C4);
        int   S5 = getSuit(C5);

    // Basic sort into ascending order (R1 <= R2 <= R3 <= R4 <= R5)

        if (R1 > R2) { R1 ^= R2;  R2 ^= R1;  R1 ^= R2;  S1 ^= S2;  S2 ^= S1;  S1 ^= S2; }
        // Together with the step above, these place the smallest of slots 1 to 5 in R1, then the
        // smallest of 2 to 5 in R2, and so on. Suits are XOR-swapped with their ranks so each Sn
        // stays paired with its Rn, which the per-slot flush tests below depend on.
        if (R1 > R3) { R1 ^= R3;  R3 ^= R1;  R1 ^= R3;  S1 ^= S3;  S3 ^= S1;  S1 ^= S3; }
        if (R1 > R4) { R1 ^= R4;  R4 ^= R1;  R1 ^= R4;  S1 ^= S4;  S4 ^= S1;  S1 ^= S4; }
        if (R1 > R5) { R1 ^= R5;  R5 ^= R1;  R1 ^= R5;  S1 ^= S5;  S5 ^= S1;  S1 ^= S5; }
        if (R2 > R3) { R2 ^= R3;  R3 ^= R2;  R2 ^= R3;  S2 ^= S3;  S3 ^= S2;  S2 ^= S3; }
        if (R2 > R4) { R2 ^= R4;  R4 ^= R2;  R2 ^= R4;  S2 ^= S4;  S4 ^= S2;  S2 ^= S4; }
        if (R2 > R5) { R2 ^= R5;  R5 ^= R2;  R2 ^= R5;  S2 ^= S5;  S5 ^= S2;  S2 ^= S5; }
        if (R3 > R4) { R3 ^= R4;  R4 ^= R3;  R3 ^= R4;  S3 ^= S4;  S4 ^= S3;  S3 ^= S4; }
        if (R3 > R5) { R3 ^= R5;  R5 ^= R3;  R3 ^= R5;  S3 ^= S5;  S5 ^= S3;  S3 ^= S5; }
        if (R4 > R5) { R4 ^= R5;  R5 ^= R4;  R4 ^= R5;  S4 ^= S5;  S5 ^= S4;  S4 ^= S5; }

        // The natural royal is checked before any wild is counted so it gets its own code 10
        // rather than the wild royal's 8. Rank 8 is the ten, so sorted ranks 8 to 12 in one suit
        // are ten through ace.
        if ((S1 == S2) && (S2 == S3) && (S3 == S4) && (S4 == S5) && (R1 == 8) && (R2 == 9) && (R3 == 10) && (R4 == 11) && (R5 == 12))
            Hand = 10;
        else {
            // With WildRank 0, a hand of two deuces plus a five, a nine and a king sorts to
            // 0,0,3,7,11 and counts 2 wilds.
            int Wilds = (R1 == WildRank ? 1 : 0) + (R2 == WildRank ? 1 : 0) + (R3 == WildRank ? 1 : 0) + (R4 == WildRank ? 1 : 0) + (R5 == WildRank ? 1 : 0);

    // Move the wild cards to the front

            switch (Wilds) {
            case 1:
                if (R1 != WildRank)
                {
                    if (R2 == WildRank) {
                        R1 ^= R2;  R2 ^= R1;  R1 ^= R2;  S1 ^= S2;  S2 ^= S1;  S1 ^= S2;
                    } else if (R3 == WildRank) {
                        R1 ^= R3;  R3 ^= R1;  R1 ^= R3;  S1 ^= S3;  S3 ^= S1;  S1 ^= S3;
                        R2 ^= R3;  R3 ^= R2;  R2 ^= R3;  S2 ^= S3;  S3 ^= S2;  S2 ^= S3;
                    } else if (R4 == WildRank) {
                        R1 ^= R4;  R4 ^= R1;  R1 ^= R4;  S1 ^= S4;  S4 ^= S1;  S1 ^= S4;
                        R2 ^= R4;  R4 ^= R2;  R2 ^= R4;  S2 ^= S4;  S4 ^= S2;  S2 ^= S4;
                        R3 ^= R4;  R4 ^= R3;  R3 ^= R4;  S3 ^= S4;  S4 ^= S3;  S3 ^= S4;
                    } else if (R5 == WildRank) {
                        R1 ^= R5;  R5 ^= R1;  R1 ^= R5;  S1 ^= S5;  S5 ^= S1;  S1 ^= S5;
                        R2 ^= R5;  R5 ^= R2;  R2 ^= R5;  S2 ^= S5;  S5 ^= S2;  S2 ^= S5;
                        R3 ^= R5;  R5 ^= R3;  R3 ^= R5;  S3 ^= S5;  S5 ^= S3;  S3 ^= S5;
                        R4 ^= R5;  R5 ^= R4;  R4 ^= R5;  S4 ^= S5;  S5 ^= S4;  S4 ^= S5;
                    }
                }
                break;
            case 2:
                if (R1 != WildRank)
                {
                    if (R2 == WildRank) {
                        R1 ^= R3;  R3 ^= R1;  R1 ^= R3;  S1 ^= S3;  S3 ^= S1;  S1 ^= S3;
                    } else if (R3 == WildRank) {
                        R1 ^= R3;  R3 ^= R1;  R1 ^= R3;  S1 ^= S3;  S3 ^= S1;  S1 ^= S3;
                        R2 ^= R4;  R4 ^= R2;  R2 ^= R4;  S2 ^= S4;  S4 ^= S2;  S2 ^= S4;
                    } else if (R4 == WildRank) {
                        R3 ^= R5;  R5 ^= R3;  R3 ^= R5;  S3 ^= S5;  S5 ^= S3;  S3 ^= S5;
                        R1 ^= R3;  R3 ^= R1;  R1 ^= R3;  S1 ^= S3;  S3 ^= S1;  S1 ^= S3;
                        R2 ^= R4;  R4 ^= R2;  R2 ^= R4;  S2 ^= S4;  S4 ^= S2;  S2 ^= S4;
                    }
                }
                break;
            case 3:
                if (R1 != WildRank)
                {
                    if (R2 == WildRank) {
                        R1 ^= R4;  R4 ^= R1;  R1 ^= R4;  S1 ^= S4;  S4 ^= S1;  S1 ^= S4;
                    } else if (R3 == WildRank) {
                        R1 ^= R4;  R4 ^= R1;  R1 ^= R4;  S1 ^= S4;  S4 ^= S1;  S1 ^= S4;
                        R2 ^= R5;  R5 ^= R2;  R2 ^= R5;  S2 ^= S5;  S5 ^= S2;  S2 ^= S5;
                    }
                }
                break;
            case 4:
                if (R1 != WildRank)
                    if (R2 == WildRank) {
                        R1 ^= R5;  R5 ^= R1;  R1 ^= R5;  S1 ^= S5;  S5 ^= S1;  S1 ^= S5;
                    }
                break;
            }

            boolean Flush = false;
            switch (Wilds) {
            case 0:                     // No Deuces, the easiest.
                Flush = (S1 == S2) && (S2 == S3) && (S3 == S4) && (S4 == S5);
                // Among one suit's distinct cards, a lowest rank of 8 forces 8 to 12, ten to ace.
                // The straight test also takes the wheel: 0,1,2,3,12 is deuce, three, four, five,
                // ace. Quads are tested before three of a kind, and the full house before a
                // straight, because the looser tests would also match them.
                if (Flush)
                    if (R1 == 8) Hand = 10;
                    else if ((R1 == R2 - 1) && (R2 == R3 - 1) && (R3 == R4 - 1) && ((R4 == R5 - 1) || (R1 == 0) && (R5 == 12))) Hand = 6;
                    else Hand = 3;
                else if ((R2 == R3) && (R3 == R4) && ((R1 == R2) || (R4 == R5))) Hand = 5;
                else if ((R1 == R2) && (R4 == R5) && ((R2 == R3) || (R3 == R4))) Hand = 4;
                else if ((R1 == R2 - 1) && (R2 == R3 - 1) && (R3 == R4 - 1) && ((R4 == R5 - 1) || (R1 == 0) && (R5 == 12))) Hand = 2;
                else if (((R1 == R2) && (R2 == R3)) || ((R2 == R3) && (R3 == R4)) || ((R3 == R4) && (R4 == R5))) Hand = 1;
                else Hand = 0;
                break;
            case 1:                     // One Deuce, first non-Deuce is the lowest card.
                // The wild sits in R1, so this case reads only R2 to R5.
                Flush = (S2 == S3) && (S3 == S4) && (S4 == S5);
                // In a flush the four naturals are distinct, and a straight flush is ruled out
                // when their span exceeds 4 unless an ace with the rest no higher than a five
                // leaves room for a wheel: 1,2,3,12 gives 12 - 1 = 11 but R4 = 3, so it scores 6.
                // Off-suit, four equal naturals give five of a kind, three equal give four of a
                // kind, two pairs give a full house, a lone pair gives three of a kind, and with
                // no pair a span of 4 or less fills into a straight.
                if (Flush)
                    if (R2 >= 8) Hand = 8;
                    else if ((R5 - R2 > 4) && ((R5 != 12) || (R4 > 3))) Hand = 3;
                    else Hand = 6;
                else if ((R2 == R3) && (R3 == R4) && (R4 == R5)) Hand = 7;
                else if (((R2 == R3) && (R3 == R4)) || ((R3 == R4) && (R4 == R5))) Hand = 5;
                else if ((R2 == R3) && (R4 == R5)) Hand = 4;
                else if (((R5 - R2 > 4) && ((R5 != 12) || (R4 > 3))) || (R2 == R3) || (R3 == R4) || (R4 == R5)) Hand = ((R2 == R3) || (R3 == R4) || (R4 == R5) ? 1 : 0);
                else Hand = 2;
                break;
            case 2:                     // Two Deuces, first non-Deuce is the lowest card.
                // With two wilds, any pair among the three naturals makes four of a kind (5). With
                // no pair, the hand is a straight (2) when the span allows one, or else three of a
                // kind (1), since two wilds always lift a single natural to three.
                Flush = (S3 == S4) && (S4 == S5);
                if (Flush)
                    if (R3 >= 8) Hand = 8;
                    else if ((R5 - R3 > 4) && ((R5 != 12) || (R4 > 3))) Hand = 3;
                    else Hand = 6;
                else if ((R3 == R4) && (R4 == R5)) Hand = 7;
                else if ((R3 == R4) || (R4 == R5)) Hand = 5;
                else if (((R5 - R3 > 4) && ((R5 != 12) || (R4 > 3))) || (R3 == R4) || (R4 == R5)) Hand = 1;
                else Hand = 2;
                break;
            case 3:                     // Three Deuces, fourth card is the lower non-Deuce.
                // Three wilds always make at least four of a kind, so a suited pair too far apart
                // for a straight flush, e.g. ranks 1 and 9 (a three and a jack), scores 5 instead
                // of the lower flush code.
                Flush = (S4 == S5);
                if (Flush)
                    if (R4 >= 8) Hand = 8;
                    else if ((R5 - R4 > 4) && ((R5 != 12) || (R4 > 3))) Hand = 5;
                    else Hand = 6;
                else if ((R4 == R5)) Hand = 7;
                else Hand = 5;
                break;
            case 4: Hand = 9;
                break;                     // Four Deuces
            }
        }
        return Hand;
    }
    /**
     * Returns 9 royal flush, 8 straight flush, 7 four of a kind, 6 full house, 5 flush, 4
     * straight, 3 three of a kind, 2 two pair, 1 a pair of rank 9 or above (jacks to aces), else
     * 0. No card is wild.
     */
    public int GetJacksOrBetter(int C1, int C2, int C3, int C4, int C5)
    {
        int Hand = 0;
        int   R1 = getRank(C1);
        int   R2 = getRank(C2);
        int   R3 = getRank(C3);
        int   R4 = getRank(C4);
        int   R5 = getRank(C5);
        int   S1 = getSuit(C1);
        int   S2 = getSuit(C2);
        int   S3 = getSuit(C3);
        int   S4 = getSuit(C4);
        int   S5 = getSuit(C5);

        // Taken before sorting, so the suits need not follow the rank swaps; equality of all five
        // does not depend on their order.
        boolean Flush = (S1 == S2) && (S2 == S3) && (S3 == S4) && (S4 == S5);
        // The ten compare-and-swap steps fully sort the ranks ascending: the first four leave the
        // minimum in R1, the next three leave the minimum of the rest in R2, and so on. An XOR
        // swap needs two different variables, which every step uses.
        if (R1 > R2) { R1 ^= R2;  R2 ^= R1;  R1 ^= R2; }
        if (R1 > R3) { R1 ^= R3;  R3 ^= R1;  R1 ^= R3; }
        if (R1 > R4) { R1 ^= R4;  R4 ^= R1;  R1 ^= R4; }
        if (R1 > R5) { R1 ^= R5;  R5 ^= R1;  R1 ^= R5; }
        if (R2 > R3) { R2 ^= R3;  R3 ^= R2;  R2 ^= R3; }
        if (R2 > R4) { R2 ^= R4;  R4 ^= R2;  R2 ^= R4; }
        if (R2 > R5) { R2 ^= R5;  R5 ^= R2;  R2 ^= R5; }
        if (R3 > R4) { R3 ^= R4;  R4 ^= R3;  R3 ^= R4; }
        if (R3 > R5) { R3 ^= R5;  R5 ^= R3;  R3 ^= R5; }
        if (R4 > R5) { R4 ^= R5;  R5 ^= R4;  R4 ^= R5; }

        // Test order matters because a four of a kind would also pass the three-of-a-kind test and
        // a full house the two-pair test. Example: sorted 3,3,3,7,7 fails the quad test (R3 != R4)
        // and passes the full house test through R2 == R3. In the pair test && binds tighter than
        // ||, so each rank bound applies to its own pair.
        if (Flush)
            if (R1 == 8) Hand = 9;
            else if ((R1 == R2 - 1) && (R2 == R3 - 1) && (R3 == R4 - 1) && ((R4 == R5 - 1) || (R1 == 0) && (R5 == 12))) Hand = 8;
            else Hand = 5;
        else if ((R2 == R3) && (R3 == R4) && ((R1 == R2) || (R4 == R5))) Hand = 7;
        else if ((R1 == R2) && (R4 == R5) && ((R2 == R3) || (R3 == R4))) Hand = 6;
        else if ((R1 == R2 - 1) && (R2 == R3 - 1) && (R3 == R4 - 1) && ((R4 == R5 - 1) || (R1 == 0) && (R5 == 12))) Hand = 4;
        else if (((R1 == R2) && (R2 == R3)) || ((R2 == R3) && (R3 == R4)) || ((R3 == R4) && (R4 == R5))) Hand = 3;
        else if (((R1 == R2) && (R3 == R4)) || ((R1 == R2) && (R4 == R5)) || ((R2 == R3) && (R4 == R5))) Hand = 2;
        else if ((R1 == R2) && (R1 >= 9) || (R2 == R3) && (R2 >= 9) || (R3 == R4) && (R3 >= 9) || (R4 == R5) && (R4 >= 9)) Hand = 1;
        else Hand = 0;
        return Hand;
    }
    /**
     * Uses the same codes and tests as GetJacksOrBetter, except that code 1 needs a pair of rank 8
     * or above, tens to aces.
     */
    int GetTensOrBetter(int C1, int C2, int C3, int C4, int C5)
    {
        int Hand = 0;
        int   R1 = getRank(C1); int   R2 = getRank(C2); int   R3 = getRank(C3); int   R4 = getRank(C4); int   R5 = getRank(C5);
        int   S1 = getSuit(C1); int   S2 = getSuit(C2); int   S3 = getSuit(C3); int   S4 = getSuit(C4); int   S5 = getSuit(C5);

        boolean Flush = (S1 == S2) && (S2 == S3) && (S3 == S4) && (S4 == S5);
        if (R1 > R2) { R1 ^= R2; R2 ^= R1; R1 ^= R2; }
        if (R1 > R3) { R1 ^= R3; R3 ^= R1; R1 ^= R3; }
        if (R1 > R4) { R1 ^= R4; R4 ^= R1; R1 ^= R4; }
        if (R1 > R5) { R1 ^= R5; R5 ^= R1; R1 ^= R5; }
        if (R2 > R3) { R2 ^= R3; R3 ^= R2; R2 ^= R3; }
        if (R2 > R4) { R2 ^= R4; R4 ^= R2; R2 ^= R4; }
        if (R2 > R5) { R2 ^= R5; R5 ^= R2; R2 ^= R5; }
        if (R3 > R4) { R3 ^= R4; R4 ^= R3; R3 ^= R4; }
        if (R3 > R5) { R3 ^= R5; R5 ^= R3; R3 ^= R5; }
        if (R4 > R5) { R4 ^= R5; R5 ^= R4; R4 ^= R5; }

        // Example: a four, seven, ten, ten and king sort to 2,5,8,8,11, and only R3 == R4 with R3
        // = 8 matches, giving 1 here and 0 in GetJacksOrBetter.
        if (Flush)
            if (R1 == 8) Hand = 9;
            else if ((R1 == R2 - 1) && (R2 == R3 - 1) && (R3 == R4 - 1) && ((R4 == R5 - 1) || (R1 == 0) && (R5 == 12))) Hand = 8;
            else Hand = 5;
        else if ((R2 == R3) && (R3 == R4) && ((R1 == R2) || (R4 == R5))) Hand = 7;
        else if ((R1 == R2) && (R4 == R5) && ((R2 == R3) || (R3 == R4))) Hand = 6;
        else if ((R1 == R2 - 1) && (R2 == R3 - 1) && (R3 == R4 - 1) && ((R4 == R5 - 1) || (R1 == 0) && (R5 == 12))) Hand = 4;
        else if (((R1 == R2) && (R2 == R3)) || ((R2 == R3) && (R3 == R4)) || ((R3 == R4) && (R4 == R5))) Hand = 3;
        else if (((R1 == R2) && (R3 == R4)) || ((R1 == R2) && (R4 == R5)) || ((R2 == R3) && (R4 == R5))) Hand = 2;
        else if ((R1 == R2) && (R1 >= 8) || (R2 == R3) && (R2 >= 8) || (R3 == R4) && (R3 >= 8) || (R4 == R5) && (R4 >= 8)) Hand = 1;
        else Hand = 0;
        return Hand;
    }
    /**
     * Returns 11 royal flush, 10 straight flush, 9 four aces, 8 four deuces, threes or fours, 7
     * any other four of a kind, and then 6 full house down to 1 jacks or better and 0 as in
     * GetJacksOrBetter.
     */
    int GetDoubleBonus(int C1, int C2, int C3, int C4, int C5)
    {
        int Hand = 0;
        int   R1 = getRank(C1); int   R2 = getRank(C2); int   R3 = getRank(C3); int   R4 = getRank(C4); int   R5 = getRank(C5);
        int   S1 = getSuit(C1); int   S2 = getSuit(C2); int   S3 = getSuit(C3); int   S4 = getSuit(C4); int   S5 = getSuit(C5);

        boolean Flush = (S1 == S2) && (S2 == S3) && (S3 == S4) && (S4 == S5);
        if (R1 > R2) { R1 ^= R2; R2 ^= R1; R1 ^= R2; }
        if (R1 > R3) { R1 ^= R3; R3 ^= R1; R1 ^= R3; }
        if (R1 > R4) { R1 ^= R4; R4 ^= R1; R1 ^= R4; }
        if (R1 > R5) { R1 ^= R5; R5 ^= R1; R1 ^= R5; }
        if (R2 > R3) { R2 ^= R3; R3 ^= R2; R2 ^= R3; }
        if (R2 > R4) { R2 ^= R4; R4 ^= R2; R2 ^= R4; }
        if (R2 > R5) { R2 ^= R5; R5 ^= R2; R2 ^= R5; }
        if (R3 > R4) { R3 ^= R4; R4 ^= R3; R3 ^= R4; }
        if (R3 > R5) { R3 ^= R5; R5 ^= R3; R3 ^= R5; }
        if (R4 > R5) { R4 ^= R5; R5 ^= R4; R4 ^= R5; }

        // In a sorted four of a kind, the middle slot R3 always belongs to the quad whichever end
        // holds the kicker, so its rank decides the code: 12 is aces, and 0 to 2 are deuces to
        // fours.
        if (Flush)
            if (R1 == 8) Hand = 11;
            else if ((R1 == R2 - 1) && (R2 == R3 - 1) && (R3 == R4 - 1) && ((R4 == R5 - 1) || (R1 == 0) && (R5 == 12))) Hand = 10;
            else Hand = 5;
        else if ((R2 == R3) && (R3 == R4) && ((R1 == R2) || (R4 == R5)))
            if (R3 == 12) Hand = 9;
            else if (R3 <= 2) Hand = 8;
            else Hand = 7;
        else if ((R1 == R2) && (R4 == R5) && ((R2 == R3) || (R3 == R4))) Hand = 6;
        else if ((R1 == R2 - 1) && (R2 == R3 - 1) && (R3 == R4 - 1) && ((R4 == R5 - 1) || (R1 == 0) && (R5 == 12))) Hand = 4;
        else if (((R1 == R2) && (R2 == R3)) || ((R2 == R3) && (R3 == R4)) || ((R3 == R4) && (R4 == R5))) Hand = 3;
        else if (((R1 == R2) && (R3 == R4)) || ((R1 == R2) && (R4 == R5)) || ((R2 == R3) && (R4 == R5))) Hand = 2;
        else if ((R1 == R2) && (R1 >= 9) || (R2 == R3) && (R2 >= 9) || (R3 == R4) && (R3 >= 9) || (R4 == R5) && (R4 >= 9)) Hand = 1;
        else Hand = 0;
        return Hand;
    }
    /**
     * Codes: 11 royal flush, 10 four aces, 9 straight flush, 8 four jacks, queens or kings, 7 other
     * four of a kind, then as GetJacksOrBetter. In a four of a kind C3, or C1 when it pairs C2,
     * holds the quad rank.
     */
    int GetAcesAndFaces(int C1, int C2, int C3, int C4, int C5)
    {
        int Hand = GetDoubleBonus(C1, C2, C3, C4, C5);
        int Quad = getRank(C1) == getRank(C2) ? getRank(C1) : getRank(C3);
        // GetDoubleBonus code 10 (straight flush) becomes 9 and 9 (four aces) becomes 10. Its 8
        // for low quads drops to 7, and a 7 whose quad rank is 9 or more, e.g. four queens at rank
        // 10, rises to 8. Four aces never reach that last test because they arrive as 9.
        return Hand == 10 ? 9 : Hand == 9 ? 10 : Hand == 8 ? 7 : Hand == 7 && Quad >= 9 ? 8 : Hand;
    }
    /**
     * Returns 11 natural royal flush, 10 five of a kind, 9 royal flush with the joker, 8 straight
     * flush, 7 four of a kind, 6 full house, 5 flush, 4 straight, 3 three of a kind, 2 two pair, 1
     * a pair of kings or aces (rank 11 and up), else 0. The joker's rank 13 sorts it into R5, and
     * only R5 is tested for it.
     */
    int GetJoker(int C1, int C2, int C3, int C4, int C5)
    {
        int Hand = 0;
        int   R1 = getRank(C1); int   R2 = getRank(C2); int   R3 = getRank(C3); int   R4 = getRank(C4); int   R5 = getRank(C5);
        int   S1 = getSuit(C1); int   S2 = getSuit(C2); int   S3 = getSuit(C3); int   S4 = getSuit(C4); int   S5 = getSuit(C5);

        // Suits move with ranks here because after the sort the joker's suit sits in S5, which the
        // flush test below must be able to skip.
        if (R1 > R2) { R1 ^= R2; R2 ^= R1; R1 ^= R2;  S1 ^= S2; S2 ^= S1; S1 ^= S2; }
        if (R1 > R3) { R1 ^= R3; R3 ^= R1; R1 ^= R3;  S1 ^= S3; S3 ^= S1; S1 ^= S3; }
        if (R1 > R4) { R1 ^= R4; R4 ^= R1; R1 ^= R4;  S1 ^= S4; S4 ^= S1; S1 ^= S4; }
        if (R1 > R5) { R1 ^= R5; R5 ^= R1; R1 ^= R5;  S1 ^= S5; S5 ^= S1; S1 ^= S5; }
        if (R2 > R3) { R2 ^= R3; R3 ^= R2; R2 ^= R3;  S2 ^= S3; S3 ^= S2; S2 ^= S3; }
        if (R2 > R4) { R2 ^= R4; R4 ^= R2; R2 ^= R4;  S2 ^= S4; S4 ^= S2; S2 ^= S4; }
        if (R2 > R5) { R2 ^= R5; R5 ^= R2; R2 ^= R5;  S2 ^= S5; S5 ^= S2; S2 ^= S5; }
        if (R3 > R4) { R3 ^= R4; R4 ^= R3; R3 ^= R4;  S3 ^= S4; S4 ^= S3; S3 ^= S4; }
        if (R3 > R5) { R3 ^= R5; R5 ^= R3; R3 ^= R5;  S3 ^= S5; S5 ^= S3; S3 ^= S5; }
        if (R4 > R5) { R4 ^= R5; R5 ^= R4; R4 ^= R5;  S4 ^= S5; S5 ^= S4; S4 ^= S5; }

        // When R5 holds the joker, four matching suits are enough; the joker's own suit of 4 or
        // more could never equal S4.
        boolean Flush = (S1 == S2) && (S2 == S3) && (S3 == S4) && ((S4 == S5) || (R5 == 13));

        // In the joker branch the naturals are R1 to R4, and straights use the span rule of the
        // wild scorers. For example, 7,8,9,11 (nine, ten, jack, king) spans 4 and scores 4, with
        // the joker as the queen. With no pair and too wide a span, the joker pairs the highest
        // natural, so an R4 of 11 or 12 still earns 1.
        if (R5 == 13)
            if (Flush)
                if (R1 >= 8) Hand = 9;
                else if ((R4 - R1 > 4) && ((R4 != 12) || (R3 > 3))) Hand = 5;
                else Hand = 8;
            else if ((R1 == R2) && (R2 == R3) && (R3 == R4)) Hand = 10;
            else if ((R2 == R3) && ((R1 == R2) || (R3 == R4))) Hand = 7;
            else if ((R1 == R2) && (R3 == R4)) Hand = 6;
            else if (((R4 - R1 > 4) && ((R4 != 12) || (R3 > 3))) || (R1 == R2) || (R2 == R3) || (R3 == R4)) Hand = ((R1 == R2) || (R2 == R3) || (R3 == R4) ? 3 : (R4 >= 11 ? 1 : 0));
            else Hand = 4;
        else if (Flush)
            if (R1 == 8) Hand = 11;
            else if ((R1 == R2 - 1) && (R2 == R3 - 1) && (R3 == R4 - 1) && ((R4 == R5 - 1) || (R1 == 0) && (R5 == 12))) Hand = 8;
            else Hand = 5;
        else if ((R2 == R3) && (R3 == R4) && ((R1 == R2) || (R4 == R5))) Hand = 7;
        else if ((R1 == R2) && (R4 == R5) && ((R2 == R3) || (R3 == R4))) Hand = 6;
        else if ((R1 == R2 - 1) && (R2 == R3 - 1) && (R3 == R4 - 1) && ((R4 == R5 - 1) || (R1 == 0) && (R5 == 12)) && (R5 != 13)) Hand = 4;
        else if (((R1 == R2) && (R2 == R3)) || ((R2 == R3) && (R3 == R4)) || ((R3 == R4) && (R4 == R5))) Hand = 3;
        else if (((R1 == R2) && (R3 == R4)) || ((R1 == R2) && (R4 == R5)) || ((R2 == R3) && (R4 == R5))) Hand = 2;
        else if ((R1 == R2) && (R1 >= 11) || (R2 == R3) && (R2 >= 11) || (R3 == R4) && (R3 >= 11) || (R4 == R5) && (R4 >= 11)) Hand = 1;
        else Hand = 0;
        return Hand;
    }
    /**
     * Deuces and the joker are both wild. Deuces are counted in R1 to R4 and the joker is found by
     * rank 13 in R5, so the code branches on the joker first and then on the deuce count. Returns
     * 11 four deuces with the joker, 10 natural royal flush, 9 four deuces, 8 wild royal flush, 7
     * five of a kind, 6 straight flush, 5 four of a kind, 4 full house, 3 flush, 2 straight, 1
     * three of a kind, else 0.
     */
    int GetDeucesAndJoker(int C1, int C2, int C3, int C4, int C5)
    {
        int Hand = 0, Deuces;
        boolean Joker;
        int   R1 = getRank(C1); int   R2 = getRank(C2); int   R3 = getRank(C3); int   R4 = getRank(C4); int   R5 = getRank(C5);
        int   S1 = getSuit(C1); int   S2 = getSuit(C2); int   S3 = getSuit(C3); int   S4 = getSuit(C4); int   S5 = getSuit(C5);

        if (R1 > R2) { R1 ^= R2; R2 ^= R1; R1 ^= R2; S1 ^= S2; S2 ^= S1; S1 ^= S2; }
        if (R1 > R3) { R1 ^= R3; R3 ^= R1; R1 ^= R3; S1 ^= S3; S3 ^= S1; S1 ^= S3; }
        if (R1 > R4) { R1 ^= R4; R4 ^= R1; R1 ^= R4; S1 ^= S4; S4 ^= S1; S1 ^= S4; }
        if (R1 > R5) { R1 ^= R5; R5 ^= R1; R1 ^= R5; S1 ^= S5; S5 ^= S1; S1 ^= S5; }
        if (R2 > R3) { R2 ^= R3; R3 ^= R2; R2 ^= R3; S2 ^= S3; S3 ^= S2; S2 ^= S3; }
        if (R2 > R4) { R2 ^= R4; R4 ^= R2; R2 ^= R4; S2 ^= S4; S4 ^= S2; S2 ^= S4; }
        if (R2 > R5) { R2 ^= R5; R5 ^= R2; R2 ^= R5; S2 ^= S5; S5 ^= S2; S2 ^= S5; }
        if (R3 > R4) { R3 ^= R4; R4 ^= R3; R3 ^= R4; S3 ^= S4; S4 ^= S3; S3 ^= S4; }
        if (R3 > R5) { R3 ^= R5; R5 ^= R3; R3 ^= R5; S3 ^= S5; S5 ^= S3; S3 ^= S5; }
        if (R4 > R5) { R4 ^= R5; R5 ^= R4; R4 ^= R5; S4 ^= S5; S5 ^= S4; S4 ^= S5; }

        // Deuces sort to the front and the joker to the end; e.g. deuce, deuce, seven, nine, joker
        // sorts to 0,0,5,7,13, giving Deuces 2 and naturals in R3 and R4.
        Deuces = (R1 == 0 ? 1 : 0) + (R2 == 0 ? 1 : 0) + (R3 == 0 ? 1 : 0) + (R4 == 0 ? 1 : 0);
        Joker = (R5 == 13);
        boolean Flush = false;
        // With the joker present, the naturals end at R4 instead of R5, so each case here reads
        // one slot less than its no-joker counterpart and has one more wild.
        if (Joker)
            switch (Deuces) {
            case 0: Flush = (S1 == S2) && (S2 == S3) && (S3 == S4);
                if (Flush)
                    if (R1 >= 8) Hand = 8;
                    else if ((R4 - R1 > 4) && ((R4 != 12) || (R3 > 3))) Hand = 3;
                    else Hand = 6;
                else if ((R1 == R2) && (R2 == R3) && (R3 == R4)) Hand = 7;
                else if ((R2 == R3) && ((R1 == R2) || (R3 == R4))) Hand = 5;
                else if ((R1 == R2) && (R3 == R4)) Hand = 4;
                else if (((R4 - R1 > 4) && ((R4 != 12) || (R3 > 3))) || (R1 == R2) || (R2 == R3) || (R3 == R4)) Hand = ((R1 == R2) || (R2 == R3) || (R3 == R4) ? 1 : 0);
                else Hand = 2;
                break;
            case 1: Flush = (S2 == S3) && (S3 == S4);
                if (Flush)
                    if (R2 >= 8) Hand = 8;
                    else if ((R4 - R2 > 4) && ((R4 != 12) || (R3 > 3))) Hand = 3;
                    else Hand = 6;
                else if ((R2 == R3) && (R3 == R4)) Hand = 7;
                else if ((R2 == R3) || (R3 == R4)) Hand = 5;
                else if (((R4 - R2 > 4) && ((R4 != 12) || (R3 > 3))) || (R2 == R3) || (R3 == R4)) Hand = 1;
                else Hand = 2;
                break;
            // Three wilds in all: as in GetDeucesWild, a suited pair too far apart for a straight
            // flush still makes four of a kind, code 5.
            case 2: Flush = (S3 == S4);
                if (Flush)
                    if (R3 >= 8) Hand = 8;
                    else if ((R4 - R3 > 4) && ((R4 != 12) || (R3 > 3))) Hand = 5;
                    else Hand = 6;
                else if ((R3 == R4)) Hand = 7;
                else Hand = 5;
                break;
            // Four wilds and one natural in R4: a ten or higher (rank 8 up) completes a wild
            // royal, and anything lower makes five of a kind.
            case 3:
                if (R4 >= 8) Hand = 8;
                else Hand = 7;
                break;
            case 4: Hand = 11;
                break;
            }
        else
            switch (Deuces) {
            // Without the joker, these cases repeat GetDeucesWild's tests and codes with deuces
            // fixed as wild, and the natural royal is tested here inside case 0.
            case 0: Flush = (S1 == S2) && (S2 == S3) && (S3 == S4) && (S4 == S5);
                if (Flush)
                    if (R1 == 8) Hand = 10;
                    else if ((R1 == R2 - 1) && (R2 == R3 - 1) && (R3 == R4 - 1) && ((R4 == R5 - 1) || (R1 == 0) && (R5 == 12))) Hand = 6;
                    else Hand = 3;
                else if ((R2 == R3) && (R3 == R4) && ((R1 == R2) || (R4 == R5))) Hand = 5;
                else if ((R1 == R2) && (R4 == R5) && ((R2 == R3) || (R3 == R4))) Hand = 4;
                else if ((R1 == R2 - 1) && (R2 == R3 - 1) && (R3 == R4 - 1) && ((R4 == R5 - 1) || (R1 == 0) && (R5 == 12))) Hand = 2;
                else if (((R1 == R2) && (R2 == R3)) || ((R2 == R3) && (R3 == R4)) || ((R3 == R4) && (R4 == R5))) Hand = 1;
                else Hand = 0;
                break;
            case 1: Flush = (S2 == S3) && (S3 == S4) && (S4 == S5);
                if (Flush)
                    if (R2 >= 8) Hand = 8;
                    else if ((R5 - R2 > 4) && ((R5 != 12) || (R4 > 3))) Hand = 3;
                    else Hand = 6;
                else if ((R2 == R3) && (R3 == R4) && (R4 == R5)) Hand = 7;
                else if (((R3 == R4)) && ((R2 == R3) || (R4 == R5))) Hand = 5;
                else if ((R2 == R3) && (R4 == R5)) Hand = 4;
                else if (((R5 - R2 > 4) && ((R5 != 12) || (R4 > 3))) || (R2 == R3) || (R3 == R4) || (R4 == R5)) Hand = ((R2 == R3) || (R3 == R4) || (R4 == R5) ? 1 : 0);
                else Hand = 2;
                break;
            case 2: Flush = (S3 == S4) && (S4 == S5);
                if (Flush)
                    if (R3 >= 8) Hand = 8;
                    else if ((R5 - R3 > 4) && ((R5 != 12) || (R4 > 3))) Hand = 3;
                    else Hand = 6;
                else if ((R3 == R4) && (R4 == R5)) Hand = 7;
                else if (((R3 == R4) || (R4 == R5))) Hand = 5;
                else if (((R5 - R3 > 4) && ((R5 != 12) || (R4 > 3))) || (R3 == R4) || (R4 == R5)) Hand = 1;
                else Hand = 2;
                break;
            case 3: Flush = (S4 == S5);
                if (Flush)
                    if (R4 >= 8) Hand = 8;
                    else if ((R5 - R4 > 4) && ((R5 != 12) || (R4 > 3))) Hand = 5;
                    else Hand = 6;
                else if ((R4 == R5)) Hand = 7;
                else Hand = 5;
                break;
            case 4: Hand = 9;
                break;
            }
        return Hand;
    }
    /**
     * Applies the same tests and codes as GetJacksOrBetter, so a machine whose name ends in "All
     * American Poker" scores hands exactly as that method does.
     */
    int GetAllAmerican(int C1, int C2, int C3, int C4, int C5)
    {
        int Hand = 0;
        int   R1 = getRank(C1); int   R2 = getRank(C2); int   R3 = getRank(C3); int   R4 = getRank(C4); int   R5 = getRank(C5);
        int   S1 = getSuit(C1); int   S2 = getSuit(C2); int   S3 = getSuit(C3); int   S4 = getSuit(C4); int   S5 = getSuit(C5);

        boolean Flush = (S1 == S2) && (S2 == S3) && (S3 == S4) && (S4 == S5);
        if (R1 > R2) { R1 ^= R2;  R2 ^= R1;  R1 ^= R2; }
        if (R1 > R3) { R1 ^= R3;  R3 ^= R1;  R1 ^= R3; }
        if (R1 > R4) { R1 ^= R4;  R4 ^= R1;  R1 ^= R4; }
        if (R1 > R5) { R1 ^= R5;  R5 ^= R1;  R1 ^= R5; }
        if (R2 > R3) { R2 ^= R3;  R3 ^= R2;  R2 ^= R3; }
        if (R2 > R4) { R2 ^= R4;  R4 ^= R2;  R2 ^= R4; }
        if (R2 > R5) { R2 ^= R5;  R5 ^= R2;  R2 ^= R5; }
        if (R3 > R4) { R3 ^= R4;  R4 ^= R3;  R3 ^= R4; }
        if (R3 > R5) { R3 ^= R5;  R5 ^= R3;  R3 ^= R5; }
        if (R4 > R5) { R4 ^= R5;  R5 ^= R4;  R4 ^= R5; }

        // A straight here is only five consecutive ranks or the wheel 0,1,2,3,12; queen, king,
        // ace, deuce, three sorts to 0,1,10,11,12 and fails both tests.
        if (Flush)
            if (R1 == 8) Hand = 9;
            else if ((R1 == R2 - 1) && (R2 == R3 - 1) && (R3 == R4 - 1) && ((R4 == R5 - 1) || (R1 == 0) && (R5 == 12))) Hand = 8;
            else Hand = 5;
        else if ((R2 == R3) && (R3 == R4) && ((R1 == R2) || (R4 == R5))) Hand = 7;
        else if ((R1 == R2) && (R4 == R5) && ((R2 == R3) || (R3 == R4))) Hand = 6;
        else if ((R1 == R2 - 1) && (R2 == R3 - 1) && (R3 == R4 - 1) && ((R4 == R5 - 1) || (R1 == 0) && (R5 == 12))) Hand = 4;
        else if (((R1 == R2) && (R2 == R3)) || ((R2 == R3) && (R3 == R4)) || ((R3 == R4) && (R4 == R5))) Hand = 3;
        else if (((R1 == R2) && (R3 == R4)) || ((R1 == R2) && (R4 == R5)) || ((R2 == R3) && (R4 == R5))) Hand = 2;
        else if ((R1 == R2) && (R1 >= 9) || (R2 == R3) && (R2 >= 9) || (R3 == R4) && (R3 >= 9) || (R4 == R5) && (R4 >= 9)) Hand = 1;
        else Hand = 0;
        return Hand;
    }
}
