/*
 * Reports a missing trustee, with IMC_CMS_COMMON_TRUSTEE_NOT_FOUND as its default code in place of
 * the generic record-not-found code. Constructors without an int code set it after super returns,
 * and constructors with a code forward it and skip that step.
 */
package com.torrono.cms.exceptions.recordnotfound;

import com.torrono.cms.fc.base.CmsReturnCodes;

public class TrusteeNotFoundException extends RecordNotFoundException {

    public TrusteeNotFoundException() {
        super(getDescription());
        // Overwrites the IMC_CMS_COMMON_RECORD_NOT_FOUND that RecordNotFoundException(String) has
        // just set. Without this line the generic code would remain.
        setCode(CmsReturnCodes.IMC_CMS_COMMON_TRUSTEE_NOT_FOUND);
    }

    public TrusteeNotFoundException(String message) {
        super(message);
        setCode(CmsReturnCodes.IMC_CMS_COMMON_TRUSTEE_NOT_FOUND);
    }

    public TrusteeNotFoundException(int code) {
        super(code);
    }

    public TrusteeNotFoundException(Throwable cause) {
        super(cause);
        setCode(CmsReturnCodes.IMC_CMS_COMMON_TRUSTEE_NOT_FOUND);
    }

    public TrusteeNotFoundException(String message, Throwable cause) {
        super(message, cause);
        setCode(CmsReturnCodes.IMC_CMS_COMMON_TRUSTEE_NOT_FOUND);
    }

    public TrusteeNotFoundException(int code, String message, Throwable cause) {
        super(code, message, cause);
    }

    public TrusteeNotFoundException(String message, int code, Throwable cause) {
        super(message, code, cause);
    }

    public TrusteeNotFoundException(String message, int code) {
        super(message, code);
    }

    public TrusteeNotFoundException(int code, String message) {
        super(code, message);
    }

    public static String getDescription() {
        return "Record Not Found Exception";
    }

}
