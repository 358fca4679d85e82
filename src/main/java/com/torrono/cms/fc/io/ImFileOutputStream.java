package com.torrono.cms.fc.io;

import com.torrono.cms.fc.base.CmsLog;
import com.torrono.cms.fc.util.jdk11Util;

import java.io.File;
import java.io.FileDescriptor;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.text.SimpleDateFormat;

//  Wraps FileOutputStream and warns from the finalizer when the stream was never closed.
public class ImFileOutputStream extends OutputStream
{
  public ImFileOutputStream(String name) throws FileNotFoundException, IOException
  {
      m_fileName = name;
      // This opens the file for overwriting, so an existing file is truncated.
      m_fos = new FileOutputStream(name);
      init();
  }

  public ImFileOutputStream(String name, boolean append) throws FileNotFoundException, IOException
  {
      m_fileName = name;
      // With append true, writes go after the existing contents instead of replacing them.
      m_fos = new FileOutputStream(name,append);
      init();
  }

  public ImFileOutputStream(File file) throws IOException
  {
      try {
        // The canonical path is preferred for the warning; the absolute path is used when
        // resolving it fails.
        m_fileName = file.getCanonicalPath();
    } catch (IOException ioe) {
        m_fileName = file.getAbsolutePath();
    }

      m_fos = new FileOutputStream(file);
      init();
  }

  // No IOException on this version of FileOutputStream.
  public ImFileOutputStream(FileDescriptor fdObj)
  {
      m_fileName = "filedescriptor";
      m_fos = new FileOutputStream(fdObj);
      init();
  }

  protected void finalize() throws IOException
  {
      // The warning and the close happen once; close() sets the flag, so a repeat call finds the
      // stream closed.
      if (!isClosed() && !m_loggedFinalizerWarning)
      {
          m_loggedFinalizerWarning = true;
          CmsLog.warn.println("ImFileOutputStream, was not closed, filename=" + m_fileName);
          // Unlike the input wrapper, this closes the wrapped stream. Any error is swallowed
          // because a finalizer has no caller to report to.
          try { close(); } catch (Throwable t) {}
      }
  }


  private void init()
  {
      saveCallTrace();
  }

    /**
     * Closes this file output stream and releases any system resources
     * associated with this stream. This file output stream may no longer
     * be used for writing bytes.
     * <p>
     * If this stream has an associated channel then the channel is closed
     * as well.
     *
     * @exception  IOException  if an I/O error occurs.
     */

  public void close() throws IOException
  {
      synchronized (m_isClosedLock)
      {
          // The flag is set before m_fos.close(), so a close that throws still counts as closed.
          m_isClosed = true;
      }
      m_fos.close();
  }

    /**
     * Writes the specified byte to this file output stream.
     *
     * @param      b   the byte to be written.
     */
  public void write(int b) throws IOException
  {
      m_fos.write(b);
  }

    /**
     * Bulk writes go straight to the file stream, rather than through OutputStream's default
     * one-byte-at-a-time loop.
     */
    @Override
    public void write(byte[] b, int off, int len) throws IOException
    {
        m_fos.write(b, off, len);
    }


    @Override
    public void write(byte[] b) throws IOException
    {
        m_fos.write(b);
    }


    /**
     * Flushes this file output stream and forces any buffered output bytes
     * to be written out. The general contract of {@code flush} is
     * that calling it is an indication that, if any bytes previously written
     * have been buffered by the implementation of the output stream, such bytes
     * should immediately be written to their intended destination.
     *
     * @throws     IOException  if an I/O error occurs.
     */
    @Override
    public void flush() throws IOException
    {
        m_fos.flush();
    }

    /**
     * Creates a {@code FileDescriptor} object that represents the
     * connection to the actual file in the file system
     * being used by this {@code FileOutputStream}.
     *
     * @return     the file descriptor object associated with this stream.
     * @exception  IOException  if an I/O error occurs.
     * @see        java.io.FileDescriptor
     */
    public final FileDescriptor getFD() throws IOException {
        // This is the wrapped stream's descriptor, so a sync on it covers the bytes written
        // through this wrapper.
        return m_fos.getFD();
    }


  private static void testOutStream()
  {
      try
      {
          File f = new File("c:/projects/k3/cms/test.txt");
          jdk11Util.createNewFile(f);
          ImFileOutputStream fos = new ImFileOutputStream(f);
      } catch (Exception e) {e.printStackTrace();}
  }

  public static void main(String[] args)
  {
      CmsLog.initialize("ImFileOutputStream");
      CmsLog.info.println("testing log");
      // Each call opens a stream and drops it unclosed, so when it is collected and finalized, the
      // not-closed warning is logged.
      testOutStream();
      testOutStream();
      System.runFinalization();
      System.gc();

      // This loop never ends; it keeps the process alive and keeps requesting collection so the
      // finalizer warnings can appear.
      while(true)
          try { Thread.sleep(1000); System.gc(); } catch (Exception e) {}
  }


  private boolean isClosed()
  {
      synchronized(m_isClosedLock) { return m_isClosed; }
  }

  private void saveCallTrace()
  {
  }


  private String getCallTraceDetails()
  {
      return "No trace available";
  }

  private FileOutputStream m_fos;
  private boolean m_isClosed = false;
  private Object m_isClosedLock = new Object();
  private String m_fileName;

  private Throwable m_callerThrowable;
  private Thread m_callerThread;
  private long m_creationTime;

  private boolean m_loggedFinalizerWarning = false;

  SimpleDateFormat dateFormat = new SimpleDateFormat ("yyyy-MM-dd HH:mm:ss.SSS");

  private static final boolean SAVE_STACK_TRACES = false;
  private static final boolean DEBUG = false;
}
