package com.torrono.cms.fc.net.msgrouter;

import com.torrono.cms.fc.base.CmsLog;
import com.torrono.cms.fc.base.ElapsedTime;
import com.torrono.cms.fc.base.ImThread;
import com.torrono.cms.fc.util.MTLinkedListCloseableQueue;
import com.torrono.cms.fc.util.Queue;
import com.torrono.cms.fc.util.QueueException;

import java.rmi.ConnectException;
import java.rmi.RemoteException;

/**
 * This class is responsible for forwarding messages to a remote router
 * on a different machine.  It queues messages and logs a warning when
 * the queue grows past the maximum queue size.
 */
public class RouterRemoteListenerThread extends ImThread implements RouterServer
{
    /**
     * Create a new listener for a remote router
     * 
     * @param router_ The local router running this listener
     * @param id_ The remote router ID this listener is tied to
     * @param cmds_ The interface to the router we will inform of local messages
     */
    public RouterRemoteListenerThread(RouterServerImpl router_, RouterId id_,
            RouterServer cmds_)
    {
        // id_ must be non-null. The thread is reported slow after 30 seconds and hung after 180.
        this.setName("RouterRemoteListener-" + id_.getRouterIdString());

        setDaemon(true);
        setRunForever(true);
        setHungTimeInSeconds(180);
        setSlowTimeInSeconds(30);
        m_routerServer = router_;
        m_id = id_;
        m_cmds = cmds_;
    }

    @Override
    public boolean waitCondition()
    {
        ElapsedTime timer = new ElapsedTime();

        if (!m_msgQueue.isClosed())
        {
            try
            {
                // The pause before checking the queue lets more messages build up, so processQueue
                // can send them as one array.
                timer.waitUntilElapsedSecondsOrBoundary(1);
                timer.reset();

                // Loops until a message is queued; interrupts do not end the wait.
                while (m_msgQueue.size() == 0)
                {
                    try
                    {
                        // Notified by Queue when element is queued.
                        m_msgQueue.waitUntilNotEmpty(0);
                    } catch (InterruptedException e)
                    {
                        // Nothing to be done for this.
                    }
                    if (DEBUG)
                    {
                        CmsLog.info.println("RouterRemoteListenerThread" + getName() + " wake up with " + m_msgQueue.size() +
                                " messages in the queue");
                    }
                }
                return true;
                
            }
            catch (QueueException e)
            {
                CmsLog.info.println(e.getMessage());
                CmsLog.warn.printException(e);
                shutdown();
            }
            // After a queue error the queue is closed, so the next run call sees it closed and
            // shuts down.
            return true;
            
        }
        else
        {
            // A closed queue ends the thread.
            shutdown(); 
            return false;
        }
    }

    @Override
    public void run()
    {
        
        if(!m_msgQueue.isClosed())
        {
            try
            {
                processQueue(m_msgQueue);
            }
            catch (QueueException e)
            {                    
                CmsLog.info.println(e.getMessage());
                CmsLog.warn.printException(e);
                shutdown();
            }             
        }
        else
        {
            shutdown();
        }
    }

    /**
     * Clean up this listener
     */
    public void cleanup()
    {
        try
        {
            // Detaches this listener from the local router. A failure is only logged so the exit
            // message still prints.
            m_routerServer.removeRemoteListener(getRouterId());
        }
        catch (Exception e)
        {
            CmsLog.warn.printException(e);
        }
        CmsLog.info.println("Exiting router " + m_id.getRouterIdString() + " remote listener thread");
    }

    /**
     * Process the outbound message queue.  We will try to batch messages up
     * if we have multiple waiting.
     * 
     * @param q The pending outbound message Queue
     */
    private void processQueue(Queue q)
    {
        
        RouterMsg msg = null;

        // Two or more pending messages go out as one RouterMsgArray. With 5 queued, one array of 5
        // is sent.
        if (q.size() >= 2)
        {
            // We have more than a single message in the queue, so package
            // them up and send them as a single array.

            if(DEBUG)CmsLog.info.println(
                   "RouterRemoteListenerThread:: Processing queue with " + q.size() + " messages" );

            // The size is read once; messages queued while popping wait for the next round.
            RouterMsg msgs[] = new RouterMsg[q.size()];
            for (int i=0; i<msgs.length; ++i)
            {
                msgs[i] = (RouterMsg)q.pop();
            }
            
            RouterMsgArray msgArray = new RouterMsgArray(msgs);
            msg = msgArray;
            // The array gets the local router as its source so the receiver can check its senders.
            // The inner messages keep their own sender lists.
            msg.setSourceRouter(m_routerServer.getRouterId());
        }
        else
        {
            // A single message is sent as it is, without the local router added to its senders.
            msg = (RouterMsg)q.pop();
        }
            
        try
        {
            m_cmds.forwardMsg(msg);
        }
        catch (ConnectException e)
        {
            CmsLog.warn.printException(e);
            shutdown();
        } catch (RemoteException e)
        {
            CmsLog.warn.printException(e);
            
            // Other remote errors are only logged and the listener keeps running; msg is not
            // retried.
            if(e.detail instanceof IllegalStateException)
            {
                // The remote router refused the message; stop this
                // listener.  The message is lost.
                shutdown();
            }
        }
    }

    /**
     * Shut down this listener thread
     */
    public void shutdown()
    {        
        // The thread is stopped before the queue is closed; a close failure is only logged.
        super.shutdown();
        try
        {
            if (!m_msgQueue.isClosed())
            m_msgQueue.close();
        }
        catch (Exception e)
        {
            CmsLog.warn.printException(e);
        }
    }

    /**
     * Get the ID for the remote router we are listening to
     * 
     * @return The remote router ID.
     * @throws RemoteException
     */
    public RouterId getRouterId() throws RemoteException
    {
        return m_id;
    }

    /**
     * Queue the message to be forwarded to the remote router, unless the
     * remote router already sent it or it was forwarded from another pm.
     * 
     * @param msg The message to forward to the remote router
     */
    public void forwardMsg(RouterMsg msg) throws RemoteException
    {
        // Messages the remote router already passed on are skipped to avoid forwarding loops.
        if (msg.isOneOfSenders(m_id))
            return;
        if(msg.hasBeenForwardedFromAnotherPm(m_id))
            return;

        // Warn when the queue has grown past the maximum size
        if (getQueueSize() >= MAX_QUEUE_SIZE)
        {
            CmsLog.warn.println("The maximum queue size for " + getName() + " is reached.It is  "
                    + this.getQueueSize());   
        }
            
        m_msgQueue.enqueue(msg);
    }

    /**
     * Not supported.
     */
    public void addLocalHostListener(RouterId id, RouterServer cmds) throws RemoteException
    {
        throw new UnsupportedOperationException("addLocalRemoteListener not supported");
    }

    /**
     * Not supported.
     */
    public void addExternalHostListener(RouterId id, RouterServer cmds) throws RemoteException
    {
        throw new UnsupportedOperationException("addRemoteListener not supported");
    }

    /**
     * Not supported.
     */
    public void removeRemoteListener(RouterId id) throws RemoteException
    {
        throw new UnsupportedOperationException("removeRemoteListener not supported");
    }

    /**
     * Get the current outbound message queue size
     * 
     * @return The message queue size
     */
    public long getQueueSize() throws RemoteException
    {
        return (m_msgQueue.size());
    }

    private Queue m_msgQueue = new MTLinkedListCloseableQueue();
    private RouterServerImpl m_routerServer;
    private RouterId m_id;
    private RouterServer m_cmds;

    private static final boolean DEBUG = false;
}
