/*
 * Signals a refused delete of a document version that is under review; each constructor hands its
 * message, code or cause straight to WorkteamException.
 */
package com.torrono.cms.exceptions.workteam;

/**
 * Thrown when trying to delete the current document version
 * when it is in Under Review status.
 * 
 */
public class CannotDeleteVersionUnderReviewException extends WorkteamException {

    /**
     * The unqualified getDescription() call is bound at compile time to this class's static
     * method, so this form carries this class's own text.
     */
    public CannotDeleteVersionUnderReviewException() {
        super( getDescription() );
    }
    
    
    public CannotDeleteVersionUnderReviewException(String message) {
        super(message);
    }


    public CannotDeleteVersionUnderReviewException(int codeId) {
        super(codeId);
    }


    public CannotDeleteVersionUnderReviewException(Throwable cause) {
        super(cause);
    }


    public CannotDeleteVersionUnderReviewException(String message, Throwable cause) {
        super(message, cause);
    }


    public CannotDeleteVersionUnderReviewException(int codeId, String message, Throwable cause) {
        super(codeId, message, cause);
    }


    public CannotDeleteVersionUnderReviewException(String message, int codeId, Throwable cause) {
        super(message, codeId, cause);
    }


    public CannotDeleteVersionUnderReviewException(String message, int codeId) {
        super(message, codeId);
    }


    public CannotDeleteVersionUnderReviewException(int codeId, String message) {
        super(codeId, message);
    }
    
    
    /**
     * Hides WorkteamException.getDescription instead of overriding it, so which text is returned
     * depends on the class named at the call site.
     */
    public static String getDescription() {
        return "Cannot delete a document version in the Under Review state";
    }
    
} // class
