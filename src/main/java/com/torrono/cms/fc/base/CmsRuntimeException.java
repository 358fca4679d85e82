/*
 * Unchecked exception carrying a CmsReturnCodes int, IMC_FAILURE unless given, and an optional
 * wrapped Exception. Coded constructors build the message as CmsCodes.getString(code) + " : " +
 * text. Each printStackTrace overload prints the wrapped trace before this one, and
 * getNextCmsRuntimeException walks nested CmsRuntimeExceptions.
 */
package com.torrono.cms.fc.base;

import java.io.PrintStream;
import java.io.PrintWriter;

public class CmsRuntimeException extends RuntimeException {
	private int m_nCode = CmsReturnCodes.IMC_FAILURE;
	private Exception m_exception = null;

	public CmsRuntimeException() {
	}

	public CmsRuntimeException(String str_) {
		super(str_);
	}

	public CmsRuntimeException(int code_) {
		super(CmsCodes.getString(code_));
		m_nCode = code_;

	}
	
	public CmsRuntimeException(int code_, String strMsg_) {
		super(CmsCodes.getString(code_) + " : " + strMsg_);
		m_nCode = code_;
	}

	public CmsRuntimeException(String strMsg_, int code_) {
		super(CmsCodes.getString(code_) + " : " + strMsg_);
		m_nCode = code_;
	}

	public CmsRuntimeException(String strMsg_, int code_, Exception exp_) {
		super(CmsCodes.getString(code_) + " : " + strMsg_);
		m_nCode = code_;
		m_exception = exp_;
	}

	public CmsRuntimeException(int code_, String strMsg_, Exception exp_) {
		super(CmsCodes.getString(code_) + " : " + strMsg_);
		m_nCode = code_;
		m_exception = exp_;
	}

	/**
	 * super() gets no message here, so getMessage() is null and the code stays 2; the wrapped
	 * trace shows only through the printStackTrace overrides.
	 */
	public CmsRuntimeException(Exception exp_) {
		m_exception = exp_;
	}

	/**
	 * Copying exp_.getCode() keeps the inner code: wrapping one built with 401 reports 401, while
	 * the Exception overload would report 2.
	 */
	public CmsRuntimeException(CmsRuntimeException exp_) {
		m_exception = exp_;
		m_nCode = exp_.getCode();
	}

	public void printStackTrace() {
		if (m_exception != null) {
			m_exception.printStackTrace();
		}
		super.printStackTrace(System.err);
	}

	public void printStackTrace(PrintStream ps_) {
		if (m_exception != null) {
			m_exception.printStackTrace(ps_);
		}
		super.printStackTrace(ps_);
	}

	public void printStackTrace(PrintWriter pw_) {
		if (m_exception != null) {
			m_exception.printStackTrace(pw_);
		}
		super.printStackTrace(pw_);
	}

	public CmsRuntimeException getNextCmsRuntimeException() {
		if (m_exception instanceof CmsRuntimeException) {
			return (CmsRuntimeException) m_exception;
		} else {
			return null;
		}
	}

	public Exception getNextException() {
		if (m_exception != null) {
			return m_exception;
		} else {
			return null;
		}
	}

	public int getCode() {
		return m_nCode;
	}

	public int getExceptionId() {
		return getCode();
	}
}
