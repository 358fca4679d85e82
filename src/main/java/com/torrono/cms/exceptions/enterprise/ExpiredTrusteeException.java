package com.torrono.cms.exceptions.enterprise;

import com.torrono.cms.exceptions.base.EnterpriseException;

/**
 * Unlike the password exceptions, no constructor calls setCode here. The code is whatever
 * EnterpriseException assigns or the caller passes.
 */
public class ExpiredTrusteeException extends EnterpriseException {
   /**
   * Constructs a new enterprise exception description.
   *
   */
	public ExpiredTrusteeException() {
		// The message comes from the static getDescription. Static is needed because the
		// super(...) argument is evaluated before the instance exists.
		super( getDescription() );
	}			/** end ExpiredTrusteeException			*/
   /**
   * Constructs a new enterprise exception with a specified detail
   * message.
   *
   * @param	message	the error message.
   */
	public ExpiredTrusteeException( String message ) {
		super( message );
	}			/** end ExpiredTrusteeException			*/
   /**
   * Construct a new enterprise exception with a specified error code.
   *
   * @param	code	the exception code.
   */
	public ExpiredTrusteeException( int code ) {
		super( code );
	}			/** end ExpiredTrusteeException			*/
   /**
   * Construct a new enterprise exception with an error condition and
   * a root cause.
   *
   * @param	cause	the root cause.
   */
	public ExpiredTrusteeException( Throwable cause ) {
		super( cause );
	}			/** end ExpiredTrusteeException			*/
   /**
   * Construct a new enterprise exception with a specified detail
   * message and a root cause.
   *
   * @param	message	the error message.
   * @param	cause	the root cause.
   */
	public ExpiredTrusteeException( String message, Throwable cause ) {
		super( message, cause );
	}			/** end ExpiredTrusteeException			*/
   /**
   * Construct a new enterprise exception with a specified error code
   * and a root cause.
   *
   * @param	code	the error code.
   * @param	cause	the root cause.
   */
	public ExpiredTrusteeException( int code, String message, Throwable cause ) {
		// The two three-argument overloads differ only in argument order. Both forward their
		// values unchanged.
		super( code, message, cause );
	}			/** end ExpiredTrusteeException			*/
   /**
   * Construct a new enterprise exception with a specified detail message,
   * error code, and a root cause.
   *
   * @param	code	the error code.
   * @param	cause	the root cause.
   */
	public ExpiredTrusteeException( String message, int code, Throwable cause ) {
		super( message, code, cause );
	}			/** end ExpiredTrusteeException			*/
   /**
   * Construct a new enterprise exception with a specified detail message
   * and an error code.
   *
   * @param	message	the error message.
   * @param	code	the error code.
   */
	public ExpiredTrusteeException( String message, int code ) {
		super( message, code );
	}			/** end ExpiredTrusteeException			*/
   /**
   * Construct a new enterprise exception with an error code and
   * a detail message.
   *
   * @param	code	the error code.
   * @param	message	the error message.
   */
	public ExpiredTrusteeException( int code, String message ) {
		super( code, message );
	}			/** end ExpiredTrusteeException			*/
	/**
	 * Because this text matches the other enterprise exceptions and no fixed code is set, the
	 * class type is the only distinguishing feature of a default-built instance.
	 */
	public static String getDescription() {
		return "Enterprise Exception";
	}
}
