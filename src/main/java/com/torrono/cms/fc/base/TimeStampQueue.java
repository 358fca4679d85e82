package com.torrono.cms.fc.base;

/**
* Class Timestamp Queue.  Timestamps each node added to queue, and supports synchronized
* access to the queue
**/
public class TimeStampQueue
{

    private Node m_head;

    private Node m_tail;

    /**
     * Released nodes are kept here and reused by getNewNode.
     */
    private Node m_freelist;

    private int m_cnt = 0;

    /**
     * Scratch fields shared by the methods; they are touched only by synchronized methods and the
     * private helpers those call.
     */
    private transient Node m_tmp;

    private transient Object m_otmp;

    /**
    * Default Public constructor, 
    * Create an empty queue
    **/
    public TimeStampQueue()
    {
    }

    /**
    * Alternative constructor, which constructs a queue, by adding one object into the queue.
    * @param oNew_
    **/
    public TimeStampQueue(Object oNew_)
    {
        m_head = m_tail = (new Node(oNew_));
        m_cnt = 1;
    }

    /**
    * Enqueue an object. The characteristic associated with the Queue is FIFO -- first in, first out
    * @param oNew_
    **/
    public synchronized void enqueue(Object oNew_)
    {
        // Leaves the new node in m_tmp.
        getNewNode(oNew_);

        if (m_tail != null)
        {
            m_tail.next = m_tmp;
        }
        else
        {
            m_head = m_tmp;
        }

        m_tail = m_tmp;
        ++m_cnt;
    }

    /**
    * Push back an object. The characteristic associated with the Queue is FILO -- first in, last out
    * (stack like)
    * @param oNew_
    **/
    public synchronized void pushBack(Object oNew_)
    {
        getNewNode(oNew_);
        // The new node goes in front of the old head, which may be null.
        m_tmp.next = m_head;

        if (m_tail != null)
        {
            m_head = m_tmp;
        }
        else
        {
            m_tail = m_head = m_tmp;
        }
        ++m_cnt;
    }

    /**
    * Examine the head of the queue, leaving it in the queue.
    **/
    public synchronized Object peek()
    {
        return (m_head != null) ? m_head.obj : null;
    }

    /**
    * Pop the head of the queue and return the object it held.
    **/
    public synchronized Object pop()
    {
        if (m_head == null)
        {
            return null;
        }

        m_tmp = m_head;
        m_head = m_tmp.next;
        if (m_head == null)
        {
            m_tail = null;
        }
        m_otmp = m_tmp.obj;
        releaseNode();
        --m_cnt;
        return m_otmp;
    }

    /**
    * Alternative for the pop operation - pop, if the head Node is older than the given
    * timestamp (ltimestamp_), otherwise return null.
    * This is essential for our notifyObjects.
    **/
    public synchronized Object popIfOlderThan(long ltimestamp_)
    {
        // Strictly older: a node stamped in the same millisecond as ltimestamp_ stays queued.
        if (m_head != null && ltimestamp_ > m_head.timestamp)
        {
            return pop();
        }
        return null;
    }

    /**
    * Search for a particular object, to remove from queue
    * @param oSearch_
    **/
    public synchronized boolean remove(Object oSearch_)
    {
        Node m_prev = null;

        m_tmp = m_head;
        // Matches by equals and removes only the first match.
        while ((m_tmp != null) && (!m_tmp.obj.equals(oSearch_)))
        {
            m_prev = m_tmp;
            m_tmp = m_tmp.next;
        }

        if (m_tmp != null)
        {
            if (m_tmp == m_head)
            {
                m_head = m_tmp.next;
            }
            else
            {
                m_prev.next = m_tmp.next;
            }
            if (m_tmp == m_tail)
            {
                // Removing the tail moves it back to the previous node, or to null when the queue
                // empties.
                m_tail = m_prev;
            }
            releaseNode();
            --m_cnt;
            return true;
        }

        return false;
    }

    /**
    * Retrieve the Timestamp from the head of the Queue
    **/
    public synchronized long getTimestampOfHead()
    {
        if (m_head != null)
        {
            return m_head.timestamp;
        }
        // -1 means the queue is empty.
        return -1;
    }

    /**
    * Retrieve size of the Queue.
    **/
    public synchronized int size()
    {
        return m_cnt;
    }

    /**
    * Get a new node, reusing one from the freelist if available.
    **/
    private void getNewNode(Object oNew_)
    {
        if (m_freelist == null)
        {
            m_tmp = new Node(oNew_);
        }
        else
        {
            m_tmp = m_freelist;
            m_freelist = m_tmp.next;
            m_tmp.next = null;
            m_tmp.obj = oNew_;
            // A reused node is stamped again, so its age counts from this enqueue.
            m_tmp.timestamp = System.currentTimeMillis();
        }
    }

    /**
    * Release a node. Return it to the freelist.
    **/
    private void releaseNode()
    {
        // Clearing obj keeps the queue from holding removed objects reachable.
        m_tmp.obj = null;
        m_tmp.next = m_freelist; 
        m_freelist = m_tmp;
    }
}
