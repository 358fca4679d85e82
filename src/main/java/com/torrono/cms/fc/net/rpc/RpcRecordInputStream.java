package com.torrono.cms.fc.net.rpc;

import java.io.BufferedInputStream;
import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;

/**
 * 
 * A simple input stream that enables buffering and reading of a record for RPC 
 * based communication.
 *
 */
public class RpcRecordInputStream extends BufferedInputStream {
	/**
	 * The 4 byte long length field of a record
	 * is used to specify the number bytes in the 
	 * record and a flag that indicates if this is 
	 * the last fragment of a record. 
	 */
	protected static final int LAST_FRAG    = 0x80000000;
	protected static final int EOF          = -1;		

	private int                __nCurrentRecordLen = 0;
	private int                __nBytesLeftToRead	= 0;	
	private int                __nMarkLoc = 0;
	private boolean            __bInLastFragment = true;
    
    public RpcRecordInputStream(InputStream in_) {
        super(in_);
    }

	/*NOTE: When implementing read(), available(), skip(), or mark() methods for this 
	* class the variables InLastFragment and nBytesLeftToRead need be taken into account.
	*/
	
	/* (non-Javadoc)
	 * @see java.io.InputStream#read()
	 */
	public int read() throws IOException {
		int b;
		while ( __nBytesLeftToRead == 0 ) {
			/* If we are at the end of the last fragment there is
			* no more data to be read. */
			if (__bInLastFragment) {
				return EOF;
			} else if (!readNextFragment()) {
				return EOF;
			}
		}

		if ((b = super.read()) < 0) {
			return EOF;
		} else {
			__nBytesLeftToRead--;
			return b;
		}
	}
	
	/* (non-Javadoc)
	 * @see java.io.InputStream#read(byte[], int, int)
	 */
	public int read(byte buf_[], int off_, int len_) throws IOException {
		int actual;

		if (__nBytesLeftToRead == 0) {
			/* If we are at the end of the last fragment there is	
			 * no more data to be read. */
			if (__bInLastFragment) {
				return EOF;
			} else if (!readNextFragment()) {
				return EOF;
			}
		}

		if ((actual = 
		    super.read(buf_, off_, (len_ > __nBytesLeftToRead) ? __nBytesLeftToRead : len_))
		    < 0) {
			return EOF;
		} else {
			__nBytesLeftToRead -= actual;
			return actual;
		}
	}
	
	/* (non-Javadoc)
	 * @see java.io.InputStream#available()
	 */
	public int available() throws IOException {
        int avail = super.available();
        
		if ((__nBytesLeftToRead != 0) && (__nBytesLeftToRead < avail)) {
            avail = __nBytesLeftToRead;    
        }
        return avail;    
	}

	/* (non-Javadoc)
	 * @see java.io.InputStream#skip(long)
	 */
	public long skip(long lSkip_) throws IOException {
		long actual=0;
		if (__nBytesLeftToRead > 0) {
			actual = 
				super.skip((__nBytesLeftToRead < lSkip_) ? __nBytesLeftToRead : lSkip_);
			__nBytesLeftToRead -= actual;
		}
		return actual;	
	}

	/**
	 * This function is used to move to the begining of a record. The purpose is to sync
	 * up the reads to the begining of the next record to perform a meaningful read.  
	 * 
	 * @throws IOException
	 */
	public void setStartOfRecord() throws IOException {
		while ( __nBytesLeftToRead > 0 || !__bInLastFragment ) {
			while ( __nBytesLeftToRead != 0 ) {
				long lTmp;
				if((lTmp = super.skip(__nBytesLeftToRead)) <= 0) {
					if (super.read() < 0) {
						throw new EOFException( "Unable to read the bytes left to read, " +
							"bytesLeft=" + __nBytesLeftToRead );
					}
					lTmp = 1;
				}
				__nBytesLeftToRead -= lTmp;
			}
			if( !__bInLastFragment && !readNextFragment() ) {
				throw new EOFException( "Unable to read the next fragment" );
			}
		}
		
		if( !readNextFragment() ) {
			throw new EOFException();
		}
		return;
	}

	/* (non-Javadoc)
	 * @see java.io.InputStream#mark(int)
	 */
	public synchronized void mark(int readlimit_) {
		//Remember the current fragment number of bytes left to read...
		__nMarkLoc = __nBytesLeftToRead;
		
		//Tell the superclass to mark...
		//...neither we nor it can mark beyond the current fragment...
		super.mark(	(__nBytesLeftToRead < readlimit_)
					? 
					__nBytesLeftToRead 
					: 
					readlimit_);
	}
	
	/* (non-Javadoc)
	 * @see java.io.InputStream#reset()
	 */
	public synchronized void reset() throws IOException {
	    
		//The superclass rewinds itself, but we must make adjustments..
		//Tell the superclass to do it's reset...
		super.reset();
		
		//...rewind our fragment's number of bytes left to read...
		__nBytesLeftToRead = __nMarkLoc;
	}


	protected boolean readNextFragment() throws IOException {
		
		int arbHeader[] = new int[4];

		//read the next 4-byte fragment header from the stream...
		arbHeader[0] = super.read();
		arbHeader[1] = super.read();
		arbHeader[2] = super.read();
		arbHeader[3] = super.read();
		
		if( (arbHeader[0] | 
			 arbHeader[1] | 
			 arbHeader[2] | 
			 arbHeader[3] ) < 0 ) {
			return false;	//Next fragment read failed.
		}

		int nHeader = 	(arbHeader[0] << 24) 
				 		|
						(arbHeader[1] << 16)
						|
						(arbHeader[2] << 8)
						|
						 arbHeader[3];

		/* NOTE: Bit 32 is the flag that indicates this is the last
		* fragment of a record. The remaining bits, masked with 0x7FFFFFFF,
		* hold the fragment length.
		*/
		__bInLastFragment   = ( nHeader & LAST_FRAG ) != 0;
		__nCurrentRecordLen = (nHeader & (~LAST_FRAG));
		__nBytesLeftToRead	= __nCurrentRecordLen; 

		return true;
	}	
}
