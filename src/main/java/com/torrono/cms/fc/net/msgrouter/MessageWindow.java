package com.torrono.cms.fc.net.msgrouter;

import com.torrono.cms.fc.base.Assert;
import com.torrono.cms.fc.base.CiString;
import com.torrono.cms.fc.base.CmsLog;
import com.torrono.cms.fc.base.ElapsedTime;
import com.torrono.cms.fc.net.ClusterAddress;

import java.util.Date;
import java.util.HashMap;

/**
 * Maintains a window that can keep track of messages that are sent our of sequence,
 * or that do not arrive in sequence.
 * 
 */
class MessageWindow {

    /**
     * Constructor that takes in the maximum window size
     * @param maxWindowSize the max size of the window
     */
    public MessageWindow (int maxWindowSize) {
        m_maxWindowSize = maxWindowSize;
        // Kept only for the status log.
        m_windowStartTime = System.currentTimeMillis();
    }


    /**
     * Add the message. Duplicate messages are ignored; messages out of
     * sequence cause an IllegalStateException.
     * 
     * @param msg  the message to add to the window
     */
    public synchronized void add (RouterMsg msg) {
        // check for overflow into the receiver buffers and if a message is sent out of sequence.
        int     index = -1;
        RouterMsg[] window = null;
        long    msgId = msg.getMessageId();

        // The first message seeds the sender id, the receiver id and the window start, whatever
        // its id.
        if (!m_initializedCurrentWindow) {
            // very first time initialization 
            initCurrentWindow(msgId);
            
            // Sender's synchronizing id
            m_senderExpectedId  = msgId;
            // Receiver's synchronizing id
            m_receiverExpectedId = msgId;
            m_firstMsgId = msgId;
            // Aligns the start down to a multiple of the window size; id 39 with size 1000 gives
            // 0, id 1039 gives 1000.
            m_windowStartMsgId = (msgId - (msgId % m_maxWindowSize));
            m_initializedCurrentWindow = true;
        }

        // Find the window and index for the message
        window = findWindowForMessage (msgId);
        // Slot inside the window; id 1039 with size 1000 goes to slot 39 of window 1.
        index  = (int)(msgId % m_maxWindowSize);

        // Only the exact next sender id is stored; ids up to five below it are ignored as
        // duplicates, and anything else throws.
        if (isExpectedMessage (msgId)) {
            // check for overflow into the receiver!
            checkIfSenderIsGoingToOverflowReceiver (window, index);
            
            // got the expected message
            window[index] = msg;            
            // Kept only for the status log.
            m_lastSentSuccessfulMessage = msg;
            if (DEBUG) {
                CmsLog.info.println("Got message id "+msgId+" from "+msg.getSourceRouter()+
                        " of type "+msg.getClass().getName());
            }

            // update msgs in sequence to get the correct sender id
            updateSenderExpectedId (msgId);
            
            // update sender arrival time
            m_timeElapsedSinceLastMessage.reset();
            
            // notify the getNextMessage() thread
            notifyAll();
        } else if (hasMessageIdAlreadyBeenReceived (msgId, m_senderExpectedId)) {
            // we got a duplicate msg id, so lets ignore this one and continue
            String errMsg = "Already received message from "+msg.getSourceRouter()+" with id "+msgId+
                	" -- sender Expected id :"+ m_senderExpectedId;
            CmsLog.warn.println(errMsg);
            printWindowStatus();
        } else {
            // got out of sequence msg.
            String errMsg = "Message from "+msg.getSourceRouter()+" with id "+msgId+
                " was not sent in sequence -- sender Expected id :"+ m_senderExpectedId;
            CmsLog.warn.println(errMsg);
            printWindowStatus();
            throw new IllegalStateException (errMsg);
        }
    }

