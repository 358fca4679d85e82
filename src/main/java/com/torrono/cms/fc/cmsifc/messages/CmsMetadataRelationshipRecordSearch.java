package com.torrono.cms.fc.cmsifc.messages;

import com.torrono.cms.fc.base.CiString;
import com.torrono.cms.fc.cmsifc.CmsMessage;
import com.torrono.cms.fc.properties.BooleanProperty;
import com.torrono.cms.fc.properties.IntProperty;
import com.torrono.cms.fc.properties.ListProperty;
import com.torrono.cms.fc.properties.LongProperty;
import com.torrono.cms.fc.properties.Property;
import com.torrono.cms.fc.properties.StringProperty;

/**
 * Retrieve relationship records from the server.
 */
public class CmsMetadataRelationshipRecordSearch extends CmsMessage implements CmsMetadataRelationshipRecordSearchIF
{
    /**
     * Constructs a default instance of message <mMetadataRelationshipRecordSearch>.
     * The arguments are not assigned values except for those specified
     * by default.
     */
    public CmsMetadataRelationshipRecordSearch()
    {
        // Message code cidCmsMetadataRelationshipRecordSearch differs from CmsMetadataRecordSearch, but the argument and result keys
        // are laid out the same way.
        super(cidCmsMetadataRelationshipRecordSearch, true, 0, intMessageVersion);
        setName("CmsMetadataRelationshipRecordSearch");
        m_Argument.insert(ArgWorkspaceSIDProp, new IntProperty());
        m_Argument.insert(ArgTableSID, new LongProperty());
        // ArgCondition is keyed at index 3 and ArgColumns at 2, and ArgOrder at 6 follows the row
        // counts at 4 and 5; the keys, not this order, identify each argument.
        m_Argument.insert(ArgCondition, new StringProperty());
        m_Argument.insert(ArgColumns, new ListProperty());
        m_Argument.insert(ArgOrder, new ListProperty());
        m_Argument.insert(ArgRowsToSkip, new IntProperty());
        m_Argument.insert(ArgRowsToReturn, new IntProperty());
        // Seeding both results lets the result getters cast successfully before the setters are
        // called.
        m_Result.insert(ResOverflow, new BooleanProperty());
        m_Result.insert(ResRecordList, new ListProperty());
    }

    /**
     * Constructs an instance of message <mMetadataRelationshipRecordSearch>.
     * All the parameters required by the server are provided in this
     * constructor.
     * 
     * @param ArgLibraryName_			- The name of the desired library.
     * @param ArgWorkspaceSIDProp_		- SID of the Workspace.
     * @param ArgTableSID_				- The table ID of the desired table.
     * @param ArgCondition_				- A condition to apply to the args.
     * @param ArgColumns_				- Collection of column names for which information
     *									is desired.
     * @param ArgOrder_					- A list of columns by whose values results should
     *									be ordered.
     * @param ArgRowsToSkip_			- Number of rows to skip at beginning of output.
     * @param ArgRowsToReturn_			- Maximum number of records to return.
     */
    public CmsMetadataRelationshipRecordSearch(CiString ArgLibraryName_, IntProperty ArgWorkspaceSIDProp_,
        long ArgTableSID_, String ArgCondition_, ListProperty ArgColumns_, ListProperty ArgOrder_,
        int ArgRowsToSkip_, int ArgRowsToReturn_)
    {
        // The workspace is not given to the base class here; it is sent as the ArgWorkspaceSIDProp
        // argument instead.
        super(cidCmsMetadataRelationshipRecordSearch, ArgLibraryName_, null, true, 0, intMessageVersion);
        setName("CmsMetadataRelationshipRecordSearch");
        // The caller's property object is inserted directly, and its getter returns that
        // IntProperty rather than an int.
        m_Argument.insert(ArgWorkspaceSIDProp, ArgWorkspaceSIDProp_);
        m_Argument.insert(ArgTableSID, new LongProperty(ArgTableSID_));
        m_Argument.insert(ArgCondition, new StringProperty(ArgCondition_));
        m_Argument.insert(ArgColumns, ArgColumns_);
        m_Argument.insert(ArgOrder, ArgOrder_);
        // ArgRowsToSkip and ArgRowsToReturn page through the ordered output: skip 0 and return 50
        // asks for the first 50 rows, and ResOverflow tells whether more were available.
        m_Argument.insert(ArgRowsToSkip, new IntProperty(ArgRowsToSkip_));
        m_Argument.insert(ArgRowsToReturn, new IntProperty(ArgRowsToReturn_));
        // Same result seeding as the default constructor; dropping it leaves the result getters
        // nothing of the expected type to cast.
        m_Result.insert(ResOverflow, new BooleanProperty());
        m_Result.insert(ResRecordList, new ListProperty());
    }

