/*
 * Counts how many ways a partial poker hand can finish as each hand category by drawing its
 * missing cards from the given deck. calculateChances fills a dictionary of int arrays, mostly
 * indexed by rank, one per category. It calls the category methods in a fixed order, because later
 * ones subtract results read back through getCounts, and onePair subtracts the otherPairs tallies
 * that fullHouse and twoPair leave behind. Natural categories give zeros once the hand holds
 * wilds, and wild categories run only when a wild is possible. Keys starting with "*" hold
 * breakdowns that are kept out of totals.
 */
package com.galvorio.poker;

import java.util.Dictionary;
import java.util.Enumeration;
import java.util.Hashtable;

public class Hand extends BunchOfCards
{

    public Hand()
    { }

    public Hand(Card cards[])
    {
        super(cards);
    }

    /**
     * Result has the longer array's length; a1 is copied first so that a shorter a1 is padded with
     * zeros before a2 is added.
     */
    private static int[] addArray(int a1[], int a2[])
    {
        int sum[] = new int[Math.max(a1.length, a2.length)];
        System.arraycopy(a1, 0, sum, 0, a1.length);
        for (int i = 0; i < a2.length; i++)
            sum[i] += a2[i];

        return sum;
    }

    /**
     * Sums every entry of every array whose key does not start with "*", since those breakdowns
     * repeat counts already held in a main category.
     */
    private int addChances()
    {
        int total = 0;
        // Hashtable key order is unspecified, but it does not matter for a sum.
        for (Enumeration e = chances.keys(); e.hasMoreElements();)
        {
            String name = (String)e.nextElement();
            if (!name.startsWith("*"))
            {
                int a[] = getCounts(name);
                int handtotal = 0;
                for (int i = 0; i < a.length; i++)
                    handtotal += a[i];

                total += handtotal;
            }
        }

        return total;
    }

    public void calculateChances(Deck deck)
    {
        // Per-call state is rebuilt here, so otherPairs holds only this deck's full-house and
        // two-pair tallies.
        chances = new Hashtable();
        otherPairs = new int[13];
        // Cards still to come; holding 2 cards gives draw 3.
        draw = MAX_HAND - size();
        wildCount = new int[6];
        wildDraw = new int[wildCount.length];
        boolean hasWilds = false;
        setWildRank(deck.getWildRank());
        // Slot i describes final hands with i wilds. Slot wilds counts the hand as held, and each
        // later slot draws one more wild and leaves one fewer natural draw. With no wilds held and
        // draw 3, wildDraw is 3, 2, 1, 0 for slots 0 to 3, and slots 4 and 5 stay zero.
        for (int i = 0; i < wildCount.length; i++)
        {
            // Once wilds are held (i == wilds > 0), the test below also marks hasWilds.
            if (i == wilds)
            {
                wildCount[i] = 1;
                wildDraw[i] = draw;
            } else
            if (i > wilds && wildDraw[i - 1] > 0)
            {
                wildCount[i] = deck.countWilds(i - wilds);
                wildDraw[i] = wildDraw[i - 1] - 1;
            }
            if (wildCount[i] > 0 && i > 0)
                hasWilds = true;
        }

        // Built before the categories run, since noPair and several wild methods use it.
        singleton = deck.getSingletonCalculator(ranks, draw);
        // Order matters from here: FL and 0P read SF and *SFbyHC, ST and *STbyHC read them too, 3K
        // reads FH, and 1P reads otherPairs filled by FH and 2P.
        chances.put("SF", straightFlush(deck));
        chances.put("*SFbyHC", straightFlushByHighCard(deck));
        chances.put("4K", fourOfAKind(deck));
        chances.put("FL", flush(deck));
        chances.put("ST", straight(deck));
        chances.put("*STbyHC", straightByHighCard(deck));
        chances.put("FH", fullHouse(deck));
        chances.put("3K", threeOfAKind(deck));
        chances.put("2P", twoPair(deck));
        chances.put("1P", onePair(deck));
        chances.put("0P", noPair(deck));
        if (hasWilds)
        {
            // Runs before w5W reads wildCount[5], and it lowers wildCount[4] for the later wild
            // methods.
            chances.put("w4D", wildFourDeuces(deck));
            chances.put("w5K", wildFiveOfAKind(deck));
            // Five wilds (four deuces and the joker) hold no natural card to draw.
            chances.put("w5W", new int[] { wildCount[5] });
            chances.put("*wSF1w", wildStraightFlush(deck, 1));
            chances.put("*wSF2w", wildStraightFlush(deck, 2));
            chances.put("*wSF3w", wildStraightFlush(deck, 3));
            // The straight flush total over one, two or three wilds is the element-wise sum of the
            // three breakdowns.
            chances.put("wSF", addArray(getCounts("*wSF1w"), addArray(getCounts("*wSF2w"), getCounts("*wSF3w"))));
            chances.put("*wSFbyHC3w", wildStraightFlushByHighCard(deck, 3));
            chances.put("*wSFbyHC2w", wildStraightFlushByHighCard(deck, 2));
            chances.put("*wSFbyHC1w", wildStraightFlushByHighCard(deck, 1));
            chances.put("w4K", wildFourOfAKind(deck));
            chances.put("wFH", wildFullHouse(deck));
            chances.put("*wFL1w", wildFlush(deck, 1));
            chances.put("*wFL2w", wildFlush(deck, 2));
            chances.put("wFL", addArray(getCounts("*wFL1w"), getCounts("*wFL2w")));
            chances.put("*wST1w", wildStraight(deck, 1));
            chances.put("*wST2w", wildStraight(deck, 2));
            chances.put("*wSTbyHC2w", wildStraightByHighCard(deck, 2));
            chances.put("*wSTbyHC1w", wildStraightByHighCard(deck, 1));
            chances.put("wST", addArray(getCounts("*wST1w"), getCounts("*wST2w")));
            chances.put("w3K", wildThreeOfAKind(deck));
            chances.put("w1P", wildOnePair(deck));
        }
        // The sum is not kept; the entries remain in chances for getChances and showTotals.
        addChances();
    }

