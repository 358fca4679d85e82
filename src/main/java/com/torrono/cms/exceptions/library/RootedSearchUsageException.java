package com.torrono.cms.exceptions.library;

/**
 * This is the RootedSearchUsage exception that is thrown whenever users try to
 * use invalid parameter combinations for RootedSearch.
 * 
 *
 */
public class RootedSearchUsageException extends LibraryException
{
	/**
	 * Default constructor that returns the value obtained from getCode() and getDescription().
	 */
	public RootedSearchUsageException()
	{
		// This binds to this class's static getDescription(), so the default message is "Invalid
		// parameter combination for RootedSearch" rather than the parent's text.
		super(getDescription());
	}
	/**
	 * The class constructor that returns the user in the error message or the getCode() value.
	 * and the value returned from getDescription().
	 * @param message
	 * 			The required message.
	 */
	public RootedSearchUsageException(String message)
	{
		// An uncast null argument fits both the String and the Throwable constructors and will not
		// compile.
		super(message);
	}
	/**
	 * The class constructor that takes the error code.
	 * @param code
	 * 			The specified error code.
	 */
	public RootedSearchUsageException(int code)
	{
		super(code);
	}
/**
	 * The class constructor that takes the exception that was caught in the super exception.
	 * @param ex
	 * 			The exception that was caught
	 */
	public RootedSearchUsageException(Throwable ex)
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
	public RootedSearchUsageException(String message, Throwable ex)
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
	public RootedSearchUsageException(int nCode,String message,Throwable ex)
	{
		// The int-first and String-first three-argument forms reach different LibraryException
		// constructors, so keep the order callers use.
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
	public RootedSearchUsageException(String message,int nCode,Throwable ex)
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
	public RootedSearchUsageException(String message,int code)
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
	public RootedSearchUsageException(int code,String message	)
	{
		super(code,message);
	}
	/**
	 * The method that gets the description of the error.
	 * @return
	 * 		A constant string.	 */

	public static String getDescription()
	{
		// This hides, rather than overrides, the parent's method. A LibraryException-typed call
		// returns "General Library Exception" even when the object is this class.
		return "Invalid parameter combination for RootedSearch";
	}

}
