/*
 * Reports an invalid container type under the record-not-found hierarchy, with its own code
 * IMC_CMS_PROTOCOL_INVALID_CONTAINER_TYPE, so handlers for RecordNotFoundException or
 * LibraryException also catch it. Constructors without an int code overwrite the parent's generic
 * code with that value, while constructors taking a code forward it untouched. The default message
 * is the generic record-not-found text.
 */
package com.torrono.cms.exceptions.recordnotfound;

import com.torrono.cms.fc.base.CmsReturnCodes;

public class InvalidContainerTypeException extends RecordNotFoundException {

    public InvalidContainerTypeException() {
        super(getDescription());
        setCode(CmsReturnCodes.IMC_CMS_PROTOCOL_INVALID_CONTAINER_TYPE);
    }

    public InvalidContainerTypeException(String message) {
        // Order matters here: setCode must run after super, which has just stored the generic
        // code.
        super(message);
        setCode(CmsReturnCodes.IMC_CMS_PROTOCOL_INVALID_CONTAINER_TYPE);
    }

    public InvalidContainerTypeException(int code) {
        super(code);
    }

    public InvalidContainerTypeException(Throwable cause) {
        super(cause);
        setCode(CmsReturnCodes.IMC_CMS_PROTOCOL_INVALID_CONTAINER_TYPE);
    }

    public InvalidContainerTypeException(String message, Throwable cause) {
        super(message, cause);
        setCode(CmsReturnCodes.IMC_CMS_PROTOCOL_INVALID_CONTAINER_TYPE);
    }

    public InvalidContainerTypeException(int code, String message, Throwable cause) {
        super(code, message, cause);
    }

    public InvalidContainerTypeException(String message, int code, Throwable cause) {
        super(message, code, cause);
    }

    public InvalidContainerTypeException(String message, int code) {
        super(message, code);
    }

    public InvalidContainerTypeException(int code, String message) {
        super(code, message);
    }

    public static String getDescription() {
        return "Record Not Found Exception";
    }

}
