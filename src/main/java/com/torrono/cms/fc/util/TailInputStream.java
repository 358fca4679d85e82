package com.torrono.cms.fc.util;

import com.torrono.cms.fc.io.ImFileInputStream;
import com.torrono.cms.fc.properties.BooleanProperty;

import java.io.FilterInputStream;
import java.io.IOException;

/**
 * Please note that if you use this InputStream, the thread reading from this
 * stream must be killed when done.
 */
public class TailInputStream extends FilterInputStream
{
	/**
	 * Constructor
	 *
	 *  @param	fis_					File InputStream
	 *  @param	inputLength_            InputStream length
	 *	@param	threadDeathProperty_    set to true to stop a waiting read
	 */
	public TailInputStream( ImFileInputStream  fis_,
							long               inputLength_,
                            BooleanProperty    threadDeathProperty_ )
	{
		super(fis_);
		m_FIS         = fis_;
		m_InputLength = inputLength_;
		m_bpThreadDeath = threadDeathProperty_;
	}

	/**
	 * Blocks while the wrapped file has no bytes available and fewer than the declared length have
	 * been read. It polls every 50 ms, so a reader can follow a file that is still growing.
	 */
	public int read( byte buff_[], int offset_, int length_ ) throws IOException
	{
		while ( ( m_FIS.available() == 0 ) && ( m_BytesRead < m_InputLength ) )
		{
			try
			{
				synchronized ( this )
				{
					wait(50);
				}
			}
			catch( InterruptedException ie ) {}

            // Interrupts are swallowed, so only the thread-death property can end the wait early,
            // and it reaches the caller as an IOException.
            if ( isThreadDeath() )
			{
                throw new IOException( "Stopping Thread" );
			}
		}

		int retVal = m_FIS.read( buff_, offset_, length_ );
        if ( retVal > 0 )
        {
            m_BytesRead += retVal;
        }

		return retVal;
	}

	public int read( byte[] buff_ ) throws IOException
	{
		// Delegates so that the byte count is kept in one place.
		return this.read( buff_, 0, buff_.length );
	}

	boolean isThreadDeath()
	{
		return m_bpThreadDeath.getBoolean();
	}

	void setThreadDeath( boolean bThreadDeath_ )
	{
		m_bpThreadDeath.setBoolean(bThreadDeath_);
	}


	/**
	 * Returns the declared length given at construction, not the number of bytes now in the file.
	 */
	public long getStreamLength()
	{
		return m_InputLength;
	}

	/**
	 * The file input stream that this stream is wrapping
	 */
	protected ImFileInputStream m_FIS         = null;

	/**
	 * The length of this input
	 */
	protected long              m_InputLength = 0L;

	/**
	 * Number of bytes already read
	 */
	protected long              m_BytesRead   = 0L;

	/**
	 * Returns true if you need to shutdown
	 */
	protected BooleanProperty   m_bpThreadDeath = null;
}
