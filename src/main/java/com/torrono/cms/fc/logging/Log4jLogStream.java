package com.torrono.cms.fc.logging;

import com.torrono.cms.fc.base.CmsLogger;
import com.torrono.cms.fc.base.CmsSystem;

import org.apache.log4j.Priority;

/**
 * This class provides a convenience for writing log output.  It writes out
 * log messages and log commands through a log4j logger.
 */
public class Log4jLogStream implements LogStream
{
/* -------------------------------------------------------------------------------
                       -- public constructors --
   -------------------------------------------------------------------------------
*/
	/**
	 * Constructor to create a Log4jLogStream given a logger name and
	 * the type of output (info, warn, ...)
	 */
  public Log4jLogStream(String name_, String type_)
	{
		this(CmsLogger.getLogger(name_), type_);
	}


	/**
	 * Constructor to create a Log4jLogStream.
	 */
	public Log4jLogStream(CmsLogger logger_, String type_)
	{
    // The raw string is kept for the ExceptionLogCmd. m_type is its parsed form.
    m_typeString = type_;
		m_logger = logger_;

		// type_ must not be null, since equalsIgnoreCase is called on it. Case is ignored, so
		// "WARN" and "warn" both select warn. Any other value falls back to info.
		if (type_.equalsIgnoreCase("info"))
		{
			m_type = TYPE_INFO;
		}
		else if (type_.equalsIgnoreCase("debug"))
		{
			m_type = TYPE_DEBUG;
		}
		else if (type_.equalsIgnoreCase("warn"))
		{
			m_type = TYPE_WARN;
		}
    else if (type_.equalsIgnoreCase("error"))
		{
			m_type = TYPE_ERROR;
		}
	 	else
    {
      m_type = TYPE_INFO;
    }
  }


/* -------------------------------------------------------------------------------
                       -- implementation of LogStream interface --
   -------------------------------------------------------------------------------
*/
	/**
	 * This method is not used
	 */
	public void disable()
	{
	}


	/**
	 * This method is not used
	 */
	public void enable()
	{
	}


	/**
	 * This method returns whether the logger is enabled for the type of
	 * this stream.
	 */
	public boolean isEnabled()
	{
		// The constructor never assigns TYPE_TRANS. It and any unknown value use the info level.
		switch (m_type)
    {
			case Log4jLogStream.TYPE_DEBUG:
				return m_logger.isDebugEnabled();

			case Log4jLogStream.TYPE_INFO:
				return m_logger.isInfoEnabled();

      case Log4jLogStream.TYPE_WARN:
				return m_logger.isWarnEnabled();

			case Log4jLogStream.TYPE_ERROR:
				return m_logger.isErrorEnabled();

    	case Log4jLogStream.TYPE_TRANS:
        return m_logger.isInfoEnabled();

    	default:
    		return m_logger.isInfoEnabled();
    }
  }


	/**
	 * This method prints out a throwable
	 */
 	public void printException(Throwable e_)
	{
		// Checked here as well, so no ExceptionLogCmd is built when the level is off.
		if (! isEnabled())
		{
			return;
		}

		ExceptionLogCmd logCmd = new ExceptionLogCmd(m_typeString, e_);
		printLogCmd(FQCN, logCmd);
  }



	/**
	 * This method prints out a throwable
	 */
 	public void printException(String fqcn_, Throwable e_)
	{
		if (! isEnabled())
		{
			return;
		}

		ExceptionLogCmd logCmd = new ExceptionLogCmd(m_typeString, e_);
		printLogCmd(fqcn_, logCmd);
  }

	/**
	 * This method is used to print a string
	 */
	public void println(String str_)
  {
		// The log4j priority follows the stream type. FQCN marks this class as the logging
		// boundary, so log4j reports the caller's location.
		switch (m_type)
    {
		  case Log4jLogStream.TYPE_DEBUG:
				m_logger.log(FQCN, Priority.DEBUG, str_, null);
				break;

      case Log4jLogStream.TYPE_INFO:
				m_logger.log(FQCN, Priority.INFO, str_, null);
				break;

			case Log4jLogStream.TYPE_WARN:
				m_logger.log(FQCN, Priority.WARN, str_, null);
        break;

      case Log4jLogStream.TYPE_ERROR:
				m_logger.log(FQCN, Priority.ERROR, str_, null);
        break;

      case Log4jLogStream.TYPE_TRANS: 
        m_logger.log(FQCN, Priority.INFO, str_, null);

        break;

      default:
        m_logger.log(FQCN, Priority.INFO, str_, null);
     	  break;
    }
	}


