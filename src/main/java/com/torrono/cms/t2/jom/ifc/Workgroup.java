package com.torrono.cms.t2.jom.ifc;

import com.torrono.cms.exceptions.base.GeneralException;

/**
 * Members are addressed by SID and may be users, groups or other workgroups.
 */
public interface Workgroup extends Trustee {

	/**
	 Add the argument trustee to the workgroup represented by this object.
	 The trustee can be a user, a group, or a workgroup.

	 @param trusteeSID the SID of the trustee to be added to this
	 workgroup.

	 @throws GeneralException on error.

	 **/
	public void addWorkgroupMembership(Integer trusteeSID)
			throws GeneralException;

	/**
	 Add several trustees to the workgroup represented by this object.

	 @param workgroupSIDs the array of SIDs of the users, groups, and
	 workgroups to be added as members of this workgroup.

	 @throws GeneralException on error.

	 **/
	public void addWorkgroupMembership(Integer[] workgroupSIDs)
			throws GeneralException;

	/**
	 * Single-SID counterpart of addWorkgroupMembership.
	 */
	public void removeWorkgroupMembership(Integer workgroupSID)
			throws GeneralException;

	public TrusteeResults searchWorkgroupMembership(SearchArgument arg)
			throws GeneralException;

	/**
	 * Same search as above, driven by a SearchControl instead of a SearchArgument.
	 */
	public TrusteeResults searchWorkgroupMembership(SearchControl arg)
			throws GeneralException;

	/**
	 Return the workspace SID that owns this workgroup. This is
	 different from the container SID of the workgroup.

	 @return the workspace SID that owns this workgroup.

	 @throws GeneralException on error.

	 **/
	public Integer getWorkspaceSID() throws GeneralException;

}
