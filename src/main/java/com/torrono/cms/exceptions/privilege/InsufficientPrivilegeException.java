/*
 * Signals that a caller's privileges are not sufficient, as a PrivilegeException subtype. Each
 * constructor forwards its arguments unchanged to PrivilegeException, so a handler for
 * PrivilegeException or ImIllegalAccessException also catches this type. Only the no-argument form
 * supplies a default message.
 */
package com.torrono.cms.exceptions.privilege;

public class InsufficientPrivilegeException extends PrivilegeException {

    public InsufficientPrivilegeException() {
        super(getDescription());
    }

    public InsufficientPrivilegeException(String message) {
        super(message);
    }

    public InsufficientPrivilegeException(int code) {
        super(code);
    }

    public InsufficientPrivilegeException(Throwable cause) {
        super(cause);
    }

    public InsufficientPrivilegeException(String message, Throwable cause) {
        super(message, cause);
    }

    public InsufficientPrivilegeException(int code, String message, Throwable cause) {
        super(code, message, cause);
    }

    public InsufficientPrivilegeException(String message, int code, Throwable cause) {
        super(message, code, cause);
    }

    public InsufficientPrivilegeException(String message, int code) {
        super(message, code);
    }

    public InsufficientPrivilegeException(int code, String message) {
        super(code, message);
    }

    /**
     * Called from the no-argument constructor. A static call binds to the class it is written in,
     * so that constructor uses this text rather than PrivilegeException's.
     */
    public static String getDescription() {
        return "Privileges are Not Sufficient Exception";
    }
}