    public int countDraw(Deck deck)
    {
        // Unlike the rank-based calls, which pass a rank's deck count, this passes the negated
        // number of wilds.
        return deck.countOther(0 - deck.numberWilds(), draw);
    }

    private int[] flush(Deck deck)
    {
        // Nine slots are enough: five distinct ranks out of 13 put the smallest rank index at 8 or
        // less.
        int flush[] = new int[9];
        if (wilds > 0)
            return flush;
        for (int s = 0; s < 4; s++)
        {
            // A suit can only give a flush if its held cards plus every draw reach five.
            if (suits[s] + draw < 5)
                continue;
            int numberCards = 0;
            // Walks rank indices upward to choose the index of the flush's first card. A held card
            // there (need 0) is the last possible choice, so the loop breaks after counting it. A
            // drawable card bumps numberCards, which is passed to countSuit.
            for (int r = 0; r < flush.length; r++)
            {
                int need = 1 - cardHere[s][r];
                if (need <= draw)
                {
                    if (need == 0)
                    {
                        flush[r] += deck.countSuit(s, draw - need, numberCards);
                        break;
                    }
                    if (deck.hasCard(s, r))
                    {
                        numberCards++;
                        flush[r] += deck.countSuit(s, draw - need, numberCards);
                    }
                }
            }

        }

        // Flush counts include straight flushes, so these are taken out; SF slot 9 has no flush
        // slot and is folded into slot 0.
        int sf[] = (int[])chances.get("SF");
        for (int i = 0; i < flush.length; i++)
            flush[i] -= sf[i];

        flush[0] -= sf[9];
        return flush;
    }

    private int[] fourOfAKind(Deck deck)
    {
        int quads[] = new int[13];
        if (wilds > 0)
            return quads;
        for (int r = 0; r < 13; r++)
        {
            // Ways to draw the missing cards of rank r, times ways to fill the remaining draws
            // from cards not of rank r.
            int need = 4 - ranks[r];
            if (need > draw)
                continue;
            quads[r] += deck.countRank(r, need) * deck.countOther(deck.numberRank(r), draw - need);
        }

        return quads;
    }

