/*
 * Declares the contract for a closable queue of untyped items with size and fullness checks, plus
 * timed waits for not-empty, not-full or full states.
 */
package com.torrono.cms.fc.util;

public interface Queue
{
    public void enqueue(Object item);
    public Object pop();
    public int size();
    public void close();
    public boolean isClosed();
    public boolean isFull();
    public void waitUntilNotEmpty(long timeout)
        throws InterruptedException;
    public void waitUntilNotFull(long timeout)
        throws InterruptedException;
    public void waitUntilFull(long timeout)
        throws InterruptedException;
}
