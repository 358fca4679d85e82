package com.torrono.cms.fc.cmsifc.messages;

import com.torrono.cms.fc.base.CiString;
import com.torrono.cms.fc.cmsdictionary.DITRealm;
import com.torrono.cms.fc.cmsifc.CmsMessage;
import com.torrono.cms.fc.properties.IntProperty;
import com.torrono.cms.fc.properties.ListProperty;
import com.torrono.cms.fc.properties.Property;

/**
 * The CmsInsertDITRealm message. Inserts a SmartLibrary named instance
 * definition into the database.
 *
 * <p>
 * <strong>Message 2901 - Version(s): 1</strong>
 *
 * <hr>
 * <p>
 */
public class CmsInsertDITRealm
	extends CmsMessage
	implements CmsInsertDITRealmIF
{
    /**
     * Constructor - initialize the fields of the message
     */
    public CmsInsertDITRealm()
    {
	// Message number 2901 matches the header, and the version is intMessageVersion.
	super(cidCmsInsertDITRealm, true, 0, intMessageVersion);

	setName("CmsInsertDITRealm");

	// An empty DITRealm fills the slot so the cast in getArgDITRealmRecord holds on a
	// default-built message.
	m_Argument.insert(ArgDITRealmRecord, new DITRealm());
	m_Result.insert(ResFieldErrorList, new ListProperty());
	m_Result.insert(ResDITRealmSID, new IntProperty());
    }

    /**
     * Constructor - initialize the fields of the message
     *
     * @param ArgLibraryName_
     *            the libraryName argument
     * @param ArgDITRealmRecord_
     *            the DITRealmRecord argument
     */
    public CmsInsertDITRealm(
	CiString ArgLibraryName_, DITRealm ArgDITRealmRecord_)
    {
	// The realm is not workspace-scoped here, so null is passed where workspace messages pass an
	// IntProperty.
	super(cidCmsInsertDITRealm, ArgLibraryName_, null, true, 0, intMessageVersion);

	setName("CmsInsertDITRealm");

	m_Argument.insert(ArgDITRealmRecord, ArgDITRealmRecord_);
	m_Result.insert(ResFieldErrorList, new ListProperty());
	m_Result.insert(ResDITRealmSID, new IntProperty());
    }

    /**
     * Access to the getArgDITRealmRecord argument
     *
     * @return the getArgDITRealmRecord argument - A map type dictionary object
     *         that contains the data to be inserted.
     */
    public DITRealm getArgDITRealmRecord()
    {
	return (DITRealm) m_Argument.get(ArgDITRealmRecord);
    }

    /**
     * Access to the getResFieldErrorList argument
     *
     * @return the getResFieldErrorList argument - List of field error records
     */
    public ListProperty getResFieldErrorList()
    {
	return (ListProperty) m_Result.get(ResFieldErrorList);
    }

    /**
     * Write access to the setResFieldErrorList result
     *
     * @param ResFieldErrorList_
     *            List of field error records
     */
    public void setResFieldErrorList(ListProperty ResFieldErrorList_)
    {
	// The old list is removed before the given list is inserted, unlike setResDITRealmSID, which
	// uses put.
	m_Result.remove(ResFieldErrorList);
	m_Result.insert(ResFieldErrorList, ResFieldErrorList_);
    }

    /**
     * Access to the getResDITRealmSID argument
     *
     * @return the getResDITRealmSID argument - Record SID of the insert DITRealm
     *         record.
     */
    public int getResDITRealmSID()
    {
	return ((IntProperty) m_Result.get(ResDITRealmSID)).getData();
    }

    /**
     * Write access to the setResDITRealmSID result
     *
     * @param ResDITRealmSID_
     *            Record SID of the insert DITRealm record.
     */
    public void setResDITRealmSID(int ResDITRealmSID_)
    {
	// A fresh IntProperty replaces the slot's value, and getResDITRealmSID casts it back to
	// IntProperty.
	m_Result.put(ResDITRealmSID, new IntProperty(ResDITRealmSID_));
    }

    /** Argument reference token. */
    protected static final Long ArgDITRealmRecord = Property.CLong[0];

    /** Result reference token. */
    protected static final Long ResFieldErrorList = Property.CLong[1000];

    /** Result reference token. */
    protected static final Long ResDITRealmSID = Property.CLong[1001];

    /** Message Internal Version */
    protected static final int intMessageVersion = 1;
}
