/*
 * Signals an invalid type and subtype pairing during verification and tags it with a fixed code
 * from CmsReturnCodes. Constructors that take no int code call setCode after the superclass
 * constructor returns, so that code is the last one written. Constructors that take an int code
 * pass it through and never call setCode.
 */
package com.torrono.cms.exceptions.verification;

import com.torrono.cms.fc.base.CmsReturnCodes;

public class InvalidTypeSubtypeException extends VerificationException {

    public InvalidTypeSubtypeException() {
        super(getDescription());
        setCode(CmsReturnCodes.IMC_CMS_COMMON_INVALID_TYPE_SUBTYPE);
    }

    public InvalidTypeSubtypeException(String message) {
        super(message);
        setCode(CmsReturnCodes.IMC_CMS_COMMON_INVALID_TYPE_SUBTYPE);
    }

    /**
     * The caller's code is kept as given, and no fixed code is applied.
     */
    public InvalidTypeSubtypeException(int code) {
        super(code);
    }

    public InvalidTypeSubtypeException(Throwable e) {
        super(e);
        setCode(CmsReturnCodes.IMC_CMS_COMMON_INVALID_TYPE_SUBTYPE);
    }

    public InvalidTypeSubtypeException(String message, Throwable e) {
        super(message, e);
        setCode(CmsReturnCodes.IMC_CMS_COMMON_INVALID_TYPE_SUBTYPE);
    }

    public InvalidTypeSubtypeException(int code, String message, Throwable e) {
        super(code, message, e);
    }

    public InvalidTypeSubtypeException(String message, int code, Throwable e) {
        super(message, code, e);
    }

    public InvalidTypeSubtypeException(String message, int code) {
        super(message, code);
    }

    public InvalidTypeSubtypeException(int code, String message) {
        super(code, message);
    }

    /**
     * Returns the same text as VerificationException's description and serves as the no-argument
     * constructor's message.
     */
    public static String getDescription() {
        return "Verification Exception";
    }
}
