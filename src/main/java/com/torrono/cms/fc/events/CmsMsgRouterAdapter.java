/*
 * Turns messages from the message router into calls on the listener methods. By default each
 * listener method only writes a debug log line, so subclasses override just the ones they need.
 * processRouterMsg is the entry point: reset messages go straight to routerReset. Every other
 * message first stores its time, id, source and last router in fields, then is sorted by type into
 * router status, server status, library change, program status or debug string handling. The
 * stored fields describe only the latest non-reset message, so subclasses read them through the
 * getters from inside a callback, and the current process id is looked up once and shared by all
 * instances.
 */
package com.torrono.cms.fc.events;

import com.torrono.cms.fc.base.CiString;
import com.torrono.cms.fc.base.CmsLog;
import com.torrono.cms.fc.base.CmsLogger;
import com.torrono.cms.fc.base.JniUtils;
import com.torrono.cms.fc.net.msgrouter.RouterDataMsg;
import com.torrono.cms.fc.net.msgrouter.RouterId;
import com.torrono.cms.fc.net.msgrouter.RouterLocalListener;
import com.torrono.cms.fc.net.msgrouter.RouterMsg;
import com.torrono.cms.fc.net.msgrouter.RouterMsgFilter;
import com.torrono.cms.fc.net.msgrouter.RouterPingMsg;
import com.torrono.cms.fc.net.msgrouter.RouterResetMsg;
import com.torrono.cms.fc.net.msgrouter.RouterUpdateMsg;

import java.util.EventObject;

/**
 * This class is a convenience class that implements the <code>CmsServerStatusListener</code>,
 * <code>ProgramStatusListener</code>, <code>CmsLibraryChangeListener</code>, and the
 * <code>RouterLocalListener</code> interfaces.
 */
