package com.torrono.cms.exceptions.enterprise;

import com.torrono.cms.exceptions.base.EnterpriseException;

/**
 * Constructors without an int parameter fix the code at 432. Those that take a code pass it
 * through, so 432 is only a default.
 */
public class ExpiredPasswordException extends EnterpriseException {
   /**
   * Constructs a new enterprise exception description.
   *
   */
	public ExpiredPasswordException() {
		super( getDescription() );
		// This runs after super(...), so 432 replaces any code the superclass set. Moving it
		// before super would not compile.
		setCode( 432 );
	}			/** end ExpiredPasswordException					*/
   /**
   * Constructs a new enterprise exception with a specified detail
   * message.
   *
   * @param	message	the error message.
   */
	public ExpiredPasswordException( String message ) {
		super( message );
		setCode( 432 );
	}			/** end ExpiredPasswordException					*/
   /**
   * Construct a new enterprise exception with a specified error code.
   *
   * @param	code	the exception code.
   */
	public ExpiredPasswordException( int code ) {
		// The caller's code is kept and 432 is not applied. The same holds for every overload with
		// an int parameter.
		super( code );
	}			/** end ExpiredPasswordException					*/
   /**
   * Construct a new enterprise exception with an error condition and
   * a root cause.
   *
   * @param	cause	the root cause.
   */
	public ExpiredPasswordException( Throwable cause ) {
		super( cause );
		setCode( 432 );
	}			/** end ExpiredPasswordException					*/
   /**
   * Construct a new enterprise exception with a specified detail
   * message and a root cause.
   *
   * @param	message	the error message.
   * @param	cause	the root cause.
   */
	public ExpiredPasswordException( String message, Throwable cause ) {
		super( message, cause );
		// The caller's message and cause are forwarded unchanged, but the code is forced to 432
		// afterwards.
		setCode( 432 );
	}			/** end ExpiredPasswordException					*/
   /**
   * Construct a new enterprise exception with a specified error code
   * and a root cause.
   *
   * @param	code	the error code.
   * @param	cause	the root cause.
   */
	public ExpiredPasswordException( int code, String message, Throwable cause ) {
		super( code, message, cause );
	}			/** end ExpiredPasswordException					*/
   /**
   * Construct a new enterprise exception with a specified detail message,
   * error code, and a root cause.
   *
   * @param	code	the error code.
   * @param	cause	the root cause.
   */
	public ExpiredPasswordException( String message, int code, Throwable cause ) {
		super( message, code, cause );
	}			/** end ExpiredPasswordException					*/
   /**
   * Construct a new enterprise exception with a specified detail message
   * and an error code.
   *
   * @param	message	the error message.
   * @param	code	the error code.
   */
	public ExpiredPasswordException( String message, int code ) {
		super( message, code );
	}			/** end ExpiredPasswordException					*/
   /**
   * Construct a new enterprise exception with an error code and
   * a detail message.
   *
   * @param	code	the error code.
   * @param	message	the error message.
   */
	public ExpiredPasswordException( int code, String message ) {
		super( code, message );
	}			/** end ExpiredPasswordException					*/
	/**
	 * This text is shared with the other enterprise exceptions, so the default message alone does
	 * not tell this one apart.
	 */
	public static String getDescription() {
		return "Enterprise Exception";
	}
}