    /**
     * When the expected id is above 5, ids from expectedId - 5 up to expectedId count as received;
     * with 41 expected, 36 to 41 are duplicates and 34 or 35 are not.
     */
    private boolean hasMessageIdAlreadyBeenReceived (long msgId, long expectedId) {
        int range = 5;  /* check received messages that have an id at most 5 below the expected id */
        if (expectedId > range) {
            // An id ahead of the expected one has never been received.
            if ((msgId) > expectedId) 
                return false;
            if ((msgId+ range)>= expectedId)
                return true;
        } else {
            // careful about underflow 
            if (msgId <= expectedId)
                return true;
            if (msgId >= MAX_MESSAGE_ID - (range - expectedId))
                return true;
        }

        // we don't think it has been received yet, just caught up with us
        return false;
    }

    /**
     * If there is a message ready to be sent out, then return it out. if not, return null.
     *  
     * @return returns the next message in sequence, or null if it is not available
     */
    public synchronized RouterMsg getNextMessage () {
        // The receiver reads strictly in id order from its slot in the current window.
        int slot = (int)(m_receiverExpectedId % m_maxWindowSize);
        RouterMsg msg = getRouterMsgFromCurrentWindow (slot);
        
        if (msg != null) {
            
            if (DEBUG) {
               CmsLog.info.println("Received message id "+msg.getMessageId());
            }
            
            // Freeing the slot is what lets the sender's overflow check reuse it.
            m_currentWindow[slot] = null;
            m_receiverExpectedId++;
            // After the last id of the current window has been read, the receiver moves to the
            // next window.
            if (receivedAll()) {
                if (DEBUG) {
                    CmsLog.info.println ("Clearing window. Receiver id "+m_receiverExpectedId);
                }
                clearAndResetCurrentWindow();
            }
            m_lastReceivedSuccessfulMessage = msg;
        }
        return msg;
    }
    
    /**
     * If there is a message ready to be sent out, then return it out. if not, then you can wait until it is ready.
     * 
     * @param timeout  defines the amount of time in millisecs to wait for the message to appear in the queue.
     * @return returns the next message in sequence, or null if the wait timer expired. 
     */
    public synchronized RouterMsg getNextMessage (long timeout) throws InterruptedException {
        // Tries once first, so a message that is already there is returned without waiting.
        RouterMsg msg = getNextMessage();
        
        // keep waiting until a message arrives or the timeout is reached
        ElapsedTime timer = new ElapsedTime();
        // A timeout of zero or less skips the loop and returns at once.
        while ((timer.getElapsedTimeMillis() < timeout) && (msg == null)) {
            // remaining time to wait
            long waitTime = timeout - timer.getElapsedTimeMillis();
            
            // if timeout 0 then we don't need to wait at all
            if (timeout > 0) {
                // wait releases this lock so add can store and notifyAll; a wakeup does not mean
                // the expected id arrived, hence the re-read.
                wait(waitTime);
            }
            msg = getNextMessage();
        }
        
        // Null here means the timeout expired with the expected id still missing.
        if (msg == null) {
            if (DEBUG) {
                CmsLog.info.println("MessageWindow.getNextMessage(): Failed to get a message ");
            }
            printWindowStatus();
        }
        
        return msg;
    }
    
    private RouterMsg getRouterMsgFromCurrentWindow (int slot) {
        // The current window exists only after the first add, so a read before that returns null.
        if (m_currentWindow == null) 
            return null;
        
        return  m_currentWindow[slot];
    }
    
    /**
     * Return the id for the next message that is expected to be read.
     */
    public synchronized long getCurrentReceiverId() {
        return m_receiverExpectedId;
    }
    
    /**
     * Returns true if the receiver is at the start of a window.
     */
    public synchronized boolean currentWindowHasNoMessages() {
        // Receiver id 2000 with size 1000 counts as empty even if messages 2000 and later are
        // already stored.
        return (m_receiverExpectedId % m_maxWindowSize) == 0;
    }
    
    /**
     * Gets the amount of time that has elapsed since the last message was received
     * in this window
     */
    public synchronized int getTimeOfLastMessageInSeconds() {
        return m_timeElapsedSinceLastMessage.getElapsedSeconds();
    }
    
