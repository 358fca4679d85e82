/*
 * Holds the arguments and results of the CmsSYSAuditLogSearch message. The argument map holds a
 * condition string, a column list, two ordering lists, and skip and return row counts. The result
 * map holds an overflow flag, a record list and a workspace map. Arguments are read through
 * getters only. Each result has a getter and a setter: the boolean is stored with put as a new
 * BooleanProperty, and the list and map are swapped in by remove then insert. Neither constructor
 * passes a workspace to CmsMessage.
 */
package com.torrono.cms.fc.cmsifc.messages;

import com.torrono.cms.fc.base.CiString;
import com.torrono.cms.fc.cmsifc.CmsMessage;
import com.torrono.cms.fc.properties.BooleanProperty;
import com.torrono.cms.fc.properties.IntProperty;
import com.torrono.cms.fc.properties.ListProperty;
import com.torrono.cms.fc.properties.MapProperty;
import com.torrono.cms.fc.properties.Property;
import com.torrono.cms.fc.properties.StringProperty;

public class CmsSYSAuditLogSearch extends CmsMessage implements CmsSYSAuditLogSearchIF {

    /**
     * Empty form: every argument and result starts as a default-constructed property.
     */
    public CmsSYSAuditLogSearch() {
        super(cidCmsSYSAuditLogSearch, true, 0, intMessageVersion);
        setName("CmsSYSAuditLogSearch");
        m_Argument.insert(ArgCondition, new StringProperty());
        m_Argument.insert(ArgColumns, new ListProperty());
        m_Argument.insert(ArgOrderPropertyNames, new ListProperty());
        m_Argument.insert(ArgOrderPropertyFlags, new ListProperty());
        m_Argument.insert(ArgRowsToSkip, new IntProperty());
        m_Argument.insert(ArgRowsToReturn, new IntProperty());
        // Result entries are created alongside the arguments, so the Res getters have an entry to
        // cast before any setter runs.
        m_Result.insert(ResOverflow, new BooleanProperty());
        m_Result.insert(ResRecordList, new ListProperty());
        m_Result.insert(ResWorkspaces, new MapProperty());
    }

    /**
     * Full form: the condition and row counts are wrapped in new properties, and the three lists
     * are inserted as passed; results start as new default properties whatever the arguments.
     */
    public CmsSYSAuditLogSearch(CiString ArgLibraryName_,
            String ArgCondition_,
            ListProperty ArgColumns_,
            ListProperty ArgOrderPropertyNames_,
            ListProperty ArgOrderPropertyFlags_,
            int ArgRowsToSkip_,
            int ArgRowsToReturn_) {
        // Passes null where the other messages pass the workspace SID as an IntProperty, so this
        // message hands CmsMessage only the library name.
        super(cidCmsSYSAuditLogSearch, ArgLibraryName_, null, true, 0, intMessageVersion);
        setName("CmsSYSAuditLogSearch");
        m_Argument.insert(ArgCondition, new StringProperty(ArgCondition_));
        m_Argument.insert(ArgColumns, ArgColumns_);
        m_Argument.insert(ArgOrderPropertyNames, ArgOrderPropertyNames_);
        m_Argument.insert(ArgOrderPropertyFlags, ArgOrderPropertyFlags_);
        m_Argument.insert(ArgRowsToSkip, new IntProperty(ArgRowsToSkip_));
        m_Argument.insert(ArgRowsToReturn, new IntProperty(ArgRowsToReturn_));
        m_Result.insert(ResOverflow, new BooleanProperty());
        m_Result.insert(ResRecordList, new ListProperty());
        m_Result.insert(ResWorkspaces, new MapProperty());
    }

    public String getArgCondition() {
        return ((StringProperty) m_Argument.get(ArgCondition)).getData();
    }

    public ListProperty getArgColumns() {
        return (ListProperty) m_Argument.get(ArgColumns);
    }

    public ListProperty getArgOrderPropertyNames() {
        return (ListProperty) m_Argument.get(ArgOrderPropertyNames);
    }

    public ListProperty getArgOrderPropertyFlags() {
        return (ListProperty) m_Argument.get(ArgOrderPropertyFlags);
    }

    /**
     * Returned as stored, with no range check here; the same holds for getArgRowsToReturn.
     */
    public int getArgRowsToSkip() {
        return ((IntProperty) m_Argument.get(ArgRowsToSkip)).getData();
    }

    public int getArgRowsToReturn() {
        return ((IntProperty) m_Argument.get(ArgRowsToReturn)).getData();
    }

    public boolean getResOverflow() {
        return ((BooleanProperty) m_Result.get(ResOverflow)).getData();
    }

    /**
     * Stores a new BooleanProperty with put, so an earlier flag object is not changed in place.
     */
    public void setResOverflow(boolean ResOverflow_) {
        m_Result.put(ResOverflow, new BooleanProperty(ResOverflow_));
    }

    public ListProperty getResRecordList() {
        return (ListProperty) m_Result.get(ResRecordList);
    }

    /**
     * Removes the current list entry and inserts the given one under the same key;
     * setResWorkspaces does the same for the map.
     */
    public void setResRecordList(ListProperty ResRecordList_) {
        m_Result.remove(ResRecordList);
        m_Result.insert(ResRecordList, ResRecordList_);
    }

    public MapProperty getResWorkspaces() {
        return (MapProperty) m_Result.get(ResWorkspaces);
    }

    public void setResWorkspaces(MapProperty ResWorkspaces_) {
        m_Result.remove(ResWorkspaces);
        m_Result.insert(ResWorkspaces, ResWorkspaces_);
    }

    // ---------------------------------------------------------------------------
    // Implementation
    // ---------------------------------------------------------------------------
    protected static final Long ArgCondition = Property.CLong[0];
    protected static final Long ArgColumns = Property.CLong[1];
    protected static final Long ArgOrderPropertyNames = Property.CLong[2];
    protected static final Long ArgOrderPropertyFlags = Property.CLong[3];
    protected static final Long ArgRowsToSkip = Property.CLong[4];
    protected static final Long ArgRowsToReturn = Property.CLong[5];
    /**
     * Result keys start at 1000 in m_Result, a map separate from m_Argument, so they only need to
     * be unique among the results.
     */
    protected static final Long ResOverflow = Property.CLong[1000];
    protected static final Long ResRecordList = Property.CLong[1001];
    protected static final Long ResWorkspaces = Property.CLong[1002];
    /**
     * Passed to CmsMessage by both constructors.
     */
    protected static final int intMessageVersion = 1;
}
