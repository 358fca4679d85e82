/*
 * Counter, a fork-type ImThread, counts its runs and remembers the thread it ran on. The test
 * starts it, waits up to five seconds for it to end, and checks that run happened exactly once and
 * on a thread other than the test's.
 */
package com.torrono.cms.fc.thread;

import com.torrono.cms.fc.base.ImThread;

import junit.framework.TestCase;

/**
 * An ImThread of the fork type runs its run() once on a thread of its own.
 */
public class ThreadForkRunnerTest extends TestCase
{
    static class Counter extends ImThread
    {
        Counter()
        {
            super(ImThread.FORK_THREAD_TYPE);
        }

        public void run()
        {
            // Writing under the object's lock, and reading under the same lock at the end of the
            // test, makes both fields visible to the test thread.
            synchronized (this)
            {
                m_runs++;
                m_thread = Thread.currentThread();
            }
        }

        int m_runs;
        Thread m_thread;
    }

    public void testForkedThreadRunsOnceAndEnds() throws Exception
    {
        Counter counter = new Counter();
        counter.start();
        counter.join(5000);
        assertFalse(counter.isAlive());
        synchronized (counter)
        {
            assertEquals(1, counter.m_runs);
            assertNotSame(Thread.currentThread(), counter.m_thread);
        }
    }
}
