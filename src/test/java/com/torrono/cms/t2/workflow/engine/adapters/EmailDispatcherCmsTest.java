package com.torrono.cms.t2.workflow.engine.adapters;

import com.fujitsu.iflow.model.workflow.StandInEngine;
import com.fujitsu.iflow.notificationadapters.emailadapter.intf.EmailAdapter;
import com.fujitsu.iflow.server.impl.globalnotification.EmailMessage;
import com.torrono.cms.api.workteam.CmsServerTestCase;
import com.torrono.cms.api.workteam.Library;
import com.torrono.cms.api.workteam.User;
import com.torrono.cms.api.workteam.Workspace;
import com.torrono.cms.api.workteam.impl.DeliveryPriorityImpl;
import com.torrono.cms.api.workteam.impl.LibraryImpl;
import com.torrono.cms.api.workteam.impl.NotificationEventTypeImpl;
import com.torrono.cms.api.workteam.impl.UserImpl;
import com.torrono.cms.api.workteam.impl.WorkspaceImpl;
import com.torrono.cms.api.workteam.notification.DeliveryPriority;
import com.torrono.cms.api.workteam.notification.NotificationEventType;
import com.torrono.cms.fc.logging.Log4jManager;
import com.torrono.cms.t2.jom.ifc.Content;
import com.torrono.cms.t2.jom.ifc.ContentResults;
import com.torrono.cms.t2.jom.ifc.SearchArgument;
import com.torrono.cms.t2.workflow.engine.StandInWorkflow;

import java.net.URLEncoder;
import java.rmi.server.RemoteObject;
import java.rmi.server.UnicastRemoteObject;
import java.util.ArrayList;
import java.util.List;

import org.apache.log4j.AppenderSkeleton;
import org.apache.log4j.Level;
import org.apache.log4j.Logger;
import org.apache.log4j.spi.LoggingEvent;

/**
 * The e-mail dispatcher against the CMS server stand-in: a mail the engine hands to the e-mail
 * adapter names the user and the work item; the dispatcher finds the work item's process in the
 * engine and its APP::RUNNING_PROCESS category in the workflow library, rewrites the mail body
 * into the zoom URL of the work item in the process's workspace, logs on as the process user,
 * opens the workspace and looks up the user there for the notification (its e-mail address
 * decides whether the notification goes out), which it stores in the workspace as a notification
 * event of the server's WorkflowWorkItemWaitingEvent type. The test reads the dispatcher's log and
 * the stored event.
 */
public class EmailDispatcherCmsTest extends CmsServerTestCase
{
    private Library m_library;
    private Workspace m_workspace;
    private long m_processId;
    private String m_user;
    private final Log m_log = new Log();
    private Logger m_logger;

    protected void setUp() throws Exception
    {
        super.setUp();
        Library library = logon();
        m_library = library;
        StandInWorkflow.start();
        m_user = StandInWorkflow.createUser(library, PASSWORD);
        m_workspace = StandInWorkflow.createWorkspace(library, unique("WFFAC"), unique("WFWS"));
        m_processId = StandInWorkflow.startProcess(library, m_workspace, m_user, PASSWORD);

        m_logger = Log4jManager.getLogger("emailadapter.com.imanage.cms");
        m_logger.setLevel(Level.DEBUG);
        m_logger.addAppender(m_log);
    }

    protected void tearDown()
    {
        m_logger.removeAppender(m_log);
    }

