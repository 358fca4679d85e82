/*
 * Opens a file for character reading in the charset named by a system property, and checks that
 * charset before any file handle is opened. Each instance records its creating thread, a
 * stack-capturing exception and the creation time. close() marks the reader closed under a lock,
 * and finalize warns once with the file name, plus the creation trace, when a reader is collected
 * while still unclosed. The charset property is static, so it is set up before any constructor
 * runs and can be read inside the super(...) arguments.
 */
package com.torrono.cms.fc.io;

import com.torrono.cms.exceptions.ExceptionParser;
import com.torrono.cms.fc.base.CmsLog;
import com.torrono.cms.fc.sysproperties.SystemProperty;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.nio.charset.Charset;
import java.nio.charset.IllegalCharsetNameException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Simple Class that wraps InputStreamReader with the indexer encoding and reports, with the
 * creation trace, readers that are finalized without being closed.
 */
public class IndexerEncodedFileReader extends InputStreamReader {
  public IndexerEncodedFileReader(String name) throws IOException {

    // The charset name comes from the com.torrono.cms.indexer.encoding property, with "UTF8",
    // Java's alias for UTF-8, as its default.
    super(openStream(new File(name)), ms_fileReaderEncoding.getString());
    m_fileName = name;
    init();
  }

  public IndexerEncodedFileReader(File file) throws IOException {

    // openStream runs as an argument to super, the only place where code can run before the
    // superclass constructor.
    super(openStream(file), ms_fileReaderEncoding.getString());
    try {
      m_fileName = file.getCanonicalPath();
    } catch (Exception e) {
      m_fileName = file.getAbsolutePath();
    }
    init();
  }

  /**
   * Because the charset is checked before new FileInputStream, an unknown name fails with
   * UnsupportedEncodingException while no stream is open yet. If the check were left to
   * InputStreamReader, the file would already be open when it threw, and that stream would be
   * unreachable.
   */
  private static FileInputStream openStream(File file) throws IOException {
    String enc = ms_fileReaderEncoding.getString();
    try {
      if (!Charset.isSupported(enc)) throw new UnsupportedEncodingException(enc);
    } catch (IllegalCharsetNameException e) {
      throw new UnsupportedEncodingException(enc);
    }
    return new FileInputStream(file);
  }

  private boolean isClosed() {
    synchronized (m_isClosedLock) {
      return m_isClosed;
    }
  }

  protected void finalize() throws IOException {
    // Nothing here closes the stream; the method only reports.
    if (!isClosed()) {
      if (!m_loggedFinalizerWarning) {
        m_loggedFinalizerWarning = true;
        CmsLog.warn.println(
            "IndexerEncodedFileReader, was not closed, filename=" + m_fileName);
      }

      if (SAVE_STACK_TRACES) CmsLog.warn.println(getCallTraceDetails());
    }
  }

  /**
   * Close the stream. Once a stream has been closed, further read(), ready() or skip() invocations
   * will throw an IOException. Closing a previously-closed stream, however, has no effect.
   */
  public void close() throws IOException {
    synchronized (m_isClosedLock) {
      // The flag is set before super.close(), so a failing close still counts as closed for the
      // finalizer check.
      m_isClosed = true;
    }
    if (DEBUG) CmsLog.info.println("IndexerEncodedFileReader.close: " + m_fileName);

    super.close();
  }

  private void init() {
    saveCallTrace();
  }

  private String getCallTraceDetails() {
    StringBuffer buf = new StringBuffer();
    buf.append(CmsLog.lineSeparator);
    Date getDate = new Date(m_creationTime);
    buf.append(
        "Time of creation of input stream: "
            + dateFormat.format(getDate));
    buf.append(CmsLog.lineSeparator);
    buf.append(
        "Stack trace of input stream creation called by thread "
            + m_callerThread.getName()
            + ": ");
    ExceptionParser eParser = new ExceptionParser(m_callerThrowable);
    buf.append(eParser.getStackTrace());
    return buf.toString();
  }

  private void saveCallTrace() {
    m_callerThread = Thread.currentThread();
    // The exception is never thrown; it only captures the stack at construction for
    // getCallTraceDetails.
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

  SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS");

  private static final boolean SAVE_STACK_TRACES = true;
  private static final boolean DEBUG = false;

  /**
   * The property key and default are fixed here, and openStream and both constructors read the
   * value on each call.
   */
  private static SystemProperty ms_fileReaderEncoding =
      new SystemProperty(
          "com.torrono.cms.indexer.encoding", "UTF8", true);
}
