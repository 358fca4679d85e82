package com.torrono.cms.api.workteam;

import com.torrono.cms.exceptions.workteam.WorkteamException;

import java.util.Collection;

/**
 * IssueList contains an ordered set of issues - Issue.
 */
public interface IssueList extends Container {
	
	/**
	 * Creates a new issue
	 *
	 * @return the new issue
	 */
	public Issue createIssue() throws WorkteamException;
	
	/**
	 * Deletes an existing child issue.
	 *
	 * @param issue an existing issue.
	 */
	public void deleteIssue(Issue issue) throws WorkteamException;

	/**
	 * Deletes all of the existing child issues.
	 *
	 */
	public void deleteAllIssues() throws WorkteamException;

	/**
	 * Returns all existing child unresolved issues.
	 *
	 * @return Collection if Issues found otherwise empty collection
	 */
	public Collection getAllUnresolvedIssues() throws WorkteamException;
	
	/**
	 * Returns all existing child resolved issues.
	 *
	 * @return Collection if Issues found otherwise empty collection
	 */
	public Collection getAllResolvedIssues() throws WorkteamException;
	
	/**
	 * Returns all existing child issues regardless of its status.
	 *
	 * @return Collection if Issues found otherwise empty collection
	 */
	public Collection getAllIssues() throws WorkteamException;
	
}
