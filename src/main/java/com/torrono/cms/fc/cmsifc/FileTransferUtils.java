/*
 * Moves file contents over a dedicated socket from openFileTransferConnection, using the port,
 * address, cookie, per-file sizes and compression flag of an FxHandle. performUpload reads each
 * InputStream and writes it out, waiting after every file for the peer to return that file's size
 * as a long and, after the last file, the cookie as an int. performDownload is the receiving side:
 * it writes each file to an OutputStream and sends those same size and cookie acknowledgements.
 * With compression on, each file gets its own deflate or inflate stream on the shared socket. Both
 * methods close the socket and the caller's streams before returning, on success or failure.
 */
package com.torrono.cms.fc.cmsifc;

import com.torrono.cms.exceptions.base.EnterpriseException;
import com.torrono.cms.exceptions.base.FileTransferException;
import com.torrono.cms.exceptions.base.FileTransferTimeoutException;
import com.torrono.cms.exceptions.base.GeneralException;
import com.torrono.cms.exceptions.base.ImIOException;
import com.torrono.cms.exceptions.base.SystemException;
import com.torrono.cms.fc.base.Assert;
import com.torrono.cms.fc.base.CmsLog;
import com.torrono.cms.fc.base.CmsReturnCodes;
import com.torrono.cms.fc.base.ElapsedTime;
import com.torrono.cms.fc.net.ImSocket;
import com.torrono.cms.fc.net.SocketManager;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InterruptedIOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;
import java.util.zip.Deflater;
import java.util.zip.DeflaterOutputStream;
import java.util.zip.InflaterInputStream;

