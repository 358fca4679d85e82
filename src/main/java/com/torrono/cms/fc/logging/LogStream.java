package com.torrono.cms.fc.logging;

/**
 * Sink for log output. It has an on/off switch plus methods for exceptions, plain messages, coded
 * messages and LogCmd records. Only close has no reopen counterpart; streams that keep state
 * between calls must reopen on their own.
 */
public interface LogStream
{
    /**
     * disable and enable toggle the stream; isEnabled reports which of the two was called last.
     */
    public void disable();
    public void enable();
    public boolean isEnabled();

	/**
	 * Log an exception in the combined format of:
	 * <PRE>
	 * ---------- Exception Trace Start ----------
	 * </PRE>
	 * followed by the stack trace followed by:
	 * <PRE>
	 * ----------  Exception Trace End  ----------
	 * </PRE>
	 *  
	 * @param e exception to print
	 */
	public void printException(Throwable e);

     /**
     * Log an exception with a message.  The data is logged in the combined
     * format of:
     * <PRE>
     * ---------- Exception Trace Start ----------
     * </PRE>
     * followed by the message followed by:
     * <PRE>
     * ----------  Exception Trace End  ----------
     * </PRE>
     *
     * @param cause description of the problem that lead to the exception
     * @param e exception to print
     */
	public void printException(String cause, Throwable e);


	/** Log a message.
	 * @param msg message to log
	 */
	public void println(String msg);
	
	/** Log a message with name/value pairs.
	 * @param msg message to log
	 * @param namevaluepairs string of name/value pairs to append to message
	 */
	public void println(String msg, String namevaluepairs);
	

	/**
	 * Logs msg tagged with a numeric code. The interface sets no range or meaning for code.
	 */
	public void printCode(int code, String msg);

    
	/**
	 * Log a formatted message
	 * 
	 * format is command[pairCount] [nameValuePairs][newLine]
	 * pair is name=value
	 * 
	 * If using this method, should use a MessageFormatString in
	 * CmdNameValues to get messages translated.
	 * 
	 * @param logcmd Object providing the formated string
	 */
	public void printLogCmd(LogCmd logcmd);

	/**
	 * Log a formated message with a prefix line
	 * 
	 * format is:
	 * -----name.time.ThreadId---
	 * command[pairCount] [nameValuePairs][newLine]
	 * pair is name=value
	 * 
	 * prefix is typically used in override the loggerName associated with 
	 * a stream.
	 * 
	 * @param prefix prefix to print before the message
	 * @param logcmd Object providing the formated string
	 */
	public void printLogCmd(String prefix, LogCmd logcmd);
	
	/** Used to close/flush log stream.
	 * <p>
	 * This is really only here to support special
	 * log streams that need to remain open between calls
	 * but have the potential to have content at shutdown.
	 * as such there is no corresponding open operation,
	 * those streams will need re-open logic.
	 */
	public void close();

}
