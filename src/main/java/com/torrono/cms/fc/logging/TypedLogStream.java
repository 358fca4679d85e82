package com.torrono.cms.fc.logging;

/**
 * <code>TypedLogStream</code> prefixes any printed log entries with a type.
 */
public class TypedLogStream extends VirtualLogStream
{
	/** the prefix for the log entries */
	private String m_strTypePrefix;

	/** the prefix for exceptions of this type */
	private String m_strExceptionTypePrefix;

    /**
    * TypedLogStream constructor
    * @param strType_ - the specific type to prefix entries with
    * @param logStream_ - the stream to which all the log entries are wrtiten
    */
	public TypedLogStream(String strType_, LogStream logStream_)
	{
		super(logStream_);
		// This type is given to every entry as its prefix or severity.
		m_strTypePrefix = strType_;
		m_strExceptionTypePrefix =
            strType_ + " exception occurred " + ": ";
	}

    /** Prints the given exception */
	public void printException(Throwable e_)
	{
		// A disabled stream returns before any command is built.
		if (!isEnabled())
		{
			return;
		}
        ExceptionLogCmd logCmd = new ExceptionLogCmd(getTypePrefix(), e_);
        // Overloads without an fqcn pass this class's name. The fqcn overloads forward the
        // caller's.
        super.printLogCmd(FQCN, logCmd);
	}

	/** Prints the given exception */
	public void printException(String fqcn, Throwable e_)
	{
		if (!isEnabled())
		{
			return;
		}
		ExceptionLogCmd logCmd = new ExceptionLogCmd(getTypePrefix(), e_);
		super.printLogCmd(fqcn, logCmd);
	}


    /** Prints the given string */
    public void println(String str_)
	{
		if (!isEnabled())
		{
			return;
		}
        BasicLogCmd logCmd = new BasicLogCmd(getTypePrefix(), str_);
		super.printLogCmd(FQCN, logCmd);
    }

    /** Prints the given string */
    public void println(String fqcn, String str_)
	{
		if (!isEnabled())
		{
			return;
		}
        BasicLogCmd logCmd = new BasicLogCmd(getTypePrefix(), str_);
		super.printLogCmd(fqcn, logCmd);
    }


	/** Writes a non-fatal error with a numeric code */
	public void printCode(int code_, String str_)
	{
		if (!isEnabled())
		{
			return;
		}
        BasicLogCmd logCmd =
            new BasicLogCmd(getTypePrefix(), code_, str_);
        super.printLogCmd(FQCN, logCmd);
	}

    /** Writes a LogCmd */
    public void printLogCmd(LogCmd cmd_)
	{
		if (!isEnabled())
		{
			return;
		}
        // The caller's LogCmd is changed here, not copied.
        cmd_.addFieldPrefix("severity", getTypePrefix());
        super.printLogCmd(FQCN, cmd_);
    }

    /** Writes a LogCmd */
    public void printLogCmd(String fqcn, LogCmd cmd_)
	{
		if (!isEnabled())
		{
			return;
		}
        cmd_.addFieldPrefix("severity", getTypePrefix());
        super.printLogCmd(fqcn, cmd_);
    }


    /** Returns the type to prefix log entries with */
	private String getTypePrefix()
	{
		return m_strTypePrefix;
	}

    /** Returns the type to prefix exceptions with */
	private String getExceptionTypePrefix()
	{
		return m_strExceptionTypePrefix;
	}
		private static final String FQCN = TypedLogStream.class.getName();
}
