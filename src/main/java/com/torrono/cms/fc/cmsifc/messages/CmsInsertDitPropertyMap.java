package com.torrono.cms.fc.cmsifc.messages;

import com.torrono.cms.fc.base.CiString;
import com.torrono.cms.fc.cmsdictionary.DITPropertyMap;
import com.torrono.cms.fc.cmsifc.CmsMessage;
import com.torrono.cms.fc.properties.IntProperty;
import com.torrono.cms.fc.properties.ListProperty;
import com.torrono.cms.fc.properties.Property;

/**
 * The CmsInsertDitPropertyMap message. It inserts an alias mapping definition
 * into the database.
 *
 * <p>
 * <strong>Message 1601 - Version(s): 1</strong>
 *
 * <hr>
 * <p>
 */
public class CmsInsertDitPropertyMap
	extends CmsMessage
	implements CmsInsertDitPropertyMapIF
{
    /**
     * Constructor - initialize the fields of the message
     */
    public CmsInsertDitPropertyMap()
    {
	// Message number 1601 matches the header, and the version is intMessageVersion.
	super(cidCmsInsertDitPropertyMap, true, 0, intMessageVersion);

	setName("CmsInsertDitPropertyMap");

	// An empty DITPropertyMap fills the slot so the cast in getArgAliasMapEntry holds on a
	// default-built message.
	m_Argument.insert(ArgAliasMapEntry, new DITPropertyMap());
	m_Result.insert(ResFieldErrorList, new ListProperty());
	m_Result.insert(ResAliasMapEntrySID, new IntProperty());
    }

    /**
     * Constructor - initialize the fields of the message
     *
     * @param ArgLibraryName_
     *            the libraryName argument
     * @param ArgAliasMapEntry_
     *            the aliasMapEntry argument
     */
    public CmsInsertDitPropertyMap(
	CiString ArgLibraryName_, DITPropertyMap ArgAliasMapEntry_)
    {
	// No workspace applies to an alias mapping, so null is passed where workspace messages pass an
	// IntProperty.
	super(cidCmsInsertDitPropertyMap, ArgLibraryName_, null, true, 0, intMessageVersion);

	setName("CmsInsertDitPropertyMap");

	// The mapping record is inserted as passed, without a wrapper.
	m_Argument.insert(ArgAliasMapEntry, ArgAliasMapEntry_);
	m_Result.insert(ResFieldErrorList, new ListProperty());
	m_Result.insert(ResAliasMapEntrySID, new IntProperty());
    }

    /**
     * Access to the getArgAliasMapEntry argument
     *
     * @return the getArgAliasMapEntry argument - DITPropertyMap record to be
     *         added to the database.
     */
    public DITPropertyMap getArgAliasMapEntry()
    {
	return (DITPropertyMap) m_Argument.get(ArgAliasMapEntry);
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
	// The old list is removed before the given list is inserted, while the SID setter uses put.
	m_Result.remove(ResFieldErrorList);
	m_Result.insert(ResFieldErrorList, ResFieldErrorList_);
    }

    /**
     * Access to the getResAliasMapEntrySID argument
     *
     * @return the getResAliasMapEntrySID argument - Record SID of the insert
     *         alias mapping entry. NOTE: For the moment SIDs are only unique on
     *         the custodian node. Do *NOT* use them assuming them to be
     *         universally unique.
     */
    public int getResAliasMapEntrySID()
    {
	return ((IntProperty) m_Result.get(ResAliasMapEntrySID)).getData();
    }

    /**
     * Write access to the setResAliasMapEntrySID result
     *
     * @param ResAliasMapEntrySID_
     *            Record SID of the insert alias mapping entry. NOTE: For the
     *            moment SIDs are only unique on the custodian node. Do *NOT*
     *            use them assuming them to be universally unique.
     */
    public void setResAliasMapEntrySID(int ResAliasMapEntrySID_)
    {
	// A fresh IntProperty replaces the slot's value on every call.
	m_Result.put(ResAliasMapEntrySID, new IntProperty(ResAliasMapEntrySID_));
    }

    /** Argument reference token. */
    protected static final Long ArgAliasMapEntry = Property.CLong[0];

    /** Result reference token. */
    protected static final Long ResFieldErrorList = Property.CLong[1000];

    /** Result reference token. */
    protected static final Long ResAliasMapEntrySID = Property.CLong[1001];

    /** Message Internal Version */
    protected static final int intMessageVersion = 1;
}
