/*
 * Exception type directly under ServiceBeanException with no state or code of its own; every
 * constructor passes its arguments to the superclass overload of the same shape.
 */
package com.torrono.cms.exceptions.servicebean;

public class InvalidTrusteeClassTypeException extends ServiceBeanException {
        public InvalidTrusteeClassTypeException() {
            // The default message is the sentence from getDescription; no code is set, so
            // ServiceBeanException decides it.
            super(getDescription());
        }

        public InvalidTrusteeClassTypeException(final String message) {
            super(message);
        }

        public InvalidTrusteeClassTypeException(final int statusCode) {
            super(statusCode);
        }

        public InvalidTrusteeClassTypeException(final Throwable thr) {
            super(thr);
        }

        public InvalidTrusteeClassTypeException(final String message, final Throwable thr) {
            super(message, thr);
        }

        public InvalidTrusteeClassTypeException(final int statusCode, final String message, final Throwable th) {
            super(statusCode, message, th);
        }

        public InvalidTrusteeClassTypeException(final String message, final int statusCode, final Throwable th) {
            super(message, statusCode, th);
        }

        /**
         * Message-first two-argument form; the status-first one below forwards the same values in
         * the other order.
         */
        public InvalidTrusteeClassTypeException(final String message, final int statusCode) {
            super(message, statusCode);
        }

        public InvalidTrusteeClassTypeException(final int statusCode, final String message) {
            super(statusCode, message);
        }

    /**
     * Static so the no-argument constructor can use it as a super argument.
     */
    public static String getDescription() {
        return "Realm is not a valid trustee class type for insert.";
    }
}