	/**
	 * This method is used to print a formatted string
	 */
	public void println(String fqcn_, String str_)
  {
		// This uses the same mapping as println(String), but the caller supplies the fqcn used for
		// location info.
		switch (m_type)
    {
      case Log4jLogStream.TYPE_DEBUG:
				m_logger.log(fqcn_, Priority.DEBUG, str_, null);
				break;

			case Log4jLogStream.TYPE_INFO:
				m_logger.log(fqcn_, Priority.INFO, str_, null);
				break;

			case Log4jLogStream.TYPE_WARN:
				m_logger.log(fqcn_, Priority.WARN, str_, null);
        break;

      case Log4jLogStream.TYPE_ERROR:
				m_logger.log(fqcn_, Priority.ERROR, str_, null);
				break;

		  case Log4jLogStream.TYPE_TRANS:
				m_logger.log(fqcn_, Priority.INFO, str_, null);
		 		break;

      default:
				m_logger.log(fqcn_, Priority.INFO, str_, null);
     	  break;
    }
	}


	/**
	 * This method is not implemented.
	 */
	public void printCode(int code_, String str_)
  {
  }



	/**
	 * This method is used to fetch the log format type.  It is read once
	 * from the property com.torrono.cms.fc.logging.format; the value "xml"
	 * selects the xml format, anything else (or no value) the basic format.
	 */
	private static int getLogFormatType()
	{
		// Once the format is known, the fast path returns without locking. The second check inside
		// the lock stops two threads both reading the property. The property is read only once, so
		// later changes to it have no effect.
		if (ms_logFormatType != UNASSIGNED_FORMAT)
		{
			return ms_logFormatType;
		}

		synchronized (ms_logFormatLock)
		{
			if (ms_logFormatType != UNASSIGNED_FORMAT)
			{
				return ms_logFormatType;
			}

			String formatType = CmsSystem.getSystemProperty("com.torrono.cms.fc.logging.format");

			if (formatType == null)
			{
				ms_logFormatType = BASIC_FORMAT;
			}
			else
			{
				// The match is exact and case-sensitive, so "XML" gives the basic format.
				if (formatType.equals("xml"))
				{
					ms_logFormatType = XML_FORMAT;
				}
				else
				{
					ms_logFormatType = BASIC_FORMAT;
				}
			}
		}

		return ms_logFormatType;
	}

  /**
	 * This method does nothing if the logger is not enabled for the type
	 * of this stream.
	 */
	public void printLogCmd(LogCmd cmd_)
	{
		LogFormat fmt;

		if (! isEnabled())
		{
			return;
		}

		fmt = null;

		if (getLogFormatType() == XML_FORMAT)
		{
			fmt = new XmlLogFormat(cmd_.getName());
		}
		else
		{
			fmt = new SimpleLogFormat(cmd_.getName());
		}

		// Names and values are parallel lists paired by index, so both must be the same length.
		// Each name is cast to String.
		for (int i=0; i < cmd_.getFieldNames().size(); i++)
		{
			fmt.append((String) cmd_.getFieldNames().get(i), cmd_.getFieldValues().get(i));
		}

		fmt.close();

    // Output goes through println, so its level follows the stream type just like plain messages.
    println(FQCN, fmt.toString());
	}

  /**
	 * This method does nothing if the logger is not enabled for the type
	 * of this stream.
	 */
	public void printLogCmd(String fqcn_, LogCmd cmd_)
	{
		LogFormat fmt;

		if (! isEnabled())
		{
			return;
		}

		fmt = null;

		if (getLogFormatType() == XML_FORMAT)
		{
			fmt = new XmlLogFormat(cmd_.getName());
		}
		else
		{
			fmt = new SimpleLogFormat(cmd_.getName());
		}

		for (int i=0; i < cmd_.getFieldNames().size(); i++)
		{
			fmt.append((String) cmd_.getFieldNames().get(i), cmd_.getFieldValues().get(i));
		}

		fmt.close();

    println(fqcn_, fmt.toString());
	}

	/**
	 * This method is not implemented for a Log4jLogStream
	 */
  public void close()
	{
	}


/* -------------------------------------------------------------------------------
                       -- private members --
   -------------------------------------------------------------------------------
*/
  private static final int TYPE_INFO = 1;


	/**
	 * The type values are only compared for equality, so DEBUG being 0, below INFO, carries no
	 * meaning.
	 */
	private static final int TYPE_DEBUG = 0;


  private static final int TYPE_WARN = 2;


  private static final int TYPE_ERROR = 3;


  private static final int TYPE_TRANS = 4;


	private CmsLogger m_logger;


	private int m_type;


	/**
	 * this is the info as passed in the constructor
	 */
	private String m_typeString;


	/**
	 * CONSTANT values for determining the logformat type.  These are
	 * here to avoid magic numbers.
	 */
	private static final int UNASSIGNED_FORMAT=0;
	/**
	 * These must differ from UNASSIGNED_FORMAT, which getLogFormatType uses to mean "not yet
	 * read".
	 */
	private static final int BASIC_FORMAT=1;
	private static final int XML_FORMAT=2;


	/**
	 * This static field holds the log format type
	 */
	private static int ms_logFormatType = UNASSIGNED_FORMAT;


	/**
	 * This static lock is used to synchronize access to the log format type.
	 */
	private static Object ms_logFormatLock = new Object();

	/**
	 * this is the fully qualified class name
	 */
	private static final String FQCN = Log4jLogStream.class.getName();
}
