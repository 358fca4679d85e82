package com.torrono.cms.fc.io;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Handle remote command streams, processing only the "<startxmllog>" element.
 *
 * General XML log format.

For more information see the 
"Logfile Output File Format for 
open-media Indexing and Full Text Content Search. Version 1.1"

&lt;?xml version='1.1'?>
&lt;startxmllog>
  &lt;sys>
   &lt;syslog>
  &lt;elec>
   &lt;eletext>
  &lt;createindex indexDir="C:\data\" overwrite="1">
    &lt;entity />
    &lt;entity />
    &lt;entity>
      &lt;elec>
      &lt;elec>
    &lt;/entity>
  &lt;/createindex>
  &lt;sys>
   &lt;syslog>
  &lt;createindex indexDir="C:\data\" overwrite="1">
    . . .
  &lt;/createindex>
&lt;/startxmllog>

 */

public final class XmlCommandInputStream extends InputStream
{
  //================================
  // PUBLIC CONSTRUCTORS
  //================================

  public XmlCommandInputStream( InputStream stream_ )
  {
    super();
    m_stream = stream_;
    // Every stream starts with the prefix "<startxmllog><" queued ahead of the source bytes.
    setXmlStartString();
  }  // XmlCommandInputStream

  //================================
  // PUBLIC INSTANCE METHODS
  //================================

  /**
   * Returns the number of bytes available for reading.
   * @exception IOException
   * - if the stream has been closed
   */

  public int available()
    throws IOException
  {
    return m_stream.available();
  }  // available

  //--------------------------------

  /**
   * Read a byte from the stream.
   * @return  -1 if the stream is closed, otherwise, an unsigned
   * byte value, 0 thru 255.
   * @exception IOException
   * - if an error occurs reading the underlying stream
   */

  public int read()
    throws IOException
  {
    // Example: a source of "junk<sys>..." reads as "<startxmllog><sys>...". The source is dropped
    // up to and including its first '<', and the '<' at the end of the prefix stands in for it.
    if ( !isStreamInitialized() )
    {
      //-----------------------------
      // If the start characters of the stream are still being returned,
      // then continue.
      //-----------------------------
      
      if ( isStartAvailable() )
      {
	// While prefix bytes remain, they are returned before anything is taken from m_stream.
	return getByteStream().read();
      }

      //-----------------------------
      // Read until the first "<" character found.
      //-----------------------------
      
      readFirstXmlStartCharacter();
    }  // if
    
    // If the source held no '<', the skip consumed everything and this read sees the source's end.
    return m_stream.read();

  }  // read

  //--------------------------------

  /**
   * Read a set of bytes from the stream into a buffer.
   * Bytes will be placed in the buffer starting at offset_.
   * This method will block until 1 or more bytes to be read,
   * or until the stream is closed.
   * This method skips the first bytes of the information up until
   * the first start xml tag (&lt;) in the stream.
   * @param buffer_   Buffer to place read bytes into.
   * @param offset_   Offset in buffer_ to place read bytes, starting
   * with 0 for the beginning of buffer_.
   * @param length_   Maximum number of bytes to read.
   * @return Number of bytes read, -1 if stream closed without data.
   * @exception IOException
   */

  public int read( byte[] buffer_, int offset_, int length_ )
    throws IOException
  {
    if ( !isStreamInitialized() )
    {
      //-----------------------------
      // If the start characters of the stream are still being returned,
      // then continue.
      //-----------------------------
      
      if ( isStartAvailable() )
      {
	// A call made while the prefix remains returns only prefix bytes. For example, a 100-byte
	// request returns the 14 prefix bytes, and source bytes follow on the next call.
	return getByteStream().read( buffer_, offset_, length_ );
      }

      //-----------------------------
      // Read until the first "<" character found.
      //-----------------------------
      
      readFirstXmlStartCharacter();
    }  // if
    
    return m_stream.read( buffer_, offset_, length_ );
    
  }  // read

  //--------------------------------

  /**
   * Read a set of bytes from the stream into a buffer.
   * This method will block until 1 or more bytes to be read,
   * or until the stream is closed.
   * This method skips the first bytes of the information up until
   * the first start xml tag (&lt;) in the stream.   
   * @param buffer_   Buffer to fill with read bytes.
   * @return Number of bytes read, -1 if stream closed without data.
   * @exception IOException
   */
  
