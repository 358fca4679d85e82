package com.torrono.cms.fc.cmsifc.messages;

import com.torrono.cms.fc.base.CiString;
import com.torrono.cms.fc.cmsifc.CmsMessage;
import com.torrono.cms.fc.properties.IntProperty;
import com.torrono.cms.fc.properties.ListProperty;
import com.torrono.cms.fc.properties.Property;

/**
 * Returns information about available versions.
 *
 */
public class CmsGetDocumentVersions extends CmsMessage implements CmsGetDocumentVersionsIF {

	// arguments
	protected static final Long ArgDocumentNumber = Property.CLong[0];

	// results
	protected static final Long ResVersionList = Property.CLong[1000];

	// Message version
	protected static final int intMessageVersion = 1;

	/**
	 * Constructs a new <code>CmsGetDocumentVersions</code> object.
	 */
	public CmsGetDocumentVersions() {

		// Both constructors must pass the same id and message version. Only the constructor that
		// takes initial values supplies a library name and a workspace.
		super(cidCmsGetDocumentVersions, true, 0, intMessageVersion);

		this.setName("CmsGetDocumentVersions");

		// arguments
		this.m_Argument.insert(ArgDocumentNumber, new IntProperty());

		// results
		this.m_Result.insert(ResVersionList, new ListProperty());
	}

	/**
	 * Constructs a new <code>CmsGetDocumentVersions</code> object with initial values.
	 *
	 * @param ArgLibraryName_ the library name to connect to
	 * @param ArgWorkspaceSID_ the workspace to access
	 * @param ArgDocumentNumber_ the number of the document
	 */
	public CmsGetDocumentVersions(CiString ArgLibraryName_, int ArgWorkspaceSID_, int ArgDocumentNumber_) {

		// The workspace SID is wrapped in an IntProperty and passed to the superclass, not stored
		// in the argument map. That leaves the document number as the only argument here.
		super(cidCmsGetDocumentVersions, ArgLibraryName_, new IntProperty(ArgWorkspaceSID_), true, 0, intMessageVersion);

		this.setName("CmsGetDocumentVersions");

		// arguments
		this.m_Argument.insert(ArgDocumentNumber, new IntProperty(ArgDocumentNumber_));

		// results
		this.m_Result.insert(ResVersionList, new ListProperty());
	}

	/**
	 * Returns the Argument.DocumentNumber of the object.
	 *
	 * @return the number of the document
	 */
	public int getArgDocumentNumber() {
		return ((IntProperty) this.m_Argument.get(ArgDocumentNumber)).getData();
	}

	/**
	 * Returns the Result.VersionList of the object.
	 *
	 * @return list of available versions
	 */
	public ListProperty getResVersionList() {
		return (ListProperty) this.m_Result.get(ResVersionList);
	}

	/**
	 * Sets the Result.VersionList for the object
	 *
	 * @param ResVersionList_ list of available versions
	 */
	public void setResVersionList(ListProperty ResVersionList_) {
		// The old entry is removed first, and then the caller's list object itself is inserted
		// under the same key. No new property is built from it.
		this.m_Result.remove(ResVersionList);
		this.m_Result.insert(ResVersionList, ResVersionList_);
	}
}
