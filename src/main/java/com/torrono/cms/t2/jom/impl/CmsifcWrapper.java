package com.torrono.cms.t2.jom.impl;

import com.torrono.cms.exceptions.base.GeneralException;
import com.torrono.cms.fc.base.CiString;
import com.torrono.cms.fc.base.CmsLog;
import com.torrono.cms.fc.cmsconnection.CmsConnection;
import com.torrono.cms.fc.cmsdictionary.DITTrustee;
import com.torrono.cms.fc.cmsifc.CMSClientInterface;

/**
 * This wrapper class is necessary so we can be both backwards
 * compatible with apps which pass in CMSClientInterface to classes
 * like TypeDescriptionImpl, LibraryItemImpl, etc., and also support
 * the uniform CmsConnection object. 
 */
public class CmsifcWrapper
{
    /**
     * Construct me in a valid state.
     */
    public CmsifcWrapper(CMSClientInterface cmsifc)
    {
        // Each constructor sets exactly one of myCmsifc and myConnection, and checkValidity
        // depends on that.
        myCmsifc = cmsifc;
        myIsValid = true;
    }

    /**
     * Construct me in a valid state.
     */
    public CmsifcWrapper(CmsConnection conn)
    {
        myConnection = conn;
        myIsValid = true;
    }


    /**
     * Return the embedded cmsifc, valid or not.
     */
    public CMSClientInterface getCmsifc()
    {
        checkValidity("getCmsifc");
        CMSClientInterface cReturn = myCmsifc;
        if (myConnection != null)
        {
            // When built on a connection, its client interface is fetched on every call rather
            // than stored.
            cReturn = myConnection.getClientInterface();
        }
        return cReturn;
    }

    /**
     * Close the embedded cmsifc. Makes me not valid.
     */
    public void close(CiString libName)
      throws GeneralException
    {
        // Recorded before anything else, so that later calls on the closed wrapper can log where
        // close happened.
        m_closeStackTrace = new RuntimeException("CmsifcWrapper close stack trace");
        m_closeStackTrace.fillInStackTrace();

        // A second close throws here, because the first close nulled both references.
        checkValidity("close");
        if (myConnection != null)
        {
            myConnection.close();
        }
        else
        {
            if (myCmsifc != null)
            {
                myCmsifc.logoff(libName);
                myCmsifc.closeInterface();
            }
        }
        // With both references cleared, any later checkValidity throws "Both clientinterface and
        // connection are null".
        myIsValid = false;
        myCmsifc = null;
        myConnection = null;
    }

    /**
     * Return cmsifc.getLoggedOnTrustee.
     */
    public DITTrustee getLoggedOnTrustee(CiString libName)
    {
        DITTrustee tReturn = null;
        // No validity check is made here. After close this returns null instead of throwing.
        if (myCmsifc != null)
        {
            tReturn = myCmsifc.getLoggedOnTrustee(libName);
        }
        else if (myConnection != null)
        {
            tReturn = myConnection.getTrustee();
        }
        return tReturn;
    }

    // BEGIN private methods

    /**
     * If we're not valid now, log a warning with the close stack trace.
     * If we don't have exactly one non-null cmsifc or connection, throw an IllegalState exception.
     * Note that it is here that we throw when cmsifc has been closed.
     */
    private void checkValidity(String str)
    {
        // A false flag on its own only logs warnings. The IllegalStateException is thrown and
        // caught just to capture this call site's stack trace.
        if (!myIsValid)
        {
            if (m_closeStackTrace != null)
            {
                CmsLog.warn.println("CmsifcWrapper close stack trace");
                CmsLog.warn.printException(m_closeStackTrace);
            }
            try
            {
                throw new java.lang.IllegalStateException("Cmsifc not valid on entry to " + str);
            }
            catch (IllegalStateException e)
            {
                CmsLog.warn.printException(e);
            }
        }
        // Only the reference count throws: zero or two non-null references are errors.
        int nNumNonNulls = numNonNulls();
        if (nNumNonNulls == 0)
        {
            throw new java.lang.IllegalStateException("Both clientinterface and connection are null");
        }
        if (nNumNonNulls > 1)
        {
            throw new java.lang.IllegalStateException("Neither clientinterface nor connection are null");
        }
    }

    /**
     * Tell whether curent state of wrapper is valid.
     */
    boolean isValid()
    {
        // Non-throwing form of checkValidity. Returns true only if not closed and exactly one
        // reference is set.
        boolean isValid = true;
        if (!myIsValid)
        {
            isValid = false;
        }
        int nNumNonNulls = numNonNulls();
        if (nNumNonNulls == 0)
        {
            isValid = false;
        }
        if (nNumNonNulls > 1)
        {
            isValid = false;
        }
        return isValid;
    }


    private int numNonNulls()
    {
        int nReturn = 0;
        if (myCmsifc != null)
        {
            nReturn++;
        }
        if (myConnection != null)
        {
            nReturn++;
        }
        return nReturn;
    }

    // BEGIN data members

    // Instance of CMSClientInterface. Most clients will not use this.
    private CMSClientInterface myCmsifc = null;

    // To know whether we are still valid.
    private boolean myIsValid = false;

    // Instance of CmsConnection. Only top entry points will use this.
    private CmsConnection myConnection = null;

    private Throwable m_closeStackTrace = null;

}
