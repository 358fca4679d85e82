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
 * This message performs search in the Trustees table.
 * It supports Clients Managed Search with the following properties:
 *
 * The Search Condition can be any arbitrary logical boolean condition that evaluates to
 * true or false when applied to a trustee.
 * For example, a valid condition is:
 *    TRSTEE_NAME=”john” OR TRSTEE_NAME > xxx
 *
 * If this condition is passed in the message, then the search will return all trustees with
 * the property "TRSTEE_NAME" set to JOHN or with property TRSTEE_NAME greater than xxx.
 *
 * An empty String condition means that the search shall not apply any criteria on the trustee set.
 *
 * The supported comparison operators are: >, <, <=, >=, =, !=, BETWEEN, IN, LIKE and NOT LIKE
 * The supported boolean operators are: AND, OR
 * In order to support logical grouping the brackets "(" and ")" are supported to group.
 * Note: When using the brackets the condition must be surrounded with the brackets.
 *
 * The operators are not case sensitive.

 * Example:
 *     (TRSTEE_NAME LIKE J% OR TRSTEE_NAME != johny”) AND TRSTEE_NAME < “xxx”
 *
 * In order to group the criteria use extra ( ) surrounding the group as in the example above.
 * For example ( 2 = 1 OR 4 = 1 ) is not allowed.  The query should be ( ( 2 = 1 OR 4 = 1 ) )
 *
 * In case the client leaves the condition field empty (no criteria).
 * Then the system will return all the selected trustee.
 *
 * The Columns list is a list of columns to return from the table.  Empty list will mean
 * return of all columns.
 *
 * The Order list is a list of columns to perform sort on.  The sort can be in Ascending Order by
 * specifying the string " ASC" after the column name, or descending order by adding the string " DESC".
 * For example: "TRSTEE_NAME ASC", "TRSTEE_NAME DESC".
 *
 * Rows to Skip is the number of rows to skip before the first row to return.
 * This number is used for scrolling functionality, in which the client requests a subset of
 * the entire list.
 *
 * Rows To Return is the number of rows to return after skipping.
 *
 * The system uses the following key fields:
 *     - TRSTEE_SID
 *     - TRSTEE_NAME
 *     - TRSTEE_TYPE
 *
 * Arguments:
 *     - WorkspaceSID               Optional workspace within which the search is done
 *     - ParentSID                  Parent trustee SID
 *     - Condition                  The search condition defined using common search language
 *     - Columns                    The list of attributes to return
 *     - Order                      The order for the search results
 *     - RowsToSkip                 The number of rows to skip for the System queriable search engine.
 *     - RowsToReturn               The number of rows to return starting from the beginning +1 or after skipping
 *     - RetrieveMoreThanOneLevel   Whether to return only immediate trustees of the specified parent or all
 *     - FilterEnabledTrustees      Whether to filter the trustees by their enabled state
 *
 * Results:
 *     - Overflow                   True if the search result overflowed and False otherwise
 *     - Trustees                   The trustees returned with all generic properties populated separately for each trustee.
 */
public class CmsTrusteeSearch extends CmsMessage implements CmsTrusteeSearchIF {
    /**
     * Builds a message with a default property under every key the getters read. Key indexes do
     * not follow declaration order: Condition is 3, Columns 2 and Order 6. Fields are found by
     * key, not by insertion order.
     */
    public CmsTrusteeSearch() {
        super(cidCmsTrusteeSearch, true, 1, intMessageVersion);
        setName("CmsTrusteeSearch");

        m_Argument.insert(ArgCondition, new StringProperty());
        m_Argument.insert(ArgColumns, new ListProperty());
        m_Argument.insert(ArgOrder, new ListProperty());
        m_Argument.insert(ArgRowsToSkip, new IntProperty());
        m_Argument.insert(ArgRowsToReturn, new IntProperty());

        m_Result.insert(ResOverflow, new BooleanProperty());
        m_Result.insert(ResTrustees, new ListProperty());

        // Workspace, parent and the two flags use keys 1002 to 1005 in the argument map, after the
        // result keys 1000 and 1001.
        m_Argument.insert(ArgWorkspaceSID, new IntProperty());
        m_Argument.insert(ArgParentSID, new IntProperty());
        m_Argument.insert(ArgRetrieveMoreThanOneLevel, new BooleanProperty());
        m_Argument.insert(ArgFilterEnabledTrustees, new BooleanProperty());
    }

