package com.torrono.cms.fc.base;

import java.util.Hashtable;

/**
* Class NotifyObject. Follows the notify semantics of Win32 Event objects, with support of Manual and Auto Reset modes
* The rules to following in usage are simply the rules as documented for Win32 Event objects.
* A simple name registry has been added on top of the NotifyObject to support the java notion of keying on a 
* "String", to access a specific NotifyObject without special constraints on initialization and connection
* setup and other matters
* In addition, new functions for waiting on and setting multiple notify objects have been added.
**/
public class NotifyObject
{

    /**
     * Passed as a timeout, any negative value waits with no time limit.
     */
    public static final int INFINITE = -1;

    /**
     * Returned when the wait ends unnotified; it has the same value as INFINITE.
     */
    public static final int TIMEOUT = -1;

    /**
     * A successful wait returns this plus the index of the lowest-index notified object, e.g. 2
     * when objects 0 and 1 were not set.
     */
    public static final int NOTIFIED_0 = 0;

    /**
    * Simple Name Registry, from String --> NotifyObject
    **/
    private static Hashtable NotifyObjectByNameRegistry = new Hashtable();

    /**
     * Holds WaitObjects; enqueue timestamps let setNotify wake only waiters queued before it
     * began.
     */
    protected TimeStampQueue m_waitingThreadList = new TimeStampQueue();

    protected boolean m_bmanualReset = true;

    protected boolean m_bnotified = false;

    /**
     * One-element array so single waits reuse the multiple-wait path.
     */
    protected NotifyObject[] arThis = new NotifyObject[]{ this };

    /**
    * Register a NotifyObject by name, for future retrieval.
    * @param strName_  unique name of NotifyObject for future retrieval
    * @param eo the NotifyObject
    **/
    public static void registerNotifyObject(String strName_, NotifyObject eo)
    {
        // A second registration under the same name replaces the first.
        NotifyObjectByNameRegistry.put(strName_, eo);
    }

    /**
    * Registered NotifyObject by Name
    * @param strName_ unique name registered for NotifyObject
    * @return NotifyObject registered for Name
    **/
    public static NotifyObject getNotifyObject(String strName_)
    {
        return (NotifyObject)NotifyObjectByNameRegistry.get(strName_);
    }

    /**
    * Remove (UnRegister) NotifyObject from registry by name
    * @param strName_ unique name registered for NotifyObject
    **/
    public static void removeNotifyObject(String strName_)
    {
        NotifyObjectByNameRegistry.remove(strName_);
    }

    /**
    * Create a new NotifyObject.  If the NotifyObject is already registered, return that one
    **/
    public static NotifyObject createNotifyObject(
        boolean bManualReset_,
        boolean bInitialState_,
        String strName_)
    {
        // An existing object is returned as is; the reset mode and initial state arguments are
        // then ignored.
        NotifyObject eoTemp = (NotifyObject)NotifyObjectByNameRegistry.get(strName_);
        if (eoTemp == null)
        {
            eoTemp = new NotifyObject(bManualReset_, bInitialState_);
            registerNotifyObject(strName_, eoTemp);
        }
        return eoTemp;
    }

    /**
    * Wait on a Single NotifyObject for Notification to arrive or Timeout expires.  Equivalent to WaitForSingleObject
    * @param noWaitObj_
    * @param ltimeout_
    * @see NotifyObject.waitForMultipleNotify
    **/
    public static int waitForSingleNotify(
        NotifyObject noWaitObj_,
        long ltimeout_) throws InterruptedException
    {
        return waitForMultipleNotify(noWaitObj_.arThis, true, ltimeout_);
    }

