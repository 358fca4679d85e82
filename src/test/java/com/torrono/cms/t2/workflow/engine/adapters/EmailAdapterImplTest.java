package com.torrono.cms.t2.workflow.engine.adapters;

import com.fujitsu.iflow.notificationadapters.emailadapter.intf.EmailAdapter;
import com.fujitsu.iflow.server.impl.globalnotification.EmailMessage;
import com.torrono.cms.t2.workflow.engine.StandInWorkflow;

import java.rmi.server.RemoteObject;
import java.rmi.server.UnicastRemoteObject;

import junit.framework.TestCase;

/**
 * The e-mail adapter: the engine hands a mail over RMI and it waits in the adapter's queue for
 * the dispatcher; the dispatcher's converter reads the engine's uid/wid from the mail.
 */
public class EmailAdapterImplTest extends TestCase
{
    protected void setUp() throws Exception
    {
        StandInWorkflow.start();
    }

    public void testMailSentOverRmiWaitsInQueue() throws Exception
    {
        EmailAdapterImpl adapter = new EmailAdapterImpl();
        try
        {
            EmailAdapter remote = (EmailAdapter) RemoteObject.toStub(adapter);
            assertTrue(remote instanceof EmailAdapterImpl_Stub);

            EmailMessage mail = new EmailMessage();
            mail.tolist = new String[] { "joe@mail.example" };
            mail.cclist = new String[0];
            mail.bcclist = new String[0];
            mail.from = "engine@mail.example";
            mail.subject = "Work item waiting";
            mail.mimeType = "text/plain";
            mail.message = "http://engine/zoom?uid=dom__joe&wid=42";
            remote.sendEmail(mail);

            EmailMessage queued = (EmailMessage) adapter.msgQueue.remove();
            assertEquals("http://engine/zoom?uid=dom__joe&wid=42", queued.message);
            assertEquals("Work item waiting", queued.subject);
            assertEquals("joe@mail.example", queued.tolist[0]);
        }
        finally
        {
            UnicastRemoteObject.unexportObject(adapter, true);
        }
    }

    public void testConverterRejectsMailWithoutWorkItem() throws Exception
    {
        try
        {
            new NotificationUrlConverter("http://engine/zoom?uid=dom__joe");
            fail("no wid in the mail");
        }
        catch (IllegalStateException e)
        {
            assertTrue(e.getMessage(), e.getMessage().indexOf("uid = 'dom__joe'") > 0);
        }
    }
}
