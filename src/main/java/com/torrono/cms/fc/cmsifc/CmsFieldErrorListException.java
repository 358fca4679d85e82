package com.torrono.cms.fc.cmsifc;

import com.torrono.cms.exceptions.library.LibraryException;
import com.torrono.cms.fc.properties.ListProperty;

import java.io.PrintStream;
import java.io.PrintWriter;

/**
* Library exception carrying the list of field errors returned
* for a call.
*<pre>
* The getFieldErrorList() method on this exception is used
* to return the ListProperty of field errors; getFieldErrorListMsg()
* turns it into a readable error string.
*</pre>
*
* @see       com.torrono.cms.fc.cmsifc.ResultFieldErrorList
*/
public class CmsFieldErrorListException extends LibraryException
{

    public CmsFieldErrorListException()
    {
        // Every constructor passes the same code, 200, to LibraryException.
        super( 200 );
    }

    public CmsFieldErrorListException( String msg_ )
    {
        super( msg_, 200 );
    }

    public CmsFieldErrorListException( String msg_, CmsMessage cmsMsg_ )
    {
        // The list reference is taken from cmsMsg_ once, here, and a null cmsMsg_ throws
        // NullPointerException.
        super( msg_, 200 );
        m_fieldErrorList = cmsMsg_.getResFieldErrorList();
    }

    public CmsFieldErrorListException( String msg_, ListProperty fieldErrorList_ )
    {
        super( msg_, 200 );
        m_fieldErrorList = fieldErrorList_;
    }

    public CmsMessage getCmsMessage()
    {
        // Always throws. The field errors are reachable through getFieldErrorList and
        // getFieldErrorListMsg.
        throw new UnsupportedOperationException( "getCmsMessage() is no longer supported, call getFieldErrorList()" );
    }

    public ListProperty getFieldErrorList()
    {
        return m_fieldErrorList;
    }

    public String getFieldErrorListMsg()
    {
        if ( getFieldErrorList() != null )
        {
            return ResultFieldErrorList.getErrorString( getFieldErrorList() );
        }
        else
        {
            // Without a list the message is empty, so the printStackTrace overrides then print a
            // blank line.
            return "";
        }
    }

    /**
     * override super class to display Field Error information:
     * prints the Exception stack trace, then the field error
     * message to standard out.
     **/ 
    public void printStackTrace()
    {
        super.printStackTrace();
        // The trace goes where the superclass prints it, by default System.err, while the field
        // errors go to System.out.
        System.out.println( getFieldErrorListMsg() );
    }
    /**
     * override super class to display Field Error information
     * and can be called on a thrown exception to print the
     * Exception stack trace and the error message to the Stream
     **/ 
    public void printStackTrace( PrintStream ps_ )
    {
        super.printStackTrace( ps_ );
        ps_.println( getFieldErrorListMsg() );
    }  
    /**
     * override super class to display Field Error information
     * and can be called on a thrown exception to print the
     * Exception stack trace and the error message to the Writer
     **/ 
    public void printStackTrace( PrintWriter pw_ )
    {
        super.printStackTrace( pw_ );
        pw_.println( getFieldErrorListMsg() );
    }
  
    private ListProperty m_fieldErrorList;
}
