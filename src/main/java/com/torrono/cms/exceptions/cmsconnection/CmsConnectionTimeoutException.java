/*
 * A distinct subtype of CmsConnectionException whose constructors forward their arguments
 * unchanged, so the message, code and cause rules are those of SystemException.
 */
package com.torrono.cms.exceptions.cmsconnection;

/**
 * Connection pool failure; a CmsConnectionException.
 */
public class CmsConnectionTimeoutException extends CmsConnectionException {
    public CmsConnectionTimeoutException() {
        // Calls the static getDescription before super, which an instance method could not do; the
        // message becomes "Cms Connection Timeout".
        super(getDescription());
    }

    public CmsConnectionTimeoutException(String message) {
        super(message);
    }

    public CmsConnectionTimeoutException(int code) {
        super(code);
    }

    public CmsConnectionTimeoutException(Throwable cause) {
        // Passes only the cause; no description text is supplied, so the message is left to
        // SystemException.
        super(cause);
    }

    public CmsConnectionTimeoutException(String message, Throwable cause) {
        super(message, cause);
    }

    public CmsConnectionTimeoutException(int code, String message, Throwable cause) {
        super(code, message, cause);
    }

    public CmsConnectionTimeoutException(String message, int code, Throwable cause) {
        super(message, code, cause);
    }

    public CmsConnectionTimeoutException(String message, int code) {
        super(message, code);
    }

    public CmsConnectionTimeoutException(int code, String message) {
        super(code, message);
    }

    /**
     * Static, so subclasses hide it; the no-argument constructor uses this class's text.
     */
    public static String getDescription() {
        return "Cms Connection Timeout";
    }
}
