package com.torrono.cms.exceptions.enterprise;

import com.torrono.cms.exceptions.base.EnterpriseException;

/**
 * Enterprise exception with no fixed code. Every constructor only forwards its arguments, so the
 * code is whatever the superclass or the caller provides.
 */
public class NonEnterpriseSessionUserException extends EnterpriseException {
   /**
   * Constructs a new enterprise exception description.
   *
   */
	public NonEnterpriseSessionUserException() {
		// getDescription is static because the super(...) argument is evaluated before the object
		// exists, and instance methods cannot be called there.
		super( getDescription() );
	}			/** end NonEnterpriseSessionUserException					*/
   /**
   * Constructs a new enterprise exception with a specified detail
   * message.
   *
   * @param	message	the error message.
   */
	public NonEnterpriseSessionUserException( String message ) {
		super( message );
	}			/** end NonEnterpriseSessionUserException					*/
   /**
   * Construct a new enterprise exception with a specified error code.
   *
   * @param	code	the exception code.
   */
	public NonEnterpriseSessionUserException( int code ) {
		super( code );
	}			/** end NonEnterpriseSessionUserException					*/
   /**
   * Construct a new enterprise exception with an error condition and
   * a root cause.
   *
   * @param	cause	the root cause.
   */
	public NonEnterpriseSessionUserException( Throwable cause ) {
		super( cause );
	}			/** end NonEnterpriseSessionUserException					*/
   /**
   * Construct a new enterprise exception with a specified detail
   * message and a root cause.
   *
   * @param	message	the error message.
   * @param	cause	the root cause.
   */
	public NonEnterpriseSessionUserException( String message, Throwable cause ) {
		super( message, cause );
	}			/** end NonEnterpriseSessionUserException					*/
   /**
   * Construct a new enterprise exception with a specified error code
   * and a root cause.
   *
   * @param	code	the error code.
   * @param	cause	the root cause.
   */
	public NonEnterpriseSessionUserException( int code, String message, Throwable cause ) {
		// This takes the same values as the (String, int, Throwable) overload. The argument order
		// only picks the EnterpriseException constructor used.
		super( code, message, cause );
	}			/** end NonEnterpriseSessionUserException					*/
   /**
   * Construct a new enterprise exception with a specified detail message,
   * error code, and a root cause.
   *
   * @param	code	the error code.
   * @param	cause	the root cause.
   */
	public NonEnterpriseSessionUserException( String message, int code, Throwable cause ) {
		super( message, code, cause );
	}			/** end NonEnterpriseSessionUserException					*/
   /**
   * Construct a new enterprise exception with a specified detail message
   * and an error code.
   *
   * @param	message	the error message.
   * @param	code	the error code.
   */
	public NonEnterpriseSessionUserException( String message, int code ) {
		super( message, code );
	}			/** end NonEnterpriseSessionUserException					*/
   /**
   * Construct a new enterprise exception with an error code and
   * a detail message.
   *
   * @param	code	the error code.
   * @param	message	the error message.
   */
	public NonEnterpriseSessionUserException( int code, String message ) {
		// Both (int, String) and (String, int) are accepted, and each maps to its own superclass
		// constructor without reordering.
		super( code, message );
	}			/** end NonEnterpriseSessionUserException					*/
	/**
	 * This text is shared with the other enterprise exceptions. With no fixed code either, a
	 * default-built instance is distinguishable only by its class.
	 */
	public static String getDescription() {
		return "Enterprise Exception";
	}
}
