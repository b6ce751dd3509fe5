package com.galvorio.poker;

import java.io.Serializable;
import java.util.Enumeration;
import java.util.Vector;

/**
 * A named payout; every range it holds pays the same multiple.
 */
public class Payoff implements Serializable
{
    public static final long serialVersionUID = 7621678346114224784L;

    private String name;
    private int multiple;
    private int multiple_max;

    private int count=0;
    private double frequency=0;

    private Vector ranges=new Vector();

    /**
     * Construct a named payoff
     * @param name Name of the payoff
     * @param multiple Payout multiple
     * @param type type of the hand that pays
     * @param begin index of the first rank of the range (0 = Ace)
     * @param n number of ranks extending from this rank (begin - begin+n-1)
     */
    public Payoff(String name, int multiple, int multiple_max, String type, int begin, int n) throws Exception
    {
        this.name=name;
        this.multiple=multiple;
        this.multiple_max=multiple_max;
        addRange(type,begin,n);
    }

    public void addRange(String type, int begin, int n)
    { ranges.addElement(new Range(type,begin,n)); }

    /**
     * Returns coins, e.g. multiple 4 with 3 chances gives 12, and adds count*chances/denom to
     * frequency.
     */
    public int getCoinChances(Hand hand, int count, int denom)
    {
        int r=0;
        for ( Enumeration i=ranges.elements(); i.hasMoreElements(); )
        {
            Range range = (Range) i.nextElement();
            r += hand.getChances(range.type,range.begin,range.n);
        }
        frequency += (count*r)/(double)denom;
        return multiple*r;
    }

    public int getCount()
    { return count; }

    public int getMultiple()
    { return multiple; }

    public int getMultipleMax()
    { return multiple_max; }

    public String getName()
    { return name; }

    public double getReturn()
    { return frequency*multiple; }

    /**
     * Only count is cleared; frequency keeps accumulating.
     */
    public void resetCount()
    { count=0; }

    public String toString()
    {
        return name + " - " + multiple;
    }

    public String toString(int denom)
    {
        String r = name + " - " + multiple;
        // With denom zero or less only name and multiple are shown.
        if ( denom > 0 )
            r += " - " + frequency + " - " + (multiple*100*frequency/denom) + "%";
        return r;
    }
}
