/*
 * Reports a missing revoke as a RecordNotFoundException subtype with the default code
 * IMC_REVOKE_NOT_FOUND. Constructors without an int code replace the generic code the parent set,
 * while the ones taking a code defer entirely to the parent. The default message stays the generic
 * record-not-found text.
 */
package com.torrono.cms.exceptions.recordnotfound;

import com.torrono.cms.fc.base.CmsReturnCodes;

public class RevokeNotFoundException extends RecordNotFoundException {

    public RevokeNotFoundException() {
        super(getDescription());
        setCode(CmsReturnCodes.IMC_REVOKE_NOT_FOUND);
    }

    public RevokeNotFoundException(String message) {
        super(message);
        setCode(CmsReturnCodes.IMC_REVOKE_NOT_FOUND);
    }

    public RevokeNotFoundException(int code) {
        super(code);
    }

    /**
     * Even when wrapping a cause, the revoke code is applied, so a wrapped failure reports as
     * IMC_REVOKE_NOT_FOUND.
     */
    public RevokeNotFoundException(Throwable cause) {
        super(cause);
        setCode(CmsReturnCodes.IMC_REVOKE_NOT_FOUND);
    }

    public RevokeNotFoundException(String message, Throwable cause) {
        super(message, cause);
        setCode(CmsReturnCodes.IMC_REVOKE_NOT_FOUND);
    }

    public RevokeNotFoundException(int code, String message, Throwable cause) {
        super(code, message, cause);
    }

    public RevokeNotFoundException(String message, int code, Throwable cause) {
        super(message, code, cause);
    }

    public RevokeNotFoundException(String message, int code) {
        super(message, code);
    }

    public RevokeNotFoundException(int code, String message) {
        super(code, message);
    }

    public static String getDescription() {
        return "Record Not Found Exception";
    }

}
