package com.torrono.cms.exceptions.library;

/**
 * This is the SupervisedOperation exception thrown when a supervised operation
 * is executed by an invalid executor.
 * 
 *
 */
public class SupervisedOperationException extends LibraryException
{
	/**
	 * Default constructor that returns the value obtained from getCode() and getDescription().
	 */
	public SupervisedOperationException()
	{
		// This picks up this class's getDescription(), so the default message is "Invalid Executor
		// of supervised operation". Deleting that method would fall back to LibraryException's
		// text with no compile error.
		super(getDescription());
	}
	/**
	 * The class constructor that returns the user in the error message or the getCode() value.
	 * and the value returned from getDescription().
	 * @param message
	 * 			The required message.
	 */
	public SupervisedOperationException(String message)
	{
		// A bare null here is ambiguous with the Throwable overload, so the call does not compile
		// unless cast.
		super(message);
	}
	/**
	 * The class constructor that takes the error code.
	 * @param code
	 * 			The specified error code.
	 */
	public SupervisedOperationException(int code)
	{
		super(code);
	}
/**
	 * The class constructor that takes the exception that was caught in the super exception.
	 * @param ex
	 * 			The exception that was caught
	 */
	public SupervisedOperationException(Throwable ex)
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
	public SupervisedOperationException(String message, Throwable ex)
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
	public SupervisedOperationException(int nCode,String message,Throwable ex)
	{
		// The order of the int and the String chooses the superclass constructor, so do not swap
		// them.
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
	public SupervisedOperationException(String message,int nCode,Throwable ex)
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
	public SupervisedOperationException(String message,int code)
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
	public SupervisedOperationException(int code,String message	)
	{
		super(code,message);
	}
/**
 * The method that gets the description of the error.
 * @return
 * 		A constant string.	 */
	public static String getDescription()
	{
		// This is static, so the declared type at the call site, not the runtime class, decides
		// whether this text or the parent's is returned.
		return "Invalid Executor of supervised operation";
	}

}
