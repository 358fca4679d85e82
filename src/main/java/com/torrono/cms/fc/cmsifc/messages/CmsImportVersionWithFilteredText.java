/*
 * Defines a request and result message for importing a document version, built on CmsMessage. Its
 * inputs live in the inherited m_Argument table and its outputs in m_Result, each under a Long key
 * taken from Property.CLong. Both constructors insert an entry for all sixteen keys declared at
 * the bottom. The getters then cast each slot to the type the constructors put there, and the int,
 * boolean and String getters unwrap it with getData. Only the three result values, the error list,
 * the new version and the attachment SID, can be changed after construction, through their
 * setters.
 */
package com.torrono.cms.fc.cmsifc.messages;

import com.torrono.cms.fc.base.CiString;
import com.torrono.cms.fc.cmsdictionary.DOCVersion;
import com.torrono.cms.fc.cmsifc.CmsMessage;
import com.torrono.cms.fc.properties.BooleanProperty;
import com.torrono.cms.fc.properties.IntProperty;
import com.torrono.cms.fc.properties.ListProperty;
import com.torrono.cms.fc.properties.Property;
import com.torrono.cms.fc.properties.StringProperty;

/**
 * This message = CmsImportVersionWithFilteredText
 */
public class CmsImportVersionWithFilteredText extends CmsMessage
		implements
		CmsImportVersionWithFilteredTextIF {
	
	/**
	 * Constructors.
	 */
	public CmsImportVersionWithFilteredText() {
		// The default constructor puts an empty property object in every argument and result slot,
		// so a message can exist before its values are known and each getter still finds an object
		// of the type it casts to.
		super(cidCmsImportVersionWithFilteredText,true,0,intMessageVersion);
		setName("CmsImportVersionWithFilteredText");
		// Keys 0 to 6 are inserted first. From 1000 upward, arguments and results share one
		// numbering and the inserts follow that order, so ResFieldErrorList (1000) sits between
		// ArgCheckOutLocation (6) and ArgFileResidesLocally (1001).
		m_Argument.insert(ArgVersion, new DOCVersion());
		m_Argument.insert(ArgFxCookie, new IntProperty());
		m_Argument.insert(ArgTextFxCookie, new IntProperty());
		m_Argument.insert(ArgDocumentNumber, new IntProperty());
		m_Argument.insert(ArgStorageSID, new IntProperty());
		m_Argument.insert(ArgCheckout, new BooleanProperty());
		m_Argument.insert(ArgCheckOutLocation, new StringProperty());
		// The result table gets an empty error list at construction, so getResFieldErrorList has
		// an object to return before any result is set.
		m_Result.insert(ResFieldErrorList, new ListProperty());
		m_Argument.insert(ArgFileResidesLocally, new BooleanProperty());
		m_Argument.insert(ArgClusterSID, new IntProperty());
		m_Argument.insert(ArgStreamPathsAndNames, new ListProperty());
		m_Argument.insert(ArgRenditionStreamPathsAndNames, new ListProperty());
		m_Argument.insert(ArgAuditRecords, new ListProperty());
		m_Argument.insert(ArgNotificationRecords, new ListProperty());
		// ResNewVersion starts as an empty DOCVersion and ResAttachmentSID as a default
		// IntProperty until setResNewVersion or setResAttachmentSID replaces them.
		m_Result.insert(ResNewVersion, new DOCVersion());
		m_Result.insert(ResAttachmentSID, new IntProperty());
	}

	/**
	 * Constructors.
	 */
	public CmsImportVersionWithFilteredText(CiString ArgLibraryName_,
			int ArgWorkspaceSID_, DOCVersion ArgVersion_,
			int ArgFxCookie_, int ArgTextFxCookie_,
			int ArgDocumentNumber_, int ArgStorageSID_, boolean ArgCheckout_,
			String ArgCheckOutLocation_, boolean ArgFileResidesLocally_,
			int ArgClusterSID_, ListProperty ArgStreamPathsAndNames_,
			ListProperty ArgRenditionStreamPathsAndNames_,
			ListProperty ArgAuditRecords_,
			ListProperty ArgNotificationRecords_) {
		// The library name and the workspace SID, wrapped in a new IntProperty, go to the
		// superclass rather than into m_Argument, so no getter in this class reads the workspace
		// SID back.
		super(cidCmsImportVersionWithFilteredText,ArgLibraryName_,new IntProperty(ArgWorkspaceSID_),true,0,intMessageVersion);
		setName("CmsImportVersionWithFilteredText");
		// Object-typed arguments, the version and the four lists, are passed to insert as given,
		// while int, boolean and String values are each wrapped in a new property object first.
		m_Argument.insert(ArgVersion, ArgVersion_);
		m_Argument.insert(ArgFxCookie, new IntProperty(ArgFxCookie_));
		m_Argument.insert(ArgTextFxCookie, new IntProperty(ArgTextFxCookie_));
		m_Argument.insert(ArgDocumentNumber, new IntProperty(ArgDocumentNumber_));
		m_Argument.insert(ArgStorageSID, new IntProperty(ArgStorageSID_));
		m_Argument.insert(ArgCheckout, new BooleanProperty(ArgCheckout_));
		m_Argument.insert(ArgCheckOutLocation, new StringProperty(ArgCheckOutLocation_));
		// Results are not taken from the caller: this constructor seeds them exactly as the
		// default one does.
		m_Result.insert(ResFieldErrorList, new ListProperty());
		m_Argument.insert(ArgFileResidesLocally, new BooleanProperty(ArgFileResidesLocally_));
		m_Argument.insert(ArgClusterSID, new IntProperty(ArgClusterSID_));
		m_Argument.insert(ArgStreamPathsAndNames, ArgStreamPathsAndNames_);
		m_Argument.insert(ArgRenditionStreamPathsAndNames, ArgRenditionStreamPathsAndNames_);
		m_Argument.insert(ArgAuditRecords, ArgAuditRecords_);
		m_Argument.insert(ArgNotificationRecords, ArgNotificationRecords_);
		m_Result.insert(ResNewVersion, new DOCVersion());
		m_Result.insert(ResAttachmentSID, new IntProperty());
	}

	/**
	 * Getters.
	 */
	public DOCVersion getArgVersion() {
		// Each getter fetches its slot by key and casts it to the type the constructors inserted;
		// an object of another type stored under that key would make the cast throw
		// ClassCastException.
		return (DOCVersion)m_Argument.get(ArgVersion);
	}

	public int getArgFxCookie() {
		// The int, boolean and String getters unwrap the property with getData, so they return a
		// plain value rather than the stored property object.
		return ((IntProperty)m_Argument.get(ArgFxCookie)).getData();
	}

	public int getArgTextFxCookie() {
		return ((IntProperty)m_Argument.get(ArgTextFxCookie)).getData();
	}

	public int getArgDocumentNumber() {
		return ((IntProperty)m_Argument.get(ArgDocumentNumber)).getData();
	}

	public int getArgStorageSID() {
		return ((IntProperty)m_Argument.get(ArgStorageSID)).getData();
	}

	public boolean getArgCheckout() {
		return ((BooleanProperty)m_Argument.get(ArgCheckout)).getData();
	}

	public String getArgCheckOutLocation() {
		return ((StringProperty)m_Argument.get(ArgCheckOutLocation)).getData();
	}

	public ListProperty getResFieldErrorList() {
		return (ListProperty)m_Result.get(ResFieldErrorList);
	}
	
	public void setResFieldErrorList(ListProperty ResFieldErrorList_) {
		// The old list is removed before the new one is inserted under the same key;
		// setResNewVersion follows the same two steps.
		m_Result.remove(ResFieldErrorList);
		m_Result.insert(ResFieldErrorList, ResFieldErrorList_);
	}

	public boolean getArgFileResidesLocally() {
		return ((BooleanProperty)m_Argument.get(ArgFileResidesLocally)).getData();
	}

	public int getArgClusterSID() {
		return ((IntProperty)m_Argument.get(ArgClusterSID)).getData();
	}

	public ListProperty getArgStreamPathsAndNames() {
		return (ListProperty)m_Argument.get(ArgStreamPathsAndNames);
	}

	public ListProperty getArgRenditionStreamPathsAndNames() {
		return (ListProperty)m_Argument.get(ArgRenditionStreamPathsAndNames);
	}

	public ListProperty getArgAuditRecords() {
		return (ListProperty)m_Argument.get(ArgAuditRecords);
	}

	public ListProperty getArgNotificationRecords() {
		return (ListProperty)m_Argument.get(ArgNotificationRecords);
	}

	public DOCVersion getResNewVersion() {
		return (DOCVersion)m_Result.get(ResNewVersion);
	}
	
	public void setResNewVersion(DOCVersion ResNewVersion_) {
		m_Result.remove(ResNewVersion);
		m_Result.insert(ResNewVersion, ResNewVersion_);
	}

	public int getResAttachmentSID() {
		return ((IntProperty)m_Result.get(ResAttachmentSID)).getData();
	}

	public void setResAttachmentSID(int ResAttachmentSID_) {
		// Unlike the object setters, this one writes a fresh IntProperty with put and has no
		// separate remove step.
		m_Result.put(ResAttachmentSID, new IntProperty(ResAttachmentSID_));
	}

	// Positional Argument numbers
	protected static final Long ArgVersion = Property.CLong[0];
	/**
	 * The slot every getter and setter uses comes from these indices, so changing one moves the
	 * value to a different key in the table.
	 */
	protected static final Long ArgFxCookie = Property.CLong[1];
	protected static final Long ArgTextFxCookie = Property.CLong[2];
	protected static final Long ArgDocumentNumber = Property.CLong[3];
	protected static final Long ArgStorageSID = Property.CLong[4];
	protected static final Long ArgCheckout = Property.CLong[5];
	protected static final Long ArgCheckOutLocation = Property.CLong[6];
	/**
	 * From index 1000 on, results and arguments are numbered together: 1000, 1007 and 1008 are
	 * results, and 1001 to 1006 are arguments, kept in separate tables.
	 */
	protected static final Long ResFieldErrorList = Property.CLong[1000];
	protected static final Long ArgFileResidesLocally = Property.CLong[1001];
	protected static final Long ArgClusterSID = Property.CLong[1002];
	protected static final Long ArgStreamPathsAndNames = Property.CLong[1003];
	protected static final Long ArgRenditionStreamPathsAndNames = Property.CLong[1004];
	protected static final Long ArgAuditRecords = Property.CLong[1005];
	protected static final Long ArgNotificationRecords = Property.CLong[1006];
	protected static final Long ResNewVersion = Property.CLong[1007];
	protected static final Long ResAttachmentSID = Property.CLong[1008];

	/**
	 * Version number of this message.
	 */
	protected static final int intMessageVersion = 1;
}
