/*
 * Builds a request message whose arguments are a table SID, a condition string and a delta map,
 * and whose results are a row count and a list of field errors. Both constructors insert one
 * property under every key the accessors read, into the inherited m_Argument and m_Result maps.
 * Argument keys are entries of Property.CLong from index 0, and result keys are entries from index
 * 1000. Callers read the arguments through the getters and fill in the results through the two
 * setters.
 */
package com.torrono.cms.fc.cmsifc.messages;

import com.torrono.cms.fc.base.CiString;
import com.torrono.cms.fc.cmsifc.CmsMessage;
import com.torrono.cms.fc.properties.IntProperty;
import com.torrono.cms.fc.properties.ListProperty;
import com.torrono.cms.fc.properties.LongProperty;
import com.torrono.cms.fc.properties.MapProperty;
import com.torrono.cms.fc.properties.Property;
import com.torrono.cms.fc.properties.StringProperty;

public class CmsUpdateRecords extends CmsMessage implements CmsUpdateRecordsIF {

    // /////////////////////////////////////////////////////////////////////////
    // ////////////// Constructors /////////////////////////////////////////////
    // /////////////////////////////////////////////////////////////////////////

    /**
     * @label Constructor
     */
    public CmsUpdateRecords() {
        // The default constructor gives no library name, and each argument gets a freshly built
        // property. The getters therefore return the default data of those new properties.
        super(cidCmsUpdateRecords, true, 0, intMessageVersion);

        setName("CmsUpdateRecords");

        m_Argument.insert(ArgTableSID, new LongProperty());
        m_Argument.insert(ArgCondition, new StringProperty());
        m_Argument.insert(ArgDelta, new MapProperty());
        m_Result.insert(ResRowCount, new IntProperty());
        m_Result.insert(ResFieldErrorList, new ListProperty());
    }

    public CmsUpdateRecords(CiString ArgLibraryName_, long ArgTableSID_,
            String ArgCondition_, MapProperty ArgDelta_) {

        // Passes null where CmsUpdateSecurityPolicy passes the workspace SID as an IntProperty,
        // because this message takes no workspace argument.
        super(cidCmsUpdateRecords, ArgLibraryName_, null, true, 0, intMessageVersion);

        setName("CmsUpdateRecords");

        // The table SID is held as a long in a LongProperty, which matches the long return type of
        // getArgTableSID.
        m_Argument.insert(ArgTableSID, new LongProperty(ArgTableSID_));
        m_Argument.insert(ArgCondition, new StringProperty(ArgCondition_));
        // The caller's MapProperty is inserted as passed rather than built here.
        m_Argument.insert(ArgDelta, ArgDelta_);
        // Result entries are created here as well, so getResRowCount has an IntProperty to read
        // before setResRowCount is called.
        m_Result.insert(ResRowCount, new IntProperty());
        m_Result.insert(ResFieldErrorList, new ListProperty());
    }

    // /////////////////////////////////////////////////////////////////////////
    // ////////////// Accessor methods /////////////////////////////////////////
    // /////////////////////////////////////////////////////////////////////////

    public long getArgTableSID() {
        return ((LongProperty) m_Argument.get(ArgTableSID)).getData();
    }

    public String getArgCondition() {
        return ((StringProperty) m_Argument.get(ArgCondition)).getData();
    }

    public MapProperty getArgDelta() {
        return (MapProperty) m_Argument.get(ArgDelta);
    }

    public int getResRowCount() {
        return ((IntProperty) m_Result.get(ResRowCount)).getData();
    }

    public void setResRowCount(int ResRowCount_) {
        // Replaces the entry through put with a new IntProperty rather than changing the existing
        // one.
        m_Result.put(ResRowCount, new IntProperty(ResRowCount_));
    }

    public ListProperty getResFieldErrorList() {
        return (ListProperty) m_Result.get(ResFieldErrorList);
    }

    public void setResFieldErrorList(ListProperty ResFieldErrorList_) {
        // Removes the constructor's entry and then inserts the caller's ListProperty unwrapped,
        // whereas setResRowCount uses put.
        m_Result.remove(ResFieldErrorList);
        m_Result.insert(ResFieldErrorList, ResFieldErrorList_);
    }

    // /////////////////////////////////////////////////////////////////////////
    // ////////////// Properties Names /////////////////////////////////////////
    // /////////////////////////////////////////////////////////////////////////

    protected static final Long ArgTableSID = Property.CLong[0];

    protected static final Long ArgCondition = Property.CLong[1];

    protected static final Long ArgDelta = Property.CLong[2];

    /**
     * Result keys start at index 1000 and go into m_Result, apart from the argument keys in
     * m_Argument.
     */
    protected static final Long ResRowCount = Property.CLong[1000];

    protected static final Long ResFieldErrorList = Property.CLong[1001];

    /**
     * Version number handed to the CmsMessage constructor by both constructors.
     */
    protected static final int intMessageVersion = 1;

}
