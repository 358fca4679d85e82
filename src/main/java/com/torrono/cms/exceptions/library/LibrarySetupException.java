package com.torrono.cms.exceptions.library;

/**
 * This class represents an exception thrown in setting up the Library.  
 * 
 *
 */
public class LibrarySetupException extends LibraryException
{
	/**
	 * Default constructor that returns the value obtained from getCode() and getDescription().
	 */
	public LibrarySetupException()
	{
		// This resolves to this class's own getDescription(), which hides LibraryException's, so
		// the default message is "Library Setup Exception".
		super(getDescription());
	}
	/**
	 * The class constructor that returns the user in the error message or the getCode() value.
	 * and the value returned from getDescription().
	 * @param message
	 * 			The required message.
	 */
	public LibrarySetupException(String message)
	{
		// A bare null literal is ambiguous between the String and Throwable overloads and will not
		// compile. Cast it to pick one.
		super(message);
	}
	/**
	 * The class constructor that takes the error code.
	 * @param code
	 * 			The specified error code.
	 */
	public LibrarySetupException(int code)
	{
		super(code);
	}
/**
	 * The class constructor that takes the exception that was caught in the super exception.
	 * @param ex
	 * 			The exception that was caught
	 */
	public LibrarySetupException(Throwable ex)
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
	public LibrarySetupException(String message, Throwable ex)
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
	public LibrarySetupException(int nCode,String message,Throwable ex)
	{
		// (int, String, Throwable) and (String, int, Throwable) reach different superclass
		// constructors, so keep the argument order as declared.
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
	public LibrarySetupException(String message,int nCode,Throwable ex)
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
	public LibrarySetupException(String message,int code)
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
	public LibrarySetupException(int code,String message	)
	{
		super(code,message);
	}
	/**
	 * The method that gets the description of the error.
	 * @return
	 * 		A constant string.	 */
	public static String getDescription()
	{
		// WrongDataException and WrongFieldTypeException extend this class and return this same
		// text. Their default message therefore cannot tell them apart from this class; only the
		// class or the code can.
		return "Library Setup Exception";
	}

}
