package com.torrono.cms.api.workteam.notification;

import com.torrono.cms.api.workteam.Group;
import com.torrono.cms.api.workteam.User;
import com.torrono.cms.api.workteam.Workgroup;
import com.torrono.cms.exceptions.workteam.WorkteamException;

import java.util.Collection;

/**
 * An event-driven rule: which event types trigger it, who receives it beyond the subscribers, and
 * at what priority.
 */
public interface EventRule extends Rule {

	/**
	 * Adds a notification event type to the list of events. Duplicates are not allowed.
	 */
	public void addEvent(NotificationEventType rule) throws WorkteamException ;

	/**
	 * Removes one event type from the rule's list of events.
	 */
	public void removeEvent(NotificationEventType eventType)
			throws WorkteamException;
	
	/**
	 * Adds NotificationEventType objects to the list of events. Duplicates are not allowed.
	 */
	public void addAllEvents(Collection events) throws WorkteamException;

	/**
	 * Returns the NotificationEventType objects added to this rule.
	 */
	public Collection getAllEvents() throws WorkteamException;

	/**
	 * Sets the priority of this EventRule.
	 */
	public void setDeliveryPriority(DeliveryPriority priority) throws WorkteamException;

	/**
	 * Adds a recipient that this notification rule will be delivered to in addition to
	 * the subscribers list
	 * @param recipient User to be added to the list.
	 * @exception WorkteamException
	 */
	public void addRecipient(User recipient) throws WorkteamException;
	
	/**
	 * Group counterpart of addRecipient(User).
	 */
	public void addRecipient(Group recipient) throws WorkteamException;
	
	/**
	 * Workgroup counterpart of addRecipient(User).
	 */
	public void addRecipient(Workgroup recipient) throws WorkteamException;
	
	/**
	 * Removes a recipient that this notification rule will be delivered to in addition to
	 * the subscribers list
	 * @param recipient User to be removed from the list.
	 * @exception WorkteamException
	 */
	public void removeRecipient(User recipient) throws WorkteamException;
	
	/**
	 * Group counterpart of removeRecipient(User).
	 */
	public void removeRecipient(Group recipient) throws WorkteamException;
	
	/**
	 * Workgroup counterpart of removeRecipient(User).
	 */
	public void removeRecipient(Workgroup recipient) throws WorkteamException;

	/**
	 * Adds a recipient that this notification rule will be delivered to in addition to
	 * the subscribers list
	 * @param recipient User to be added to the list.
	 * @exception WorkteamException
	 */
	public void addRecipient1(User recipient) throws WorkteamException;
	
	/**
	 * Numbered variants take the same recipient kinds as the overloaded addRecipient methods
	 * above.
	 */
	public void addRecipient2(Group recipient) throws WorkteamException;
	
	public void addRecipient3(Workgroup recipient) throws WorkteamException;
	
	/**
	 * Removes a recipient that this notification rule will be delivered to in addition to
	 * the subscribers list
	 * @param recipient User to be removed from the list.
	 * @exception WorkteamException
	 */
	public void removeRecipient1(User recipient) throws WorkteamException;
	
	/**
	 * Numbered variants match the overloaded removeRecipient methods above.
	 */
	public void removeRecipient2(Group recipient) throws WorkteamException;
	
	public void removeRecipient3(Workgroup recipient) throws WorkteamException;
	
	/**
	 * Returns the recipients added through the addRecipient methods.
	 */
	public Collection getAllRecipients() throws WorkteamException;

	
	/**
	 * Adds every recipient in the collection.
	 */
	public void addAllRecipients(Collection recipients) throws WorkteamException;

}
