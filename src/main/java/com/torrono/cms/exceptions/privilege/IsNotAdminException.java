/*
 * Signals that an operation needs admin privilege, as a PrivilegeException subtype. All
 * constructors forward their arguments unchanged, and only the no-argument form fills in a message
 * of its own.
 */
package com.torrono.cms.exceptions.privilege;

public class IsNotAdminException extends PrivilegeException {

    public IsNotAdminException() {
        super(getDescription());
    }

    public IsNotAdminException(String message) {
        super(message);
    }

    public IsNotAdminException(int code) {
        super(code);
    }

    public IsNotAdminException(Throwable cause) {
        super(cause);
    }

    public IsNotAdminException(String message, Throwable cause) {
        super(message, cause);
    }

    public IsNotAdminException(int code, String message, Throwable cause) {
        super(code, message, cause);
    }

    public IsNotAdminException(String message, int code, Throwable cause) {
        super(message, code, cause);
    }

    public IsNotAdminException(String message, int code) {
        super(message, code);
    }

    public IsNotAdminException(int code, String message) {
        super(code, message);
    }

    /**
     * Supplies the no-argument constructor's message, so editing it changes only that default.
     */
    public static String getDescription() {
        return "Admin Privilege is Required Exception";
    }
}