    private int[] fullHouse(Deck deck)
    {
        int boat[] = new int[13];
        if (wilds > 0)
            return boat;
        for (int r3 = 0; r3 < 13; r3++)
        {
            // A trips rank may only need what the deck still holds. need3 < 0 means four of a rank
            // are held, so no full house is possible and the method stops.
            int need3 = 3 - ranks[r3];
            if (need3 <= draw && deck.numberRank(r3) >= need3)
            {
                if (need3 < 0)
                    return boat;
                int tmp2 = deck.countRank(r3, need3);
                for (int r = 0; r < 13; r++)
                {
                    if (r3 == r)
                        continue;
                    int need2 = 2 - ranks[r];
                    // need3 + need2 fits in the draw only when every held card is of rank r3 or r.
                    // Holding KK with 3 to draw gives K trips (1 more) plus Q pair (2), which
                    // fits.
                    if (need3 + need2 <= draw)
                    {
                        int t2 = tmp2 * deck.countRank(r, need2);
                        boat[r3] += t2;
                        // Records this hand under the pair rank, so onePair can drop full houses
                        // that contain a pair of r.
                        otherPairs[r] += t2;
                    }
                }

            }
        }

        return boat;
    }

    public int getChances(String type, int start, int length)
    {
        int counts[] = (int[])chances.get(type);
        if (counts != null)
        {
            int end;
            // The range is clipped to the array's end, so an oversized length just sums to the
            // end; an unknown type gives 0.
            if (start + length > counts.length)
                end = counts.length;
            else
                end = start + length;
            int sum = 0;
            for (int i = start; i < end; i++)
                sum += counts[i];

            return sum;
        } else
        {
            return 0;
        }
    }

    private int[] getCounts(String type)
    {
        int counts[] = (int[])chances.get(type);
        // A missing key is reported on standard output, and null is returned to the caller.
        if (counts == null)
            System.out.println("Invalid count name = " + type);
        return counts;
    }

    public static void main(String parms[])
        throws Exception
    {
        if (parms.length == 0 || parms[0].equals("?"))
        {
            System.out.println("Format:");
            System.out.println("   Hand [ cards1 ] [[ less [ cards2 ]]");
            System.out.println("where 'cards' are a list, eg. AS 5H TC, etc.");
            System.out.println("    the 'less' cards are not in the hand or the remaining deck.");
            return;
        }
        // Flags are handled first and nulled so the card loop below skips them: -joker adds one
        // card to the deck, and -deuces makes twos wild.
        int deckSize = 52;
        int wildRank = Card.NO_WILD_RANK;
        for (int i = 0; i < parms.length; i++)
            if (parms[i].equals("-joker"))
            {
                deckSize++;
                parms[i] = null;
            } else
            if (parms[i].equals("-deuces"))
            {
                wildRank = Card.TWO;
                parms[i] = null;
            }

        try
        {
            Deck deck = new Deck(deckSize, wildRank);
            Hand hand = new Hand(null);
            boolean forHand = true;
            // Each card is removed from the deck. Cards before "less" also go into the hand, while
            // those after it are only taken out of the deck.
            for (int i = 0; i < parms.length; i++)
                if (parms[i] != null)
                    if (parms[i].equals("less"))
                    {
                        forHand = false;
                    } else
                    {
                        Card card = new Card(parms[i]);
                        deck.removeCard(card);
                        if (forHand)
                            hand.addCard(card);
                    }

            hand.calculateChances(deck);
            System.out.println(hand.showTotals());
        }
        catch (LogicException oops)
        {
            System.out.println("EXCEPTION:\n" + oops);
            oops.printStackTrace(System.out);
        }
    }

    private static int[] multiplyArray(int a[], int multiplier)
    {
        int product[] = new int[a.length];
        System.arraycopy(a, 0, product, 0, a.length);
        for (int i = 0; i < a.length; i++)
            product[i] = a[i] * multiplier;

        return product;
    }

