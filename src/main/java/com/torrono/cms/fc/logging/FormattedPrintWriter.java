package com.torrono.cms.fc.logging;

import java.io.OutputStream;
import java.io.PrintWriter;

/**
 * This class provides a convenience for writing log output.  It writes out
 * log commands to a PrintWriter, formatted by a LogLayout.
 */
public class FormattedPrintWriter implements LogStream
{
/* -------------------------------------------------------------------------------
                       -- public constructors --
   -------------------------------------------------------------------------------
*/
	/**
	 * Constructor to create a FormattedPrintWriter given an OutputStream
	 */
	public FormattedPrintWriter(OutputStream stream_)
	{
		// The PrintWriter is made with autoflush on, so each println flushes to the stream. Output
		// is formatted by a SimpleLogLayout.
		init(new PrintWriter(stream_, true), new SimpleLogLayout());
	}


	/**
	 * Constructor to create a FormattedPrintWriter given an PrintWriter
	 */
	public FormattedPrintWriter(PrintWriter writer_)
	{
		// The given writer is used as is, with the same default SimpleLogLayout as the
		// OutputStream constructor.
		init(writer_, new SimpleLogLayout());
	}


	/**
	 * Constructor to create a FormattedPrintWriter given an PrintWriter
	 * and a LogLayout
	 */
	public FormattedPrintWriter(PrintWriter writer_, LogLayout layout_)
	{
		init(writer_, layout_);
	}


/* -------------------------------------------------------------------------------
                       -- implementation of LogStream interface --
   -------------------------------------------------------------------------------
*/
	/**
	 * This method is not supported by a FormattedPrintWriter.
	 */
	public void printException(Throwable e_)
	{
		throw new UnsupportedOperationException("printException not supported");
	}


	/**
	 * This method is not supported by a FormattedPrintWriter.
	 */
	public void printException(String fqcn, Throwable e_)
	{
		throw new UnsupportedOperationException("printException not supported");
	}


	/**
	 * This method is not supported by a FormattedPrintWriter.
	 */
	public void println(String str_)
	{
		throw new UnsupportedOperationException("println not supported");
	}


	/**
	 * This method is not supported by a FormattedPrintWriter.
	 */
	public void println(String fqcn, String str_)
	{
		throw new UnsupportedOperationException("println not supported");
	}


	/**
	 * This method is not supported by a FormattedPrintWriter.
	 */
	public void printCode(int code_, String str_)
	{
		throw new UnsupportedOperationException("printCode not supported");
	}


	/**
	 * This method does nothing if no PrintWriter is associated with this
	 * FormattedPrintWriter since printing has been stopped via the close method.
	 */
	public void printLogCmd(LogCmd cmd_)
	{
		// Printing needs both a writer and the enable flag, so a closed stream stays silent even
		// after enable().
		if (! isEnabled())
		{
			return;
		}

		// This class's own name is passed as the fqcn. The two-argument overload lets the caller
		// supply it instead.
		m_layout.printLogCmd(m_writer, FQCN, cmd_);
	}

	/**
	 * This method does nothing if no PrintWriter is associated with this
	 * FormattedPrintWriter since printing has been stopped via the close method.
	 */
	public void printLogCmd(String fqcn_,LogCmd cmd_)
	{
		if (! isEnabled())
		{
			return;
		}

		m_layout.printLogCmd(m_writer, fqcn_, cmd_);
	}

	/**
	 * This method is used to stop printing and to release the underlying
	 * PrintWriter.  Subsequent calls to printLogCmd will do nothing.
	 */
	public void close()
	{
		// Clearing the writer is what makes isEnabled return false from now on, and enable()
		// cannot undo it.
		if (m_writer != null)
		{
			m_writer.close();
		}
		m_writer = null;
	}


	/**
	 * This method is used to enabled printing.
	 */ 
	public void enable()
	{
		m_bEnabled = true;
	}


	/**
	 * This method is used to disable printing.
	 */
	public void disable()
	{
		m_bEnabled = false;
	}


	/**
	 * This method is used to fetch the enabled status.
	 */
	public boolean isEnabled()
	{
		// A null writer overrides the flag: once closed, the stream reports disabled whatever
		// enable() set.
		if (m_writer != null)
		{
			return m_bEnabled;
		}
		else
		{
			return false;
		}
	}


/* -------------------------------------------------------------------------------
                       -- private methods --
   -------------------------------------------------------------------------------
*/
	/**
	 * initialization
	 */
	private void init(PrintWriter writer_, LogLayout layout_)
	{
		// Neither argument is checked. A null writer leaves the stream disabled from the start.
		m_writer = writer_;
		m_layout = layout_;
	}

/* -------------------------------------------------------------------------------
                       -- private members --
   -------------------------------------------------------------------------------
*/
	/**
	 * this is used to disable/enable printing
	 */
	private boolean m_bEnabled = true;

	/**
	 * this is used for writing the stream
	 */
	private PrintWriter m_writer;

	/**
	 * this is used for formatting the stream
	 */
	private LogLayout m_layout;

	/**
	 * this is the fully qualified class name
	 */
	private static final String FQCN = FormattedPrintWriter.class.getName();
}
