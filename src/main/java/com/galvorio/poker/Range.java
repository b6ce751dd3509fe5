/*
 * Holds one hand type and its rank span, starting at index begin and covering n ranks.
 */
package com.galvorio.poker;

import java.io.Serializable;

class Range implements Serializable
{
    public static final long serialVersionUID = 951768940230423558L;

    public String type;
    public int begin,n;

    public Range(String type, int begin, int n)
    {
        this.type=type;
        this.begin=begin;
        this.n=n;
    }
}
