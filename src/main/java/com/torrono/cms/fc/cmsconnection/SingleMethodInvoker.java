package com.torrono.cms.fc.cmsconnection;

import com.torrono.cms.fc.cmsifc.CMSClientInterface;

import java.lang.reflect.Method;

/**
 * The single method invoker invokes a single method with the given
 * arguments on the client interface.
 */
class SingleMethodInvoker
    extends  VirtualMethodInvoker
{
    /**
     * Method and arguments are held as given and used unchanged on every invocation.
     */
    public SingleMethodInvoker(ClientInterfaceVirtualProxy cit,
                               Method method,
                               Object[] args)
    {
        super(cit);
        m_method = method;
        m_args = args;
    }

    /**
     * Method.invoke wraps an exception thrown by the target in InvocationTargetException. The
     * method must belong to a type the client interface implements.
     */
    protected Object invokeClientInterfaceVirtualMethod(CMSClientInterface clientInterface)
        throws Throwable
    {
        // Invoke the client interface method
        return m_method.invoke(clientInterface, m_args);
    } // invokeClientInterfaceVirtualMethod

    private Method m_method;
    private Object[] m_args;
} // SingleMethodInvoker class
