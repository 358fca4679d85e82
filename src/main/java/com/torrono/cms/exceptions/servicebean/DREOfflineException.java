/*
 * Exception under IndexerException tied to CmsReturnCodes.IMC_IDX_DRE_OFFLINE, which each
 * statusCode-free constructor applies with setCode after super.
 */
package com.torrono.cms.exceptions.servicebean;

import com.torrono.cms.fc.base.CmsReturnCodes;

public class DREOfflineException extends IndexerException {
    public DREOfflineException() {
        super(getDescription());
        // setCode after super overrides whatever code the superclass set, so the fixed code is the
        // one left in place.
        setCode(CmsReturnCodes.IMC_IDX_DRE_OFFLINE);
    }

    public DREOfflineException(final String message) {
        super(message);
        setCode(CmsReturnCodes.IMC_IDX_DRE_OFFLINE);
    }

    /**
     * Sets no code, so the given statusCode, as IndexerException treats it, stays in effect; the
     * same holds for the other four statusCode forms.
     */
    public DREOfflineException(final int statusCode) {
        super(statusCode);
    }

    public DREOfflineException(final Throwable thr) {
        super(thr);
        setCode(CmsReturnCodes.IMC_IDX_DRE_OFFLINE);
    }

    public DREOfflineException(final String message, final Throwable thr) {
        super(message, thr);
        setCode(CmsReturnCodes.IMC_IDX_DRE_OFFLINE);
    }

    public DREOfflineException(final int statusCode, final String message, final Throwable th) {
        super(statusCode, message, th);
    }

    public DREOfflineException(final String message, final int statusCode, final Throwable th) {
        super(message, statusCode, th);
    }

    public DREOfflineException(final String message, final int statusCode) {
        super(message, statusCode);
    }

    public DREOfflineException(final int statusCode, final String message) {
        super(statusCode, message);
    }

    /**
     * Same text as IndexerException's description; static because it is evaluated as a super
     * argument.
     */
    public static String getDescription() {
        return "Indexer Exception";
    }
}
