/*
 * Base of the workspace exceptions and itself an ImIllegalAccessException. Each of its nine
 * constructors forwards its arguments untouched to the same-shaped parent constructor. The
 * subclasses that set workspace return codes build on these.
 */
package com.torrono.cms.exceptions.workspace;

import com.torrono.cms.exceptions.library.ImIllegalAccessException;

public class WorkspaceException extends ImIllegalAccessException {
    public WorkspaceException() {
        super(getDescription());
    }

    public WorkspaceException(String message) {
        super(message);
    }

    public WorkspaceException(int code) {
        super(code);
    }

    public WorkspaceException(Throwable e) {
        super(e);
    }

    public WorkspaceException(String message, Throwable e) {
        super(message, e);
    }

    public WorkspaceException(int code, String message, Throwable e) {
        super(code, message, e);
    }

    public WorkspaceException(String message, int code, Throwable e) {
        super(message, code, e);
    }

    public WorkspaceException(String message, int code) {
        super(message, code);
    }

    public WorkspaceException(int code, String message) {
        super(code, message);
    }

    /**
     * Subclasses declare their own static getDescription, which hides this one, and each
     * constructor binds to its own class's version at compile time.
     */
    public static String getDescription() {
        return "Workspace Exception";
    }
}
