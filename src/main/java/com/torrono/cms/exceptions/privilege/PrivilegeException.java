/*
 * Serves as the common base of the privilege exceptions and places them under
 * ImIllegalAccessException, so a handler for either type catches IsNotAdminException and
 * InsufficientPrivilegeException. Constructors pass their arguments straight through, and none
 * sets a code here.
 */
package com.torrono.cms.exceptions.privilege;

import com.torrono.cms.exceptions.library.ImIllegalAccessException;

public class PrivilegeException extends ImIllegalAccessException {

    public PrivilegeException() {
        super(getDescription());
    }

    public PrivilegeException(String message) {
        super(message);
    }

    public PrivilegeException(int code) {
        super(code);
    }

    public PrivilegeException(Throwable cause) {
        super(cause);
    }

    public PrivilegeException(String message, Throwable cause) {
        super(message, cause);
    }

    public PrivilegeException(int code, String message, Throwable cause) {
        super(code, message, cause);
    }

    public PrivilegeException(String message, int code, Throwable cause) {
        super(message, code, cause);
    }

    public PrivilegeException(String message, int code) {
        super(message, code);
    }

    public PrivilegeException(int code, String message) {
        super(code, message);
    }

    /**
     * Default message for the no-argument constructor. Subclasses such as IsNotAdminException
     * declare their own static version, which their constructors call instead of this one.
     */
    public static String getDescription() {
        return "Privilege Exception";
    }
}
