package com.torrono.cms.t2.workflow.engine.adapters;

import com.fujitsu.iflow.notificationadapters.emailadapter.intf.EmailAdapter;
import com.torrono.cms.fc.pm.ProgramProperties;
import com.torrono.cms.t2.workflow.engine.EngineSessionManager;
import com.torrono.cms.t2.workflow.engine.StandInWorkflow;

import java.rmi.Naming;

import junit.framework.TestCase;

/**
 * The e-mail adapter: the workflow program binds it, ready and with its dispatcher running, in its
 * registry for the engine to hand it mails (EmailDispatcherCmsTest follows a mail); the dispatcher's
 * converter reads the engine's uid/wid from the mail.
 */
public class EmailAdapterImplTest extends TestCase
{
    public void testProgramBindsReadyAdapter() throws Exception
    {
        StandInWorkflow.start();
        EngineSessionManager manager = EngineSessionManager.getInstance();
        EmailAdapter adapter = (EmailAdapter) Naming.lookup(manager.getRmiUrl(manager.getEnterpriseWfServer()) + "/"
            + new ProgramProperties("workflow").getProperty("workflow.emailAdapterName"));
        assertTrue(adapter instanceof EmailAdapterImpl_Stub);
        assertTrue(adapter.isReady());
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
