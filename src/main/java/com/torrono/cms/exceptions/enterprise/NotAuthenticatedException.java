package com.torrono.cms.exceptions.enterprise;

import com.torrono.cms.exceptions.base.EnterpriseException;

/**
 * Constructors without an int parameter fix the code at 1108. Those with one keep the caller's
 * code, so 1108 is only the default.
 */
public class NotAuthenticatedException extends EnterpriseException {
   /**
   * Constructs a new enterprise exception description.
   *
   */
	public NotAuthenticatedException() {
		super( getDescription() );
		// This comes after super(...), as Java requires, so 1108 overwrites any code the
		// superclass constructor assigned.
		setCode( 1108 );
	}			/** end NotAuthenticatedException				*/
   /**
   * Constructs a new enterprise exception with a specified detail
   * message.
   *
   * @param	message	the error message.
   */
	public NotAuthenticatedException( String message ) {
		super( message );
		setCode( 1108 );
	}			/** end NotAuthenticatedException				*/
   /**
   * Construct a new enterprise exception with a specified error code.
   *
   * @param	code	the exception code.
   */
	public NotAuthenticatedException( int code ) {
		// The code is taken from the caller, and 1108 is not applied here or in the other
		// overloads that accept a code.
		super( code );
	}			/** end NotAuthenticatedException				*/
   /**
   * Construct a new enterprise exception with an error condition and
   * a root cause.
   *
   * @param	cause	the root cause.
   */
	public NotAuthenticatedException( Throwable cause ) {
		super( cause );
		setCode( 1108 );
	}			/** end NotAuthenticatedException				*/
   /**
   * Construct a new enterprise exception with a specified detail
   * message and a root cause.
   *
   * @param	message	the error message.
   * @param	cause	the root cause.
   */
	public NotAuthenticatedException( String message, Throwable cause ) {
		super( message, cause );
		// The message and cause are forwarded unchanged; the code is still forced to 1108.
		setCode( 1108 );
	}			/** end NotAuthenticatedException				*/
   /**
   * Construct a new enterprise exception with a specified error code
   * and a root cause.
   *
   * @param	code	the error code.
   * @param	cause	the root cause.
   */
	public NotAuthenticatedException( int code, String message, Throwable cause ) {
		super( code, message, cause );
	}			/** end NotAuthenticatedException				*/
   /**
   * Construct a new enterprise exception with a specified detail message,
   * error code, and a root cause.
   *
   * @param	code	the error code.
   * @param	cause	the root cause.
   */
	public NotAuthenticatedException( String message, int code, Throwable cause ) {
		super( message, code, cause );
	}			/** end NotAuthenticatedException				*/
   /**
   * Construct a new enterprise exception with a specified detail message
   * and an error code.
   *
   * @param	message	the error message.
   * @param	code	the error code.
   */
	public NotAuthenticatedException( String message, int code ) {
		super( message, code );
	}			/** end NotAuthenticatedException				*/
   /**
   * Construct a new enterprise exception with an error code and
   * a detail message.
   *
   * @param	code	the error code.
   * @param	message	the error message.
   */
	public NotAuthenticatedException( int code, String message ) {
		super( code, message );
	}			/** end NotAuthenticatedException				*/
	/**
	 * This is shared text, so the default message alone does not mark an authentication failure;
	 * the type or code 1108 does.
	 */
	public static String getDescription() {
		return "Enterprise Exception";
	}
}
