/*
 * Reports a missing document as a RecordNotFoundException carrying
 * IMC_CMS_COMMON_DOCUMENT_NOT_FOUND. Constructors without an int code let the parent set the
 * generic record-not-found code and then replace it. Constructors that take a code pass it through
 * and do not replace it, so the caller decides the code.
 */
package com.torrono.cms.exceptions.recordnotfound;

import com.torrono.cms.fc.base.CmsReturnCodes;

public class DocumentNotFoundException extends RecordNotFoundException {

    public DocumentNotFoundException() {
        super(getDescription());
        // This runs after the parent constructor has set the generic code, so the document code is
        // the value that remains.
        setCode(CmsReturnCodes.IMC_CMS_COMMON_DOCUMENT_NOT_FOUND);
    }

    public DocumentNotFoundException(String message) {
        super(message);
        setCode(CmsReturnCodes.IMC_CMS_COMMON_DOCUMENT_NOT_FOUND);
    }

    public DocumentNotFoundException(int code) {
        super(code);
    }

    public DocumentNotFoundException(Throwable cause) {
        super(cause);
        setCode(CmsReturnCodes.IMC_CMS_COMMON_DOCUMENT_NOT_FOUND);
    }

    public DocumentNotFoundException(String message, Throwable cause) {
        super(message, cause);
        setCode(CmsReturnCodes.IMC_CMS_COMMON_DOCUMENT_NOT_FOUND);
    }

    public DocumentNotFoundException(int code, String message, Throwable cause) {
        super(code, message, cause);
    }

    public DocumentNotFoundException(String message, int code, Throwable cause) {
        super(message, code, cause);
    }

    public DocumentNotFoundException(String message, int code) {
        super(message, code);
    }

    public DocumentNotFoundException(int code, String message) {
        super(code, message);
    }

    public static String getDescription() {
        return "Record Not Found Exception";
    }

}
