/*
 * Indexer-level exception that stamps CmsReturnCodes.IMC_IDX_DRE_ERROR on itself from each
 * constructor lacking a statusCode parameter, by calling setCode after super; the statusCode
 * overloads pass through to IndexerException untouched.
 */
package com.torrono.cms.exceptions.servicebean;

import com.torrono.cms.fc.base.CmsReturnCodes;

public class DREFieldException extends IndexerException {

    public DREFieldException() {
        // The default text equals IndexerException's own description, so with no arguments only
        // the code set below tells this type apart.
        super(getDescription());
        setCode(CmsReturnCodes.IMC_IDX_DRE_ERROR);
    }

    public DREFieldException(final String message) {
        super(message);
        setCode(CmsReturnCodes.IMC_IDX_DRE_ERROR);
    }

    /**
     * No setCode(CmsReturnCodes.IMC_IDX_DRE_ERROR) here. With any statusCode form, the code is what the superclass makes of
     * the argument.
     */
    public DREFieldException(final int statusCode) {
        super(statusCode);
    }

    public DREFieldException(final Throwable thr) {
        super(thr);
        setCode(CmsReturnCodes.IMC_IDX_DRE_ERROR);
    }

    public DREFieldException(final String message, final Throwable thr) {
        // Caller message and cause both go to the superclass; the code is then fixed regardless of
        // the cause.
        super(message, thr);
        setCode(CmsReturnCodes.IMC_IDX_DRE_ERROR);
    }

    public DREFieldException(final int statusCode, final String message, final Throwable th) {
        super(statusCode, message, th);
    }

    public DREFieldException(final String message, final int statusCode, final Throwable th) {
        super(message, statusCode, th);
    }

    public DREFieldException(final String message, final int statusCode) {
        super(message, statusCode);
    }

    public DREFieldException(final int statusCode, final String message) {
        super(statusCode, message);
    }

    public static String getDescription() {
        return "Indexer Exception";
    }
}
