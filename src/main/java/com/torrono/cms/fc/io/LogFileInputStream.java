package com.torrono.cms.fc.io;

import com.torrono.cms.fc.base.ElapsedTime;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

/**
 * Reads the contents of a logfile.
 *
 * Use this class when the log file is newly created, empty, and
 * then filled-in from other systems (producers).
 * When the method read() is called, it will wait until data is
 * available.
  */

public final class LogFileInputStream extends InputStream
{
  //================================
  // PUBLIC CONSTRUCTORS
  //================================

  public LogFileInputStream( File file_ )
    throws FileNotFoundException
  {
    // Nothing is opened here. The file is opened, read and closed again on each refill, so it need
    // not exist yet.
    super();
    m_file = file_;
  }  // LogFileInputStream(File)

  //--------------------------------

  /**
   * For internal testing only.
   * @param args  cmd line: LogFileInputStream infile
   */

  public static void main( String[] args )
  {
    try
    {
      if( args.length != 1 )
      {
	System.out.println( "Usage: LogFileInputStream infile" );
	System.exit( 1 );
      }

      String infile = args[ 0 ];

      LogFileInputStream lfis =
	new LogFileInputStream( new File( infile ));
      InputStreamReader isr = new InputStreamReader( lfis );
      BufferedReader br = new BufferedReader( isr );

      // read() never reports end of stream, so this loop only ends through an exception.
      while( true )
      {
	String line = br.readLine();
	System.out.println( line );
      }
    }
    catch( Exception exc_ )
    {
      exc_.printStackTrace();
    }
  }  // main
  
  //================================
  // PUBLIC INSTANCE METHODS
  //================================

  /**
   * Returns the number of bytes available for reading.
   * @exception IOException
   * - if an IO error occurs
   */

  public int available()
    throws IOException
  {
    // When the buffered chunk is drained, this call closes it and returns 0. The file is only read
    // again on the next call.
    if ( m_byteStream != null )
    {
      if ( m_byteStream.available() == 0 )
      {
	m_byteStream.close();
	m_byteStream = null;
	
	return 0;
      }
      else
      {
	return m_byteStream.available();
      }
    }
    
    //-----------------------------
    // Attempt to load the byte stream.
    //-----------------------------
    
    m_byteStream = readBytes();

    // null means the file has no bytes beyond m_lFilePosition yet.
    if ( m_byteStream == null )
    {
      return 0;
    }

    //-----------------------------
    // Return the number of bytes read.
    //-----------------------------

    return m_byteStream.available();
  }  // available

  //--------------------------------

  /**
   * Closes this stream.  Does nothing.
   */

  public void close()
    throws IOException
  {
  }  // close

  //--------------------------------

  /**
   * Read a byte value from the stream.
   * This method will block until a byte value is
   * available to be read.
   * @return An unsigned byte value, 0 to 255.
   * @exception IOException
   */

  public int read()
    throws IOException
  {
    // Never returns -1. It waits, polling every POLL_TIME ms, until at least one byte is buffered.
    waitTillBytesAvailable();

    return getByteStream().read();
  }  // read

  //--------------------------------

  /**
   * Read a set of bytes from the stream into a buffer.
   * Bytes will be placed in the buffer starting at offset_.
   * This method will block until 1 or more bytes are available.
   * @param buffer_   Buffer to place read bytes into.
   * @param offset_   Offset in buffer_ to place read bytes, starting
   * with 0 for the beginning of buffer_.
   * @param length_   Maximum number of bytes to read.
   * @return Number of bytes read.
   * @exception IOException
   */

  public int read( byte[] buffer_, int offset_, int length_ )
    throws IOException
  {
    waitTillBytesAvailable();
    
    // Returns at most the bytes left in the current chunk, which can be fewer than length_.
    return getByteStream().read( buffer_, offset_, length_ );
    
  }  // read( byte[], int, int )

  //--------------------------------

  /**
   * Read a set of bytes from the stream into a buffer.
   * This method will block until 1 or more bytes are available.
   * @param buffer_   Buffer to fill with read bytes.
   * @return Number of bytes read.
   * @exception IOException
   */
  
  public int read( byte[] buffer_ )
    throws IOException
  {
    return read( buffer_, 0, buffer_.length );
  }  // read( byte[] )

  //================================
  // PRIVATE INSTANCE METHODS
  //================================

