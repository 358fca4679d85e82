package com.torrono.cms.fc.io;

import java.io.ByteArrayInputStream;

/**
 * Used to get around limitation of ByteArrayInputStream which
 * prohibits resetting count to 0 in order to reuse the stream.
 */
public class AdjustableByteArrayInputStream extends ByteArrayInputStream
{
   public AdjustableByteArrayInputStream( byte[] buf)
   {
      super(buf);
   }
   
   public AdjustableByteArrayInputStream(byte[] buf, int offset, int length)
   {
      super(buf, offset, length);
   }

   /**
    * super.reset() moves the position back to the mark. The argument then becomes the end of the
    * readable data, not a start offset. For example, reset(10) with mark 0 makes bytes 0 to 9
    * readable again.
    */
   public synchronized void reset(int offset) 
   {
      super.reset();
      count = offset;
   }
}
