package com.torrono.cms.fc.base;

import com.torrono.cms.fc.logging.Log4jManager;
import com.torrono.cms.fc.logging.LogCmd;
import com.torrono.cms.fc.logging.LogFormat;
import com.torrono.cms.fc.logging.LogTransactionMgr;
import com.torrono.cms.fc.logging.LogTransactionStats;
import com.torrono.cms.fc.logging.SimpleLogFormat;
import com.torrono.cms.fc.logging.XmlLogFormat;

import java.util.Hashtable;

import org.apache.log4j.Level;
import org.apache.log4j.Logger;
import org.apache.log4j.Priority;

/**
 * CmsLogger provides an API for applications to write error, warning, information, and debugging
 * messages to the CMS log file.  It wraps the Log4j APIs.
 */
public class CmsLogger
{
   /**
    * The underlying Logger object to use for logging.
    */
    private Logger m_logger;

    /**
    * A flag indicating whether the class name is added as prefix to the front of all log entries.
    */
    private boolean m_isClassNamePrefixEnabled = true;

   /**
    * Indicates the class name associated with this logger instance.
    */
    private String m_className = null;

   /**
    * String containing the prefix to place in front of all logged messages.
    */
    private String m_classNamePrefix = null;

   /**
    * Flag indicating whether logging is enabled.
    */
    private boolean m_isEnabled = Log4jManager.isEnabled();
    
    /**
     * Hashtable storing all of the CmsLogger instances.  
     */
    private static Hashtable m_cmsLoggerTable = new Hashtable();
    
    /**
     * The fully qualified class name for this logger. The FQCN allows Log4j to properly 
     * show the line number where the logging method was invoked.
     */
    private static final String FQCN = CmsLogger.class.getName();
    
   /**
    * Constants identifying the message format style used when logging commands.
    */
    private static final int UNASSIGNED_FORMAT = 0;
    /**
     * These are compared only in getLogFormatType. Zero marks the property as not yet read.
     */
    private static final int BASIC_FORMAT = 1;
    private static final int XML_FORMAT = 2;
    
   /**
    * The message format style used when logging commands.  The format style is initialized from
    * a system property.
    */
    private static int ms_logFormatType = UNASSIGNED_FORMAT;

   /**
    * The static lock object used to protect the initialization of the static formatting member
    * methods.
    */
    private static Object ms_logFormatLock = new Object();

   /**
    * Instantiates a new <code>CmsLogger</code> instance for the associated logger name.  Private
    * to force callers to use getLogger methods to obtain a logger instance.
    */
    private CmsLogger(String loggerName)
    {
        // The Log4j logger is fetched once and then held for the life of this instance.
        m_logger = Log4jManager.getLogger(loggerName);
    }

   /**
    * Retrieves the <code>CmsLogger</code> instance associated with the specified class.  The 
    * class name to use as the logger name is derived from the class name.  The class name 
    * without the package prefix is used as the message prefix.
    */
    public static CmsLogger getLogger(Class classHandle)
    {
        return(CmsLogger.getLogger(classHandle, true));
    }

   /**
    * Retrieves the <code>CmsLogger</code> instance associated with the specified class.  The
    * class name to use as the logger name is derived from the class name.  The user may 
    * control whether the class name used as the message prefix via the flag.
    *
    * @param classHandle Class object for the class to log for.
    * @param userLoggerName Flag indicating whether class name prefix is added.
    */
    public static CmsLogger getLogger(Class classHandle, boolean userLoggerName)
    {
        // The cached instance is shared. When the flag is false, a prefix set by an earlier caller
        // still applies. When it is true, the prefix is reset on every call.
        CmsLogger logger = CmsLogger.getLogger(classHandle.getName());
        if (userLoggerName)
            logger.setClassNamePrefix(classHandle);
        return(logger);
    }

