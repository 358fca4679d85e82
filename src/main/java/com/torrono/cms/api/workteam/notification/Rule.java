package com.torrono.cms.api.workteam.notification;

import com.torrono.cms.api.workteam.User;
import com.torrono.cms.exceptions.workteam.WorkteamException;

/**
 * Common base of EventRule and ReminderRule. Here the priority can only be read; EventRule adds
 * the setter.
 */
public interface Rule {

	/**
	 * Returns the rule owner.
	 */
	public User getRuleOwner() throws WorkteamException;

	/**
	 * Gets the specified DeliveryPriority value.
	 */
	public DeliveryPriority getDeliveryPriority() throws WorkteamException;

	/**
	 * Sets the comment.
	 */
	public void setComment(String comment) throws WorkteamException;

	/**
	 * Gets the comment.
	 */
	public String getComment() throws WorkteamException;

	/**
	 * Reloads the Rule from the database.
	 */
	public void refresh() throws WorkteamException;

	/**
	 * Saves Rule to the database.
	 */
	public void update() throws WorkteamException;

	public void verify() throws WorkteamException;

}
