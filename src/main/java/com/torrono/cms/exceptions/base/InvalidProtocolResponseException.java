/*
 * Signals an invalid protocol response as a SystemException. The no-argument, message, cause and
 * message-plus-cause constructors each call setCode with
 * CmsReturnCodes.IMC_CMS_PROTOCOL_INVALID_RESPONSE after the superclass constructor returns. The
 * constructors that take an int value pass it up and set no code in this class.
 */
package com.torrono.cms.exceptions.base;

import com.torrono.cms.fc.base.CmsReturnCodes;

public class InvalidProtocolResponseException extends SystemException {

    public InvalidProtocolResponseException() {
        // The static getDescription call resolves to this class's own method, so the default
        // message is "Invalid protocol response" rather than the parent's text.
        super(getDescription());
        setCode(CmsReturnCodes.IMC_CMS_PROTOCOL_INVALID_RESPONSE);
    }

    public InvalidProtocolResponseException(String message) {
        super(message);
        setCode(CmsReturnCodes.IMC_CMS_PROTOCOL_INVALID_RESPONSE);

    }

    /**
     * No setCode call here, so the code comes only from how the superclass constructor treats
     * value.
     */
    public InvalidProtocolResponseException(int value) {
        super(value);
    }

    public InvalidProtocolResponseException(Throwable throwable) {
        super(throwable);
        setCode(CmsReturnCodes.IMC_CMS_PROTOCOL_INVALID_RESPONSE);

    }

    public InvalidProtocolResponseException(String message,
            Throwable throwable) {
        super(message, throwable);
        setCode(CmsReturnCodes.IMC_CMS_PROTOCOL_INVALID_RESPONSE);

    }

    public InvalidProtocolResponseException(int value, String message,
            Throwable throwable) {
        super(value, message, throwable);

    }

    public InvalidProtocolResponseException(String message, int value,
            Throwable throwable) {
        super(message, value, throwable);

    }

    public InvalidProtocolResponseException(String message, int value) {
        super(message, value);

    }

    public InvalidProtocolResponseException(int value, String message) {
        super(value, message);

    }

    public static String getDescription() {
        return "Invalid protocol response";
    }
}
