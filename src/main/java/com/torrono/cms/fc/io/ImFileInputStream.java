package com.torrono.cms.fc.io;

import com.torrono.cms.fc.base.CmsLog;

import java.io.File;
import java.io.FileDescriptor;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.text.SimpleDateFormat;

//  Wraps FileInputStream and warns from the finalizer when the stream was never closed.
public class ImFileInputStream extends InputStream {

  public ImFileInputStream(String name) throws FileNotFoundException {
      m_fileName = name;
      m_fis = new FileInputStream(name);
      init();
  }

  public ImFileInputStream(File file) throws FileNotFoundException {

      try {
        // The canonical path is preferred for the warning message; the absolute path is the
        // fallback when resolving it fails.
        m_fileName = file.getCanonicalPath();
    } catch (Exception e) {
        m_fileName = file.getAbsolutePath();
    }

      m_fis = new FileInputStream(file);
      init();
  }

  public ImFileInputStream(FileDescriptor fdObj) {
      // A descriptor has no path, so a fixed label is logged in its place.
      m_fileName = "filedescriptor";
      m_fis = new FileInputStream(fdObj);
      init();
  }

  /**
   * This finalizer only logs; unlike ImFileOutputStream, it does not close m_fis.
   */
  protected void finalize() throws IOException {

      if(!isClosed()) {
        // The warning is logged at most once for each instance.
        if((!m_loggedFinalizerWarning)) {
             m_loggedFinalizerWarning = true;
             CmsLog.warn.println("ImFileInputStream, was not closed, filename=" + m_fileName);
                       }
      }
  }


  private boolean isClosed() {
      // The flag is read under the same lock that close() writes it with, so a close on another
      // thread is seen by the finalizer thread.
      synchronized(m_isClosedLock) {
          return m_isClosed;
      }
  }

  private void init() {
      // saveCallTrace() records nothing in this class, so no creation trace is available for the
      // warning.
      saveCallTrace();
  }

    /**
     * Closes this file input stream and releases any system resources
     * associated with the stream.
     * <p>
     * If this stream has an associated channel then the channel is closed
     * as well.
     *
     * @throws IOException if an I/O error occurs.
     */
  public void close() throws IOException {
      synchronized (m_isClosedLock) {
          // The flag is set before m_fis.close(), so even if that close throws, the finalizer will
          // not warn.
          m_isClosed = true;
      }
      m_fis.close();
      return;
  }

    /**
     * Returns the number of remaining bytes that can be read (or skipped over)
     * from this file input stream.
     */
    public int available() throws IOException {
      return m_fis.available();
    }

    /**
     * Marks the current position in this file input stream.
     *
     * @param   readlimit   the maximum limit of bytes that can be read before
     *                      the mark position becomes invalid.
     */
    public synchronized void mark(int readlimit) {
      // FileInputStream does not support marks, so this has no effect, markSupported() returns
      // false and reset() throws IOException.
      m_fis.mark(readlimit);
    }

    /**
     * Tests if this input stream supports the {@code mark}
     * and {@code reset} methods.
     *
     * @return  {@code true} if this stream type supports the
     *          {@code mark} and {@code reset} method;
     *          {@code false} otherwise.
     * @see     java.io.FileInputStream#reset() reset()
     */
    public boolean markSupported() {
      return m_fis.markSupported();
    }

    /**
     * Reads a byte of data from this input stream. This method blocks
     * if no input is yet available.
     *
     * @return     the next byte of data, or {@code -1} if the end of the
     *             file is reached.
     * @exception  IOException  if an I/O error occurs.
     */
    public int read() throws IOException {
        return m_fis.read();
    }

    /**
     * Reads up to b.length bytes into the array.
     */
    public int read(byte b[]) throws IOException {
      return m_fis.read(b);
    }

    /**
     * Reads a subarray as a sequence of bytes.
     */
    public int read(byte b[], int off, int len) throws IOException {
        return m_fis.read(b, off, len);
    }

    /**
     * Repositions this stream to the position at the time the {@code mark}
     * method was last called on this input stream.
     *
     * @see     java.io.FileInputStream#mark(int)
     */
    public void reset() throws IOException {
      m_fis.reset();
    }

    /**
     * Skips over and discards {@code n} bytes of data from the
     * input stream. The {@code skip} method may, for a variety of
     * reasons, end up skipping over some smaller number of bytes,
     * possibly {@code 0}. The actual number of bytes skipped is
     * returned.
     * <p>
     * This method may skip more bytes than are remaining in the backing
     * file. This produces no exception and the number of bytes skipped
     * may include some number of bytes that were beyond the EOF of the
     * backing file. Attempting to read from the stream after skipping past
     * the end will result in -1 indicating the end of the file.
     *
     * @param      n  the number of bytes to be skipped.
     * @return     the actual number of bytes skipped.
     * @exception  IOException  if {@code n} is negative, if the stream does not
     *             support seek, or if an I/O error occurs.
     */
    public long skip(long n) throws IOException {
      return m_fis.skip(n);
    }

    private void saveCallTrace()
    {
    }

    private String getCallTraceDetails()
    {
        return "No trace available";
    }

    private FileInputStream m_fis;
    private boolean m_isClosed = false;
    private Object m_isClosedLock = new Object();
    private String m_fileName;

    private Throwable m_callerThrowable;
    private Thread m_callerThread;
    private long m_creationTime;

    private boolean m_loggedFinalizerWarning = false;

    SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS");

    private static final boolean SAVE_STACK_TRACES = false;
    private static final boolean DEBUG = false;
}
