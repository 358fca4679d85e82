package com.torrono.cms.exceptions.library;

/**
 * <p>
 * Description: This class handles system configuration exceptions
 * <P>
 *
 *
 */
public class ConfigurationException extends LibraryException
{
    
    /**
	 * Constructor ConfigurationException
	 *
	 *
	 */
	public ConfigurationException()
	{
		// The default message is "Library Exception", which InvalidParameterException and
		// CanNotChangeDocumentStatusException also return. Only the type marks a configuration
		// failure.
		super(ConfigurationException.getDescription());
	}

	/**
	 * Constructor ConfigurationException
	 *
	 * @param message
	 */
	public ConfigurationException(String message)
	{
		super(message);
	}

	/**
	 * Constructor ConfigurationException
	 *
	 * @param nCode
	 */
	public ConfigurationException(int nCode)
	{
		// Unlike InvalidParameterException, this class sets no code of its own in any constructor.
		// Codes come only from callers or the parent.
		super(nCode);
	}

	/**
	 * Constructor ConfigurationException
	 *
	 * @param e
	 */
	public ConfigurationException(Throwable e)
	{
		super(e);
	}

	/**
	 * Constructor ConfigurationException
	 *
	 * @param message
	 * @param e
	 */
	public ConfigurationException(String message, Throwable e)
	{
		super(message, e);
	}

	/**
	 * Constructor ConfigurationException
	 *
	 * @param nCode
	 * @param message
	 * @param e
	 */
	public ConfigurationException(int nCode, String message, Throwable e)
	{
		super(nCode, message, e);
	}

	/**
	 * Constructor ConfigurationException
	 *
	 * @param message
	 * @param nCode
	 * @param e
	 */
	public ConfigurationException(String message, int nCode, Throwable e)
	{
		super(message, nCode, e);
	}

	/**
	 * Constructor ConfigurationException
	 *
	 * @param message
	 * @param nCode
	 */
	public ConfigurationException(String message, int nCode)
	{
		super(message, nCode);
	}

	/**
	 * Constructor ConfigurationException
	 *
	 * @param nCode
	 * @param message
	 */
	public ConfigurationException(int nCode, String message)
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
		return "Library Exception";
	}

   
}
