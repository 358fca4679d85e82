/*
 * Writes log bytes to file 0 of a numbered set of log files in CmsLog's log directory, and rotates
 * the set when file 0 grows too large. Each write opens file 0 for append if it is not open,
 * flushes, and adds to a byte count. It may then ask LogFileMgr to check log files, and it closes
 * the stream when the full flag is set or the count passes 110% of the maximum size.
 * checkFileLength does the rotation: once file 0 reaches the maximum size it sets the full flag,
 * takes a lock file, deletes surplus files and shifts each file up one number, leaving file 0 free
 * for the next write. Each instance registers with LogFileMgr when built and unregisters in
 * finalize.
 */
package com.torrono.cms.fc.logging;

import com.torrono.cms.fc.base.CmsLog;
import com.torrono.cms.fc.base.ElapsedTime;
import com.torrono.cms.fc.io.ImFileOutputStream;
import com.torrono.cms.fc.util.jdk11Util;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;

public class LogFileOutputStream extends OutputStream
{
    private static final String LOG_NAME_EXTENSION = ".log";

    /**
     * Sizes the file-name cache for the default count of 10 files and registers this stream with
     * the LogFileMgr singleton.
     */
    public LogFileOutputStream(String baseFileName)
        throws IOException
    {
        m_baseFileName = baseFileName;
        setMaxFileCount(m_nMaxFileCount);

        LogFileMgr.getInstance().addLogFileOutputStream(this);
    }

    /**
     * numberOfFiles replaces the default count of 10 and also sizes the file-name cache.
     */
    public LogFileOutputStream(String baseFileName, int numberOfFiles)
        throws IOException
    {
        m_baseFileName = baseFileName;
        setMaxFileCount(m_nMaxFileCount);
        setMaxFileCount(numberOfFiles);

        LogFileMgr.getInstance().addLogFileOutputStream(this);
    }

    /**
     * Closing is enough to roll over, because the next write reopens file 0 through
     * getOutputStream; close errors are dropped.
     */
    public synchronized  void resetOutputStream()
    {
        try
        {
            close();
        }
        catch (IOException e) {}
    }

    public synchronized void write(byte[] buffer) throws IOException
    {
	   write(buffer, 0, buffer.length);
    }
    
    /**
     * Flushing after every write keeps the on-disk length read by checkFileLength current, and the
     * updated byte count drives both the emergency check and the early close.
     */
    public synchronized void write(byte[] buffer, int offset, int length) throws IOException
    {
        OutputStream os = getOutputStream();
        os.write(buffer, offset, length);
        os.flush();
        m_curByteCount += length;
        checkForEmergencyMaxFileSize();
        resetOutputStreamIfFull();
    }

    public synchronized void write(int b) throws IOException
    {
        OutputStream os = getOutputStream();
        os.write(b);
        os.flush();
        m_curByteCount++;
        checkForEmergencyMaxFileSize();
        resetOutputStreamIfFull();
    }

    /**
     * Zeroing the count is fine because getOutputStream re-reads it from the file length when it
     * reopens.
     */
    public synchronized void close() throws IOException
    {
        if (m_hFileOutputStream != null)
        {
            m_hFileOutputStream.close();
            m_hFileOutputStream = null;
            m_curByteCount = 0;
        }
    }

    /**
     * Example: 1048576 gives an emergency limit of 1153433 (1048576 × 1.1, truncated), and the
     * moving threshold is reset to that limit.
     */
    public synchronized void setMaxLogFileSize(long fileSize)
    {
        m_maxFileLength = fileSize;
        m_emergencyMaxFileLength = (long) ((float) m_maxFileLength * 1.1);
        resetEmergencyMaxFileSize();
    }

    private boolean isFull()
    {
        // The flag has its own lock, separate from this stream's monitor, because checkFileLength
        // sets it without holding the monitor.
        synchronized (this.m_isFullLock)
        {
            return m_isFull;
        }
    }
    
    private boolean isEmergencyFull()
    {
        // Uses the fixed emergency limit, not the moving threshold, so with default sizes any
        // write that takes the count past 1153433 closes the stream afterwards.
        if (this.m_curByteCount > this.m_emergencyMaxFileLength)
        {
            return true;
        }
        return false;
    }

    private void setFull(boolean flag)
    {
        synchronized (this.m_isFullLock)
        {
            m_isFull = flag;
        }
    }

    private void resetOutputStreamIfFull()
    {
        // While the full flag is set, every write closes the stream after it, so no handle stays
        // open on file 0 during a rotation.
        if (isFull() || isEmergencyFull())
        {
            resetOutputStream();
        }

    }

