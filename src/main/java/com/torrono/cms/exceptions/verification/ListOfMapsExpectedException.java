/*
 * Raised when verification expects a list of maps, marking the failure with
 * CmsReturnCodes.IMC_VERIFY_RECORD_LIST_OF_MAPS_EXPECTED. Each constructor without an int
 * parameter calls setCode after super, so the fixed code replaces whatever the parent set.
 * Constructors with an int parameter forward it and skip setCode.
 */
package com.torrono.cms.exceptions.verification;

import com.torrono.cms.fc.base.CmsReturnCodes;

public class ListOfMapsExpectedException extends VerificationException {
    public ListOfMapsExpectedException() {
        super(getDescription());
        setCode(CmsReturnCodes.IMC_VERIFY_RECORD_LIST_OF_MAPS_EXPECTED);
    }

    public ListOfMapsExpectedException(String message) {
        super(message);
        setCode(CmsReturnCodes.IMC_VERIFY_RECORD_LIST_OF_MAPS_EXPECTED);
    }

    public ListOfMapsExpectedException(int code) {
        super(code);
    }

    /**
     * Wrapping a cause still stamps the fixed code, so callers converting another exception need
     * not pass one.
     */
    public ListOfMapsExpectedException(Throwable e) {
        super(e);
        setCode(CmsReturnCodes.IMC_VERIFY_RECORD_LIST_OF_MAPS_EXPECTED);
    }

    public ListOfMapsExpectedException(String message, Throwable e) {
        super(message, e);
        setCode(CmsReturnCodes.IMC_VERIFY_RECORD_LIST_OF_MAPS_EXPECTED);
    }

    public ListOfMapsExpectedException(int code, String message, Throwable e) {
        super(code, message, e);
    }

    public ListOfMapsExpectedException(String message, int code, Throwable e) {
        super(message, code, e);
    }

    public ListOfMapsExpectedException(String message, int code) {
        super(message, code);
    }

    public ListOfMapsExpectedException(int code, String message) {
        super(code, message);
    }

    /**
     * Hides the parent's static method; it is reached through this class name or the no-argument
     * constructor.
     */
    public static String getDescription() {
        return "Verification Exception";
    }
}
