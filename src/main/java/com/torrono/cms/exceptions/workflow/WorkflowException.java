/*
 * Root of the workflow exceptions, extending GeneralException. Its nine constructors mirror the
 * parent's overloads one for one and forward without change, so any message, code or cause
 * handling is the parent's.
 */
package com.torrono.cms.exceptions.workflow;

import com.torrono.cms.exceptions.base.GeneralException;

public class WorkflowException extends GeneralException {
    public WorkflowException() {
        super(getDescription());
    }

    public WorkflowException(String message) {
        super(message);
    }

    public WorkflowException(int code) {
        super(code);
    }

    public WorkflowException(Throwable e) {
        super(e);
    }

    public WorkflowException(String message, Throwable e) {
        super(message, e);
    }

    public WorkflowException(int code, String message, Throwable e) {
        super(code, message, e);
    }

    public WorkflowException(String message, int code, Throwable e) {
        super(message, code, e);
    }

    public WorkflowException(String message, int code) {
        super(message, code);
    }

    public WorkflowException(int code, String message) {
        super(code, message);
    }

    /**
     * Subclasses' static getDescription methods hide this one rather than override it, so the
     * no-argument constructor here always uses this generic text.
     */
    public static String getDescription() {
        return "General WorkflowException";
    }
}
