package com.torrono.cms.fc.io;

import com.torrono.cms.exceptions.ExceptionParser;
import com.torrono.cms.fc.base.CmsLog;
import com.torrono.cms.fc.sysproperties.SystemProperty;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.UnsupportedEncodingException;
import java.nio.charset.Charset;
import java.nio.charset.IllegalCharsetNameException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Class which writes an output file in the encoding specified by the
 * system property com.torrono.cms.indexer.encoding. If the property cannot be
 * found UTF8 will be the default encoding
 */

public class IndexerEncodedFileWriter extends OutputStreamWriter
{
  //================================
  // PUBLIC INSTANCE METHODS
  //================================
  /**
   * Instantiate a new IndexerEncodedFileWriter
   * @param fileName_  the file to write
   * @exception IOException
   * - if the file cannot be created
   */

  public IndexerEncodedFileWriter( String fileName_ )
    throws IOException
  {
    // The charset name comes from ms_fileWriterEncoding on every construction, with "UTF8" as the
    // property default. A name the platform does not support fails here with an IOException
    // (UnsupportedEncodingException).
    super( openStream( new File( fileName_ ) ),
           ms_fileWriterEncoding.getString() );
    // The name is kept exactly as passed, so a relative name is logged as relative.
    m_fileName = fileName_;
    // Runs after super() and after the field initializers, so the lock object and date format
    // already exist. The trace and creation time recorded here belong to this constructor call.
    init();
  }

  //--------------------------------

  /**
   * Instantiate a new IndexerEncodedFileWriter
   * @param file_   the file to write
   * @exception IOException
   * - if the file cannot be created
   */

  public IndexerEncodedFileWriter( File file_ )
    throws IOException
  {
    super( openStream( file_ ),
	   ms_fileWriterEncoding.getString() );
    try
    {
      // The canonical path is only for the log message. If resolving it throws, the absolute path
      // is logged instead and construction still succeeds.
      m_fileName = file_.getCanonicalPath();
    }
    catch( Exception exc_ )
    {
      m_fileName = file_.getAbsolutePath();
    }
    init();
  }
  
  //--------------------------------

  /**
   * Uses CmsLog to issue a message if this object doesn't get closed.
   */

  protected void finalize()
    throws IOException
  {
    //
    // Log the stream a message if it is not closed.  The message will
    // contain the stack trace of where the object was created.
    //

    if ( !isClosed() )
    {
      // The "not closed" header is written at most once per instance, but the creation trace below
      // is logged every time this branch runs.
      if ( !m_loggedFinalizerWarning )
      {
	m_loggedFinalizerWarning = true;
	CmsLog.warn.println( "IndexerEncodedFileWriter, was not closed, filename="
                             + m_fileName );
      }

      CmsLog.warn.println( getCallTraceDetails());
    }  // if
  }  // finalize

  //--------------------------------

  
  /**
   * Have this object close itself.
   * @exception IOException
   * - if an IO error occurs
   */
  
  public void close()
    throws IOException
  {
    // The flag is read under the same lock in isClosed(), which finalize calls on the finalizer
    // thread. The lock makes this write visible there.
    synchronized ( m_isClosedLock )
    {
      // The flag is set before super.close(), so even if that close throws, the finalizer treats
      // the writer as closed and logs nothing.
      m_isClosed = true;
    }
    
    super.close();

  }  // close
  
  //================================
  // PRIVATE STATIC INITIALIZER
  //================================

  private static final boolean DEBUG = false;

  /**
   * While this is true, every instance records its creating thread and stack. getCallTraceDetails
   * depends on both being present.
   */
  private static final boolean SAVE_STACK_TRACES = true;
  
  private static SystemProperty ms_fileWriterEncoding =
    new SystemProperty( "com.torrono.cms.indexer.encoding", "UTF8", true );

  
  //================================
  // PRIVATE INSTANCE DATA
  //================================
  
  private String m_fileName;
  
  private boolean m_isClosed = false;

  /**
   * A dedicated monitor guards m_isClosed, so close() and the finalizer never synchronize on the
   * writer itself.
   */
  private Object m_isClosedLock = new Object();
  
  /**
   * Contains a stack trace describing
   * exactly who was calling here when this object was created.
   */
  
  private Throwable m_callerThrowable;


  /**
   * Contains the thread that created this object.
   */
  
  private Thread m_callerThread;

  /**
   * Contains the time, in milliseconds, that this object was built.
   */
  
  private long m_creationTime;

  /**
   * Indicates whether or not we have written out (once) a finalizer
   * warning.  If so, it doesn't get bothered to do it again.
   */

  private boolean m_loggedFinalizerWarning = false;

  /**
   * Used to format the creation time stamp.
   */
  SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS");  
  
  //================================
  // PRIVATE INSTANCE METHODS
  //================================

  /**
   * Return true if the stream is closed.
   */

  private boolean isClosed()
  {
    synchronized ( m_isClosedLock )
    {
      return m_isClosed;
    }
  }

  //--------------------------------

  /**
   * Open the output file once the configured encoding is known to be supported.
   */

  private static FileOutputStream openStream( File file_ )
    throws IOException
  {
    String encoding = ms_fileWriterEncoding.getString();
    try
    {
      if ( !Charset.isSupported( encoding ) )
      {
        throw new UnsupportedEncodingException( encoding );
      }
    }
    catch ( IllegalCharsetNameException exc_ )
    {
      throw new UnsupportedEncodingException( encoding );
    }
    return new FileOutputStream( file_ );
  }

  //--------------------------------

  /**
   * Perform object initialization.
   */

  private void init()
  {
    saveCallTrace();
  }

  //--------------------------------

  /**
   * Return an string with details of the callers when this object
   * was created.
   * @return A string with details of the callers when this object was
   * created.
   */

  private String getCallTraceDetails()
  {
    // Builds a multi-line report: the creation time, then the name of the creating thread and its
    // stack. It requires saveCallTrace to have stored m_callerThread and m_callerThrowable.
    StringBuffer buf = new StringBuffer();

    buf.append( CmsLog.lineSeparator );
    
    Date getDate = new Date( m_creationTime );
    
    buf.append( "Time of creation of output stream: " + dateFormat.format( getDate ));

    buf.append( CmsLog.lineSeparator );
    
    buf.append( "Stack trace of output stream creation called by thread "
		 + m_callerThread.getName() + ": " );
    ExceptionParser eParser = new ExceptionParser( m_callerThrowable );

    buf.append( eParser.getStackTrace() );

    return buf.toString();
  }

  //--------------------------------

  /**
   * Save a trace of the caller's stack in this object.
   */

  private void saveCallTrace()
  {
    if ( SAVE_STACK_TRACES )
    {
      m_callerThread = Thread.currentThread();
      m_callerThrowable = new Exception( "Trace of creation of output stream" );
      // Records the stack at this point. The trace therefore shows the constructor and its caller
      // beneath these init frames.
      m_callerThrowable.fillInStackTrace();
    }

    // The creation time is recorded whatever SAVE_STACK_TRACES is set to.
    m_creationTime = System.currentTimeMillis();
  }
}  // class IndexerEncodedFileWriter