    /**
     * Parameters come in a different order from the keys: the workspace SID follows the paging
     * values, not the library name.
     */
    public CmsTrusteeSearch(
            CiString ArgLibraryName_,
            String ArgCondition_,
            ListProperty ArgColumns_,
            ListProperty ArgOrder_,
            int ArgRowsToSkip_,
            int ArgRowsToReturn_,
            int ArgWorkspaceSID_,
            int ArgParentSID_,
            boolean ArgRetrieveMoreThanOneLevel_,
            boolean ArgFilterEnabledTrustees_) {
        // No workspace is given to the base constructor. The workspace SID travels in this
        // message's argument map under ArgWorkspaceSID instead.
        super(cidCmsTrusteeSearch, ArgLibraryName_, null, true, 1, intMessageVersion);
        setName("CmsTrusteeSearch");

        m_Argument.insert(ArgCondition, new StringProperty(ArgCondition_));
        // The column and order lists are inserted as passed, while scalar values are wrapped in
        // new properties.
        m_Argument.insert(ArgColumns, ArgColumns_);
        m_Argument.insert(ArgOrder, ArgOrder_);
        m_Argument.insert(ArgRowsToSkip, new IntProperty(ArgRowsToSkip_));
        m_Argument.insert(ArgRowsToReturn, new IntProperty(ArgRowsToReturn_));

        m_Result.insert(ResOverflow, new BooleanProperty());
        m_Result.insert(ResTrustees, new ListProperty());

        m_Argument.insert(ArgWorkspaceSID, new IntProperty(ArgWorkspaceSID_));
        m_Argument.insert(ArgParentSID, new IntProperty(ArgParentSID_));
        m_Argument.insert(ArgRetrieveMoreThanOneLevel, new BooleanProperty(ArgRetrieveMoreThanOneLevel_));
        m_Argument.insert(ArgFilterEnabledTrustees, new BooleanProperty(ArgFilterEnabledTrustees_));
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

    @Override
    public void setResOverflow(boolean ResOverflow_) {
        // Puts a new property under the same key, replacing the current flag.
        m_Result.put(ResOverflow, new BooleanProperty(ResOverflow_));
    }

    @Override
    public ListProperty getResTrustees() {
        return ((ListProperty)m_Result.get(ResTrustees));
    }

    /**
     * Removes the current trustee list, then inserts the given one, so getResTrustees then returns
     * the object passed here.
     */
    @Override
    public void setResTrustees(ListProperty ResTrustees_) {
        m_Result.remove(ResTrustees);
        m_Result.insert(ResTrustees, ResTrustees_);
    }

    /**
     * Reads the workspace from this class's own argument key, not from the base message.
     */
    @Override
    public int getArgWorkspaceSID() {
        return ((IntProperty)m_Argument.get(ArgWorkspaceSID)).getData();
    }

    @Override
    public int getArgParentSID() {
        return ((IntProperty)m_Argument.get(ArgParentSID)).getData();
    }

    @Override
    public boolean getArgRetrieveMoreThanOneLevel() {
        return ((BooleanProperty)m_Argument.get(ArgRetrieveMoreThanOneLevel)).getData();
    }

    @Override
    public boolean getArgFilterEnabledTrustees() {
        return ((BooleanProperty)m_Argument.get(ArgFilterEnabledTrustees)).getData();
    }

    /**
     * Argument keys 2 to 6 and 1002 to 1005, result keys 1000 and 1001. Every getter, setter and
     * constructor must use these same keys.
     */
    protected final static Long ArgCondition = Property.CLong[3];
    protected final static Long ArgColumns = Property.CLong[2];
    protected final static Long ArgOrder = Property.CLong[6];
    protected final static Long ArgRowsToSkip = Property.CLong[4];
    protected final static Long ArgRowsToReturn = Property.CLong[5];
    protected final static Long ResOverflow = Property.CLong[1000];
    protected final static Long ResTrustees = Property.CLong[1001];
    protected final static Long ArgWorkspaceSID = Property.CLong[1002];
    protected final static Long ArgParentSID = Property.CLong[1003];
    protected final static Long ArgRetrieveMoreThanOneLevel = Property.CLong[1004];
    protected final static Long ArgFilterEnabledTrustees = Property.CLong[1005];
    protected final static int intMessageVersion = 4;
}
