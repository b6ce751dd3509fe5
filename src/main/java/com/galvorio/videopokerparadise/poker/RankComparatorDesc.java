/*
 * Orders cards by descending rank number: twos (12) first, aces (0) last.
 */
package com.galvorio.videopokerparadise.poker;

import java.util.Comparator;

class RankComparatorDesc implements Comparator<Card> {
			 public int compare(Card c1, Card c2) {
			        return c2.rank() - c1.rank();
			    }
			}