   /**
    * Retrieves the <code>CmsLogger</code> instance associated with the specified class and log name
    * prefix/branch.  This method may be used to provide a different log categories associated
    * with different class name trees.
    *
    * @param loggerName Name/Branch to use.
    * @param classHandle Class object for the class to log for.
    */
    public static CmsLogger getLogger(String loggerName, Class classHandle)
    {
        return(CmsLogger.getLogger(loggerName, classHandle, true));
    }

   /**
    * Retrieves the <code>CmsLogger</code> instance associated with the specified log name
    * prefix/branch.  This method may be used to provide special loggers for subsystems and 
    * abstracted costructs.  If the CmsLogger class is instantiated for a special log 
    * category, it is advisable they the default class name be changed to a more meaningful
    * name.
    *
    * @param loggerName Name/Branch to use.
    * @param classHandle Class object for the class to log for.
    * @param userLoggerName Flag indicating whether class name prefix is added.
    */
    public static CmsLogger getLogger(String loggerName, Class classHandle, boolean userLoggerName)
    {
        // The branch is joined to the full class name. For example, "Sub" and com.a.Foo give
        // "Sub.com.a.Foo", which is a separate instance from the one returned by
        // getLogger(com.a.Foo.class).
        CmsLogger logger = CmsLogger.getLogger(loggerName + "." + classHandle.getName());
        if (userLoggerName)
            logger.setClassNamePrefix(classHandle);
        return(logger);
    }

   /**
    * Retrieves the <code>CmsLogger</code> instance associated with the specified logger name. This 
    * is provided in the rare case the class handle is not available for the caller.  Normally,
    * the Class-based getLogger API should be used.
    *
    * @param loggerName Name/Branch to use.
    */
    public static CmsLogger getLogger(String loggerName)
    {
        // Exactly one instance is kept per logger name, so every caller asking for the same name
        // shares it. A prefix set or disabled on it applies to all of those callers.
        synchronized(m_cmsLoggerTable)
        {
             CmsLogger logger = (CmsLogger)m_cmsLoggerTable.get(loggerName);
             if (logger == null)
             {
                 logger = new CmsLogger(loggerName);
                 m_cmsLoggerTable.put(loggerName, logger);
             }
             return(logger);
        }
    }
    
   /**
    * Sets the underlying logger level to DEBUG.  This permits messages with a level of DEBUG, INFO,
    * WARN, ERROR, or FATAL to be logged.
    */
    public void setLevelDebug() 
    {
        // This changes the level of the shared Log4j logger, so it affects every holder of this
        // instance.
        m_logger.setLevel(Level.DEBUG);
    }

   /**
    * Returns a flag indicating whether debug logging is enabled for this logger category.
    */
    public boolean isDebugEnabled() 
    {
        // A disabled logger reports false whatever its Log4j level is.
        if (!isEnabled())
            return(false);
        return(m_logger.isDebugEnabled());
    }

   /**
    * Writes a msg object with DEBUG status to the log file. The message is written to the log file
    * if the logging is enabled for this logger category.
    *
    * @param msg Message object to write to the log file.
    */
    public void debug(Object msg) 
    {
        // Passing this class's FQCN lets Log4j skip these wrapper frames, so it reports the
        // caller's location rather than this file's.
        log(FQCN, Priority.DEBUG, msg, null);
    }

   /**
    * Writes a msg object with DEBUG status to the log file. This method allows the caller to 
    * associate a throwable object with the log message.  The message is written to the log file
    * if the logging is enabled for this logger category.
    *
    * @param msg Message object to write to the log file.
    * @param t Throwable object to associate with the log message.
    */
    public void debug(Object msg, Throwable t)
    {
        log(FQCN, Priority.DEBUG, msg, t);
    }

   /**
    * Sets the underlying logger level to INFO.  This permits messages with a level of INFO, WARN,
    * ERROR, or FATAL to be logged.
    */
    public void setLevelInfo() 
    {
        m_logger.setLevel(Level.INFO);
    }

   /**
    * Returns a flag indicating whether information logging is enabled for this logger category.
    */
    public boolean isInfoEnabled() 
    {
        if (!isEnabled())
            return(false);
        return(m_logger.isInfoEnabled());
    }

