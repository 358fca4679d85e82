/*
 * Runs a local router listener on its own daemon thread. Producers call processRouterMsg, which
 * adds messages to a thread-safe queue. waitCondition blocks for up to 30 seconds until that queue
 * holds something. run then takes one message and hands it to the wrapped listener, but only if
 * both the construction-time filter and the listener's own filter accept it. shutdown closes the
 * queue, after which run and waitCondition only log and do no work.
 */
package com.torrono.cms.fc.net.msgrouter;

import com.torrono.cms.fc.base.CmsLog;
import com.torrono.cms.fc.base.ImThread;
import com.torrono.cms.fc.util.MTLinkedListCloseableQueue;
import com.torrono.cms.fc.util.Queue;
import com.torrono.cms.fc.util.QueueException;

import java.rmi.RemoteException;

/**
 * Implemented by a local router listener.  Messages submitted to this thread are queued and
 * passed on to the associated router local listener, subject to the message filter that
 * listener returns and to any filter given at construction.
 */
public class RouterLocalListenerThread extends ImThread implements RouterLocalListener
{
    /**
     * Names the thread after the id and marks it daemon and run-forever, with a 120-second hung
     * limit and a 30-second slow limit; no filter is set, so every message passes the first filter
     * check.
     */
    public RouterLocalListenerThread(RouterServer routerServer, String id, RouterLocalListener cmds)
    {
        setName("RouterLocalListener-" + id);
        setDaemon(true);
        setRunForever(true);
        setHungTimeInSeconds(120);
        setSlowTimeInSeconds(SLOW_TIME);
        m_id = id;
        m_cmds = cmds;
        m_routerServer = routerServer;
    }

    public RouterLocalListenerThread(RouterServer routerServer, String id, RouterLocalListener cmds,
            RouterMsgFilter msgFilter)
    {
        this(routerServer, id, cmds);
        // A null filter here is allowed and means every message class passes this stage.
        m_msgFilter = msgFilter;
    }

    public void run()
    {
        if(!m_queue.isClosed())
        {
            RouterMsg event = null;
            try
            {
                // Takes exactly one message per call; the rest stay queued for later calls.
                event = (RouterMsg)m_queue.pop();
                if(DEBUG) CmsLog.info.println("RouterLocalListenerThread.run(): processRouterMsg. Event is "
                        + event.toString());
                // Both filters must accept; a null filter accepts everything. For example, a
                // filter holding only RouterDataMsg.class delivers RouterDataMsg but silently
                // skips RouterPingMsg, because RouterMsgFilter matches the exact class.
                if (acceptMessage(event, m_msgFilter) && acceptMessage(event, m_cmds.getRouterMsgFilter()))
                {
                    m_cmds.processRouterMsg(event);
                }
            }
            catch(QueueException e)
            {
                CmsLog.info.println(e.getMessage());
            }
            catch(Throwable e)
            {
                // Catching Throwable keeps the thread going after a listener failure; event is
                // still null if pop itself failed, so only the exception is logged.
                if(event !=null)
                {
                    if(event instanceof RouterResetMsg)
                    {
                        // A reset message is logged by the router id it carries, since it has no
                        // senders for toString to print.
                        CmsLog.warn.println("Exception occured while processing router reset event for router " +
                                ((RouterResetMsg)event).getRouterId().getRouterIdString());
                    }
                    else
                    {
                        CmsLog.warn.println("Exception occured while procession event : " + event.toString());
                    }
                }
                CmsLog.warn.printException(e);
            }
        }
        else
        {
            CmsLog.info.println("RouterLocalListenerThread.run: queue is closed");
        }
    }

    private boolean acceptMessage(RouterMsg event, RouterMsgFilter msgFilter)
    {
        // Null means no filtering, so the message is accepted.
        if (msgFilter == null)
            return true;
        else if (msgFilter != null && msgFilter.acceptMsg(event))
            return true;
        return false;
    }

    /**
     * Returns true when the queue has messages, after an interrupt, or after a queue error that
     * shut the thread down; returns false after a 30-second wait with nothing queued, or when the
     * queue is closed.
     */
    public boolean waitCondition()
    {
        if(!m_queue.isClosed())
        {
            try
            {
                if(m_queue.size() == 0)
                {
                    try
                    {
                        // Bounded wait, so a quiet queue still returns every 30 seconds.
                        m_queue.waitUntilNotEmpty(30000L);
                        if(m_queue.size() == 0)
                        {
                            //nothing arrived
                            //return again to wait
                            return false;
                        }
                        else
                        {
                            if(DEBUG) CmsLog.info.println("RouterLocalListenerThread.waitCondition: queue not empty, queue size="+m_queue.size());
                        }
                    }
                    catch(InterruptedException e)
                    {
                        CmsLog.info.println("RouterLocalListenerThread" + getName() + ".waitCondition: interrupted"
                                 + " queue size=" + m_queue.size() );
                    }
                }
            }
            catch(QueueException e)
            {
                CmsLog.info.println(e.getMessage());
                CmsLog.warn.printException(e);
                // Closes the queue so later calls see it as closed and stop.
                shutdown();
            }
            return true;
        }
        else
        {
            CmsLog.info.println("RouterLocalListenerThread.run: queue is closed");
            return false;
        }
    }

    public void shutdown()
    {
        // The queue is closed before the base shutdown so no further work is taken from it.
        m_queue.close();
        super.shutdown();
    }

    /**
     * Process the router message by adding it to the pending message queue.
     * @param msg The router message
     */
    public void processRouterMsg(RouterMsg msg)
    {
        // Check that we have room in the queue
        if (getQueueSize() >= 10000L)
        {
            // At 10000 pending (the same value as RouterServer.MAX_QUEUE_SIZE), the incoming msg
            // and the whole backlog are discarded. They are replaced by one RouterResetMsg
            // carrying this router's id, so the listener learns that messages were lost.
            try
            {
                CmsLog.warn.println("The maximum queue size for " + getName() + " is reached. It is  " + getQueueSize());

                //keep the thread going, but clear out the queue
                CmsLog.warn.println("Clearing the queue and restarting local listener for router id " +
                        m_routerServer.getRouterId());
                // Clearing happens before the reset is queued, so the reset becomes the only
                // pending message.
                clearQueue();
                m_queue.enqueue(new RouterResetMsg(m_routerServer.getRouterId()));
            } catch (RemoteException e)
            {
                // getRouterId can fail remotely, either while logging or while building the reset;
                // the thread is then stopped instead.
                shutdown();
            }
        }

        else
        {
            m_queue.enqueue(msg);
        }
    }

    /**
     * Get the pending message queue size
     * @return The number of currently pending messages
     */
    public long getQueueSize()
    {
        // May change right after it is read, since other threads enqueue concurrently.
        return m_queue.size();
    }

    public RouterMsgFilter getRouterMsgFilter()
    {
        // This thread adds no filter of its own when it is itself used as a listener.
        return null;
    }

    public void cleanup()
    {
        CmsLog.info.println("RouterLocalListenerThread.cleanup(): Exiting router local listener thread");
    }

    public void clearQueue()
    {
        // Pops until the queue reports empty; messages added concurrently during the loop are also
        // removed.
        while (m_queue.size() != 0)
        {
            m_queue.pop();
        }
    }

    /**
     * Shared between the threads calling processRouterMsg and this thread's run.
     */
    private Queue m_queue = new MTLinkedListCloseableQueue();
    private String m_id;
    private RouterLocalListener m_cmds;

    private RouterServer m_routerServer;
    private RouterMsgFilter m_msgFilter;
    private static boolean DEBUG = false;
    private static final int SLOW_TIME = 30;
}
