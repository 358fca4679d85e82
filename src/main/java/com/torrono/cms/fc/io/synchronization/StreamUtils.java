/*
 * Compares and copies stream contents addressed through StreamMgr, opening and closing the streams
 * for the caller. Callers pass in the byte buffers so that one set can be reused across many
 * files.
 */
package com.torrono.cms.fc.io.synchronization;

import com.torrono.cms.fc.io.StreamComparator;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * provides utility methods for comparing and copying InputStreams
 **/
public class StreamUtils
{
    public static boolean areInputStreamsEqual(final StreamMgr file1, final StreamMgr file2, final byte[] file1Buf,
                                               final byte[] file2Buf) throws IOException
    {
        InputStream stream1 = null;

        InputStream stream2 = null;

        try
        {
            // A missing file on either side makes the pair unequal, so two missing files also
            // compare unequal, and no stream is opened.
            if ((!file1.exists()) ||
                (!file2.exists()))
            {
                return (false);
            }

            stream1 = file1.getInputStream();

            stream2 = file2.getInputStream();

            // The byte comparison itself is delegated to StreamComparator, which receives both
            // caller buffers.
            return (StreamComparator.areInputStreamsEqual(stream1, stream2, file1Buf, file2Buf));
        }
        finally
        {
            try
            {
                // Close failures are only printed, so they never replace the comparison result or
                // an exception already propagating.
                if (stream1 != null)
                {
                    stream1.close();
                }
            }
            catch (IOException e)
            {
                e.printStackTrace();
            }

            try
            {
                if (stream2 != null)
                {
                    stream2.close();
                }
            }
            catch (IOException e)
            {
                e.printStackTrace();
            }
        }
    }

    /**
     * Copies until read returns -1 at end of stream; neither stream is closed, which stays with
     * the caller.
     */
    public static void copyStream(final InputStream in, final OutputStream out, final byte[] readBuf) throws IOException
    {
        byte[] buffer = readBuf;

        int readByteCount = in.read(buffer);

        while (readByteCount > 0)
        {
            out.write(buffer,0,readByteCount);

            readByteCount = in.read(buffer);
        }
    }

    /**
     * copy source to dest closing both streams upon exit, passing back exceptions
     **/
    public static void copyStream(final StreamMgr in, final StreamMgr out, final byte[] readBuf) throws IOException
    {
        InputStream inStream = null;

        OutputStream outStream = null;

        try
        {
            // The input is opened before the output, so a missing source throws before the target
            // is created or truncated.
            inStream = in.getInputStream();

            outStream = out.getOutputStream();

            byte[] buffer = readBuf;

            int readByteCount = inStream.read(buffer);

            while (readByteCount > 0)
            {
                outStream.write(buffer,0,readByteCount);

                readByteCount = inStream.read(buffer);
            }
        }
        finally
        {
            // Each stream is closed in its own try, so a failure closing one still lets the other
            // close.
            if (inStream != null)
            {
                try
                {
                    inStream.close();
                }
                catch (Exception e)
                {
                    e.printStackTrace();
                }
            }

            if (outStream != null)
            {
                try
                {
                    outStream.close();
                }
                catch (Exception e)
                {
                    e.printStackTrace();
                }
            }
        }
    }
}
