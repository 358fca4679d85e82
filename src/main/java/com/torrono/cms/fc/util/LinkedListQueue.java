package com.torrono.cms.fc.util;

import com.torrono.cms.fc.base.CmsLog;
import com.torrono.cms.fc.base.CmsLogger;

import java.util.LinkedList;

/**
 * LinkedListQueue implements Queue
 */
public class LinkedListQueue implements Queue {

  private static CmsLogger ms_logger = CmsLogger.getLogger(LinkedListQueue.class);

  private LinkedList m_linkedList;
  private int m_max = 0;
  private int m_id = getNextId();

  private static final boolean DEBUG = false;

  private static int ms_id = 0;

  private static Object ms_idLock = new Object();
  
  public LinkedListQueue() {
    m_linkedList = new LinkedList();
  }

  /**
   * A maxCount_ of 0 means the queue has no limit.
   */
  public LinkedListQueue(int initCount_, int maxCount_) {
      m_linkedList = new LinkedList();
      m_max = maxCount_;
  }

  /**
   * Closing is not supported, so this always throws.
   */
  public synchronized void close() {
    throw new UnsupportedOperationException("closed not supported");
  }

  /**
   * Closing is not supported by this queue.
   * 
   * @throws UnsupportedOperationException always.
   */
  public synchronized boolean isClosed() {
    throw new UnsupportedOperationException("isClosed not supported");
  }

  /**
   * Check if the queue is full and cannot be enqueued.
   * 
   * @return True if there is no room in the queue to enqueue data.
   */
  public synchronized boolean isFull() {
    if (m_max != 0) {
      return size() == m_max;
    }
    return false;
  }

  /**
   * Enqueue a new Object
   * 
   * @param oNew_
   */
  public synchronized void enqueue(Object oNew_) {
    // When full, enqueue throws instead of blocking. waitUntilNotFull returns at once, so callers
    // cannot wait for room.
    if (m_max != 0) {
      if (size() >= m_max) {
        throw new IllegalStateException("Queue is full");
      }
    }
    // Null elements are accepted here.
    m_linkedList.addLast(oNew_);
  }
  
  /**
   * Remove and return the oldest Object
   * from the LinkedList
   * Returns null if the list is empty
   * 
   * @return the oldest object if there is one to remove,
   * otherwise null.
   */
  public synchronized Object pop() {
    // An empty queue returns null. For that reason a stored null cannot be returned and is handled
    // below.
    if (m_linkedList.size() == 0)
      return null;
    Object retval = m_linkedList.removeFirst();
    if (retval == null) {
      try {
        // The stored null has already been removed when this throws. The exception is thrown and
        // caught only so its stack can be logged before it is rethrown.
        throw new IllegalStateException("value is null");
      }
      catch (IllegalStateException e) {
        CmsLog.warn.printException(e);
        throw e;
      }
    }
    return retval;
  }

  /**
   * Does nothing in this implementation.
   * 
   * @param timeout
   *          Ignored.
   */
  public void waitUntilNotEmpty(long timeout) throws InterruptedException {}

  /**
   * Does nothing in this implementation.
   * 
   * @param waitTime
   *          Ignored.
   */
  public void waitUntilNotFull(long waitTime) throws InterruptedException {
  }

  /**
   * Does nothing in this implementation.
   * 
   * @param waitTime
   *          Ignored.
   */
  public void waitUntilFull(long waitTime) throws InterruptedException
  {
  }

  /**
   * Get the maximum size allowed for this queue.
   * <p>
   * A value of <code>0</code> indicates no set maximum.
   * 
   * @return The maximum size allowed for this queue.
   */

  public int getMaxSize() {
    return m_max;
  }

  /**
   * size Get the number of objects currently in this collection.
   * 
   * @return How many objects are in this collection.
   */
  public synchronized int size() {
    return m_linkedList.size();
  }

  private int getNextId() {
    return 0;
  }

}
