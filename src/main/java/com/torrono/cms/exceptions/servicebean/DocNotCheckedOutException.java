/*
 * Document-level exception that sets CmsReturnCodes.IMC_DOC_NOT_CHECKEDOUT with setCode after
 * super in its no-argument, message, cause and message-plus-cause constructors; any constructor
 * given a statusCode forwards to DocumentException and sets nothing itself.
 */
package com.torrono.cms.exceptions.servicebean;

import com.torrono.cms.fc.base.CmsReturnCodes;

public class DocNotCheckedOutException extends DocumentException {
        public DocNotCheckedOutException() {
            // The default message is this class's own getDescription text, unlike the indexer
            // subtypes that reuse their parent's.
            super(getDescription());
            setCode(CmsReturnCodes.IMC_DOC_NOT_CHECKEDOUT);
        }

        public DocNotCheckedOutException(final String message) {
            super(message);
            setCode(CmsReturnCodes.IMC_DOC_NOT_CHECKEDOUT);
        }

        /**
         * No setCode(CmsReturnCodes.IMC_DOC_NOT_CHECKEDOUT). A status code passed here leaves the code to DocumentException.
         */
        public DocNotCheckedOutException(final int statusCode) {
            super(statusCode);
        }

        public DocNotCheckedOutException(final Throwable thr) {
            super(thr);
            // A cause alone still ends with the fixed code, overwriting whatever super(thr)
            // assigned.
            setCode(CmsReturnCodes.IMC_DOC_NOT_CHECKEDOUT);
        }

        public DocNotCheckedOutException(final String message, final Throwable thr) {
            super(message, thr);
            setCode(CmsReturnCodes.IMC_DOC_NOT_CHECKEDOUT);
        }

        public DocNotCheckedOutException(final int statusCode, final String message, final Throwable th) {
            // Status code, message and cause pass straight through; passing a status code opts out
            // of the fixed code.
            super(statusCode, message, th);
        }

        public DocNotCheckedOutException(final String message, final int statusCode, final Throwable th) {
            super(message, statusCode, th);
        }

        public DocNotCheckedOutException(final String message, final int statusCode) {
            super(message, statusCode);
        }

        public DocNotCheckedOutException(final int statusCode, final String message) {
            super(statusCode, message);
        }

    public static String getDescription() {
        return "Document Not Checked Out";
    }
}