    /**
     * The approximate number of messages in the queue that we are managing.
     * This is not fully accurate as it includes messages that have not
     * been read out..
     */
    public synchronized long getQueueSize() {
        // Sender 45 and receiver 40 give 6; when the two are equal the result is still 1.
        return (m_senderExpectedId - m_receiverExpectedId + 1);
    }
    
    /**
     * Always throws; the status is logged before throwing.
     */
    private void logOverFlow () {
        printWindowStatus();
        throw new IllegalStateException (" Messages are not being retrieved fast enough. "+
                                         "Receiver Id "+m_receiverExpectedId+
                                         " Sender Id "+m_senderExpectedId);
    }
    
    private boolean isExpectedMessage (long msgId) {
        return (msgId == m_senderExpectedId);
    }

    private boolean isSlotReached (int senderIndex, RouterMsg[] window) {
        return (window[senderIndex] == null);
    }

    /**
     * Throws when the sender's forward scan lands on the id the receiver still needs.
     */
    private void checkIfSenderIsGoingToOverflowReceiver (long slotId) {
        if (slotId == m_receiverExpectedId) {
            logOverFlow();
        }
    }

    private void checkIfSenderIsGoingToOverflowReceiver (RouterMsg[] window, int index) {
        if (window[index] != null)
            logOverFlow();
    }
    
    /**
     * Moves the sender id past every filled slot, crossing into later windows as needed; with size
     * 5 and 7 just stored in an empty slot 3, the result is 8.
     */
    private void updateSenderExpectedId (long msgId) {
        boolean rolledOver   = false; 
        boolean foundSlot    = false;

        if (msgId == m_senderExpectedId) {
            long slotId;
            int  senderIndex;
            RouterMsg[] window;
            do {
                // find the next open slot
                window = findWindowForMessage (m_senderExpectedId);
                senderIndex = (int)(m_senderExpectedId % m_maxWindowSize);
                slotId = m_senderExpectedId;
                // Reaching the end of a window without a free slot leaves slotId at the next
                // window's first id, and the outer loop scans that window.
                while ((senderIndex< m_maxWindowSize) && !foundSlot) {
                    if (isSlotReached (senderIndex, window)) {
                        foundSlot = true;
                    } else {
                        if (rolledOver) {
                            // After a wrap to the minimum id, the new id is checked against the
                            // receiver before it is used.
                            checkIfSenderIsGoingToOverflowReceiver (m_senderExpectedId);
                            rolledOver = false;
                        }
                        slotId++;
                        // Each step forward is checked, so the sender never passes the receiver's
                        // id.
                        checkIfSenderIsGoingToOverflowReceiver (slotId);
                        senderIndex++;
                    }
                }

                m_senderExpectedId = slotId;
                // Reset back to base 0, if we reached the max id.
                if (m_senderExpectedId == MAX_MESSAGE_ID) {
                    if (DEBUG) {
                        CmsLog.info.println("Resetting the sender id");
                    }
                    // The wrap happens when the id equals the maximum, so the maximum id itself is
                    // never stored.
                    m_senderExpectedId = MIN_MESSAGE_ID;
                    rolledOver = true;
                }
            } while (!foundSlot);
        }

    }

    private void initCurrentWindow(long msgId) {
        // The map exists only after the first add; findWindowForMessage and removeWindow rely on
        // it.
        m_mapMessageIdToWindow  = new HashMap();
        m_currentWindow = findWindowForMessage (msgId);
    }
    
    private RouterMsg[] getNewWindow() {
        if (DEBUG) {
            CmsLog.info.println(" created a new window of "+m_maxWindowSize);
        }
        return new RouterMsg [m_maxWindowSize];
    }
    
    private RouterMsg[] findWindowForMessage (long msgId) {
        // Window number is id / size, so id 1039 with size 1000 maps to window 1; missing windows
        // are created on demand.
        long windowNumber   = (msgId/ m_maxWindowSize);
        RouterMsg window[] = (RouterMsg[])(m_mapMessageIdToWindow.get (new Long(windowNumber)));

        if (window == null) {
            window = getNewWindow();
            m_mapMessageIdToWindow.put (new Long (windowNumber), window);
            if (DEBUG) {
                CmsLog.info.println("Message Id for the new window "+msgId);
            }
        }
        return window;
    }

