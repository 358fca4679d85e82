/*
 * Forwards each logging call to a LogStream held in a CmsApplicationSingleton, and creates that
 * stream through CmsLog.initialize the first time one is needed. Calls that give no caller name
 * pass this class's own name, so the delegate always receives one.
 */
package com.torrono.cms.fc.logging;

import com.torrono.cms.fc.base.CmsApplicationSingleton;
import com.torrono.cms.fc.base.CmsLog;

public class ApplicationLogStream
    implements LogStream
{
    public void setInstance(LogStream stream_)
    {
        singleton.clearInstance();
        singleton.setInstance(stream_);
    }

    private LogStream getInstance()
    {

        LogStream placeholder;
        // Double-checked lookup: the unlocked check keeps the usual path free of locking. The
        // repeat inside the lock stops two threads that both saw null from each running
        // initializeCmsLog.
        if((placeholder = (LogStream)singleton.getInstance(false)) != null)
            return placeholder;
        synchronized(this)
        {
            if((placeholder = (LogStream)singleton.getInstance(false)) != null)
                return placeholder;
            initializeCmsLog();
        }
        // Relies on CmsLog.initialize having stored a stream, and uses the no-argument getInstance
        // rather than getInstance(false).
        return (LogStream)singleton.getInstance();
    }

    public boolean isEnabled()
    {
        return getInstance().isEnabled();
    }

    public void enable()
    {
        getInstance().enable();
    }

    public void disable()
    {
        getInstance().disable();
    }

    public void printException(Throwable e_)
    {
        getInstance().printException(FQCN, e_);
    }

    public void printException(String called_fqcn, Throwable e_)
    {
        getInstance().printException(called_fqcn, e_);
    }

    public void println(String str_)
    {
        getInstance().println(FQCN, str_);
    }

    public void println(String callerFQCN, String str_)
    {
        getInstance().println(callerFQCN, str_);
    }

    public void printCode(int code_, String str_)
    {
        getInstance().printCode(code_, str_);
    }

    public void printLogCmd(LogCmd logCmd_)
    {
        getInstance().printLogCmd(FQCN, logCmd_);
    }

    public void printLogCmd(String called_fqcn, LogCmd logCmd_)
    {
        getInstance().printLogCmd(called_fqcn, logCmd_);
    }

    public void close()
    {
        getInstance().close();
    }

    public boolean isNull()
    {
        // Reads the holder directly, so unlike the logging methods it never triggers
        // initialization.
        return singleton.isNull();
    }

    private void initializeCmsLog()
    {
        CmsLog.initialize("");
    }

    private final CmsApplicationSingleton singleton = new CmsApplicationSingleton(LogStream.class, true, false);
    private static final String FQCN;

    static 
    {
        FQCN = ApplicationLogStream.class.getName();
    }
}
