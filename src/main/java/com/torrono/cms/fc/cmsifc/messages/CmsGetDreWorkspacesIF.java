package com.torrono.cms.fc.cmsifc.messages;

import com.torrono.cms.fc.properties.ListProperty;

/**
 * Interface for {@link CmsGetDreWorkspaces}
 */
public interface CmsGetDreWorkspacesIF {

	/**
	 * Returns the Argument.IDXDreRecordSID of the object.
	 *
	 * @return a valid SID value for the DRE record
	 */
	public int getArgIDXDreRecordSID();

	/**
	 * Returns the Result.WorkspaceSIDs of the object.
	 *
	 * @return the list of workspace SIDs this dre service
	 */
	public ListProperty getResWorkspaceSIDs();

	/**
	 * Sets the Result.WorkspaceSIDs for the object
	 *
	 * @param ResWorkspaceSIDs_ the list of workspace SIDs this dre service
	 */
	public void setResWorkspaceSIDs(ListProperty ResWorkspaceSIDs_);
}