   /**
    * Writes a msg object with INFO status to the log file. The message is written to the log file
    * if the logging is enabled for this logger category.
    *
    * @param msg Message object to write to the log file.
    */
    public void info(Object msg) 
    {
        log(FQCN, Priority.INFO, msg, null);
    }

   /**
    * Writes a msg object with INFO status to the log file. This method allows the caller to 
    * associate a throwable object with the log message.  The message is written to the log file
    * if the logging is enabled for this logger category.
    *
    * @param msg Message object to write to the log file.
    * @param t Throwable object to associate with the log message.
    */
    public void info(Object msg, Throwable t)
    {
        log(FQCN, Priority.INFO, msg, t);
    }

   /**
    * Returns a flag indicating whether warning logging is enabled for this logger category.
    */
    public boolean isWarnEnabled() 
    {
        if (!isEnabled())
            return(false);
        return(m_logger.isEnabledFor(Priority.WARN));
    }

   /**
    * Writes a msg object with WARN status to the log file. The message is written to the log file
    * if the logging is enabled for this logger category.
    *
    * @param msg Message object to write to the log file.
    */
    public void warn(Object msg) 
    {
        log(FQCN, Priority.WARN, msg, null);
    }

   /**
    * Writes a msg object with WARN status to the log file. This method allows the caller to 
    * associate a throwable object with the log message.  The message is written to the log file
    * if the logging is enabled for this logger category.
    *
    * @param msg Message object to write to the log file.
    * @param t Throwable object to associate with the log message.
    */
    public void warn(Object msg, Throwable t)
    {
        log(FQCN, Priority.WARN, msg, t);
    }

   /**
    * Logs a message with the specified priority.  An optional throwable object can be associated
    * with the message.  Normally, you should call the type-safe methods for the various priorities
    * (i.e., debug, warn, etc.).  This method is provided for generic logging.  It is possible to 
    * specify a custom fully qualified class name to use for the message.  This name is used by 
    * Log4j to show the filename and line number of the log message.
    *
    * @param fqcn The fully qualified class name of the <code>CmsLogger</code> subclass.
    * @param priority The priority of the log message.
    * @param msg Object to log.
    * @param t Throwable object to associated with the log message.
    */
    public void log(String fqcn, Priority priority, Object msg, Throwable t) 
    {
        // A LogCmd is converted before the enabled check, so the formatting work is done even when
        // nothing is written. The resulting String then gets the class name prefix.
        if (msg instanceof LogCmd)
            msg = formatMessage((LogCmd)msg);
        if (isEnabled())
            m_logger.log(fqcn, priority, addClassNamePrefix(msg), t);
    }

   /**
    * Resets the transactions held by the transaction manager.
    */
    public void resetTransaction()
    {
        // The manager is a single shared instance, so this clears transactions started through any
        // logger, not just this one.
        LogTransactionMgr mgr = LogTransactionMgr.getInstance();
        mgr.resetTransactions();
    }

   /**
    * Starts a new transaction.  A transaction is only tracked if the logger is enabled for
    * <code>Info</code>; otherwise zero is returned.
    *
    * @param idString String to associate with the transaction.
    */
    public int startTransaction(String idString) 
    {
        return(startTransaction(idString, Priority.INFO));
    }

   /**
    * Starts a new transaction.  A transaction is only tracked if the logger is enabled for
    * the specified priority; otherwise zero is returned.
    *
    * @param idString String to associate with the transaction.
    * @param priority Priority the logger must be enabled for.
    */
    public int startTransaction(String idString, Priority priority) 
    {
        // This checks only the Log4j level, not the enabled flag. A transaction can therefore be
        // tracked even when this logger writes nothing. Zero means no transaction was started.
        if (m_logger.isEnabledFor(priority))
        {
            LogTransactionMgr mgr = LogTransactionMgr.getInstance();
            return(mgr.startTransaction(idString));
        }
        return(0);
    }

