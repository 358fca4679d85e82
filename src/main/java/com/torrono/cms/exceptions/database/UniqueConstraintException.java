package com.torrono.cms.exceptions.database;

/**
 * Thrown for a unique-constraint violation. It adds no fields and no fixed code; every constructor
 * passes its arguments straight to DatabaseException.
 */
public class UniqueConstraintException extends DatabaseException {
   /**
   * Constructs a new Database exception caused by Unique Constraint violation
   *
   */
	public UniqueConstraintException() {
		// This is the only constructor that supplies its own message, taken from the static
		// getDescription. A static method is callable inside the super(...) argument, where
		// instance methods are not.
		super( getDescription() );
	}			  /** end UniqueConstraintException                 */
   /**
   * Constructs a new Unique Constraint exception with a specified detail
   * message.
   *
   * @param	message	the error message.
   */
	public UniqueConstraintException( String message ) {
		super( message );
	}			  /** end UniqueConstraintException                 */
   /**
   * Construct a new Unique Constraint exception with a specified error code.
   *
   * @param	code	the exception code.
   */
	public UniqueConstraintException( int code ) {
		super( code );
	}			  /** end UniqueConstraintException                 */
   /**
   * Construct a new Unique Constraint exception with an error
   * condition and a root cause.
   *
   * @param	cause	the root cause.
   */
	public UniqueConstraintException( Throwable cause ) {
		super( cause );
	}			  /** end UniqueConstraintException                 */
   /**
   * Construct a new Unique Constraint exception with a specified detail
   * message and a root cause.
   *
   * @param	message	the error message.
   * @param	cause	the root cause.
   */
	public UniqueConstraintException( String message, Throwable cause ) {
		super( message, cause );
	}			  /** end UniqueConstraintException                 */
   /**
   * Construct a new Unique Constraint exception with a specified error code
   * and a root cause.
   *
   * @param	code	the error code.
   * @param	cause	the root cause.
   */
	public UniqueConstraintException( int code, String message, Throwable cause ) {
		// This overload and the (String, int, Throwable) one carry the same values. Argument order
		// only selects which superclass constructor is used.
		super( code, message, cause );
	}			  /** end UniqueConstraintException                 */
   /**
   * Construct a new Unique Constraint exception with a specified detail message,
   * error code, and a root cause.
   *
   * @param	code	the error code.
   * @param	cause	the root cause.
   */
	public UniqueConstraintException( String message, int code, Throwable cause ) {
		super( message, code, cause );
	}			  /** end UniqueConstraintException                 */
   /**
   * Construct a new Unique Constraint exception with a specified detail message
   * and an error code.
   *
   * @param	message	the error message.
   * @param	code	the error code.
   */
	public UniqueConstraintException( String message, int code ) {
		super( message, code );
	}			  /** end UniqueConstraintException                 */
   /**
   * Construct a new Unique Constraint exception with an error code and
   * a detail message.
   *
   * @param	code	the error code.
   * @param	message	the error message.
   */
	public UniqueConstraintException( int code, String message ) {
		super( code, message );
	}			  /** end UniqueConstraintException                 */
	/**
	 * Every other constructor passes the caller's message, code or cause through, so exceptions
	 * built with them do not carry this text. The method is static and is hidden, not overridden,
	 * by any subclass version.
	 */
	public static String getDescription() {
		return "Unique Constraint Violation -- Can Not Insert Duplicate Key";
	}
}