    private synchronized OutputStream getOutputStream() throws IOException
    {
        // Starts the count at the file's current length, so bytes already in the file count toward
        // both limits.
        if (m_hFileOutputStream == null)
        {
            m_hFileOutputStream =
                    new ImFileOutputStream(getCurrentFile().getAbsolutePath(), true);
            m_curByteCount = getCurrentFile().length();
        }
        return m_hFileOutputStream;
    }

    private void removeExtraFiles() throws IOException
    {
        // Deletes files from the maximum count upward and stops at the first missing number; with
        // a count of 10, files 10, 11 and so on go, but a file past a gap is kept.
        int fileNum = m_nMaxFileCount;
        File f = getFile(fileNum);
        while (f.exists())
        {
            CmsLog.info.println("Deleting extra log file: " + f.getAbsolutePath());
            f.delete();
            fileNum++;
            f = getFile(fileNum);
        }
    }

    protected void finalize()
    {
        LogFileMgr.getInstance().removeLogFileOutputStream(this);
    }

    private boolean deleteFile(int fileNum) throws IOException
    {
        File f = getFile(fileNum);
        if (f.exists())
        {
            return f.delete();
        }
        return false;
    }

    private void checkForEmergencyMaxFileSize()
    {
        // Each time the count passes the moving threshold, the threshold rises by 10% before
        // LogFileMgr is asked to check files, so it is not called on every write; for example,
        // 1153433 rises to 1268776.
        if (this.m_curByteCount > m_currentEmergencyMaxFileLength)
        {
            incEmergencyMaxFileSize();
            LogFileMgr.getInstance().checkLogFiles();
        }
    }

    private void resetEmergencyMaxFileSize()
    {
        m_currentEmergencyMaxFileLength = m_emergencyMaxFileLength;
    }

    private void incEmergencyMaxFileSize()
    {
        m_currentEmergencyMaxFileLength = (long) ((float) m_currentEmergencyMaxFileLength * 1.1);
    }

    private boolean renameLogFile(int fromNum, int toNum) throws IOException
    {
        File hFile = getFile(fromNum);
        File hFileTemp = getFile(toNum);

        // A missing source means its slot is empty, so the target is deleted to carry the gap up,
        // and true lets the shift go on.
        if (!hFile.exists())
        {
            if (hFileTemp.exists())
            {
                hFileTemp.delete();
            }
            return true;
        }
        // File 0 may be open in this stream, so it is closed and renamed while holding the
        // monitor, which keeps a write from reopening it in between.
        if (fromNum == 0)
        {
            synchronized (this)
            {
                resetOutputStream();
                return hFile.renameTo(hFileTemp);
            }
        }
        return hFile.renameTo(hFileTemp);
    }