    /**
    * Notify 1 notify object and wait on another
    * @param noNotifyObj_
    * @param noWaitObj_
    * @param ltimeout_
    **/
    public static int notifyObjectAndWait(
        NotifyObject noNotifyObj_,
        NotifyObject noWaitObj_,
        long ltimeout_) throws InterruptedException
    {
        // The set happens before this thread waits, so a thread waiting on noNotifyObj_ may run
        // first.
        noNotifyObj_.setNotify();

        return noWaitObj_.waitForNotify(ltimeout_);
    }

    /**
    * Wait on All or Any NotifyObjects for Notification to arrive or Timeout expires.
    * @param anoWaitObjs_
    * @param waitForAll_
    * @param ltimeout_
    **/
    public static int waitForMultipleNotify(
        NotifyObject[] anoWaitObjs_,
        boolean waitForAll_,
        long ltimeout_) throws InterruptedException
    {
        WaitObject wo = new WaitObject();
        wo.m_arnotifyObjects = anoWaitObjs_;
        wo.m_bwaitForAll = waitForAll_;
        wo.m_waitingThread = Thread.currentThread();
        // Only waits over several objects take the shared registry lock; a single object uses its
        // own lock, which setNotify also holds.
        if (anoWaitObjs_.length !=1)
        {
            boolean ready = wo.m_bwaitForAll;
            // The registry table is the common lock for multi-object checks here and in setNotify,
            // so state checks and enqueueing across all objects are not interleaved.
            synchronized(NotifyObjectByNameRegistry)
            {
	            for (int i = 0; i<wo.m_arnotifyObjects.length; i++)
	            {
	                // Keeps the lowest set index; the starting value is Integer.MAX_VALUE.
	                if (wo.m_arnotifyObjects[i].m_bnotified
	                    && i < wo.m_nnotifiedObjectIndex)
	                {
	                    wo.m_nnotifiedObjectIndex = i;
	                }
	                if (wo.m_bwaitForAll)
	                {
	                    ready &= (wo.m_arnotifyObjects[i].m_bnotified);
	                }
	                else 
	                {
	                    if (wo.m_arnotifyObjects[i].m_bnotified)
	                    {
	                        ready = true;
	                        break;
	                    }
	                }
	            }
	            
	            if (ready)
	            {
	                return NOTIFIED_0 + wo.m_nnotifiedObjectIndex;
	            } 
	            else 
	            {
	                for (int i = 0; i<wo.m_arnotifyObjects.length; i++)
	                {
	                    // Queued on every object so that a set on any of them re-runs the
	                    // readiness check.
	                    wo.m_arnotifyObjects[i].m_waitingThreadList.enqueue(wo);
	                }
	            }
            }
        }
        else 
        {
        	synchronized (anoWaitObjs_[0])
        	{
        	if (anoWaitObjs_[0].m_bnotified)
        	{
        		if (!anoWaitObjs_[0].m_bmanualReset)
        		{
        			anoWaitObjs_[0].m_bnotified = false;
        		}
        		return NOTIFIED_0;
        	}
        	else 
        	{
        		anoWaitObjs_[0].m_waitingThreadList.enqueue(wo);
        	}
        	}
        }
        // True if notifyWaiter ran before or during this wait.
        boolean notified = wo.waitForNotify(ltimeout_);
        if (!notified)
        {
        	// remove from the wait object lists, if not notified.
        	if (anoWaitObjs_.length !=1)
        	{
	        	synchronized (NotifyObjectByNameRegistry)
	        	{
		            for (int i = 0; i < anoWaitObjs_.length; i++)
		            {
		                // A timed-out waiter must leave every queue, or later sets would pop it as
		                // stale.
		                anoWaitObjs_[i].m_waitingThreadList.remove(wo);
		            }
	        	}
        	} else 
        	{
        		anoWaitObjs_[0].m_waitingThreadList.remove(wo);
        	}
        }
        if (notified)
        {
            return NOTIFIED_0 + wo.m_nnotifiedObjectIndex;
        } else 
        {
            return TIMEOUT;
        }
    }

