package com.torrono.cms.fc.util;

import com.torrono.cms.fc.base.CmsLog;
import com.torrono.cms.fc.logging.LogStream;
import com.torrono.cms.fc.logging.Println;

import java.io.PrintStream;
import java.util.Collection;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Map;

/**
 * A read-write lock.
 * This implementation checks the ownership of the locks.
 */
public class RWLock
{
    /**
     * Timeouts are in milliseconds and are used as the wait() interval between "waiting" status
     * dumps: 60 * 1000 is one minute.
     */
    public static final long LONG_TIMEOUT = 60 * 1000;
    public static final long DEFAULT_TIMEOUT = 10 * 1000;
    public static final long SHORT_TIMEOUT = 1 * 1000;

    /**
     * @param syncObject the object used for synchronization
     */
    public RWLock(Object syncObject)
    {
        // A warning timeout of 0 makes Object.wait block until notified, so a lock built this way
        // never logs periodic waiting status.
        this(syncObject, "RWLock", 0);
    }

    /**
     * @param syncObject the object used for synchronization
     */
    public RWLock(Object syncObject, String name)
    {
        this(syncObject, name, LONG_TIMEOUT);
    }

    /**
     * @param syncObject the object used for synchronization
     */
    public RWLock(Object syncObject, String name, long warningTimeout)
    {
        // With no sync object the lock uses itself as the monitor. Several locks may share one
        // monitor; every wait loop rechecks its own condition, so a notifyAll from any of them
        // only causes a recheck.
        if (syncObject == null)
            syncObject = this;

        m_syncObject = syncObject;
        m_name = name;
        m_warningTimeout = warningTimeout;
    }

    /**
     * Is this thread the current write lock holder.
     * and throw IllegalStateException if not
     */
    public void checkWriteLock()
    {
        synchronized(m_syncObject)
        {
            if (!hasWriteLock())
            {
logStatus("Thread " + Thread.currentThread().getName() +
    " does not have the lock");
                throw new IllegalStateException("Thread " +
                    Thread.currentThread().getName() +
                    " does not have write lock");
            }
        }
    }

    /**
     * Is this owner a current read lock holder.
     * and throw IllegalStateException if not
     * @param owner the back pointer to the lock owner
     * @param ownerName the name of this lock owner (used for debugging)
     */
    public void checkReadLock(Object owner, String ownerName)
    {
        synchronized(m_syncObject)
        {
            if (!hasReadLock(owner))
            {
logStatus("Thread " + ownerName + " does not have the read lock");
                throw new IllegalStateException("Thread " + ownerName +
                    " does not have read lock");
            }
        }
    }

    /**
     * Is this thread a current read lock holder.
     * and throw IllegalStateException if not
     */
    public void checkReadLock()
    {
        synchronized(m_syncObject)
        {
            if (!hasReadLock())
            {
logStatus("Thread " + Thread.currentThread().getName() +
    " does not have the read lock");
                throw new IllegalStateException("Thread " +
                    Thread.currentThread().getName() +
                    " does not have read lock");
            }
        }
    }

    /**
     * @param name is the name of the user of this lock.
     */
    public static String getLockId(String name)
    {
        long id;
        // The counter is static and has its own lock, so ids are unique across all instances: the
        // first call with "cache" returns "cache-1".
        synchronized(ms_lockIdLock)
        {
            id = ++ms_lockId;
        }
        return name + "-" + id;
    }

    /**
     * @param flag the isUpgradeable to set
     */
    public void setUpgradeable(boolean flag)
    {
        synchronized(m_syncObject)
        {
            m_isUpgradeable = flag;
        }
    }

    /**
     * @return isUpgradeable
     */
    public boolean isUpgradeable()
    {
        synchronized(m_syncObject)
        {
            // No upgradeable read has been taken on this lock yet.
            if (m_upgradeableLock == null)
            {
                return false;
            }
            // True only when the calling thread holds the write lock of the upgradeable lock, that
            // is, while it holds an upgradeable read.
            if (m_upgradeableLock.hasWriteLock())
                return true;
            return false;
        }
    }

    /**
     * Get a read lock.
     * There can be any number of readers for a lock.
     */
    public void getReadLock()
    {
        getReadLock(m_warningTimeout);
    }

