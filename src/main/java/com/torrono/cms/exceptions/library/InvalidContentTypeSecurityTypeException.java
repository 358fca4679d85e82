package com.torrono.cms.exceptions.library;

/**
 * Extends LibraryException and sets no default code. Each constructor forwards its arguments in
 * the order given.
 */
public class InvalidContentTypeSecurityTypeException extends LibraryException {
    
    /**
	 * Constructor InvalidContentTypeSecurityTypeException
	 *
	 *
	 */
	public InvalidContentTypeSecurityTypeException()
	{
		// The default message says the content security type does not fit the requested operation.
		// It comes from the static getDescription(), since super() arguments cannot use instance
		// methods.
		super(InvalidContentTypeSecurityTypeException.getDescription());
	}

	/**
	 * Constructor InvalidContentTypeSecurityTypeException
	 *
	 * @param message
	 */
	public InvalidContentTypeSecurityTypeException(String message)
	{
		super(message);
	}

	/**
	 * Constructor InvalidContentTypeSecurityTypeException
	 *
	 * @param nCode
	 */
	public InvalidContentTypeSecurityTypeException(int nCode)
	{
		// A code-only construction supplies no message from this class.
		super(nCode);
	}

	/**
	 * Constructor InvalidContentTypeSecurityTypeException
	 *
	 * @param e
	 */
	public InvalidContentTypeSecurityTypeException(Throwable e)
	{
		super(e);
	}

	/**
	 * Constructor InvalidContentTypeSecurityTypeException
	 *
	 * @param message
	 * @param e
	 */
	public InvalidContentTypeSecurityTypeException(String message, Throwable e)
	{
		super(message, e);
	}

	/**
	 * Constructor InvalidContentTypeSecurityTypeException
	 *
	 * @param nCode
	 * @param message
	 * @param e
	 */
	public InvalidContentTypeSecurityTypeException(int nCode, String message,
			Throwable e)
	{
		super(nCode, message, e);
	}

	/**
	 * Constructor InvalidContentTypeSecurityTypeException
	 *
	 * @param message
	 * @param nCode
	 * @param e
	 */
	public InvalidContentTypeSecurityTypeException(String message, int nCode,
			Throwable e)
	{
		super(message, nCode, e);
	}

	/**
	 * Constructor InvalidContentTypeSecurityTypeException
	 *
	 * @param message
	 * @param nCode
	 */
	public InvalidContentTypeSecurityTypeException(String message, int nCode)
	{
		super(message, nCode);
	}

	/**
	 * Constructor InvalidContentTypeSecurityTypeException
	 *
	 * @param nCode
	 * @param message
	 */
	public InvalidContentTypeSecurityTypeException(int nCode, String message)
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
		return "Content security type is not valid for the desired operation";
	}

	
}
