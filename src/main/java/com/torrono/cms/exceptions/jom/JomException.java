package com.torrono.cms.exceptions.jom;

import com.torrono.cms.exceptions.workteam.WorkteamException;

/**
 * Parent is WorkteamException, not SystemException, so handlers for WorkteamException also catch
 * this type.
 */
public class JomException extends WorkteamException 
{    
    /**
	 * Constructor JomException
	 *
	 *
	 */
	public JomException()
	{
		// getDescription() is static so it can be used inside the super() argument, before the
		// instance exists.
		super(JomException.getDescription());
	}

	/**
	 * Constructor JomException
	 *
	 * @param message
	 */
	public JomException(String message)
	{
		super(message);
	}

	/**
	 * Constructor JomException
	 *
	 * @param nCode
	 */
	public JomException(int nCode)
	{
		super(nCode);
	}

	/**
	 * Constructor JomException
	 *
	 * @param e
	 */
	public JomException(Throwable e)
	{
		super(e);
	}

	/**
	 * Constructor JomException
	 *
	 * @param message
	 * @param e
	 */
	public JomException(String message, Throwable e)
	{
		super(message, e);
	}

	/**
	 * Constructor JomException
	 *
	 * @param nCode
	 * @param message
	 * @param e
	 */
	public JomException(int nCode, String message, Throwable e)
	{
		// Constructors taking a code pass it straight on, and none of them set a default code.
		super(nCode, message, e);
	}

	/**
	 * Constructor JomException
	 *
	 * @param message
	 * @param nCode
	 * @param e
	 */
	public JomException(String message, int nCode, Throwable e)
	{
		super(message, nCode, e);
	}

	/**
	 * Constructor JomException
	 *
	 * @param message
	 * @param nCode
	 */
	public JomException(String message, int nCode)
	{
		super(message, nCode);
	}

	/**
	 * Constructor JomException
	 *
	 * @param nCode
	 * @param message
	 */
	public JomException(int nCode, String message)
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
		return "Jom Object Model Error";
	}
}
