package com.torrono.cms.exceptions.fma;

import com.torrono.cms.exceptions.base.SystemException;

/**
 * <p>
 * Description: This is the general FmaException type
 * <P>
 *
 *
 */
public class FmaException extends SystemException
{
    
    /**
	 * Constructor FmaException
	 *
	 *
	 */
	public FmaException()
	{
		// The default message comes from getDescription(). It is static because an argument to
		// super() cannot call an instance method of an object not yet built.
		super(FmaException.getDescription());
	}

	/**
	 * Constructor FmaException
	 *
	 * @param message
	 */
	public FmaException(String message)
	{
		super(message);
	}

	/**
	 * Constructor FmaException
	 *
	 * @param nCode
	 */
	public FmaException(int nCode)
	{
		super(nCode);
	}

	/**
	 * Constructor FmaException
	 *
	 * @param e
	 */
	public FmaException(Throwable e)
	{
		super(e);
	}

	/**
	 * Constructor FmaException
	 *
	 * @param message
	 * @param e
	 */
	public FmaException(String message, Throwable e)
	{
		super(message, e);
	}

	/**
	 * Constructor FmaException
	 *
	 * @param nCode
	 * @param message
	 * @param e
	 */
	public FmaException(int nCode, String message, Throwable e)
	{
		super(nCode, message, e);
	}

	/**
	 * Constructor FmaException
	 *
	 * @param message
	 * @param nCode
	 * @param e
	 */
	public FmaException(String message, int nCode, Throwable e)
	{
		super(message, nCode, e);
	}

	/**
	 * Constructor FmaException
	 *
	 * @param message
	 * @param nCode
	 */
	public FmaException(String message, int nCode)
	{
		super(message, nCode);
	}

	/**
	 * Constructor FmaException
	 *
	 * @param nCode
	 * @param message
	 */
	public FmaException(int nCode, String message)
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
		// Subclasses declare their own static getDescription(). Static methods are hidden rather
		// than overridden, so each constructor's qualified call picks its own class's text.
		return "FMA Exception";
	}
}
