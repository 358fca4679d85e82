package com.torrono.cms.fc.constants.CustomCallConstants;

/**
 * public interface definitions for the Notification Engine API
 *
 */
public interface NotificationEngine
{

    public interface Results
    {
        /**
         * Array containing Reminder objects
         */
        public static final String REMINDERS = "reminders";
    }

    /**
     * Together these two keys give the time window for which notifications are wanted.
     */
    public interface Parameters
    {
        /**
         * From date from which notifications are required
         */
        public static final String FROM_TIME = "fromTime";

        /**
         * To date until which notifications are required
         */
        public static final String TO_TIME = "toTime";
    }

}
