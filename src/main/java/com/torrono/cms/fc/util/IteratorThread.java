package com.torrono.cms.fc.util;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.NoSuchElementException;

/**
 * Reads ahead from another Iterator on its own daemon thread, keeping up to bufferSize elements
 * ready, so the caller can work on one element while the next ones are produced. The elements
 * come out in the order of the source. An exception thrown by the source ends the read-ahead and
 * is rethrown, wrapped, by the hasNext or next call that reaches it.
 */
public class IteratorThread implements Iterator
{
    public IteratorThread(Iterator source, int bufferSize)
    {
        m_source = source;
        m_bufferSize = Math.max(1, bufferSize);
        m_thread = new Thread(new Runnable() {
            public void run()
            {
                readAhead();
            }
        }, "IteratorThread");
        m_thread.setDaemon(true);
        m_thread.start();
    }

    public synchronized boolean hasNext()
    {
        while (m_buffer.isEmpty() && !m_sourceDone)
        {
            try
            {
                wait();
            }
            catch (InterruptedException e)
            {
                throw new IllegalStateException("Interrupted while waiting for the next element");
            }
        }
        if (m_buffer.isEmpty() && m_sourceError != null)
        {
            throw new IllegalStateException("The source iterator failed: " + m_sourceError);
        }
        return !m_buffer.isEmpty();
    }

    public synchronized Object next()
    {
        if (!hasNext())
        {
            throw new NoSuchElementException();
        }
        Object next = m_buffer.removeFirst();
        notifyAll();
        return next;
    }

    public void remove()
    {
        throw new UnsupportedOperationException();
    }

    private void readAhead()
    {
        try
        {
            while (m_source.hasNext())
            {
                Object next = m_source.next();
                synchronized (this)
                {
                    while (m_buffer.size() >= m_bufferSize)
                    {
                        wait();
                    }
                    m_buffer.addLast(next);
                    notifyAll();
                }
            }
        }
        catch (Throwable t)
        {
            synchronized (this)
            {
                m_sourceError = t;
            }
        }
        finally
        {
            synchronized (this)
            {
                m_sourceDone = true;
                notifyAll();
            }
        }
    }

    private Iterator m_source;
    private int m_bufferSize;
    private Thread m_thread;
    private LinkedList m_buffer = new LinkedList();
    private boolean m_sourceDone = false;
    private Throwable m_sourceError = null;
}
