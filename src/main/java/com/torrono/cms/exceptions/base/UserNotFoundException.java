/*
 * Signals that a user was not found, as a SystemException. The no-argument, message, cause and
 * message-plus-cause constructors set the code CmsReturnCodes.IMC_CMS_PROTOCOL_USER_NOT_FOUND
 * after super returns. The constructors that take an int value leave the code to the superclass.
 */
package com.torrono.cms.exceptions.base;

import com.torrono.cms.fc.base.CmsReturnCodes;

public class UserNotFoundException extends SystemException {

    public UserNotFoundException() {
        // The default message "User not found" comes from this class's static getDescription.
        super(getDescription());
        setCode(CmsReturnCodes.IMC_CMS_PROTOCOL_USER_NOT_FOUND);
    }

    public UserNotFoundException(String message) {
        super(message);
        setCode(CmsReturnCodes.IMC_CMS_PROTOCOL_USER_NOT_FOUND);
    }

    /**
     * No setCode call here, unlike the message and cause constructors, so this class does not
     * apply the user-not-found code.
     */
    public UserNotFoundException(int value) {
        super(value);
    }

    public UserNotFoundException(Throwable throwable) {
        super(throwable);
        setCode(CmsReturnCodes.IMC_CMS_PROTOCOL_USER_NOT_FOUND);
    }

    public UserNotFoundException(String message,
            Throwable throwable) {
        super(message, throwable);
        setCode(CmsReturnCodes.IMC_CMS_PROTOCOL_USER_NOT_FOUND);
    }

    public UserNotFoundException(int value, String message,
            Throwable throwable) {
        super(value, message, throwable);
    }

    public UserNotFoundException(String message, int value,
            Throwable throwable) {
        super(message, value, throwable);
    }

    public UserNotFoundException(String message, int value) {
        super(message, value);
    }

    public UserNotFoundException(int value, String message) {
        super(value, message);
    }

    public static String getDescription() {
        return "User not found";
    }
}
