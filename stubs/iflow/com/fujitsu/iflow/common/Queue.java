/*
 * Stand-in for the outside workflow engine API, which no registry serves.
 * It is not the engine: it declares only what the project calls and keeps in memory what those
 * calls give it, so that the project's workflow code runs.
 */
package com.fujitsu.iflow.common;

import java.util.LinkedList;

/**
 * First-in first-out queue shared between threads; remove() waits while the queue is empty.
 */
public class Queue
{
    private final LinkedList m_items = new LinkedList();

    public synchronized void append(Object item)
    {
        m_items.addLast(item);
        notifyAll();
    }

    public synchronized Object remove()
    {
        while (m_items.isEmpty())
        {
            try
            {
                wait();
            }
            catch (InterruptedException e)
            {
                // keeps waiting: remove() only returns an item
            }
        }
        return m_items.removeFirst();
    }
}
