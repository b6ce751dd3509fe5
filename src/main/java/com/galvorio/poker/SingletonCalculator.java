package com.galvorio.poker;

/**
 * Counts combinations of singleton ranks.
 */
public class SingletonCalculator {

  /** deck cards of unheld ranks, summed from this rank down to Deuce */
  private int table[];

  /** 0=has Ace, 1=has King, ..., 12=has Deuce */
  private int have[];

  /** 0=Ace in deck, 1=Kings in deck, ..., 12=Deuce in deck */
  private int fromDeck[];

  /** if there is no non-singleton, this is -1.
   * Otherwise it is index of one non-singleton rank. */
  private int nonSingleton;

  /**
   * table[i] sums deck cards of unheld ranks from i down to Deuce; with maxDraw zero or less it
   * stays all zero.
   */
  public SingletonCalculator(int have[], int fromDeck[], int maxDraw) {
    this.nonSingleton = -1;
    this.table = new int[13];
    this.have = have;
    this.fromDeck = fromDeck;
    // Scanning ends at index 0, so nonSingleton ends as the lowest index held more than once.
    if ( (have[12] != 0) || (maxDraw <= 0) ) {
      if ( have[12] > 1 )
        nonSingleton = 12; }
    else
      table[12] = fromDeck[12];
    for ( int i=11; i>=0; i-- ) { // 0 = Ace, 12 = Deuce
      table[i] = table[i+1];
      if ( (have[i] != 0) || (maxDraw <= 0) ) {
        if ( have[i] > 1 )
          nonSingleton = i; }
      else
        table[i] += fromDeck[i]; } }

  public boolean allSingletons() {
    return (nonSingleton < 0); }

  /**
   * Counts the combinations of singleton ranks.
   * @param startingRank rank at which to start consider.
   * @param exclude singleton must not be this.
   * @param draw consider only elements for this draw
   */
  public int count(int startingRank, int exclude, int draw) {
    if ( startingRank > 12 )
      return ( draw <= 0 ) ? 1 : 0;
    // One card left: any unheld rank from startingRank on, minus the excluded rank's deck cards if
    // it is not held.
    if ( draw == 1 ) {
      if ( (have[startingRank] > 1) &&
           (startingRank != exclude) )
        return 0;
      int r = table[startingRank];
      // Subtracting only when exclude is at or past startingRank keeps the excluded rank out of
      // the table sum.
      if ( (exclude >= startingRank) &&
           (have[exclude] == 0) )
        r -= fromDeck[exclude];
      // a non-singleton other than the excluded rank rules out any count
      if ( (nonSingleton < 0) ||
           (exclude == nonSingleton) )
        return r;
      return 0; }
    else if ( draw == 0 ) {
      for ( int rank=startingRank; rank<13; rank++ )
        if ( (rank != exclude) &&
             (have[rank] > 1) )
          return 0;
      return 1; }
    else if ( draw < 0 )
      return 0;
    else {
      int r=0;
      // Stopping at 14-draw leaves room for the remaining draws, e.g. draw 3 stops before index
      // 11; ranks are picked in rising index order so each set counts once.
      for ( int rank=startingRank; rank<14-draw; rank++ )
        // if have this rank, must not exclude it
        if ( rank != exclude )
          // cannot have non-singleton
          if ( have[rank] >  0 ) {
            if ( have[rank] > 1 )
              return 0; }
          else
            r += fromDeck[rank]*count(rank+1,exclude,draw-1);
      return r; } }

}
