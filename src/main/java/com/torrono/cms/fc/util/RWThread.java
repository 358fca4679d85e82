package com.torrono.cms.fc.util;

class RWThread extends Thread
{
    public RWThread(RWLock lock, StringBuffer buf)
    {
        m_lock = lock;
        m_buf = buf;
    }

    public void run()
    {
    while (true)
    {
        m_lock.getUpgradeableReadLock(RWLock.DEFAULT_TIMEOUT);
log("Got upgradeableReadLock");
        // Succeeds by upgrade only once this thread is the only reader; a plain read held by the
        // other thread makes it wait.
        m_lock.getWriteLock(RWLock.DEFAULT_TIMEOUT);

        // Sleep to give other threads a chance to get locks
        try
        {
            Thread.sleep(1000);
        }
        catch (Exception e) {}
        m_lock.unlockWriter();

        // Sleep to give other threads a chance to get readlock
        try
        {
            Thread.sleep(1000);
        }
        catch (Exception e) {}

        // Take another read lock before releasing the upgradeable reader
        m_lock.getReadLock();
log("unlocking upgradeable reader");
        // Drops one of this thread's two read holds and releases the upgradeable lock. The thread
        // keeps a read while the other thread may take the upgradeable lock.
        m_lock.unlockUpgradeableReader();

        // Test thread contention
        for (int i=0; i<10; i++)
        {
            m_lock.getReadLock(RWLock.DEFAULT_TIMEOUT);
log("buf=" + m_buf);
            try
            {
                Thread.sleep(10);
            }
            catch (Exception e) {}
            m_lock.unlockReader();
        }

        // Release the read kept across the upgradeable handover
        m_lock.unlockReader();
    }
    }

    private void log(String msg)
    {
        StringBuffer buf = new StringBuffer();
        buf.append(Thread.currentThread().getName());
        buf.append(":");
        buf.append(msg);
        System.out.println(buf);
    }

    private RWLock m_lock;
    private StringBuffer m_buf;
}