   /**
    * Commits the specific transaction and logs its statistics with <code>Info</code> priority.
    * A transaction is only tracked if the logger is enabled for <code>Info</code>.
    *
    * @param idString String to associate with the transaction.
    * @param transactionHandle Transaction identifier returned by the startTransaction() call.
    */
    public void commitTransaction(String idString, int transactionHandle)
    {
        commitTransaction(idString, transactionHandle, FQCN, Priority.INFO);
    }

   /**
    * Commits the specific transaction and logs its statistics with the specified priority.
    * A transaction is only tracked if the logger is enabled for that priority.
    *
    * @param idString String to associate with the transaction.
    * @param transactionHandle Transaction identifier returned by the startTransaction() call.
    */
    public void commitTransaction(String idString, int transactionHandle, String fqcn, Priority priority)
    {
        // The same level check as in startTransaction must pass here too. Otherwise the
        // transaction is left in the manager uncommitted.
        if (m_logger.isEnabledFor(priority))
        {
            LogTransactionMgr mgr = LogTransactionMgr.getInstance();
            LogTransactionStats stats = mgr.commitTransaction(idString, transactionHandle);
            // Nothing is logged when the manager returns no statistics for this handle.
            if (stats != null)
                log(fqcn, priority, stats.toString(), null);
        }
    }

   /**
    * This method converts <code>LogCmd</code> object into the output message format configured
    * for the system.
    */
    private Object formatMessage(LogCmd cmd) 
    {
        LogFormat fmt = null;
        if (getLogFormatType() == XML_FORMAT)
            fmt = new XmlLogFormat(cmd.getName());
        else
            fmt = new SimpleLogFormat(cmd.getName());
        // Names and values are parallel lists matched by index. The values list must be at least
        // as long as the names list, and each name must be a String, or the cast fails.
        for (int loop = 0; loop < cmd.getFieldNames().size(); loop++)
            fmt.append((String)cmd.getFieldNames().get(loop), cmd.getFieldValues().get(loop));
        // The format is closed before its text is taken, so the returned string is the finished
        // output.
        fmt.close();
        return(fmt.toString());
    }

   /**
    * Returns an int value indicating the log formatting style to use.  By default, the method
    * reads the system property <code>com.torrono.cms.fc.logging.format</code>.  If the value is
    * not present or not valid, the default basic formatting style is used.
    */
    private int getLogFormatType()
    {
        if (ms_logFormatType != UNASSIGNED_FORMAT)
            return(ms_logFormatType);
        // Threads that waited on the lock recheck the value, because an earlier holder may already
        // have read the property and set the type.
        synchronized(ms_logFormatLock)
        {
             if (ms_logFormatType != UNASSIGNED_FORMAT)
                 return(ms_logFormatType);
             // The property is read only once, and the result is kept for the life of the class,
             // so later changes to the property have no effect. Only the exact, case-sensitive
             // value "xml" selects XML. A missing value or any other value falls back to basic.
             String check = CmsSystem.getSystemProperty("com.torrono.cms.fc.logging.format"); 
             if (check == null)
                 ms_logFormatType = BASIC_FORMAT;
             else if (check.equals("xml"))
                 ms_logFormatType = XML_FORMAT;
             else
                 ms_logFormatType = BASIC_FORMAT;
        }
        return(ms_logFormatType);
    }

   /**
    * Returns a flag indicating whether error logging is enabled for this logger category.
    */
    public boolean isErrorEnabled() 
    {
        if (!isEnabled())
            return(false);
        return(m_logger.isEnabledFor(Priority.ERROR));
    }

   /**
    * Writes a msg object with ERROR status to the log file. The message is written to the log file
    * if the logging is enabled for this logger category.
    *
    * @param msg Message object to write to the log file.
    */
    public void error(Object msg) 
    {
        log(FQCN, Priority.ERROR, msg, null);
    }

