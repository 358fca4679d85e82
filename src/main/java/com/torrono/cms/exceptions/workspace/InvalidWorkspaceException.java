/*
 * Reports an invalid workspace, extending WorkspaceException and tagging itself with
 * CmsReturnCodes.IMC_CMS_COMMON_INVALID_WORKSPACE. The no-argument, message, cause, and
 * message-with-cause constructors call setCode once the parent constructor finishes, since Java
 * requires super to come first. The int-taking constructors keep the caller's code instead.
 */
package com.torrono.cms.exceptions.workspace;

import com.torrono.cms.fc.base.CmsReturnCodes;

public class InvalidWorkspaceException extends WorkspaceException {
    public InvalidWorkspaceException() {
        super(getDescription());
        setCode(CmsReturnCodes.IMC_CMS_COMMON_INVALID_WORKSPACE);
    }

    public InvalidWorkspaceException(String message) {
        super(message);
        setCode(CmsReturnCodes.IMC_CMS_COMMON_INVALID_WORKSPACE);
    }

    /**
     * Passing a code bypasses the fixed constant entirely, so callers choose the code themselves.
     */
    public InvalidWorkspaceException(int code) {
        super(code);
    }

    public InvalidWorkspaceException(Throwable e) {
        super(e);
        setCode(CmsReturnCodes.IMC_CMS_COMMON_INVALID_WORKSPACE);
    }

    public InvalidWorkspaceException(String message, Throwable e) {
        super(message, e);
        setCode(CmsReturnCodes.IMC_CMS_COMMON_INVALID_WORKSPACE);
    }

    public InvalidWorkspaceException(int code, String message, Throwable e) {
        super(code, message, e);
    }

    public InvalidWorkspaceException(String message, int code, Throwable e) {
        super(message, code, e);
    }

    public InvalidWorkspaceException(String message, int code) {
        super(message, code);
    }

    public InvalidWorkspaceException(int code, String message) {
        super(code, message);
    }

    /**
     * Shares its text with WorkspaceException's description.
     */
    public static String getDescription() {
        return "Workspace Exception";
    }
}
