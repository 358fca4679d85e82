package com.torrono.cms.exceptions.servicebean;

/**
 * Code 714 applies only to forms without a status code.
 * InvalidFieldTypeForAggregateFunctionException uses 715.
 */
public class InvalidAggregateFunctionException extends AggregateRecordException {

        public InvalidAggregateFunctionException() {
            // Passes this class's text, "AggregateRecord Exception", rather than the parent's
            // "Aggregate Record Exception".
            super(getDescription());
            setCode(714);
        }

        public InvalidAggregateFunctionException(final String message) {
            super(message);
            setCode(714);
        }

        /**
         * No setCode(714). The code follows the statusCode argument as AggregateRecordException
         * handles it.
         */
        public InvalidAggregateFunctionException(final int statusCode) {
            super(statusCode);
        }

        public InvalidAggregateFunctionException(final Throwable thr) {
            super(thr);
            setCode(714);
        }

        public InvalidAggregateFunctionException(final String message, final Throwable thr) {
            super(message, thr);
            setCode(714);
        }

        public InvalidAggregateFunctionException(final int statusCode, final String message, final Throwable th) {
            super(statusCode, message, th);
        }

        public InvalidAggregateFunctionException(final String message, final int statusCode, final Throwable th) {
            super(message, statusCode, th);
        }

        public InvalidAggregateFunctionException(final String message, final int statusCode) {
            super(message, statusCode);
        }

        public InvalidAggregateFunctionException(final int statusCode, final String message) {
            super(statusCode, message);
        }

    public static String getDescription() {
        return "AggregateRecord Exception";
    }
}
