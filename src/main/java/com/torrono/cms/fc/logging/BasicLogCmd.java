/*
 * Builds a "logmsg" log command whose fields are severity, an optional numeric code and the
 * message, added in that order.
 */
package com.torrono.cms.fc.logging;

public class BasicLogCmd extends LogCmd
{

    public BasicLogCmd(String strSeverity_, String strMessage_)
    {
        super("logmsg");
        addFieldSuffix("severity", strSeverity_);
        addFieldSuffix("msg", strMessage_);
    }

    public BasicLogCmd(String strSeverity_, int code_, String strMessage_)
    {
        super("logmsg");
        addFieldSuffix("severity", strSeverity_);
        // The code is boxed so it can be stored as a field value alongside the strings.
        addFieldSuffix("code", new Integer(code_));
        addFieldSuffix("msg", strMessage_);
    }

    public String getName()
    {
        return "logmsg";
    }
}