    private int[] noPair(Deck deck)
    {
        // Slots are indexed by the high card's rank index, which is at most 8 for five distinct
        // ranks.
        int np[] = new int[9];
        if (wilds > 0)
            return np;
        // A no-pair finish is only counted when the singleton calculator allows it.
        if (!singleton.allSingletons())
            return np;
        int r = 0;
        // Ranks above the first held card may supply the high card by drawing it, with the rest
        // drawn from lower indices. The first held rank ends the walk, because it is the high card
        // unless a higher one is drawn. A held pair rules out no pair.
        do
        {
            if (r >= np.length)
                break;
            if (ranks[r] == 0)
            {
                if (draw > 0)
                    np[r] = deck.countRank(r, 1) * singleton.count(r + 1, -1, draw - 1);
                r++;
            } else
            {
                if (ranks[r] > 1)
                    return np;
                np[r] = singleton.count(r + 1, -1, draw);
                break;
            }
        } while (true);
        // Straight flushes, flushes and straights are all made of five distinct ranks, so they are
        // removed to leave plain high-card hands.
        np = subtractArray(np, getCounts("*SFbyHC"));
        np = subtractArray(np, getCounts("FL"));
        np = subtractArray(np, getCounts("*STbyHC"));
        return np;
    }

    private int[] onePair(Deck deck)
    {
        int pairs[] = new int[13];
        if (wilds > 0)
            return pairs;
        for (int r = 0; r < 13; r++)
        {
            int need2 = 2 - ranks[r];
            // need2 < 0 means three or more of this rank are held, so no one-pair hand can form
            // with it.
            if (need2 <= draw && need2 >= 0)
            {
                pairs[r] = deck.countRank(r, need2) * deck.countOther(deck.numberRank(r), draw - need2);
                // Cards drawn from other ranks may still pair among themselves or make trips.
                // Those two-pair and full-house hands were tallied into otherPairs[r] and are
                // removed here.
                pairs[r] -= otherPairs[r];
            }
        }

        return pairs;
    }

    public String showTotals()
    {
        String output = "";
        int total = 0;
        for (Enumeration e = chances.keys(); e.hasMoreElements();)
        {
            String name = (String)e.nextElement();
            // Each line reads "name: counts -- sum". The total skips "*" breakdowns, and the line
            // order follows the Hashtable.
            output = output + name + ":";
            int a[] = (int[])chances.get(name);
            int handtotal = 0;
            for (int i = 0; i < a.length; i++)
            {
                output = output + " " + a[i];
                handtotal += a[i];
            }

            output = output + " -- " + handtotal + '\n';
            if (!name.startsWith("*"))
                total += handtotal;
        }

        output = output + "TOTAL: " + total;
        output = output + "\nHand: " + this;
        return output;
    }

    private int[] straight(Deck deck)
    {
        int output[];
        if (wilds > 0)
        {
            output = new int[10];
        } else
        {
            StraightCalculator calculator = deck.getStraightCalculator(ranks, draw, 0);
            int straight[] = calculator.straight();
            // Straight counts include straight flushes, so those are subtracted per slot.
            output = subtractArray(straight, getCounts("SF"));
        }
        return output;
    }

    private int[] straightByHighCard(Deck deck)
    {
        int output[];
        if (wilds > 0)
        {
            output = new int[10];
        } else
        {
            StraightCalculator calculator = deck.getStraightCalculator(ranks, draw, 0);
            int straight[] = calculator.straightByHighCard();
            output = subtractArray(straight, getCounts("*SFbyHC"));
        }
        return output;
    }

    private int[] straightFlush(Deck deck)
    {
        int sf[] = new int[10];
        if (wilds > 0)
            return sf;
        for (int s = 0; s < 4; s++)
        {
            StraightCalculator calculator = deck.getStraightCalculator(s, cardHere[s], draw, 0);
            // Per-suit straight counts from the held cards of that suit are summed over all four
            // suits.
            sf = addArray(sf, calculator.straight());
        }

        return sf;
    }

    private int[] straightFlushByHighCard(Deck deck)
    {
        int sf[] = new int[10];
        if (wilds > 0)
            return sf;
        for (int s = 0; s < 4; s++)
        {
            StraightCalculator calculator = deck.getStraightCalculator(s, cardHere[s], draw, 0);
            sf = addArray(sf, calculator.straightByHighCard());
        }

        return sf;
    }

    private static int[] subtractArray(int a1[], int a2[])
    {
        int net[] = new int[Math.max(a1.length, a2.length)];
        // Result has the longer length; a2 is subtracted from a copy of a1.
        System.arraycopy(a1, 0, net, 0, a1.length);
        for (int i = 0; i < a2.length; i++)
            net[i] -= a2[i];

        return net;
    }

