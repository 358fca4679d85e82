package com.torrono.cms.fc.logging;

import java.io.PrintStream;

/**
 * <code>Println</code> is a class to help with printing to two files, applie
 * logs and some other log file.
 */

public class Println
{
	/**
	 * Each constructor sets only one of these two fields. Each call therefore writes to at most
	 * one target, and the null one is skipped.
	 */
	private LogStream	m_logStream;
	private PrintStream	m_printStream;


	/**
	 * Println constructor
	 */
	public Println(LogStream logStream)
	{
		m_logStream = logStream;
	}

	/**
	 * Println constructor
	 */
	public Println(PrintStream stream)
	{
		m_printStream = stream;
	}

	/**
	 * prints a string followed by newline to the log stream and the print stream
	 */
	public void println(String msg)
	{
		// delegate to log stream
		if (m_logStream != null)
		{
			m_logStream.println(msg);
		}

		// delegate to print stream
		if (m_printStream != null)
		{
			m_printStream.println(msg);
		}
	}

	/**
	 * prints an exception to the log stream and the print stream
	 */
	public void printException(Throwable t)
	{
		// delegate to log stream
		if (m_logStream != null)
		{
			m_logStream.printException(t);
		}

		// delegate to print stream
		if (m_printStream != null)
		{
			// The print stream gets the full stack trace.
			t.printStackTrace(m_printStream);
		}
	}
}