    /**
     * Get a read lock.
     * There can be any number of readers for a lock.
     * @param warningTimeout the ms between warning messages
     */
    public void getReadLock(long warningTimeout)
    {
        getReadLock(Thread.currentThread(),
            Thread.currentThread().getName(), warningTimeout);
    }

    /**
     * Get an upgradeable read lock: take the write lock of the
     * upgradeable lock object, then a read lock on this lock.
     * @param warningTimeout the ms between warning messages
     */
    public void getUpgradeableReadLock(long warningTimeout)
    {
        // The exclusive write lock on the upgradeable lock is taken first. At most one thread at a
        // time can then hold an upgradeable read here, so two threads never both wait to upgrade.
        RWLock lock = getUpgradeableLock();
        lock.getWriteLock();
        getReadLock(warningTimeout);
    }

    /**
     * Get a read lock for the specified thread and object.
     * There can be any number of readers for a lock.
     * @param owner the back pointer (usually Thread or Task)
     * @param ownerName the name of the thread or task
     * @param warningTimeout the ms between warning messages
     */
    public void getReadLock(Object owner, String ownerName, long warningTimeout)
    {
        synchronized(m_syncObject)
        {
            int cnt = 0;
            boolean interrupted = false;
            // A writer asking for a read is let through. The write holder can therefore nest reads
            // without blocking on itself.
            while (m_writer)
            {
                if (hasWriteLock(owner))
                    break;

                // An interrupt is remembered and restored once the lock is held. Any other
                // exception from wait is discarded and the loop waits again.
                try
                {
                    // The first wait is silent. A status dump is logged before each later wait,
                    // roughly every warningTimeout ms while blocked.
                    if (cnt > 0)
                    {
                        printLockInfo(CmsLog.info,
                            cnt + ":" + m_name + " waiting for readlock");
                    }
                    m_syncObject.wait(warningTimeout);
                    cnt++;
                }
                catch (InterruptedException e)
                {
                    interrupted = true;
                }
                catch (Exception e)
                {
                }
            }
            // Still under the monitor, which incReadLock relies on.
            incReadLock(owner, ownerName);
            if (interrupted)
                Thread.currentThread().interrupt();
        }
    }

    /**
     * @return true if this thread has a read lock
     */
    public boolean hasReadLock()
    {
        return hasReadLock(Thread.currentThread());
    }

    /**
     * @param owner the back pointer (usually Thread or Task)
     * @return true if this thread has a read lock
     */
    private boolean hasReadLock(Object owner)
    {
        synchronized(m_syncObject)
        {
            // m_readers stays null until the first read lock, so it is not touched while the count
            // is 0.
            if (m_readerCount == 0)
                return false;
            LockOwnerInfo info = (LockOwnerInfo)m_readers.get(owner);
            if (info != null)
                return true;
            return false;
        }
    }

    /**
     * Increment or set the read lock for the specified object.
     * There will be only 1 thread in this method, but the
     * hash lock is needed to handle the multiple objects.
     * @param owner the back pointer (usually Thread or Task)
     * @param ownerName the name of the thread or task
     */
    private void incReadLock(Object owner, String ownerName)
    {
        // m_readerCount counts distinct owners, not holds. A repeated read by the same owner only
        // bumps that owner's own count. When the count is 0 the table is replaced, not cleared.
        if (m_readerCount == 0)
        {
            m_readerCount++;
            m_readers = new Hashtable();
            m_readers.put(owner, new LockOwnerInfo(owner, ownerName));
        }
        else
        {
            LockOwnerInfo info = (LockOwnerInfo)m_readers.get(owner);
            if (info != null)
                info.incCount();
            else
            {
                m_readerCount++;
                m_readers.put(owner, new LockOwnerInfo(owner, ownerName));
            }
        }
    }

    /**
     * @return true if this thread has a write lock
     */
    public boolean hasWriteLock()
    {
        return hasWriteLock(Thread.currentThread());
    }

    /**
     * @param owner the back pointer (usually Thread or Task)
     * @return true if this thread has a write lock
     */
    private boolean hasWriteLock(Object owner)
    {
        synchronized(m_syncObject)
        {
            // m_writerInfo is set only while m_writer is true, so the flag is checked first.
            if (m_writer)
            {
                if (m_writerInfo.getOwner() == owner)
                return true;
            }
            return false;
        }
    }

