/*
 * Carries its own message and an optional wrapped exception, and sends all stack-trace printing to
 * CmsLog. getMessage returns the string given to the constructor, or null from the no-argument
 * one. Each printStackTrace overload logs the exception stored by setStackTrace if there is one,
 * and otherwise the text from the inherited getStackTraceAsString.
 */
package com.torrono.cms.t2.jom.ifc;

import com.torrono.cms.exceptions.jom.JomException;
import com.torrono.cms.fc.base.CmsLog;

import java.io.PrintStream;
import java.io.PrintWriter;

/**
 * This class represents an internal exception that can be thrown at the client side
 * prior to issuing any request onto the server.
 */
public class JomClientException extends JomException {


    /**
     * No argument constructor
     */
    JomClientException()
    {         
        myMessage    = null;
        myException  = null;
    }

    public JomClientException(String msg)
    {
        myMessage = msg;
    }

    public String getMessage()
    {
        return myMessage;
    }

    /**
     * Takes an Exception, so it overloads rather than overrides Throwable.setStackTrace, and only
     * records what printStackTrace later logs.
     */
    public void setStackTrace(Exception e)
    {
        myException = e;
    }

    public void printStackTrace()
    {
        if (myException != null)
        {
            // The header goes to CmsLog.info while the trace goes to CmsLog.err, so the two can
            // land in separate logs.
            CmsLog.info.println("Underlying exception trace"); 
            CmsLog.err.printException(myException);
        }
        else
        {
            CmsLog.err.println(getStackTraceAsString());
        }
    }

    /**
     * Nothing is written to s; output goes to CmsLog exactly as in the no-argument form.
     */
    public void printStackTrace(PrintStream s)
    {
        if (myException != null)
        {
            CmsLog.info.println("Underlying exception trace"); 
            CmsLog.err.printException(myException);
        }
        else
        {
            CmsLog.err.println(getStackTraceAsString());
        }
    }

    public void printStackTrace(PrintWriter s)
    {
        if (myException != null)
        {
            CmsLog.info.println("Underlying exception trace"); 
            CmsLog.err.printException(myException); 
        }
        else
        {
            CmsLog.err.println(getStackTraceAsString());
        }
    }

    private String    myMessage;
    private Exception myException;
}
