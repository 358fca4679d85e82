/*
 * Drains a MessageWindow on a test thread: waitCondition blocks up to one second for the next
 * in-sequence message and stores it, and run logs that message's id.
 */
package com.torrono.cms.fc.net.msgrouter;

import com.torrono.cms.fc.base.ImThread;

/**
 * This class is used to test the functionality of the MessageWindow class
 * 
 */

class ReceiverThread extends ImThread {
    public ReceiverThread(MessageWindow w) {
        setName ("MsgRtr.msgwin."+getNextThreadId());
        m_window = w;
    }
    
    public boolean waitCondition() {
        try {
            // Waits at most 1000 ms; if interrupted, the field keeps the message from the previous
            // call.
            m_nextMessage = m_window.getNextMessage(1000);
        } catch (InterruptedException e) {
        }
        
        if (m_nextMessage == null) 
            return false;
        return true;
    }
    
    public void run() {
        if (m_nextMessage != null)
            logMsg ("Received msg "+m_nextMessage.getMessageId());
    }
    
    /**
     * Synchronized on the class so threads built concurrently get distinct ids, starting at 1.
     */
    private static synchronized int getNextThreadId() {
        ms_threadId++;
        return ms_threadId;
    }
    
    private void logMsg (String msg) {
        System.out.println ("ReceiverThread: "+msg);
    }

    private int m_msgcnt = 0;
    private static int ms_threadId = 0;
    private MessageWindow m_window;
    private RouterMsg m_nextMessage;
}
