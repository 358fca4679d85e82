package com.torrono.cms.exceptions.library;

import com.torrono.cms.fc.base.CmsReturnCodes;

public class InvalidParameterException extends LibraryException {
    /**
	 * Constructor InvalidParameterException
	 *
	 *
	 */
	public InvalidParameterException()
	{
		super(InvalidParameterException.getDescription());
		// Must come after super(), which Java requires first, and it replaces whatever code the
		// parent set. Every constructor without nCode gives 1003.
		setCode(CmsReturnCodes.IMC_INVALID_PARAM);
	}

	/**
	 * Constructor InvalidParameterException
	 *
	 * @param message
	 */
	public InvalidParameterException(String message)
	{
		super(message);
		setCode(CmsReturnCodes.IMC_INVALID_PARAM);
	}

	/**
	 * Constructor InvalidParameterException
	 *
	 * @param nCode
	 */
	public InvalidParameterException(int nCode)
	{
		// Here 1003 is not applied. The code is whatever the caller passed on to LibraryException.
		super(nCode);
	}

	/**
	 * Constructor InvalidParameterException
	 *
	 * @param e
	 */
	public InvalidParameterException(Throwable e)
	{
		super(e);
		setCode(CmsReturnCodes.IMC_INVALID_PARAM);
	}

	/**
	 * Constructor InvalidParameterException
	 *
	 * @param message
	 * @param e
	 */
	public InvalidParameterException(String message, Throwable e)
	{
		super(message, e);
		setCode(CmsReturnCodes.IMC_INVALID_PARAM);
	}

	/**
	 * Constructor InvalidParameterException
	 *
	 * @param nCode
	 * @param message
	 * @param e
	 */
	public InvalidParameterException(int nCode, String message, Throwable e)
	{
		super(nCode, message, e);
	}

	/**
	 * Constructor InvalidParameterException
	 *
	 * @param message
	 * @param nCode
	 * @param e
	 */
	public InvalidParameterException(String message, int nCode, Throwable e)
	{
		super(message, nCode, e);
	}

	/**
	 * Constructor InvalidParameterException
	 *
	 * @param message
	 * @param nCode
	 */
	public InvalidParameterException(String message, int nCode)
	{
		super(message, nCode);
	}

	/**
	 * Constructor InvalidParameterException
	 *
	 * @param nCode
	 * @param message
	 */
	public InvalidParameterException(int nCode, String message)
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
		// Same text as ConfigurationException's, so identify this type by its class or its code.
		return "Library Exception";
	}

}
