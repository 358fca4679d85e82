/*
 * Prints a stack trace held as ready-made text, so an exception can delegate its printing to it.
 */
package com.torrono.cms.exceptions;

import java.io.PrintStream;
import java.io.PrintWriter;

public class RemoteStackTracePrinter implements PrintStackTrace
{

	public RemoteStackTracePrinter()
	{
	}

	public RemoteStackTracePrinter(String trace_)
	{
		m_StackTrace = trace_;
	}

	public void printStackTrace()
	{
		// Only this form goes to System.out and adds a line end; a null trace prints as "null".
		System.out.println(m_StackTrace);
	}

	public void printStackTrace(PrintStream ps_)
	{
		ps_.print(m_StackTrace);
	}

	public void printStackTrace(PrintWriter pw_)
	{
		pw_.print(m_StackTrace);
	}

	public void setStackTrace(String trace_)
	{
		m_StackTrace = trace_;
	}


	private String m_StackTrace = null;
}
