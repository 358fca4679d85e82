package com.torrono.cms.exceptions.library;

import com.torrono.cms.fc.base.CmsReturnCodes;

/**
 * This is the WrongDataException exception that is thrown when a value 
 * found while setting up the Library is wrong for a property that has 
 * constrained values. Unless a code is given, the error code is 1505.
 * 
 *
 */
public class WrongDataException extends LibrarySetupException
{
	/**
	 * Default constructor that returns the value obtained from getCode() and getDescription().
	 */
	public WrongDataException()
	{
		super(getDescription());
		// This runs after the superclass constructor, so 1505 replaces whatever code it assigned.
		// Example: new WrongDataException() has code 1505 and message "Library Setup Exception".
		setCode(CmsReturnCodes.IMC_LBR_SETUP_WRONG_DATA);
	}
	/**
	 * The class constructor that returns the user in the error message or the getCode() value.
	 * and the value returned from getDescription().
	 * @param message
	 * 			The required message.
	 */
	public WrongDataException(String message)
	{
		super(message);
		// setCode(CmsReturnCodes.IMC_LBR_SETUP_WRONG_DATA) must follow super(...), since super must come first, so it overwrites any
		// code the superclass set.
		setCode(CmsReturnCodes.IMC_LBR_SETUP_WRONG_DATA);
	}
	/**
	 * The class constructor that takes the error code.
	 * @param code
	 * 			The specified error code.
	 */
	public WrongDataException(int code)
	{
		// Constructors that take a code never call setCode(CmsReturnCodes.IMC_LBR_SETUP_WRONG_DATA), so the caller's code is passed
		// on unchanged.
		super(code);
	}
/**
	 * The class constructor that takes the exception that was caught in the super exception.
	 * @param ex
	 * 			The exception that was caught
	 */
	public WrongDataException(Throwable ex)
	{
		super(ex);
		// The cause-only and message-plus-cause forms also force code 1505 after the superclass
		// has run.
		setCode(CmsReturnCodes.IMC_LBR_SETUP_WRONG_DATA);
	}
	/**
	 * The class constructor that returns the user in the error message or the getCode() value. This also 
	 * takes the exception that was caught as the super exception.
	 * @param message
	 * 			The specified message.
	 * @param ex
	 * 			The exception that was caught.
	 */
	public WrongDataException(String message, Throwable ex)
	{
		super(message, ex);
		setCode(CmsReturnCodes.IMC_LBR_SETUP_WRONG_DATA);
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
	public WrongDataException(int nCode,String message,Throwable ex)
	{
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
	public WrongDataException(String message,int nCode,Throwable ex)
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
	public WrongDataException(String message,int code)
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
	public WrongDataException(int code,String message)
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
		// This returns the same text as LibrarySetupException, so the message alone cannot tell
		// the two apart. The class can, and so can code 1505 when no code was passed.
		return "Library Setup Exception";
	}

}