    /**
     * Rotates the files once file 0 reaches the maximum length. Every exception is printed and
     * swallowed, and the finally block removes the lock file.
     */
    public void checkFileLength() throws IOException
    {
        int trycnt = 0;
        File lockFile = null;
        File hFile;

        try
        {
            hFile = getCurrentFile();
            long fileLength = hFile.length();

            if (fileLength < m_maxFileLength)
            {
                // If the file is shorter than at the last check, it was truncated or replaced
                // since then, so the stream is closed and the next write reopens it and recounts
                // its length.
                if (fileLength < m_lastCheckFileLength)
                {
                    resetOutputStream();
                }
                m_lastCheckFileLength = fileLength;
                return;
            }
            m_lastCheckFileLength = 0;

            // Setting the flag before closing makes writes release file 0 until the rotation ends.
            setFull(true);

            // It is full, close the output stream
            resetOutputStream();

            lockFile = getLockFile();
            // Creating the lock file is the mutual exclusion. After 11 failed tries about one
            // second apart, the lock file is deleted and the wait starts over.
            while (!jdk11Util.createNewFile(lockFile))
            {
                CmsLog.warn.println(
                        "try=" + trycnt + ", trying to create lock file for renaming log files");
                trycnt++;
                try
                {
                    Thread.sleep(1000);
                }
                catch (Exception e)
                {}
                if (trycnt > 10)
                {
                    trycnt = 0;
                    CmsLog.warn.println("Deleting lock file");
                    lockFile.delete();
                }
            }

            // Verify that we need to rename the files.
            hFile = getCurrentFile();
            // The length is read again after taking the lock, because the files may have been
            // rotated while this call waited.
            fileLength = hFile.length();
            if (fileLength < m_maxFileLength)
            {
                setFull(false);
                return;
            }

            // Frees the top slot before shifting: with a count of 10, files from 10 up are removed
            // and file 9 is deleted, so file 8 becomes 9 and so on down to file 0, which becomes
            // 1.
            removeExtraFiles();
            deleteFile(m_nMaxFileCount - 1);
            // This is the highest existing number plus one, so files below a gap are still
            // shifted.
            int curNumberOfFiles = getCurrentCountOfLogFiles();
            int temp;
            // Shift each file up by one number, starting with the highest.
            for (temp = curNumberOfFiles - 1; temp >= 0; temp--)
            {
                ElapsedTime renameTimer = new ElapsedTime();
                // Each rename is retried every 10 ms for up to 60 s. After that the file that
                // fails to rename is deleted and the shift continues.
                while (!renameLogFile(temp, temp + 1))
                {
                    try
                    {
                        Thread.sleep(10);
                    }
                    catch (InterruptedException e1)
                    {}
                    if (renameTimer.getElapsedSeconds() > 60)
                    {
                        CmsLog.warn.println("Error renaming log file \""
                                + getFile(temp).getAbsolutePath() + "\"\n");
                        getFile(temp).delete();
                        break;
                    }
                }
            }

            // Clear the full flag if the current file is now below the limit.
            hFile = getCurrentFile();
            fileLength = hFile.length();
            if (fileLength < m_maxFileLength)
            {
                setFull(false);
            }

            // Once file 0 is rotated, the moving threshold goes back to the emergency limit.
            resetEmergencyMaxFileSize();
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        finally
        {
            if (lockFile != null)
            {
                if (lockFile.exists())
                {
                    lockFile.delete();
                }
            }
        }
    }

    /**
     * The new array drops every cached name made for the old count.
     */
    private synchronized void setMaxFileCount(int fileCount)
    {
        m_nMaxFileCount = fileCount;

        m_files = new File[m_nMaxFileCount];
    }

    private File getCurrentFile() throws IOException
    {
        return getFile(0);
    }

    /**
     * Builds names as log dir, separator, base name, number and ".log". Numbers below the count
     * are cached, higher ones are rebuilt on each call, and negative numbers throw.
     */
    private synchronized File getFile(int fileNum) throws IOException
    {
        if (fileNum < 0)
        {
            throw new IllegalArgumentException(
                    "file number has to be greater than zero, fileNum=" + fileNum);
        }
        if (fileNum < m_files.length)
        {
            if (m_files[fileNum] != null)
            {
                return m_files[fileNum];
            }
            m_files[fileNum] = new File(CmsLog.getLogDir() + File.separator + m_baseFileName
                    + fileNum + LOG_NAME_EXTENSION);
            return m_files[fileNum];
        }
        File newFile = new File(CmsLog.getLogDir() + File.separator + m_baseFileName + fileNum
                + LOG_NAME_EXTENSION);
        return newFile;
    }

    private synchronized File getLockFile() throws IOException
    {
        if (m_lockFile != null)
        {
            return m_lockFile;
        }
        m_lockFile = new File(CmsLog.getLogDir() + File.separator + m_baseFileName + "lock"
                + LOG_NAME_EXTENSION);
        return m_lockFile;
    }

    /**
     * Returns the highest existing number plus one, not how many files exist: with only files 0
     * and 3 present it returns 4.
     */
    private int getCurrentCountOfLogFiles() throws IOException
    {
        for (int i = m_nMaxFileCount - 1; i >= 0; i--)
        {
            if (getFile(i).exists())
            {
                return i + 1;
            }
        }
        return 0;
    }

    private String m_baseFileName = null;
    private ImFileOutputStream m_hFileOutputStream = null;
    private File[] m_files;
    private File m_lockFile;
    /**
     * Length of file 0 at the previous checkFileLength call, used to spot a shrunken file; set to
     * 0 when a rotation starts.
     */
    private long m_lastCheckFileLength = 0;
    private boolean m_isFull = false;
    private Object m_isFullLock = new Object();
    private long m_curByteCount = 0;

    private int m_nMaxFileCount = 10;

    private long m_maxFileLength = 1*1024*1024;
    private long m_emergencyMaxFileLength = (long) ((float) m_maxFileLength * 1.1);
    /**
     * Moving threshold for asking LogFileMgr to check files, raised by 10% each time the count
     * passes it.
     */
    private long m_currentEmergencyMaxFileLength = (long) ((float) m_maxFileLength * 1.1);
}
