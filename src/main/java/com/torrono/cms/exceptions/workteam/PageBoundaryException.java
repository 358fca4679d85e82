/*
 * Signals a paging error; every constructor forwards its message, code or cause unchanged to
 * WorkteamException.
 */
package com.torrono.cms.exceptions.workteam;

/**
 * Paging error
 *
 */
public class PageBoundaryException extends WorkteamException {

    /**
     * The unqualified getDescription() resolves to this class's static method, giving the paging
     * text.
     */
    public PageBoundaryException() {
        super( getDescription() );        
    }
    
    public PageBoundaryException(String message) {
        super(message);
    }


    public PageBoundaryException(int codeId) {
        super(codeId);
    }


    public PageBoundaryException(Throwable cause) {
        super(cause);
    }


    public PageBoundaryException(String message, Throwable cause) {
        super(message, cause);
    }


    public PageBoundaryException(int codeId, String message, Throwable cause) {
        super(codeId, message, cause);
    }


    public PageBoundaryException(String message, int codeId, Throwable cause) {
        super(message, codeId, cause);
    }


    public PageBoundaryException(String message, int codeId) {
        super(message, codeId);
    }


    public PageBoundaryException(int codeId, String message) {
        super(codeId, message);
    }
    
    
    /**
     * Static and hidden rather than overridden, so calling it through a WorkteamException
     * reference yields the base text.
     */
    public static String getDescription() {
        return "Paging Error";
    }
    
} // class
