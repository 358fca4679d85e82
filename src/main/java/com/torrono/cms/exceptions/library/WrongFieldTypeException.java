package com.torrono.cms.exceptions.library;

import com.torrono.cms.fc.base.CmsReturnCodes;

/**
 * This is the WrongFieldTypeException exception that is thrown when a field 
 * type found while setting up the Library is wrong for the property. 
 * Unless a code is given, the error code is 1504.
 * 
 *
 */
public class WrongFieldTypeException extends LibrarySetupException
{
	/**
	 * Default constructor that returns the value obtained from getCode() and getDescription().
	 */
	public WrongFieldTypeException()
	{
		super(getDescription());
		// This runs after the superclass constructor, so 1504 overwrites any code it set. Example:
		// new WrongFieldTypeException() has code 1504 and message "Library Setup Exception".
		setCode(CmsReturnCodes.IMC_LBR_SETUP_WRONG_FIELD_TYPE);
	}
	/**
	 * The class constructor that returns the user in the error message or the getCode() value.
	 * and the value returned from getDescription().
	 * @param message
	 * 			The required message.
	 */
	public WrongFieldTypeException(String message)
	{
		super(message);
		// The message-only form also applies 1504 after super(...), the only order Java allows.
		setCode(CmsReturnCodes.IMC_LBR_SETUP_WRONG_FIELD_TYPE);
	}
	/**
	 * The class constructor that takes the error code.
	 * @param code
	 * 			The specified error code.
	 */
	public WrongFieldTypeException(int code)
	{
		// Constructors that take a code skip setCode(CmsReturnCodes.IMC_LBR_SETUP_WRONG_FIELD_TYPE), so the caller's code is kept as given.
		super(code);
	}
/**
	 * The class constructor that takes the exception that was caught in the super exception.
	 * @param ex
	 * 			The exception that was caught
	 */
	public WrongFieldTypeException(Throwable ex)
	{
		super(ex);
		// The cause-only and message-plus-cause forms likewise fix the code at 1504 after the
		// superclass has run.
		setCode(CmsReturnCodes.IMC_LBR_SETUP_WRONG_FIELD_TYPE);
	}
	/**
	 * The class constructor that returns the user in the error message or the getCode() value. This also 
	 * takes the exception that was caught as the super exception.
	 * @param message
	 * 			The specified message.
	 * @param ex
	 * 			The exception that was caught.
	 */
	public WrongFieldTypeException(String message, Throwable ex)
	{
		super(message, ex);
		setCode(CmsReturnCodes.IMC_LBR_SETUP_WRONG_FIELD_TYPE);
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
	public WrongFieldTypeException(int nCode,String message,Throwable ex)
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
	public WrongFieldTypeException(String message,int nCode,Throwable ex)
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
	public WrongFieldTypeException(String message,int code)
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
	public WrongFieldTypeException(int code,String message)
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
		// This text is shared with LibrarySetupException and WrongDataException. Tell them apart
		// by class, or by code 1504 versus 1505 when no code was passed.
		return "Library Setup Exception";
	}

}
