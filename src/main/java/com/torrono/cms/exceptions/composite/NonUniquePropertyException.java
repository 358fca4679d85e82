/*
 * Every constructor forwards its arguments unchanged to CmsCompositeApiException, which hands them
 * to GeneralException, so a catch of either parent class also receives this exception; the only
 * addition is its own default text.
 */
package com.torrono.cms.exceptions.composite;

/**
 * A property name that must be unique already exists; a CmsCompositeApiException.
 */
public class NonUniquePropertyException extends CmsCompositeApiException {
    public NonUniquePropertyException() {
        // Static, hence callable before super; the message becomes "Non Unique Property Exception"
        // instead of the parent's "Composite Api Exception".
        super(getDescription());
    }

    public NonUniquePropertyException(String message) {
        super(message);
    }

    public NonUniquePropertyException(int code) {
        super(code);
    }

    public NonUniquePropertyException(Throwable cause) {
        super(cause);
    }

    public NonUniquePropertyException(String message, Throwable cause) {
        super(message, cause);
    }

    public NonUniquePropertyException(int code, String message, Throwable cause) {
        super(code, message, cause);
    }

    public NonUniquePropertyException(String message, int code, Throwable cause) {
        super(message, code, cause);
    }

    public NonUniquePropertyException(String message, int code) {
        // This (String, int) form and the (int, String) one below both exist, and each passes its
        // values in the order written.
        super(message, code);
    }

    public NonUniquePropertyException(int code, String message) {
        super(code, message);
    }

    /**
     * Static, so subclasses hide it; the no-argument constructor uses this class's text.
     */
    public static String getDescription() {
        return "Non Unique Property Exception";
    }
}
