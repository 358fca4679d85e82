package com.torrono.cms.fc.base;

/**
* Class PostConditionException. Subclass of AssertionException, useful for parsing out 
* which specific Assertion types the exception was.
*
**/
public class PostConditionException extends AssertionException
{

    /**
     * Used when no detail is available; the message is then a fixed label.
     */
    public PostConditionException()
    {
        super("PostCondition Exception");
    }

    public PostConditionException(String strMsg_)
    {
        super(strMsg_);
    }

}
