package com.torrono.cms.exceptions.library;

import com.torrono.cms.fc.base.CmsReturnCodes;

/**
 * <p>
 * Description: This class handles invalid table Exception
 * <P>
 *
 *
 */
public class InvalidTableException extends ImInvalidObjectException
{
    
    /**
	 * Constructor InvalidTableException
	 *
	 *
	 */
	public InvalidTableException()
	{
		super(InvalidTableException.getDescription());
		// Set after super() because that call must come first. Forms without nCode give 708, and
		// InvalidContentException inherits this through its own constructors.
		setCode(CmsReturnCodes.IMC_CMS_PROTOCOL_INVALID_TABLE);
	}

	/**
	 * Constructor InvalidTableException
	 *
	 * @param message
	 */
	public InvalidTableException(String message)
	{
		super(message);
		setCode(CmsReturnCodes.IMC_CMS_PROTOCOL_INVALID_TABLE);
	}

	/**
	 * Constructor InvalidTableException
	 *
	 * @param nCode
	 */
	public InvalidTableException(int nCode)
	{
		// The caller's code is kept. The code 708 is applied only when no code is passed.
		super(nCode);
	}

	/**
	 * Constructor InvalidTableException
	 *
	 * @param e
	 */
	public InvalidTableException(Throwable e)
	{
		super(e);
		setCode(CmsReturnCodes.IMC_CMS_PROTOCOL_INVALID_TABLE);
	}

	/**
	 * Constructor InvalidTableException
	 *
	 * @param message
	 * @param e
	 */
	public InvalidTableException(String message, Throwable e)
	{
		super(message, e);
		setCode(CmsReturnCodes.IMC_CMS_PROTOCOL_INVALID_TABLE);
	}

	/**
	 * Constructor InvalidTableException
	 *
	 * @param nCode
	 * @param message
	 * @param e
	 */
	public InvalidTableException(int nCode, String message, Throwable e)
	{
		super(nCode, message, e);
	}

	/**
	 * Constructor InvalidTableException
	 *
	 * @param message
	 * @param nCode
	 * @param e
	 */
	public InvalidTableException(String message, int nCode, Throwable e)
	{
		super(message, nCode, e);
	}

	/**
	 * Constructor InvalidTableException
	 *
	 * @param message
	 * @param nCode
	 */
	public InvalidTableException(String message, int nCode)
	{
		super(message, nCode);
	}

	/**
	 * Constructor InvalidTableException
	 *
	 * @param nCode
	 * @param message
	 */
	public InvalidTableException(int nCode, String message)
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
		// Shares "Field Property Error" with ImInvalidObjectException and FieldException.
		return "Field Property Error";
	}
}
