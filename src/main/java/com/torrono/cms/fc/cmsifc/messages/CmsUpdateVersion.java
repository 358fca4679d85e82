/*
 * Builds a version update message that names the version by document number and version number. It
 * carries a record delta, audit and notification record lists, and RM location and RM application
 * strings, with a field error list as its one result. Each constructor inserts eight entries in
 * the same order, with the result insert placed among the argument inserts. The full constructor
 * stores the caller's map and lists as passed and wraps the ints and strings in property objects.
 * The getters cast each entry back, and only the error list can be replaced.
 */
package com.torrono.cms.fc.cmsifc.messages;

import com.torrono.cms.fc.base.CiString;
import com.torrono.cms.fc.cmsifc.CmsMessage;
import com.torrono.cms.fc.properties.IntProperty;
import com.torrono.cms.fc.properties.ListProperty;
import com.torrono.cms.fc.properties.MapProperty;
import com.torrono.cms.fc.properties.Property;
import com.torrono.cms.fc.properties.StringProperty;

public class CmsUpdateVersion extends CmsMessage implements CmsUpdateVersionIF {

    // /////////////////////////////////////////////////////////////////////////
    // ////////////// Constructors /////////////////////////////////////////////
    // /////////////////////////////////////////////////////////////////////////

    /**
     * @label Constructor
     */
    public CmsUpdateVersion() {
        // The last argument is intMessageVersion, 2. The other update messages here use 1,
        // except CmsUpdateVersionBySID, which uses 3.
        super(cidCmsUpdateVersion, true, 0, intMessageVersion);

        setName("CmsUpdateVersion");

        m_Argument.insert(ArgDocumentNumber, new IntProperty());
        m_Argument.insert(ArgVersionNumber, new IntProperty());
        m_Argument.insert(ArgRecordDelta, new MapProperty());
        // The result goes into m_Result in the middle of the argument inserts, matching its place
        // in the full constructor.
        m_Result.insert(ResFieldErrorList, new ListProperty());
        // The audit, notification and RM entries go into m_Argument under indices 1001 to 1004 of
        // Property.CLong. These indices come right after the result key 1000 in numbering but sit
        // in a different map.
        m_Argument.insert(ArgAuditRecords, new ListProperty());
        m_Argument.insert(ArgNotificationRecords, new ListProperty());
        m_Argument.insert(ArgRMLocation, new StringProperty());
        m_Argument.insert(ArgRMApplication, new StringProperty());
    }

    public CmsUpdateVersion(CiString ArgLibraryName_, int ArgWorkspaceSID_,
            int ArgDocumentNumber_, int ArgVersionNumber_,
            MapProperty ArgRecordDelta_, ListProperty ArgAuditRecords_,
            ListProperty ArgNotificationRecords_, String ArgRMLocation_,
            String ArgRMApplication_) {

        // The workspace SID is wrapped in an IntProperty for the superclass, as in
        // CmsUpdateTrashRecord.
        super(cidCmsUpdateVersion, ArgLibraryName_, new IntProperty(ArgWorkspaceSID_), true, 0,
                intMessageVersion);

        setName("CmsUpdateVersion");

        // The document number and version number are each wrapped in their own IntProperty.
        m_Argument
                .insert(ArgDocumentNumber, new IntProperty(ArgDocumentNumber_));
        m_Argument.insert(ArgVersionNumber, new IntProperty(ArgVersionNumber_));
        m_Argument.insert(ArgRecordDelta, ArgRecordDelta_);
        m_Result.insert(ResFieldErrorList, new ListProperty());
        // The audit and notification lists are inserted as given; unlike the default constructor,
        // no new ListProperty is built for them here.
        m_Argument.insert(ArgAuditRecords, ArgAuditRecords_);
        m_Argument.insert(ArgNotificationRecords, ArgNotificationRecords_);
        // The strings are wrapped in StringProperty, and getArgRMLocation and getArgRMApplication
        // return getData of these wrappers.
        m_Argument.insert(ArgRMLocation, new StringProperty(ArgRMLocation_));
        m_Argument.insert(ArgRMApplication, new StringProperty(
                ArgRMApplication_));
    }

    // /////////////////////////////////////////////////////////////////////////
    // ////////////// Accessor methods /////////////////////////////////////////
    // /////////////////////////////////////////////////////////////////////////

    public int getArgDocumentNumber() {
        // Together with getArgVersionNumber, this is how this message names the version, where
        // CmsUpdateVersionBySID uses a single version SID.
        return ((IntProperty) m_Argument.get(ArgDocumentNumber)).getData();
    }

    public int getArgVersionNumber() {
        return ((IntProperty) m_Argument.get(ArgVersionNumber)).getData();
    }

    public MapProperty getArgRecordDelta() {
        return (MapProperty) m_Argument.get(ArgRecordDelta);
    }

    public ListProperty getResFieldErrorList() {
        return (ListProperty) m_Result.get(ResFieldErrorList);
    }

    public void setResFieldErrorList(ListProperty ResFieldErrorList_) {
        // Removes the constructor's list entry, then inserts the caller's list under
        // ResFieldErrorList.
        m_Result.remove(ResFieldErrorList);
        m_Result.insert(ResFieldErrorList, ResFieldErrorList_);
    }

    public ListProperty getArgAuditRecords() {
        // Returns the stored list itself rather than unwrapping data, like the other ListProperty
        // and MapProperty getters.
        return (ListProperty) m_Argument.get(ArgAuditRecords);
    }

    public ListProperty getArgNotificationRecords() {
        return (ListProperty) m_Argument.get(ArgNotificationRecords);
    }

    public String getArgRMLocation() {
        return ((StringProperty) m_Argument.get(ArgRMLocation)).getData();
    }

    public String getArgRMApplication() {
        return ((StringProperty) m_Argument.get(ArgRMApplication)).getData();
    }

    // /////////////////////////////////////////////////////////////////////////
    // ////////////// Properties Names /////////////////////////////////////////
    // /////////////////////////////////////////////////////////////////////////

    protected static final Long ArgDocumentNumber = Property.CLong[0];

    protected static final Long ArgVersionNumber = Property.CLong[1];

    protected static final Long ArgRecordDelta = Property.CLong[2];

    /**
     * The result key takes index 1000, and the arguments added after the first three take 1001
     * onward even though they go into m_Argument.
     */
    protected static final Long ResFieldErrorList = Property.CLong[1000];

    protected static final Long ArgAuditRecords = Property.CLong[1001];

    protected static final Long ArgNotificationRecords = Property.CLong[1002];

    protected static final Long ArgRMLocation = Property.CLong[1003];

    protected static final Long ArgRMApplication = Property.CLong[1004];

    /**
     * Passed as the last superclass argument in both constructors.
     */
    protected static final int intMessageVersion = 2;

}
