package com.torrono.cms.fc.cmsifc.messages;

import com.torrono.cms.fc.base.CiString;
import com.torrono.cms.fc.cmsdictionary.DOCVersion;
import com.torrono.cms.fc.cmsifc.CmsMessage;
import com.torrono.cms.fc.properties.IntProperty;
import com.torrono.cms.fc.properties.ListProperty;
import com.torrono.cms.fc.properties.Property;

/**
 * Returns information about the latest version of a document.
 *
 */
public class CmsGetLatestVersionRecord extends CmsMessage implements CmsGetLatestVersionRecordIF {

	// arguments
	protected static final Long ArgDocumentNumber = Property.CLong[0];
	protected static final Long ArgColumns = Property.CLong[1];

	// results
	protected static final Long ResVersion = Property.CLong[1000];

	// Message version
	protected static final int intMessageVersion = 1;

	/**
	 * Constructs a new <code>CmsGetLatestVersionRecord</code> object.
	 */
	public CmsGetLatestVersionRecord() {

		// Both constructors must pass the same id and message version.
		super(cidCmsGetLatestVersionRecord, true, 0, intMessageVersion);

		this.setName("CmsGetLatestVersionRecord");

		// arguments
		this.m_Argument.insert(ArgDocumentNumber, new IntProperty());
		// An empty list lets getArgColumns cast on a message built without values.
		this.m_Argument.insert(ArgColumns, new ListProperty());

		// results
		this.m_Result.insert(ResVersion, new DOCVersion());
	}

	/**
	 * Constructs a new <code>CmsGetLatestVersionRecord</code> object with initial values.
	 *
	 * @param ArgLibraryName_ the library name to connect to
	 * @param ArgWorkspaceSID_ the workspace to access
	 * @param ArgDocumentNumber_ the number of the document
	 * @param ArgColumns_ columns to return
	 */
	public CmsGetLatestVersionRecord(CiString ArgLibraryName_, int ArgWorkspaceSID_, int ArgDocumentNumber_,
									 ListProperty ArgColumns_) {

		// As in CmsGetDocumentVersions, the workspace SID goes to the superclass as an IntProperty
		// rather than into the argument map.
		super(cidCmsGetLatestVersionRecord, ArgLibraryName_, new IntProperty(ArgWorkspaceSID_), true, 0, intMessageVersion);

		this.setName("CmsGetLatestVersionRecord");

		// arguments
		this.m_Argument.insert(ArgDocumentNumber, new IntProperty(ArgDocumentNumber_));
		// The caller's column list is inserted as given; only the document number is wrapped.
		this.m_Argument.insert(ArgColumns, ArgColumns_);

		// results
		this.m_Result.insert(ResVersion, new DOCVersion());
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
	 * Returns the Argument.Columns of the object.
	 *
	 * @return columns to return
	 */
	public ListProperty getArgColumns() {
		return (ListProperty) this.m_Argument.get(ArgColumns);
	}

	/**
	 * Returns the Result.Version of the object.
	 *
	 * @return instance of DOC_Version object
	 */
	public DOCVersion getResVersion() {
		// This casts to DOCVersion; both constructors insert an empty one, and setResVersion
		// replaces it.
		return (DOCVersion) this.m_Result.get(ResVersion);
	}

	/**
	 * Sets the Result.Version for the object
	 *
	 * @param ResVersion_ instance of <code>DOC_Version</code> object
	 */
	public void setResVersion(DOCVersion ResVersion_) {
		// Remove then insert puts the caller's DOCVersion under the key in place of the empty one.
		this.m_Result.remove(ResVersion);
		this.m_Result.insert(ResVersion, ResVersion_);
	}
}
