package com.galvorio.poker;

/**
 * Can compute how many straights are available.
 */
public class StraightCalculator {

  /** 0=has Ace, 1=has King, ..., 12=has Deuce */
  private int have[];

  /** 0=Ace in deck, 1=Kings in deck, ..., 12=Deuce in deck */
  private int fromDeck[];

  /** number of cards to get */
  private int draw;

  /** number of wild cards */
  private int wild;

  public StraightCalculator(int have[], int fromDeck[], int draw, int wild) {
    this.have = have;
    this.fromDeck = fromDeck;
    this.draw = draw;
    this.wild = wild; }

  /**
   * Ways to fill run consecutive ranks going down from rank. A held rank costs nothing, an unheld
   * one takes a drawn card or, while gap lasts, a wild.
   */
  private int countRun(int rank, int run, int draw, int gap) {
    if ( (draw < 0) )
      return 0;
    // Index 13 wraps to the Ace so the wheel can end on it.
    if ( rank >= 13 ) rank=0;
    if ( run > 1 ) {
      // can either add cards from have... or from deck
      if ( have[rank] > 0 )
        return countRun(rank+1,run-1,draw,gap);
      else {
        int r=0;
        if ( draw > 0 )
          r += fromDeck[rank]*countRun(rank+1,run-1,draw-1,gap);
        if ( gap > 0 )
          r += countRun(rank+1,run-1,draw,gap-1);
        return r; } }
    else if ( have[rank] > 0 ) return 1;
    else {
      if ( draw > 0 ) return fromDeck[rank];
      else if ( gap > 0 ) return 1;
      else return 0; } }

  /**
   * r[0] is Ace high, r[1..8] are King high down to Six high, and r[9] is the wheel.
   */
  public int [] straight() {
    int r[] = new int[10];

    r[0] = countRun(0,5,draw,wild);

    for ( int j=5; j<=12; j++ ) {
      // The low card takes one draw unless held; a rank held twice makes its draw -1 and counts
      // zero.
      r[j-4] += countRun(j-4,4,draw-(1-have[j]),wild)*
                countRun(j,1,1-have[j],0); }

    // wheel: Five down to Deuce plus the Ace
    r[9] += countRun(9,4,draw-(1-have[0]),wild)*
            countRun(0,1,1-have[0],0);

    return r; }

  /**
   * Returns vector with straights sliced by high card rank index
   * (0 = Ace, ..., 12 = Deuce); the wheel is counted at 0.
   */
  public int[] straightByHighCard() {
    int r[] = new int[13];

    // if you can draw to wheel
    r[0] = countRun(9,4,draw-(1-have[0]),wild)*
           countRun(0,1,1-have[0],0);

    // A held card rules out every straight whose high card is lower, so the scan stops at the
    // first held rank.
    int j; for ( j=0; j<=8; j++ ) {
      // if you can draw to present high card
      r[j] += countRun(j   ,1,1-have[j] ,0)*
              countRun(j+1 ,4,draw-(1-have[j]),wild);
      if ( have[j] > 0 ) break; }

    // Reached only when nothing from Ace to Six is held; lower high cards need wilds for the ranks
    // from index 8 up to j.
    if ( j > 8 ) {
      for ( ; j<=11; j++ ) {
        // is there enough wilds to fill the gap
        int firstRun = j-8;
        // firstRun is that wild need, e.g. j = 10 needs 2; once it exceeds the wilds no lower high
        // card can be filled.
        if ( firstRun > wild )
          return r;

        // if the high card is held
        if ( have[j] > 0 ) {
          r[j] += countRun(8,firstRun,0,wild)*
                  countRun(j+1,5-firstRun-1,draw,wild-firstRun);
          return r; }
        else {
          r[j] += countRun(8,firstRun,0,wild)*
                  countRun(j  ,1,1,0)*
                  countRun(j+1,5-firstRun-1,draw-1,wild-firstRun); }
      }
    }

    return r;
  }

}
