/*
 * Holds a five-card hand that remembers every dealt card while marking some of them as discarded.
 * It can be parsed from the same "keep: [ ... ] discard: [ ... ]" text that toString prints. The
 * cards array keeps all five in order; the inherited card set keeps only the kept ones, and
 * discard status is read by checking membership there.
 */
package com.galvorio.poker;

import java.util.StringTokenizer;

public class HandWithDiscard extends Hand
    implements Cloneable
{

    public HandWithDiscard(String text)
        throws Exception
    {
        cards = new Card[5];
        StringTokenizer tokenizer = new StringTokenizer(text, " []");
        // Stays 5, meaning nothing is discarded, unless a "discard:" label appears.
        int start = 5;
        int i = 0;
        do
        {
            if (i >= cards.length)
                break;
            String token = tokenizer.nextToken();
            // Labels share the token stream with cards, so they are skipped and the next token is
            // used as the card.
            if (token.equals("keep:"))
                token = tokenizer.nextToken();
            if (token.equals("discard:"))
            {
                token = tokenizer.nextToken();
                start = i;
            }
            cards[i] = new Card(token);
            i++;
        } while (true);
        // All five go into the inherited set first; cards from index start onward are then
        // removed, marking them as discarded.
        addCards(cards);
        for (i = start; i < cards.length; i++)
            discardCard(i);

    }

    public HandWithDiscard(Card cards[])
    {
        super(cards);
        this.cards = new Card[5];
        // Copies the given cards into a new five-slot array. More than five cards cannot fit in
        // it.
        System.arraycopy(cards, 0, this.cards, 0, cards.length);
    }

    public boolean cardIsDiscarded(int i)
    {
        return !hasCard(cards[i]);
    }

    public Object clone()
    {
        // The copy's wild rank is set to match this hand's.
        HandWithDiscard copy = new HandWithDiscard(cards);
        copy.setWildRank(wildRank);
        return copy;
    }

    public void discardCard(int i)
    {
        removeCard(cards[i]);
    }

    public boolean equals(HandWithDiscard hand)
    {
        // Each card here must appear somewhere in the other hand with the same kept or discarded
        // status, so card order does not matter.
        for (int i = 0; i < cards.length; i++)
        {
            int j = 0;
            while (j < hand.cards.length && !cards[i].equals(hand.cards[j])) 
                j++;
            if (j >= hand.cards.length)
                return false;
            if (cardIsDiscarded(i) && !hand.cardIsDiscarded(j) || hand.cardIsDiscarded(j) && !cardIsDiscarded(i))
                return false;
        }

        return true;
    }

    public Card[] getCards()
    {
        return cards;
    }

    public String toString()
    {
        String output = "keep: [ ";
        for (int i = 0; i < cards.length; i++)
            if (!cardIsDiscarded(i))
                output = output + cards[i] + " ";

        output = output + "] discard: [";
        for (int i = 0; i < cards.length; i++)
            if (cardIsDiscarded(i))
                output = output + cards[i] + " ";

        output = output + "]";
        return output;
    }

    public Card cards[];
}
