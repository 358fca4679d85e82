package com.torrono.cms.fc.util;

import com.torrono.cms.fc.base.CmsLogger;

/**
 * This class provides the ability to close a queue
 * This is a multi thread queue, it is safe to enqueue and dequeue 
 * from different threads.
 */
public class MTLinkedListCloseableQueue implements Queue {

    // instantiate the logger
    private static CmsLogger ms_logger = CmsLogger.getLogger(LinkedListQueue.class);
    /**
     * Every public method synchronizes on this queue, so wait() and notifyAll() here share one
     * monitor with all callers.
     */
    private LinkedListQueue m_queue;
    private boolean m_isClosed =  false;

    /**
     * Constructor
     * Initialize the queue class
     */
    public MTLinkedListCloseableQueue() {    
        m_queue = new LinkedListQueue();
    }
    
    /**
     * Constructor
     * Initialize the queue class
     * @param initCount_
     * @param maxCount_
     */
    public MTLinkedListCloseableQueue(int initCount_, int maxCount_) {    
        m_queue = new LinkedListQueue(initCount_, maxCount_);    
    }

    /**
     * Inserts an Object to the tail side of the Queue
     * 
     * This will wait until the queue is not full to insert the new element.
     * @param oNew_ the Object to be inserted
     */
    public synchronized void enqueue(Object oNew_){
        // QueueException leaves enqueue although it declares none, so it is unchecked; a closed
        // queue rejects new elements.
        closeCheck();
        // A maximum size of 0 means unbounded, so enqueue never blocks.
        if(m_queue.getMaxSize() != 0) // we may have a limit on queue size
        {
            while(m_queue.size() == m_queue.getMaxSize())
            {
                try {
                    // Interrupts are swallowed and the loop re-checks, so a producer cannot be
                    // interrupted out of a full queue; only close ends the wait early, with a
                    // QueueException.
                    waitUntilNotFull(0); // wait until there is room in the queue
                } catch (InterruptedException e) {
                    ; // do nothing
                }
            }
        }
        m_queue.enqueue(oNew_);
        // Consumers block on an empty queue and waitUntilFull blocks until full, so waiters need
        // waking when the size goes from 0 to 1 or when the queue becomes full.
        if(m_queue.size() == 1 || m_queue.isFull())
        {
            // wake up anyone waiting for a value in the queue
            notifyAll();
        }
    }
    
     /** 
     * This will mark the queue as closed and will notify all blocking threads
     * @throws QueueException if already closed.
     */
    public synchronized void close() throws QueueException
    {
        // A second close throws, so a queue is closed at most once.
        if(isClosed())
        {
            throw new QueueException("Queue is already closed");
        }
        m_isClosed = true;
        // Wakes every blocked waiter; each re-runs closeCheck and leaves with a QueueException.
        notifyAll();
    }
    
    public synchronized boolean isClosed()
    {
        return(m_isClosed);
    }
    
    /**
     * Does the queue have a max size and is it full?
     * @return true if the queue is full
     */
    public synchronized boolean isFull()
    {
        return(m_queue.isFull());
    }

    /**
     * Removes and return an Object from the top side of the Queue
     * @return the Object that was at the top of the Queue
     * @throws QueueException 
     */
    public synchronized Object pop() throws QueueException {
        closeCheck();
        // Blocks while empty; as in enqueue, interrupts are swallowed and only close ends the wait
        // early.
        while(m_queue.size() == 0)
        {
            try {
                waitUntilNotEmpty(0); // wait until there is an element in the queue
            } catch (InterruptedException e) {
                ; // do nothing
            }
        }
        Object firstElement = m_queue.pop();
        if(firstElement == null)
        {
          throw(new IllegalStateException("No element in queue when there should have been"));
        }

        // was the queue full? if it was then we should notify() waiting threads
        if(m_queue.getMaxSize() != 0)
        {
            // One below the maximum after removing means the queue was full before, e.g. a maximum
            // of 5 with 4 left.
            if(m_queue.size() == (m_queue.getMaxSize() - 1)) // was full before pop() called
            {
               // wake up anyone waiting for room in the queue
                notifyAll();
            }
        }
        return(firstElement);
     }

    /**
     * Returns the size of the queue.
     * @return size of the queue
     */
    public synchronized int size() {
        // Even size() throws once the queue is closed.
        closeCheck();
        return(m_queue.size());
    }
    
    /**
     * Waits until not empty condition is met or until timeout
     * @param waitTime time to wait.  If waitTime is 0, it will wait until not empty
     * @throws InterruptedException if thread is interrupted during wait
     */
    public synchronized void waitUntilNotEmpty(long waitTime) throws InterruptedException
    {
        closeCheck();
        
        if(waitTime == 0) // wait until not empty
        {
            // size() re-enters the same monitor and throws if the queue was closed while waiting.
            while(size() == 0)
            {
                wait();
                closeCheck();
            }
            return;
        }
        
        long startTime = System.currentTimeMillis();
        long currentTime = System.currentTimeMillis() - startTime;
        if(currentTime < 0)
        {
            // this should not happen
            return;
        }
        while((size() == 0) && (currentTime < waitTime))
        {
            // Waits only the time remaining: with waitTime 500 and a wakeup after 200 ms, the next
            // wait is 300 ms. The loop condition keeps diffTime above 0, which matters because
            // wait(0) would never time out.
            long diffTime = waitTime - currentTime;
            wait(diffTime);
            closeCheck();
            currentTime = System.currentTimeMillis() - startTime;
        }
    }

    /**
     * Waits until not full condition is met or until timeout
     * 
     * @param waitTime time to wait.  If waitTime is 0, it will wait until not full
     * @throws InterruptedException if thread is interrupted during wait
     */
    public synchronized void waitUntilNotFull(long waitTime) throws InterruptedException
    {
        closeCheck();
        if(waitTime == 0)
        {
            while(isFull())
            {
                wait();
                closeCheck();
            }
            return;
        }
        
        long startTime = System.currentTimeMillis();
        long currentTime = System.currentTimeMillis() - startTime;
        if(currentTime < 0)
        {
            // this should not happen
            return;
        }
        while(isFull() && (currentTime < waitTime))
        {
            long diffTime = waitTime - currentTime;
            wait(diffTime);
            closeCheck();
            currentTime = System.currentTimeMillis() - startTime;
        }
    }
    
    /**
     * Waits until full condition met or until timeout
     * @param waitTime time to wait, if wait time is 0, it waits until full
     * @throws InterruptedException if thread is interrupted during wait
     */
    public synchronized void waitUntilFull(long waitTime) throws InterruptedException
    {
        closeCheck();
        
        if(waitTime == 0) 
        {
            while(!isFull())
            {
                wait();
                closeCheck();
            }
            return;
        }
        
        long startTime = System.currentTimeMillis();
        long currentTime = System.currentTimeMillis() - startTime;
        if(currentTime < 0)
        {
            // this should not happen
            return;
        }
        while(!isFull() && (currentTime < waitTime))
        {
            long diffTime = waitTime - currentTime;
            wait(diffTime);
            closeCheck();
            currentTime = System.currentTimeMillis() - startTime;
        }
    }
    
    /**
     * Checks to see if the queue is closed and throws exception if it is
     * @throws QueueException if the queue is closed
     */
    private synchronized void closeCheck() throws QueueException
    {
        // Called from synchronized methods; the monitor is reentrant, so the nested lock does not
        // block.
        if(isClosed())
        {
            throw new QueueException("Queue is closed");
        }
    }

    private static final boolean DEBUG = false;
}