    private int[] threeOfAKind(Deck deck)
    {
        int trips[] = new int[13];
        if (wilds > 0)
            return trips;
        for (int r = 0; r < 13; r++)
        {
            int need = 3 - ranks[r];
            if (need <= draw)
            {
                // need < 0 means four of a rank are held; the loop then stops counting trips.
                if (need < 0)
                    break;
                trips[r] = deck.countRank(r, need) * deck.countOther(deck.numberRank(r), draw - need);
            }
        }

        // Full houses also hold trips, so they are removed.
        trips = subtractArray(trips, getCounts("FH"));
        return trips;
    }

    private int[] twoPair(Deck deck)
    {
        int twoPairs[] = new int[13];
        if (wilds > 0)
            return twoPairs;
        for (int r2 = 0; r2 < 13; r2++)
        {
            int need2 = 2 - ranks[r2];
            // Skips ranks whose missing pair cards cannot be drawn. need2 < 0 means trips or more
            // are held, which rules out two pair.
            if (need2 > draw || deck.numberRank(r2) < need2)
                continue;
            if (need2 < 0)
                return twoPairs;
            int tmp2 = deck.countRank(r2, need2);
            // Only higher indices pair with r2, so each pair combination is counted once.
            for (int r = r2 + 1; r < 13; r++)
            {
                int need = 2 - ranks[r];
                if (need2 + need > draw)
                    continue;
                if (need < 0)
                    break;
                // The fifth card comes from neither pair rank, which keeps full houses out.
                int t = tmp2 * deck.countRank(r, need) * deck.countOther(deck.numberRank(r2) + deck.numberRank(r), draw - need2 - need);
                twoPairs[r2] += t;
                // Each two-pair hand is credited to both of its pair ranks for onePair to
                // subtract.
                otherPairs[r2] += t;
                otherPairs[r] += t;
            }

        }

        return twoPairs;
    }

    private int[] wildFiveOfAKind(Deck deck)
    {
        int five[] = new int[13];
        for (int z = 1; z <= 4; z++)
        {
            if (wildCount[z] == 0)
                continue;
            for (int r = 0; r < 13; r++)
            {
                // With z wilds, rank r needs 5 - z natural cards minus those held. Two wilds and
                // one held K need two more kings.
                int need = 5 - z - ranks[r];
                if (need <= wildDraw[z])
                    five[r] += wildCount[z] * deck.countRank(r, need);
            }

        }

        return five;
    }

    private int[] wildFlush(Deck deck, int z)
    {
        int flush[] = new int[10];
        if (wildCount[z] == 0)
            return flush;
        for (int s = 0; s < 4; s++)
        {
            // The suit must be able to reach five with held suited cards, z wilds and the natural
            // draws.
            if (suits[s] + z + wildDraw[z] < 5)
                continue;
            int numberCards = 0;
            for (int r = 0; r < flush.length; r++)
            {
                int need = 1 - cardHere[s][r];
                if (need > wildDraw[z])
                    continue;
                if (need == 1 && !deck.hasCard(s, r))
                    continue;
                // numberCards counts the top-rank candidates drawn so far and is passed to countSuit.
                numberCards += need;
                flush[r] += wildCount[z] * deck.countSuit(s, wildDraw[z] - need, numberCards);
                if (need == 0)
                    break;
            }

        }

        // Only straight flushes with the same wild count are taken out.
        flush = subtractArray(flush, getCounts("*wSFbyHC" + z + "w"));
        return flush;
    }

    /**
     * Draws the rest of four rank-13 cards plus any one card of rank r. The ways to draw those
     * deuces are taken out of wildCount[4] once (at the held card's rank, else at rank 0), so the
     * four-wild hands left there hold the joker.
     */
    private int[] wildFourDeuces(Deck deck)
    {
        int quadtwos[] = new int[13];
        int need2 = 4 - ranks[13];
        if (need2 <= draw)
        {
            for (int r = 0; r < 13; r++)
            {
                int need = 1 - ranks[r];
                // Both the missing rank-13 cards and the missing rank-r card must fit in the draw.
                if (need2 + need <= draw)
                {
                    quadtwos[r] = deck.countRank(13, need2) * deck.countRank(r, need);
                    wildCount[4] -= need == 0 || r == 0 ? deck.countRank(13, need2) : 0;
                }
            }

        }
        // The subtraction can go below zero, so it is held at zero.
        if (wildCount[4] < 0)
            wildCount[4] = 0;
        return quadtwos;
    }

