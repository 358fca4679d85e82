package com.torrono.cms.fc.base;

/**
* Class WaitObject.  Wait on an object, and then notify objects when they occur.
**/
class WaitObject
{

    NotifyObject[] m_arnotifyObjects;

    boolean m_bwaitForAll;

    Thread m_waitingThread;

    /**
     * Integer.MAX_VALUE until a readiness check lowers it to the smallest notified index.
     */
    int m_nnotifiedObjectIndex = Integer.MAX_VALUE;

    boolean m_bhasBeenNotified = false;

    /**
     * The object whose queue already popped this waiter; cleanup skips its queue.
     */
    NotifyObject m_alreadyRemoved = null;

    synchronized boolean waitForNotify(long ltimeout_) throws InterruptedException
    {
        // Checked under the same lock notifyWaiter takes, so a notify that arrived earlier is not
        // missed.
        if (m_bhasBeenNotified)
        {
            return true;
        }

        // Negative timeouts wait with no limit; Object.wait(0) also has no limit.
        if (ltimeout_ < 0)
        {
            wait();
        }
        else
        {
            wait(ltimeout_);
        }

        // Remove this waiter from the queues of all notify objects, except the one
        // that already dequeued it when notifying.
        for (int i = 0; i < m_arnotifyObjects.length; ++i)
        {
            if (m_arnotifyObjects[i] != m_alreadyRemoved)
            {
                m_arnotifyObjects[i].m_waitingThreadList.remove(this);
            }
        }
        return m_bhasBeenNotified;
    }

    synchronized boolean notifyWaiter(NotifyObject alreadyRemoved_)
    {
        // Only the first notifier succeeds; later callers get false and do not count this waiter
        // as woken.
        if (!m_bhasBeenNotified)
        {
            m_bhasBeenNotified = true;
            m_alreadyRemoved = alreadyRemoved_;
            notify();
            return true;
        }
        return false;
    }

}
