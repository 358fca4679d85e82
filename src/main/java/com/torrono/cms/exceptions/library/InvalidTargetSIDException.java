package com.torrono.cms.exceptions.library;

/**
 * <p>
 * Description:  The target library id is not valid
 * <P>
 *
 *
 */
public class InvalidTargetSIDException extends LibraryException
{
    
    /**
	 * Constructor InvalidTargetSIDException
	 *
	 *
	 */
	public InvalidTargetSIDException()
	{
		// The default message is "Error The Target SID is not valid". getDescription() is static
		// so it can be evaluated inside the super() argument.
		super(InvalidTargetSIDException.getDescription());
	}

	/**
	 * Constructor InvalidTargetSIDException
	 *
	 * @param message
	 */
	public InvalidTargetSIDException(String message)
	{
		super(message);
	}

	/**
	 * Constructor InvalidTargetSIDException
	 *
	 * @param nCode
	 */
	public InvalidTargetSIDException(int nCode)
	{
		// No default code is set by this class. Code-bearing constructors pass the caller's value
		// through unchanged.
		super(nCode);
	}

	/**
	 * Constructor InvalidTargetSIDException
	 *
	 * @param e
	 */
	public InvalidTargetSIDException(Throwable e)
	{
		super(e);
	}

	/**
	 * Constructor InvalidTargetSIDException
	 *
	 * @param message
	 * @param e
	 */
	public InvalidTargetSIDException(String message, Throwable e)
	{
		super(message, e);
	}

	/**
	 * Constructor InvalidTargetSIDException
	 *
	 * @param nCode
	 * @param message
	 * @param e
	 */
	public InvalidTargetSIDException(int nCode, String message, Throwable e)
	{
		super(nCode, message, e);
	}

	/**
	 * Constructor InvalidTargetSIDException
	 *
	 * @param message
	 * @param nCode
	 * @param e
	 */
	public InvalidTargetSIDException(String message, int nCode, Throwable e)
	{
		super(message, nCode, e);
	}

	/**
	 * Constructor InvalidTargetSIDException
	 *
	 * @param message
	 * @param nCode
	 */
	public InvalidTargetSIDException(String message, int nCode)
	{
		super(message, nCode);
	}

	/**
	 * Constructor InvalidTargetSIDException
	 *
	 * @param nCode
	 * @param message
	 */
	public InvalidTargetSIDException(int nCode, String message)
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
		// Static, so callers can read this text without creating an exception.
		return "Error The Target SID is not valid";
	}

   
}
