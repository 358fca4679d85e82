package com.torrono.cms.exceptions.library;

/**
 * This is the migration exception. A migration exception is thrown when
 * migrating the Library fails.
 * 
 *
 */
public class MigrationException extends LibraryException
{
	/**
	 * Default constructor that returns the value obtained from getCode() and getDescription().
	 */
	public MigrationException()
	{
		// Unqualified, this calls this class's own static getDescription(), so the default message
		// is "Error Migrating Library" rather than the parent's "General Library Exception".
		super(getDescription());
	}
	/**
	 * The class constructor that returns the user in the error message or the getCode() value.
	 * and the value returned from getDescription().
	 * @param message
	 * 			The required message.
	 */
	public MigrationException(String message)
	{
		// An uncast null argument is ambiguous here, since String and Throwable are unrelated
		// types, and the call does not compile.
		super(message);
	}
	/**
	 * The class constructor that takes the error code.
	 * @param code
	 * 			The specified error code.
	 */
	public MigrationException(int code)
	{
		super(code);
	}
/**
	 * The class constructor that takes the exception that was caught in the super exception.
	 * @param ex
	 * 			The exception that was caught
	 */
	public MigrationException(Throwable ex)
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
	public MigrationException(String message, Throwable ex)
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
	public MigrationException(int nCode,String message,Throwable ex)
	{
		// This overload and (String, int, Throwable) differ only in argument order, and each calls
		// a different superclass constructor.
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
	public MigrationException(String message,int nCode,Throwable ex)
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
	public MigrationException(String message,int code)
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
	public MigrationException(int code,String message)
	{
		super(code,message);
	}
	/**
	 * A method to get the description of the exception - Error Migrating Library.
	 * @return
	 * 		A constant String
	 */
	public static String getDescription()
	{
		// This is static, so it is chosen by the declared type at the call site.
		// MigrationException.getDescription() returns this text, while the same call through
		// LibraryException returns the parent's.
		return "Error Migrating Library";
	}

}
