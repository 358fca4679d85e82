/*
 * Subtype of IndexerException with no fields and no fixed code; each constructor relays its
 * arguments to the IndexerException overload of the same shape.
 */
package com.torrono.cms.exceptions.servicebean;

public class InvalidFullTextSearchQueryException extends IndexerException {
        public InvalidFullTextSearchQueryException() {
            // Default message is this class's own getDescription text rather than the generic
            // indexer one, and no setCode follows.
            super(getDescription());
        }

        public InvalidFullTextSearchQueryException(final String message) {
            super(message);
        }

        public InvalidFullTextSearchQueryException(final int statusCode) {
            super(statusCode);
        }

        public InvalidFullTextSearchQueryException(final Throwable thr) {
            super(thr);
        }

        public InvalidFullTextSearchQueryException(final String message, final Throwable thr) {
            super(message, thr);
        }

        /**
         * Status-first three-argument form; its message-first twin below forwards the same values
         * in the other order.
         */
        public InvalidFullTextSearchQueryException(final int statusCode, final String message, final Throwable th) {
            super(statusCode, message, th);
        }

        public InvalidFullTextSearchQueryException(final String message, final int statusCode, final Throwable th) {
            super(message, statusCode, th);
        }

        public InvalidFullTextSearchQueryException(final String message, final int statusCode) {
            super(message, statusCode);
        }

        public InvalidFullTextSearchQueryException(final int statusCode, final String message) {
            super(statusCode, message);
        }

    /**
     * Static, hiding IndexerException.getDescription for this class's no-argument constructor.
     */
    public static String getDescription() {
        return "FullTextSearch Query Exception";
    }
}
