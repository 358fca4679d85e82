package com.torrono.cms.exceptions.library;

/**
 * This class represents the NoSuchProperty exception that is thrown
 * when there is an attempt to operate on a property that does not exist.
 * 
 *
 */
public class NoSuchPropertyException extends PropertyException
{
	/**
	 * Default constructor that returns the value obtained from getCode() and getDescription().
	 */
	public NoSuchPropertyException()
	{
		// This binds to this class's static getDescription(), giving "Attempt to operate on a
		// property that does not exist". Since this class extends PropertyException, catch blocks
		// for PropertyException or LibraryException also receive it.
		super(getDescription());
	}
	/**
	 * The class constructor that returns the user in the error message or the getCode() value.
	 * and the value returned from getDescription().
	 * @param message
	 * 			The required message.
	 */
	public NoSuchPropertyException(String message)
	{
		// A literal null here matches both the String and Throwable overloads and does not compile
		// without a cast.
		super(message);
	}
	/**
	 * The class constructor that takes the error code.
	 * @param code
	 * 			The specified error code.
	 */
	public NoSuchPropertyException(int code)
	{
		super(code);
	}
/**
	 * The class constructor that takes the exception that was caught in the super exception.
	 * @param ex
	 * 			The exception that was caught
	 */
	public NoSuchPropertyException(Throwable ex)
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
	public NoSuchPropertyException(String message, Throwable ex)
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
	public NoSuchPropertyException(int nCode,String message,Throwable ex)
	{
		// Argument order chooses the superclass constructor: (int, String, Throwable) and (String,
		// int, Throwable) are separate paths.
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
	public NoSuchPropertyException(String message,int nCode,Throwable ex)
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
	public NoSuchPropertyException(String message,int code)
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
	public NoSuchPropertyException(int code,String message	)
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
		// This hides, rather than overrides, PropertyException.getDescription(). The text returned
		// depends on the type named at the call site, not on the object.
		return "Attempt to operate on a property that does not exist";
	}

}
