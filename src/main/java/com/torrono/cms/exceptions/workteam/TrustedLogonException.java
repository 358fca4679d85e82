/*
 * Raised by logon code when a trusted logon fails; the constructors simply relay message, code and
 * cause to WorkteamException.
 */
package com.torrono.cms.exceptions.workteam;

/**
 * Error thrown by logon functions if
 * a trusted logon fails.
 * 
 */
public class TrustedLogonException extends WorkteamException {
	
    /**
     * With no arguments, the message is this class's getDescription text, chosen at compile time.
     */
    public TrustedLogonException() {
        super( getDescription() );
    }
    
    public TrustedLogonException(String message) {
        super(message);
    }


    public TrustedLogonException(int codeId) {
        super(codeId);
    }


    public TrustedLogonException(Throwable cause) {
        super(cause);
    }


    public TrustedLogonException(String message, Throwable cause) {
        super(message, cause);
    }


    public TrustedLogonException(int codeId, String message, Throwable cause) {
        super(codeId, message, cause);
    }


    public TrustedLogonException(String message, int codeId, Throwable cause) {
        super(message, codeId, cause);
    }


    /**
     * Same values as the (int, String) form in the other order, each going to its own superclass
     * constructor.
     */
    public TrustedLogonException(String message, int codeId) {
        super(message, codeId);
    }


    public TrustedLogonException(int codeId, String message) {
        super(codeId, message);
    }
    
    
    public static String getDescription() {
        return "Trusted logon failed";
    }
	
} // class
