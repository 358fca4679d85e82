package com.torrono.cms.fc.cmsifc.messages;

import com.torrono.cms.fc.base.CiString;
import com.torrono.cms.fc.cmsifc.CmsMessage;
import com.torrono.cms.fc.properties.BooleanProperty;
import com.torrono.cms.fc.properties.IntProperty;
import com.torrono.cms.fc.properties.ListProperty;
import com.torrono.cms.fc.properties.Property;
import com.torrono.cms.fc.properties.StringProperty;

/**
 *
 * This message performs search in the specified database record table and only in the
 * <b>Trash Recycle Bin</b> associated with the specified workspace.
 * It supports clients managed search with the following properties:
 * 
 * <b>The search condition</b> can be any arbitrary logical boolean condition that evaluates to
 * True or False when applied to any database record.
 * For example, a valid condition is:
 * <pre>
 *     AUTHOR="john" OR CREATE_TS > 3/25/2010
 * </pre>  
 * If this condition is passed in the message, then the search will return all database records with
 * the property "AUTHOR" set to <b>john</b> or with the create time stamp later than 3/25/2010.
 * An <b>Empty String</b> condition means the search shall not apply any condition on the record set.
 * <pre>
 *     The supported comparison operators are:
 *           >, <, <=, >=, ==, !=, LIKE
 *     
 *     The supported boolean operators are:
 *           AND, OR
 *     
 *     In order to support logical grouping the brackets "(" and ")"
 *     are supported to group.  Note: when using brackets the condition
 *     must be surrounded with the brackets.
 * </pre>     
 * The operators are not case sensitive.
 * <pre>
 *    Example:
 *          (author LIKE "j%" OR create_ts > 3/25/2010) AND lastupdate_ts < today-34
 * </pre>    
 * In order to group the criteria use extra ( ) surrounding the group as in the example above.
 * For example ( 2 = 1 OR 4 = 1 ) is not allowed.  The query should be ( ( 2 = 1 OR 4 = 1 ) )
 * 
 * In case the client leaves the condition field empty (no criteria).  Then the system will return
 * all the selected records
 *
 * <b>Columns</b> List: The list of columns to bring back (empty AND null list means bring back all
 * columns in the Database Record).
 * 
 * <b>Order</b> The list of columns to perform sort on.  The sort can be in Ascending "ASC"
 * or descending "DESC" order by adding the string to the column name with space separation.
 * For example: AUTHOR DESC, NAME ASC
 * 
 * <b>Rows to Skip</b>: The number of rows to skip before the first row to return.  This number
 * is used for scrolling functionality, in which the client requests a subset of the entire list.
 * 
 * <b>Rows to Return</b>: The number of rows to return. Use the Rows to Skip to return the next subset.
 *
 * <p>
 * Specific fields supported by this message are:
 * </p>
 *
 * <b>ArgCondition</b>	
 * <p>
 * VALUE : The search condition defined using common search language
 * <br>VALUE_TYPE : STRING
 * <br>ACCESS : INPUT
 * </p> <B>ArgColumns</B>	
 * <p>
 * VALUE : The list of attributes to return
 * <br>VALUE_TYPE : LIST
 * <br>ACCESS : INPUT
 * </p> <B>ArgOrder</B>	
 * <p>
 * VALUE : The order for the search results
 * <br>VALUE_TYPE : LIST
 * <br>ACCESS : INPUT
 * </p> <B>ArgRowsToSkip</B>	
 * <p>
 * VALUE : The number of rows to skip for the System queriable search engine.
 * <br>VALUE_TYPE : INT
 * <br>ACCESS : INPUT
 * </p> <B>ArgRowsToReturn</B>	
 * <p>
 * VALUE : The number of rows to return starting from the beginning +1 or after skipping
 * <br>VALUE_TYPE : INT
 * <br>ACCESS : INPUT
 * </p> <B>ResOverflow</B>	
 * <p>
 * VALUE : True if the search result overflowed and False otherwise
 * <br>VALUE_TYPE : BOOLEAN
 * <br>ACCESS : OUTPUT
 * </p> <B>ResRecordList</B>	
 * <p>
 * VALUE : The records returned with all generic attributes populated separately for each record 
 * <br>VALUE_TYPE : LIST
 * <br>ACCESS : OUTPUT
 * </p>
 */
