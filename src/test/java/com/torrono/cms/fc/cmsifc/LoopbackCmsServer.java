/*
 * A test server that accepts one connection on a system-chosen loopback port and answers it on a
 * daemon thread. For each record it reads the RPC header (version, direction, xid, call id),
 * builds the request object for the call id by reflection, reads its argument, records it and lets
 * the Responder fill in results. It then writes a reply header with the same xid, followed by the
 * request's return code and result. The loop ends when the client closes the stream between
 * records; any other exception is kept for getFailure instead of being thrown.
 */
package com.torrono.cms.fc.cmsifc;

import com.torrono.cms.fc.net.DefaultSocketManager;
import com.torrono.cms.fc.net.ImServerSocket;
import com.torrono.cms.fc.net.ImSocket;
import com.torrono.cms.fc.net.rpc.RpcMessage;
import com.torrono.cms.fc.net.rpc.TcpInputStream;
import com.torrono.cms.fc.net.rpc.TcpOutputStream;
import com.torrono.cms.fc.properties.IntProperty;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.EOFException;
import java.io.IOException;
import java.lang.reflect.Field;
import java.net.InetAddress;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Test helper: answers the calls of one client connection on a loopback port, reading each
 * request into a new instance of the message class for its call id (CmsMessageConstants) and
 * writing the reply with the project's record streams and RPC header.
 */
public class LoopbackCmsServer implements Runnable
{
    /** Sets the return code and results of a received request before it is sent back. */
    public interface Responder
    {
        /**
         * Runs on the server thread; an exception thrown here ends the loop and is stored as the
         * failure.
         */
        void answer(CmsMessage request_) throws Exception;
    }

    private final ImServerSocket m_serverSocket;
    private final Responder m_responder;
    /**
     * Synchronized because the server thread adds requests while a test thread may read the list.
     */
    private final List m_received = Collections.synchronizedList(new ArrayList());
    /**
     * volatile so that the test thread sees an exception the server thread stored.
     */
    private volatile Exception m_failure;
    private Thread m_thread;

    public LoopbackCmsServer(Responder responder_) throws IOException
    {
        m_responder = responder_;
        m_serverSocket = DefaultSocketManager.getSocketManager().createServerSocket(
            0, 5, InetAddress.getByName("127.0.0.1"));
    }

    public int getPort()
    {
        return m_serverSocket.getLocalPort();
    }

    /** The requests received so far, in order. */
    public List getReceived()
    {
        return m_received;
    }

    public Exception getFailure()
    {
        return m_failure;
    }

    public void start()
    {
        m_thread = new Thread(this, "LoopbackCmsServer");
        // A daemon thread, so a server still blocked in accept does not keep the JVM alive.
        m_thread.setDaemon(true);
        m_thread.start();
    }

    public void close() throws Exception
    {
        m_serverSocket.close();
        if (m_thread != null)
        {
            // Waits at most 5 seconds for the server thread to end.
            m_thread.join(5000);
        }
    }

    public void run()
    {
        try
        {
            // Only this one connection is ever accepted.
            ImSocket socket = m_serverSocket.accept();
            TcpInputStream tcpIn = new TcpInputStream(socket);
            TcpOutputStream tcpOut = new TcpOutputStream(socket.getOutputStream());
            DataInputStream in = new DataInputStream(tcpIn);
            DataOutputStream out = new DataOutputStream(tcpOut);
            // The four header properties are reused for every record; xid is written back
            // unchanged in the reply.
            IntProperty version = new IntProperty();
            IntProperty direction = new IntProperty();
            IntProperty xid = new IntProperty();
            IntProperty callId = new IntProperty();
            while (true)
            {
                try
                {
                    // An EOFException while starting the next record means the client closed the
                    // connection between records, the normal end of the loop.
                    tcpIn.setStartOfRecord();
                }
                catch (EOFException e)
                {
                    break;
                }
                version.readObject(in);
                direction.readObject(in);
                xid.readObject(in);
                callId.readObject(in);
                CmsMessage request = newMessage(callId.getData());
                request.readArgument(in);
                m_received.add(request);
                // The Responder runs before the reply is written, so the return code and results
                // it sets are the ones sent back.
                m_responder.answer(request);

                // The reply header carries RpcProtocolVersion1 and RpcProtocolReply in place of
                // the version and direction the request sent.
                new IntProperty(RpcMessage.RpcProtocolVersion1).writeObject(out);
                new IntProperty(RpcMessage.RpcProtocolReply).writeObject(out);
                xid.writeObject(out);
                request.writeReturnCode(out);
                request.writeResult(out);
                tcpOut.setEndOfRecord(true);
            }
            socket.close();
        }
        catch (Exception e)
        {
            m_failure = e;
        }
    }

    /** A new instance of the message class whose cid constant equals callId_. */
    public static CmsMessage newMessage(int callId_) throws Exception
    {
        // Scans the public fields of CmsMessageConstants for an int constant whose name starts
        // with "cid" and whose value is callId_; a constant named cidX maps to the class
        // messages.X.
        Field[] fields = CmsMessageConstants.class.getFields();
        for (int i = 0; i < fields.length; i++)
        {
            String name = fields[i].getName();
            if (name.startsWith("cid") && fields[i].getType() == int.class
                && fields[i].getInt(null) == callId_)
            {
                // newInstance needs a public no-argument constructor; a matching constant with no
                // such class ends in ClassNotFoundException, which run stores as the failure.
                return (CmsMessage) Class.forName(
                    "com.torrono.cms.fc.cmsifc.messages." + name.substring(3)).newInstance();
            }
        }
        // Reached when no constant has this value; run catches it and stores it as the failure.
        throw new IllegalArgumentException("No message class for call id " + callId_);
    }
}
