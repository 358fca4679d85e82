/*
 * Reports a failure while handling a Trustee query; all constructors relay their arguments
 * unchanged to WorkteamException.
 */
package com.torrono.cms.exceptions.workteam;

/**
 * General error when processing a Trustee query
 *
 */
public class TrusteeLookupException extends WorkteamException {

    /**
     * The message comes from this class's static getDescription, which hides the base class's
     * method of the same name.
     */
    public TrusteeLookupException() {
        super( getDescription() );
    }
    
    
    public TrusteeLookupException(String message) {
        super(message);
    }


    public TrusteeLookupException(int codeId) {
        super(codeId);
    }


    public TrusteeLookupException(Throwable cause) {
        super(cause);
    }


    public TrusteeLookupException(String message, Throwable cause) {
        super(message, cause);
    }


    public TrusteeLookupException(int codeId, String message, Throwable cause) {
        super(codeId, message, cause);
    }


    public TrusteeLookupException(String message, int codeId, Throwable cause) {
        super(message, codeId, cause);
    }


    public TrusteeLookupException(String message, int codeId) {
        super(message, codeId);
    }


    public TrusteeLookupException(int codeId, String message) {
        super(codeId, message);
    }


    /**
     * This static text is used only where a caller names TrusteeLookupException or calls it from
     * inside this class.
     */
    public static String getDescription() {
        return "Error parsing condition with Trustee lookup";
    }
    
} // class
