package com.torrono.cms.exceptions.composite;

import com.torrono.cms.exceptions.base.GeneralException;

/**
 * Failure in building or reading the parameters and results of a composite method call.
 */
public class CmsCompositeApiException extends GeneralException {
    public CmsCompositeApiException() {
        super(getDescription());
    }

    public CmsCompositeApiException(String message) {
        super(message);
    }

    public CmsCompositeApiException(int code) {
        super(code);
    }

    public CmsCompositeApiException(Throwable cause) {
        super(cause);
    }

    public CmsCompositeApiException(String message, Throwable cause) {
        super(message, cause);
    }

    public CmsCompositeApiException(int code, String message, Throwable cause) {
        super(code, message, cause);
    }

    public CmsCompositeApiException(String message, int code, Throwable cause) {
        super(message, code, cause);
    }

    public CmsCompositeApiException(String message, int code) {
        super(message, code);
    }

    public CmsCompositeApiException(int code, String message) {
        super(code, message);
    }

    /**
     * Static, so subclasses hide it; the no-argument constructor uses this class's text.
     */
    public static String getDescription() {
        return "Composite Api Exception";
    }
}
