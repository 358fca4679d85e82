package com.torrono.cms.api.workteam.notification;

import com.torrono.cms.api.workteam.SearchArgument;
import com.torrono.cms.exceptions.workteam.WorkteamException;

import java.util.Collection;

/**
 * Interface will provide a collection of NotificationMessage.
 */

public interface NotificationList {

	/**
	 * Removes the NotificationMessage from the list.
	 */
	public void removeNotificationMessage(NotificationMessage message) throws WorkteamException;

	/**
	 * Returns all NotificationMessage objects.
	 */
	public Collection getAllNotificationMessages() throws WorkteamException;

	/**
	 * Returns the NotificationMessage objects that satisfy the search argument.
	 */
	public Collection getNotificationMessages(SearchArgument searchArg) throws WorkteamException;

	/**
	 * Updates the messages.
	 */
	public void update() throws WorkteamException;

}
