package com.torrono.cms.api.workteam;

import com.torrono.cms.exceptions.workteam.WorkteamException;

import java.util.Collection;

/**
 * Inbox is used to store and manage incoming email and imported items.
 */
public interface Inbox extends Container {

	/**
	 * Sets the email address of the inbox.
	 *
	 * @param addressIn email address of the inbox
	 */
	public void setEmailId(String addressIn) throws WorkteamException;

	/**
	 * Gets the email address of the inbox.
	 *
	 * @return email address of the inbox
	 */
	public String getEmailId() throws WorkteamException;

	/**
	 * Creates a new email
	 *
	 * @return Email
	 */
	public Email createEmail() throws WorkteamException;
	
	/**
	 * Deletes an existing child email of this inbox
	 *
	 * @param email an existing email.
	 */
	public void deleteEmail(Email email) throws WorkteamException;
	
	/**
	 * Returns all existing child emails of this inbox
	 *
	 * @return ArrayList if Email found otherwise empty collection
	 */
	public Collection getAllEmails() throws WorkteamException;

}
