package com.torrono.cms.exceptions.database;

/**
 * Database exception for a result with too many rows. Every constructor only forwards to
 * DatabaseException; no error code of its own is assigned anywhere in this class.
 */
public class TooManyRowsException extends DatabaseException {
   /**
   * Constructs a new Database exception caused by too many rows
   *
   */
	public TooManyRowsException() {
		// getDescription is static so it can be evaluated in the super(...) argument before the
		// object is constructed.
		super( getDescription() );
	}			/** end TooManyRowsException			*/
   /**
   * Constructs a new Too Many Rows exception with a specified detail
   * message.
   *
   * @param	message	the error message.
   */
	public TooManyRowsException( String message ) {
		super( message );
	}			/** end TooManyRowsException			*/
   /**
   * Construct a new Too Many Rows exception with a specified error code.
   *
   * @param	code	the exception code.
   */
	public TooManyRowsException( int code ) {
		super( code );
	}			/** end TooManyRowsException			*/
   /**
   * Construct a new Too Many Rows exception with an error
   * condition and a root cause.
   *
   * @param	cause	the root cause.
   */
	public TooManyRowsException( Throwable cause ) {
		super( cause );
	}			/** end TooManyRowsException			*/
   /**
   * Construct a new Too Many Rows exception with a specified detail
   * message and a root cause.
   *
   * @param	message	the error message.
   * @param	cause	the root cause.
   */
	public TooManyRowsException( String message, Throwable cause ) {
		super( message, cause );
	}			/** end TooManyRowsException			*/
   /**
   * Construct a new Too Many Rows exception with a specified error code
   * and a root cause.
   *
   * @param	code	the error code.
   * @param	cause	the root cause.
   */
	public TooManyRowsException( int code, String message, Throwable cause ) {
		// The two three-argument overloads differ only in argument order. Each value reaches the
		// superclass unchanged.
		super( code, message, cause );
	}			/** end TooManyRowsException			*/
   /**
   * Construct a new Too Many Rows exception with a specified detail message,
   * error code, and a root cause.
   *
   * @param	code	the error code.
   * @param	cause	the root cause.
   */
	public TooManyRowsException( String message, int code, Throwable cause ) {
		super( message, code, cause );
	}			/** end TooManyRowsException			*/
   /**
   * Construct a new Too Many Rows exception with a specified detail message
   * and an error code.
   *
   * @param	message	the error message.
   * @param	code	the error code.
   */
	public TooManyRowsException( String message, int code ) {
		super( message, code );
	}			/** end TooManyRowsException			*/
   /**
   * Construct a new Too Many Rows exception with an error code and
   * a detail message.
   *
   * @param	code	the error code.
   * @param	message	the error message.
   */
	public TooManyRowsException( int code, String message ) {
		super( code, message );
	}			/** end TooManyRowsException			*/
	/**
	 * Only the no-argument constructor uses this text. Changing it changes the message of every
	 * exception built that way, and of no other.
	 */
	public static String getDescription() {
		return "Too many rows";
	}
}
