package com.torrono.cms.fc.io;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Compare the content of two input streams, returning true if the content
 * is exactly the same, false, otherwise.
 * 
 */

public class StreamComparator
{
  /**
   * Compare the content of two input streams, returning true if the content
   * is exactly the same, false, otherwise.
   * @param file1Stream_   The input stream to buffer while comparing before
   * @param file2Stream_    The input stream to buffer while comparing after
   * @param stream1Buf_    Buffer for first input stream
   * @param stream2Buf_    Buffer for second input stream
   * @return    True if the file comparison is "same", false, otherwise.
   * @exception IOException
   * - if an IO error occurs
   */

  public static boolean areInputStreamsEqual(
    InputStream   file1Stream_,
    InputStream   file2Stream_,
    byte[]        stream1Buf_,
    byte[]        stream2Buf_
    )
    throws IOException
  {
    // A null stream is reported as an IOException, not a NullPointerException.
    if ( file1Stream_ == null )
    {
      throw new IOException( "file1Stream is null" );
    }

    if ( file2Stream_ == null )
    {
      throw new IOException( "file2Stream is null" );      
    }

    // Both buffers must be non-null and of equal length. Their contents are not read by the
    // comparison below.
    if ( stream1Buf_.length != stream2Buf_.length )
    {
      throw new IllegalArgumentException(
        "buffere sizes must be the same" );      
    }

    // The wrappers may read ahead of the compared position in the caller's streams. The streams
    // are not closed here.
    file1Stream_ = new BufferedInputStream( file1Stream_ );
    file2Stream_ = new BufferedInputStream( file2Stream_ );

    // Starting at 0 lets the first pass skip the end check.
    int curFile1Byte = 0;
    int curFile2Byte = 0;

    for ( ;; )
    {
      // This is only reached after a matching pair, so -1 here means both streams ended together.
      if ( curFile1Byte == -1 )
      {
        // end of byte stream reached, they are all equal

        return true;
      }

      //
      // Compare the bytes until all are read or there is an inequality.
      //

      curFile1Byte = file1Stream_.read();
      curFile2Byte = file2Stream_.read();

      // Example: "ab" against "abc" gives -1 against 'c' on the third read and returns false.
      if ( curFile1Byte != curFile2Byte )
      {
        // One pair of bytes is unequal, the streams are unequal

        return false;
      }
    }
  }  // areInputStreamsEqual
}
