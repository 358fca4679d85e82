package com.torrono.cms.exceptions.library;

/**
 * <p>
 * Description: This class handles user authentication exceptions
 * <P>
 *
 *
 */
public class AuthenticationException extends LibraryException
{
    /** 
	 * Constructor AuthenticationException
	 *
	 *
	 */
	public AuthenticationException()
	{
		// Only the no-argument constructor uses getDescription(). The message-bearing forms pass
		// the caller's message as given.
		super(AuthenticationException.getDescription());
	}

	/**
	 * Constructor AuthenticationException
	 *
	 * @param message
	 */
	public AuthenticationException(String message)
	{
		super(message);
	}

	/**
	 * Constructor AuthenticationException
	 *
	 * @param nCode
	 */
	public AuthenticationException(int nCode)
	{
		// A code-only construction carries no message from this class. What message results is
		// left to LibraryException.
		super(nCode);
	}

	/**
	 * Constructor AuthenticationException
	 *
	 * @param e
	 */
	public AuthenticationException(Throwable e)
	{
		super(e);
	}

	/**
	 * Constructor AuthenticationException
	 *
	 * @param message
	 * @param e
	 */
	public AuthenticationException(String message, Throwable e)
	{
		super(message, e);
	}

	/**
	 * Constructor AuthenticationException
	 *
	 * @param nCode
	 * @param message
	 * @param e
	 */
	public AuthenticationException(int nCode, String message, Throwable e)
	{
		super(nCode, message, e);
	}

	/**
	 * Constructor AuthenticationException
	 *
	 * @param message
	 * @param nCode
	 * @param e
	 */
	public AuthenticationException(String message, int nCode, Throwable e)
	{
		super(message, nCode, e);
	}

	/**
	 * Constructor AuthenticationException
	 *
	 * @param message
	 * @param nCode
	 */
	public AuthenticationException(String message, int nCode)
	{
		super(message, nCode);
	}

	/**
	 * Constructor AuthenticationException
	 *
	 * @param nCode
	 * @param message
	 */
	public AuthenticationException(int nCode, String message)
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
		// Static so it can be called in the super() argument. Calling
		// AuthenticationException.getDescription() directly gives the same text without creating
		// an exception.
		return "User authentication failed";
	}
}
