/*
 * Specializes DocumentException by fixing the code to CmsReturnCodes.IMC_DOC_CHECKEDOUT in the
 * four constructors that take no status code; setCode runs after super there, while the five
 * statusCode constructors forward their arguments unchanged.
 */
package com.torrono.cms.exceptions.servicebean;

import com.torrono.cms.fc.base.CmsReturnCodes;

public class DocCheckedOutException extends DocumentException {
    public DocCheckedOutException() {
        super(getDescription());
        // Placed after super so the fixed code replaces whatever the superclass assigned.
        setCode(CmsReturnCodes.IMC_DOC_CHECKEDOUT);
    }

    public DocCheckedOutException(final String message) {
        super(message);
        setCode(CmsReturnCodes.IMC_DOC_CHECKEDOUT);
    }

    public DocCheckedOutException(final int statusCode) {
        // No setCode: an explicit status code takes precedence over the fixed one, as in every
        // statusCode form below.
        super(statusCode);
    }

    public DocCheckedOutException(final Throwable thr) {
        super(thr);
        setCode(CmsReturnCodes.IMC_DOC_CHECKEDOUT);
    }

    public DocCheckedOutException(final String message, final Throwable thr) {
        super(message, thr);
        setCode(CmsReturnCodes.IMC_DOC_CHECKEDOUT);
    }

    public DocCheckedOutException(final int statusCode, final String message, final Throwable th) {
        super(statusCode, message, th);
    }

    public DocCheckedOutException(final String message, final int statusCode, final Throwable th) {
        super(message, statusCode, th);
    }

    public DocCheckedOutException(final String message, final int statusCode) {
        super(message, statusCode);
    }

    public DocCheckedOutException(final int statusCode, final String message) {
        super(statusCode, message);
    }

    public static String getDescription() {
        return "Document Checked Out";
    }
}
