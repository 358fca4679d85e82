package com.torrono.cms.exceptions.library;

/**
 * This is the UndoCheckoutException exception thrown when undoing
 * a checkout fails.
 * 
 *
 */
public class UndoCheckoutException extends LibraryException
{
	
	/**
	 * Default constructor that returns the value obtained from getCode() and getDescription().
	 */
	public UndoCheckoutException()
	{
		// This resolves to this class's static getDescription(), so the default message is "Error
		// Undoing a Checkout". The static call is allowed inside super(...) since it needs no
		// instance.
		super(getDescription());
	}
	/**
	 * The class constructor that returns the user in the error message or the getCode() value.
	 * and the value returned from getDescription().
	 * @param message
	 * 			The required message.
	 */
	public UndoCheckoutException(String message)
	{
		// Calling this with a literal null does not compile, because the Throwable constructor
		// accepts it equally well.
		super(message);
	}
	/**
	 * The class constructor that takes the error code.
	 * @param code
	 * 			The specified error code.
	 */
	public UndoCheckoutException(int code)
	{
		super(code);
	}
/**
	 * The class constructor that takes the exception that was caught in the super exception.
	 * @param ex
	 * 			The exception that was caught
	 */
	public UndoCheckoutException(Throwable ex)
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
	public UndoCheckoutException(String message, Throwable ex)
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
	public UndoCheckoutException(int nCode,String message,Throwable ex)
	{
		// (int, String, Throwable) and (String, int, Throwable) route to different superclass
		// constructors, so argument order matters.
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
	public UndoCheckoutException(String message,int nCode,Throwable ex)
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
	public UndoCheckoutException(String message,int code)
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
	public UndoCheckoutException(int code,String message	)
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
		// This hides LibraryException.getDescription(); a call through a parent-typed reference
		// returns "General Library Exception" instead of this text.
		return "Error Undoing a Checkout";
	}

}
