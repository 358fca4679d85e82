/*
 * Builds the request and response message for undoing a version checkout by SID. Each constructor
 * fills two keyed stores inherited from CmsMessage. m_Argument gets the version SID, the change
 * map and the audit and notification lists. m_Result gets an empty DOCVersion and an empty
 * field-error list for the handler to replace. Callers read inputs through the getters and write
 * outputs through the two setters, and every accessor finds its entry only by the Long keys at the
 * end of the class.
 */
package com.torrono.cms.fc.cmsifc.messages;

import com.torrono.cms.fc.base.CiString;
import com.torrono.cms.fc.cmsdictionary.DOCVersion;
import com.torrono.cms.fc.cmsifc.CmsMessage;
import com.torrono.cms.fc.properties.IntProperty;
import com.torrono.cms.fc.properties.ListProperty;
import com.torrono.cms.fc.properties.MapProperty;
import com.torrono.cms.fc.properties.Property;

/**
 * Undo checkout of a checked out version by SID.
 *
 * Argument VersionSID - SID of the version to undo check out.
 * Argument VersionDelta - Fields and values to set on the version.
 * Argument AuditRecords - Audit records for the operation.
 * Argument NotificationRecords - Notification records for the operation.
 *
 * Result Version - The version with all main properties.
 * Result FieldErrorList - List of Field errors.
 */
public class CmsUndoCheckoutVersionBySID extends CmsMessage implements CmsUndoCheckoutVersionBySIDIF {
    /**
     * Inserts a default-valued property for every field, so each getter finds an entry of the type
     * it casts to.
     */
    public CmsUndoCheckoutVersionBySID() {
        super(cidCmsUndoCheckoutVersionBySID, true, 0, intMessageVersion);
        setName("CmsUndoCheckoutVersionBySID");

        m_Argument.insert(ArgVersionSID, new IntProperty());
        m_Argument.insert(ArgVersionDelta, new MapProperty());

        m_Result.insert(ResVersion, new DOCVersion());
        m_Result.insert(ResFieldErrorList, new ListProperty());

        m_Argument.insert(ArgAuditRecords, new ListProperty());
        m_Argument.insert(ArgNotificationRecords, new ListProperty());
    }

    /**
     * The workspace SID is wrapped in an IntProperty and handed to the superclass rather than
     * stored under a key here. The delta map and the two record lists are inserted as given,
     * without the wrapping the int values get.
     */
    public CmsUndoCheckoutVersionBySID(
            CiString ArgLibraryName_,
            int ArgWorkspaceSID_,
            int ArgVersionSID_,
            MapProperty ArgVersionDelta_,
            ListProperty ArgAuditRecords_,
            ListProperty ArgNotificationRecords_) {
        super(cidCmsUndoCheckoutVersionBySID, ArgLibraryName_, new IntProperty(ArgWorkspaceSID_), true, 0, intMessageVersion);
        setName("CmsUndoCheckoutVersionBySID");

        m_Argument.insert(ArgVersionSID, new IntProperty(ArgVersionSID_));
        m_Argument.insert(ArgVersionDelta, ArgVersionDelta_);

        m_Result.insert(ResVersion, new DOCVersion());
        m_Result.insert(ResFieldErrorList, new ListProperty());

        m_Argument.insert(ArgAuditRecords, ArgAuditRecords_);
        m_Argument.insert(ArgNotificationRecords, ArgNotificationRecords_);
    }

    @Override
    public int getArgVersionSID() {
        return ((IntProperty)m_Argument.get(ArgVersionSID)).getData();
    }

    @Override
    public MapProperty getArgVersionDelta() {
        // Returns the MapProperty as held under its key, not an unwrapped value as the int getter
        // does.
        return ((MapProperty)m_Argument.get(ArgVersionDelta));
    }

    @Override
    public DOCVersion getResVersion() {
        return ((DOCVersion)m_Result.get(ResVersion));
    }

    @Override
    public void setResVersion(DOCVersion ResVersion_) {
        // Removes the existing entry and then inserts the given DOCVersion itself, unwrapped. The
        // unlink message's int result setter instead calls put with a new wrapper.
        m_Result.remove(ResVersion);
        m_Result.insert(ResVersion, ResVersion_);
    }

    @Override
    public ListProperty getResFieldErrorList() {
        return ((ListProperty)m_Result.get(ResFieldErrorList));
    }

    @Override
    public void setResFieldErrorList(ListProperty ResFieldErrorList_) {
        m_Result.remove(ResFieldErrorList);
        m_Result.insert(ResFieldErrorList, ResFieldErrorList_);
    }

    @Override
    public ListProperty getArgAuditRecords() {
        return ((ListProperty)m_Argument.get(ArgAuditRecords));
    }

    @Override
    public ListProperty getArgNotificationRecords() {
        return ((ListProperty)m_Argument.get(ArgNotificationRecords));
    }

    /**
     * Argument keys start at index 2 and result keys at 1000. The audit and notification keys 1002
     * and 1003 go into m_Argument, not m_Result, so each key need only be unique within its own
     * store.
     */
    protected final static Long ArgVersionSID = Property.CLong[2];
    protected final static Long ArgVersionDelta = Property.CLong[3];
    protected final static Long ResVersion = Property.CLong[1000];
    protected final static Long ResFieldErrorList = Property.CLong[1001];
    protected final static Long ArgAuditRecords = Property.CLong[1002];
    protected final static Long ArgNotificationRecords = Property.CLong[1003];
    protected final static int intMessageVersion = 2;
}
