/*
 * Checks blocking on MTLinkedListCloseableQueue, using a second thread each time. In the first
 * test, a pop that is blocked on an empty queue ends with QueueException once the queue is closed,
 * and enqueue is refused from then on. In the second test, waitUntilFull on a queue built with (2,
 * 2) returns after the second enqueue.
 */
package com.torrono.cms.fc.util;

import junit.framework.TestCase;

/**
 * The message router's listener threads leave their loop on the QueueException of a closed queue.
 */
public class MTLinkedListCloseableQueueTest extends TestCase
{
    public void testClosedQueueThrowsQueueException() throws Exception
    {
        final MTLinkedListCloseableQueue queue = new MTLinkedListCloseableQueue();
        queue.enqueue("a");
        assertEquals("a", queue.pop());

        // A one-element array lets the anonymous thread hand back what pop threw, since the thread
        // can only reach final locals.
        final Throwable[] thrown = new Throwable[1];
        Thread waiter = new Thread() {
            public void run() {
                try {
                    queue.pop();
                } catch (Throwable t) {
                    thrown[0] = t;
                }
            }
        };
        waiter.start();
        // The pause is meant to let the waiter block in pop on the now empty queue, so that close
        // is what wakes it; this relies on timing, not on a handshake.
        Thread.sleep(200);
        queue.close();
        waiter.join(5000);
        assertFalse(waiter.isAlive());
        assertTrue(String.valueOf(thrown[0]), thrown[0] instanceof QueueException);
        try {
            queue.enqueue("b");
            fail("a closed queue accepted an element");
        } catch (QueueException expected) {
        }
    }

    public void testWaitUntilFullReturnsOnceQueueFills() throws Exception
    {
        final MTLinkedListCloseableQueue queue = new MTLinkedListCloseableQueue(2, 2);
        Thread waiter = new Thread() {
            public void run() {
                try {
                    queue.waitUntilFull(0);
                } catch (Throwable t) {
                }
            }
        };
        waiter.start();
        // The pauses keep the waiter blocked across the first enqueue, so only the second one can
        // release it.
        Thread.sleep(200);
        queue.enqueue("a");
        Thread.sleep(200);
        queue.enqueue("b");
        waiter.join(5000);
        boolean stuck = waiter.isAlive();
        // The queue is closed only when the waiter is still stuck, so that a blocked thread is not
        // left waiting once the assertion fails.
        if (stuck) {
            queue.close();
        }
        assertFalse("waitUntilFull did not return on a full queue", stuck);
    }
}
