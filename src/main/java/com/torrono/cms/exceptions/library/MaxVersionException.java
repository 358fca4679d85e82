package com.torrono.cms.exceptions.library;

/**
 * This is the max version exception that is thrown by the setMaxVersion method.
 * 
 *
 */
public class MaxVersionException extends LibraryException
{
	/**
	 * Default constructor that returns the value obtained from getCode() and getDescription().
	 */
	public MaxVersionException()
	{
		// This binds to this class's static getDescription(), so the default message is "Error in
		// the setMaxVersion method". If that method were deleted, the call would fall back to
		// LibraryException's text with no compile error.
		super(getDescription());
	}
	/**
	 * The class constructor that returns the user in the error message or the getCode() value.
	 * and the value returned from getDescription().
	 * @param message
	 * 			The required message.
	 */
	public MaxVersionException(String message)
	{
		// Passing null uncast fails to compile because the String and Throwable overloads both
		// accept it.
		super(message);
	}
	/**
	 * The class constructor that takes the error code.
	 * @param code
	 * 			The specified error code.
	 */
	public MaxVersionException(int code)
	{
		super(code);
	}
/**
	 * The class constructor that takes the exception that was caught in the super exception.
	 * @param ex
	 * 			The exception that was caught
	 */
	public MaxVersionException(Throwable ex)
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
	public MaxVersionException(String message, Throwable ex)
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
	public MaxVersionException(int nCode,String message,Throwable ex)
	{
		// The order of the code and the message decides which superclass constructor is reached.
		// Do not swap them when calling.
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
	public MaxVersionException(String message,int nCode,Throwable ex)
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
	public MaxVersionException(String message,int code)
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
	public MaxVersionException(int code,String message)
	{
		super(code,message);
	}
	/**
	 * The method that gets the description of the error.
	 * @return
	 * 		A constant string.
	 */
	public static String getDescription()
	{
		// The method is hidden, not overridden. A caller holding a LibraryException reference gets
		// "General Library Exception" from getDescription(), not this text.
		return "Error in the setMaxVersion method";
	}

}
