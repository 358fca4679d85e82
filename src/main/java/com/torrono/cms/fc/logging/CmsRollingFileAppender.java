/*
 * A log4j file appender that rolls its file over by size. Each instance registers with
 * Log4jRolloverCheckThread when built and deregisters on close. A Log4jRolloverCheckEvent reaching
 * subAppend runs rollOver instead of being written. rollOver first takes a ".lock" file beside the
 * log, then moves the full log aside as ".1.tmp" and starts a new file with the header from
 * CmsLog. It then shifts the numbered backups up by one and renames the temporary file to ".1".
 */
package com.torrono.cms.fc.logging;

import com.torrono.cms.fc.base.CmsLog;
import com.torrono.cms.fc.base.CmsLogger;
import com.torrono.cms.fc.util.jdk11Util;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.PrintStream;
import java.io.Writer;

import org.apache.log4j.FileAppender;
import org.apache.log4j.Layout;
import org.apache.log4j.helpers.CountingQuietWriter;
import org.apache.log4j.helpers.OptionConverter;
import org.apache.log4j.helpers.QuietWriter;
import org.apache.log4j.spi.LoggingEvent;

public class CmsRollingFileAppender extends FileAppender
{

    public CmsRollingFileAppender()
    {
        // 600 is handed to the check thread as its frequency; setRolloverCheckFrequencyInSeconds
        // treats that value as seconds.
        m_loopFrequency = 600;
        m_useHeader = true;
        startCheckThread();
    }

    public CmsRollingFileAppender(Layout layout, String filename, boolean append)
        throws IOException
    {
        super(layout, filename, append);
        m_loopFrequency = 600;
        m_useHeader = true;
        setFile(filename);
        startCheckThread();
    }

    public CmsRollingFileAppender(Layout layout, String filename)
        throws IOException
    {
        super(layout, filename);
        m_loopFrequency = 600;
        m_useHeader = true;
        setFile(filename);
        startCheckThread();
    }

    public int getMaxBackupIndex()
    {
        return maxBackupIndex;
    }

    public synchronized void close()
    {
        Log4jRolloverCheckThread.getInstance().removeAppender(this);
        super.close();
    }

    public long getMaximumFileSize()
    {
        return maxFileSize;
    }

    public String getFileName()
    {
        return getFile();
    }

    public void rollOver()
    {
        File lockFile = null;
        int renameTryCnt = 0;
        File file = new File(fileName);
        // Fast path: below the limit nothing rolls and the file is only reopened in append mode.
        // This check sits outside the try, so the finally block does not run.
        if(file.length() < maxFileSize)
        {
            try
            {
                setFile(fileName, true, bufferedIO, bufferSize);
            }
            catch(IOException ex)
            {
                ms_logger.error("first setFile(" + fileName + ", true) call failed.", ex);
            }
            return;
        }
        try
        {
            if(ms_logger.isDebugEnabled())
            {
                ms_logger.debug("rolling over count=" + file.length());
                ms_logger.debug("maxBackupIndex=" + maxBackupIndex);
            }
            // The writer is closed before renaming, and every exit path reopens it, either in an
            // early return or in the finally block.
            closeFile();
            int trycnt = 0;
            lockFile = getLockFile();
            // wait for the lock file; after waiting too long, treat it as stale and remove it
            while(!jdk11Util.createNewFile(lockFile))
            {
                // trycnt counts milliseconds waited. After 100 sleeps of 100 ms it reaches
                // MAX_LOCK_WAIT_TIME (10000), the lock is deleted and the count restarts, so the
                // loop ends only once createNewFile succeeds.
                trycnt += 100;
                try
                {
                    Thread.sleep(100L);
                }
                catch(Exception ex) { }
                if(trycnt >= MAX_LOCK_WAIT_TIME)
                {
                    trycnt = 0;
                    lockFile.delete();
                }
            }

            // another process may already have rolled the file over
            file = new File(fileName);
            if(file.length() < maxFileSize)
            {
                try
                {
                    setFile(fileName, true, bufferedIO, bufferSize);
                }
                catch(IOException ex)
                {
                    ms_logger.error("setFile(" + fileName + ", true) call failed after lock.", ex);
                }
                return;
            }
            // With no backups kept, the full log is simply deleted and the finally block opens a
            // fresh one; no header is written on this path.
            if(maxBackupIndex <= 0)
            {
                if(file.exists())
                    file.delete();
            } else
            {
                File target = new File(fileName + ".1.tmp");
                if(target.exists())
                    target.delete();
                file = new File(fileName);
                // Makes up to 500 attempts, 10 ms apart (5000 ms in all), to move the current log
                // aside. Reaching the limit aborts the rollover with an exception that the catch
                // below prints.
                for(renameTryCnt = 0; renameTryCnt < MAX_RENAME_WAIT_TIME && !file.renameTo(target); renameTryCnt += 10)
                    try
                    {
                        Thread.sleep(10L);
                    }
                    catch(InterruptedException ex) { }

                if(renameTryCnt >= MAX_RENAME_WAIT_TIME)
                    throw new IllegalStateException("Failed to rename file " + file + " to " + target);
                // Writes the header into a new file at the original name, now that the old content
                // sits in ".1.tmp".
                logHeader();
                // The lock is released as soon as the original name holds a fresh file, and the
                // backup shuffle that follows runs without it.
                if(lockFile != null)
                {
                    if(lockFile.exists())
                        lockFile.delete();
                    lockFile = null;
                }
                // Example with maxBackupIndex 3: ".3" is deleted, ".2" becomes ".3", ".1" becomes
                // ".2", then ".1.tmp" becomes ".1". Missing numbered files are skipped.
                file = new File(fileName + '.' + maxBackupIndex);
                if(file.exists())
                    file.delete();
                for(int i = maxBackupIndex - 1; i >= 1; i--)
                {
                    file = new File(fileName + "." + i);
                    if(file.exists())
                    {
                        target = new File(fileName + '.' + (i + 1));
                        if(!file.renameTo(target))
                            throw new IllegalStateException("Failed to rename file " + file + " to " + target);
                    }
                }

                target = new File(fileName + ".1");
                file = new File(fileName + ".1.tmp");
                if(!file.renameTo(target))
                    throw new IllegalStateException("Failed to rename file " + file + " to " + target);
            }
        }
        catch(Exception ex)
        {
            // Any failure, including the rename exceptions, is only printed, and logging continues
            // into whatever file now has the base name.
            ex.printStackTrace();
        }
        finally
        {
            try
            {
                // Reopens in append mode, so the header written by logHeader stays at the top of
                // the file.
                setFile(fileName, true, bufferedIO, bufferSize);
            }
            catch(Throwable ex)
            {
                ms_logger.error("setFile(" + fileName + ", false) call failed.", ex);
            }
            if(lockFile != null && lockFile.exists())
                lockFile.delete();
        }
    }

