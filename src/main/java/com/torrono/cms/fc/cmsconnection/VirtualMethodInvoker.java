package com.torrono.cms.fc.cmsconnection;

import com.torrono.cms.fc.base.CmsLog;
import com.torrono.cms.fc.base.CmsLogger;
import com.torrono.cms.fc.cmsifc.CMSClientInterface;

import java.lang.reflect.InvocationTargetException;

/**
 * Base for per-method invokers: each subclass makes one CMSClientInterface call, and this class
 * gets and releases the pooled connection around it.
 */
public abstract class VirtualMethodInvoker
{
   public VirtualMethodInvoker(ClientInterfaceVirtualProxy cit)
   {
       m_cit = cit;

       // Read once here, so later changes to the logger level do not affect this instance.
       m_debug = ms_logger.isDebugEnabled();
   }

    ///////////////////////////////////////////////////////////////////////////////
    // Retrieves a connection, invokes the method on its CMSClientInterface and
    // closes the connection unless a transaction is active or the connection
    // is held.
    ///////////////////////////////////////////////////////////////////////////////
    public final Object invokeMethod() throws Throwable
    {
        Object objectReturned = null;

        try
        {
            if (m_debug)
                ms_logger.debug("VirtualMethodInvoker.invokeMethod(): before calling method ");

            // Every closeConnection below passes the same "invoke" tag; keep them matching.
            CmsConnection myConnection = getVirtualConnection().getConnection("invoke");

            CMSClientInterface clientInterface = null;

            try
            {
                clientInterface = myConnection.getClientInterface();
            }
            catch(Throwable t1)
            {
                // Logged first so the original failure is recorded even if closing also fails; a
                // close failure is only logged, so t1 reaches the caller.
                CmsLog.warn.printException(t1);

                // if we weren't able to get the CMSClientInterface, then close our
                // connection and don't attempt to invoke the method, we'll need
                // to try it all over in subsequent invocations       

                // close the connection - don't hold on to it
                try
                {
                    getVirtualConnection().closeConnection("invoke");
                }
                catch(Throwable t2)
                {
                    CmsLog.warn.printException(t2);
                }

                // rethrow the exception
                throw t1;
            }

            try
            {
                if (m_debug)
                    ms_logger.debug("VirtualMethodInvoker.invokeMethod(): calling method ");

                // Assign the tmp interface, it can be used later if necessary.
                clientInterface.setTmpApiTableInterface(getVirtualConnection().getCallCounter());

                // The counter set just above is cleared right after a normal return.
                objectReturned = invokeClientInterfaceVirtualMethod(clientInterface);

                // clear the tmp interface
                clientInterface.setTmpApiTableInterface(null);

                // if we have a transaction in progress, or we're holding onto the CMSClientInterface,
                // then we will not want to close our connection
                if (clientInterface.isTransactionActive() || clientInterface.isConnectionHeld())
                {
                    if (m_debug)
                        ms_logger.debug("VirtualMethodInvoker.invokeMethod(): transaction is active, not closing connection");
                }
                else
                {
                    // we get a new connection on each invocation

                    // close the connection - don't hold on to it
                    try
                    {
                        // Without an active transaction or held connection, the connection is
                        // closed after every call, so the next call gets a fresh one.
                        getVirtualConnection().closeConnection("invoke");
                    }
                    catch(Throwable t2)
                    {
                        CmsLog.warn.printException(t2);
                    }
                }                                                          
            }
            catch(Throwable t3)
            {
                // close the connection - don't hold on to it
                try
                {
                    // Any failure during the call closes the connection, even if a transaction was
                    // active.
                    getVirtualConnection().closeConnection("invoke");
                }
                catch(Throwable t4)
                {
                    CmsLog.warn.printException(t4);
                }

                // rethrow the exception
                throw t3;
            }
        }

            catch(InvocationTargetException e)
            {
                // Reflection failures are unwrapped so the caller sees the exception the target
                // method threw.
                throw e.getTargetException();
            }

            catch(Exception e)
            {
                // Any other Exception, RuntimeExceptions included, is logged and rewrapped with
                // only its message and no cause. Errors pass through unchanged.
                CmsLog.warn.printException(e);
                throw new RuntimeException("unexpected invocation exception: " + e.getMessage());

            }
            finally
            {
                if (m_debug)
                    ms_logger.debug("VirtualMethodInvoker.invokeMethod(): after method ");
            }

        return objectReturned;
    }

    ///////////////////////////////////////////////////////////////////////////////

    /** This method is overridden for each method called by the VirtualMethodInvoker. */
    protected abstract Object invokeClientInterfaceVirtualMethod(CMSClientInterface myTMPTable) throws Throwable;

    /**
     * Read from the proxy on each call rather than kept here.
     */
    private CmsConnectionVirtual getVirtualConnection()
    {
        return m_cit.getVirtualConnection();
    }

    static
    {
        // The logger is shared by all invokers and set once when the class loads.
        ms_logger = CmsLogger.getLogger(VirtualMethodInvoker.class);
    }

    private boolean m_debug;

    private ClientInterfaceVirtualProxy m_cit;

    private static CmsLogger ms_logger;
}
