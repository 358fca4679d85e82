/*
 * Opens a FileReader by path, File or descriptor and, at construction, records the creating
 * thread, a stack-capturing exception and the time. close() sets a flag under a lock before
 * closing the underlying reader. If the garbage collector finalizes a reader whose flag is still
 * false, finalize prints one warning with the file name and, because SAVE_STACK_TRACES is true,
 * the recorded creation trace. The finalizer only reports and does not close the reader.
 */
package com.torrono.cms.fc.io;

import com.torrono.cms.exceptions.ExceptionParser;
import com.torrono.cms.fc.base.CmsLog;

import java.io.File;
import java.io.FileDescriptor;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Simple Class that wraps FileReader and reports, with the creation trace, readers that are
 * finalized without being closed.
 */
public class ImFileReader extends FileReader
{
  /**
   * Constructor
   */
  public ImFileReader(String name) throws FileNotFoundException
  {
      super(name);
      m_fileName = name;
      init();
  }

  /**
   * Constructor
   */
  public ImFileReader(File file) throws FileNotFoundException
  {
      super(file);
      try {
        // The canonical path resolves links and ".." segments for the warning text; if that lookup
        // throws, the absolute path is used so the name is still set.
        m_fileName = file.getCanonicalPath();
    } catch (Exception e) {
        m_fileName = file.getAbsolutePath();
    }
      init();
  }

  /**
   * Constructor
   */
  public ImFileReader(FileDescriptor fdObj)
  {
      super(fdObj);
      m_fileName = "filedescriptor";
      init();
  }

  /**
   * Reads the flag under the same lock that close() writes it under, so the finalizer thread sees
   * a close made on another thread.
   */
  private boolean isClosed()
  {
      synchronized(m_isClosedLock) { return m_isClosed; }
  }


  protected void finalize() throws IOException
  {
      if(!isClosed())
      {
          // This flag keeps the name warning to a single print for this object.
          if (!m_loggedFinalizerWarning)
          {
              m_loggedFinalizerWarning = true;
              CmsLog.warn.println("ImFileReader, was not closed, filename=" + m_fileName);
          }

          if (SAVE_STACK_TRACES) CmsLog.warn.println(getCallTraceDetails());
      }
  }


  /**
   * Close the stream.  Once a stream has been closed, further read(), ready()
   * or skip() invocations will throw an IOException.  Closing a previously-closed
   * stream, however, has no effect.
   */
  public void close() throws IOException
  {
      synchronized (m_isClosedLock)
      {
          // The flag is set before super.close(), so the reader counts as closed even if the
          // underlying close throws.
          m_isClosed = true;
      }
      if (DEBUG) CmsLog.info.println("ImFileReader.close: " + m_fileName);

      super.close();
  }

  private void init()
  {
      saveCallTrace();
  }

  private String getCallTraceDetails()
  {
      StringBuffer buf = new StringBuffer();
      buf.append(CmsLog.lineSeparator);
      Date getDate = new Date(m_creationTime);
      buf.append("Time of creation of input stream: " + dateFormat.format(getDate));
      buf.append(CmsLog.lineSeparator);
      buf.append("Stack trace of input stream creation called by thread " + m_callerThread.getName() + ": ");
      ExceptionParser eParser= new ExceptionParser(m_callerThrowable);
      buf.append(eParser.getStackTrace());
      return buf.toString();
  }

  private void saveCallTrace()
  {
      m_callerThread = Thread.currentThread();
      // The exception is never thrown; it only captures the stack at the constructor, so
      // getCallTraceDetails can show where an unclosed reader was created.
      m_callerThrowable = new Exception("Trace of creation of input stream");
      m_callerThrowable.fillInStackTrace();
      m_creationTime = System.currentTimeMillis();
  }




  private boolean m_isClosed = false;
  private Object m_isClosedLock = new Object();
  private String m_fileName;

  private Throwable m_callerThrowable;
  private Thread m_callerThread;
  private long m_creationTime;

  private boolean m_loggedFinalizerWarning = false;

  SimpleDateFormat dateFormat = new SimpleDateFormat ("yyyy-MM-dd HH:mm:ss.SSS");

  private static final boolean SAVE_STACK_TRACES = true;
  private static final boolean DEBUG = false;
}
