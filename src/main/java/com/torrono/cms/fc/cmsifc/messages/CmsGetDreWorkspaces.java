package com.torrono.cms.fc.cmsifc.messages;

import com.torrono.cms.fc.base.CiString;
import com.torrono.cms.fc.cmsifc.CmsMessage;
import com.torrono.cms.fc.properties.IntProperty;
import com.torrono.cms.fc.properties.ListProperty;
import com.torrono.cms.fc.properties.Property;

/**
 * Get workspaces that the DRE record can service.
 *
 */
public class CmsGetDreWorkspaces extends CmsMessage implements CmsGetDreWorkspacesIF {

	// arguments
	protected static final Long ArgIDXDreRecordSID = Property.CLong[0];

	// results
	protected static final Long ResWorkspaceSIDs = Property.CLong[1000];

	// Message version
	protected static final int intMessageVersion = 1;

	/**
	 * Constructs a new <code>CmsGetDreWorkspaces</code> object.
	 */
	public CmsGetDreWorkspaces() {

		// This id must stay the same as the one in the constructor that takes initial values.
		super(cidCmsGetDreWorkspaces, true, 0, intMessageVersion);

		this.setName("CmsGetDreWorkspaces");

		// arguments
		this.m_Argument.insert(ArgIDXDreRecordSID, new IntProperty());

		// results
		this.m_Result.insert(ResWorkspaceSIDs, new ListProperty());
	}

	/**
	 * Constructs a new <code>CmsGetDreWorkspaces</code> object with initial values.
	 *
	 * @param ArgLibraryName_ the library name to connect to
	 * @param ArgIDXDreRecordSID_ a valid SID value for the DRE record
	 */
	public CmsGetDreWorkspaces(CiString ArgLibraryName_, int ArgIDXDreRecordSID_) {

		// Null is passed where CmsGetDocumentVersions passes a workspace property, so no workspace
		// SID is given to the superclass.
		super(cidCmsGetDreWorkspaces, ArgLibraryName_, null, true, 0, intMessageVersion);

		this.setName("CmsGetDreWorkspaces");

		// arguments
		this.m_Argument.insert(ArgIDXDreRecordSID, new IntProperty(ArgIDXDreRecordSID_));

		// results
		this.m_Result.insert(ResWorkspaceSIDs, new ListProperty());
	}

	/**
	 * Returns the Argument.IDXDreRecordSID of the object.
	 *
	 * @return a valid SID value for the DRE record
	 */
	public int getArgIDXDreRecordSID() {
		// The cast holds because both constructors insert an IntProperty under this key.
		return ((IntProperty) this.m_Argument.get(ArgIDXDreRecordSID)).getData();
	}

	/**
	 * Returns the Result.WorkspaceSIDs of the object.
	 *
	 * @return the list of workspace SIDs this dre service
	 */
	public ListProperty getResWorkspaceSIDs() {
		return (ListProperty) this.m_Result.get(ResWorkspaceSIDs);
	}

	/**
	 * Sets the Result.WorkspaceSIDs for the object
	 *
	 * @param ResWorkspaceSIDs_ the list of workspace SIDs this dre service
	 */
	public void setResWorkspaceSIDs(ListProperty ResWorkspaceSIDs_) {
		// Removes the previous list before inserting the caller's list under the same key.
		this.m_Result.remove(ResWorkspaceSIDs);
		this.m_Result.insert(ResWorkspaceSIDs, ResWorkspaceSIDs_);
	}
}
