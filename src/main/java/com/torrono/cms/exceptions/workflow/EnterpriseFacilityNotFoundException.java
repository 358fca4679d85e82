/*
 * Signals that the enterprise workflow facility could not be located, as a WorkflowException
 * subtype with no fields of its own. Every constructor delegates directly to the matching
 * WorkflowException constructor. No code is assigned here, so a code exists only if the caller
 * passes one or the parent chain supplies it.
 */
package com.torrono.cms.exceptions.workflow;

public class EnterpriseFacilityNotFoundException extends WorkflowException {
    /**
     * The default message is this class's facility-specific description.
     */
    public EnterpriseFacilityNotFoundException() {
        super(getDescription());
    }

    public EnterpriseFacilityNotFoundException(String message) {
        super(message);
    }

    public EnterpriseFacilityNotFoundException(int code) {
        super(code);
    }

    public EnterpriseFacilityNotFoundException(Throwable e) {
        super(e);
    }

    public EnterpriseFacilityNotFoundException(String message, Throwable e) {
        super(message, e);
    }

    public EnterpriseFacilityNotFoundException(int code, String message, Throwable e) {
        super(code, message, e);
    }

    public EnterpriseFacilityNotFoundException(String message, int code, Throwable e) {
        super(message, code, e);
    }

    public EnterpriseFacilityNotFoundException(String message, int code) {
        super(message, code);
    }

    public EnterpriseFacilityNotFoundException(int code, String message) {
        super(code, message);
    }

    public static String getDescription() {
        return "The enterprise workflow facility was not found.";
    }
}
