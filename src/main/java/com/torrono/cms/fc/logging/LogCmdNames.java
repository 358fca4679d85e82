package com.torrono.cms.fc.logging;

/**
 * This interface provides constants for log command names.
 */
public interface LogCmdNames
{
	/**
	 * Basic log command type.
	 */
	String BASIC_LOG_CMD = "logmsg";

	/**
	 * Caught exception log command type.
	 */
	String EXCEPTION_LOG_CMD = "exception";
}
