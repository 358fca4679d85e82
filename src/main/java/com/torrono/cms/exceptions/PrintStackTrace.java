/*
 * Stack-trace printing contract with a default target, a PrintStream or a PrintWriter.
 */
package com.torrono.cms.exceptions;

import java.io.PrintStream;
import java.io.PrintWriter;

public interface PrintStackTrace
{
	public void printStackTrace();
	public void printStackTrace(PrintStream ps);
	public void printStackTrace(PrintWriter pw);
}
