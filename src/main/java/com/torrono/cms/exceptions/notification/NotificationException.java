/*
 * Defines a notification error as a kind of WorkteamException. Every constructor forwards its
 * arguments unchanged to the matching WorkteamException constructor, and only the no-argument form
 * supplies a message of its own, taken from getDescription. A code and a message may be given in
 * either order, each with or without a cause.
 */
package com.torrono.cms.exceptions.notification;

import com.torrono.cms.exceptions.workteam.WorkteamException;

public class NotificationException extends WorkteamException {

    public NotificationException() {
        super(getDescription());
    }

    public NotificationException(String message) {
        super(message);
    }

    public NotificationException(int code) {
        super(code);
    }

    public NotificationException(Throwable cause) {
        super(cause);
    }

    public NotificationException(String message, Throwable cause) {
        super(message, cause);
    }

    public NotificationException(int code, String message, Throwable cause) {
        super(code, message, cause);
    }

    public NotificationException(String message, int code, Throwable cause) {
        super(message, code, cause);
    }

    public NotificationException(String message, int code) {
        super(message, code);
    }

    public NotificationException(int code, String message) {
        super(code, message);
    }

    /**
     * This is static so the no-argument constructor can call it inside super(...), before the
     * instance exists.
     */
    public static String getDescription() {
        return "Notification Error";
    }

}
