package com.torrono.cms.api.workteam.auditlogging;

import com.torrono.cms.api.workteam.User;
import com.torrono.cms.exceptions.workteam.WorkteamException;

/**
 * Audit entry for a document. Unlike AuditEntry it lets the actor be set, and it adds the version
 * number and the parent id of the target item. getActor is redeclared here to pair with setActor.
 */
public interface DocumentAuditEntry extends AuditEntry
{

	/**
	 *  Return the version of the document an audit entry
	 *  relies on
	 *
	 *  @return the version number of the document.
	 *  @exception WorkteamException (usually a system exception)
	 */
	public Integer getVersionNumber() throws WorkteamException;

	/**
	 *  Set the actor who performed the activity on the document.
	 *
 	 *  @param actor actor that performed the activity.
	 *  @exception WorkteamException (usually a system exception)
	 *  @see #getActor()
	 */
    public void setActor(User actor) throws WorkteamException;

	/**
	 * Get the actor who performed an activity on a particular document.
	 *
	 *  @return            the actor that performed the activity.
	 *  @exception WorkteamException (usually a system exception)
	 *  @see #setActor(User)
	 */
    public User getActor() throws WorkteamException;
	
	/**
	 *  Get document parent ID.
	 *
	 *  @return parent ID
	 */
    public String getTargetItemParentId() throws WorkteamException;
}