    // Constructors
    /**
    * Public constructor -- see also static implementation of NotifyObject Creation
    **/
    public NotifyObject(boolean bManualReset_, boolean bInitialState_)
    {
        m_bnotified = bInitialState_;
        m_bmanualReset = bManualReset_;
    }

    /**
    * Wait on NotifyObject for Notification to arrive or Timeout expires.
    * @param ltimeout_
    **/
    public int waitForNotify(long ltimeout_)  throws InterruptedException
    {
        return waitForMultipleNotify(arThis, false, ltimeout_);
    }

    /**
    * Check Current State of NotifyObject, whether it is notified or not.
    **/
    public boolean checkNotify()
    {
        return m_bnotified;
    }

    /**
    * Reset Notification State.  Required for Manual reset objects
    **/
    public void resetNotify()
    {
        m_bnotified = false;
    }

    /**
    * Pulse Notification.  Notify the current queue of waiting objects and then set to not
    * notified again.
    **/
    public void pulseNotify()
    {
        // Wakes only waiters already queued, then clears the state so later waiters block.
        setNotify();
        m_bnotified = false;
    }

    /**
    * Set Notify.  Notify any waiting threads, and set state as notified, for those subsequent callers
    * of wait function
    **/
    public synchronized void setNotify()
    {
        m_bnotified = true;
        {
            // Waiters queued up to this millisecond are popped, later ones are not; re-queued
            // waiters stop being popped again in this call once the clock passes this millisecond.
            long lstartTime = System.currentTimeMillis() + 1;
            WaitObject wo = null;
            while ((wo = ((WaitObject)m_waitingThreadList.popIfOlderThan(lstartTime))) != null)
            {
                // A waiter whose thread has ended is dropped from all its objects' queues.
                if (!wo.m_waitingThread.isAlive())
                {
                    for (int i = 0; i < wo.m_arnotifyObjects.length; i++)
                    {
                        wo.m_arnotifyObjects[i].m_waitingThreadList.remove(wo);
                    }
                    continue;
                }
                // Already woken through another object; it has just been popped from this queue.
                if (wo.m_bhasBeenNotified)
                {
                    continue;
                }
                if (wo.m_arnotifyObjects.length !=1)
                {
	                boolean ready = wo.m_bwaitForAll;
	                synchronized(NotifyObjectByNameRegistry)
	                {
	                    for (int i = 0; i<wo.m_arnotifyObjects.length; i++)
	                    {
	                        if (wo.m_arnotifyObjects[i].m_bnotified
	                            && i < wo.m_nnotifiedObjectIndex)
	                        {
	                            wo.m_nnotifiedObjectIndex = i;
	                        }
	                        if (wo.m_bwaitForAll)
	                        {
	                            ready &= (wo.m_arnotifyObjects[i].m_bnotified);
	                        }
	                        else 
	                        {
	                            if (wo.m_arnotifyObjects[i].m_bnotified)
	                            {
	                                ready = true;
	                                break;
	                            }
	                        }
	                    }
	                    if (ready)
	                    {
	                         // False means another object woke it first.
	                         if (!wo.notifyWaiter(this))
	                        {
	                            continue;                       
	                        }
	                    } 
	                    else 
	                    {
	                        // Put it back into the queue, since it was popped off above.
	                        if (!wo.m_bhasBeenNotified)
	                        {
	                            // Re-queued at the tail with a new timestamp, so this loop stops
	                            // popping it once the clock passes lstartTime.
	                            m_waitingThreadList.enqueue(wo);
	                        }
	                    }
	                }
                }
	            else 
	            {
					if (!wo.notifyWaiter(this))
					{
						continue;
					}
	            }
				// Auto-reset: once one waiter has been woken, clear the state and stop; manual
				// reset keeps waking every eligible waiter.
				if (!m_bmanualReset && wo.m_bhasBeenNotified)
				{
					m_bnotified = false;
					break;
				}
            }

        }
    }

}
