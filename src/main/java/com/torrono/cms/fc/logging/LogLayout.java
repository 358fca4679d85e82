package com.torrono.cms.fc.logging;

import java.io.PrintWriter;

/**
 * Renders a LogCmd into a PrintWriter. Each method backs the matching printLogCmd overload of
 * LogStream.
 */
public interface LogLayout {
    
	/**
	 * @param out PrintWriter to print into
	 * @param logcmd log message
	 * 
	 * @see LogStream#printLogCmd(LogCmd)
	 */
	public void printLogCmd(PrintWriter out, LogCmd logcmd);
	
	/**
	 * @param out PrintWriter to print into
	 * @param loggerName logger name
	 * @param logcmd log message
	 * 
	 * @see LogStream#printLogCmd(String, LogCmd)
	 */
	public void printLogCmd(PrintWriter out, String loggerName, LogCmd logcmd);

}