public class FileTransferUtils
{
    /** Executes a file upload.
     *  @param socketManager Handles pooling of sockets if desired.
     *  @param isRemote true if the connection is to be considered
     *      a remote one (via the wide area network).
     *
     *  @param streams A Vector of objects of type InputStream.
     *
     *  @param fxHandle Information on the file transfer.
     */
    public static void performUpload( SocketManager socketManager,
            boolean isRemote,
            List streams,
            FxHandle fxHandle )
            throws FileTransferException, ImIOException
    {
        // The current thread is both key and value of an UploadStreamMgr entry that is put again
        // at each stage below and removed in both finally blocks.
        Thread msThread = Thread.currentThread();
        try
        {
            // Put a static record of this transfer
            UploadStreamMgr.getInstance().put(msThread, msThread);
            
            Assert.checkObject( streams );
            // Chunks are staged here; its length of 4096 is a multiple of 8, so a full buffer
            // always passes the 8-byte grouping check below.
            byte [] cBuffer = new byte[ 4096 ];

            ImSocket imSrvSock = null;
            DataInputStream dis = null;
            Vector deflaterStreams = null;
            Vector deflaters = null;

            try
            {
                try
                {

                    imSrvSock = openFileTransferConnection( socketManager,
                            isRemote, fxHandle.getPort(), fxHandle.getAddress() );

                    // For socket type 1 a read on dis that stalls for 20000 ms ends in
                    // InterruptedIOException, which the acknowledgement and cookie reads below
                    // catch and log.
                    if (socketManager.getSocketType() == 1)
                        imSrvSock.setSoTimeout(20000);
                    
                    // Put a static record of this transfer
                    UploadStreamMgr.getInstance().put(msThread, msThread);
                    DataOutputStream dos = new DataOutputStream(imSrvSock.getOutputStream());

                    dis = new DataInputStream(imSrvSock.getInputStream());

                    // Now we need to open a deflater stream per file to send the files through
                    if (fxHandle.isCompressionEnabled())
                    {
                        // One Deflater per file in the handle, each writing straight to the
                        // socket's output stream, so every file is a separate compressed stream
                        // that finish() can close without touching the next; the Deflaters are
                        // kept so the finally block can end them.
                        deflaterStreams = new Vector();
                        deflaters = new Vector();
                        for( int i = 0; i < fxHandle.getNumberOfFiles(); ++i )
                        {
                            Deflater deflater = new Deflater();
                            deflaters.add( deflater );
                            deflaterStreams.add( new DeflaterOutputStream( imSrvSock.getOutputStream(), deflater ) );
                        }
                    }

                    // Send the version
                    dos.writeInt( CURRENT_VERSION );

                    // Send the cookie
                    int nSendCookie = fxHandle.getCookie();
                    dos.writeInt( nSendCookie );

                    // The handshake is the version int followed by the cookie int, flushed before
                    // any file data is read or sent.
                    dos.flush();

                    // Put a static record of this transfer
                    UploadStreamMgr.getInstance().put(msThread, msThread);
                    int nSendDone = 0;
                    int nReadBytes = 0;
                    // lTotalSentSize counts bytes of the current file already written to the
                    // socket and goes back to 0 after each acknowledged file.
                    long lTotalSentSize = 0;

                    // loop across all the files and send them
                    for( nSendDone = 0; nSendDone < streams.size(); ++nSendDone )
                    {
                    	// nReadSize is how many bytes are waiting in cBuffer; each read appends at
                    	// that offset until the group is released.
                    	int nReadSize = 0;
                        for( boolean fileNotComplete = true; fileNotComplete ; )
                        {
                            // Put a static record of this transfer
                            UploadStreamMgr.getInstance().put(msThread, msThread);
                            // Reads into the free tail of cBuffer, so several short reads can pile
                            // up before anything is sent.
                            nReadBytes = ((InputStream)streams.get( nSendDone )).read(cBuffer, nReadSize, cBuffer.length - nReadSize);

                            // End of stream is accepted only when buffered plus sent bytes equal
                            // the file's size from the handle; a stream ending at any other count,
                            // or any negative count other than -1, aborts with
                            // FileTransferException.
                            if (nReadBytes < 0)
                            {
                                if( nReadBytes == -1 &&
                                        nReadSize + lTotalSentSize != fxHandle.getFileSize( nSendDone ) )
                                {
                                    // Signal an error;
                                    throw new FileTransferException();
                                }
                                else if ( nReadBytes != -1 )
                                {
                                    throw new FileTransferException();
                                }
                            } else {
                            	nReadSize += nReadBytes;
                            	// Bytes go out only in multiples of 8 unless they complete the
                            	// file. Example: for a 20-byte file a read of 5 leaves 5 buffered
                            	// and loops; a following read of 15 makes 20, not a multiple of 8
                            	// but equal to the file size, so all 20 are sent.
                            	if ((nReadSize % 8 != 0) && ((nReadSize + lTotalSentSize) < fxHandle.getFileSize(nSendDone))){
                            		continue;
                            	}
                            }	
                           
                            // Reached once the file is fully sent and the stream reports its end,
                            // and at once for a zero-byte file, where -1 comes back with both
                            // counts at 0.
                            if( nReadSize == 0 && lTotalSentSize == fxHandle.getFileSize( nSendDone ) )
                            {
                                // the whole file was sent: wait for the server to acknowledge its size
                                if (fxHandle.isCompressionEnabled())
                                {
                                    ((DeflaterOutputStream)deflaterStreams.get( nSendDone )).finish();
                                    // finish() writes the remaining deflate output and trailer of
                                    // this file only; the flush pushes it out before the
                                    // acknowledgement is awaited.
                                    dos.flush();
                                }
                                long lFileAck = 0;

                                try
                                {
                                    // A long of 0 from the peer means the file is not done yet:
                                    // the loop sleeps one second and reads again, and an interrupt
                                    // during that sleep restores the thread's interrupt flag and
                                    // aborts the upload.
                                    while( lFileAck == 0 )
                                    {
                                        lFileAck = dis.readLong();
                                        if( lFileAck == 0 )
                                        {
                                            try { Thread.sleep( 1000 ); }
                                            catch( InterruptedException e )
                                            {
                                                Thread.currentThread().interrupt();
                                                throw new FileTransferException();
                                            }
                                        }
                                    }

                                    // Put a static record of this transfer
                                    UploadStreamMgr.getInstance().put(msThread, msThread);

                                    // Any nonzero acknowledgement must equal the file's expected
                                    // size, otherwise the upload fails with both values in the
                                    // message.
                                    if( lFileAck != fxHandle.getFileSize( nSendDone ) )
                                        throw new FileTransferException( "FileAck: " +
                                                lFileAck + " expected Ack: " +
                                                fxHandle.getFileSize( nSendDone ) );

                                    // reset for the next file
                                    lTotalSentSize = 0;
                                    fileNotComplete = false;

                                    // proceed to the next file
                                    break;
                                }
                                catch( InterruptedIOException e )
                                {
                                    // A read timeout here is only logged; control falls through to
                                    // a zero-length write, and the next pass reads end of stream
                                    // again and comes back to wait for the acknowledgement.
                                    CmsLog.info.println( "InterruptedIOException in upload: " + e.getMessage() );
                                    CmsLog.info.printException( e );
                                }
                            }

                            // Put a static record of this transfer
                            UploadStreamMgr.getInstance().put(msThread, msThread);

                            // With compression on, bytes go through this file's own
                            // DeflaterOutputStream, which may hold them until finish(); otherwise
                            // they are written to the socket as they are.
                            if (fxHandle.isCompressionEnabled())
                                ((DeflaterOutputStream)deflaterStreams.get( nSendDone )).write( cBuffer, 0, nReadSize );
                            else
                                dos.write( cBuffer, 0, nReadSize );

                            // make sure to flush the buffer
                            dos.flush();
                            // Counted only after the write, so lTotalSentSize never includes bytes
                            // still sitting in cBuffer.
                            lTotalSentSize += nReadSize;
                            nReadSize = 0;
                        }
                    }

                    // Put a static record of this transfer
                    UploadStreamMgr.getInstance().put(msThread, msThread);

                    // Read the cookie sent back
                    try
                    {
                        // After the last file the peer must send the cookie back; a different
                        // value fails the upload, but a read timeout here is only logged and the
                        // method returns normally.
                        int nRecvCookie = dis.readInt();
                        if( nRecvCookie != fxHandle.getCookie() )
                            throw new FileTransferException( "Cookie recieved: " +
                                    nRecvCookie + " Cookie expected: " +
                                    fxHandle.getCookie() );
                    }
                    catch (InterruptedIOException e)
                    {
                        CmsLog.info.println( "Exception below ocurred while " +
                        "reading the cookie off the wire.");
                        CmsLog.info.printException(e);
                    }
                }
                catch (GeneralException exception) {
                    // A GeneralException becomes a FileTransferException without cause after
                    // logging, while an IOException becomes ImIOException with its text and
                    // IMC_FILE_XFER_FAILURE.
                    CmsLog.warn.printException(exception);
                    throw new FileTransferException();
                } catch (IOException ioe)
                {
                    CmsLog.warn.printException(ioe);
                    throw new ImIOException( ioe.toString(), CmsReturnCodes.IMC_FILE_XFER_FAILURE );
                }
            }
            finally
            {
                // Runs on success and failure alike: the record is removed, each Deflater is ended
                // to free its native memory, the socket is closed, then every input stream; the
                // first IOException stops the closing and is only logged.
                UploadStreamMgr.getInstance().remove(msThread);
                if( deflaters != null )
                {
                    for( int i = 0; i < deflaters.size(); ++i )
                        ((Deflater)deflaters.get( i )).end();
                }
                try
                {
                    if( imSrvSock != null )
                    {
                        imSrvSock.close();
                        imSrvSock = null;
                    }

                    Iterator itStreams = streams.iterator();
                    while (itStreams.hasNext())
                    {
                        ((InputStream)itStreams.next()).close();
                    }
                }
                catch( IOException ioe )
                {   /* just log this exception */
                    CmsLog.warn.printException(ioe);
                }
            }
        }
        finally {
            // Remove the static record of this transfer
            UploadStreamMgr.getInstance().remove(msThread);
        }

    }

