package com.torrono.cms.exceptions.cmsconnection;

import com.torrono.cms.exceptions.base.SystemException;

/**
 * Base of the connection pool exceptions. Handlers catching SystemException also receive every
 * pool failure.
 */
public class CmsConnectionException extends SystemException {
    public CmsConnectionException() {
        super(getDescription());
    }

    public CmsConnectionException(String message) {
        super(message);
    }

    public CmsConnectionException(int code) {
        super(code);
    }

    public CmsConnectionException(Throwable cause) {
        super(cause);
    }

    public CmsConnectionException(String message, Throwable cause) {
        super(message, cause);
    }

    public CmsConnectionException(int code, String message, Throwable cause) {
        super(code, message, cause);
    }

    public CmsConnectionException(String message, int code, Throwable cause) {
        super(message, code, cause);
    }

    public CmsConnectionException(String message, int code) {
        super(message, code);
    }

    public CmsConnectionException(int code, String message) {
        super(code, message);
    }

    /**
     * Static, so subclasses hide it; the no-argument constructor uses this class's text.
     */
    public static String getDescription() {
        return "Cms Connection Exception";
    }
}
