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
 * (Do not populate the [Deleted] property for a condition as it is ignored, must use the returned
 * BooleanProperty to determine the status of the ResultList DocumentRecord objects'
 * Deleted flags).
 * <BR>
 */
public class CmsDocumentRecordSearch
extends
CmsMessage
implements
CmsDocumentRecordSearchIF
{
	/**
	 * Create the CmsDocumentRecordSearch message.  (Example implementation)
	 * <br>
	 * Arguments:
	 * <br>
	 *  ArgCondition                       where condition for searching (optional)
	 * <br>
	 *  ArgFullTextSearchCriteria          Full text search criteria
	 * <br>
	 *  ArgColumns                         list of columns to be returned (optional)
	 * <br>
	 *  ArgOrder                           sort order for returned data (optional)
	 * <br>
	 *  ArgAllVersions                     should older revisions be also returned?
	 * <br>
	 *  ArgDocumentTypeSIDs                list of document types as ListProperty<IntProperty>
	 * <br>
	 *  ArgRowsToSkip                      number of qualified rows to skip (optional)
	 * <br>
	 *  ArgRowsToReturn                    maximum number of rows to return (optional)
	 * <br>
	 * Results:
	 * <br>
	 *  ResOverflow                        TRUE if more rows satisfy the condition
	 * <br>
	 *  Each item in the ResResultList is a DSDocumentRecord
	 * <br>
	 *  ArgReturnDeletedDocuments          if TRUE, return also Deleted documents
	 * <br>
	 * 
	 * @see CmsDocumentRecordSearch()
	 * @see CmsDocumentRecordSearch(CiString, int, String, String, ListProperty, ListProperty, boolean, ListProperty, int, int, boolean);
	 */
	public CmsDocumentRecordSearch()
	{
    	    // All argument and result slots are pre-created empty so every getter's cast succeeds.
    	    // Both constructors pass cidCmsDocumentRecordSearch and intMessageVersion 2.
    	    super(cidCmsDocumentRecordSearch, true, 0, intMessageVersion);
    	    setName("CmsDocumentRecordSearch");
    	    m_Argument.insert(ArgCondition, new StringProperty());
    	    m_Argument.insert(ArgFullTextSearchCriteria, new StringProperty());
    	    m_Argument.insert(ArgColumns, new ListProperty());
    	    m_Argument.insert(ArgOrder, new ListProperty());
    	    m_Argument.insert(ArgAllVersions, new BooleanProperty());
    	    m_Argument.insert(ArgDocumentTypeSIDs, new ListProperty());
    	    m_Argument.insert(ArgRowsToSkip, new IntProperty());
    	    m_Argument.insert(ArgRowsToReturn, new IntProperty());
    	    m_Result.insert(ResOverflow, new BooleanProperty());
    	    m_Result.insert(ResResultList, new ListProperty());
    	    // This argument is inserted into m_Argument even though it follows the result inserts.
    	    // Its key, CLong[1002], lies outside the argument indices 0 to 7, so it collides with
    	    // no other argument key.
    	    m_Argument.insert(ArgReturnDeletedDocuments, new BooleanProperty());
	}

	/**
	 * Create the CmsDocumentRecordSearch message.
	 * <br>
	 * Arguments:
	 * <br>
	 *  ArgCondition                       where condition for searching (optional)
	 * <br>
	 *  ArgFullTextSearchCriteria          Full text search criteria
	 * <br>
	 *  ArgColumns                         list of columns to be returned (optional)
	 * <br>
	 *  ArgOrder                           sort order for returned data (optional)
	 * <br>
	 *  ArgAllVersions                     should older revisions be also returned?
	 * <br>
	 *  ArgDocumentTypeSIDs                list of document types as ListProperty<IntProperty>
	 * <br>
	 *  ArgRowsToSkip                      number of qualified rows to skip (optional)
	 * <br>
	 *  ArgRowsToReturn                    maximum number of rows to return (optional)
	 * <br>
	 * Results:
	 * <br>
	 *  ResOverflow                        TRUE if more rows satisfy the condition
	 * <br>
	 *  Each item in the ResResultList is a DSDocumentRecord
	 * <br>
	 *  ArgReturnDeletedDocuments          if TRUE, return also Deleted documents
	 * <br>
	 * 
	 * @param ArgLibraryName_   ArgLibraryName of type: CiString
	 * @param ArgWorkspaceSID_   ArgWorkspaceSID of type: int
	 * @param ArgCondition_   ArgCondition of type: String
	 * @param ArgFullTextSearchCriteria_   ArgFullTextSearchCriteria of type: String
	 * @param ArgColumns_   ArgColumns of type: ListProperty
	 * @param ArgOrder_   ArgOrder of type: ListProperty
	 * @param ArgAllVersions_   ArgAllVersions of type: boolean
	 * @param ArgDocumentTypeSIDs_   ArgDocumentTypeSIDs of type: ListProperty
	 * @param ArgRowsToSkip_   ArgRowsToSkip of type: int
	 * @param ArgRowsToReturn_   ArgRowsToReturn of type: int
	 * @param ArgReturnDeletedDocuments_   Argument to return deleted documents to message of type: boolean
	 * 
	 * @see CmsDocumentRecordSearch()
	 * @see CmsDocumentRecordSearch(CiString, int, String, String, ListProperty, ListProperty, boolean, ListProperty, int, int, boolean);
	 */
	public CmsDocumentRecordSearch(CiString ArgLibraryName_, int ArgWorkspaceSID_, String ArgCondition_, String ArgFullTextSearchCriteria_, ListProperty ArgColumns_, ListProperty ArgOrder_, boolean ArgAllVersions_, ListProperty ArgDocumentTypeSIDs_, int ArgRowsToSkip_, int ArgRowsToReturn_, boolean ArgReturnDeletedDocuments_)
	{
    	    // The workspace SID is wrapped in an IntProperty for the base class.
    	    super(cidCmsDocumentRecordSearch, ArgLibraryName_, new IntProperty(ArgWorkspaceSID_), true, 0,intMessageVersion);
    	    setName("CmsDocumentRecordSearch");
    	    // Strings, the boolean and the ints are wrapped in new properties. Columns, order and
    	    // document type SIDs are inserted as given.
    	    m_Argument.insert(ArgCondition, new StringProperty(ArgCondition_));
    	    m_Argument.insert(ArgFullTextSearchCriteria, new StringProperty(ArgFullTextSearchCriteria_));
    	    m_Argument.insert(ArgColumns, ArgColumns_);
    	    m_Argument.insert(ArgOrder, ArgOrder_);
    	    m_Argument.insert(ArgAllVersions, new BooleanProperty(ArgAllVersions_));
    	    m_Argument.insert(ArgDocumentTypeSIDs, ArgDocumentTypeSIDs_);
    	    m_Argument.insert(ArgRowsToSkip, new IntProperty(ArgRowsToSkip_));
    	    m_Argument.insert(ArgRowsToReturn, new IntProperty(ArgRowsToReturn_));
    	    // Results always start as empty properties, whatever the caller passed.
    	    m_Result.insert(ResOverflow, new BooleanProperty());
    	    m_Result.insert(ResResultList, new ListProperty());
    	    // This comes last, as in the no-argument constructor, so both constructors fill the
    	    // same set of keys.
    	    m_Argument.insert(ArgReturnDeletedDocuments, new BooleanProperty(ArgReturnDeletedDocuments_));
	}

	/**
	 * Gets the ArgCondition field
	 * 
	 * @return String the current ArgCondition
	 */
	public String getArgCondition()
	{
    	    return ((StringProperty)m_Argument.get(ArgCondition)).getData();
	}

	/**
	 * Gets the ArgFullTextSearchCriteria field
	 * 
	 * @return String the current ArgFullTextSearchCriteria
	 */
	public String getArgFullTextSearchCriteria()
	{
    	    return ((StringProperty)m_Argument.get(ArgFullTextSearchCriteria)).getData();
	}

	/**
	 * Gets the ArgColumns field
	 * 
	 * @return ListProperty the current ArgColumns
	 */
	public ListProperty getArgColumns()
	{
    	    return (ListProperty)m_Argument.get(ArgColumns);
	}

	/**
	 * Gets the ArgOrder field
	 * 
	 * @return ListProperty the current ArgOrder
	 */
	public ListProperty getArgOrder()
	{
    	    return (ListProperty)m_Argument.get(ArgOrder);
	}

	/**
	 * Gets the ArgAllVersions field
	 * 
	 * @return boolean the current ArgAllVersions
	 */
	public boolean getArgAllVersions()
	{
    	    // This unwraps to a primitive. The slot must hold a BooleanProperty or the cast fails.
    	    return ((BooleanProperty)m_Argument.get(ArgAllVersions)).getData();
	}

	/**
	 * Gets the ArgDocumentTypeSIDs field
	 * 
	 * @return ListProperty the current ArgDocumentTypeSIDs
	 */
	public ListProperty getArgDocumentTypeSIDs()
	{
    	    return (ListProperty)m_Argument.get(ArgDocumentTypeSIDs);
	}

	/**
	 * Gets the ArgRowsToSkip field
	 * 
	 * @return int the current ArgRowsToSkip
	 */
	public int getArgRowsToSkip()
	{
    	    // Example: a skip of 50 with 25 rows to return asks for qualified rows 51 to 75.
    	    return ((IntProperty)m_Argument.get(ArgRowsToSkip)).getData();
	}

	/**
	 * Gets the ArgRowsToReturn field
	 * 
	 * @return int the current ArgRowsToReturn
	 */
	public int getArgRowsToReturn()
	{
    	    return ((IntProperty)m_Argument.get(ArgRowsToReturn)).getData();
	}

	/**
	 * Gets the ResOverflow field
	 * 
	 * @return boolean the current ResOverflow
	 */
	public boolean getResOverflow()
	{
    	    // Until setResOverflow is called, this reads the BooleanProperty created in the
    	    // constructor.
    	    return ((BooleanProperty)m_Result.get(ResOverflow)).getData();
	}

	/**
	 * Sets the ResOverflow field
	 * 
	 * @param ResOverflow_ the new ResOverflow
	 */
	public void setResOverflow(boolean ResOverflow_)
	{
    	    // put replaces the boolean entry directly. The list setter removes and inserts
    	    // instead.
    	    m_Result.put(ResOverflow, new BooleanProperty(ResOverflow_));
	}

	/**
	 * Gets the ResResultList field
	 * 
	 * @return ListProperty the current ResResultList
	 */
	public ListProperty getResResultList()
	{
    	    return (ListProperty)m_Result.get(ResResultList);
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
	 * Gets the field indicated if deleted documents should be returned
	 * with a boolean return.
	 * 
	 * @return boolean indicating if deleted documents will be returned.
	 */
	public boolean getArgReturnDeletedDocuments()
	{
    	    // With the no-argument constructor this reads the empty BooleanProperty created there.
    	    return ((BooleanProperty)m_Argument.get(ArgReturnDeletedDocuments)).getData();
	}

	/**
	 *  ArgCondition                               where condition for searching (optional)
	 * <br>
	 */
	protected static final Long ArgCondition = Property.CLong[0];

	/**
	 *  ArgFullTextSearchCriteria                  Full text search criteria
	 * <br>
	 */
	protected static final Long ArgFullTextSearchCriteria = Property.CLong[1];

	/**
	 *  ArgColumns                                 list of columns to be returned (optional)
	 * <br>
	 */
	protected static final Long ArgColumns = Property.CLong[2];

	/**
	 *  ArgOrder                                   sort order for returned data (optional)
	 * <br>
	 */
	protected static final Long ArgOrder = Property.CLong[3];

	/**
	 *  ArgAllVersions                             should older revisions be also returned?
	 * <br>
	 */
	protected static final Long ArgAllVersions = Property.CLong[4];

	/**
	 *  ArgDocumentTypeSIDs                        list of document types as ListProperty<IntProperty>
	 * <br>
	 */
	protected static final Long ArgDocumentTypeSIDs = Property.CLong[5];

	/**
	 *  ArgRowsToSkip                              number of qualified rows to skip (optional)
	 * <br>
	 */
	protected static final Long ArgRowsToSkip = Property.CLong[6];

	/**
	 *  ArgRowsToReturn                            maximum number of rows to return (optional)
	 * <br>
	 */
	protected static final Long ArgRowsToReturn = Property.CLong[7];

	/**
	 *  ResOverflow                                TRUE if more rows satisfy the condition
	 * <br>
	 */
	protected static final Long ResOverflow = Property.CLong[1000];

	/**
	 *  Each item in the ResResultList is a DSDocumentRecord
	 * <br>
	 */
	protected static final Long ResResultList = Property.CLong[1001];

	/**
	 * Parameter to indicate if deleted documents should also be returned.
	 */
	protected static final Long ArgReturnDeletedDocuments = Property.CLong[1002];

	/**
	 * Define the version of this message.
	 */
	protected static final int intMessageVersion = 2;
}
