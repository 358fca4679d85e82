package com.torrono.cms.exceptions.library;

/**
 * <p>
 * Description: This class handles illegal access Exception
 * <P>
 *
 *
 */
public class ImIllegalAccessException extends LibraryException
{
    /**
	 * Constructor ImIllegalAccessException
	 *
	 *
	 */
	public ImIllegalAccessException()
	{
		// The default message is "Illegal Access Exception". getDescription() is static so it can
		// be evaluated inside the super() argument.
		super(ImIllegalAccessException.getDescription());
	}

	/**
	 * Constructor ImIllegalAccessException
	 *
	 * @param message
	 */
	public ImIllegalAccessException(String message)
	{
		super(message);
	}

	/**
	 * Constructor ImIllegalAccessException
	 *
	 * @param nCode
	 */
	public ImIllegalAccessException(int nCode)
	{
		// No default code is set here, unlike InvalidParameterException. Every constructor only
		// forwards its arguments.
		super(nCode);
	}

	/**
	 * Constructor ImIllegalAccessException
	 *
	 * @param e
	 */
	public ImIllegalAccessException(Throwable e)
	{
		super(e);
	}

	/**
	 * Constructor ImIllegalAccessException
	 *
	 * @param message
	 * @param e
	 */
	public ImIllegalAccessException(String message, Throwable e)
	{
		super(message, e);
	}

	/**
	 * Constructor ImIllegalAccessException
	 *
	 * @param nCode
	 * @param message
	 * @param e
	 */
	public ImIllegalAccessException(int nCode, String message, Throwable e)
	{
		super(nCode, message, e);
	}

	/**
	 * Constructor ImIllegalAccessException
	 *
	 * @param message
	 * @param nCode
	 * @param e
	 */
	public ImIllegalAccessException(String message, int nCode, Throwable e)
	{
		super(message, nCode, e);
	}

	/**
	 * Constructor ImIllegalAccessException
	 *
	 * @param message
	 * @param nCode
	 */
	public ImIllegalAccessException(String message, int nCode)
	{
		super(message, nCode);
	}

	/**
	 * Constructor ImIllegalAccessException
	 *
	 * @param nCode
	 * @param message
	 */
	public ImIllegalAccessException(int nCode, String message)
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
		// Static methods are hidden, not overridden, so a call through this class name always
		// returns this text.
		return "Illegal Access Exception";
	}
}
