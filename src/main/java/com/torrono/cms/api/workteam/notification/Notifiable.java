package com.torrono.cms.api.workteam.notification;

import com.torrono.cms.api.workteam.impl.NotificationEventItem;
import com.torrono.cms.exceptions.workteam.WorkteamException;

/**
 * An item that can carry a prescription and a subscription event rule.
 */
public interface Notifiable {

    /**
     * Returns whether or not this item has a subscription
		 * rule for event based notification
     */
    public Boolean hasSubscriptionEventRule()
            throws WorkteamException;

    /**
     * Returns whether or not this item has a prescription
		 * rule for event based notification
     */
    public Boolean hasPrescriptionEventRule()
            throws WorkteamException;

    public EventRule getPrescriptionEventRule()
            throws WorkteamException;

    public EventRule getSubscriptionEventRule()
            throws WorkteamException;

		/**
		* This method will publish an event to be delivered to a recipient list specified
		* by the prescription and/or subscription event rules.
		*/
    public NotificationEventItem fireNotificationEvent(NotificationEventType eventType)
            throws WorkteamException;

    /**
     * Same signature as in Remindable, so a class implementing both has a single method serving
     * both interfaces.
     */
    public void disablePrescriptionRule()
            throws WorkteamException;

    public void disableSubscriptionRule()
            throws WorkteamException;

}
