/*
 * Unchecked counterpart of ImException with the same wrapping, delegate and printing rules, but
 * without code-taking constructors or code accessors. Its debug info holds a single entry.
 */
package com.torrono.cms.exceptions;

import java.io.PrintStream;
import java.io.PrintWriter;
import java.io.StringWriter;

public class ImRuntimeException extends RuntimeException implements PrintStackTrace, ImThrowable
{

	public ImRuntimeException()
	{}

	public ImRuntimeException(PrintStackTrace pst_)
	{
		m_printStackTrace = pst_;
	}

	public ImRuntimeException(String str_)
	{ super(str_); }

	public ImRuntimeException(Throwable e_)
	{
		// No message reaches super here, so getMessage returns the wrapped throwable's message.
		m_throwable = e_;
	}

	public ImRuntimeException(String str_, Throwable e_)
	{
		super(str_);
		m_throwable = e_;
	}

	public String getName()
	{ return getClass().getName(); }

	public Throwable getNextException()
	{ return m_throwable; }

	public static String getDescription()
	{	return "iManage Runtime exception"; }

	/**
	 * Built from printStackTrace(PrintWriter), so it includes debug info and honours a delegate.
	 */
	public String getStackTraceAsString()
	{
		java.io.StringWriter sw = new java.io.StringWriter();
		java.io.PrintWriter pw = new java.io.PrintWriter(sw);
		printStackTrace(pw);
		return sw.toString();
	}

	public void printStackTrace()
	{
		synchronized(System.err) {
			// Same order as in the checked class: debug info with no trailing separator, then the
			// delegate alone, or else the wrapped trace followed by this exception's own.
			if (m_bDebugInfoAdded) System.err.print(getDebugInfo());
			if (m_printStackTrace != null) {
				m_printStackTrace.printStackTrace(); return;
			}
			if (m_throwable != null) {
				m_throwable.printStackTrace();
			}
			super.printStackTrace(System.err);
		}
	}

	public void printStackTrace(PrintStream ps_)
	{
		synchronized(ps_) {
			if (m_bDebugInfoAdded) ps_.print(getDebugInfo());
			if (m_printStackTrace != null) {
				m_printStackTrace.printStackTrace(ps_); return;
			}
			if (m_throwable != null) {
				m_throwable.printStackTrace(ps_);
			}
			super.printStackTrace(ps_);
		}
	}

	public void printStackTrace(PrintWriter pw_)
	{
		synchronized(pw_) {
			if (m_bDebugInfoAdded) pw_.print(getDebugInfo());
			if (m_printStackTrace != null) {
				m_printStackTrace.printStackTrace(pw_); return;
			}
			if (m_throwable != null) {
				m_throwable.printStackTrace(pw_);
			}
			super.printStackTrace(pw_);
		}
	}


	public String getDebugInfo()
	{ return (m_dbgInfo == null) ? "" : m_dbgInfo; }

    public void addDebugInfo(String info_) {
         // Replaces any earlier debug info rather than appending, so only the last call's text is
         // printed.
         m_dbgInfo = info_;
          m_bDebugInfoAdded = true;
    }

	public void setPrintStackTrace(PrintStackTrace pst_)
	{
		m_printStackTrace = pst_;
	}

	public void setStackTrace(Throwable e) {
		// A PrintStackTrace implementation becomes the delegate and leaves m_throwable unchanged,
		// so getMessage can still come from a throwable set earlier.
		if (e instanceof PrintStackTrace) {
			m_printStackTrace = (PrintStackTrace)e;
		} else {
			m_throwable = e;
		}
	}

	public String getMessage() {
		// Precedence is the wrapped throwable's message, then the text from setImExceptionMessage,
		// then the message passed to super.
		if (m_throwable != null) {
			return m_throwable.getMessage();
		}
		else if ( m_errorMessage != null ) {
			return m_errorMessage;
		}
		else {
      		return super.getMessage();
    	}
	}
	
	public void setImExceptionMessage(String errorMessage) {
		m_errorMessage = errorMessage;
	}

	private String m_dbgInfo = null;
	private Exception m_nextException;
	protected Throwable m_throwable;
	private PrintStackTrace m_printStackTrace;
	private int m_code = DEFAULT_CODE;
	private boolean m_codeAssigned = false;
        private boolean m_bDebugInfoAdded = false;
	private String m_errorMessage;
	public final static int DEFAULT_CODE = 99999;
}
