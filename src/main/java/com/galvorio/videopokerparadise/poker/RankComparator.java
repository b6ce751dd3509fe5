/*
 * Orders cards by ascending rank number: aces (0) first, twos (12) last.
 */
package com.galvorio.videopokerparadise.poker;

import java.util.Comparator;

class RankComparator implements Comparator<Card> {
			 public int compare(Card c1, Card c2) {
			        return c1.rank() - c2.rank();
			    }
			}
