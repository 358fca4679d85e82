package com.torrono.cms.fc.cmsifc.messages;

import com.torrono.cms.fc.base.CiString;
import com.torrono.cms.fc.cmsdictionary.IDXDre;
import com.torrono.cms.fc.cmsifc.CmsMessage;
import com.torrono.cms.fc.properties.IntProperty;
import com.torrono.cms.fc.properties.ListProperty;
import com.torrono.cms.fc.properties.Property;

/**
 * Get a DRE record.
 *
 */
public class CmsGetIDXDreRecord extends CmsMessage implements CmsGetIDXDreRecordIF {

	// arguments
	protected static final Long ArgIDXDreRecordSID = Property.CLong[0];
	/**
	 * Same index layout as CmsGetFileServer: the SID at 0, the columns at 1 and a single record
	 * result at 1000.
	 */
	protected static final Long ArgColumns = Property.CLong[1];

	// results
	protected static final Long ResDreRecord = Property.CLong[1000];

	// Message version
	protected static final int intMessageVersion = 1;

	/**
	 * Constructs a new <code>CmsGetIDXDreRecord</code> object.
	 */
	public CmsGetIDXDreRecord() {

		// Both constructors must pass the same id and message version.
		super(cidCmsGetIDXDreRecord, true, 0, intMessageVersion);

		this.setName("CmsGetIDXDreRecord");

		// arguments
		this.m_Argument.insert(ArgIDXDreRecordSID, new IntProperty());
		// An empty column list lets getArgColumns cast cleanly on a message built without values.
		this.m_Argument.insert(ArgColumns, new ListProperty());

		// results
		this.m_Result.insert(ResDreRecord, new IDXDre());
	}

	/**
	 * Constructs a new <code>CmsGetIDXDreRecord</code> object with initial values.
	 *
	 * @param ArgLibraryName_ the library name to connect to
	 * @param ArgIDXDreRecordSID_ a valid SID for a DRE record
	 * @param ArgColumns_ columns to return
	 */
	public CmsGetIDXDreRecord(CiString ArgLibraryName_, int ArgIDXDreRecordSID_, ListProperty ArgColumns_) {

		// No workspace SID is given to the superclass here.
		super(cidCmsGetIDXDreRecord, ArgLibraryName_, null, true, 0, intMessageVersion);

		this.setName("CmsGetIDXDreRecord");

		// arguments
		this.m_Argument.insert(ArgIDXDreRecordSID, new IntProperty(ArgIDXDreRecordSID_));
		this.m_Argument.insert(ArgColumns, ArgColumns_);

		// results
		this.m_Result.insert(ResDreRecord, new IDXDre());
	}

	/**
	 * Returns the Argument.IDXDreRecordSID of the object.
	 *
	 * @return a valid SID for a DRE record
	 */
	public int getArgIDXDreRecordSID() {
		return ((IntProperty) this.m_Argument.get(ArgIDXDreRecordSID)).getData();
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
	 * Returns the Result.DreRecord of the object.
	 *
	 * @return information about the DRE record
	 */
	public IDXDre getResDreRecord() {
		// This casts to IDXDre; the constructors insert an empty IDXDre, and the setter accepts
		// only that type.
		return (IDXDre) this.m_Result.get(ResDreRecord);
	}

	/**
	 * Sets the Result.DreRecord for the object
	 *
	 * @param ResDreRecord_ information about the DRE record
	 */
	public void setResDreRecord(IDXDre ResDreRecord_) {
		// Removes the empty record so the caller's record takes its key.
		this.m_Result.remove(ResDreRecord);
		this.m_Result.insert(ResDreRecord, ResDreRecord_);
	}
}
