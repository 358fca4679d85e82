package com.torrono.cms.fc.logging;

/**
 * This LogStream discards every call. Use it where a stream is required but no output is wanted.
 */
public class NullLogStream implements LogStream
{
    /** Prints the given exception */
    public final void printException(Throwable e_)
    {
    }

    /** Prints the given exception */
    public final void printException(String fqcn, Throwable e_)
    {
    }


    /** Prints the given string */
    public final void println(String str_)
    {
    }

    /** Prints the given string */
    public final void println(String fqcn, String str_)
    {
    }


    /** Writes a non-fatal error with a numeric code */
    public final void printCode(int code_, String str_)
    {
    }

    /** Writes a LogCmd */
    public final void printLogCmd(LogCmd cmd_)
    {
    }

    /** Writes a LogCmd */
    public final void printLogCmd(String fqcn, LogCmd cmd_)
    {
    }

    /** Closes the stream */
    public final void close()
    {
    }

	/** Returns whether the stream is enabled */
	public boolean isEnabled()
	{
		// Returns false even after enable(), so callers that check isEnabled() skip building
		// entries.
		return false;
	}

	/** Enables the stream */
	public void enable()
	{
	}

	/** Disables the stream */
	public void disable()
	{
	}
}
