/*
 * Raised when the enterprise workflow forms workspace cannot be found. It sits under
 * WorkflowException, not under WorkspaceException, despite its name. Each constructor passes its
 * arguments straight to the parent, and none calls setCode.
 */
package com.torrono.cms.exceptions.workflow;

public class EnterpriseFormsWorkspaceNotFoundException extends WorkflowException {
    public EnterpriseFormsWorkspaceNotFoundException() {
        super(getDescription());
    }

    public EnterpriseFormsWorkspaceNotFoundException(String message) {
        super(message);
    }

    public EnterpriseFormsWorkspaceNotFoundException(int code) {
        super(code);
    }

    public EnterpriseFormsWorkspaceNotFoundException(Throwable e) {
        super(e);
    }

    public EnterpriseFormsWorkspaceNotFoundException(String message, Throwable e) {
        super(message, e);
    }

    /**
     * With both int overloads present, putting the code before or after the message chooses which
     * parent constructor runs, with the same arguments.
     */
    public EnterpriseFormsWorkspaceNotFoundException(int code, String message, Throwable e) {
        super(code, message, e);
    }

    public EnterpriseFormsWorkspaceNotFoundException(String message, int code, Throwable e) {
        super(message, code, e);
    }

    public EnterpriseFormsWorkspaceNotFoundException(String message, int code) {
        super(message, code);
    }

    public EnterpriseFormsWorkspaceNotFoundException(int code, String message) {
        super(code, message);
    }

    public static String getDescription() {
        return "The enterprise workflow forms workspace was not found.";
    }
}
