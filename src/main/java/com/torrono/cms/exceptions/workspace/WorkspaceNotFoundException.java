/*
 * Signals that a workspace could not be found, extending WorkspaceException and assigning
 * CmsReturnCodes.IMC_CMS_COMMON_WORKSPACE_NOT_FOUND. Constructors without an int parameter call
 * setCode after the parent constructor, so the constant is written last. The five with an int
 * parameter forward the caller's code and never call setCode.
 */
package com.torrono.cms.exceptions.workspace;

import com.torrono.cms.fc.base.CmsReturnCodes;

public class WorkspaceNotFoundException extends WorkspaceException {
    public WorkspaceNotFoundException() {
        super(getDescription());
        setCode(CmsReturnCodes.IMC_CMS_COMMON_WORKSPACE_NOT_FOUND);
    }

    public WorkspaceNotFoundException(String message) {
        super(message);
        setCode(CmsReturnCodes.IMC_CMS_COMMON_WORKSPACE_NOT_FOUND);
    }

    public WorkspaceNotFoundException(int code) {
        super(code);
    }

    /**
     * Wrapping another exception as a not-found failure still applies the fixed code.
     */
    public WorkspaceNotFoundException(Throwable e) {
        super(e);
        setCode(CmsReturnCodes.IMC_CMS_COMMON_WORKSPACE_NOT_FOUND);
    }

    public WorkspaceNotFoundException(String message, Throwable e) {
        super(message, e);
        setCode(CmsReturnCodes.IMC_CMS_COMMON_WORKSPACE_NOT_FOUND);
    }

    public WorkspaceNotFoundException(int code, String message, Throwable e) {
        super(code, message, e);
    }

    public WorkspaceNotFoundException(String message, int code, Throwable e) {
        super(message, code, e);
    }

    public WorkspaceNotFoundException(String message, int code) {
        super(message, code);
    }

    public WorkspaceNotFoundException(int code, String message) {
        super(code, message);
    }

    /**
     * The default message is the same generic text as WorkspaceException's.
     */
    public static String getDescription() {
        return "Workspace Exception";
    }
}
