/*
 * An AssertionException subtype whose no-argument form uses the message InvariantCondition
 * Exception.
 */
package com.torrono.cms.fc.base;

public class InvariantConditionException extends AssertionException
{
    public InvariantConditionException()
    {
		super("InvariantCondition Exception");
    }

    public InvariantConditionException(String strMsg_)
    {
		super(strMsg_);
    }
}