   /**
    * Writes a msg object with ERROR status to the log file. This method allows the caller to 
    * associate a throwable object with the log message.  The message is written to the log file
    * if the logging is enabled for this logger category.
    *
    * @param msg Message object to write to the log file.
    * @param t Throwable object to associate with the log message.
    */
    public void error(Object msg, Throwable t)
    {
        log(FQCN, Priority.ERROR, msg, t);
    }

   /**
    * Returns a flag indicating whether fatal logging is enabled for this logger category.
    */
    public boolean isFatalEnabled() 
    {
        if (!isEnabled())
            return(false);
        return(m_logger.isEnabledFor(Priority.FATAL));
    }

   /**
    * Writes a msg object with FATAL status to the log file. The message is written to the log file
    * if the logging is enabled for this logger category.
    *
    * @param msg Message object to write to the log file.
    */
    public void fatal(Object msg) 
    {
        log(FQCN, Priority.FATAL, msg, null);
    }

   /**
    * Writes a msg object with FATAL status to the log file. This method allows the caller to 
    * associate a throwable object with the log message.  The message is written to the log file
    * if the logging is enabled for this logger category.
    *
    * @param msg Message object to write to the log file.
    * @param t Throwable object to associate with the log message.
    */
    public void fatal(Object msg, Throwable t)
    {
        log(FQCN, Priority.FATAL, msg, t);
    }

   /**
    * Associate the specified class name as the prefix to prepend to all log messages.
    *
    * @param classHandle The class to associate as the logger prefix.
    */
    public void setClassNamePrefix(Class classHandle)
    {
        setClassNamePrefix(classHandle.getName());
    }

   /**
    * Associate the specified class name as the prefix to prepend to all log messages.
    *
    * @param className The class to associate as the logger prefix.
    */
    public void setClassNamePrefix(String className) 
    {
        // lastIndexOf gives -1 when there is no dot, and adding 1 keeps the whole name. For
        // example, "com.torrono.cms.fc.base.CmsLogger" gives "CmsLogger" and the prefix
        // "CmsLogger: ". A nested class keeps its "Outer$Inner" form.
        int classNameIndex = className.lastIndexOf('.') + 1;
        m_className = className.substring(classNameIndex);
        m_classNamePrefix = m_className + ": ";
    }
    
   /**
    * Disables the class name prefix feature for this logger instance.
    */
    public void disableClassNamePrefix()
    {
        m_isClassNamePrefixEnabled = false;
    }

   /**
    * Returns a flag indicating whether logging is enabled for this logger.
    */
    private boolean isEnabled() 
    {
        // The flag is captured from Log4jManager when the instance is created. Cached instances do
        // not see later changes to it.
        return(m_isEnabled);
    }

   /**
    * Returns the class name prefix associated with this logger.
    */
    private String getClassNamePrefix() 
    {
        return(m_classNamePrefix);
    }

   /**
    * Adds the class name prefix to the front of the specified message object.  This method
    * is only applied if the message is of type string.  This feature can be disabled using
    * the disableClassNamePrefix method.
    */
    private Object addClassNamePrefix(Object obj)
    {
        // Disabling is per instance, and so it affects every caller sharing this logger name.
        if (!m_isClassNamePrefixEnabled)
            return(obj);
        // Only Strings get the prefix. Other objects are passed to Log4j unchanged.
        if (!(obj instanceof String))
            return(obj);
        String msg = (String)obj;
        // No prefix exists when the instance was obtained by name only, or with the prefix flag
        // false and never set since.
        if (getClassNamePrefix() == null)
            return(msg);
        // Messages that already begin with the short class name as a whole word, e.g.
        // "PmServer: ..." or "PmServer.start(): ...", are left as they are, so the prefix is not
        // doubled. Other messages starting with the same letters still get the prefix.
        int len = m_className.length();
        if (msg.startsWith(m_className) && (msg.length() == len || !Character.isJavaIdentifierPart(msg.charAt(len))))
            return(msg);
        StringBuffer buf = new StringBuffer(getClassNamePrefix());
        buf.append(msg);
        return(buf.toString());
    }
}
