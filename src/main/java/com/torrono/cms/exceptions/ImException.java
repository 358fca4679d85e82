/*
 * Checked exception that carries an integer code, defaulting to DEFAULT_CODE, and can wrap another
 * throwable or hand its printing to a PrintStackTrace delegate. Constructors taking a code build
 * the message as the code's CmsCodes text, then " : " and the detail. Printing first writes any
 * debug info, then either only the delegate's output or the wrapped trace followed by this
 * exception's own. Debug info accumulates across addDebugInfo calls.
 */
package com.torrono.cms.exceptions;

import com.torrono.cms.exceptions.base.CmsException;
import com.torrono.cms.fc.base.CmsCodes;
import com.torrono.cms.fc.base.CmsLog;

import java.io.PrintStream;
import java.io.PrintWriter;
import java.io.StringWriter;

public class ImException extends Exception implements PrintStackTrace, ImThrowable
{

	public ImException()
	{}

	public ImException(PrintStackTrace pst_)
	{
		m_printStackTrace = pst_;
	}

	public ImException(String str_)
	{ super(str_); }

	public ImException(Throwable e_)
	{
		m_throwable = e_;
		// Takes the code from a wrapped CmsException. No message is passed to super, so getMessage
		// relies on the wrapped throwable.
		if ((e_ instanceof CmsException) && m_code ==DEFAULT_CODE )
		{
			CmsException cmsException = (CmsException)e_;
			m_code = cmsException.getCode();
		}
	}

	public ImException(String str_, Throwable e_)
	{
		super(str_);
		m_throwable = e_;
	}

	public ImException(int code_)
	{
		super(CmsCodes.getString(code_));
		m_codeAssigned = true;
		m_code = code_;
	}

	public ImException(int code_, String strMsg_)
	{
		super( CmsCodes.getString(code_) + " : " + strMsg_);
		m_codeAssigned = true;
		m_code = code_;
	}

	public ImException(String strMsg_,int code_ )
	{
		super( CmsCodes.getString(code_) + " : " + strMsg_);
		m_codeAssigned = true;
		m_code = code_;
	}

        public ImException(String strMsg_,int code_,Throwable exp_ )
        {
                super( CmsCodes.getString(code_) + " : " + strMsg_);
                m_codeAssigned = true;
                m_code = code_;
                m_throwable = exp_;
        }
        public ImException(int code_,String strMsg_,Throwable exp_ )
        {
                super( CmsCodes.getString(code_) + " : " + strMsg_);
                m_codeAssigned = true;
                m_code = code_;
                m_throwable = exp_;
        }



	public String getName()
	{ return getClass().getName(); }

	public Throwable getNextException()
	{ return m_throwable; }

	public static String getDescription()
	{	return "Root class of all iManage exceptions"; }

	/**
	 * Goes through printStackTrace(PrintWriter), so the string includes debug info and follows the
	 * delegate rules.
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
			// Debug info is written with print, so no separator follows it before the trace. A
			// delegate replaces all other output, hence the early return. Otherwise the wrapped
			// trace, sent to System.err by its no-argument printStackTrace, comes before this one.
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


	public int getCode()
	{ return m_code; }

	public void setCode(int nCode_)
	{
		m_code = nCode_;
		m_codeAssigned = true;
	}

	public final String getDebugInfo()
	{ return (m_dbgInfo == null) ? "" : m_dbgInfo; }

        public void addDebugInfo(String info_) {
           if (m_dbgInfo != null) {
                 // Each later entry goes on a new line after the earlier ones; adding "a" then "b"
                 // gives "a", the separator, then "b".
                 m_dbgInfo += CmsLog.lineSeparator + info_;
          }
          else{
                 m_dbgInfo = info_;
          }
          m_bDebugInfoAdded = true;
    }

	public void setPrintStackTrace(PrintStackTrace pst_)
	{
		m_printStackTrace = pst_;
	}

	public void setStackTrace(Throwable e) {
		// Anything implementing PrintStackTrace, including another ImException, becomes the print
		// delegate instead of the wrapped throwable. The other field is left as it was.
		if (e instanceof PrintStackTrace) {
			m_printStackTrace = (PrintStackTrace)e;
		} else {
			m_throwable = e;
		}
	}

	public String getMessage() {
		// The wrapped throwable's message wins even over a code-built message: new ImException(5,
		// "x", cause) reports cause.getMessage(). A message set through setImExceptionMessage is
		// used only when nothing is wrapped.
		if (m_throwable != null) {
			return m_throwable.getMessage();
		} else if (m_errorMessage != null) {
			return m_errorMessage;
		} else {
			return super.getMessage();
		}
	}
	
	public void setImExceptionMessage(String errorMessage) {
		m_errorMessage = errorMessage;
	}

	public String getCodeMessage() {
		return CmsCodes.getString(getCode());
	}

	public int getExceptionId() {
		return getCode();
	}

        public final static int DEFAULT_CODE = 99999;


	private String m_dbgInfo = null;
	private Exception m_nextException;
	protected Throwable m_throwable;
	private PrintStackTrace m_printStackTrace;
	private int m_code = DEFAULT_CODE;
	private boolean m_codeAssigned = false;
        private boolean m_bDebugInfoAdded = false;
	private String m_errorMessage;
}
