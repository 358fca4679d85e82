package com.torrono.cms.exceptions.database;

/**
 * Thrown when the database vendor is not recognized. Like the other database exceptions here, it
 * sets no error code and keeps no state of its own.
 */
public class UnknownDBVendorException extends DatabaseException {
   /**
   * Constructs a new Database exception caused by an unrecognized database vendor
   *
   */
	public UnknownDBVendorException() {
		// The default message is taken from the static getDescription, because super(...) must be
		// the first statement and its argument cannot call instance methods.
		super( getDescription() );
	}			/** end UnknownDBVendorException			*/
   /**
   * Constructs a new UnknownDBVendor Exception with a specified detail
   * message.
   *
   * @param	message	the error message.
   */
	public UnknownDBVendorException( String message ) {
		super( message );
	}			/** end UnknownDBVendorException			*/
   /**
   * Construct a new UnknownDBVendor Exception with a specified error code.
   *
   * @param	code	the exception code.
   */
	public UnknownDBVendorException( int code ) {
		super( code );
	}			/** end UnknownDBVendorException			*/
   /**
   * Construct a new UnknownDBVendor Exception with an error
   * condition and a root cause.
   *
   * @param	cause	the root cause.
   */
	public UnknownDBVendorException( Throwable cause ) {
		super( cause );
	}			/** end UnknownDBVendorException			*/
   /**
   * Construct a new UnknownDBVendor Exception with a specified detail
   * message and a root cause.
   *
   * @param	message	the error message.
   * @param	cause	the root cause.
   */
	public UnknownDBVendorException( String message, Throwable cause ) {
		super( message, cause );
	}			/** end UnknownDBVendorException			*/
   /**
   * Construct a new UnknownDBVendor Exception with a specified error code
   * and a root cause.
   *
   * @param	code	the error code.
   * @param	cause	the root cause.
   */
	public UnknownDBVendorException( int code, String message, Throwable cause ) {
		// The int/String/Throwable and String/int/Throwable overloads carry identical values. Each
		// is forwarded unchanged to the matching DatabaseException constructor.
		super( code, message, cause );
	}			/** end UnknownDBVendorException			*/
   /**
   * Construct a new UnknownDBVendor Exception with a specified detail message,
   * error code, and a root cause.
   *
   * @param	code	the error code.
   * @param	cause	the root cause.
   */
	public UnknownDBVendorException( String message, int code, Throwable cause ) {
		super( message, code, cause );
	}			/** end UnknownDBVendorException			*/
   /**
   * Construct a new UnknownDBVendor Exception with a specified detail message
   * and an error code.
   *
   * @param	message	the error message.
   * @param	code	the error code.
   */
	public UnknownDBVendorException( String message, int code ) {
		super( message, code );
	}			/** end UnknownDBVendorException			*/
   /**
   * Construct a new UnknownDBVendor Exception with an error code and
   * a detail message.
   *
   * @param	code	the error code.
   * @param	message	the error message.
   */
	public UnknownDBVendorException( int code, String message ) {
		super( code, message );
	}			/** end UnknownDBVendorException			*/
	/**
	 * Used only by the no-argument constructor. A caller-supplied message replaces this text
	 * entirely rather than being combined with it.
	 */
	public static String getDescription() {
		return "Database vendor is not recognized";
	}
}