    private void removeWindow (long msgId) {
        long windowNumber = (msgId/ m_maxWindowSize);
        Object obj = m_mapMessageIdToWindow.remove(new Long (windowNumber));
        if (obj != null)  {
            if (DEBUG) {
                CmsLog.info.println(" Removed an window of "+m_maxWindowSize);
            }
        } else {
            if (DEBUG) {
                CmsLog.info.println(" No window to remove");
            }
        }
    }
    
    /**
     * Start 0 and size 5 make this true once the receiver reaches 5.
     */
    private boolean receivedAll() {
        // true once the receiver has moved past the last id of the current window
        return ((m_receiverExpectedId) > (m_windowStartMsgId+m_maxWindowSize-1));
    }
    
    private void clearAndResetCurrentWindow () {
        // The finished window is kept while the sender id still points into it.
        if (!isSenderInCurrentWindow()) {
            removeWindow(m_windowStartMsgId);
        }
        
        // The receiver wraps at the same maximum as the sender, so both restart at the minimum id.
        if (m_receiverExpectedId == MAX_MESSAGE_ID) {
            if (DEBUG) {
                CmsLog.info.println("Resetting the receiver id");
            }
            m_receiverExpectedId = MIN_MESSAGE_ID;
        }
        m_currentWindow = findWindowForMessage (m_receiverExpectedId);
        // After a finished window this is normally the next multiple of the window size.
        m_windowStartMsgId = m_receiverExpectedId;
    }
    
    private boolean isSenderInCurrentWindow () {
        return ((m_senderExpectedId >= m_windowStartMsgId) &&
                (m_senderExpectedId <= (m_windowStartMsgId+m_maxWindowSize-1)));
    }
    
    private boolean isReceiverInWindow (RouterMsg[] window) {
        return (m_currentWindow == window);
    }

    private void printWindowStatus() {
        CmsLog.info.println (" Window Start Time : "+new Date (m_windowStartTime)+"\n"+
                             " First Message Id received in window : "+m_firstMsgId+"\n"+
                             " Time since last message : "+
                             m_timeElapsedSinceLastMessage.getElapsedSeconds()+" seconds \n"+
                             " Current Expected Sender Id "+m_senderExpectedId+"\n"+
                             " Current Expected Receiver Id "+m_receiverExpectedId+"\n"+
                             " Current Window Start Id "+m_windowStartMsgId+"\n");
        CmsLog.info.println (" Last Sent Message : \n\t");
        if (m_lastSentSuccessfulMessage == null) {
            CmsLog.info.println ("none");
        } else {
            CmsLog.info.println (m_lastSentSuccessfulMessage.toString());
        }
        CmsLog.info.println ("\n Last Received Message : \n\t");
        if (m_lastReceivedSuccessfulMessage != null) 
            CmsLog.info.println (m_lastReceivedSuccessfulMessage.toString());
        else 
            CmsLog.info.println ("No message was received yet");
    }

