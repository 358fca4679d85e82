package com.torrono.cms.fc.base;

/**
 * The AssertionException is a base Exception used for 
 * assertion failures (pre-, post-, invariant conditions
 * and checks). It logs itself when created.
 **/
public class AssertionException extends RuntimeException
{
    public AssertionException()
    {
        super();
        // Each assertion exception is logged once when it is created, even if it is later caught.
        // A failure while logging is ignored so construction still succeeds.
        try {
            CmsLog.err.printException(this);
        } catch( Exception ise ) {  
            // silently
        }
    }

    /**
     * @param strMsg_ Exception message
     */
    public AssertionException(String strMsg_)
    {
        super(strMsg_);
        try {
            CmsLog.err.printException(this);
        } catch( Exception ise ) {  
            // silently
        }
    }
}
