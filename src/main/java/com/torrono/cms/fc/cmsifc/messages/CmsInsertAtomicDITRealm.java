/*
 * Defines a message whose arguments are a DITRealm record, a DITTrustee and a master-realm flag,
 * and whose results are an error list plus two SIDs, one for the realm and one for the trustee.
 * Values sit in the inherited m_Argument and m_Result tables under Long keys from Property.CLong.
 * Both constructors fill all six slots. The getters cast each slot and, for the flag and the SIDs,
 * unwrap it with getData, and the setters replace the result slots.
 */
package com.torrono.cms.fc.cmsifc.messages;

import com.torrono.cms.fc.base.CiString;
import com.torrono.cms.fc.cmsdictionary.DITRealm;
import com.torrono.cms.fc.cmsdictionary.DITTrustee;
import com.torrono.cms.fc.cmsifc.CmsMessage;
import com.torrono.cms.fc.properties.BooleanProperty;
import com.torrono.cms.fc.properties.IntProperty;
import com.torrono.cms.fc.properties.ListProperty;
import com.torrono.cms.fc.properties.Property;

/**
 * This message = CmsInsertAtomicDITRealm.
 */
public class CmsInsertAtomicDITRealm extends CmsMessage
		implements
		CmsInsertAtomicDITRealmIF {
	
	/**
	 * Constructors.
	 */
	public CmsInsertAtomicDITRealm() {
		// Default objects go into every slot, so the casts in the getters match even before real
		// values are supplied.
		super(cidCmsInsertAtomicDITRealm,true,0,intMessageVersion);
		setName("CmsInsertAtomicDITRealm");
		m_Argument.insert(ArgDITRealmRecord, new DITRealm());
		m_Argument.insert(ArgTrustee, new DITTrustee());
		m_Argument.insert(ArgIsMasterRealm, new BooleanProperty());
		m_Result.insert(ResFieldErrorList, new ListProperty());
		m_Result.insert(ResDITRealmSID, new IntProperty());
		m_Result.insert(ResDITrusteeSID, new IntProperty());
	}

	/**
	 * Constructors.
	 */
	public CmsInsertAtomicDITRealm(CiString ArgLibraryName_,
			DITRealm ArgDITRealmRecord_, DITTrustee ArgTrustee_,
			boolean ArgIsMasterRealm_) {
		// The realm and trustee objects are passed to insert as given, while the flag is wrapped
		// in a new BooleanProperty; null goes to the superclass after the library name.
		super(cidCmsInsertAtomicDITRealm,ArgLibraryName_,null,true,0,intMessageVersion);
		setName("CmsInsertAtomicDITRealm");
		m_Argument.insert(ArgDITRealmRecord, ArgDITRealmRecord_);
		m_Argument.insert(ArgTrustee, ArgTrustee_);
		m_Argument.insert(ArgIsMasterRealm, new BooleanProperty(ArgIsMasterRealm_));
		// Result slots are seeded the same way in both constructors, so readers see default
		// objects until a setter runs.
		m_Result.insert(ResFieldErrorList, new ListProperty());
		m_Result.insert(ResDITRealmSID, new IntProperty());
		m_Result.insert(ResDITrusteeSID, new IntProperty());
	}

	/**
	 * Getters.
	 */
	public DITRealm getArgDITRealmRecord() {
		return (DITRealm)m_Argument.get(ArgDITRealmRecord);
	}

	public DITTrustee getArgTrustee() {
		return (DITTrustee)m_Argument.get(ArgTrustee);
	}

	public boolean getArgIsMasterRealm() {
		// getData unwraps the BooleanProperty, so callers get a primitive boolean rather than the
		// stored property.
		return ((BooleanProperty)m_Argument.get(ArgIsMasterRealm)).getData();
	}

	public ListProperty getResFieldErrorList() {
		return (ListProperty)m_Result.get(ResFieldErrorList);
	}
	
	public void setResFieldErrorList(ListProperty ResFieldErrorList_) {
		// Removes the old list first, then inserts the given one under the same key.
		m_Result.remove(ResFieldErrorList);
		m_Result.insert(ResFieldErrorList, ResFieldErrorList_);
	}

	public int getResDITRealmSID() {
		return ((IntProperty)m_Result.get(ResDITRealmSID)).getData();
	}

	public void setResDITRealmSID(int ResDITRealmSID_) {
		m_Result.put(ResDITRealmSID, new IntProperty(ResDITRealmSID_));
	}

	public int getResDITrusteeSID() {
		return ((IntProperty)m_Result.get(ResDITrusteeSID)).getData();
	}

	public void setResDITrusteeSID(int ResDITrusteeSID_) {
		// Each SID setter replaces its slot with a new IntProperty through put.
		m_Result.put(ResDITrusteeSID, new IntProperty(ResDITrusteeSID_));
	}

	// Positional Argument numbers
	protected static final Long ArgDITRealmRecord = Property.CLong[0];
	protected static final Long ArgTrustee = Property.CLong[1];
	protected static final Long ArgIsMasterRealm = Property.CLong[2];
	/**
	 * Arguments take indices 0 to 2 and results 1000 to 1002, the same split into low argument
	 * keys and result keys from 1000 that the other messages here use.
	 */
	protected static final Long ResFieldErrorList = Property.CLong[1000];
	protected static final Long ResDITRealmSID = Property.CLong[1001];
	protected static final Long ResDITrusteeSID = Property.CLong[1002];

	/**
	 * Version number of this message.
	 */
	protected static final int intMessageVersion = 1;
}
