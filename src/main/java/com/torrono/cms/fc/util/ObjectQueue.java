package com.torrono.cms.fc.util;

import com.torrono.cms.exceptions.library.LibraryException;

import java.util.LinkedList;

/**
 * Bounded FIFO with a default depth of 10; producers wait while it is full, consumers while it is
 * empty.
 */
public class ObjectQueue {
	
	public ObjectQueue(){};
    public ObjectQueue(int maxQueueDepth)
    {
    	m_maxQueueDepth = maxQueueDepth;
    }
    public void setMaxQueueDepth(int maxQueueDepth)
    {
    	m_maxQueueDepth = maxQueueDepth;
    }
	/**
	 * Signal Queue death
	 */
    synchronized public void setQueueDeath()
    {
    	// Synchronized and notifying, so blocked callers notice this as soon as they are woken.
    	m_bExit = new Boolean(true);
    	notifyAll();
    }
    
	/**
	 * Add Object to Queue
	 * 
	 * @param data
	 * @throws LibraryException 
	 */
	synchronized public void enqueue(Object data) throws LibraryException
	{
		// If Queue full, wait for call back
        while(queue.size()==m_maxQueueDepth) {
            // Death is checked only while waiting, so enqueue on a non-full queue and dequeue on a
            // non-empty one still succeed.
            if (m_bExit){
            	throw new LibraryException("Queue Death signaled.");
            }
            try {
                wait(60000);
            }	catch (InterruptedException ie){
            	Thread.currentThread().interrupt();
            	throw new LibraryException("Interrupted while waiting to enqueue.");
            }
        }
        
        // Add to tail
        queue.add(data);
        notifyAll();
    }
	
	
	
	/**
	 *  Remove and Return Object from Queue
	 * 
	 * @return Object
	 * @throws LibraryException 
	 */
	synchronized public Object dequeue() throws LibraryException
    {

		// If Queue empty, wait for call back
        while(queue.size()==0) {
            if (m_bExit){
            	throw new LibraryException("Queue Death signaled.");
            }
            try {
                wait(60000);
            }	catch (InterruptedException ie){
            	Thread.currentThread().interrupt();
            	throw new LibraryException("Interrupted while waiting to dequeue.");
            }
        }
        // Notifying before removing is fine: woken threads cannot run until this method releases
        // the monitor.
        notifyAll();
        
        // Return and remove head
        return queue.removeFirst();
    }
	
	 protected LinkedList queue = new LinkedList();
	 protected int m_maxQueueBytes = 4024;
	 protected int m_maxQueueDepth = 10;
	 protected int m_currentQueueBytes = 0;

	 private Boolean m_bExit = new Boolean(false);

}
