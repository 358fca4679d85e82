package com.torrono.cms.fc.cmsifc.messages;

import com.torrono.cms.fc.properties.ListProperty;

/**
 * Interface for {@link CmsGetGroupMembers}
 */
public interface CmsGetGroupMembersIF {

	/**
	 * Returns the Argument.TrusteeSID of the object.
	 *
	 * @return a valid SID value for a group
	 */
	public int getArgTrusteeSID();

	/**
	 * Returns the Argument.Condition of the object.
	 *
	 * @return condition expression
	 */
	public String getArgCondition();

	/**
	 * Returns the Argument.Columns of the object.
	 *
	 * @return columns to return
	 */
	public ListProperty getArgColumns();

	/**
	 * Returns the Argument.Order of the object.
	 *
	 * @return sorting order
	 */
	public ListProperty getArgOrder();

	/**
	 * Returns the Argument.RowsToSkip of the object.
	 *
	 * @return number of rows to skip (offset)
	 */
	public int getArgRowsToSkip();

	/**
	 * Returns the Argument.RowsToReturn of the object.
	 *
	 * @return number of rows to return
	 */
	public int getArgRowsToReturn();

	/**
	 * Returns the Result.Overflow of the object.
	 *
	 * @return whether overflow occurred
	 */
	public boolean getResOverflow();

	/**
	 * Sets the Result.Overflow for the object
	 *
	 * @param ResOverflow_ whether overflow occurred
	 */
	public void setResOverflow(boolean ResOverflow_);

	/**
	 * Returns the Result.Members of the object.
	 *
	 * @return list of records for trustee SIDs allowed in the workspace
	 */
	public ListProperty getResMembers();

	/**
	 * Sets the Result.Members for the object
	 *
	 * @param ResMembers_ list of records for trustee SIDs allowed in the workspace
	 */
	public void setResMembers(ListProperty ResMembers_);

	/**
	 * Returns the Argument.WorkspaceSID of the object.
	 *
	 * @return a valid workspace SID value
	 */
	public int getArgWorkspaceSID();

	/**
	 * Returns the Argument.FilterEnabledTrustees of the object.
	 *
	 * @return include only enabled trustees
	 */
	public boolean getArgFilterEnabledTrustees();

	/**
	 * Returns the Argument.ApplyBrowseRules of the object.
	 *
	 * @return whether to apply browse rules
	 */
	public boolean getArgApplyBrowseRules();
}
