package com.torrono.cms.exceptions.enterprise;

import com.torrono.cms.exceptions.base.EnterpriseException;

/**
 * Every constructor without an int parameter forces code 1101. The constructors that take a code
 * keep the caller's value instead.
 */
public class AlreadyLoggedOnException extends EnterpriseException {
   /**
   * Constructs a new enterprise exception description.
   *
   */
	public AlreadyLoggedOnException() {
		super( getDescription() );
		// setCode must come after super(...), which Java requires first. It replaces whatever code
		// the EnterpriseException constructor assigned, so the result carries 1101.
		setCode( 1101 );
	}			/** end AlreadyLoggedOnException				*/
   /**
   * Constructs a new enterprise exception with a specified detail
   * message.
   *
   * @param	message	the error message.
   */
	public AlreadyLoggedOnException( String message ) {
		super( message );
		setCode( 1101 );
	}			/** end AlreadyLoggedOnException				*/
   /**
   * Construct a new enterprise exception with a specified error code.
   *
   * @param	code	the exception code.
   */
	public AlreadyLoggedOnException( int code ) {
		// An explicit code is kept as given, and 1101 is never applied here or in the other
		// code-taking overloads.
		super( code );
	}			/** end AlreadyLoggedOnException				*/
   /**
   * Construct a new enterprise exception with an error condition and
   * a root cause.
   *
   * @param	cause	the root cause.
   */
	public AlreadyLoggedOnException( Throwable cause ) {
		super( cause );
		setCode( 1101 );
	}			/** end AlreadyLoggedOnException				*/
   /**
   * Construct a new enterprise exception with a specified detail
   * message and a root cause.
   *
   * @param	message	the error message.
   * @param	cause	the root cause.
   */
	public AlreadyLoggedOnException( String message, Throwable cause ) {
		super( message, cause );
		// This is the same rule with a cause: the message and cause come from the caller, but the
		// code is still overwritten with 1101.
		setCode( 1101 );
	}			/** end AlreadyLoggedOnException				*/
   /**
   * Construct a new enterprise exception with a specified error code
   * and a root cause.
   *
   * @param	code	the error code.
   * @param	cause	the root cause.
   */
	public AlreadyLoggedOnException( int code, String message, Throwable cause ) {
		super( code, message, cause );
	}			/** end AlreadyLoggedOnException				*/
   /**
   * Construct a new enterprise exception with a detail message,
   * error code, and a root cause.
   *
   */
	public AlreadyLoggedOnException( String message, int code, Throwable cause ) {
		super( message, code, cause );
	}			/** end AlreadyLoggedOnException				*/
   /**
   * Construct a new enterprise exception with a specified detail message
   * and an error code.
   *
   * @param	message	the error message.
   * @param	code	the error code.
   */
	public AlreadyLoggedOnException( String message, int code ) {
		super( message, code );
	}			/** end AlreadyLoggedOnException				*/
   /**
   * Construct a new enterprise exception with an error code and a detail
   * message.
   *
   * @param	code	the error code.
   * @param	message	the error message.
   */
	public AlreadyLoggedOnException( int code, String message ) {
		super( code, message );
	}			/** end AlreadyLoggedOnException				*/
	/**
	 * Every enterprise exception here returns this same text. The default message does not
	 * identify the class; only the type or the 1101 code does.
	 */
	public static String getDescription() {
		return "Enterprise Exception";
	}
}
