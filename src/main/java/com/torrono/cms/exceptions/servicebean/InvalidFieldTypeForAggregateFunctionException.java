/*
 * Exception under AggregateRecordException that tags itself with
 * CmsReturnCodes.IMC_CMS_PROTOCOL_INVALID_FIELD_TYPE_FOR_AGGREGATE_FUNCTION. The constructors
 * taking no status code call setCode right after super, overriding the superclass's choice, while
 * each constructor with a statusCode parameter forwards its arguments unchanged.
 */
package com.torrono.cms.exceptions.servicebean;

import com.torrono.cms.fc.base.CmsReturnCodes;

public class InvalidFieldTypeForAggregateFunctionException extends AggregateRecordException {
        public InvalidFieldTypeForAggregateFunctionException() {
            // The message is this class's getDescription text, the same one
            // InvalidAggregateFunctionException uses, so the code set next is what tells the two
            // apart.
            super(getDescription());
            setCode(CmsReturnCodes.IMC_CMS_PROTOCOL_INVALID_FIELD_TYPE_FOR_AGGREGATE_FUNCTION);
        }

        public InvalidFieldTypeForAggregateFunctionException(final String message) {
            super(message);
            // A caller's message replaces the default text but not the fixed code.
            setCode(CmsReturnCodes.IMC_CMS_PROTOCOL_INVALID_FIELD_TYPE_FOR_AGGREGATE_FUNCTION);
        }

        /**
         * Skips setCode(CmsReturnCodes.IMC_CMS_PROTOCOL_INVALID_FIELD_TYPE_FOR_AGGREGATE_FUNCTION), so a caller-supplied statusCode decides the code through the
         * superclass.
         */
        public InvalidFieldTypeForAggregateFunctionException(final int statusCode) {
            super(statusCode);
        }

        public InvalidFieldTypeForAggregateFunctionException(final Throwable thr) {
            super(thr);
            setCode(CmsReturnCodes.IMC_CMS_PROTOCOL_INVALID_FIELD_TYPE_FOR_AGGREGATE_FUNCTION);
        }

        public InvalidFieldTypeForAggregateFunctionException(final String message, final Throwable thr) {
            super(message, thr);
            // Message and cause are forwarded first; setCode then overwrites any code they led the
            // superclass to assign.
            setCode(CmsReturnCodes.IMC_CMS_PROTOCOL_INVALID_FIELD_TYPE_FOR_AGGREGATE_FUNCTION);
        }

        public InvalidFieldTypeForAggregateFunctionException(final int statusCode, final String message, final Throwable th) {
            super(statusCode, message, th);
        }

        public InvalidFieldTypeForAggregateFunctionException(final String message, final int statusCode, final Throwable th) {
            super(message, statusCode, th);
        }

        public InvalidFieldTypeForAggregateFunctionException(final String message, final int statusCode) {
            // Two-argument status forms, in either order, set no code, leaving the status code as
            // AggregateRecordException keeps it.
            super(message, statusCode);
        }

        public InvalidFieldTypeForAggregateFunctionException(final int statusCode, final String message) {
            super(statusCode, message);
        }

    public static String getDescription() {
        return "AggregateRecord Exception";
    }
}