    public void testEngineMailBecomesNotificationOfWorkItemInProcessWorkspace() throws Exception
    {
        // the engine names the user with its CMS domain
        String engineUser = StandInWorkflow.CMS_DOMAIN + "__" + m_user;
        long workItem = StandInEngine.addWorkItem(m_processId, engineUser);
        User user = m_library.getUserByLoginId(StandInWorkflow.CMS_DOMAIN, m_user);
        user.setEmail1(m_user + "@mail.example");
        user.update();
        EmailAdapterImpl adapter = new EmailAdapterImpl();
        try
        {
            adapter.startEmailDispatcher();
            EmailMessage mail = new EmailMessage();
            mail.tolist = new String[] { "libadmin@mail.example" };
            mail.cclist = new String[0];
            mail.bcclist = new String[0];
            mail.from = "engine@mail.example";
            mail.subject = "iFlow: work item " + workItem + " waiting";
            mail.mimeType = "text/plain";
            mail.message = "http://engine/zoom?uid=" + engineUser + "&wid=" + workItem;
            ((EmailAdapter) RemoteObject.toStub(adapter)).sendEmail(mail);

            // the dispatcher logs off the process user's library when the mail is done with
            String done = m_log.waitFor(new String[] { "Library " + LIBRARY.toUpperCase() + " closed" }, 60000);
            String log = m_log.toString();
            assertTrue(log, done.startsWith("Library "));
            String url = "/dispatch?datasource=workflowNode&operation=zoom&objectId="
                + URLEncoder.encode(m_workspace.getId(), "UTF-8") + "&workItemId=" + workItem;
            assertTrue(log, log.indexOf("createWorkItemZoomUrl(): " + url) >= 0);
            assertTrue(log, log.indexOf("User null/" + m_user + " logged on to Library " + LIBRARY.toUpperCase()) >= 0);

            // the notification stored in the workspace: the mail's subject with the workflow prefix,
            // the zoom URL as its body, to the user, of the work-item-waiting type, delivered at once
            com.torrono.cms.t2.jom.ifc.Library jom = ((LibraryImpl) m_library).getJOMLibrary();
            Long eventContent = jom.getContentTypeDescription("BASE::NOTIFICATION_EVENT").getSID();
            ContentResults events = jom.getWorkspace(((WorkspaceImpl) m_workspace).getSID()).searchContent(eventContent,
                new SearchArgument("BASE::SUBJECT = \"Workflow: work item " + workItem + " waiting\""));
            assertEquals(log, 1, events.size());
            Content event = events.contentAt(0);
            assertEquals(url, event.getPropertyValue("BASE::BODY"));
            assertEquals(((UserImpl) user).getSID(), event.getPropertyValueCollection("BASE::RECIPIENT_RSID").iterator().next());
            NotificationEventType waiting = m_library.getNotificationEventType(NotificationEventType.WORKFLOW_WORKITEM_WAITING_EVENT);
            assertEquals(((NotificationEventTypeImpl) waiting).getSID(), event.getPropertyValue("BASE::EVENT_TYPE_RSID"));
            assertEquals(((DeliveryPriorityImpl) m_library.getDeliveryPriority(DeliveryPriority.IMMEDIATE)).getSID(),
                event.getPropertyValue("BASE::DELIVERY_PRIORITY_RSID"));
        }
        finally
        {
            UnicastRemoteObject.unexportObject(adapter, true);
        }
    }

    /** What the dispatcher logs. */
    private static final class Log extends AppenderSkeleton
    {
        private final List m_lines = new ArrayList();

        protected synchronized void append(LoggingEvent event)
        {
            String line = event.getRenderedMessage();
            if (event.getThrowableInformation() != null)
                line += " " + event.getThrowableInformation().getThrowable();
            m_lines.add(line);
            notifyAll();
        }

        /** The first line that starts with one of the prefixes, waiting for it at most timeout ms. */
        synchronized String waitFor(String[] prefixes, long timeout) throws InterruptedException
        {
            long end = System.currentTimeMillis() + timeout;
            for (int seen = 0; ; )
            {
                for (; seen < m_lines.size(); seen++)
                    for (int i = 0; i < prefixes.length; i++)
                        if (((String) m_lines.get(seen)).indexOf(prefixes[i]) >= 0)
                            return ((String) m_lines.get(seen)).substring(((String) m_lines.get(seen)).indexOf(prefixes[i]));
                long left = end - System.currentTimeMillis();
                if (left <= 0)
                    return "nothing in " + timeout + " ms";
                wait(left);
            }
        }

        public synchronized String toString()
        {
            return m_lines.toString();
        }

        public boolean requiresLayout()
        {
            return false;
        }

        public void close()
        {
        }
    }
}
