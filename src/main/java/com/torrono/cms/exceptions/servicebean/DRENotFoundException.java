/*
 * Exception under IndexerException carrying CmsReturnCodes.IMC_IDX_DRE_NOT_FOUND: the no-argument,
 * message-only, cause-only and message-plus-cause constructors set that code after super, while
 * the statusCode forms relay everything unchanged.
 */
package com.torrono.cms.exceptions.servicebean;

import com.torrono.cms.fc.base.CmsReturnCodes;

public class DRENotFoundException extends IndexerException {

    public DRENotFoundException() {
        // The message is the shared "Indexer Exception" description, not one naming this case; the
        // code set next distinguishes it.
        super(getDescription());
        setCode(CmsReturnCodes.IMC_IDX_DRE_NOT_FOUND);
    }

    public DRENotFoundException(final String message) {
        super(message);
        setCode(CmsReturnCodes.IMC_IDX_DRE_NOT_FOUND);
    }

    /**
     * Leaves out setCode(CmsReturnCodes.IMC_IDX_DRE_NOT_FOUND), so the statusCode argument, as the superclass handles it, decides
     * the code.
     */
    public DRENotFoundException(final int statusCode) {
        super(statusCode);
    }

    public DRENotFoundException(final Throwable thr) {
        super(thr);
        // A wrapped cause alone still yields the fixed code, since setCode runs after super(thr).
        setCode(CmsReturnCodes.IMC_IDX_DRE_NOT_FOUND);
    }

    public DRENotFoundException(final String message, final Throwable thr) {
        super(message, thr);
        setCode(CmsReturnCodes.IMC_IDX_DRE_NOT_FOUND);
    }

    public DRENotFoundException(final int statusCode, final String message, final Throwable th) {
        super(statusCode, message, th);
    }

    public DRENotFoundException(final String message, final int statusCode, final Throwable th) {
        super(message, statusCode, th);
    }

    /**
     * No fixed code here; message and status code reach IndexerException exactly as given.
     */
    public DRENotFoundException(final String message, final int statusCode) {
        super(message, statusCode);
    }

    public DRENotFoundException(final int statusCode, final String message) {
        super(statusCode, message);
    }

    public static String getDescription() {
        return "Indexer Exception";
    }
}
