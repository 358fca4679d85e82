/*
 * Packages the arguments for inserting a document under a parent. These are parent and
 * relationship type SIDs, a DOCDocument record, an origin id string, a document type SID, security
 * settings, and audit and notification record lists. Both constructors register the same ten
 * argument and three result entries as typed properties in m_Argument and m_Result, inherited from
 * CmsMessage. The no-argument constructor uses empty placeholders; the other wraps primitives in
 * new properties and stores object arguments as passed. Result slots for a field error list, a
 * document number and a security policy SID start empty in both constructors and are replaced
 * through the setters.
 */
package com.torrono.cms.fc.cmsifc.messages;

import com.torrono.cms.fc.base.CiString;
import com.torrono.cms.fc.cmsdictionary.ACLSecurityPolicy;
import com.torrono.cms.fc.cmsdictionary.DOCDocument;
import com.torrono.cms.fc.cmsifc.CmsMessage;
import com.torrono.cms.fc.properties.BooleanProperty;
import com.torrono.cms.fc.properties.IntProperty;
import com.torrono.cms.fc.properties.ListProperty;
import com.torrono.cms.fc.properties.LongProperty;
import com.torrono.cms.fc.properties.Property;
import com.torrono.cms.fc.properties.StringProperty;

public class CmsRopInsertChildDocument extends CmsMessage implements
    CmsRopInsertChildDocumentIF {
    // ================================================================================
    // Constructors
    // ================================================================================
    public CmsRopInsertChildDocument() {
        super(cidCmsRopInsertChildDocument, true, 0,
                CmsRopInsertChildDocument.intMessageVersion);
        setName("CmsRopInsertChildDocument");

        m_Argument.insert(ArgParentSID, new IntProperty());
        m_Argument.insert(ArgRelationshipTypeSID, new LongProperty());
        // Empty DOCDocument and StringProperty placeholders give getArgDOCRecord and
        // getArgOriginId the types they cast to.
        m_Argument.insert(ArgDOCRecord, new DOCDocument());
        m_Argument.insert(ArgOriginId, new StringProperty());
        m_Argument.insert(ArgDocumentTypeSID, new LongProperty());
        // ACLSecurityPolicy
        m_Argument.insert(ArgSecurityUsageState, new IntProperty());
        m_Argument.insert(ArgSecurityPolicy, new ACLSecurityPolicy());
        m_Argument.insert(ArgInheritSecurity, new BooleanProperty());
        m_Result.insert(ResFieldErrorList, new ListProperty());
        m_Result.insert(ResDocumentNumber, new IntProperty());
        m_Result.insert(ResSecurityPolicySID, new IntProperty());
        // Audit and notification arguments
        m_Argument.insert(ArgAuditRecords, new ListProperty());
        m_Argument.insert(ArgNotificationRecords, new ListProperty());
    }

    // ================================================================================
    // Constructor
    // ================================================================================
    public CmsRopInsertChildDocument(CiString ArgLibraryName_,
            int ArgWorkspaceSID_, int ArgParentSID_,
            long ArgRelationshipTypeSID_, DOCDocument ArgDOCRecord_,
            String ArgOriginId_, long ArgDocumentTypeSID_,
            int ArgSecurityUsageState_, ACLSecurityPolicy ArgSecurityPolicy_,
            boolean ArgInheritSecurity_, ListProperty ArgAuditRecords_,
            ListProperty ArgNotificationRecords_) {
        // The library name, the workspace SID wrapped in an IntProperty, and intMessageVersion (2
        // here) go to CmsMessage before any entries are inserted.
        super(cidCmsRopInsertChildDocument, ArgLibraryName_,
            new IntProperty(ArgWorkspaceSID_), true, 0,
            CmsRopInsertChildDocument.intMessageVersion);
        setName("CmsRopInsertChildDocument");

        m_Argument.insert(ArgParentSID, new IntProperty(ArgParentSID_));
        m_Argument.insert(ArgRelationshipTypeSID, new LongProperty(
            ArgRelationshipTypeSID_));
        m_Argument.insert(ArgDOCRecord, ArgDOCRecord_);
        // The origin id string is wrapped in a new StringProperty, which getArgOriginId unwraps
        // with getData.
        m_Argument.insert(ArgOriginId, new StringProperty(ArgOriginId_));
        m_Argument.insert(ArgDocumentTypeSID, new LongProperty(
            ArgDocumentTypeSID_));
        // ACLSecurityPolicy
        m_Argument.insert(ArgSecurityUsageState, new IntProperty(
            ArgSecurityUsageState_));
        // The policy object, like the DOCDocument record and the two lists, is inserted as passed
        // rather than wrapped.
        m_Argument.insert(ArgSecurityPolicy, ArgSecurityPolicy_);
        m_Argument.insert(ArgInheritSecurity, new BooleanProperty(
            ArgInheritSecurity_));
        // Result entries do not come from parameters; they start as empty placeholders here too.
        m_Result.insert(ResFieldErrorList, new ListProperty());
        m_Result.insert(ResDocumentNumber, new IntProperty());
        m_Result.insert(ResSecurityPolicySID, new IntProperty());
        // Audit and notification arguments
        m_Argument.insert(ArgAuditRecords, ArgAuditRecords_);
        m_Argument.insert(ArgNotificationRecords, ArgNotificationRecords_);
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

    public DOCDocument getArgDOCRecord() {
        return (DOCDocument) m_Argument.get(ArgDOCRecord);
    }

    public String getArgOriginId() {
        // Reads in two steps: casts the entry to StringProperty, then returns its String data.
        return ((StringProperty) m_Argument.get(ArgOriginId)).getData();
    }

    public long getArgDocumentTypeSID() {
        return ((LongProperty) m_Argument.get(ArgDocumentTypeSID)).getData();
    }

    public int getArgSecurityUsageState() {
        return ((IntProperty) m_Argument.get(ArgSecurityUsageState)).getData();
    }

    public ACLSecurityPolicy getArgSecurityPolicy() {
        return (ACLSecurityPolicy) m_Argument.get(ArgSecurityPolicy);
    }

    public boolean getArgInheritSecurity() {
        return ((BooleanProperty) m_Argument.get(ArgInheritSecurity)).getData();
    }

    public ListProperty getResFieldErrorList() {
        return (ListProperty) m_Result.get(ResFieldErrorList);
    }

    /**
     * Removes and then inserts, so the list key ends up holding the caller's list. The int result
     * setters use put instead.
     */
    public void setResFieldErrorList(ListProperty ResFieldErrorList_) {
        this.m_Result.remove(ResFieldErrorList);
        this.m_Result.insert(ResFieldErrorList, ResFieldErrorList_);
    }

    public int getResDocumentNumber() {
        return ((IntProperty) m_Result.get(ResDocumentNumber)).getData();
    }

    /**
     * Wraps the number in a new IntProperty that replaces the old entry. For example,
     * setResDocumentNumber(5) followed by getResDocumentNumber() returns 5.
     */
    public void setResDocumentNumber(int ResDocumentNumber_) {
        this.m_Result.put(ResDocumentNumber, new IntProperty(
            ResDocumentNumber_));
    }

    public int getResSecurityPolicySID() {
        return ((IntProperty) m_Result.get(ResSecurityPolicySID)).getData();
    }

    public void setResSecurityPolicySID(int ResSecurityPolicySID_) {
        this.m_Result.put(ResSecurityPolicySID, new IntProperty(
            ResSecurityPolicySID_));
    }

    /**
     * Returns the stored ListProperty itself with no getData call, so the caller receives the
     * property object.
     */
    public ListProperty getArgAuditRecords() {
        return (ListProperty) m_Argument.get(ArgAuditRecords);
    }

    public ListProperty getArgNotificationRecords() {
        return (ListProperty) m_Argument.get(ArgNotificationRecords);
    }

    // ================================================================================
    // Class Constants
    // ================================================================================
    protected static final Long ArgParentSID = Property.CLong[0];
    /**
     * Keys are Property.CLong entries. Arguments sit at 0 to 7 and again at 1003 and 1004, and
     * results at 1000 to 1002. Each key is used with only one of the two maps.
     */
    protected static final Long ArgRelationshipTypeSID = Property.CLong[1];
    protected static final Long ArgDOCRecord = Property.CLong[2];
    protected static final Long ArgOriginId = Property.CLong[3];
    protected static final Long ArgDocumentTypeSID = Property.CLong[4];
    protected static final Long ArgSecurityUsageState = Property.CLong[5];
    protected static final Long ArgSecurityPolicy = Property.CLong[6];
    protected static final Long ArgInheritSecurity = Property.CLong[7];
    protected static final Long ResFieldErrorList = Property.CLong[1000];
    protected static final Long ResDocumentNumber = Property.CLong[1001];
    protected static final Long ResSecurityPolicySID = Property.CLong[1002];
    protected static final Long ArgAuditRecords = Property.CLong[1003];
    protected static final Long ArgNotificationRecords = Property.CLong[1004];

    // ================================================================================
    // Message Version
    // ================================================================================
    protected static final int intMessageVersion = 2;
}
