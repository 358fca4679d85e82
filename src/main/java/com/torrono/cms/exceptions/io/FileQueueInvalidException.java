package com.torrono.cms.exceptions.io;

import com.torrono.cms.exceptions.base.SystemException;

/**
 * Extends SystemException directly, not IOSystemException, so a catch of IOSystemException does
 * not catch this type.
 */
public class FileQueueInvalidException extends SystemException 
{
	/**
	 * Constructor FileQueueInvalidException
	 *
	 *
	 */
	public FileQueueInvalidException()
	{
		// The unqualified call resolves to this class's own static getDescription(), the nearest
		// declaration.
		super(getDescription());
	}

	/**
	 * Constructor FileQueueInvalidException
	 *
	 * @param message
	 */
	public FileQueueInvalidException(String message)
	{
		super(message);
	}

	/**
	 * Constructor FileQueueInvalidException
	 *
	 * @param nCode
	 */
	public FileQueueInvalidException(int nCode)
	{
		super(nCode);
	}

	/**
	 * Constructor FileQueueInvalidException
	 *
	 * @param e
	 */
	public FileQueueInvalidException(Throwable e)
	{
		super(e);
	}

	/**
	 * Constructor FileQueueInvalidException
	 *
	 * @param message
	 * @param e
	 */
	public FileQueueInvalidException(String message, Throwable e)
	{
		super(message, e);
	}

	/**
	 * Constructor FileQueueInvalidException
	 *
	 * @param nCode
	 * @param message
	 * @param e
	 */
	public FileQueueInvalidException(int nCode, String message, Throwable e)
	{
		super(nCode, message, e);
	}

	/**
	 * Constructor FileQueueInvalidException
	 *
	 * @param message
	 * @param nCode
	 * @param e
	 */
	public FileQueueInvalidException(String message, int nCode, Throwable e)
	{
		super(message, nCode, e);
	}

	/**
	 * Constructor FileQueueInvalidException
	 *
	 * @param message
	 * @param nCode
	 */
	public FileQueueInvalidException(String message, int nCode)
	{
		super(message, nCode);
	}

	/**
	 * Constructor FileQueueInvalidException
	 *
	 * @param nCode
	 * @param message
	 */
	public FileQueueInvalidException(int nCode, String message)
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
		// This text is the same as IOSystemException's, so only the type tells the two apart.
		return "IO System error";
	}
}
