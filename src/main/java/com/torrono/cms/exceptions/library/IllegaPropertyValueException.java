package com.torrono.cms.exceptions.library;

/**
 * <p>
 * Description: This class handles exceptions related to setting values 
 *              to field property
 * <P>
 *
 *
 */
public class IllegaPropertyValueException extends PropertyException
{
    
    /**
	 * Constructor IllegaPropertyValueException
	 *
	 *
	 */
	public IllegaPropertyValueException()
	{
		// The default message describes a value of the wrong type or out of bounds. Its two
		// literal parts are joined at compile time into one constant string.
		super(IllegaPropertyValueException.getDescription());
	}

	/**
	 * Constructor IllegaPropertyValueException
	 *
	 * @param message
	 */
	public IllegaPropertyValueException(String message)
	{
		// Parent is PropertyException, so handlers for that type also catch this one.
		super(message);
	}

	/**
	 * Constructor IllegaPropertyValueException
	 *
	 * @param nCode
	 */
	public IllegaPropertyValueException(int nCode)
	{
		// No default code is set. Only the constructors taking nCode carry a code.
		super(nCode);
	}

	/**
	 * Constructor IllegaPropertyValueException
	 *
	 * @param e
	 */
	public IllegaPropertyValueException(Throwable e)
	{
		super(e);
	}

	/**
	 * Constructor IllegaPropertyValueException
	 *
	 * @param message
	 * @param e
	 */
	public IllegaPropertyValueException(String message, Throwable e)
	{
		super(message, e);
	}

	/**
	 * Constructor IllegaPropertyValueException
	 *
	 * @param nCode
	 * @param message
	 * @param e
	 */
	public IllegaPropertyValueException(int nCode, String message, Throwable e)
	{
		super(nCode, message, e);
	}

	/**
	 * Constructor IllegaPropertyValueException
	 *
	 * @param message
	 * @param nCode
	 * @param e
	 */
	public IllegaPropertyValueException(String message, int nCode, Throwable e)
	{
		super(message, nCode, e);
	}

	/**
	 * Constructor IllegaPropertyValueException
	 *
	 * @param message
	 * @param nCode
	 */
	public IllegaPropertyValueException(String message, int nCode)
	{
		super(message, nCode);
	}

	/**
	 * Constructor IllegaPropertyValueException
	 *
	 * @param nCode
	 * @param message
	 */
	public IllegaPropertyValueException(int nCode, String message)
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
		return "Attempt to set a value to a property that is the wrong type " +
			"or out of bounds";
	}
}
