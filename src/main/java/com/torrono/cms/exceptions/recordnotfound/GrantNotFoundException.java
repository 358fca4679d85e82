/*
 * Reports a missing grant as a RecordNotFoundException subtype whose default code is
 * IMC_GRANT_NOT_FOUND. Each constructor without an int code sets that code right after the parent
 * constructor, overwriting the generic code the parent assigns.
 */
package com.torrono.cms.exceptions.recordnotfound;

import com.torrono.cms.fc.base.CmsReturnCodes;

public class GrantNotFoundException extends RecordNotFoundException {

    public GrantNotFoundException() {
        super(getDescription());
        setCode(CmsReturnCodes.IMC_GRANT_NOT_FOUND);
    }

    public GrantNotFoundException(String message) {
        super(message);
        setCode(CmsReturnCodes.IMC_GRANT_NOT_FOUND);
    }

    /**
     * Hands the caller's code to RecordNotFoundException(int), which calls no setCode, so
     * IMC_GRANT_NOT_FOUND is not applied on this path.
     */
    public GrantNotFoundException(int code) {
        super(code);
    }

    public GrantNotFoundException(Throwable cause) {
        super(cause);
        setCode(CmsReturnCodes.IMC_GRANT_NOT_FOUND);
    }

    public GrantNotFoundException(String message, Throwable cause) {
        super(message, cause);
        setCode(CmsReturnCodes.IMC_GRANT_NOT_FOUND);
    }

    public GrantNotFoundException(int code, String message, Throwable cause) {
        super(code, message, cause);
    }

    public GrantNotFoundException(String message, int code, Throwable cause) {
        super(message, code, cause);
    }

    public GrantNotFoundException(String message, int code) {
        super(message, code);
    }

    public GrantNotFoundException(int code, String message) {
        super(code, message);
    }

    public static String getDescription() {
        return "Record Not Found Exception";
    }

}
