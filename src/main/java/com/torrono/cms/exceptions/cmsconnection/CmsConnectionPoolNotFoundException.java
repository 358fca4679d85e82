/*
 * Adds nothing but its own default text: each constructor passes its arguments straight to
 * CmsConnectionException, so handlers for that class or for SystemException catch this one too.
 */
package com.torrono.cms.exceptions.cmsconnection;

/**
 * Connection pool failure; a CmsConnectionException.
 */
public class CmsConnectionPoolNotFoundException extends CmsConnectionException {
    public CmsConnectionPoolNotFoundException() {
        // getDescription is static, so it can be called before the superclass constructor runs;
        // here it yields "Cms Connection Pool Not Found".
        super(getDescription());
    }

    public CmsConnectionPoolNotFoundException(String message) {
        super(message);
    }

    public CmsConnectionPoolNotFoundException(int code) {
        super(code);
    }

    public CmsConnectionPoolNotFoundException(Throwable cause) {
        super(cause);
    }

    public CmsConnectionPoolNotFoundException(String message, Throwable cause) {
        super(message, cause);
    }

    public CmsConnectionPoolNotFoundException(int code, String message, Throwable cause) {
        super(code, message, cause);
    }

    public CmsConnectionPoolNotFoundException(String message, int code, Throwable cause) {
        super(message, code, cause);
    }

    public CmsConnectionPoolNotFoundException(String message, int code) {
        super(message, code);
    }

    public CmsConnectionPoolNotFoundException(int code, String message) {
        // This (int, String) form and the (String, int) form above both exist, and each forwards
        // its values in the order written.
        super(code, message);
    }

    /**
     * Static, so subclasses hide it; the no-argument constructor uses this class's text.
     */
    public static String getDescription() {
        // Changing this literal changes the message of every instance built with no arguments.
        return "Cms Connection Pool Not Found";
    }
}
