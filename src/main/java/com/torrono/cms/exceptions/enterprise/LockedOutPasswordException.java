package com.torrono.cms.exceptions.enterprise;

import com.torrono.cms.exceptions.base.EnterpriseException;

/**
 * Constructors without an int parameter always end with code 434. Those given a code keep it, so
 * 434 applies only when the caller leaves the code out.
 */
public class LockedOutPasswordException extends EnterpriseException {
   /**
   * Constructs a new enterprise exception description.
   *
   */
	public LockedOutPasswordException() {
		super( getDescription() );
		// This is placed after super(...) as Java requires, and it overwrites any code
		// EnterpriseException assigned during construction.
		setCode( 434 );
	}			/** end LockedOutPasswordException						*/
   /**
   * Constructs a new enterprise exception with a specified detail
   * message.
   *
   * @param	message	the error message.
   */
	public LockedOutPasswordException( String message ) {
		super( message );
		setCode( 434 );
	}			/** end LockedOutPasswordException						*/
   /**
   * Construct a new enterprise exception with a specified error code.
   *
   * @param	code	the exception code.
   */
	public LockedOutPasswordException( int code ) {
		// This keeps the caller's code; 434 is never set on this path or in the other code-taking
		// overloads.
		super( code );
	}			/** end LockedOutPasswordException						*/
   /**
   * Construct a new enterprise exception with an error condition and
   * a root cause.
   *
   * @param	cause	the root cause.
   */
	public LockedOutPasswordException( Throwable cause ) {
		super( cause );
		setCode( 434 );
	}			/** end LockedOutPasswordException						*/
   /**
   * Construct a new enterprise exception with a specified detail
   * message and a root cause.
   *
   * @param	message	the error message.
   * @param	cause	the root cause.
   */
	public LockedOutPasswordException( String message, Throwable cause ) {
		super( message, cause );
		// The message and cause pass through unchanged; only the code is replaced, with 434.
		setCode( 434 );
	}			/** end LockedOutPasswordException						*/
   /**
   * Construct a new enterprise exception with a specified error code
   * and a root cause.
   *
   * @param	code	the error code.
   * @param	cause	the root cause.
   */
	public LockedOutPasswordException( int code, String message, Throwable cause ) {
		super( code, message, cause );
	}			/** end LockedOutPasswordException						*/
   /**
   * Construct a new enterprise exception with a specified detail message,
   * error code, and a root cause.
   *
   * @param	code	the error code.
   * @param	cause	the root cause.
   */
	public LockedOutPasswordException( String message, int code, Throwable cause ) {
		super( message, code, cause );
	}			/** end LockedOutPasswordException						*/
   /**
   * Construct a new enterprise exception with a specified detail message
   * and an error code.
   *
   * @param	message	the error message.
   * @param	code	the error code.
   */
	public LockedOutPasswordException( String message, int code ) {
		super( message, code );
	}			/** end LockedOutPasswordException						*/
   /**
   * Construct a new enterprise exception with an error code and
   * a detail message.
   *
   * @param	code	the error code.
   * @param	message	the error message.
   */
	public LockedOutPasswordException( int code, String message ) {
		super( code, message );
	}			/** end LockedOutPasswordException						*/
	/**
	 * This is the same text as every other enterprise exception here, so the message alone cannot
	 * identify a locked-out case; the type or code 434 can.
	 */
	public static String getDescription() {
		return "Enterprise Exception";
	}
}
