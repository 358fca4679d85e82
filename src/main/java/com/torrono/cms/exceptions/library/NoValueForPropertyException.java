package com.torrono.cms.exceptions.library;

/**
 * This class represents the 'no value available for the property' exception that is thrown
 * when there is an attempt to access the value of a property that 
 * is null or non-existent.
 * 
 *
 */
public class NoValueForPropertyException extends PropertyException
{
	/**
	 * Default constructor that returns the value obtained from getCode() and getDescription().
	 */
	public NoValueForPropertyException()
	{
		// This takes this class's own static getDescription(), giving the null-or-missing-value
		// text. The class sits under PropertyException, so catching PropertyException also covers
		// it.
		super(getDescription());
	}
	/**
	 * The class constructor that returns the user in the error message or the getCode() value.
	 * and the value returned from getDescription().
	 * @param message
	 * 			The required message.
	 */
	public NoValueForPropertyException(String message)
	{
		// Passing a bare null does not compile, because the String and Throwable overloads both
		// accept it. Cast to the one intended.
		super(message);
	}
	/**
	 * The class constructor that takes the error code.
	 * @param code
	 * 			The specified error code.
	 */
	public NoValueForPropertyException(int code)
	{
		super(code);
	}
/**
	 * The class constructor that takes the exception that was caught in the super exception.
	 * @param ex
	 * 			The exception that was caught
	 */
	public NoValueForPropertyException(Throwable ex)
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
	public NoValueForPropertyException(String message, Throwable ex)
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
	public NoValueForPropertyException(int nCode,String message,Throwable ex)
	{
		// The int-first and String-first three-argument forms reach different superclass
		// constructors, so order matters.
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
	public NoValueForPropertyException(String message,int nCode,Throwable ex)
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
	public NoValueForPropertyException(String message,int code)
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
	public NoValueForPropertyException(int code,String message	)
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
		// The method hides PropertyException's getDescription(). Call it by this class name to get
		// this text; a parent-typed call returns "Property Exception".
		return "Attempt to access the value of a property that is non-existent or null";
	}

}
