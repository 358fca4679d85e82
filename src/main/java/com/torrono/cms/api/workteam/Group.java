package com.torrono.cms.api.workteam;

import com.torrono.cms.exceptions.workteam.WorkteamException;

import java.util.Collection;

/**
 * Group contains a set of users.
 */
public interface Group extends Trustee {
	
	/**
	 * Adds a member to the group.
	 *
	 * @param user member to be added.
	 */
	public void addMember(User user) throws WorkteamException;
	
	/**
	 * Removes a member from the group.
	 *
	 * @param user member to be removed.
	 */
	public void removeMember( User user ) throws WorkteamException;
	
	/**
	 * Returns a collection of all members of the group.
	 *
	 * @return ArrayList if GroupMembers found otherwise empty collection
	 */
	public Collection getAllMembers() throws WorkteamException;
	
	/**
	 * Searches for members of the group.
	 *
	 * @param argument SearchArgument.
	 * @return ArrayList if GroupMembers found otherwise empty collection
	 */
	public Collection searchMembers(SearchArgument argument) throws WorkteamException;

	/**
	 * Determines if the user is a member of the group (including implicit membership).
	 *
	 * @param user given user.
	 * @return a value true if the user is a member of the group (including implicit membership).
	 */
	public boolean isMember(User user) throws WorkteamException;
	
}
