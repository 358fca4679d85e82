/*
 * Forms the base of the record-not-found exceptions under LibraryException and gives them a
 * default return code. The four constructors without an int code set
 * IMC_CMS_COMMON_RECORD_NOT_FOUND after the LibraryException constructor returns. The five with a
 * code leave the code to LibraryException. Subclasses that want their own code call setCode after
 * these constructors return.
 */
package com.torrono.cms.exceptions.recordnotfound;

import com.torrono.cms.fc.base.CmsReturnCodes;
import com.torrono.cms.exceptions.library.LibraryException;

public class RecordNotFoundException extends LibraryException {

    public RecordNotFoundException() {
        super(getDescription());
        setCode(CmsReturnCodes.IMC_CMS_COMMON_RECORD_NOT_FOUND);
    }

    public RecordNotFoundException(String message) {
        super(message);
        setCode(CmsReturnCodes.IMC_CMS_COMMON_RECORD_NOT_FOUND);
    }

    /**
     * The generic code is not applied here, so the code handling is left entirely to
     * LibraryException(int).
     */
    public RecordNotFoundException(int code) {
        super(code);
    }

    public RecordNotFoundException(Throwable cause) {
        super(cause);
        setCode(CmsReturnCodes.IMC_CMS_COMMON_RECORD_NOT_FOUND);
    }

    public RecordNotFoundException(String message, Throwable cause) {
        super(message, cause);
        setCode(CmsReturnCodes.IMC_CMS_COMMON_RECORD_NOT_FOUND);
    }

    public RecordNotFoundException(int code, String message, Throwable cause) {
        super(code, message, cause);
    }

    public RecordNotFoundException(String message, int code, Throwable cause) {
        super(message, code, cause);
    }

    public RecordNotFoundException(String message, int code) {
        super(message, code);
    }

    public RecordNotFoundException(int code, String message) {
        super(code, message);
    }

    public static String getDescription() {
        return "Record Not Found Exception";
    }

}
