package com.torrono.cms.fc.base;

/**
* Class PreConditionException. Subclass of AssertionException, useful for parsing out 
* which specific Assertion types the exception was.
*
**/
public class PreConditionException extends AssertionException
{

    /**
     * Used when no detail is available; the message is then a fixed label.
     */
    public PreConditionException()
    {
        super("PreCondition Exception");
    }

    public PreConditionException(String strMsg_)
    {
        super(strMsg_);
    }

}