    /**
     * Get a write lock.
     * There can be only 1 writer for a lock.
     */
    public void getWriteLock()
    {
        getWriteLock(m_warningTimeout);
    }

    /**
     * Get a write lock.
     * There can be only 1 writer for a lock.
     * @param waitFlag true means wait for the lock
     */
    public boolean getWriteLock(boolean waitFlag)
    {
        return getWriteLock(waitFlag, m_warningTimeout);
    }

    /**
     * Get a write lock.
     * There can be only 1 writer for a lock.
     * @param warningTimeout the ms between warning messages
     */
    public void getWriteLock(long warningTimeout)
    {
        getWriteLock(true, warningTimeout);
    }

    /**
     * Get a write lock.
     * @param waitFlag true means wait for the lock
     * @param warningTimeout the ms between warning messages
     */
    private boolean getWriteLock(boolean waitFlag, long warningTimeout)
    {
        return getWriteLock(Thread.currentThread(),
            Thread.currentThread().getName(), waitFlag, warningTimeout);
    }

    /**
     * Get a write lock.
     * @param owner is the back pointer (usually Thread or Task)
     * @param ownerName is the name of the owner of the lock.
     * @param warningTimeout is the time between warnings
     */
    public void getWriteLock(Object owner, String ownerName,
        long warningTimeout)
    {
        getWriteLock(owner, ownerName, true, warningTimeout);
    }

    /**
     * Get a write lock.
     * @param owner is the background object/thread
     * @param ownerName is the name of the owner of the lock.
     * @param waitForLock true means wait for the lock
     * @param warningTimeout is the time between warnings
     */
    private boolean getWriteLock(Object owner, String ownerName,
        boolean waitForLock, long warningTimeout)
    {
        synchronized(m_syncObject)
        {
            // Reentrant: the current writer adds a nested hold instead of waiting, and
            // unlockWriter must then be called once per hold.
            if (m_writer && m_writerInfo.getOwner() == owner)
            {
                m_writerInfo.incCount();
                return true;
            }
            int cnt = 0;
            boolean interrupted = false;
            // Waits until no reader and no writer remain, except for the upgrade case below.
            while (m_readerCount > 0 || m_writer)
            {
                try
                {
                    if (cnt > 0)
                    {
                        StringBuffer buf;
                        if (m_writer)
                        {
                            buf = new StringBuffer(
                                cnt + ":" + m_name + " waiting for writeLock");
                            printLockInfo(CmsLog.info, buf.toString());
                        }
                        // If more than 1 reader,
                        // then we can't upgrade
                        else if (m_readerCount == 1 && isUpgradeable())
                        {
                            // Upgrade self
                            if (hasReadLock(owner) && owner == Thread.currentThread())
                            {
                                // Upgrade. The caller is the only reader, holds an upgradeable
                                // read and is the current thread, so it takes the write lock and
                                // keeps its read. unlockWriter accepts that one remaining reader.
                                m_writer = true;
                                m_writerInfo = new LockOwnerInfo(owner, ownerName);
                                if (interrupted)
                                    Thread.currentThread().interrupt();
                                return true;
                            }
                            // Give someone else a chance to get the
                            // upgradeable write lock
                            else
                            {
                                // The single reader is not this owner, so wait like any other
                                // writer.
                                buf = new StringBuffer(
                                    cnt + ":" + m_name + " waiting for writeLock");
                                printLockInfo(CmsLog.info, buf.toString());
                            }
                        }
                        else
                        {
                            buf = new StringBuffer(
                                cnt + ":" + m_name + " waiting for writeLock");
                            printLockInfo(CmsLog.info, buf.toString());
                        }
                    }
                    else if (m_readerCount == 1 && isUpgradeable() &&
                        hasReadLock(owner) && owner == Thread.currentThread())
                    {
                        // The same upgrade check is made on the first pass, before any wait, so an
                        // upgrade never sits out a timeout.
                        m_writer = true;
                        m_writerInfo = new LockOwnerInfo(owner, ownerName);
                        if (interrupted)
                            Thread.currentThread().interrupt();
                        return true;
                    }
                    // With waitFlag false the caller gets false after one check instead of
                    // blocking.
                    if (!waitForLock)
                    {
                        return false;
                    }
                    m_syncObject.wait(warningTimeout);
                    cnt++;
                }
                catch (Exception e)
                {
                    // A failed wait, including an interrupt, is logged, and the loop rechecks and
                    // waits again. An interrupt is restored once the lock is held.
                    CmsLog.warn.printException(e);
                    if (e instanceof InterruptedException)
                        interrupted = true;
                }
            }
            // Reached only when there are no readers and no writer.
            m_writer = true;
            m_writerInfo = new LockOwnerInfo(owner, ownerName);
            if (interrupted)
                Thread.currentThread().interrupt();
            return true;
        }
    }

