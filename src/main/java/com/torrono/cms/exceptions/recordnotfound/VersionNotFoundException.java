/*
 * Reports a missing version as a RecordNotFoundException subtype with the default code
 * IMC_CMS_COMMON_VERSION_NOT_FOUND. The no-argument, message and cause constructors each let the
 * parent set the generic code first and then replace it. The constructors taking an int code
 * forward it unchanged.
 */
package com.torrono.cms.exceptions.recordnotfound;

import com.torrono.cms.fc.base.CmsReturnCodes;

public class VersionNotFoundException extends RecordNotFoundException {

    public VersionNotFoundException() {
        super(getDescription());
        setCode(CmsReturnCodes.IMC_CMS_COMMON_VERSION_NOT_FOUND);
    }

    public VersionNotFoundException(String message) {
        super(message);
        setCode(CmsReturnCodes.IMC_CMS_COMMON_VERSION_NOT_FOUND);
    }

    /**
     * The caller's code is forwarded and IMC_CMS_COMMON_VERSION_NOT_FOUND is not applied here, so
     * a caller that wants that code must pass it.
     */
    public VersionNotFoundException(int code) {
        super(code);
    }

    public VersionNotFoundException(Throwable cause) {
        super(cause);
        setCode(CmsReturnCodes.IMC_CMS_COMMON_VERSION_NOT_FOUND);
    }

    public VersionNotFoundException(String message, Throwable cause) {
        super(message, cause);
        setCode(CmsReturnCodes.IMC_CMS_COMMON_VERSION_NOT_FOUND);
    }

    public VersionNotFoundException(int code, String message, Throwable cause) {
        super(code, message, cause);
    }

    public VersionNotFoundException(String message, int code, Throwable cause) {
        super(message, code, cause);
    }

    public VersionNotFoundException(String message, int code) {
        super(message, code);
    }

    public VersionNotFoundException(int code, String message) {
        super(code, message);
    }

    public static String getDescription() {
        return "Record Not Found Exception";
    }

}
