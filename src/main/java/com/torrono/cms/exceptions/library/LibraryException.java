package com.torrono.cms.exceptions.library;

import com.torrono.cms.exceptions.base.GeneralException;

/**
 * The basic class that represents Library Exceptions. The other exceptions of type 
 * LibraryException are subclasses of this class.  
 *
 */
public class LibraryException extends GeneralException
{
	/**
	 * Default constructor that returns the value obtained from getCode() and getDescription().
	 */
	public LibraryException()
	{
		// Unqualified getDescription() binds at compile time to this class's static method, so the
		// default message is "General Library Exception". A static call is allowed in super(...)
		// because it needs no instance.
		super(getDescription());
	}
	/**
	 * The class constructor that returns the user in the error message or the getCode() value.
	 * and the value returned from getDescription().
	 * @param message
	 * 			The required message.
	 */
	public LibraryException(String message)
	{
		// A bare null literal here does not compile, since it fits both the String and the
		// Throwable overloads. Cast the null to choose one.
		super(message);
	}
	/**
	 * The class constructor that takes the error code.
	 * @param code
	 * 			The specified error code.
	 */
	public LibraryException(int code)
	{
		super(code);
	}
/**
	 * The class constructor that takes the exception that was caught in the super exception.
	 * @param ex
	 * 			The exception that was caught
	 */
	public LibraryException(Throwable ex)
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
	public LibraryException(String message, Throwable ex)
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
	public LibraryException(int nCode,String message,Throwable ex)
	{
		// Putting the int before or after the String selects a different GeneralException
		// constructor, so swapping the arguments changes which one runs.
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
	public LibraryException(String message,int nCode,Throwable ex)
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
	 * 
	 *
	 */
	public LibraryException(String message,int code)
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
	public LibraryException(int code,String message)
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
		// This method is static, so subclasses hide it rather than override it. Calling
		// getDescription() through a LibraryException variable always returns this text, whatever
		// the runtime class.
		return "General Library Exception";
	}

}