    /**
     * Unlock the read lock restricted to the corresponding
     * read/write locks.
     */
    public void unlockReader()
    {
        unlockReader(Thread.currentThread(), Thread.currentThread().getName());
    }

    /**
     * Unlock upgradeable reader.
     */
    public void unlockUpgradeableReader()
    {
        // The read on this lock is released before the upgradeable lock's write lock is handed on,
        // the reverse of the order getUpgradeableReadLock takes them.
        synchronized(m_syncObject)
        {
            unlockReader();
            getUpgradeableLock().unlockWriter();
        }
    }

    /**
     * Unlock the read lock restricted to the corresponding
     * read/write locks.
     * @param owner is the related object/thread owning the lock
     * @param callerName is the object/thread referencing the lock
     */
    public void unlockReader(Object owner, String callerName)
    {
        synchronized(m_syncObject)
        {
            // A reader may release while it also holds the write lock, but not while another owner
            // writes.
            if (m_writer && !hasWriteLock(owner))
            {
                throwIllegalStateException("Writer has lock");
            }
            if (m_readerCount <= 0)
            {
                throwIllegalStateException("No readers have locks");
            }
            LockOwnerInfo info = (LockOwnerInfo)m_readers.get(owner);
            if (info == null)
            {
                Thread thread = Thread.currentThread();
                if (thread == owner)
                {
                    throwIllegalStateException(
                        "This thread does not own the lock.  ThreadName=" +
                        thread.getName());
                }
                else
                {
                    throwIllegalStateException(
                        "This object does not own the lock.  ObjectName=" +
                        callerName);
                }
            }
            // throwIllegalStateException always throws, so info is non-null here. The owner leaves
            // the table only when its last nested hold is released, and then waiting readers and
            // writers are woken.
            if (info.decCount() == 0)
            {
                m_readerCount--;
                m_readers.remove(owner);
                m_syncObject.notifyAll();
            }
        }
    }

    /**
     * Unlock the write lock restricted to the corresponding
     * read/write locks.
     */
    public void unlockWriter()
    {
        unlockWriter(Thread.currentThread(), Thread.currentThread().getName());
    }

    /**
     * Unlock the write lock restricted to the corresponding
     * read/write locks.
     * @param owner the object/thread associated with the lock
     * @param callerName is the object/thread referencing the lock
     */
    public void unlockWriter(Object owner, String callerName)
    {
        synchronized(m_syncObject)
        {
            if (m_readerCount > 0)
            {
                // Special case to handle upgradable lock
                if (m_readerCount == 1)
                {
                    // One remaining reader is allowed only if it is the caller itself, which is
                    // the state left by an upgrade in getWriteLock.
                    if (!hasReadLock(owner))
                    {
                        throwIllegalStateException(
                            "Another owner has read lock, callerName=" +
                            callerName);
                    }
                }
                else
                {
                    throwIllegalStateException(
                        "Readers have locks, callerName=" + callerName);
                }
            }
            if (!m_writer)
            {
                throwIllegalStateException(
                    "Writer does not have lock, callerName=" + callerName);
            }
            if (m_writerInfo.getOwner() != owner)
            {
                throwIllegalStateException(
                    "This thread does not own the lock, callerName=" +
                    callerName);
            }
            // Nested holds from reentrant getWriteLock are released one at a time. Only the last
            // one clears the writer and wakes waiters.
            if (m_writerInfo.getCount() > 1)
            {
                m_writerInfo.decCount();
            }
            else
            {
                m_writer = false;
                m_writerInfo = null;
                m_syncObject.notifyAll();
            }
        }
    }

