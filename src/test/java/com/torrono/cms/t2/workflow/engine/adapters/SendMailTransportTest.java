/*
 * Starts a one-shot SMTP receiver thread on a free loopback port and points the workflow.smtp.host
 * and workflow.smtp.port system properties at it. It then sends a message with one file attachment
 * through SendMailTransport.sendMessage and parses the captured DATA text back into a MIME message
 * to check the subject, body and attachment. The receiver thread and the test share a
 * StringBuffer. The test joins the thread, waiting at most 10 s, before reading the buffer. When
 * receiving fails, the thread empties the buffer, so the test stops at the "nothing received"
 * check and does not parse half a message.
 */
package com.torrono.cms.t2.workflow.engine.adapters;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileWriter;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.Properties;

import javax.mail.Multipart;
import javax.mail.Part;
import javax.mail.Session;
import javax.mail.internet.MimeMessage;

import junit.framework.TestCase;

/**
 * SendMailTransport sends through the mail host the workflow.smtp.host/port settings name; here a
 * small SMTP receiver on loopback takes the message.
 */
public class SendMailTransportTest extends TestCase
{
    public void testMessageWithAttachmentReachesMailHost() throws Exception
    {
        // Port 0 lets the system pick a free port, and the backlog of 1 is enough for the single
        // connection.
        final ServerSocket server = new ServerSocket(0, 1, InetAddress.getByName("localhost"));
        final StringBuffer data = new StringBuffer();
        Thread receiver = new Thread()
        {
            public void run()
            {
                try
                {
                    receive(server, data);
                }
                catch (Exception e)
                {
                    // Clears anything already captured so that a broken session cannot pass for a
                    // whole message.
                    data.setLength(0);
                }
            }
        };
        receiver.start();

        File file = File.createTempFile("report", ".txt");
        file.deleteOnExit();
        FileWriter writer = new FileWriter(file);
        writer.write("Total: 3 items\n\nall reviewed\n");
        writer.close();

        System.setProperty("workflow.smtp.host", "localhost");
        System.setProperty("workflow.smtp.port", String.valueOf(server.getLocalPort()));
        try
        {
            SendMailTransport.sendMessage("engine@mail.example", "Engine", "joe@mail.example", "Joe",
                "Work item waiting", "Please review.", new String[] { file.getPath() });
            // Waits at most 10 s; if the receiver has not seen QUIT by then, the test goes on with
            // whatever it has.
            receiver.join(10000);
        }
        finally
        {
            // Cleared in finally so that later code in the same JVM does not send mail to this
            // closed port.
            System.clearProperty("workflow.smtp.host");
            System.clearProperty("workflow.smtp.port");
            // Closing the socket also wakes an accept that got no connection; the receiver then
            // fails and clears the buffer.
            server.close();
        }

        assertTrue("nothing received", data.length() > 0);
        // ISO-8859-1 maps each char back to the same byte, so the parser sees the bytes exactly as
        // received.
        MimeMessage message = new MimeMessage(Session.getInstance(new Properties()),
            new ByteArrayInputStream(data.toString().getBytes("ISO-8859-1")));
        assertEquals("Work item waiting", message.getSubject());
        Multipart parts = (Multipart) message.getContent();
        // One part is the text body and the other is the attached file.
        assertEquals(2, parts.getCount());
        assertEquals("Please review.", parts.getBodyPart(0).getContent());
        Part attachment = parts.getBodyPart(1);
        assertEquals(file.getName(), attachment.getFileName());
        // 7-bit text travels with CRLF line ends
        assertEquals("Total: 3 items\n\nall reviewed\n", read(attachment).replaceAll("\r\n", "\n"));
    }

    /** Answers one SMTP session and keeps the DATA text (dot-unstuffed). */
    private static void receive(ServerSocket server, StringBuffer data) throws Exception
    {
        Socket socket = server.accept();
        // A 10 s read timeout makes the thread end with an exception instead of hanging if the
        // client stalls.
        socket.setSoTimeout(10000);
        BufferedReader in = new BufferedReader(new InputStreamReader(socket.getInputStream(), "ISO-8859-1"));
        OutputStream out = socket.getOutputStream();
        reply(out, "220 localhost test receiver");
        String line;
        while ((line = in.readLine()) != null)
        {
            // SMTP commands are case-insensitive, so they are matched in upper case.
            String command = line.toUpperCase();
            if (command.startsWith("DATA"))
            {
                reply(out, "354 end with .");
                // Reads up to the lone "." line and drops the leading dot of a stuffed line ("..x"
                // becomes ".x"); readLine strips line ends, so CRLF is added back; a closed stream
                // yields null here and ends the session with an exception.
                while (!(line = in.readLine()).equals("."))
                    data.append(line.startsWith(".") ? line.substring(1) : line).append("\r\n");
                reply(out, "250 accepted");
            }
            else if (command.startsWith("QUIT"))
            {
                reply(out, "221 bye");
                break;
            }
            else
            {
                // Every other command, such as the greeting, sender and recipient, is just
                // accepted with 250.
                reply(out, "250 ok");
            }
        }
        socket.close();
    }

    private static void reply(OutputStream out, String line) throws Exception
    {
        out.write((line + "\r\n").getBytes("ISO-8859-1"));
        // Flushes each reply at once, since the client waits for it before sending its next
        // command.
        out.flush();
    }

    private static String read(Part part) throws Exception
    {
        // Turns each byte into one char, which is enough for the ASCII attachment checked here.
        java.io.InputStream in = part.getInputStream();
        StringBuffer text = new StringBuffer();
        int c;
        while ((c = in.read()) >= 0)
            text.append((char) c);
        return text.toString();
    }
}