public class CmsMsgRouterAdapter
    implements CmsLibraryChangeListener, CmsServerStatusListener, ProgramStatusListener, RouterLocalListener
{
    private boolean m_debug = false;
    /**
     * Counts string messages while debug is on; reset to 0 each time it reaches 1000 and a line is
     * logged.
     */
    private int m_stringMsgCnt = 0;

    /**
     * Time, id and source of the most recent non-reset message, set by processRouterMsg before it
     * dispatches so callbacks can read them through the getters.
     */
    private long timeStampOfMessage;
    private long msgId;
    private RouterId msgSource;

    // Process id of this process, looked up once and shared by all adapters
    private static Object ms_currentProcessPidLock = new Object();
    /**
     * Stays null until the first call to getCurrentProcessPid, and is always read and written
     * under ms_currentProcessPidLock.
     */
    private static String ms_currentProcessPid = null;

    /**
     * Last router of the latest non-reset message; logMsg appends it to every debug line.
     */
    private RouterId m_lastRouterId;

    /**
     * Every default callback and dispatch warning logs only when this logger's debug level is
     * enabled.
     */
    private static CmsLogger ms_transLogger =
        CmsLogger.getLogger("transaction", CmsMsgRouterAdapter.class);

    /**
     * Default callback that logs at debug level and does nothing else; the other listener methods
     * below follow the same pattern.
     */
    public void cmsStarted(RouterId router)
    {
        if (isDebug()) {
            logMsg("cms started: " + router.getRouterIdString());
        }
    }

    public void cmsStopped(RouterId router)
    {
        if (isDebug()) {
            logMsg("cms shutdown: " + router.getRouterIdString());
        }
    }

    public void routerPing(RouterId router)
    {
        if (isDebug()) {
            logMsg("received ping from router " + router.getRouterIdString());
        }
    }

    public void routerStopped(RouterId router)
    {
        if (isDebug()) {
            logMsg("router shutdown: " + router.getRouterIdString());
        }
    }

    public void routerStarted(RouterId router)
    {
        if (isDebug()) {
            logMsg("router started: " + router.getRouterIdString());
        }
    }

    public void routerReset(RouterId id)
    {
        if (isDebug()) {
            logMsg("router reset " + id.getRouterIdString());
        }
    }

    public void libraryChange(CmsLibraryChangeEvent event)
    {
        if (isDebug()) {
            logMsg("libraryChange(): received event "
                + event.getClass().getName()
                + " containing: "
                + CmsLog.lineSeparator
                + "        "
                + event.toString());
        }
    }

    public void programStarting(CiString clusterName, CiString serverName, String programName)
    {
        if (isDebug()) {
            logMsg("starting program " + clusterName + ":" + serverName + ":" + programName);
        }
    }

    public void programStarted(CiString clusterName, CiString serverName, String programName)
    {
        if (isDebug()) {
            logMsg("started program " + clusterName + ":" + serverName + ":" + programName);
        }
    }

    public void programStopping(CiString clusterName, CiString serverName, String programName)
    {
        if (isDebug()) {
            logMsg("stopping program " + clusterName + ":" + serverName + ":" + programName);
        }
    }

    public void programStopped(CiString clusterName, CiString serverName, String programName)
    {
        if (isDebug()) {
            logMsg("stopped program " + clusterName + ":" + serverName + ":" + programName);
        }
    }

    public long getMessageTime()
    {
        return timeStampOfMessage;
    }

    public long getMessageId()
    {
        return msgId;
    }

    public RouterId getMessageSource()
    {
        return msgSource;
    }

    public void processRouterMsg(RouterMsg msg)
    {
        // Reset messages return before the fields below are updated, so getMessageTime and the
        // other getters still describe the previous message.
        if (msg instanceof RouterResetMsg) {
            RouterResetMsg resetMsg = (RouterResetMsg) msg;
            processRouterResetMessage(resetMsg.getRouterId());
            return;
        }

        m_lastRouterId = msg.getLastRouter();
        timeStampOfMessage = msg.getTime();
        msgId = msg.getMessageId();
        msgSource = msg.getSourceRouter();

        if (msg instanceof RouterUpdateMsg) {
            RouterUpdateMsg updateMsg = (RouterUpdateMsg) msg;
            processRouterStatusChange(
                new CmsRouterStatusEvent(updateMsg.getRouterId(), updateMsg.getType()));
            // Server status is raised as well when the updated router belongs to this process or
            // is named cms or pm, ignoring case; for example, an UP update from router PM calls
            // routerStarted, then reaches processServerStatusChange, which calls nothing because
            // the name is not cms.
            if (updateMsg.getRouterId().getPid().equals(getCurrentProcessPid())
                || updateMsg.getRouterId().getName().equalsIgnoreCase("cms")
                || updateMsg.getRouterId().getName().equalsIgnoreCase("pm"))
            {
                processServerStatusChange(
                    new CmsServerStatusEvent(updateMsg.getRouterId(), updateMsg.getType()));
            }
        } else if (msg instanceof RouterPingMsg) {
            RouterPingMsg pingMsg = (RouterPingMsg) msg;
            // Pings take their router id from the message's source router rather than from a
            // router id field.
            processRouterStatusChange(new CmsRouterStatusEvent(pingMsg.getSourceRouter(), CmsRouterStatusEvent.PING));
        } else if (msg instanceof RouterDataMsg) {
            RouterDataMsg dataMsg = (RouterDataMsg) msg;
            Object data = dataMsg.getData();
            // EventObject payloads are library change or program status events, plain Strings are
            // debug messages, and anything else is only logged.
            if (data instanceof EventObject) {
                processEvent((EventObject) data);
            } else if (data instanceof String) {
                processStringMsg(dataMsg.getSourceRouter(), (String) data);
            } else {
                if (isDebug()) {
                    logMsg("processRouterMsg(): unexepected RouterDataMsg of type "
                        + data.getClass().getName()
                        + " was received from router "
                        + msg.getSourceRouter().getRouterIdString());
                }
            }
        } else {
            if (isDebug()) {
                logMsg("processRouterMsg(): unexepected message of type "
                    + msg.getClass().getName()
                    + " was received from router "
                    + msg.getSourceRouter().getRouterIdString());
            }
        }
    }

    /**
     * Returns null, so no filter object is supplied.
     */
    public RouterMsgFilter getRouterMsgFilter()
    {
        return null;
    }

    /**
     * debugging method.
     * String messages are debugging messages.
     */
    public final void processStringMsg(RouterId router, String msg)
    {
        // for debugging
        if (isDebug()) {
            // Counted only while debug logging is on; messages 1 to 999 are silent, and the 1000th
            // logs with count 1000 and resets the counter.
            m_stringMsgCnt++;
            if (m_stringMsgCnt >= 1000) {
                logMsg(m_stringMsgCnt + ": processStringMsg( " + msg + " ) from router " + router.getRouterIdString());
                m_stringMsgCnt = 0;
            }
        }
    }

    public final void processEvent(EventObject event)
    {
        // an event can be either a content event or a program status event
        if (event instanceof CmsLibraryChangeEvent) {
            libraryChange((CmsLibraryChangeEvent) event);
        } else if (event instanceof ProgramStatusEvent) {
            programStatusUpdate((ProgramStatusEvent) event);
        } else {
            if (isDebug()) {
                logMsg("processEvent(): unexepected event of type "
                    + event.getClass().getName()
                    + " was received from router");
            }
        }
    }

    /**
     * Prefix for every logMsg line; subclasses may override it.
     */
    public String getLogMsgPrefix()
    {
        return "CmsServerChangeAdapter";
    }

    public void logMsg(String msg)
    {
        if (ms_transLogger.isDebugEnabled()) {
            ms_transLogger.debug(getLogMsgPrefix() + "." + msg + CmsLog.lineSeparator + "Last Router" + m_lastRouterId);
        }
    }

    public long getQueueSize()
    {
        // Always throws UnsupportedOperationException.
        throw new UnsupportedOperationException();
    }

    private static String getCurrentProcessPid()
    {
        // The lock makes the first lookup happen once even when several threads call this
        // together; later calls return the cached decimal string.
        synchronized (ms_currentProcessPidLock) {
            if (ms_currentProcessPid == null) {
                ms_currentProcessPid = Long.toString(JniUtils.getpid());
            }
            return ms_currentProcessPid;
        }
    }

    private void processServerStatusChange(CmsServerStatusEvent event)
    {
        switch (event.getType()) {
            case CmsServerStatusEvent.DOWN:
                cmsStopped(event.getRouterId());
                break;

            // An UP from a router named pm, or one matched only by pid, calls no callback, while
            // DOWN calls cmsStopped for any router that passed the filter in processRouterMsg.
            case CmsServerStatusEvent.UP:
                if (event.getRouterId().getName().equalsIgnoreCase("cms")) {
                    cmsStarted(event.getRouterId());
                }
                break;

            default:
                // This should never happen, but we still need to check for the default case.
                logMsg("Invalid cms server status event type: " + event.getType());
                break;
        }
    }

    private void processRouterResetMessage(RouterId id)
    {
        routerReset(id);
    }

    private void processRouterStatusChange(CmsRouterStatusEvent event)
    {
        switch (event.getType()) {
            case CmsRouterStatusEvent.PING :
                routerPing(event.getRouterId());
                break;

            case CmsRouterStatusEvent.UP :
                routerStarted(event.getRouterId());
                break;

            case CmsRouterStatusEvent.DOWN :
                routerStopped(event.getRouterId());
                break;

            default:
                // This should never happen, but we still need to check for the default case.
                logMsg("Invalid router status event type: " + event.getType());
                break;
        }
    }

    private void programStatusUpdate(ProgramStatusEvent event)
    {
        // Type strings are matched exactly and case-sensitively; any other value is logged.
        if (event.getType().equals("started")) {
            programStarted(event.getClusterName(), event.getServerName(), event.getProgramName());
        } else if (event.getType().equals("starting")) {
            programStarting(event.getClusterName(), event.getServerName(), event.getProgramName());
        } else if (event.getType().equals("stopped")) {
            programStopped(event.getClusterName(), event.getServerName(), event.getProgramName());
        } else if (event.getType().equals("stopping")) {
            programStopping(event.getClusterName(), event.getServerName(), event.getProgramName());
        } else {
            logMsg("Invalid program status event type: " + event.getType());
        }
    }

    private boolean isDebug()
    {
        // Queried on every call, not cached in a field.
        return ms_transLogger.isDebugEnabled();
    }
}
