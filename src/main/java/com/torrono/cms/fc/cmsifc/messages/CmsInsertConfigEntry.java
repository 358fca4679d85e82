package com.torrono.cms.fc.cmsifc.messages;

import com.torrono.cms.fc.base.CiString;
import com.torrono.cms.fc.cmsdictionary.SYSConfigEntry;
import com.torrono.cms.fc.cmsifc.CmsMessage;
import com.torrono.cms.fc.properties.ListProperty;
import com.torrono.cms.fc.properties.LongProperty;
import com.torrono.cms.fc.properties.Property;

/**
 * The CmsInsertConfigEntry message. Inserts a configuration entry into the
 * database.
 *
 * <p>
 * <strong>Message 2001 - Version(s): 1</strong>
 *
 * <hr>
 * <p>
 */
public class CmsInsertConfigEntry
	extends CmsMessage
	implements CmsInsertConfigEntryIF
{
    /**
     * Constructor - initialize the fields of the message
     */
    public CmsInsertConfigEntry()
    {
	// Message number 2001 matches the header, and the version is intMessageVersion.
	super(cidCmsInsertConfigEntry, true, 0, intMessageVersion);

	setName("CmsInsertConfigEntry");

	m_Argument.insert(ArgConfigEntry, new SYSConfigEntry());
	m_Result.insert(ResFieldErrorList, new ListProperty());
	// The new entry's SID is a long here, unlike the int SIDs of the other insert messages.
	// getResConfigEntrySID and its setter both use LongProperty to match.
	m_Result.insert(ResConfigEntrySID, new LongProperty());
    }

    /**
     * Constructor - initialize the fields of the message
     *
     * @param ArgLibraryName_
     *            the libraryName argument
     * @param ArgConfigEntry_
     *            the configEntry argument
     */
    public CmsInsertConfigEntry(
	CiString ArgLibraryName_, SYSConfigEntry ArgConfigEntry_)
    {
	// This message carries no workspace, so null is passed where workspace-scoped messages pass an
	// IntProperty with the workspace SID.
	super(cidCmsInsertConfigEntry, ArgLibraryName_, null, true, 0, intMessageVersion);

	setName("CmsInsertConfigEntry");

	m_Argument.insert(ArgConfigEntry, ArgConfigEntry_);
	m_Result.insert(ResFieldErrorList, new ListProperty());
	m_Result.insert(ResConfigEntrySID, new LongProperty());
    }

    /**
     * Access to the getArgConfigEntry argument
     *
     * @return the getArgConfigEntry argument - A map type dictionary object
     *         that contains the data to be inserted.
     */
    public SYSConfigEntry getArgConfigEntry()
    {
	return (SYSConfigEntry) m_Argument.get(ArgConfigEntry);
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
	// The existing list is removed before the given list is inserted, while the SID setter uses
	// put.
	m_Result.remove(ResFieldErrorList);
	m_Result.insert(ResFieldErrorList, ResFieldErrorList_);
    }

    /**
     * Access to the getResConfigEntrySID argument
     *
     * @return the getResConfigEntrySID argument - SID of the Configuration table
     *         entry.
     */
    public long getResConfigEntrySID()
    {
	return ((LongProperty) m_Result.get(ResConfigEntrySID)).getData();
    }

    /**
     * Write access to the setResConfigEntrySID result
     *
     * @param ResConfigEntrySID_
     *            SID of the Configuration table entry.
     */
    public void setResConfigEntrySID(long ResConfigEntrySID_)
    {
	m_Result.put(ResConfigEntrySID, new LongProperty(ResConfigEntrySID_));
    }

    /** Argument reference token. */
    protected static final Long ArgConfigEntry = Property.CLong[0];

    /** Result reference token. */
    protected static final Long ResFieldErrorList = Property.CLong[1000];

    /** Result reference token. */
    protected static final Long ResConfigEntrySID = Property.CLong[1001];

    /** Message Internal Version */
    protected static final int intMessageVersion = 1;
}