    private int[] wildFourOfAKind(Deck deck)
    {
        int quads[] = new int[13];
        // With one or two wilds, four of a kind also needs a fifth card that is not of rank r.
        for (int z = 1; z <= 2; z++)
        {
            if (wildCount[z] == 0)
                continue;
            for (int r = 0; r < 13; r++)
            {
                int need = 4 - z - ranks[r];
                if (need <= wildDraw[z])
                {
                    if (need < 0)
                        break;
                    quads[r] += wildCount[z] * deck.countRank(r, need) * deck.countOther(deck.numberRank(r), wildDraw[z] - need);
                }
            }

        }

        // With three wilds, one natural card of rank r makes the quads. The fifth card comes from
        // lower indices through the singleton calculator, and the walk stops at the first held
        // rank.
        if (wildCount[3] > 0)
        {
            for (int r = 0; r < 13; r++)
            {
                int need = 1 - ranks[r];
                if (need > wildDraw[3] || need < 0)
                    continue;
                quads[r] += wildCount[3] * deck.countRank(r, need) * singleton.count(r + 1, -1, wildDraw[3] - need);
                if (need == 0)
                    break;
            }

        }
        // Removes three-wild straight flushes, which this count also covers.
        quads = subtractArray(quads, getCounts("*wSFbyHC3w"));
        return quads;
    }

    private int[] wildFullHouse(Deck deck)
    {
        int boat[] = new int[13];
        if (wildCount[1] == 0)
            return boat;
        for (int r3 = 0; r3 < 13; r3++)
        {
            // The wild completes the trips, so rank r3 needs only two natural cards.
            int need3 = 2 - ranks[r3];
            if (need3 <= wildDraw[1] && deck.numberRank(r3) >= need3)
            {
                if (need3 < 0)
                    return boat;
                int tmp2 = wildCount[1] * deck.countRank(r3, need3);
                // The pair rank always has a higher index than r3, so each pair of ranks is
                // visited once.
                for (int r = r3 + 1; r < 13; r++)
                {
                    int need2 = 2 - ranks[r];
                    if (need3 + need2 <= wildDraw[1])
                    {
                        int t2 = tmp2 * deck.countRank(r, need2);
                        boat[r3] += t2;
                        otherPairs[r] += t2;
                    }
                }

            }
        }

        return boat;
    }

    private int[] wildOnePair(Deck deck)
    {
        int pairs[] = new int[13];
        if (wildCount[1] == 0)
            return pairs;
        int r = 0;
        // Any held natural rank with two or more cards plus the wild makes at least trips, so one
        // pair is impossible.
        do
        {
            if (r >= pairs.length)
                break;
            if (ranks[r] > 1)
                return pairs;
            r++;
        } while (true);
        r = 0;
        // The wild pairs with the highest natural rank. Drawn ranks above the first held card can
        // fill that role, and the walk stops at the first held rank.
        do
        {
            if (r >= pairs.length)
                break;
            int need = 1 - ranks[r];
            pairs[r] = wildCount[1] * deck.countRank(r, need) * singleton.count(r + 1, -1, wildDraw[1] - need);
            if (need == 0)
                break;
            r++;
        } while (true);
        // Removes straight flushes, flushes and straights that use one wild and have distinct
        // natural ranks.
        pairs = subtractArray(pairs, getCounts("*wSFbyHC1w"));
        pairs = subtractArray(pairs, getCounts("*wFL1w"));
        pairs = subtractArray(pairs, getCounts("*wSTbyHC1w"));
        return pairs;
    }

