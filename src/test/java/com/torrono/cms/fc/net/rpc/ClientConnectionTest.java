/*
 * Tests that ClientConnection.call sends a CMS message over a real loopback socket and puts the
 * server's reply into the same message object. The first test runs a LoopbackCmsServer whose
 * responder fills in a search result. It sends a long search and then a ping on one connection,
 * and checks both what the server decoded and what the caller got back. The second test plays the
 * server by hand on a plain ServerSocket: it reads the request header, answers with a reply header
 * for another xid, then closes before the body. It checks that the call ends with a return code
 * rather than hanging.
 */
package com.torrono.cms.fc.net.rpc;

import com.torrono.cms.fc.base.CiString;
import com.torrono.cms.fc.cmsifc.CmsMessage;
import com.torrono.cms.fc.cmsifc.LoopbackCmsServer;
import com.torrono.cms.fc.cmsifc.messages.CmsPing;
import com.torrono.cms.fc.cmsifc.messages.CmsWorkspaceSearch;
import com.torrono.cms.fc.net.DefaultSocketManager;
import com.torrono.cms.fc.net.ImSocket;
import com.torrono.cms.fc.properties.IntProperty;
import com.torrono.cms.fc.properties.ListProperty;
import com.torrono.cms.fc.properties.LongProperty;
import com.torrono.cms.fc.properties.MapProperty;
import com.torrono.cms.fc.properties.StringProperty;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;

import junit.framework.TestCase;

/**
 * A call written by ClientConnection with the record-marking streams and RPC header is read back
 * by the same classes on the other side as the same message, and the reply comes back to it.
 */
public class ClientConnectionTest extends TestCase
{
    /**
     * Set inside the tests so that tearDown can close them even when an assertion fails partway
     * through.
     */
    private LoopbackCmsServer m_server;
    private ImSocket m_socket;

    /**
     * Each field is checked for null because the second test never creates a LoopbackCmsServer and
     * leaves m_server unset.
     */
    protected void tearDown() throws Exception
    {
        if (m_socket != null)
        {
            m_socket.close();
        }
        if (m_server != null)
        {
            m_server.close();
        }
    }

    public void testCallRoundTripOverSeveralFragments() throws Exception
    {
        m_server = new LoopbackCmsServer(new LoopbackCmsServer.Responder()
        {
            // The responder changes the decoded request in place, and the asserts at the end find
            // those values on the client's own search object. Whatever answer sets therefore
            // travels back as the reply.
            public void answer(CmsMessage request_)
            {
                if (request_ instanceof CmsWorkspaceSearch)
                {
                    CmsWorkspaceSearch search = (CmsWorkspaceSearch) request_;
                    MapProperty record = new MapProperty();
                    // Key 7 holds the condition's first five characters, "WKS::". The client
                    // checks for them at the end, which shows the server read the start of the
                    // long argument correctly.
                    record.insert(new Long(7), new StringProperty(search.getArgCondition().substring(0, 5)));
                    ListProperty records = new ListProperty();
                    records.insert(record);
                    search.setResRecordList(records);
                    search.setResOverflow(true);
                }
            }
        });
        m_server.start();
        m_socket = DefaultSocketManager.getSocketManager().createSocket(
            InetAddress.getByName("127.0.0.1"), m_server.getPort());
        ClientConnection connection = new ClientConnection(m_socket);

        // A condition of 6000 characters is 12000 bytes: the argument spans four fragments.
        StringBuffer condition = new StringBuffer("WKS::NAME = '");
        // The prefix has 13 characters, so 599 appends reach 6003 characters, and the closing
        // quote makes 6004.
        while (condition.length() < 6000)
        {
            condition.append("abcdefghij");
        }
        condition.append("'");
        ListProperty columns = new ListProperty();
        columns.insert(new LongProperty(11));
        columns.insert(new LongProperty(12));
        // The arguments are the library, parent workspace 42, condition, columns, an empty order
        // list, 5 rows to skip, 20 to return, and single-level search on; the asserts below check
        // each one on the server side.
        CmsWorkspaceSearch search = new CmsWorkspaceSearch(new CiString("LIB1"), new IntProperty(42),
            condition.toString(), columns, new ListProperty(), 5, 20, true);

        // The value call returns matches the message's own return code, 1 here, as checked again
        // further down.
        assertEquals(1, connection.call(search));
        // A second call on the same connection finds the next record where it starts.
        CmsPing ping = new CmsPing();
        // The responder has no branch for CmsPing, so the server sends it back as it arrived.
        assertEquals(1, connection.call(ping));

        // getFailure stays null only if the server hit no error while reading or answering.
        assertNull(m_server.getFailure());
        assertEquals(2, m_server.getReceived().size());
        CmsWorkspaceSearch received = (CmsWorkspaceSearch) m_server.getReceived().get(0);
        // The whole argument is compared first, and then each getter, so a mismatch points to the
        // field at fault.
        assertEquals(search.m_Argument, received.m_Argument);
        assertEquals(new CiString("LIB1"), received.getArgLibraryName());
        assertEquals(42, received.getArgParentWorkspace().getData());
        assertEquals(condition.toString(), received.getArgCondition());
        assertEquals(columns, received.getArgColumns());
        assertEquals(0, received.getArgOrder().size());
        assertEquals(5, received.getArgRowsToSkip());
        assertEquals(20, received.getArgRowsToReturn());
        assertTrue(received.getArgPerformSingleLevelSearch());
        assertTrue(m_server.getReceived().get(1) instanceof CmsPing);

        assertEquals(1, search.getReturnCode());
        assertTrue(search.getResOverflow());
        assertEquals(1, search.getResRecordList().size());
        MapProperty record = (MapProperty) search.getResRecordList().elements().nextElement();
        assertEquals("WKS::", ((StringProperty) record.get(new Long(7))).getData());
    }

