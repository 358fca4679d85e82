package com.torrono.cms.exceptions.library;

import com.torrono.cms.fc.base.CmsReturnCodes;

/**
 * This is the WrongOrgTreeParametersException exception that is thrown when the 
 * parameters for the org tree are not correct. Unless a code is given, the 
 * error code is 1500.
 * 
 *
 */
public class WrongOrgTreeParametersException extends LibraryException
{
	/**
	 * Default constructor that returns the value obtained from getCode() and getDescription().
	 */
	public WrongOrgTreeParametersException()
	{
		super(getDescription());
		// This runs after the superclass constructor, so 1500 replaces whatever code it set.
		// Example: new WrongOrgTreeParametersException() has code 1500 and message "Library
		// Exception".
		setCode(CmsReturnCodes.IMC_ORG_TREE_WRONG_PARAMETERS);
	}
	/**
	 * The class constructor that returns the user in the error message or the getCode() value.
	 * and the value returned from getDescription().
	 * @param message
	 * 			The required message.
	 */
	public WrongOrgTreeParametersException(String message)
	{
		super(message);
		// setCode(CmsReturnCodes.IMC_ORG_TREE_WRONG_PARAMETERS) has to follow super(...), so it overwrites the superclass's code for the
		// message-only form.
		setCode(CmsReturnCodes.IMC_ORG_TREE_WRONG_PARAMETERS);
	}
	/**
	 * The class constructor that takes the error code.
	 * @param code
	 * 			The specified error code.
	 */
	public WrongOrgTreeParametersException(int code)
	{
		// This and the other code-taking constructors never call setCode(CmsReturnCodes.IMC_ORG_TREE_WRONG_PARAMETERS), so an explicit
		// code is passed through unchanged.
		super(code);
	}
/**
	 * The class constructor that takes the exception that was caught in the super exception.
	 * @param ex
	 * 			The exception that was caught
	 */
	public WrongOrgTreeParametersException(Throwable ex)
	{
		super(ex);
		// The cause-only and message-plus-cause forms also end with code 1500, set after the
		// superclass has run.
		setCode(CmsReturnCodes.IMC_ORG_TREE_WRONG_PARAMETERS);
	}
	/**
	 * The class constructor that returns the user in the error message or the getCode() value. This also 
	 * takes the exception that was caught as the super exception.
	 * @param message
	 * 			The specified message.
	 * @param ex
	 * 			The exception that was caught.
	 */
	public WrongOrgTreeParametersException(String message, Throwable ex)
	{
		super(message, ex);
		setCode(CmsReturnCodes.IMC_ORG_TREE_WRONG_PARAMETERS);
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
	public WrongOrgTreeParametersException(int nCode,String message,Throwable ex)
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
	public WrongOrgTreeParametersException(String message,int nCode,Throwable ex)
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
	public WrongOrgTreeParametersException(String message,int code)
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
	public WrongOrgTreeParametersException(int code,String message)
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
		// OrderIsInvalidException returns this same text, so the default message does not separate
		// the two classes; the class or code 1500 does.
		return "Library Exception";
	}


}