    private int[] wildStraight(Deck deck, int z)
    {
        int output[];
        if (wildCount[z] == 0)
        {
            output = new int[10];
        } else
        {
            StraightCalculator calculator = deck.getStraightCalculator(ranks, wildDraw[z], z);
            int st[] = calculator.straight();
            // Each natural straight draw can combine with any of the wildCount[z] ways to draw the
            // wilds.
            st = multiplyArray(st, wildCount[z]);
            output = subtractArray(st, getCounts("*wSF" + z + "w"));
        }
        return output;
    }

    private int[] wildStraightByHighCard(Deck deck, int z)
    {
        int output[];
        // A thirteen-slot empty result is returned when no z-wild draws are possible.
        if (wildCount[z] == 0)
        {
            output = new int[13];
        } else
        {
            StraightCalculator calculator = deck.getStraightCalculator(ranks, wildDraw[z], z);
            int st[] = calculator.straightByHighCard();
            st = multiplyArray(st, wildCount[z]);
            output = subtractArray(st, getCounts("*wSFbyHC" + z + "w"));
        }
        return output;
    }

    private int[] wildStraightFlush(Deck deck, int z)
    {
        int sf[] = new int[10];
        if (wildCount[z] == 0)
            return sf;
        for (int s = 0; s < 4; s++)
        {
            // A suit is skipped unless its held cards, the draws and the wilds can reach five.
            if (suits[s] + wildDraw[z] + z < 5)
                continue;
            StraightCalculator calculator = deck.getStraightCalculator(s, cardHere[s], wildDraw[z], z);
            int straight[] = calculator.straight();
            straight = multiplyArray(straight, wildCount[z]);
            sf = addArray(sf, straight);
        }

        return sf;
    }

    private int[] wildStraightFlushByHighCard(Deck deck, int z)
    {
        int sf[] = new int[13];
        if (wildCount[z] == 0)
            return sf;
        for (int s = 0; s < 4; s++)
        {
            if (suits[s] + wildDraw[z] + z < 5)
                continue;
            StraightCalculator calculator = deck.getStraightCalculator(s, cardHere[s], wildDraw[z], z);
            int straight[] = calculator.straightByHighCard();
            straight = multiplyArray(straight, wildCount[z]);
            sf = addArray(sf, straight);
        }

        return sf;
    }

    private int[] wildThreeOfAKind(Deck deck)
    {
        int trips[] = new int[13];
        if (wildCount[1] != 0)
        {
            for (int r = 0; r < 13; r++)
            {
                int need = 2 - ranks[r];
                // One wild plus two naturals of rank r makes trips. The walk stops at the first
                // rank already pairable from held cards.
                if (need <= wildDraw[1] && need >= 0)
                {
                    trips[r] = wildCount[1] * deck.countRank(r, need) * singleton.count(0, r, wildDraw[1] - need);
                    if (need == 0)
                        break;
                }
            }

        }
        if (wildCount[2] != 0)
        {
            int start;
            // start reaches 13 only when no held rank has two or more cards; otherwise the
            // two-wild case is skipped.
            for (start = 0; start < 13 && ranks[start] <= 1; start++);
            for (int r = 0; r < 13 && start >= 13; r++)
            {
                int need = 1 - ranks[r];
                if (need <= wildDraw[2] && need >= 0)
                {
                    trips[r] += wildCount[2] * deck.countRank(r, need) * singleton.count(r + 1, -1, wildDraw[2] - need);
                    if (need == 0)
                        break;
                }
            }

        }
        // Removes two-wild straights, flushes and straight flushes, which were counted as trips
        // here.
        trips = subtractArray(trips, getCounts("*wSTbyHC2w"));
        trips = subtractArray(trips, getCounts("*wFL2w"));
        trips = subtractArray(trips, getCounts("*wSFbyHC2w"));
        return trips;
    }

    /**
     * Category key to per-rank count array, rebuilt by each calculateChances call.
     */
    private Dictionary chances;
    private SingletonCalculator singleton;
    /**
     * Hands per rank where that rank is one of the pairs in a two-pair or full-house result.
     */
    protected int otherPairs[];
    private int draw;
    /**
     * Slot i: the number of ways to end with exactly i wilds, counting the wilds drawn from the
     * deck.
     */
    private int wildCount[];
    /**
     * Slot i: the natural draws left once the hand ends with i wilds.
     */
    private int wildDraw[];
    private static final int MAX_HAND = 5;
}
