/*
 * Exception type under ServiceBeanException that adds no state: each of its nine constructors
 * forwards its arguments unchanged to the superclass overload of the same shape, and only the
 * no-argument form supplies a message of its own.
 */
package com.torrono.cms.exceptions.servicebean;

public class AggregateRecordException extends ServiceBeanException {
        /**
         * The default message comes from getDescription, which has to be static because nothing on
         * the instance can run before super returns.
         */
        public AggregateRecordException() {
            super(getDescription());
        }

        public AggregateRecordException(final String message) {
            super(message);
        }

        public AggregateRecordException(final int statusCode) {
            super(statusCode);
        }

        public AggregateRecordException(final Throwable thr) {
            super(thr);
        }

        public AggregateRecordException(final String message, final Throwable thr) {
            super(message, thr);
        }

        public AggregateRecordException(final int statusCode, final String message, final Throwable th) {
            super(statusCode, message, th);
        }

        public AggregateRecordException(final String message, final int statusCode, final Throwable th) {
            super(message, statusCode, th);
        }

        public AggregateRecordException(final String message, final int statusCode) {
            super(message, statusCode);
        }

        public AggregateRecordException(final int statusCode, final String message) {
            super(statusCode, message);
        }

    /**
     * Being static, it is hidden, not overridden, by subclasses such as
     * InvalidAggregateFunctionException, whose no-argument constructors use their own text.
     */
    public static String getDescription() {
        return "Aggregate Record Exception";
    }
}
