package com.torrono.cms.fc.net.msgrouter;

import com.torrono.cms.fc.base.CmsLog;
import com.torrono.cms.fc.base.ImThread;
import com.torrono.cms.fc.io.FileQueue;

import java.io.File;
import java.io.IOException;

/**
 ** A class that implements a thread that dispatches router
 ** only messages that match its sent message filter
 */
public class FilteredQueueLocalListenerThread extends ImThread implements RouterLocalListener {

   /**
    ** The time in seconds we should wait on the queue before 
    ** saying we have no data to process
    */
   private static final int MSG_COLLECTION_INTERVAL_IN_SECS = 240;  
    
    /**
     ** Constructs a filtered listener thread. This thread will 
     ** dispatch the local listeners that match its filter
     ** @param  filter the filter to match when choosing the
     **         events to process
     ** @param fileName the file to store the queue in
     ** @param outputListener the listener to use for output
     ** @param name the suffix of the thread name
     ** @exception IOException if there was an issue with the file
     */
    public FilteredQueueLocalListenerThread (RouterMsgFilter filter, String fileName,
		RouterLocalListener outputListener, String name) throws IOException {
	// The queue lives in the named file; an IOException from opening it leaves no thread
	// constructed.
	File queueFile = new File (fileName);
	m_queue = new FileQueue (queueFile);
	m_msgFilter = filter;
	m_cmds      = outputListener;
	
	setName("FilteredQueueLocalListenerThread-"+name);
	setDaemon (true);
	// The loop frequency and the queue wait in waitCondition use the same 240-second interval.
	setLoopFrequency (MSG_COLLECTION_INTERVAL_IN_SECS);
	// Hung and slow limits are twice the interval, 480 seconds, so one full empty wait of 240
	// seconds stays below both.
	setHungTimeInSeconds (MSG_COLLECTION_INTERVAL_IN_SECS*2);
	setSlowTimeInSeconds (MSG_COLLECTION_INTERVAL_IN_SECS*2);
	setRestartOnShutdown (true);
	setRunForever   (true);
    }

    /**
     ** Adds the router msg to the queue for processing
     ** @param msg the message to add to the queue
     */
    public void processRouterMsg (RouterMsg msg) {
	try {
	    // Any failure to enqueue closes the queue after logging, and this message is not retried.
	    m_queue.enqueue (msg);
	} catch (Exception e) {
	    CmsLog.warn.printException (e);
	    m_queue.close();
	}
    }

    /**
     ** get the router message filter for this listener
     ** @return the message filter 
     */
    public RouterMsgFilter getRouterMsgFilter() {
	return m_msgFilter;
    }
    
    /**
     ** Gets the number of items in the queue for this thread
     ** @return queue size
     */
    public long getQueueSize() {
	return m_queue.size();
    }

    /**
     ** Waits until the queue has items or we time out 
     ** @return true if there are messages, false otherwise
     */
    public boolean waitCondition() {
	
	// Waits only when the queue is empty; an interrupt is logged and treated like a timeout, and
	// the size is read again.
	if (m_queue.size() == 0) {
	    try {
		// The interval is converted to milliseconds as a long: 240 * 1000L = 240000.
		m_queue.waitUntilNotEmpty (MSG_COLLECTION_INTERVAL_IN_SECS*1000L);
	    } catch (InterruptedException e) {
		CmsLog.warn.printException (e);
	    }
	}
	
	if (m_queue.size() == 0)
	    return false;
	else
	    return true;
    }

    /**
     ** Draw the next event off the queue and process it
     */
    public void run() 
    {
	try {
	    // Each call handles at most one message, and an empty queue does nothing.
	    if (m_queue.size() == 0)
	    {
		// no-op;
	    }
	    else 
	    {
		Object obj = m_queue.pop();

		// A null from pop is skipped without dispatching.
		if (obj != null)
		{
		    // Only processRouterMsg enqueues here, so entries are RouterMsg; a failed cast falls
		    // to the catch below and closes the queue.
		    RouterMsg msg = (RouterMsg) obj;

		    // dispatch to the output listener
		    m_cmds.processRouterMsg (msg);
		}
	    }
	}
	catch (Exception e)
	{
	    // An exception from the output listener also closes the queue.
	    CmsLog.warn.printException (e);
	    m_queue.close();
	}
    }

    /**
     * the queue we store events in
     */
    private FileQueue m_queue;
    
    /**
     * handle to the message filter
     */
    private RouterMsgFilter m_msgFilter;
    
    /**
     * global callback commands
     */
    private RouterLocalListener m_cmds;
}
