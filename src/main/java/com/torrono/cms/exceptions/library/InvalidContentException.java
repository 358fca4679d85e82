package com.torrono.cms.exceptions.library;

/**
 * <p>
 * Description: This class handles exceptions due to invalid content
 * <P>
 *
 */
public class InvalidContentException extends  InvalidTableException
{
    
    /**
	 * Constructor InvalidContentException
	 *
	 *
	 */
	public InvalidContentException()
	{
		// This goes through InvalidTableException(String), which sets code 708. A no-argument
		// InvalidContentException therefore carries code 708 and the message "Field Property
		// Error".
		super(InvalidContentException.getDescription());
	}

	/**
	 * Constructor InvalidContentException
	 *
	 * @param message
	 */
	public InvalidContentException(String message)
	{
		super(message);
	}

	/**
	 * Constructor InvalidContentException
	 *
	 * @param nCode
	 */
	public InvalidContentException(int nCode)
	{
		// Forms taking nCode reach InvalidTableException's nCode constructors, which leave the
		// caller's code in place.
		super(nCode);
	}

	/**
	 * Constructor InvalidContentException
	 *
	 * @param e
	 */
	public InvalidContentException(Throwable e)
	{
		super(e);
	}

	/**
	 * Constructor InvalidContentException
	 *
	 * @param message
	 * @param e
	 */
	public InvalidContentException(String message, Throwable e)
	{
		super(message, e);
	}

	/**
	 * Constructor InvalidContentException
	 *
	 * @param nCode
	 * @param message
	 * @param e
	 */
	public InvalidContentException(int nCode, String message, Throwable e)
	{
		super(nCode, message, e);
	}

	/**
	 * Constructor InvalidContentException
	 *
	 * @param message
	 * @param nCode
	 * @param e
	 */
	public InvalidContentException(String message, int nCode, Throwable e)
	{
		super(message, nCode, e);
	}

	/**
	 * Constructor InvalidContentException
	 *
	 * @param message
	 * @param nCode
	 */
	public InvalidContentException(String message, int nCode)
	{
		super(message, nCode);
	}

	/**
	 * Constructor InvalidContentException
	 *
	 * @param nCode
	 * @param message
	 */
	public InvalidContentException(int nCode, String message)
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
		// Hides InvalidTableException's static description, though both return the same text.
		return "Field Property Error";
	}

}
