package com.torrono.cms.fc.logging;

import com.torrono.cms.fc.base.CmsSystem;

import java.io.PrintWriter;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Basic implentation of the LogLayout interface
 */
public class SimpleLogLayout implements LogLayout
{
	/**
	 * Default SimpleLogLayout constructor.
	 */
	public SimpleLogLayout()
	{
		// Fills the cached date string so the first entry has one ready.
		initDateInfo(System.currentTimeMillis());
	}


	/**
	 * Prints an exception starting on a new line
	 */
	public synchronized void printException(PrintWriter writer_,
		Throwable exception_)
	{
	    // This layout supports only printLogCmd. The other print methods throw.
	    throw new UnsupportedOperationException("printException not supported");
	}

	/**
	 * Prints a string followed by newline
	 */
	public synchronized void println(PrintWriter writer_, String str_)
	{
	    throw new UnsupportedOperationException("println not supported");
	}

	/**
	 * Prints an error message with a numerical code
	 */
	public synchronized void printCode(PrintWriter writer_, int code_,
		String str_)
	{
	    throw new UnsupportedOperationException("printCode not supported");
	}

	/**
	 * Prints a LogCmd
	 */
	public synchronized void printLogCmd(PrintWriter writer_,
		String fqcn, LogCmd cmd_)
	{
		// create the LogFormat to use based on property
		LogFormat fmt = null;
		// The format type comes from a system property that is read only once.
		if (getLogFormatType() == XML_FORMAT)
		{
			fmt = new XmlLogFormat(cmd_.getName());
		}
		else
		{
			fmt = new SimpleLogFormat(cmd_.getName());
		}

		// append the standard information
		fmt.append("date", getDateString());
		// Date and thread go before the command's fields, so SimpleLogFormat prints them as
		// leading bare values.
		fmt.append("thread", Thread.currentThread().getName());

		// add all the log cmd field name and value pairs
		for (int i=0; i < cmd_.getFieldNames().size(); i++)
		{
			fmt.append((String)cmd_.getFieldNames().get(i), cmd_.getFieldValues().get(i));
		}

		// close the format string
		fmt.close();
		// print the formatted string
		writer_.println(fmt.toString());
		// Flushed after every entry, so each line is written out as soon as it is logged.
		writer_.flush();
	}

	/**
	 * Prints a LogCmd
	 */
	public synchronized void printLogCmd(PrintWriter writer_, LogCmd cmd_)
	{
    	// Without a caller-supplied fqcn, ApplicationLogStream's class name is used.
    	printLogCmd(writer_, FQCN, cmd_);
	}

	/**
	 * Returns the prefix that all lines start with
	 */
	private String getLinePrefix()
	{
	    return (getDateString() + ": ");
	}

	//----------------------------------------------------------------------
	//
	// The following code is dealing with date strings.
	//
	//----------------------------------------------------------------------
	private long m_currentTimeInSeconds;
	private String m_currentDateString;
	
	/**
	 * The pattern ends in "." so the milliseconds appended by getDateString give HH:mm:ss.mmm.
	 */
	private static final SimpleDateFormat ms_dateFormat = new SimpleDateFormat(
			"EEE MMM dd HH:mm:ss.");

	/**
	 * Returns the date string to use for logging
	 */
	public String getDateString()
	{
		// The cached string is reused only while now falls in [cached second, cached second +
		// 1000). A clock that moves backwards also forces a rebuild. For example, cached 12:00:05
		// and now 12:00:05.742 reuse it and append 742.
		long currentTimeInMilliseconds = System.currentTimeMillis();
		StringBuffer buf = new StringBuffer();

		// reuse the cached date string while still within the same second
		if ((m_currentTimeInSeconds + 1000) > currentTimeInMilliseconds
			&& m_currentTimeInSeconds <= currentTimeInMilliseconds)
		{
			buf.append(m_currentDateString);
		}
		else
		{
			initDateInfo(currentTimeInMilliseconds);
			buf.append(m_currentDateString);
		}
		
		// Milliseconds are zero-padded to three digits: 7 becomes "007" and 42 becomes "042".
		long msTime = currentTimeInMilliseconds % 1000;
		if (msTime < 100)
		{
			buf.append("0");
			if (msTime < 10)
			{
				buf.append("0");
			}
		}
		buf.append(msTime);
		return buf.toString();
	}

	/**
	 * sets the m_currentTimeInSeconds and m_currentDateString variables
	 */
	private void initDateInfo(
		long currentTimeInMilliseconds_)
	{
		// Rounds down to a whole second, so 1234567 ms becomes 1234000.
		m_currentTimeInSeconds = (currentTimeInMilliseconds_ / 1000) * 1000;
		synchronized (ms_dateFormat)
		{
			m_currentDateString = ms_dateFormat.format(
				new Date(m_currentTimeInSeconds));
		}
	}

	//----------------------------------------------------------------------
	//
	// getLogFormatType()
	//
	//----------------------------------------------------------------------
	private static final int UNASSIGNED_FORMAT		= 0;
	private static final int BASIC_FORMAT			= 1;
	private static final int XML_FORMAT				= 2;
	private static int ms_logFormatType				= UNASSIGNED_FORMAT;
	
	private static Object ms_logFormatLock = new Object();

	/**
	 * Once a type is assigned it is returned without locking. The check is repeated under the lock
	 * so the property is read only once. Any value other than exactly "xml", including no value,
	 * gives BASIC_FORMAT. Later property changes are ignored.
	 */
	private static int getLogFormatType()
	{
		if (ms_logFormatType != UNASSIGNED_FORMAT)
		{
			return ms_logFormatType;
		}

		synchronized (ms_logFormatLock)
		{
			if (ms_logFormatType != UNASSIGNED_FORMAT)
			{
				return ms_logFormatType;
			}

			String formatType = CmsSystem.getSystemProperty(
				"com.torrono.cms.fc.logging.format");
			if (formatType == null)
			{
				ms_logFormatType = BASIC_FORMAT;
			}
			else if (formatType.equals("xml"))
			{
				ms_logFormatType = XML_FORMAT;
			}
			else
			{
				ms_logFormatType = BASIC_FORMAT;
			}
		}
		return ms_logFormatType;
	}


	private static final String FQCN =
		ApplicationLogStream.class.getName();
}
