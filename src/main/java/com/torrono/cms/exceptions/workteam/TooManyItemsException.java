/*
 * Signals that too many items were involved, and passes any message, code or cause straight
 * through to WorkteamException.
 */
package com.torrono.cms.exceptions.workteam;

/**
 * Too many items
 */
public class TooManyItemsException extends WorkteamException {

    /**
     * Passes this class's own description, because static calls bind to the enclosing class.
     */
    public TooManyItemsException() {
        super( getDescription() );
    }
    
    
    public TooManyItemsException(String message) {
        super(message);
    }


    public TooManyItemsException(int codeId) {
        super(codeId);
    }


    public TooManyItemsException(Throwable cause) {
        super(cause);
    }


    public TooManyItemsException(String message, Throwable cause) {
        super(message, cause);
    }


    public TooManyItemsException(int codeId, String message, Throwable cause) {
        super(codeId, message, cause);
    }


    public TooManyItemsException(String message, int codeId, Throwable cause) {
        super(message, codeId, cause);
    }


    public TooManyItemsException(String message, int codeId) {
        super(message, codeId);
    }


    public TooManyItemsException(int codeId, String message) {
        super(codeId, message);
    }
    
    
    /**
     * Hides the base class's static method; it does not override it.
     */
    public static String getDescription() {
        return "Too many items";
    }
    
}
