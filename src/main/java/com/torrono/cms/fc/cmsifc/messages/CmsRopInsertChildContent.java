/*
 * Packages the arguments for inserting a content record under a parent. These are parent and
 * relationship type SIDs, a table SID, the record fields as a MapProperty, and security settings
 * made of a usage state, an ACLSecurityPolicy and an inherit flag. Both constructors seed three
 * result slots empty: a field error list, a content record SID and a security policy SID, which
 * the setters later replace. Every entry is a typed property held in m_Argument or m_Result,
 * inherited from CmsMessage. Each getter casts its entry back to the type the constructors store.
 */
package com.torrono.cms.fc.cmsifc.messages;

import com.torrono.cms.fc.base.CiString;
import com.torrono.cms.fc.cmsdictionary.ACLSecurityPolicy;
import com.torrono.cms.fc.cmsifc.CmsMessage;
import com.torrono.cms.fc.properties.BooleanProperty;
import com.torrono.cms.fc.properties.IntProperty;
import com.torrono.cms.fc.properties.ListProperty;
import com.torrono.cms.fc.properties.LongProperty;
import com.torrono.cms.fc.properties.MapProperty;
import com.torrono.cms.fc.properties.Property;

public class CmsRopInsertChildContent extends CmsMessage implements
    CmsRopInsertChildContentIF {
    // ================================================================================
    // Constructors
    // ================================================================================
    public CmsRopInsertChildContent() {
        super(cidCmsRopInsertChildContent, true, 0,
                CmsRopInsertChildContent.intMessageVersion);
        setName("CmsRopInsertChildContent");

        m_Argument.insert(ArgParentSID, new IntProperty());
        m_Argument.insert(ArgRelationshipTypeSID, new LongProperty());
        m_Argument.insert(ArgTableSID, new LongProperty());
        // The record is a map of fields. The empty MapProperty keeps getArgCONRecord returning a
        // MapProperty on a message built with no arguments.
        m_Argument.insert(ArgCONRecord, new MapProperty());
        // ACLSecurityPolicy
        m_Argument.insert(ArgSecurityUsageState, new IntProperty());
        // The placeholders here match the types that getArgSecurityPolicy and
        // getArgInheritSecurity cast to: ACLSecurityPolicy for the policy and BooleanProperty for
        // the inherit flag.
        m_Argument.insert(ArgSecurityPolicy, new ACLSecurityPolicy());
        m_Argument.insert(ArgInheritSecurity, new BooleanProperty());
        m_Result.insert(ResFieldErrorList, new ListProperty());
        m_Result.insert(ResContentRecordSID, new IntProperty());
        m_Result.insert(ResSecurityPolicySID, new IntProperty());
    }

    // ================================================================================
    // Constructor
    // ================================================================================
    public CmsRopInsertChildContent(CiString ArgLibraryName_,
            int ArgWorkspaceSID_, int ArgParentSID_,
            long ArgRelationshipTypeSID_, long ArgTableSID_,
            MapProperty ArgCONRecord_, int ArgSecurityUsageState_,
            ACLSecurityPolicy ArgSecurityPolicy_, boolean ArgInheritSecurity_) {
        // The library name, the workspace SID wrapped in an IntProperty, and intMessageVersion (1
        // for this class) go to CmsMessage before any entries are inserted.
        super(cidCmsRopInsertChildContent, ArgLibraryName_,
            new IntProperty(ArgWorkspaceSID_), true, 0,
            CmsRopInsertChildContent.intMessageVersion);
        setName("CmsRopInsertChildContent");

        m_Argument.insert(ArgParentSID, new IntProperty(ArgParentSID_));
        m_Argument.insert(ArgRelationshipTypeSID, new LongProperty(
            ArgRelationshipTypeSID_));
        m_Argument.insert(ArgTableSID, new LongProperty(ArgTableSID_));
        // The record map and, below, the policy object are inserted as passed. Only primitive
        // arguments get fresh property wrappers.
        m_Argument.insert(ArgCONRecord, ArgCONRecord_);
        // ACLSecurityPolicy
        m_Argument.insert(ArgSecurityUsageState, new IntProperty(
            ArgSecurityUsageState_));
        m_Argument.insert(ArgSecurityPolicy, ArgSecurityPolicy_);
        m_Argument.insert(ArgInheritSecurity, new BooleanProperty(
            ArgInheritSecurity_));
        // Results are not constructor parameters; they start empty and are replaced by the
        // setters.
        m_Result.insert(ResFieldErrorList, new ListProperty());
        m_Result.insert(ResContentRecordSID, new IntProperty());
        m_Result.insert(ResSecurityPolicySID, new IntProperty());
    }

    // ================================================================================
    // Get & Set Methods
    // ================================================================================
    public int getArgParentSID() {
        return ((IntProperty) m_Argument.get(ArgParentSID)).getData();
    }

    public long getArgRelationshipTypeSID() {
        return ((LongProperty) m_Argument.get(ArgRelationshipTypeSID))
            .getData();
    }

    public long getArgTableSID() {
        return ((LongProperty) m_Argument.get(ArgTableSID)).getData();
    }

    public MapProperty getArgCONRecord() {
        return (MapProperty) m_Argument.get(ArgCONRecord);
    }

    public int getArgSecurityUsageState() {
        return ((IntProperty) m_Argument.get(ArgSecurityUsageState)).getData();
    }

    public ACLSecurityPolicy getArgSecurityPolicy() {
        return (ACLSecurityPolicy) m_Argument.get(ArgSecurityPolicy);
    }

    public boolean getArgInheritSecurity() {
        // Unboxes the flag from the stored BooleanProperty. An entry of another type under
        // ArgInheritSecurity would make this cast throw ClassCastException.
        return ((BooleanProperty) m_Argument.get(ArgInheritSecurity)).getData();
    }

    public ListProperty getResFieldErrorList() {
        return (ListProperty) m_Result.get(ResFieldErrorList);
    }

    /**
     * Deletes the current entry and then inserts the supplied list, unlike the int result setters,
     * which call put.
     */
    public void setResFieldErrorList(ListProperty ResFieldErrorList_) {
        this.m_Result.remove(ResFieldErrorList);
        this.m_Result.insert(ResFieldErrorList, ResFieldErrorList_);
    }

    public int getResContentRecordSID() {
        return ((IntProperty) m_Result.get(ResContentRecordSID)).getData();
    }

    /**
     * Stores a new IntProperty rather than changing the old one. For example,
     * setResContentRecordSID(8) followed by getResContentRecordSID() reads 8 from that new
     * property.
     */
    public void setResContentRecordSID(int ResContentRecordSID_) {
        this.m_Result.put(ResContentRecordSID,
            new IntProperty(ResContentRecordSID_));
    }

    public int getResSecurityPolicySID() {
        return ((IntProperty) m_Result.get(ResSecurityPolicySID)).getData();
    }

    public void setResSecurityPolicySID(int ResSecurityPolicySID_) {
        this.m_Result.put(ResSecurityPolicySID, new IntProperty(
            ResSecurityPolicySID_));
    }

    // ================================================================================
    // Class Constants
    // ================================================================================
    protected static final Long ArgParentSID = Property.CLong[0];
    /**
     * Argument keys use Property.CLong indices 0 to 6, and each is used only with m_Argument.
     */
    protected static final Long ArgRelationshipTypeSID = Property.CLong[1];
    protected static final Long ArgTableSID = Property.CLong[2];
    protected static final Long ArgCONRecord = Property.CLong[3];
    protected static final Long ArgSecurityUsageState = Property.CLong[4];
    protected static final Long ArgSecurityPolicy = Property.CLong[5];
    protected static final Long ArgInheritSecurity = Property.CLong[6];
    /**
     * Result keys use indices 1000 to 1002 and are used only with m_Result. Indices must stay
     * distinct within a map, since a getter casts whatever its key finds.
     */
    protected static final Long ResFieldErrorList = Property.CLong[1000];
    protected static final Long ResContentRecordSID = Property.CLong[1001];
    protected static final Long ResSecurityPolicySID = Property.CLong[1002];

    // ================================================================================
    // Message Version
    // ================================================================================
    protected static final int intMessageVersion = 1;
}