    /**
     * This is a sanity check to see if messages are are queued up and are returned
     * in the order that they are put into the queue.
     */ 
    public static void main (String[] args) {
        int messageCount = 10;
        MessageWindow m1 = new MessageWindow (1000);
        m1.DEBUG = true;
        ReceiverThread t =new ReceiverThread(m1);
        t.start ();
        // 39 and 40 are stored, the second 40 is ignored as a duplicate, and 34 is out of range
        // and throws.
        m1.add (getRouterMsg (39));
        m1.add (getRouterMsg (40));
        m1.add (getRouterMsg (40));
        try {
            m1.add (getRouterMsg (34));
        } catch (Exception e) {
            e.printStackTrace();
        }
        t.shutdown();

        m1 = new MessageWindow (5);
        // The message id limits are instance fields so a test can shrink them to force a wrap
        // after ten ids.
        m1.MIN_MESSAGE_ID = 0;
        m1.MAX_MESSAGE_ID = messageCount;
        m1.DEBUG = true;
        RouterMsg msg;
        
        // TEST ADDING STUFF normally
        for (int i = 0; i < messageCount; i++) {
            m1.add (getRouterMsg (i));
            msg = m1.getNextMessage();
            Assert.check (msg.getMessageId() == i);
        }
        
        // TEST TAKING A MESSAGE OUT without adding the others above it.
        m1.add (getRouterMsg (7));
        m1.add (getRouterMsg (8));
        for (int i = 0; i < messageCount-1; i++) {
            try {
                m1.add (getRouterMsg (i));
            } catch (IllegalStateException e) {
            }
        }

        for (int i = 0; i < messageCount-1; i++) {
            msg = m1.getNextMessage();
            Assert.check (msg.getMessageId() == i);
        }
        
        // Now add the last id and see if we get more than 1 message
        m1.add (getRouterMsg (messageCount-1));
        msg = m1.getNextMessage();
        for (int i = 0; i < messageCount-1; i++) {
            m1.add (getRouterMsg (i));
        }
        for (int i = 0; i < 4; i++) {
            msg = m1.getNextMessage();
            Assert.check (msg.getMessageId() == i);
        }

        // send more messages until the window overflows
        m1.add (getRouterMsg (messageCount-1));
        for (int i = 0; i < 4; i++) {
            try {
                m1.add (getRouterMsg (i));
            } catch (IllegalStateException e) {
                Assert.check(i == 3); /* the overflow happens on the last add */
            } 
        }
        
    }

    /**
     * Every test message gets the local cluster address, a fixed router name and the current time.
     */
    private static RouterMsg getRouterMsg (long msgId) {
        ClusterAddress clusterAddress = null;
        clusterAddress = ClusterAddress.getLocalClusterAddress();

        // create the router msg and the timestamp
        RouterMsg msg = new RouterMsg();
        msg.setMessageId (msgId);
        RouterId routerId = new RouterId (clusterAddress, new CiString("router"), 1);
        msg.setSourceRouter (routerId);
        msg.setLastRouter (routerId);
        msg.setMsgTimeStamp (System.currentTimeMillis());
        
        return msg;
    }
    
    // maximum message id!
    private long MAX_MESSAGE_ID = Long.MAX_VALUE;
    
    // minimum message id!
    private long MIN_MESSAGE_ID = 0;
    
    // the next available slot for writing.
    private long m_senderExpectedId   = MIN_MESSAGE_ID;
    
    // the next message to be read
    private long m_receiverExpectedId = MIN_MESSAGE_ID;

    // the current window start id, updated after a window is complete.
    private long m_windowStartMsgId   = MIN_MESSAGE_ID;

    // the first message id received in this window
    private long m_firstMsgId         = MIN_MESSAGE_ID;

    // the time at which the first window was started.
    private long m_windowStartTime    = 0;
    
    // keep track of last successfully sent message
    private RouterMsg m_lastSentSuccessfulMessage     = null; 
    private RouterMsg m_lastReceivedSuccessfulMessage = null;
    private boolean   m_initializedCurrentWindow;
    private boolean   DEBUG = false;
    
    /**
     * The current window that tracks the currently outstanding messages
     */
    private RouterMsg [] m_currentWindow;
    
    /**
     * mapping between window numbers and the windows for those message ids.
     */
    private HashMap  m_mapMessageIdToWindow;
    
    /**
     * The maximum window size for each individual window.
     */
    private int m_maxWindowSize; 
    
    /**
     * the current message count
     */
    private int m_messageCount    = 0; 
    
    /**
     * keep track of the max message count
     */
    private int m_maxMessageCount = 0;
    
    
    /**
     * Starts at construction, so before the first message the elapsed time counts from then.
     */
    private ElapsedTime m_timeElapsedSinceLastMessage = new ElapsedTime();

   
}
