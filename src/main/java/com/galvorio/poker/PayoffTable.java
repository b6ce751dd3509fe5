package com.galvorio.poker;

import java.util.Vector;

/**
 * Two-column view over the shared payoff vector: name, then multiple times coins.
 */
public class PayoffTable {

  /**
   * Number of coins is fixed and is always 1.
   * The <tt>Payoff</tt> multiple will be multiplied by this number.
   */
  public static final int NUMBER_OF_COINS = 1;

  /** Table's data in a tabular form. */
  private Vector payoffs;

  public PayoffTable(Vector payoffs) {
    this.payoffs = payoffs;
  }

  public int getColumnCount() {
    return 2;
  }

  public int getRowCount() {
    return payoffs.size();
  }

  public Object getValueAt(int rowIndex, int columnIndex) {
    Payoff p = (Payoff) payoffs.elementAt(rowIndex);
    // Column 0 gives the name; any other column gives the multiple as text.
    return (columnIndex == 0 ? p.getName() : ""+p.getMultiple() * NUMBER_OF_COINS);
  }

}