    public void testReplyCutShortByTheServerClosingEndsTheCall() throws Exception
    {
        // Port 0 lets the system pick a free port, and the socket is bound to loopback with a
        // backlog of one for the single client.
        final ServerSocket server = new ServerSocket(0, 1, InetAddress.getByName("127.0.0.1"));
        Thread peer = new Thread()
        {
            public void run()
            {
                try
                {
                    Socket s = server.accept();
                    DataInputStream in = new DataInputStream(s.getInputStream());
                    // request: record header, then version, direction and xid (5 bytes each)
                    in.readInt();
                    // After the four-byte record header, the ten skipped bytes are version and
                    // direction. The xid's five bytes are then read as one lead byte, which is
                    // dropped, and an int.
                    in.skipBytes(10);
                    in.readByte();
                    int xid = in.readInt();
                    // A reply of 100 bytes to an earlier call, of which the server sends only
                    // the header before it closes the connection.
                    DataOutputStream out = new DataOutputStream(s.getOutputStream());
                    // Under the RPC record-marking standard, the high bit marks this as the last
                    // fragment, and the low bits give its length as 100 bytes.
                    out.writeInt(0x80000000 | 100);
                    new IntProperty(1).writeObject(out);
                    new IntProperty(1).writeObject(out);
                    // These three header values make 15 of the announced 100 bytes, so the client
                    // has to read past a reply that is not its own and meets the end of the
                    // stream.
                    new IntProperty(xid + 1).writeObject(out);
                    out.flush();
                    s.close();
                }
                catch (Exception e)
                {
                    // the call below fails then
                }
            }
        };
        peer.setDaemon(true);
        peer.start();
        m_socket = DefaultSocketManager.getSocketManager().createSocket(
            InetAddress.getByName("127.0.0.1"), server.getLocalPort());
        final ClientConnection connection = new ClientConnection(m_socket);
        // A one-element array lets the anonymous thread hand its result back. The value -1 marks
        // an exception, so it cannot be mistaken for the expected code.
        final int[] result = { 0 };
        Thread caller = new Thread()
        {
            public void run()
            {
                try
                {
                    result[0] = connection.call(new CmsPing());
                }
                catch (Exception e)
                {
                    result[0] = -1;
                }
            }
        };
        // A daemon thread keeps a stuck call from holding the JVM open after the test.
        caller.setDaemon(true);
        caller.start();
        // The ten-second join makes a hanging call fail the assert below instead of blocking the
        // test run.
        caller.join(10000);
        server.close();

        assertFalse("the call did not end when the connection closed", caller.isAlive());
        // 604: the stream ended before a reply header
        assertEquals(604, result[0]);
    }
}
