package com.torrono.cms.fc.net.msgrouter;

import com.torrono.cms.fc.base.CmsLog;

/**
 * This class uses the MessageWindow class to be a pseudo queue class that guarantees fifo ordering
 * of messages. It keeps track of whether a message could not be added or
 * could not be received.
 * 
 */
public class MessageSequencer {

    /**
     * Default Constructor for the MessageSequencer.
     * 
     * @param maxWindowSize the size of an individual window for this queue.
     */
    public MessageSequencer (int maxWindowSize) {
	// Every ordering and overflow rule lives in the window; this class adds only the
	// missed-message flag.
	m_window = new MessageWindow (maxWindowSize);

    }

    /**
     * Add the message to the underlying window.
     * 
     * @param  msg          the message to add to the sequencer
     * @exception IllegalStateException if the message was sent out of sequence
     * 		   or the window overflowed.
     */
    public void add (RouterMsg msg) {
		// Not synchronized here because MessageWindow.add locks the window; its
		// IllegalStateException reaches the caller.
		m_window.add(msg);
    }

    /**
     * If there is a message ready to be sent out, then return it out. if not return null
     * 
     * @return   RouterMsg  returns the next message in sequence if it is available. Returns 
     * 					    null if the next message has not been added yet, or if there are no
     * 						messages in our buffers.
     */
    public RouterMsg getNextMessage () {
    	return m_window.getNextMessage();
    }
    
    /**
     * If there are no messages, then wait the specified amount of time.
     * 
     * @param waitTime        the amount of time to wait for the message to arrive
     * @return     RouterMsg  returns the next message in sequence if it is available. Returns 
     * 					      null if the wait timer expired. 
     */
    public RouterMsg getNextMessage (long waitTime) throws InterruptedException {
    	return m_window.getNextMessage (waitTime);
    }
    
    /**
     * This function is called when we have determined that we missed a message. 
     * It is usually called when waitimer expires in getNextMessage(waitTime)
     */
    public synchronized void failedToGetCurrentReceiverMessage (RouterId source) {
        CmsLog.err.println ("Message from "+source+" with id "+m_window.getCurrentReceiverId()+" was not received ");
        // The flag is never cleared, so after this call hasMoreMessages always returns false.
        m_missedMessage = true;
    }

    /**
     * This function is similar to failedToGetCurrentReceiverMessage, but is called when a 
     * message cannot be added.
     */
    public synchronized void failedToAddMessage (RouterId source, long messageId) {
        CmsLog.err.println ("Message from "+source+" with id "+messageId+" could not be added ");
        // Sets the same flag as a failed receive, so a failed add also ends delivery for good.
        m_missedMessage = true;
    }

    /**
     * Returns true if there are still messages left in the queue to be read out,
     * or if the buffer is empty but the last message arrived less than a minute ago.
     * 
     * @return    boolean  false if a message was missed, or if the buffer is empty
     * 					   and no message arrived for a minute
     */
    public boolean hasMoreMessages() {
        boolean timeElapsedIsMoreThanMinute = true;
        boolean noMoreMessagesInBuffer = true;

        // The flag is read under this object's lock; the window calls below use the window's own
        // lock.
        synchronized (this) {
            if (m_missedMessage) {
                // once a message was missed, this sequencer delivers no more messages.
                return false;
            }
        }
        // Empty here means the receiver id sits at a multiple of the window size; the slots
        // themselves are not checked.
        noMoreMessagesInBuffer = m_window.currentWindowHasNoMessages();
        // True once 60 or more seconds have passed since the last accepted message, or since the
        // window was built if none came.
        timeElapsedIsMoreThanMinute = (m_window.getTimeOfLastMessageInSeconds() >= ONE_MINUTE_IN_SECONDS);
        // True while the buffer is not empty, or while it is empty and the last message is under a
        // minute old.
        if (noMoreMessagesInBuffer && (!timeElapsedIsMoreThanMinute)) {
            return true;
        } else if (!noMoreMessagesInBuffer) {
            return true;
        }
        return false;
    }

    /**
     * Returns the approximate number of messages in the queue.
     * @return - returns the approximate number of messages in the queue.
     */
    public long getQueueSize() {
        return m_window.getQueueSize();
    }
    
    /**
     * Set when a message could not be added or received.
     */
    private boolean m_missedMessage = false;

    /**
     * Number of seconds without a message after which an empty buffer
     * is considered to have no more messages.
     */
    private final static int ONE_MINUTE_IN_SECONDS = 60;

    /**
     * The object that will handle the buffers and the out of sequence windows for our sequencer.
     */
    private MessageWindow m_window;

    private static boolean DEBUG = true;

}
