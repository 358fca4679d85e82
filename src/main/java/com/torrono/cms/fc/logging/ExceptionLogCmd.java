/*
 * Builds an "exception" log command carrying a severity string and the throwable as its two
 * fields.
 */
package com.torrono.cms.fc.logging;

public class ExceptionLogCmd extends LogCmd
{

    public ExceptionLogCmd(String strType_, Throwable exception_)
    {
        super("exception");
        addFieldSuffix("severity", strType_);
        addFieldSuffix("exception", exception_);
    }

    public String getName()
    {
        return "exception";
    }
}
