/*
 * Each constructor forwards its arguments untouched to LibraryException, which decides how
 * message, code and cause are stored; the class adds only its default text.
 */
package com.torrono.cms.exceptions.security;

import com.torrono.cms.exceptions.library.LibraryException;

/**
 * Security failure reported by the library (policies, ACLs, trustees); a LibraryException, so
 * library handlers receive it too.
 */
public class SecurityPolicyNotInCurrentWorkspaceException extends LibraryException {
    public SecurityPolicyNotInCurrentWorkspaceException() {
        // getDescription is static, so it may be called before super where an instance method may
        // not; an instance built without arguments gets "Security Policy Not In Current Workspace
        // Exception".
        super(getDescription());
    }

    public SecurityPolicyNotInCurrentWorkspaceException(String message) {
        super(message);
    }

    public SecurityPolicyNotInCurrentWorkspaceException(int code) {
        // Only the code goes up; no default text is supplied, unlike the no-argument constructor.
        super(code);
    }

    public SecurityPolicyNotInCurrentWorkspaceException(Throwable cause) {
        super(cause);
    }

    public SecurityPolicyNotInCurrentWorkspaceException(String message, Throwable cause) {
        super(message, cause);
    }

    public SecurityPolicyNotInCurrentWorkspaceException(int code, String message, Throwable cause) {
        super(code, message, cause);
    }

    public SecurityPolicyNotInCurrentWorkspaceException(String message, int code, Throwable cause) {
        super(message, code, cause);
    }

    public SecurityPolicyNotInCurrentWorkspaceException(String message, int code) {
        super(message, code);
    }

    public SecurityPolicyNotInCurrentWorkspaceException(int code, String message) {
        super(code, message);
    }

    /**
     * Static, so subclasses hide it; the no-argument constructor uses this class's text.
     */
    public static String getDescription() {
        return "Security Policy Not In Current Workspace Exception";
    }
}
