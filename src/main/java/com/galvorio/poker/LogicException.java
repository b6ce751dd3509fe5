package com.galvorio.poker;

/**
 * Checked exception used for errors in the poker calculations.
 */
public class LogicException extends Exception
{

    public LogicException()
    {}

    public LogicException(String message)
    {
        super(message);
    }
}
