/*
 * Reports a rejected update delta as a verification failure carrying
 * CmsReturnCodes.IMC_CMS_COMMON_INVALID_UPDATE_DELTA. Four constructors (no arguments, message,
 * cause, and message with cause) set that code once the parent constructor has finished. The five
 * that accept an explicit int code hand it upward and leave it as given.
 */
package com.torrono.cms.exceptions.verification;

import com.torrono.cms.fc.base.CmsReturnCodes;

public class InvalidUpdateDeltaException extends VerificationException {
    /**
     * With no arguments, the message comes from this class's static getDescription.
     */
    public InvalidUpdateDeltaException() {
        super(getDescription());
        setCode(CmsReturnCodes.IMC_CMS_COMMON_INVALID_UPDATE_DELTA);
    }

    public InvalidUpdateDeltaException(String message) {
        super(message);
        setCode(CmsReturnCodes.IMC_CMS_COMMON_INVALID_UPDATE_DELTA);
    }

    public InvalidUpdateDeltaException(int code) {
        super(code);
    }

    public InvalidUpdateDeltaException(Throwable e) {
        super(e);
        setCode(CmsReturnCodes.IMC_CMS_COMMON_INVALID_UPDATE_DELTA);
    }

    public InvalidUpdateDeltaException(String message, Throwable e) {
        super(message, e);
        setCode(CmsReturnCodes.IMC_CMS_COMMON_INVALID_UPDATE_DELTA);
    }

    /**
     * Argument order decides which parent overload runs, and both int-taking forms keep the
     * caller's code.
     */
    public InvalidUpdateDeltaException(int code, String message, Throwable e) {
        super(code, message, e);
    }

    public InvalidUpdateDeltaException(String message, int code, Throwable e) {
        super(message, code, e);
    }

    public InvalidUpdateDeltaException(String message, int code) {
        super(message, code);
    }

    public InvalidUpdateDeltaException(int code, String message) {
        super(code, message);
    }

    public static String getDescription() {
        return "Verification Exception";
    }
}