  private ByteArrayInputStream getByteStream()
    throws IOException
  {
    // Only reached after waitTillBytesAvailable, so the buffered chunk normally has at least one
    // byte.
    if ( m_byteStream != null )
    {
      if ( m_byteStream.available() > 0 )
      {
	return m_byteStream;
      }
      else
      {
	m_byteStream.close();
	m_byteStream = null;
      }
    }

    throw new IOException( "ByteStream has not been set" );
    
  }  // getByteStream()	

  //--------------------------------

  /**
   * Read file bytes if available.  Don't block on this method, if no
   * bytes are available, return a null stream.
   * @return A byte stream containing the bytes retrieved from the file, 
   * or null if none.
   * @exception IOException
   * - if an IO error occurs
   */
  
  private ByteArrayInputStream readBytes()
    throws IOException
  {
    //-----------------------------
    // Don't read until TIME_BETWEEN_READS milliseconds has elapsed
    // since the last read.
    //-----------------------------
    
    waitUntilNextReadTime();
    
    //-----------------------------
    // Get the length of the file in bytes.
    //-----------------------------

    checkFileLength();
    
    //-----------------------------
    // Open a file input stream.  The file may be locked, wait until it
    // is not before reading.
    //-----------------------------
    
    InputStream inputStream = openFile( m_file );

    //-----------------------------
    // Reset this stream to the last read position.
    //-----------------------------

    setInputStreamPosition( inputStream );
    
    //-----------------------------
    // If there are no bytes available, return null.
    //-----------------------------

    long availableBytes = inputStream.available();
    
    // An empty result is signalled with null so that available() reports 0 and the caller polls
    // again.
    if ( availableBytes <= 0 )
    {
      inputStream.close();
      return null;
    }
    
    //-----------------------------
    // Get bytes from the file.  Put the bytes in the return byte stream.
    // Note that we don't do a complete read because we want to avoid
    // blocking on reads, but we do go ahead and update the
    // position with the number of bytes read. Additional calls
    // to available() will then return the latest status.
    //
    // Use a byte buffer which will grow only as large as needed.
    //-----------------------------

    byte[] bytesRead = getByteBuffer( availableBytes );
    
    // One non-looping read: byteCnt can be below availableBytes, or below the buffer length.
    int byteCnt = inputStream.read( bytesRead );

    inputStream.close();
    
    // Example: position 4096 and a 60000-byte file. Skip 4096 bytes, 55904 are available, the
    // buffer is capped at 50000, and the position becomes 54096 if a full buffer is read.
    m_lFilePosition += (long)byteCnt;
    // The byte stream wraps m_byteBuffer without copying. available() only refills after this
    // stream is drained, so the shared buffer is never overwritten while it still has unread
    // bytes.
    m_byteStream = new ByteArrayInputStream( bytesRead, 0, byteCnt );

    return m_byteStream;
    
  }  // readBytes

  //--------------------------------

  /**
   * If the file position is greater than 0, skip over the bytes
   * up to the file position.
   * @param inputStream_    InputStream to position.
   * @exception IOException
   * - if an IO error occurs
   */
  
  private void setInputStreamPosition( InputStream inputStream_ )
    throws IOException
  {
    if ( m_lFilePosition > 0 )
    {
      // Re-positions the newly opened stream by skipping, since each refill opens the file from
      // its start.
      inputStream_.skip( m_lFilePosition );
    }
  }  // setInputStreamPosition
  
  //--------------------------------

  /**
   * Open the file, waiting and retrying until it can be opened.
   * @return Stream to file.
   */

  private InputStream openFile( File m_file )
  {
    InputStream inputStream;

    while( true )
    {
      try
      {
	inputStream = new ImFileInputStream( m_file );
	return inputStream;
      }
      catch( FileNotFoundException exc_ )
      {
	//
	// If the file is not found, it could be because it has
	// been locked by another thread.  Just sleep and try again.
	//

	try
	{
	  // Retries every 50 ms for as long as opening throws FileNotFoundException. If the file never
	  // appears, the caller blocks indefinitely.
	  Thread.sleep( 50 );
	}
	catch( InterruptedException exc2_ )
	{
	}
      }  // catch
    }  // while
  }  // openFile

  //--------------------------------

  /**
   * Check the size of the m_file.  If if has grown smaller, reset
   * the file state.
   */
  
