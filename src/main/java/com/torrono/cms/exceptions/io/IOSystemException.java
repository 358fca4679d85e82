package com.torrono.cms.exceptions.io;

import com.torrono.cms.exceptions.base.SystemException;

/**
 * <p>
 * Description: This class handles all IO Exceptions
 * <P>
 *
 *
 */
public class IOSystemException extends SystemException 
{
    /** 
	 * Constructor IOSystemException
	 *
	 *
	 */
	public IOSystemException()
	{
		// With no arguments the message is the static description. No code is set here, so the
		// code is whatever the SystemException message-only constructor leaves.
		super(IOSystemException.getDescription());
	}

	/**
	 * Constructor IOSystemException
	 *
	 * @param message
	 */
	public IOSystemException(String message)
	{
		super(message);
	}

	/**
	 * Constructor IOSystemException
	 *
	 * @param nCode
	 */
	public IOSystemException(int nCode)
	{
		super(nCode);
	}

	/**
	 * Constructor IOSystemException
	 *
	 * @param e
	 */
	public IOSystemException(Throwable e)
	{
		super(e);
	}

	/**
	 * Constructor IOSystemException
	 *
	 * @param message
	 * @param e
	 */
	public IOSystemException(String message, Throwable e)
	{
		super(message, e);
	}

	/**
	 * Constructor IOSystemException
	 *
	 * @param nCode
	 * @param message
	 * @param e
	 */
	public IOSystemException(int nCode, String message, Throwable e)
	{
		super(nCode, message, e);
	}

	/**
	 * Constructor IOSystemException
	 *
	 * @param message
	 * @param nCode
	 * @param e
	 */
	public IOSystemException(String message, int nCode, Throwable e)
	{
		super(message, nCode, e);
	}

	/**
	 * Constructor IOSystemException
	 *
	 * @param message
	 * @param nCode
	 */
	public IOSystemException(String message, int nCode)
	{
		super(message, nCode);
	}

	/**
	 * Constructor IOSystemException
	 *
	 * @param nCode
	 * @param message
	 */
	public IOSystemException(int nCode, String message)
	{
		super(nCode, message);
	}

	/**
	 * Method getDescription
	 *
	 *
	 * @return
	 *
	 */
	public static String getDescription()
	{
		// FileQueueInvalidException returns the same text, so handlers must test the type rather
		// than compare messages.
		return "IO System error";
	}
}
