package com.torrono.cms.fc.logging;

import org.apache.log4j.Logger;
import org.apache.log4j.spi.LoggingEvent;

/**
 * Logging event sent to rolling appenders to trigger a rollover check.
 */
public class Log4jRolloverCheckEvent extends LoggingEvent
{
	public Log4jRolloverCheckEvent()
	{
		// Fqcn, level, message and throwable are all null. Only the logger is set.
		super(null // fqcn
			, Logger.getLogger("rollover.check.event")
			, null // level
			, null // message
			, null // throwable
			);
  }
}
