/*
 * Specializes AggregateRecordException with the code
 * CmsReturnCodes.IMC_CMS_PROTOCOL_INVALID_AGGREGATE_FUNCTION. Its no-argument, message, cause and
 * message-plus-cause constructors call setCode after super, while the five statusCode constructors
 * forward unchanged and add nothing.
 */
package com.torrono.cms.exceptions.servicebean;

import com.torrono.cms.fc.base.CmsReturnCodes;

public class InvalidAggregateFunctionException extends AggregateRecordException {

        public InvalidAggregateFunctionException() {
            // Calls this class's own static getDescription, not AggregateRecordException's,
            // because the unqualified call resolves to the nearest declaration.
            super(getDescription());
            setCode(CmsReturnCodes.IMC_CMS_PROTOCOL_INVALID_AGGREGATE_FUNCTION);
        }

        public InvalidAggregateFunctionException(final String message) {
            super(message);
            setCode(CmsReturnCodes.IMC_CMS_PROTOCOL_INVALID_AGGREGATE_FUNCTION);
        }

        /**
         * No setCode(CmsReturnCodes.IMC_CMS_PROTOCOL_INVALID_AGGREGATE_FUNCTION). The code follows the statusCode argument as AggregateRecordException
         * handles it.
         */
        public InvalidAggregateFunctionException(final int statusCode) {
            super(statusCode);
        }

        public InvalidAggregateFunctionException(final Throwable thr) {
            super(thr);
            // setCode after super(thr) makes the fixed code replace whatever the superclass
            // assigned for the cause.
            setCode(CmsReturnCodes.IMC_CMS_PROTOCOL_INVALID_AGGREGATE_FUNCTION);
        }

        public InvalidAggregateFunctionException(final String message, final Throwable thr) {
            super(message, thr);
            setCode(CmsReturnCodes.IMC_CMS_PROTOCOL_INVALID_AGGREGATE_FUNCTION);
        }

        public InvalidAggregateFunctionException(final int statusCode, final String message, final Throwable th) {
            // No fixed code: status code, message and cause reach AggregateRecordException as
            // passed.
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

    /**
     * Static, hiding AggregateRecordException.getDescription; its text is spaced differently from
     * the parent's.
     */
    public static String getDescription() {
        return "AggregateRecord Exception";
    }
}