    /**
     * Throw IllegalStateException after logging status and stack trace
     * @param msg is the message to display with the status
     */
    private void throwIllegalStateException(String msg)
    {
logStatus(msg);
        try
        {
            // Thrown and caught here so the warning log gets the stack trace before the same
            // exception propagates to the caller.
            throw new IllegalStateException(msg);
        }
        catch (IllegalStateException e)
        {
            CmsLog.warn.printException(e);
            throw e;
        }
    }

    /**
     * Log the current status of this RWLock to stderr and the warning log
     * using a stack dump.
     * @param msg is the message to display with the status
     */
    public void logStatus(String msg)
    {
        printLockInfo(System.err, msg);
        printLockInfo(CmsLog.warn, msg);
    }

    /**
     * Lock test.
     */
    public static void main(String args[])
    {
        CmsLog.initialize("rwlock");

        // Two threads share one lock and one buffer and loop forever, so the test runs until the
        // process is stopped.
        RWLock lock = new RWLock(null);
        StringBuffer buf = new StringBuffer("start");
        for(int i=0; i<2; i++)
        {
            Thread t = new RWThread(lock, buf);
            t.start();
        }
    }

    /**
     * @param ps is the PrintStream to use
     * @param msg is a message to display at the beginning of the printout.
     */
    public void printLockInfo(PrintStream ps, String msg)
    {
        printLockInfo(new Println(ps), msg);
    }

    /**
     * @param ls is the LogStream to use
     * @param msg is a message to display at the beginning of the printout.
     */
    public void printLockInfo(LogStream ls, String msg)
    {
        printLockInfo(new Println(ls), msg);
    }

    /**
     * Print the lock status with the stack traces of the caller,
     * the writer and the readers.
     * @param stream is the Println to use
     * @param msg is a message to display at the beginning of the printout.
     */
    public void printLockInfo(Println stream, String msg)
    {
        synchronized(m_syncObject)
        {
            stream.println(CmsLog.lineSeparator + msg + CmsLog.lineSeparator +
                "readerCount=" + m_readerCount + ", writerHasLock=" + m_writer);

            // Get last calling info (lock which does not unlock)
            try
            {
                // The exception is created only to capture the caller's stack trace for the dump.
                throw new RuntimeException("log lock status");
            }
            catch (Exception e)
            {
                stream.println("Caller trace: ");
                stream.printException(e);

                // Get current writer info
                if (m_writer)
                {
                    LockOwnerInfo info = m_writerInfo;
                    stream.println(CmsLog.lineSeparator + "Writer: " +
                        "ownerName=" + info.getName() +
                        ", threadName=" + info.getThread().getName());
                    stream.printException(info.getStackTrace());
                }

                // Get current reader infos
                int count = 0;
                // The table is null before the first read lock has been taken.
                Map readers = m_readers;
                if (readers != null)
                {
                    Collection readerValues = readers.values();
                    if (readerValues != null)
                    {
                        Iterator it = readerValues.iterator();
                        while (it.hasNext())
                        {
                            count++;
                            LockOwnerInfo info = (LockOwnerInfo)it.next();
                            stream.println(
                                CmsLog.lineSeparator + "Reader:" + count +
                                " ownerName=" + info.getName() +
                                ", threadName=" + info.getThread().getName());
                            stream.printException(info.getStackTrace());
                        }
                    }
                }
                stream.println(CmsLog.lineSeparator);
            }
        }
    }

    /**
     * Obtain the upgradeable lock object if it exists
     * otherwise create one.
     * @return the lock object.
     */
    private RWLock getUpgradeableLock()
    {
        synchronized(m_syncObject)
        {
            // Created on first upgradeable use. It uses itself as its monitor, not m_syncObject.
            if (m_upgradeableLock == null)
                m_upgradeableLock = new RWLock(null);
            return m_upgradeableLock;
        }
    }

    private boolean m_writer = false;
    private LockOwnerInfo m_writerInfo;
    private long m_warningTimeout;
    private String m_name;
    private Object m_syncObject;
    private boolean m_isUpgradeable;
    private Map m_readers;
    private RWLock m_upgradeableLock = null;
    private int m_readerCount;

    private static long ms_lockId = 0;
    private static Object ms_lockIdLock = new Object();    
}
