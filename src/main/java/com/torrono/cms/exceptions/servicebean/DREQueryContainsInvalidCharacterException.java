/*
 * Subtype of IndexerException with no fields and no code of its own; every constructor forwards
 * its arguments to the IndexerException overload of the same shape, so it differs from its parent
 * only by type.
 */
package com.torrono.cms.exceptions.servicebean;

public class DREQueryContainsInvalidCharacterException extends IndexerException {

        public DREQueryContainsInvalidCharacterException() {
            // Unlike the DRE subtypes that call setCode, this default form leaves the code to
            // IndexerException.
            super(getDescription());
        }

        public DREQueryContainsInvalidCharacterException(final String message) {
            super(message);
        }

        public DREQueryContainsInvalidCharacterException(final int statusCode) {
            super(statusCode);
        }

        public DREQueryContainsInvalidCharacterException(final Throwable thr) {
            super(thr);
        }

        public DREQueryContainsInvalidCharacterException(final String message, final Throwable thr) {
            super(message, thr);
        }

        public DREQueryContainsInvalidCharacterException(final int statusCode, final String message, final Throwable th) {
            super(statusCode, message, th);
        }

        public DREQueryContainsInvalidCharacterException(final String message, final int statusCode, final Throwable th) {
            super(message, statusCode, th);
        }

        public DREQueryContainsInvalidCharacterException(final String message, final int statusCode) {
            super(message, statusCode);
        }

        public DREQueryContainsInvalidCharacterException(final int statusCode, final String message) {
            super(statusCode, message);
        }

    /**
     * Returns the same text as IndexerException.getDescription, so a no-argument instance carries
     * the parent's message.
     */
    public static String getDescription() {
        return "Indexer Exception";
    }
}
