/*
 * Reports a search whose scope is unset or invalid; the constructors only forward their arguments
 * to WorkteamException.
 */
package com.torrono.cms.exceptions.workteam;

/**
 * Exception which indicates scope is either not set
 * or is invalid for this search
 *
 */
public class InvalidScopeException extends WorkteamException {


    /**
     * Uses this class's static getDescription, not the base class's, because a static call is
     * bound to the class where it is written.
     */
    public InvalidScopeException() {
        super( getDescription() );
    }
    
    
    public InvalidScopeException(String message) {
        super(message);
    }


    public InvalidScopeException(int codeId) {
        super(codeId);
    }


    public InvalidScopeException(Throwable cause) {
        super(cause);
    }


    public InvalidScopeException(String message, Throwable cause) {
        super(message, cause);
    }


    public InvalidScopeException(int codeId, String message, Throwable cause) {
        super(codeId, message, cause);
    }


    public InvalidScopeException(String message, int codeId, Throwable cause) {
        super(message, codeId, cause);
    }


    /**
     * The (String, int) and (int, String) forms take the same values and differ only in order,
     * each reaching the matching superclass constructor.
     */
    public InvalidScopeException(String message, int codeId) {
        super(message, codeId);
    }


    public InvalidScopeException(int codeId, String message) {
        super(codeId, message);
    }
    
    
    public static String getDescription() {
        return "Scope is either not set or is invalid for this search.";
    }
    
} // class
