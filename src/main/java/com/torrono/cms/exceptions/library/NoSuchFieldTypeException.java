package com.torrono.cms.exceptions.library;

/**
 * This exception class represents the NoSuchFieldTypeException exception that
 * is thrown when there is an attempt to convert a property field type to a class 
 * for which no Java type exists.
 * 
 *
 */
public class NoSuchFieldTypeException extends PropertyException
{
	/**
	 * Default constructor that returns the value obtained from getCode() and getDescription().
	 */
	public NoSuchFieldTypeException()
	{
		// This resolves to this class's getDescription(), which hides PropertyException's. Because
		// this class extends PropertyException, a handler catching PropertyException also receives
		// this exception.
		super(getDescription());
	}
	/**
	 * The class constructor that returns the user in the error message or the getCode() value.
	 * and the value returned from getDescription().
	 * @param message
	 * 			The required message.
	 */
	public NoSuchFieldTypeException(String message)
	{
		// An uncast null fits both the String and the Throwable constructors, so such a call is
		// rejected at compile time.
		super(message);
	}
	/**
	 * The class constructor that takes the error code.
	 * @param code
	 * 			The specified error code.
	 */
	public NoSuchFieldTypeException(int code)
	{
		super(code);
	}
/**
	 * The class constructor that takes the exception that was caught in the super exception.
	 * @param ex
	 * 			The exception that was caught
	 */
	public NoSuchFieldTypeException(Throwable ex)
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
	public NoSuchFieldTypeException(String message, Throwable ex)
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
	public NoSuchFieldTypeException(int nCode,String message,Throwable ex)
	{
		// The position of the code relative to the message selects between two distinct superclass
		// constructors. Keep callers consistent.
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
	public NoSuchFieldTypeException(String message,int nCode,Throwable ex)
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
	public NoSuchFieldTypeException(String message,int code)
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
	public NoSuchFieldTypeException(int code,String message	)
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
		// This is static, so it is not dispatched on the runtime type. Called through a
		// PropertyException reference, getDescription() returns "Property Exception", not this
		// text.
		return "Attempt to convert a property field type to a class for which no Java type exists";
	}

}
