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
 * Retrieves records of metadata from the server.
 */
public class CmsMetadataRecordSearch extends CmsMessage implements CmsMetadataRecordSearchIF
{
    /**
     * Constructs a default instance of message <mMetadataRecordSearch>.
     * The arguments are not assigned values except for those specified
     * by default.
     */
    public CmsMetadataRecordSearch()
    {
        super(cidCmsMetadataRecordSearch, true, 0, intMessageVersion);
        setName("CmsMetadataRecordSearch");
        m_Argument.insert(ArgWorkspaceSIDProp, new IntProperty());
        m_Argument.insert(ArgTableSID, new LongProperty());
        // The key values name the arguments, not insertion order: ArgCondition is index 3 and
        // ArgColumns index 2, and ArgOrder is index 6 after the row counts at 4 and 5.
        m_Argument.insert(ArgCondition, new StringProperty());
        m_Argument.insert(ArgColumns, new ListProperty());
        m_Argument.insert(ArgOrder, new ListProperty());
        m_Argument.insert(ArgRowsToSkip, new IntProperty());
        m_Argument.insert(ArgRowsToReturn, new IntProperty());
        // Result entries are seeded here too, so getResOverflow and getResRecordList find typed
        // values before any result is set.
        m_Result.insert(ResOverflow, new BooleanProperty());
        m_Result.insert(ResRecordList, new ListProperty());
    }

    /**
     * Constructs an instance of message <mMetadataRecordSearch>.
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
    public CmsMetadataRecordSearch(CiString ArgLibraryName_, IntProperty ArgWorkspaceSIDProp_, long ArgTableSID_,
        String ArgCondition_, ListProperty ArgColumns_, ListProperty ArgOrder_, int ArgRowsToSkip_,
        int ArgRowsToReturn_)
    {
        // Null goes to the base class for the workspace; the workspace travels instead as the
        // ArgWorkspaceSIDProp argument.
        super(cidCmsMetadataRecordSearch, ArgLibraryName_, null, true, 0, intMessageVersion);
        setName("CmsMetadataRecordSearch");
        // The caller's IntProperty is inserted as given, and getArgWorkspaceSIDProp returns that
        // property rather than an int.
        m_Argument.insert(ArgWorkspaceSIDProp, ArgWorkspaceSIDProp_);
        m_Argument.insert(ArgTableSID, new LongProperty(ArgTableSID_));
        m_Argument.insert(ArgCondition, new StringProperty(ArgCondition_));
        m_Argument.insert(ArgColumns, ArgColumns_);
        m_Argument.insert(ArgOrder, ArgOrder_);
        // Paging example: skip 20 and return 10 asks for rows 21 to 30 of the ordered output;
        // ResOverflow reports whether more records were available.
        m_Argument.insert(ArgRowsToSkip, new IntProperty(ArgRowsToSkip_));
        m_Argument.insert(ArgRowsToReturn, new IntProperty(ArgRowsToReturn_));
        // Results must be seeded in this constructor as well; without them the result getters have
        // no typed entry to cast.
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
        // Uses put, while setResRecordList uses remove then insert; keep that pair together and in
        // order.
        m_Result.put(ResOverflow, new BooleanProperty(ResOverflow_));
    }

    public ListProperty getResRecordList()
    {
        return (ListProperty) m_Result.get(ResRecordList);
    }

    public void setResRecordList(ListProperty ResRecordList_)
    {
        // The old list entry is removed before the new one is inserted under the same key; keep
        // the two calls together and in this order.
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
