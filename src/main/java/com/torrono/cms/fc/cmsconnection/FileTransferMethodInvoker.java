package com.torrono.cms.fc.cmsconnection;

import com.torrono.cms.fc.cmsifc.CMSClientInterface;
import com.torrono.cms.fc.cmsifc.FileTransferArguments;

/**
 * The file transfer method invoker is not a true method invoker
 * since, in its call through the virtual connection proxy, it
 * executes the next file transfer message against the client interface.
 */
class FileTransferMethodInvoker
    extends  VirtualMethodInvoker
{
    /**
     * Keeps the transfer arguments; every run of this invoker sends their next message through
     * whichever client interface the proxy supplies.
     */
    public FileTransferMethodInvoker(ClientInterfaceVirtualProxy cit,
                                     FileTransferArguments ftArgs)
    {
        super(cit);

        m_ftArgs = ftArgs;
    } // FileTransferMethodInvoker ctor

    /**
     * One call sends one message and returns what the arguments report for it, with no reflection
     * involved.
     */
    public Object invokeClientInterfaceVirtualMethod(CMSClientInterface clientInterface)
        throws Throwable
    {
        // Send next file transfer message through the client interface
        return m_ftArgs.executeNextMessage(clientInterface);

    } // invokeClientInterfaceVirtualMethod

    private FileTransferArguments m_ftArgs;
} // FileTransferMethodInvoker class
