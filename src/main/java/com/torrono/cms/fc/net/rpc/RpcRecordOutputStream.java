package com.torrono.cms.fc.net.rpc;

import java.io.BufferedOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * 
 * A stream that buffers bytes of data and sends them, as fragments of a
 * record, on the underlying stream. Each fragment is sent when the buffer
 * is full or when the end of the record is set.
 *
 *	|-------------------------------------------------------------------------------|
 *	|4-byte record mark|........................... | ...|4b|................ |....| .|
 *	|-------------------------------------------------------------------------------|
 */
public class RpcRecordOutputStream extends BufferedOutputStream {
	protected static final int LAST_FRAG    = 0x80000000;
	protected static final int BUFFER_SIZE	= 4000;
	protected static final int OVERHEAD_SIZE	= 128;	//Leaves room to add more overhead...
	protected byte recordBuf[] = new byte[BUFFER_SIZE+OVERHEAD_SIZE];
	private int nBytesWritten  = 0;

	public RpcRecordOutputStream(OutputStream out_) {
		//Create the underlying BufferedOutputStream with a buffer size that
		//accounts for the total buffer size for this class plus the max overhead
		//amount added for a fragment, etc.
		super( 
				out_, 				//passed in OutputStream
				BUFFER_SIZE + OVERHEAD_SIZE	//total buffer size
			 );
	}

	/* (non-Javadoc)
	 * @see java.io.OutputStream#write(int)
	 */
	public void write(int b_) throws IOException {
	    
		if (nBytesWritten == BUFFER_SIZE) {
			sendFragment(false);
		}
		recordBuf[nBytesWritten++]=(byte)b_;
	}

	/* (non-Javadoc)
	 * @see java.io.OutputStream#write(byte[], int, int)
	 */
	public void write(byte arb_[], int off_, int len_) throws IOException {
	    int copyOutOfarb = 0;
	    
		while ((nBytesWritten + len_) > BUFFER_SIZE) {		    
		    //Check how much can fit in the current record buffer
		    copyOutOfarb = BUFFER_SIZE - nBytesWritten;			
		    
		    //Copy as much as we can into the current record buffer...
		    System.arraycopy(arb_,off_,recordBuf,nBytesWritten,copyOutOfarb);
		    
		    //The buffer is now full...
		    nBytesWritten = BUFFER_SIZE;
		    
		    //Adjust out source pointers...
		    len_ -= copyOutOfarb;
		    off_ += copyOutOfarb;
		    		    
		    //Send the current frag...
			sendFragment(false);
		}
		//Place the source data in the buffer
		System.arraycopy(arb_,off_,recordBuf,nBytesWritten,len_);
		nBytesWritten += len_;

		//If it just so happens that the buffer is at max capacity...
		//send it off...
		if (nBytesWritten == BUFFER_SIZE) {
			sendFragment(false);
		}
	}

	public void setEndOfRecord(boolean flushNow_) throws IOException {		
		sendFragment(true);	//We've reached the end of the record...
		if( flushNow_ ) {
			super.flush();
		}
	}

	protected void sendFragment(boolean lastOne_) throws IOException {
	    
		//Setup the record's header...
		int nHeader = nBytesWritten | (lastOne_ ? LAST_FRAG : 0);
		
		//...write the 4-byte header...
		super.write((nHeader >>> 24) & 0xff);
		super.write((nHeader >>> 16) & 0xff);
		super.write((nHeader >>>  8) & 0xff);
		super.write( nHeader & 0xff        );

		//...write the fragment into the underlying BufferedOutputStream...
		super.write( recordBuf, 0, nBytesWritten );

		//...and reset our pointer into the record.
		nBytesWritten = 0;
	}

	/* (non-Javadoc)
	 * @see java.io.OutputStream#flush()
	 */
	public void flush() throws IOException {
		setEndOfRecord(true);
	}
}
