/*
 * Each test runs a real client interface against a LoopbackCmsServer on 127.0.0.1. connect starts
 * the server with a Responder, opens the client and hands it a socket to the server's port, and
 * tearDown closes both. Each Responder sets a return code and an exception only for the one
 * request class it targets, so any other request goes back as it came. The test then checks what
 * the client call throws and that the server thread recorded no failure.
 */
package com.torrono.cms.exceptions;

import com.torrono.cms.exceptions.library.LibraryException;
import com.torrono.cms.exceptions.transaction.NoTransactionActiveException;
import com.torrono.cms.fc.base.CiString;
import com.torrono.cms.fc.cmsifc.CMSClientInterfaceImpl;
import com.torrono.cms.fc.cmsifc.CmsMessage;
import com.torrono.cms.fc.cmsifc.LoopbackCmsServer;
import com.torrono.cms.fc.cmsifc.messages.CmsCommitTransaction;
import com.torrono.cms.fc.cmsifc.messages.CmsGetDictionary;
import com.torrono.cms.fc.net.DefaultSocketManager;

import java.net.InetAddress;

import junit.framework.TestCase;

/**
 * A server error reply names its exception class; the client builds it by name
 * (ImExceptionFactory) and hands it to the caller as that class, with the reply's message and
 * return code.
 */
public class ServerErrorReplyTest extends TestCase
{
    private LoopbackCmsServer m_server;
    private CMSClientInterfaceImpl m_ifc;

    protected void tearDown() throws Exception
    {
        // Each field is checked for null because connect may have failed before creating it; the
        // client side is closed before the server.
        if (m_ifc != null)
            m_ifc.closeInterface();
        if (m_server != null)
            m_server.close();
    }

    private void connect(LoopbackCmsServer.Responder responder_) throws Exception
    {
        m_server = new LoopbackCmsServer(responder_);
        m_server.start();
        m_ifc = new CMSClientInterfaceImpl();
        m_ifc.initializeInterface(new CiString("TEST"), new CiString("127.0.0.1"), 1);
        // The socket goes to the port the loopback server reports, which the system picked because
        // the server binds port 0.
        m_ifc.setClientConnection(DefaultSocketManager.getSocketManager().createSocket(
            InetAddress.getByName("127.0.0.1"), m_server.getPort()));
    }

    public void testErrorReplyComesBackAsNamedException() throws Exception
    {
        connect(new LoopbackCmsServer.Responder()
        {
            public void answer(CmsMessage request_)
            {
                if (request_ instanceof CmsCommitTransaction)
                {
                    // The server writes this return code and exception into its reply, and the
                    // client must rebuild a NoTransactionActiveException that carries 1302 as its
                    // code.
                    request_.setReturnCode(1302);
                    request_.setResException(
                        new NoTransactionActiveException("No transaction is active for LIB1"));
                }
            }
        });

        try
        {
            m_ifc.commitTransaction(new CiString("LIB1"));
            // Reached only if commitTransaction returned normally.
            fail("the error reply was taken for success");
        }
        catch (NoTransactionActiveException e)
        {
            assertEquals("No transaction is active for LIB1", e.getMessage());
            assertEquals(1302, e.getCode());
        }
        // The server thread stores any exception it hit while reading or answering, so null here
        // means the request was read and answered without error.
        assertNull(m_server.getFailure());
    }

    /**
     * A dictionary request the server refuses reaches the caller as a failure, not as a null
     * dictionary.
     */
    public void testRefusedDictionaryRequestFails() throws Exception
    {
        connect(new LoopbackCmsServer.Responder()
        {
            public void answer(CmsMessage request_)
            {
                if (request_ instanceof CmsGetDictionary)
                {
                    request_.setReturnCode(1100);
                    request_.setResException(new LibraryException("Library LIB1 is not available", 1100));
                }
            }
        });

        try
        {
            // getDictionary runs while the fail message is built, so it must throw before fail is
            // called; a null return would reach fail and show null in the message.
            fail("the refused request gave the dictionary " + m_ifc.getDictionary(new CiString("LIB1")));
        }
        catch (RuntimeException e)
        {
            // Only the end of the message is compared, so the client may put its own text in front
            // of the server's message.
            assertTrue(e.getMessage(), e.getMessage().endsWith("Library LIB1 is not available"));
        }
        assertNull(m_server.getFailure());
    }
}