    /** Executes a file download.
     *  @param socketManager Handles pooling of sockets if desired.
     *  @param isRemote true if the connection is to be considered
     *      a remote one (via the wide area network).
     *
     *  @param streams A Vector of objects of type OutputStream.
     *
     *  @param fxHandle Information on the file transfer, including the
     *      expected size of each file.
     */
    public static void performDownload( SocketManager socketManager,
            boolean isRemote,
            List streams,
            FxHandle fxHandle )
        throws FileTransferException
    {
        Assert.checkObject( streams );
        ImSocket imSrvSock = null;
        // Reset after each written chunk, so it measures time without progress, counted from
        // method entry until the first chunk arrives.
        ElapsedTime etLastRecvTime = new ElapsedTime();
        byte[] cBuffer = new byte[ 4096 ];
        DataInputStream dis = null;
        DataOutputStream dos = null;
        Vector inflaterStreams = null;

        try
        {
            try
            {
                // Open the file transfer connection...
                imSrvSock = openFileTransferConnection( socketManager,
                        isRemote, fxHandle.getPort(), fxHandle.getAddress() );
                
                // Same 20000 ms timeout for socket type 1; each timed-out read below is retried
                // until 60 seconds pass without a written chunk.
                if (socketManager.getSocketType() == 1)
                    imSrvSock.setSoTimeout(20000);

                dos = new DataOutputStream( imSrvSock.getOutputStream() );
                dis = new DataInputStream( imSrvSock.getInputStream() );

                // Set the data in the stream related to this download ...
                if (fxHandle.isCompressionEnabled())
                {
                    // One InflaterInputStream per file over the same socket input, mirroring the
                    // one deflate stream per file that performUpload writes.
                    inflaterStreams = new Vector();
                    for( int i = 0; i < fxHandle.getNumberOfFiles(); ++i )
                        inflaterStreams.add( new InflaterInputStream( imSrvSock.getInputStream() ) );
                }

                // Unlike performUpload, the download opens with the cookie alone and sends no
                // version int.
                int nSendCookie = fxHandle.getCookie();
                int nCookie = fxHandle.getCookie();
                // Send the cookie ...
                dos.writeInt( nSendCookie );
                dos.flush();

                // Download all the streams ...
                boolean bRecvDone = false;
                long lBytesWritten = 0;

                long lRecvSize = 0;
                int nPacketBytes = 0;
                long lTotalRecvSize = 0;
                byte chararray1[] = new byte[4];
                chararray1[0] = (byte) ((nCookie >>> 24) & 0xFF);
                chararray1[1] = (byte) ((nCookie >>> 16) & 0xFF);
                chararray1[2] = (byte) ((nCookie >>> 8) & 0xFF);
                chararray1[3] = (byte) ((nCookie >>> 0) & 0xFF);
                int fileCnt = fxHandle.getNumberOfFiles();
                int numStreams = streams.size();
                // When the handle lists more files than the caller gave streams, the count is cut
                // to the streams and the extra files are never read; for example 3 sizes and 2
                // streams receive files 0 and 1 only.
                if (fileCnt > numStreams) {
                    CmsLog.warn.println("Too few streams specified !!!: # of stream objects = " + numStreams
                            + ", # of file streams = " + fileCnt);
                    fileCnt = numStreams;
                }
                for( int i = 0; i < fileCnt; ++i )
                {
                    // file size is the expected size of the file
                    long lFileSize = fxHandle.getFileSize( i ); 
                    // total received is the actual data received in so far bytes
                    lTotalRecvSize = 0;
                    // Reads go on until the bytes written for this file reach its size from the
                    // handle; a zero-size file skips the loop and goes straight to closing and
                    // acknowledging.
                    while( lTotalRecvSize < lFileSize )
                    {
                        try
                        {
                            if (fxHandle.isCompressionEnabled())
                                nPacketBytes =
                                    ((InflaterInputStream)inflaterStreams.get( i )).read(cBuffer, (int) lRecvSize, (int) (cBuffer.length - lRecvSize) );
                            else {
                                // Reads append after the lRecvSize bytes already in cBuffer, up to
                                // its free space.
                                nPacketBytes = dis.read(cBuffer, (int) lRecvSize, (int) (cBuffer.length - lRecvSize));
                            }
                        }   
                        catch( InterruptedIOException e )
                        {
                            // A timeout is retried until more than 60 seconds have passed without
                            // a written chunk; then the download ends with
                            // FileTransferTimeoutException naming the port, cookie and byte
                            // counts.
                            if (etLastRecvTime.getElapsedSeconds() > 60)
                            {
                                // signal error: converted from a timeout to a file
                                // transfer exception as it needs to be terminated
                                throw new FileTransferTimeoutException
                                ( "Port: " + fxHandle.getPort() + 
                                        " cookie" + fxHandle.getCookie() + 
                                        " streamSize: " + lFileSize +
                                        " received: " + lTotalRecvSize, e );
                            }
                            continue;
                        }

                        // A negative count, such as -1 when the socket's input ends before the
                        // file is complete, aborts with the buffer and file positions in the
                        // message.
                        if( nPacketBytes < 0 )
                            throw new FileTransferException
                                    ( "download failure: bytes=" + nPacketBytes +
                                            ", total bytes received=" + lTotalRecvSize + 
                                            ", expected file size=" + lFileSize + 
                                            ", buffer offset=" + lRecvSize +
                                            ", filecnt=" + fileCnt +
                                            ", current file num=" + i +
                                            ", file transfer port=" + fxHandle.getPort());

                        lRecvSize += nPacketBytes;
                        // Same grouping as performUpload: data reaches the output stream in
                        // multiples of 8 bytes unless it completes the file. Example: expecting 10
                        // bytes, a read of 3 waits; a read of 7 then makes 10, which is written in
                        // one piece.
                        if ((lRecvSize % 8 != 0) && ((lRecvSize + lTotalRecvSize) < lFileSize)){
                        	continue;
                        }
                        ((OutputStream)streams.get( i )).write( cBuffer, 0, (int) lRecvSize );
                        lTotalRecvSize += lRecvSize;
                        lRecvSize = 0;
                        etLastRecvTime.reset();

                    }
                    // Each file is its own zlib stream. Read it to its end (end of block and
                    // checksum) so the next file's inflater starts at the next file's bytes.
                    if (fxHandle.isCompressionEnabled())
                        while (((InflaterInputStream)inflaterStreams.get( i )).read( cBuffer ) >= 0);
                    // Close the stream of the finished file ...
                    ((OutputStream)streams.get( i )).close();

                    // The file's expected size as a long is the per-file acknowledgement that
                    // performUpload reads; it is sent only after the output stream is closed.
                    dos.writeLong( lFileSize );
                    dos.flush();
                }
                // Echoing the cookie after the last file ends the exchange, matching the final
                // cookie check in performUpload.
                dos.writeInt( nSendCookie );
                dos.flush();

            }
            catch (GeneralException cmsException) {
                // A GeneralException is kept as the cause of the FileTransferException; an
                // IOException passes on only its text.
                CmsLog.warn.printException(cmsException);
                throw new FileTransferException(cmsException);
            } catch (IOException ioe) {
                CmsLog.warn.printException(ioe);
                throw new FileTransferException(ioe.toString());
            }
        }
        finally
        {
            try
            {
                if( imSrvSock != null )
                {
                    imSrvSock.close();
                    imSrvSock = null;
                }
            }
            catch( IOException ioe )
            {   /* just log this exception */
                CmsLog.warn.printException(ioe);
            }

            // Every output stream is closed on exit, including ones already closed after a
            // completed file. An IOException from one close is only logged.
            Iterator itStreams = streams.iterator();

            while (itStreams.hasNext())
            {
                try
                {
                    ((OutputStream)itStreams.next()).close();
                }
                catch( IOException ioe )
                {   /* just log this exception */
                    CmsLog.warn.printException(ioe);
                }
            }
        }
    }

    /**
     * Creates the socket through socketManager for the given address and port, marks it remote or
     * not, and for socket type 1 sets a 20000 ms read timeout. An IOException is logged and turned
     * into FileTransferException with its text.
     */
    public static ImSocket openFileTransferConnection
            ( SocketManager socketManager,
                    boolean isRemote, 
          int sFxPort_,  InetAddress address)
            throws SystemException, EnterpriseException, FileTransferException
            {
        try
        {
            InetAddress addr = address;
            ImSocket socket = socketManager.createSocket(addr, sFxPort_);

            socket.setRemote(isRemote);

            if (socketManager.getSocketType() == 1)
                socket.setSoTimeout(20000);

            return socket;
        }
        catch (IOException ioe)
            {
            CmsLog.warn.printException(ioe);
            throw new FileTransferException(ioe.toString());
            }
    }

    /**
     * Written as the first int of every upload handshake; performDownload sends no version.
     */
    private static int CURRENT_VERSION = -1;
    private static final boolean DEBUG = false;
}
