/*
 * Reports a missing attachment as a RecordNotFoundException that carries its own return code. The
 * four constructors without an int code first run the RecordNotFoundException constructor, which
 * sets the generic record-not-found code, and then overwrite it with
 * IMC_CMS_COMMON_ATTACHMENT_NOT_FOUND. The constructors that take a code pass it on and leave it
 * in place.
 */
package com.torrono.cms.exceptions.recordnotfound;

import com.torrono.cms.fc.base.CmsReturnCodes;

public class AttachmentNotFoundException extends RecordNotFoundException {

    public AttachmentNotFoundException() {
        super(getDescription());
        // This must follow super, so it replaces the generic code the parent just set. For
        // example, new AttachmentNotFoundException() ends with the attachment code and passes up
        // the message "Record Not Found Exception".
        setCode(CmsReturnCodes.IMC_CMS_COMMON_ATTACHMENT_NOT_FOUND);
    }

    public AttachmentNotFoundException(String message) {
        super(message);
        setCode(CmsReturnCodes.IMC_CMS_COMMON_ATTACHMENT_NOT_FOUND);
    }

    public AttachmentNotFoundException(int code) {
        super(code);
    }

    public AttachmentNotFoundException(Throwable cause) {
        super(cause);
        setCode(CmsReturnCodes.IMC_CMS_COMMON_ATTACHMENT_NOT_FOUND);
    }

    public AttachmentNotFoundException(String message, Throwable cause) {
        super(message, cause);
        setCode(CmsReturnCodes.IMC_CMS_COMMON_ATTACHMENT_NOT_FOUND);
    }

    public AttachmentNotFoundException(int code, String message, Throwable cause) {
        super(code, message, cause);
    }

    public AttachmentNotFoundException(String message, int code, Throwable cause) {
        super(message, code, cause);
    }

    public AttachmentNotFoundException(String message, int code) {
        super(message, code);
    }

    public AttachmentNotFoundException(int code, String message) {
        super(code, message);
    }

    public static String getDescription() {
        return "Record Not Found Exception";
    }

}
