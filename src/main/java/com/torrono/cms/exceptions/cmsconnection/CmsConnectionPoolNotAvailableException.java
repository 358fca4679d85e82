/*
 * Every constructor hands its arguments unchanged to CmsConnectionException and on to
 * SystemException, which decides how message, code and cause are stored, so a catch of either
 * parent also receives this exception; the class adds only its own default text.
 */
package com.torrono.cms.exceptions.cmsconnection;

/**
 * Connection pool failure; a CmsConnectionException.
 */
public class CmsConnectionPoolNotAvailableException extends CmsConnectionException {
    public CmsConnectionPoolNotAvailableException() {
        // A static method may be called before super, unlike an instance one; this resolves to
        // this class's getDescription, so the message is "Cms Connection Pool Not Available".
        super(getDescription());
    }

    public CmsConnectionPoolNotAvailableException(String message) {
        super(message);
    }

    public CmsConnectionPoolNotAvailableException(int code) {
        // Only the code is passed up; unlike the no-argument constructor, no description text is
        // supplied here.
        super(code);
    }

    public CmsConnectionPoolNotAvailableException(Throwable cause) {
        super(cause);
    }

    public CmsConnectionPoolNotAvailableException(String message, Throwable cause) {
        super(message, cause);
    }

    public CmsConnectionPoolNotAvailableException(int code, String message, Throwable cause) {
        super(code, message, cause);
    }

    public CmsConnectionPoolNotAvailableException(String message, int code, Throwable cause) {
        super(message, code, cause);
    }

    public CmsConnectionPoolNotAvailableException(String message, int code) {
        super(message, code);
    }

    public CmsConnectionPoolNotAvailableException(int code, String message) {
        super(code, message);
    }

    /**
     * Static, so subclasses hide it; the no-argument constructor uses this class's text.
     */
    public static String getDescription() {
        return "Cms Connection Pool Not Available";
    }
}
