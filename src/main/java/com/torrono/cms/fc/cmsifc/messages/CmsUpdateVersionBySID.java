/*
 * Builds a version update message that names the version by a single SID. Besides the record
 * delta, the audit and notification lists and the RM strings, it carries a document record delta,
 * a document SID, a security usage state and a security policy delta. It has two results, a field
 * error list and a security policy SID, both created by each constructor and replaced through
 * their setters. The full constructor wraps ints and strings in properties and inserts the
 * caller's maps and lists as passed, in the same key order as the default constructor.
 */
package com.torrono.cms.fc.cmsifc.messages;

import com.torrono.cms.fc.base.CiString;
import com.torrono.cms.fc.cmsifc.CmsMessage;
import com.torrono.cms.fc.properties.IntProperty;
import com.torrono.cms.fc.properties.ListProperty;
import com.torrono.cms.fc.properties.MapProperty;
import com.torrono.cms.fc.properties.Property;
import com.torrono.cms.fc.properties.StringProperty;

public class CmsUpdateVersionBySID extends CmsMessage implements
        CmsUpdateVersionBySIDIF {

    // /////////////////////////////////////////////////////////////////////////
    // ////////////// Constructors /////////////////////////////////////////////
    // /////////////////////////////////////////////////////////////////////////

    /**
     * @label Constructor
     */
    public CmsUpdateVersionBySID() {
        // The default constructor builds every entry with a fresh property, so all getters have an
        // entry to cast before any values are supplied.
        super(cidCmsUpdateVersionBySID, true, 0, intMessageVersion);

        setName("CmsUpdateVersionBySID");

        m_Argument.insert(ArgVersionSID, new IntProperty());
        m_Argument.insert(ArgRecordDelta, new MapProperty());
        m_Result.insert(ResFieldErrorList, new ListProperty());
        m_Argument.insert(ArgAuditRecords, new ListProperty());
        m_Argument.insert(ArgNotificationRecords, new ListProperty());
        m_Argument.insert(ArgRMLocation, new StringProperty());
        m_Argument.insert(ArgRMApplication, new StringProperty());
        // These four arguments and the policy SID result go beyond the set CmsUpdateVersion uses;
        // their keys run from index 1005 to 1009.
        m_Argument.insert(ArgDocumentRecordDelta, new MapProperty());
        m_Argument.insert(ArgDocumentSID, new IntProperty());
        m_Argument.insert(ArgSecurityUsageState, new IntProperty());
        m_Argument.insert(ArgSecurityPolicyDelta, new MapProperty());
        // The result IntProperty is made without a value, so getResSecurityPolicySID returns a new
        // IntProperty's data until setResSecurityPolicySID replaces it.
        m_Result.insert(ResSecurityPolicySID, new IntProperty());
    }

    public CmsUpdateVersionBySID(CiString ArgLibraryName_, int ArgWorkspaceSID_,
            int ArgVersionSID_, MapProperty ArgRecordDelta_,
            ListProperty ArgAuditRecords_, ListProperty ArgNotificationRecords_,
            String ArgRMLocation_, String ArgRMApplication_,
            MapProperty ArgDocumentRecordDelta_, int ArgDocumentSID_,
            int ArgSecurityUsageState_, MapProperty ArgSecurityPolicyDelta_) {

        // The workspace SID is wrapped in an IntProperty for the superclass, like
        // CmsUpdateVersion.
        super(cidCmsUpdateVersionBySID, ArgLibraryName_, new IntProperty(ArgWorkspaceSID_), true,
                0, intMessageVersion);

        setName("CmsUpdateVersionBySID");

        // The version SID takes the place of CmsUpdateVersion's document number and version number
        // pair; it uses argument key index 2, with the record delta at 3.
        m_Argument.insert(ArgVersionSID, new IntProperty(ArgVersionSID_));
        m_Argument.insert(ArgRecordDelta, ArgRecordDelta_);
        m_Result.insert(ResFieldErrorList, new ListProperty());
        // The audit and notification lists are inserted as the caller passed them.
        m_Argument.insert(ArgAuditRecords, ArgAuditRecords_);
        m_Argument.insert(ArgNotificationRecords, ArgNotificationRecords_);
        m_Argument.insert(ArgRMLocation, new StringProperty(ArgRMLocation_));
        m_Argument.insert(ArgRMApplication, new StringProperty(
                ArgRMApplication_));
        // The document record delta is a separate MapProperty from the version's own record delta
        // and is stored under its own key.
        m_Argument.insert(ArgDocumentRecordDelta, ArgDocumentRecordDelta_);
        // The document SID and security usage state are each wrapped in an IntProperty.
        m_Argument.insert(ArgDocumentSID, new IntProperty(ArgDocumentSID_));
        m_Argument.insert(ArgSecurityUsageState, new IntProperty(
                ArgSecurityUsageState_));
        // The policy delta is inserted as passed, like the other MapProperty arguments.
        m_Argument.insert(ArgSecurityPolicyDelta, ArgSecurityPolicyDelta_);
        // The policy SID result does not come from any constructor parameter; it starts as a new
        // IntProperty.
        m_Result.insert(ResSecurityPolicySID, new IntProperty());
    }

    // /////////////////////////////////////////////////////////////////////////
    // ////////////// Accessor methods /////////////////////////////////////////
    // /////////////////////////////////////////////////////////////////////////

    public int getArgVersionSID() {
        return ((IntProperty) m_Argument.get(ArgVersionSID)).getData();
    }

    public MapProperty getArgRecordDelta() {
        return (MapProperty) m_Argument.get(ArgRecordDelta);
    }

    public ListProperty getResFieldErrorList() {
        return (ListProperty) m_Result.get(ResFieldErrorList);
    }

    public void setResFieldErrorList(ListProperty ResFieldErrorList_) {
        // Removes the constructor's list, then inserts the caller's list under the same key.
        m_Result.remove(ResFieldErrorList);
        m_Result.insert(ResFieldErrorList, ResFieldErrorList_);
    }

    public ListProperty getArgAuditRecords() {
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

    public MapProperty getArgDocumentRecordDelta() {
        return (MapProperty) m_Argument.get(ArgDocumentRecordDelta);
    }

    public int getArgDocumentSID() {
        return ((IntProperty) m_Argument.get(ArgDocumentSID)).getData();
    }

    public int getArgSecurityUsageState() {
        return ((IntProperty) m_Argument.get(ArgSecurityUsageState)).getData();
    }

    public MapProperty getArgSecurityPolicyDelta() {
        // Returns the stored policy delta map itself.
        return (MapProperty) m_Argument.get(ArgSecurityPolicyDelta);
    }

    public int getResSecurityPolicySID() {
        return ((IntProperty) m_Result.get(ResSecurityPolicySID)).getData();
    }

    public void setResSecurityPolicySID(int ResSecurityPolicySID_) {
        // Uses put with a fresh IntProperty, the same pattern as setResRowCount in
        // CmsUpdateRecords, while the error list setter uses remove and then insert.
        m_Result.put(ResSecurityPolicySID, new IntProperty(
                ResSecurityPolicySID_));
    }

    // /////////////////////////////////////////////////////////////////////////
    // ////////////// Properties Names /////////////////////////////////////////
    // /////////////////////////////////////////////////////////////////////////

    protected static final Long ArgVersionSID = Property.CLong[2];

    protected static final Long ArgRecordDelta = Property.CLong[3];

    /**
     * The first result key is at index 1000 in m_Result.
     */
    protected static final Long ResFieldErrorList = Property.CLong[1000];

    protected static final Long ArgAuditRecords = Property.CLong[1001];

    protected static final Long ArgNotificationRecords = Property.CLong[1002];

    protected static final Long ArgRMLocation = Property.CLong[1003];

    protected static final Long ArgRMApplication = Property.CLong[1004];

    protected static final Long ArgDocumentRecordDelta = Property.CLong[1005];

    protected static final Long ArgDocumentSID = Property.CLong[1006];

    protected static final Long ArgSecurityUsageState = Property.CLong[1007];

    protected static final Long ArgSecurityPolicyDelta = Property.CLong[1008];

    /**
     * The result keys 1000 and 1009 are not adjacent, because indices 1001 to 1008 hold arguments
     * in m_Argument.
     */
    protected static final Long ResSecurityPolicySID = Property.CLong[1009];

    /**
     * Passed as the last superclass argument in both constructors.
     */
    protected static final int intMessageVersion = 3;

}
