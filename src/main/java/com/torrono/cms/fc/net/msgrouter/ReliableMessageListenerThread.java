package com.torrono.cms.fc.net.msgrouter;

import com.torrono.cms.fc.base.CmsLog;
import com.torrono.cms.fc.base.ImThread;

/**
 * Thread to process router messages in a reliable fashion
 */
public class ReliableMessageListenerThread extends ImThread implements RouterLocalListener {

	/**
	 * Default constructor. Sets the source of the router that this reliable listerner is associated with
	 */
	public ReliableMessageListenerThread (RouterId source_, LocalMessageRouterInterface router_) 
	{
		// Named by the source router id, which is also used in the queue-limit warning.
		setName (source_.getRouterIdString());
		source = source_;
		router = router_;
		
		setRunForever (true);
		setDaemon     (true);
		// Hung after 180 seconds and slow after 90; a single wait for a missed message is 30
		// seconds.
		setHungTimeInSeconds (180);
		setSlowTimeInSeconds (90);
	}

	/**
	 * Shuts the thread down if there are no more messages and the listener
	 * was not reset. Otherwise prepares the next message to process.
	 */
	public boolean waitCondition () {
		// If there are no messages to process, and the connection was not reset
		// This means that we have processed all the messages. so quit the current thread.
		if ((!sequencer.hasMoreMessages()) && (!restarted)) {
			// A missed message makes hasMoreMessages false for good, so one missed message ends
			// this thread.
			shutdown();
		} else if (restarted) {
			// restarted starts true, so the first message handed out is always a RouterResetMsg
			// for the source.
			restarted = false;
			m_nextMsg = new RouterResetMsg (source);
		} else {
			try {
				// Try to get the message from out of the window. 
				m_nextMsg = sequencer.getNextMessage (WAIT_TIME_FOR_MISSED_MESSAGE);
			} catch (InterruptedException e) {
				// No message was received; keep the interrupt status for the caller.
				m_nextMsg = null;
				Thread.currentThread().interrupt();
			}
		}

		// always return true
		return true;
	}

	public void run() {
		if (m_nextMsg == null) {
			// Marks the sequencer as missed, so the next waitCondition calls shutdown.
			sequencer.failedToGetCurrentReceiverMessage(source);
		} else {
			router.routeMsgToLocalProcessListeners (m_nextMsg);
		}
	}

	public void cleanup() {
		try {
			CmsLog.info.println ("ReliableMessageListenerThread.cleanup(): Exiting router and removing "+source.getRouterIdString()+
			" reliable listener thread");
			// Removes this listener from the router; a failure is only logged.
			router.removeReliableListener(source);
		} catch (Exception e) {
			CmsLog.warn.printException(e);
		}
	}

	/**
	 * Implements the RouterLocal listerner processRouterMsg
	 */
	public void processRouterMsg (RouterMsg msg) 
	{
	    // The lock keeps the size check, the add and the stop flag together across concurrent
	    // callers.
	    synchronized (m_stopMessageLock) {
    		// The stop flag is never reset here, so every message after the first failure is
    		// dropped.
    		if (!stopAddMessages) {
    			// If there are too many messages waiting, then stop adding messages
    		    if (getQueueSize() >= MAX_QUEUE_SIZE) {
    		        CmsLog.warn.println ("The maximum queue size for "+getName()+" is reached. It is "+
    		            getQueueSize());
        	        CmsLog.warn.println("Clearing the queue and restarting the reliable listener for router id "+
        				source);	
        			sequencer.failedToAddMessage(source, msg.getMessageId());
        			stopAddMessages = true;
        			return;
    		    }
    		    
    		    try {
                    sequencer.add (msg);                    
                } catch (Exception e) {
                    CmsLog.warn.printException (e);
                    // if you couldn't add to the message sequencer, then quit adding to the window.
                    sequencer.failedToAddMessage(source, msg.getMessageId());
                    // A duplicate does not reach this catch; only an out-of-sequence id or an
                    // overflow stops the adds.
                    stopAddMessages = true;
                }    		    
    		}
	    }
	}

	/**
	 * Implements the reliable listener routing message filter. For this 
	 * implementation it returns null. The filter is not needed in this class
	 */
	public RouterMsgFilter getRouterMsgFilter() {
		// Always null; this listener takes every message from its source without filtering.
		return null;
	}

	/**
	 * Check to see if we should insert an update status message
	 */
	private void checkForStatusUpdateMessage (RouterMsg msg) {
		if (!(msg instanceof RouterUpdateMsg)) {
			RouterMsg addMsg = new RouterUpdateMsg (msg.getSourceRouter(), 1);
			sequencer.add (addMsg);
			CmsLog.info.println (" Adding an update message with id "+addMsg.getMessageId()+
			" because received message was "+msg.getClass().getName());
		}
	}

	/**
	 * Returns the approximate queue size of the window
	 */
	public long getQueueSize () {
		return sequencer.getQueueSize();
	}
	
	/**
	 * This queue size will define the max size the reliable message listener thread's 
	 * internal message queue can grow to.
	 */
	private final static long MAX_QUEUE_SIZE = 10000;
	
	/**
	 * The sequencer will handle the window from which we can read out the messages.
	 */
	private MessageSequencer sequencer = new MessageSequencer (1000);

	/**
	 * Number of the milliseconds in one second
	 */
	private static final long MILLISECS_IN_SECOND   = 1000;

	/**
	 * If we wait for the next message more than 30 seconds, 
	 * then don't wait for that message to arrive anymore.
	 */
	private static final long WAIT_TIME_FOR_MISSED_MESSAGE = 30 * MILLISECS_IN_SECOND;

	/**
	 * Router id of the router this class is listening to
	 */
	private RouterId source;

	/**
	 * Router that handles the send/receive functionality
	 */
	private LocalMessageRouterInterface router;

	/**
	 * Whether to add messages to the reliable listerner threads.
	 */
	private boolean stopAddMessages = false;
	
	/**
	 * True at start, so the first waitCondition queues a reset message before any sequenced one.
	 */
	private boolean restarted = true;	
	
	/**
	 * The next msg to be processed
	 */
	private RouterMsg m_nextMsg;
	
	/**
	 * The object to lock for adding/clearing the message queue
	 */
	private Object m_stopMessageLock = new Object();
	

}
