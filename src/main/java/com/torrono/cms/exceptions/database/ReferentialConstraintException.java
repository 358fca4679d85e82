package com.torrono.cms.exceptions.database;

/**
 * Thrown when Referential Constraint Exception is violated.
 *
 *
 * @see        DatabaseException
 *
 */
public class ReferentialConstraintException extends DatabaseException {
    /**
     * Constructs a new Database exception caused by referential constraint violation.
     *
     */
    public ReferentialConstraintException() {
        // The message comes from the static getDescription, because only a static method can be
        // called inside the super(...) argument, before the instance exists. No error code is set
        // here.
        super( getDescription() );
    }   // end ReferentialConstraintException
    
    /**
     * Constructs a new Referential Constraint exception with a specified detail
     * message.
     *
     * @param     message    the error message.
     */
    public ReferentialConstraintException( String message ) {
        super( message );
    }   // end ReferentialConstraintException
    
    /**
     * Construct a new Referential Constraint exception with a specified error
     * code.
     *
     * @param    code    the exception code.
     */
    public ReferentialConstraintException( int code ) {
        super( code );
    }   // end ReferentialConstraintException
    
    /**
     * Construct a new Referential Constraint exception with the root cause.
     *
     * @param     cause     the root cause.
     */
    public ReferentialConstraintException( Throwable cause ) {
        super( cause );
    }   // end ReferentialConstraintException
    
    /**
     * Construct a new Referential Constraint exception with a specified detail
     * message and the root cause.
     *
     * @param     message    the error message.
     * @param     cause  the root cause.
     */
    public ReferentialConstraintException( String message, Throwable cause ) {
        super( message, cause );
    }   // end ReferentialConstraintException
    
    /**
     * Construct a new Referential Constraint exception with a specified error
     * code and the root cause.
     *
     * @param     code   the error code.
     * @param     cause  the root cause.
     */
    public ReferentialConstraintException( int code, String message, Throwable cause ) {
        // These are the same three values as the (String, int, Throwable) overload in another
        // order. The order only picks which DatabaseException constructor receives them; each
        // value is passed on unchanged.
        super( code, message, cause );
    }   // end ReferentialConstraintException
    
    /**
     * Construct a new Referential Constraint exception with a specified detail
     * message, error code, and the root cause.
     *
     * @param     message    the error message.
     * @param     code   the error code.
     * @param     cause  the root cause.
     */
    public ReferentialConstraintException( String message, int code, Throwable cause ) {
        super( message, code, cause );
    }   // end ReferentialConstraintException
    
    /**
     * Construct a new Referential Constraint exception with a specified detail
     * message and error code.
     *
     * @param     message    the error message.
     * @param     code   the error code.
     */
    public ReferentialConstraintException( String message, int code ) {
        super( message, code );
    }   // end ReferentialConstraintException
    
    /**
     * Construct a new Referential Constraint exception with a specified error
     * code and detail message.
     *
     * @param     code   the error code.
     * @param     message    the error message.
     */
    public ReferentialConstraintException( int code, String message ) {
        // The (int, String) and (String, int) overloads both exist, so either argument order
        // compiles. Each forwards to the matching superclass constructor without swapping.
        super( code, message );
    }   // end ReferentialConstraintException
    
    /**
     * Static methods are hidden, not overridden. The unqualified call in the no-argument
     * constructor always binds to this class's version at compile time. A subclass declaring its
     * own getDescription does not change that message.
     */
    public static String getDescription() {
        return "Referential Constraint Violation";
    }
    
}   // end ReferentialConstraintException
