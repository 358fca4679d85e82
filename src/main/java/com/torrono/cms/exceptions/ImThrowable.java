/*
 * Operations shared by ImException and ImRuntimeException: setting messages, debug info and print
 * delegates, and printing.
 */
package com.torrono.cms.exceptions;

import java.io.PrintWriter;

public interface ImThrowable {
	public void setImExceptionMessage(String errorMessage);
	public void addDebugInfo(String info_);
	public Throwable fillInStackTrace();
	public void setPrintStackTrace(PrintStackTrace pst_);
	public void printStackTrace(PrintWriter pw_);
}