    public synchronized void setFile(String filename_, boolean append_, boolean bufferedIO_, int bufferSize_)
        throws IOException
    {
        super.setFile(filename_, append_, bufferedIO_, bufferSize_);
        if(append_)
        {
            File f = new File(filename_);
            // The cast holds because setQWForFiles installs a CountingQuietWriter. Seeding its
            // count with the existing length makes the count match the file's real size rather
            // than start at zero.
            CountingQuietWriter cqw = (CountingQuietWriter)qw;
            cqw.setCount(f.length());
        }
    }

    public void setMaxBackupIndex(int maxBackups)
    {
        maxBackupIndex = maxBackups;
    }

    public void setMaximumFileSize(long maxFileSize)
    {
        this.maxFileSize = maxFileSize;
    }

    public void setMaxFileSize(String value)
    {
        // log4j returns the fallback for null or unparsable text, and the fallback here is the
        // current limit plus one byte.
        maxFileSize = OptionConverter.toFileSize(value, maxFileSize + 1L);
    }

    public void setRolloverCheckFrequencyInSeconds(int value)
    {
        m_loopFrequency = value;
        Log4jRolloverCheckThread.getInstance().setFrequency(m_loopFrequency);
    }

    public void setUseLogHeader(boolean _useHeader)
    {
        m_useHeader = _useHeader;
    }

    protected void setQWForFiles(Writer writer)
    {
        qw = new CountingQuietWriter(writer, errorHandler);
    }

    protected void subAppend(LoggingEvent event)
    {
        if(event instanceof Log4jRolloverCheckEvent)
        {
            // A check event is ignored when no writer is open or no file name is set.
            if(qw == null)
                return;
            if(fileName != null)
                rollOver();
        } else
        {
            super.subAppend(event);
        }
    }

    public QuietWriter getQuietWriter()
    {
        return qw;
    }

    private synchronized File getLockFile()
        throws IOException
    {
        // The lock File is built from fileName on first use and reused afterwards.
        if(m_lockFile != null)
        {
            return m_lockFile;
        } else
        {
            m_lockFile = new File(fileName + ".lock");
            return m_lockFile;
        }
    }

    private void logHeader()
    {
        if(!m_useHeader)
            return;
        try
        {
            // Opens without append, so the file is truncated to just the header. Any error is
            // ignored and the log simply starts without a header.
            FileOutputStream fos = new FileOutputStream(getFile());
            PrintStream ps = new PrintStream(fos);
            ps.println(CmsLog.getLogHeaderString());
            ps.close();
        }
        catch(Exception ex) { }
    }

    private void startCheckThread()
    {
        Log4jRolloverCheckThread.getInstance().addAppender(this);
        Log4jRolloverCheckThread.getInstance().setFrequency(m_loopFrequency);
    }

    protected long maxFileSize = 10485760L;
    protected int maxBackupIndex = 1;
    private File m_lockFile;
    private int m_loopFrequency;
    private Log4jRolloverCheckThread m_checkThread;
    private boolean m_useHeader;
    private static final int MAX_RENAME_WAIT_TIME = 5000;
    private static final int MAX_LOCK_WAIT_TIME = 10000;
    private static final boolean DEBUG = false;
    private static CmsLogger ms_logger = CmsLogger.getLogger("com.torrono.cms.fc.logging.CmsRollingFileAppender");

}
