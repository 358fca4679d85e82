package com.torrono.cms.fc.logging;

/**
 * This interface provides constants for log fields.
 */
public interface LogFieldNames
{
	/**
	 * Name of the date field in the log message.
	 */
	String DATE_FIELD = "date";


	/**
	 * Name of the thread field in the log message.
	 */
	String THREAD_FIELD = "thread";


	/**
	 * Name of the severity field in the log message.
	 */
	String SEVERITY_FIELD = "severity";


	/**
	 * Name of the message field in the log message.
	 */
	String MSG_FIELD = "msg";


	/**
	 * Name of the code field in the log message.
	 */
	String CODE_FIELD = "code";


	/**
	 * Name of the exception field in the log message.
	 */
	String EXCEPTION_FIELD = "exception";
}
