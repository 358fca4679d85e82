/*
 * Signals an unsupported protocol version as a SystemException. The no-argument, message, cause
 * and message-plus-cause constructors call setCode with
 * CmsReturnCodes.IMC_CMS_PROTOCOL_VERSION_NOT_SUPPORTED after super returns. The five int-taking
 * constructors forward value and do not set the code here.
 */
package com.torrono.cms.exceptions.base;

import com.torrono.cms.fc.base.CmsReturnCodes;

public class ProtocolNotSupportedException extends SystemException {

    public ProtocolNotSupportedException() {
        // The default message "Protocol not supported" comes from this class's static
        // getDescription.
        super(getDescription());
        setCode(CmsReturnCodes.IMC_CMS_PROTOCOL_VERSION_NOT_SUPPORTED);
    }

    public ProtocolNotSupportedException(String message) {
        super(message);
        setCode(CmsReturnCodes.IMC_CMS_PROTOCOL_VERSION_NOT_SUPPORTED);
    }

    /**
     * Leaves the code to the superclass, so an exception built this way is not given the
     * version-not-supported code by this class.
     */
    public ProtocolNotSupportedException(int value) {
        super(value);
    }

    public ProtocolNotSupportedException(Throwable throwable) {
        super(throwable);
        setCode(CmsReturnCodes.IMC_CMS_PROTOCOL_VERSION_NOT_SUPPORTED);
    }

    public ProtocolNotSupportedException(String message,
            Throwable throwable) {
        super(message, throwable);
        setCode(CmsReturnCodes.IMC_CMS_PROTOCOL_VERSION_NOT_SUPPORTED);
    }

    public ProtocolNotSupportedException(int value, String message,
            Throwable throwable) {
        super(value, message, throwable);
    }

    public ProtocolNotSupportedException(String message, int value,
            Throwable throwable) {
        super(message, value, throwable);
    }

    public ProtocolNotSupportedException(String message, int value) {
        super(message, value);
    }

    public ProtocolNotSupportedException(int value, String message) {
        super(value, message);
    }

    public static String getDescription() {
        return "Protocol not supported";
    }
}
