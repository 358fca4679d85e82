package com.torrono.cms.api.workteam.auditlogging;

import com.torrono.cms.api.workteam.SearchArgument;
import com.torrono.cms.exceptions.workteam.WorkteamException;

import java.util.Collection;

/**
 * Item that keeps its own audit trail. generateAuditEntry is the step that persists an entry, and
 * it expects a fresh one from createAuditEntry. Both the get and search methods return raw
 * collections.
 */
public interface AuditableItem
{
	/**
	 *  Creates an audit entry for the item.
	 */
	public AuditEntry createAuditEntry() throws WorkteamException;

	/**
	 *  Gets all ther audit entries for an item.
	 */
	public Collection getAllAuditEntries() throws WorkteamException;

	/**
	 *  Searches all of the audit entries for an item
     *
     * @param  description Search Argument
	 */
	public Collection searchAuditEntries(SearchArgument description) throws WorkteamException;

	/**
	 *  Used for a local audit entry. Save the audit entry in a persistent collection associated with
	 *  an item.
	 *
     * @param  auditEntry This will be a clean AuditEntry object obtained from createAuditEntry()
	 */
	public void generateAuditEntry(AuditEntry auditEntry) throws WorkteamException;

}
