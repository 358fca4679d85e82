package com.torrono.cms.fc.cmsifc.messages;

import com.torrono.cms.fc.base.CiString;
import com.torrono.cms.fc.cmsifc.CmsMessage;
import com.torrono.cms.fc.properties.BooleanProperty;
import com.torrono.cms.fc.properties.IntProperty;
import com.torrono.cms.fc.properties.ListProperty;
import com.torrono.cms.fc.properties.Property;
import com.torrono.cms.fc.properties.StringProperty;

/**
 * This message will search document records in a library for a defined workspace by the specified
 * condition and will return the information specified by the column specification.
 * <BR>
 * NOTE: unlike CmsDocumentRecordSearch, this message expects a *primary* property name. For example,
 *       "CustomDate1", not "%CustomDate1" (although remapping is still supported)
 * <BR>
 * (Do not populate the [Deleted] property for a condition as it is ignored, must use the returned
 * BooleanProperty to determine the status of the ResultList DocumentRecord objects'
 * Deleted flags).
 * <BR>
 */
public class CmsDocumentRecordSearchStringOrder extends CmsMessage implements
    CmsDocumentRecordSearchStringOrderIF
{

    /**
     * Create the CmsDocumentRecordSearchStringOrder message. (Example implementation) <br>
     * Arguments: <br>
     * ArgCondition where condition for searching (optional) <br>
     * ArgFullTextSearchCriteria Full text search criteria <br>
     * ArgColumns list of columns to be returned (optional) <br>
     * ArgOrderPropertyNames sort order for returned data (optional) <br>
     * ArgOrderPropertyFlags sort order for returned data (optional) <br>
     * ArgAllVersions should older revisions be also returned? <br>
     * ArgDocumentTypeSIDs list of document types as ListProperty<IntProperty> <br>
     * ArgRowsToSkip number of qualified rows to skip (optional) <br>
     * ArgRowsToReturn maximum number of rows to return (optional) <br>
     * Results: <br>
     * ResOverflow TRUE if more rows satisfy the condition <br>
     * Each item in the ResResultList is a DSDocumentRecord <br>
     * 
     * @see CmsDocumentRecordSearchStringOrder()
     * @see CmsDocumentRecordSearchStringOrder(CiString, int, String, String, ListProperty, ListProperty,
     *      ListProperty, boolean, ListProperty, int, int)
     */
    public CmsDocumentRecordSearchStringOrder()
    {
	// Both constructors use 3313 and version 1. This message has no ArgReturnDeletedDocuments
	// slot. Its keys differ from CmsDocumentRecordSearch from index 3 on, because two order lists
	// take indices 3 and 4. That moves ArgAllVersions to 5 and ArgRowsToReturn to 8, so the two
	// messages cannot be read with each other's keys.
	super(cidCmsDocumentRecordSearchStringOrder, true, 0, intMessageVersion);
	setName("CmsDocumentRecordSearchStringOrder");
	m_Argument.insert(ArgCondition, new StringProperty());
	m_Argument.insert(ArgFullTextSearchCriteria, new StringProperty());
	m_Argument.insert(ArgColumns, new ListProperty());
	// The sort order is split into a names list and a flags list. CmsDocumentRecordSearch has a
	// single ArgOrder list instead. Per the class comment, names are primary names such as
	// "CustomDate1".
	m_Argument.insert(ArgOrderPropertyNames, new ListProperty());
	m_Argument.insert(ArgOrderPropertyFlags, new ListProperty());
	m_Argument.insert(ArgAllVersions, new BooleanProperty());
	m_Argument.insert(ArgDocumentTypeSIDs, new ListProperty());
	m_Argument.insert(ArgRowsToSkip, new IntProperty());
	m_Argument.insert(ArgRowsToReturn, new IntProperty());
	// Results always start as empty properties.
	m_Result.insert(ResOverflow, new BooleanProperty());
	m_Result.insert(ResResultList, new ListProperty());
    }

    /**
     * Create the CmsDocumentRecordSearchStringOrder message. <br>
     * Arguments: <br>
     * ArgCondition where condition for searching (optional) <br>
     * ArgFullTextSearchCriteria Full text search criteria <br>
     * ArgColumns list of columns to be returned (optional) <br>
     * ArgOrderPropertyNames sort order for returned data (optional) <br>
     * ArgOrderPropertyFlags sort order for returned data (optional) <br>
     * ArgAllVersions should older revisions be also returned? <br>
     * ArgDocumentTypeSIDs list of document types as ListProperty<IntProperty> <br>
     * ArgRowsToSkip number of qualified rows to skip (optional) <br>
     * ArgRowsToReturn maximum number of rows to return (optional) <br>
     * Results: <br>
     * ResOverflow TRUE if more rows satisfy the condition <br>
     * Each item in the ResResultList is a DSDocumentRecord <br>
     * 
     * @param ArgLibraryName_ ArgLibraryName of type: CiString
     * @param ArgWorkspaceSID_ ArgWorkspaceSID of type: int
     * @param ArgCondition_ ArgCondition of type: String
     * @param ArgFullTextSearchCriteria_ ArgFullTextSearchCriteria of type: String
     * @param ArgColumns_ ArgColumns of type: ListProperty
     * @param ArgOrderPropertyNames_ ArgOrderPropertyNames of type: ListProperty
     * @param ArgOrderPropertyFlags_ ArgOrderPropertyFlags of type: ListProperty
     * @param ArgAllVersions_ ArgAllVersions of type: boolean
     * @param ArgDocumentTypeSIDs_ ArgDocumentTypeSIDs of type: ListProperty
     * @param ArgRowsToSkip_ ArgRowsToSkip of type: int
     * @param ArgRowsToReturn_ ArgRowsToReturn of type: int
     * 
     * @see CmsDocumentRecordSearchStringOrder()
     * @see CmsDocumentRecordSearchStringOrder(CiString, int, String, String, ListProperty, ListProperty,
     *      ListProperty, boolean, ListProperty, int, int)
     */
    public CmsDocumentRecordSearchStringOrder(CiString ArgLibraryName_, int ArgWorkspaceSID_,
	    String ArgCondition_, String ArgFullTextSearchCriteria_, ListProperty ArgColumns_,
	    ListProperty ArgOrderPropertyNames_, ListProperty ArgOrderPropertyFlags_,
	    boolean ArgAllVersions_, ListProperty ArgDocumentTypeSIDs_, int ArgRowsToSkip_,
	    int ArgRowsToReturn_)
    {

	// The workspace SID is wrapped in an IntProperty for the base class.
	super(cidCmsDocumentRecordSearchStringOrder, ArgLibraryName_, new IntProperty(ArgWorkspaceSID_), true, 0, intMessageVersion);
	setName("CmsDocumentRecordSearchStringOrder");
	// Strings, the boolean and the ints are wrapped in new properties. The four lists are inserted
	// as given.
	m_Argument.insert(ArgCondition, new StringProperty(ArgCondition_));
	m_Argument.insert(ArgFullTextSearchCriteria, new StringProperty(
	    ArgFullTextSearchCriteria_));
	m_Argument.insert(ArgColumns, ArgColumns_);
	// Both order lists are stored independently. Nothing here checks that they have the same
	// length.
	m_Argument.insert(ArgOrderPropertyNames, ArgOrderPropertyNames_);
	m_Argument.insert(ArgOrderPropertyFlags, ArgOrderPropertyFlags_);
	m_Argument.insert(ArgAllVersions, new BooleanProperty(ArgAllVersions_));
	m_Argument.insert(ArgDocumentTypeSIDs, ArgDocumentTypeSIDs_);
	m_Argument.insert(ArgRowsToSkip, new IntProperty(ArgRowsToSkip_));
	m_Argument.insert(ArgRowsToReturn, new IntProperty(ArgRowsToReturn_));
	// Results are never taken from the caller. They always start as empty properties.
	m_Result.insert(ResOverflow, new BooleanProperty());
	m_Result.insert(ResResultList, new ListProperty());
    }

    /**
     * Gets the ArgCondition field
     * 
     * @return String the current ArgCondition
     */
    public String getArgCondition()
    {
	return ((StringProperty) m_Argument.get(ArgCondition)).getData();
    }

    /**
     * Gets the ArgFullTextSearchCriteria field
     * 
     * @return String the current ArgFullTextSearchCriteria
     */
    public String getArgFullTextSearchCriteria()
    {
	return ((StringProperty) m_Argument.get(ArgFullTextSearchCriteria)).getData();
    }

    /**
     * Gets the ArgColumns field
     * 
     * @return ListProperty the current ArgColumns
     */
    public ListProperty getArgColumns()
    {
	return (ListProperty) m_Argument.get(ArgColumns);
    }

    /**
     * Gets the ArgOrderPropertyNames field
     * 
     * @return ListProperty the current ArgOrderPropertyNames
     */
    public ListProperty getArgOrderPropertyNames()
    {
	// The names list sits under key index 3, where CmsDocumentRecordSearch keeps its ArgOrder
	// list.
	return (ListProperty) m_Argument.get(ArgOrderPropertyNames);
    }

    /**
     * Gets the ArgOrderPropertyFlags field
     * 
     * @return ListProperty the current ArgOrderPropertyFlags
     */
    public ListProperty getArgOrderPropertyFlags()
    {
	return (ListProperty) m_Argument.get(ArgOrderPropertyFlags);
    }

    /**
     * Gets the ArgAllVersions field
     * 
     * @return boolean the current ArgAllVersions
     */
    public boolean getArgAllVersions()
    {
	// This unwraps to a primitive. The slot must hold a BooleanProperty or the cast fails.
	return ((BooleanProperty) m_Argument.get(ArgAllVersions)).getData();
    }

    /**
     * Gets the ArgDocumentTypeSIDs field
     * 
     * @return ListProperty the current ArgDocumentTypeSIDs
     */
    public ListProperty getArgDocumentTypeSIDs()
    {
	return (ListProperty) m_Argument.get(ArgDocumentTypeSIDs);
    }

    /**
     * Gets the ArgRowsToSkip field
     * 
     * @return int the current ArgRowsToSkip
     */
    public int getArgRowsToSkip()
    {
	// Example: a skip of 100 with 50 rows to return asks for qualified rows 101 to 150.
	return ((IntProperty) m_Argument.get(ArgRowsToSkip)).getData();
    }

    /**
     * Gets the ArgRowsToReturn field
     * 
     * @return int the current ArgRowsToReturn
     */
    public int getArgRowsToReturn()
    {
	return ((IntProperty) m_Argument.get(ArgRowsToReturn)).getData();
    }

    /**
     * Gets the ResOverflow field
     * 
     * @return boolean the current ResOverflow
     */
    public boolean getResOverflow()
    {
	// Until setResOverflow is called, this reads the BooleanProperty created in the constructor.
	return ((BooleanProperty) m_Result.get(ResOverflow)).getData();
    }

    /**
     * Sets the ResOverflow field
     * 
     * @param ResOverflow_ the new ResOverflow
     */
    public void setResOverflow(boolean ResOverflow_)
    {
	// put replaces the boolean entry directly. The list setter removes and inserts instead.
	m_Result.put(ResOverflow, new BooleanProperty(ResOverflow_));
    }

    /**
     * Gets the ResResultList field
     * 
     * @return ListProperty the current ResResultList
     */
    public ListProperty getResResultList()
    {
	// Before setResResultList is called, this is the empty list made in the constructor.
	return (ListProperty) m_Result.get(ResResultList);
    }

    /**
     * Sets the ResResultList field
     * 
     * @param ResResultList_ the new ResResultList
     */
    public void setResResultList(ListProperty ResResultList_)
    {
	// The default empty list is removed first, so afterwards the slot holds exactly
	// ResResultList_.
	m_Result.remove(ResResultList);
	m_Result.insert(ResResultList, ResResultList_);
    }

    /**
     * ArgCondition where condition for searching (optional) <br>
     */
    protected static final Long ArgCondition = Property.CLong[0];

    /**
     * ArgFullTextSearchCriteria Full text search criteria <br>
     */
    protected static final Long ArgFullTextSearchCriteria = Property.CLong[1];

    /**
     * ArgColumns list of columns to be returned (optional) <br>
     */
    protected static final Long ArgColumns = Property.CLong[2];

    /**
     * ArgOrderPropertyNames sort order for returned data (optional) <br>
     */
    protected static final Long ArgOrderPropertyNames = Property.CLong[3];

    /**
     * ArgOrderPropertyFlags sort order for returned data (optional) <br>
     */
    protected static final Long ArgOrderPropertyFlags = Property.CLong[4];

    /**
     * ArgAllVersions should older revisions be also returned? <br>
     */
    protected static final Long ArgAllVersions = Property.CLong[5];

    /**
     * ArgDocumentTypeSIDs list of document types as ListProperty<IntProperty> <br>
     */
    protected static final Long ArgDocumentTypeSIDs = Property.CLong[6];

    /**
     * ArgRowsToSkip number of qualified rows to skip (optional) <br>
     */
    protected static final Long ArgRowsToSkip = Property.CLong[7];

    /**
     * ArgRowsToReturn maximum number of rows to return (optional) <br>
     */
    protected static final Long ArgRowsToReturn = Property.CLong[8];

    /**
     * ResOverflow TRUE if more rows satisfy the condition <br>
     */
    protected static final Long ResOverflow = Property.CLong[1000];

    /**
     * Each item in the ResResultList is a DSDocumentRecord <br>
     */
    protected static final Long ResResultList = Property.CLong[1001];

    /**
     * define the version of this message
     */
    protected static final int intMessageVersion = 1;

}
