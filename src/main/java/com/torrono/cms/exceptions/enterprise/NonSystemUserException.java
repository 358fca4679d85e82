package com.torrono.cms.exceptions.enterprise;

import com.torrono.cms.exceptions.base.EnterpriseException;

/**
 * No constructor here sets a code. All arguments go to EnterpriseException as given, so no default
 * code is tied to this class.
 */
public class NonSystemUserException extends EnterpriseException {
   /**
   * Constructs a new enterprise exception description.
   *
   */
	public NonSystemUserException() {
		// The default message is supplied through the static getDescription, which can legally run
		// inside the super(...) argument.
		super( getDescription() );
	}			/** end NonSystemUserException				*/
   /**
   * Constructs a new enterprise exception with a specified detail
   * message.
   *
   * @param	message	the error message.
   */
	public NonSystemUserException( String message ) {
		super( message );
	}			/** end NonSystemUserException				*/
   /**
   * Construct a new enterprise exception with a specified error code.
   *
   * @param	code	the exception code.
   */
	public NonSystemUserException( int code ) {
		super( code );
	}			/** end NonSystemUserException				*/
   /**
   * Construct a new enterprise exception with an error condition and
   * a root cause.
   *
   * @param	cause	the root cause.
   */
	public NonSystemUserException( Throwable cause ) {
		super( cause );
	}			/** end NonSystemUserException				*/
   /**
   * Construct a new enterprise exception with a specified detail
   * message and a root cause.
   *
   * @param	message	the error message.
   * @param	cause	the root cause.
   */
	public NonSystemUserException( String message, Throwable cause ) {
		super( message, cause );
	}			/** end NonSystemUserException				*/
   /**
   * Construct a new enterprise exception with a specified error code
   * and a root cause.
   *
   * @param	code	the error code.
   * @param	cause	the root cause.
   */
	public NonSystemUserException( int code, String message, Throwable cause ) {
		// The two three-argument overloads hold the same values in different order. Each forwards
		// to its matching superclass constructor unchanged.
		super( code, message, cause );
	}			/** end NonSystemUserException				*/
   /**
   * Construct a new enterprise exception with a specified detail message,
   * error code, and a root cause.
   *
   * @param	code	the error code.
   * @param	cause	the root cause.
   */
	public NonSystemUserException( String message, int code, Throwable cause ) {
		super( message, code, cause );
	}			/** end NonSystemUserException				*/
   /**
   * Construct a new enterprise exception with a specified detail message
   * and an error code.
   *
   * @param	message	the error message.
   * @param	code	the error code.
   */
	public NonSystemUserException( String message, int code ) {
		super( message, code );
	}			/** end NonSystemUserException				*/
   /**
   * Construct a new enterprise exception with an error code and
   * a detail message.
   *
   * @param	code	the error code.
   * @param	message	the error message.
   */
	public NonSystemUserException( int code, String message ) {
		super( code, message );
	}			/** end NonSystemUserException				*/
	/**
	 * This returns the same text as the other enterprise exceptions, so the default message does
	 * not say which condition occurred.
	 */
	public static String getDescription() {
		return "Enterprise Exception";
	}
}