    // Argument Accessors
    //


    public IntProperty getArgWorkspaceSIDProp()
    {
        return (IntProperty) m_Argument.get(ArgWorkspaceSIDProp);
    }

    public long getArgTableSID()
    {
        return ((LongProperty) m_Argument.get(ArgTableSID)).getData();
    }

    public String getArgCondition()
    {
        return ((StringProperty) m_Argument.get(ArgCondition)).getData();
    }

    public ListProperty getArgColumns()
    {
        return (ListProperty) m_Argument.get(ArgColumns);
    }

    public ListProperty getArgOrder()
    {
        return (ListProperty) m_Argument.get(ArgOrder);
    }

    public int getArgRowsToSkip()
    {
        return ((IntProperty) m_Argument.get(ArgRowsToSkip)).getData();
    }

    public int getArgRowsToReturn()
    {
        return ((IntProperty) m_Argument.get(ArgRowsToReturn)).getData();
    }


    // Result Accessors
    //


    public boolean getResOverflow()
    {
        return ((BooleanProperty) m_Result.get(ResOverflow)).getData();
    }

    public void setResOverflow(boolean ResOverflow_)
    {
        // Replaced through put, unlike the record list, which goes through remove and insert.
        m_Result.put(ResOverflow, new BooleanProperty(ResOverflow_));
    }

    public ListProperty getResRecordList()
    {
        return (ListProperty) m_Result.get(ResRecordList);
    }

    public void setResRecordList(ListProperty ResRecordList_)
    {
        // Removal comes first so the fresh insert is the entry kept under ResRecordList; do not
        // separate or reorder the two calls.
        m_Result.remove(ResRecordList);
        m_Result.insert(ResRecordList, ResRecordList_);
    }


    // Argument properties
    // The following properties are used to name the arguments of the message.
    //

    /**
     * SID of the Workspace.
     */
    protected static final Long ArgWorkspaceSIDProp = Property.CLong[0];

    /**
     * The table ID of the desired table.
     */
    protected static final Long ArgTableSID = Property.CLong[1];

    /**
     * A condition to apply to the args.
     */
    protected static final Long ArgCondition = Property.CLong[3];

    /**
     * Collection of column names for which information is desired.
     */
    protected static final Long ArgColumns = Property.CLong[2];

    /**
     * A list of columns by whose values results should be ordered.
     */
    protected static final Long ArgOrder = Property.CLong[6];

    /**
     * Number of rows to skip at beginning of output.
     */
    protected static final Long ArgRowsToSkip = Property.CLong[4];

    /**
     * Maximum number of records to return.
     */
    protected static final Long ArgRowsToReturn = Property.CLong[5];

    // Result properties
    // The following properties are used to name the result of the message.
    //

    /**
     * A boolean value indicating whether there were more records available than
     * have been returned.
     */
    protected static final Long ResOverflow = Property.CLong[1000];

    /**
     * The search results.
     */
    protected static final Long ResRecordList = Property.CLong[1001];

    protected static final int intMessageVersion = 1;
}
