package com.torrono.cms.exceptions.library;

/**
 * This class represents a No Such Type Exception.
 * 
 */
public class NoSuchTypeException extends ObjectException
{
	/**
	 * Default constructor that returns the value obtained from getCode() and getDescription().
	 */
	public NoSuchTypeException()
	{
		// This resolves to this class's getDescription(), so the default message is "No Such Type
		// Exception". Since this class extends ObjectException, handlers catching ObjectException
		// also receive it.
		super(getDescription());
	}
	/**
	 * The class constructor that returns the user in the error message or the getCode() value.
	 * and the value returned from getDescription().
	 * @param message
	 * 			The required message.
	 */
	public NoSuchTypeException(String message)
	{
		// An uncast null is ambiguous between this constructor and the Throwable one, and will not
		// compile.
		super(message);
	}
	/**
	 * The class constructor that takes the error code.
	 * @param code
	 * 			The specified error code.
	 */
	public NoSuchTypeException(int code)
	{
		super(code);
	}
/**
	 * The class constructor that takes the exception that was caught in the super exception.
	 * @param ex
	 * 			The exception that was caught
	 */
	public NoSuchTypeException(Throwable ex)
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
	public NoSuchTypeException(String message, Throwable ex)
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
	public NoSuchTypeException(int nCode,String message,Throwable ex)
	{
		// Swapping the int and String arguments selects a different ObjectException constructor.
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
	public NoSuchTypeException(String message,int nCode,Throwable ex)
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
	public NoSuchTypeException(String message,int code)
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
	public NoSuchTypeException(int code,String message	)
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
		// This is static: ObjectException.getDescription() still returns "Object Exception" for a
		// reference of that type, whatever the object's runtime class.
		return "No Such Type Exception";
	}

}
