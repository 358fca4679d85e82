package com.torrono.cms.exceptions.library;

/**
 * This is the NextSidNotAvailable exception.
 * 
 *
 */
public class NextSidNotAvailableException extends LibraryException
{
	/**
	 * Default constructor that returns the value obtained from getCode() and getDescription().
	 */
	public NextSidNotAvailableException()
	{
		// This picks up this class's getDescription(), so the default message is "Error in the
		// getNextSid method". Removing that method would silently switch to LibraryException's
		// text.
		super(getDescription());
	}
	/**
	 * The class constructor that returns the user in the error message or the getCode() value.
	 * and the value returned from getDescription().
	 * @param message
	 * 			The required message.
	 */
	public NextSidNotAvailableException(String message)
	{
		// Calling this with a literal null does not compile, because the Throwable overload
		// matches equally well. Cast the argument.
		super(message);
	}
	/**
	 * The class constructor that takes the error code.
	 * @param code
	 * 			The specified error code.
	 */
	public NextSidNotAvailableException(int code)
	{
		super(code);
	}
/**
	 * The class constructor that takes the exception that was caught in the super exception.
	 * @param ex
	 * 			The exception that was caught
	 */
	public NextSidNotAvailableException(Throwable ex)
	{
		super(ex);
	}
	/**
	 * The class constructor that returns the user in the error message or the getCode() value. This also 
	 * takes the exception that was caught as the super exception.
	 * @param message
	 * 			The specified message.
	 * @param ex
	 * 			The exception that was caught.
	 */
	public NextSidNotAvailableException(String message, Throwable ex)
	{
		super(message, ex);
	}
	/**
	 * The class constructor that returns the error message in the exception message, the error code, and also takes 
	 * the exception from the super class.
	 * @param nCode
	 * 			The specified error code
	 * @param message
	 * 			The specified error message.
	 * @param ex
	 * 			The exception that was caught in the super class.
	 */
	public NextSidNotAvailableException(int nCode,String message,Throwable ex)
	{
		// The int-first and String-first forms route to different superclass constructors, so
		// argument order matters.
		super(nCode,message,ex);
	}
	/**
	 * The class constructor that takes the user's error message, the error code, and also takes the exception
	 * that was caught in the super class
	 * @param message
	 * 			The specified message.
	 * @param nCode
	 * 			The specified error code.
	 * @param ex
	 * 			The exception that was caught.
	 */
	public NextSidNotAvailableException(String message,int nCode,Throwable ex)
	{
		super(message,nCode,ex);
	}
	/**
	 * The class constructor that takes the user's error message, and the error code.
	 * The user's message is the error message when the code is not 0. Otherwise it is
	 * the value returned by the getDescription() method.
	 * @param message
	 * 			The user's specified error message.
	 * @param code
	 * 			The specified error code.
	 */
	public NextSidNotAvailableException(String message,int code)
	{
		super(message,code);
	}
	/**
	 * The class constructor that takes user's error message and the error code.
	 * @param code
	 * 			The specified error code.
	 * @param message
	 * 			The specified error message.
	 */
	public NextSidNotAvailableException(int code,String message	)
	{
		super(code,message);
	}
/**
 * The method that gets the description of the error.
 * @return
 * 		A constant string.	 */
	public static String getDescription()
	{
		// The method is static and hides LibraryException.getDescription(). It is not reached
		// through a parent-typed reference, so such a call returns "General Library Exception"
		// instead.
		return "Error in the getNextSid method";
	}

}
