package com.torrono.cms.api.workteam.notification;

import com.torrono.cms.exceptions.workteam.WorkteamException;

import java.util.Date;

/**
 * Read-only view of one notification. It has no setters.
 */
public interface NotificationMessage {

	/**
	 * Returns the time the notification occurred.
	 */
	public Date getTime() throws WorkteamException;

	/**
	 * Retrieves the event type that caused the notification.
	 */
	public NotificationEventType getNotificationEventType() throws WorkteamException;

	/**
	 * Returns the comment for the Message.
	 */
	public String getComment() throws WorkteamException;

	/**
	 * Returns the description of the item the Message object is in reference to.
	 */
	public String getObservableItemDescription() throws WorkteamException;

	/**
	 * Returns the Observable object handle the Message object is in reference to.
	 */
	public String getObservableItemId() throws WorkteamException;

}
