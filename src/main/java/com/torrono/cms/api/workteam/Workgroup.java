package com.torrono.cms.api.workteam;

import com.torrono.cms.exceptions.workteam.WorkteamException;

import java.util.Collection;

/**
 * A Workgroup represents a group or team of people
 * that works together within the ImanageWorkteam
 * component. 
 * 
 */

public interface Workgroup extends Trustee {
	
	/**
	 *Adds a trustee as member to this workgroup.
	 *
	 *@param trustee to add.
	 *@exception WorkteamException 
	 */
	public void addMember(Trustee trustee) throws WorkteamException;

	/**
	 *Adds a collection of trustee as member to this workgroup.
	 *
	 *@param trustees to add.
	 *@exception WorkteamException 
	 */
	public void addMembers(Collection trustees) throws WorkteamException;
	
	/**
	 *Removes a trustee member from the workgroup.
	 *
	 *@param trustee to remove.
	 *@exception WorkteamException 
	 */
	public void removeMember(Trustee trustee) throws WorkteamException;


	/**
	 * Get all members of the workgroup.
     * 
	 * @return All members of the workgroup.
	 * @exception WorkteamException 
	 */
	public Collection  getAllMembers() throws WorkteamException;

	
	/**
	 * Retrieves the workteam trustees based on the given search criteria
     *
	 * @return Trustees
	 * @exception WorkteamException
	 */
	public Collection searchMembers(SearchArgument sa) throws WorkteamException;
	
	/**
	 * Get all users of the workgroup.
     * 
	 * @return All users of the workgroup.
	 * @exception WorkteamException 
	 */
	public Collection  getAllUserMembers() throws WorkteamException;

	/**
     * Check if the trustee is a member of this workgroup
     *
     *@param trustee to check.
     *@return true if so
     *@throws WorkteamException 
     */
	public boolean isMember_b(Trustee trustee) throws WorkteamException;

	/**
     * Check if the trustee is a member of this workgroup
     *
     *@param trustee to check.
     *@return true if so
     *@throws WorkteamException 
     */
    public Boolean isMember(Trustee trustee) throws WorkteamException;

    /**
     * Get the workspace for this workgroup
     * @return Workspace
	 *@throws WorkteamException 
     */
	public Workspace getWorkspace() throws WorkteamException;

    /**
     * Returns the privilege settings on this workgroup
     * @return Privilege List
     */
    public PrivilegeSetting getPrivilegeSetting();
}