  private void checkFileLength()
  {
    //-----------------------------
    // Check the current length of the file and compare it
    // to the last known size.  If the size has gotten
    // smaller, then the file was deleted and re-created.
    // Begin reading at the beginning of the file.
    //-----------------------------

    long fileLength = m_file.length();

    // A shorter file is taken as deleted and re-created. Example: 8000 bytes cached and 300 now
    // means reading restarts at offset 0.
    if ( fileLength < m_lCachedLogFileLength )
    {
      m_lCachedLogFileLength = 0;
      m_lFilePosition = 0;
    }
    
    m_lCachedLogFileLength = fileLength;
  }  // checkFileLength()

  //--------------------------------

  /**
   * Wait until the number of bytes available is above 0.
   */
  
  private void waitTillBytesAvailable()
  {
    for ( ; ; )
    {
      try
      {
	// Interrupts and IOExceptions are swallowed, and the wait resumes, so this only returns once
	// available() is above 0.
	while ( available() <= 0 )
	{
	  Thread.sleep( POLL_TIME );
	}

	return;    // return when bytes are available
      }
      catch( InterruptedException exc_ )
      {
	//-----------------------------
	// Ignore sleeping threads, the sleep will be re-tried.
	//-----------------------------
      }
      catch( IOException exc_ )
      {
	//-----------------------------
	// Ignore IO exceptions until bytes are available.  It
	// is possible that another thread will have closed the
	// file and will be locking it.
	//-----------------------------
      }
    }  // for
  }  // waitTillBytesAvailable

  //--------------------------------

  /**
   * Wait until TIME_BETWEEN_READS milliseconds has elapsed since the last
   * time data was read from the file.
   */
  
  private void waitUntilNextReadTime()
  {
    // Spaces file reads at least TIME_BETWEEN_READS (250 ms) apart. The timer restarts after each
    // wait, not after the read.
    m_readTimer.waitUntilElapsedMilliSeconds( TIME_BETWEEN_READS );
    m_readTimer.reset();
  }  // waitUntilNextReadTime

  //--------------------------------

  /**
   * Obtain a byte buffer of lByteSizeRequested_ bytes.
   * This method grows the byte buffer as large as needed.
   * If lByteSizeRequested_ is > MAX_BYTE_BUFFER_SIZE, then this method will
   * return a buffer of size MAX_BYTE_BUFFER_SIZE.
   * @param lByteSizeRequested_  The number of bytes needed in the buffer.
   * @return A byte buffer as large as needed, within the constraints of
   * MAX_BYTE_BUFFER_SIZE as described above.
   */

  private byte[] getByteBuffer( long lByteSizeRequested_ )
  {
    int nByteSizeRequested;
    
    if ( lByteSizeRequested_ > MAX_BYTE_BUFFER_SIZE )
    {
      nByteSizeRequested = MAX_BYTE_BUFFER_SIZE;
    }
    else
    {
      nByteSizeRequested = (int)lByteSizeRequested_;
    }

    // The buffer only ever grows and is reused across reads, so the returned array can be longer
    // than requested.
    if ( nByteSizeRequested <= m_byteBuffer.length )
    {
      return m_byteBuffer;
    }

    //
    // Resize the buffer to match the size requested.
    //

    m_byteBuffer = new byte[ nByteSizeRequested ];
    return m_byteBuffer;
    
  }  // getByteBuffer

  //================================
  // PRIVATE INSTANCE DATA
  //================================

  
  private boolean                 m_bClosed = false;

  private File                    m_file;
  /**
   * Offset in the file of the first byte not yet copied into a chunk.
   */
  private long                    m_lFilePosition = 0;
  private long                    m_lCachedLogFileLength;

  private ByteArrayInputStream    m_byteStream;

  private ElapsedTime             m_readTimer = new ElapsedTime();

  private byte[]                  m_byteBuffer =
    new byte[ INITIAL_BYTE_BUFFER_SIZE ];

  //================================
  // PRIVATE STATIC FINAL DATA
  //================================

  private static final int INITIAL_BYTE_BUFFER_SIZE = 4096;
  /**
   * Caps one chunk at 50000 bytes however much the file has grown. The rest is read on later
   * refills.
   */
  private static final int MAX_BYTE_BUFFER_SIZE = 50000;

  /**
   * Sleep in ms between empty polls in waitTillBytesAvailable.
   */
  private static final int POLL_TIME = 1000;

  /**
   * Minimum spacing in ms between two reads of the file.
   */
  private static final int TIME_BETWEEN_READS = 250;
  
}