public class CmsTrashRecordSearch extends CmsMessage implements CmsTrashRecordSearchIF {
    /**
     * Builds a message with a default property under every key the getters read, each of the type
     * the getter casts to. A mismatched type would throw ClassCastException, so any new field must
     * be added here and in the other constructor with the same type.
     */
    public CmsTrashRecordSearch() {
        super(cidCmsTrashRecordSearch, true, 0, intMessageVersion);
        setName("CmsTrashRecordSearch");

        m_Argument.insert(ArgCondition, new StringProperty());
        m_Argument.insert(ArgColumns, new ListProperty());
        m_Argument.insert(ArgOrder, new ListProperty());
        m_Argument.insert(ArgRowsToSkip, new IntProperty());
        m_Argument.insert(ArgRowsToReturn, new IntProperty());

        m_Result.insert(ResOverflow, new BooleanProperty());
        m_Result.insert(ResRecordList, new ListProperty());
    }

    /**
     * The workspace SID goes to the base constructor rather than into the argument map, so this
     * class has no key or getter of its own for it.
     */
    public CmsTrashRecordSearch(
            CiString ArgLibraryName_,
            int ArgWorkspaceSID_,
            String ArgCondition_,
            ListProperty ArgColumns_,
            ListProperty ArgOrder_,
            int ArgRowsToSkip_,
            int ArgRowsToReturn_) {
        super(cidCmsTrashRecordSearch, ArgLibraryName_, new IntProperty(ArgWorkspaceSID_), true, 0, intMessageVersion);
        setName("CmsTrashRecordSearch");

        m_Argument.insert(ArgCondition, new StringProperty(ArgCondition_));
        // The caller's column and order lists are inserted as given, while the scalar values are
        // wrapped in new properties.
        m_Argument.insert(ArgColumns, ArgColumns_);
        m_Argument.insert(ArgOrder, ArgOrder_);
        m_Argument.insert(ArgRowsToSkip, new IntProperty(ArgRowsToSkip_));
        m_Argument.insert(ArgRowsToReturn, new IntProperty(ArgRowsToReturn_));

        // Results start at default values and are filled in later through the setters.
        m_Result.insert(ResOverflow, new BooleanProperty());
        m_Result.insert(ResRecordList, new ListProperty());
    }

    @Override
    public String getArgCondition() {
        return ((StringProperty)m_Argument.get(ArgCondition)).getData();
    }

    @Override
    public ListProperty getArgColumns() {
        return ((ListProperty)m_Argument.get(ArgColumns));
    }

    @Override
    public ListProperty getArgOrder() {
        return ((ListProperty)m_Argument.get(ArgOrder));
    }

    @Override
    public int getArgRowsToSkip() {
        return ((IntProperty)m_Argument.get(ArgRowsToSkip)).getData();
    }

    @Override
    public int getArgRowsToReturn() {
        return ((IntProperty)m_Argument.get(ArgRowsToReturn)).getData();
    }

    @Override
    public boolean getResOverflow() {
        return ((BooleanProperty)m_Result.get(ResOverflow)).getData();
    }

    /**
     * Puts a new property holding the flag under the same key, replacing the one the constructor
     * inserted.
     */
    @Override
    public void setResOverflow(boolean ResOverflow_) {
        m_Result.put(ResOverflow, new BooleanProperty(ResOverflow_));
    }

    @Override
    public ListProperty getResRecordList() {
        return ((ListProperty)m_Result.get(ResRecordList));
    }

    /**
     * Removes the current list entry, then inserts the given one under the same key, so
     * getResRecordList then returns the object passed here.
     */
    @Override
    public void setResRecordList(ListProperty ResRecordList_) {
        m_Result.remove(ResRecordList);
        m_Result.insert(ResRecordList, ResRecordList_);
    }

    /**
     * Argument keys use indexes 0 to 4 and result keys start at 1000. Each getter and setter must
     * use the key the constructors insert under.
     */
    protected final static Long ArgCondition = Property.CLong[0];
    protected final static Long ArgColumns = Property.CLong[1];
    protected final static Long ArgOrder = Property.CLong[2];
    protected final static Long ArgRowsToSkip = Property.CLong[3];
    protected final static Long ArgRowsToReturn = Property.CLong[4];
    protected final static Long ResOverflow = Property.CLong[1000];
    protected final static Long ResRecordList = Property.CLong[1001];
    protected final static int intMessageVersion = 1;
}