  public int read( byte[] buffer_ )
    throws IOException
  {
    if ( !isStreamInitialized() )
    {
      //-----------------------------
      // If the start characters of the stream are still being returned,
      // then continue.
      //-----------------------------
      
      if ( isStartAvailable() )
      {
	return getByteStream().read( buffer_ );
      }

      //-----------------------------
      // Read until the first "<" character found.
      //-----------------------------
      
      readFirstXmlStartCharacter();
    }  // if

    return m_stream.read( buffer_ );
    
  }  // read( byte[] )

  //--------------------------------

  /**
   * Return true if there are bytes left in the start string.
   * @return True if more bytes are available in the start string.
   */

  private boolean isStartAvailable()
    throws IOException
  {
    // A drained prefix stream is closed and cleared here. Later checks then see null without
    // touching it again.
    if ( m_byteStream == null )
    {
      return false;
    }

    if ( m_byteStream.available() == 0 )
    {
      m_byteStream.close();
      m_byteStream = null;

      return false;
    }

    return true;
  }  // isStartAvailable()

  //--------------------------------

  /**
   * Set the bytes to return at the beginning of the stream to
   * the XML start string, and reset the stream state.
   */

  public void setXmlStartString( )
  {
    // Public reset: m_stream is kept. The next reads return the prefix again and then skip the
    // source up to its next '<'.
    m_bReadFirstXmlStartCharacter = false;
    m_bStreamInitialized = false;
    m_byteStream = new ByteArrayInputStream( XML_START_STRING.getBytes() );
    
  }  // setXmlStartString
  
  //================================
  // PRIVATE INSTANCE METHODS
  //================================

  /**
   * Obtain the byte stream used for the abbrevated "<start..." of
   * the XML command log file.
   */

  private ByteArrayInputStream getByteStream()
    throws IOException
  {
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

    // Callers only reach this after isStartAvailable returned true, so a prefix byte is always
    // there.
    throw new IOException( "ByteStream has not been set" );
    
  }  // getByteStream()	

  //--------------------------------

  /**
   * Return true if the sream has been initialized.
   * @return  True if the stream has been initialized.
   */

  private boolean isStreamInitialized()
    throws IOException
  {
    if ( m_bStreamInitialized )
    {
      //-----------------------------
      // The stream has previously been
      // initialized, return now.
      //-----------------------------
      
      return true;
    }
	
    //-----------------------------
    // If the start string is still being returned
    // then don't allow reading from the file stream.
    //-----------------------------

    if ( isStartAvailable() )
    {
      // The source is not touched until every prefix byte has been returned.
      return false;
    }
		
    //-----------------------------
    // The start string has been returned.
    // Check if the stream should be initialized.
    //-----------------------------
    
    if ( m_bReadFirstXmlStartCharacter )
    {
      // Latches: once the prefix is drained and the skip has run, later calls go straight to
      // m_stream.
      m_bStreamInitialized = true;
      return true;
    }
    
    //-----------------------------
    // The first xml "<" characterhas not yet returned
    // and the stream has not yet been initialized.
    // Allow the start string to continue to be returned and
    // the "read til found" to begin.
    //-----------------------------
    
    return false;
  }  // isStreamInitialized()

  //--------------------------------

  /**
   * Search the file stream until the first "<" character is found,
   * skipping any leading non-xml characters, or until the end of the
   * stream is reached.
   */

  private void readFirstXmlStartCharacter()
    throws IOException
  {
    //-----------------------------
    // Search until we find the "<", as the start of the xml log
    //-----------------------------

    for ( int byteVal = m_stream.read() ;
	  byteVal != '<' && byteVal != -1 ;
	  byteVal = m_stream.read() )
    {
      // do nothing
    }

    //-----------------------------
    // We have read the first character, we don't need to
    // continue searching in next reads.
    //-----------------------------
    
    m_bReadFirstXmlStartCharacter = true;
  }  // readFirstXmlStartCharacter
  
  //================================
  // PRIVATE INSTANCE DATA
  //================================

  private InputStream m_stream;
  /**
   * Set once the skip to the first '<' has run, even if it stopped at end of stream instead.
   */
  private boolean m_bReadFirstXmlStartCharacter = false;
  private boolean m_bStreamInitialized = false;

  /**
   * A byte stream enclosing the first bytes for the XML file log.
   * The fist call for a read on this stream returns
   * the start string.  After the start string has been read, the
   * stream is closed.
   */

  private ByteArrayInputStream    m_byteStream;

  //================================
  // PRIVATE STATIC FINAL DATA
  //================================

  /**
   * The remote command transactional logfile will always
   * start with this xml start tag.
   */

  private static final String XML_START_STRING = "<startxmllog><";  
}
