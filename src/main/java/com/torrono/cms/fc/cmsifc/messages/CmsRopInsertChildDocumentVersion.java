/*
 * Builds a message that carries the arguments and results of a child-document insert with a
 * version record. Arguments are held in m_Argument and results in m_Result, both keyed by the Long
 * constants at the bottom of the class. Either constructor inserts an entry under every key a
 * getter reads. Getters unwrap IntProperty, LongProperty, StringProperty and BooleanProperty
 * entries to primitives, but return the DOCDocument, ACLSecurityPolicy, DOCVersion and list
 * entries as the stored objects. Result setters replace the stored entry, and the caller reads the
 * results back through the matching getters.
 */
package com.torrono.cms.fc.cmsifc.messages;

import com.torrono.cms.fc.base.CiString;
import com.torrono.cms.fc.cmsdictionary.ACLSecurityPolicy;
import com.torrono.cms.fc.cmsdictionary.DOCDocument;
import com.torrono.cms.fc.cmsdictionary.DOCVersion;
import com.torrono.cms.fc.cmsifc.CmsMessage;
import com.torrono.cms.fc.properties.BooleanProperty;
import com.torrono.cms.fc.properties.IntProperty;
import com.torrono.cms.fc.properties.ListProperty;
import com.torrono.cms.fc.properties.LongProperty;
import com.torrono.cms.fc.properties.Property;
import com.torrono.cms.fc.properties.StringProperty;

public class CmsRopInsertChildDocumentVersion extends CmsMessage implements CmsRopInsertChildDocumentVersionIF {

    /**
     * Empty form: each argument and result starts as a default-constructed property, and no
     * library name or workspace reaches CmsMessage, so getters return whatever those default
     * properties hold until entries are replaced.
     */
    public CmsRopInsertChildDocumentVersion() {
        // Passes the cidCmsRopInsertChildDocumentVersion constant, the true and 0 arguments, and
        // intMessageVersion (3) to CmsMessage, from which m_Argument and m_Result are inherited.
        super(cidCmsRopInsertChildDocumentVersion, true, 0, intMessageVersion);
        setName("CmsRopInsertChildDocumentVersion");
        m_Argument.insert(ArgParentSID, new IntProperty());
        m_Argument.insert(ArgRelationshipTypeSID, new LongProperty());
        // The document record is itself a property object, so it is inserted directly instead of
        // being wrapped.
        m_Argument.insert(ArgDOCRecord, new DOCDocument());
        m_Argument.insert(ArgOriginId, new StringProperty());
        m_Argument.insert(ArgDocumentTypeSID, new LongProperty());
        m_Argument.insert(ArgSecurityUsageState, new IntProperty());
        m_Argument.insert(ArgSecurityPolicy, new ACLSecurityPolicy());
        m_Argument.insert(ArgVersion, new DOCVersion());
        m_Argument.insert(ArgFxCookie, new IntProperty());
        m_Argument.insert(ArgStorageSID, new IntProperty());
        m_Argument.insert(ArgInheritSecurity, new BooleanProperty());
        // Result entries are created up front next to the arguments; each Res getter casts the
        // entry it reads, so the type inserted here must match that cast.
        m_Result.insert(ResFieldErrorList, new ListProperty());
        m_Result.insert(ResDocumentNumber, new IntProperty());
        m_Result.insert(ResVersionNumber, new IntProperty());
        m_Result.insert(ResVersionSID, new IntProperty());
        m_Result.insert(ResSecurityPolicySID, new IntProperty());
        // These five argument keys use indices 1005 to 1009, above the result range, so a new
        // argument key must take an index not already used in m_Argument.
        m_Argument.insert(ArgFileResidesLocally, new BooleanProperty());
        m_Argument.insert(ArgClusterSID, new IntProperty());
        m_Argument.insert(ArgStreamPathsAndNames, new ListProperty());
        m_Argument.insert(ArgAuditRecords, new ListProperty());
        m_Argument.insert(ArgNotificationRecords, new ListProperty());
    }

    /**
     * Full form: primitive arguments are wrapped in new property objects, while the document
     * record, security policy, version and the three lists are inserted as the objects passed in,
     * without wrapping.
     */
    public CmsRopInsertChildDocumentVersion(CiString ArgLibraryName_,
            int ArgWorkspaceSID_,
            int ArgParentSID_,
            long ArgRelationshipTypeSID_,
            DOCDocument ArgDOCRecord_,
            String ArgOriginId_,
            long ArgDocumentTypeSID_,
            int ArgSecurityUsageState_,
            ACLSecurityPolicy ArgSecurityPolicy_,
            DOCVersion ArgVersion_,
            int ArgFxCookie_,
            int ArgStorageSID_,
            boolean ArgInheritSecurity_,
            boolean ArgFileResidesLocally_,
            int ArgClusterSID_,
            ListProperty ArgStreamPathsAndNames_,
            ListProperty ArgAuditRecords_,
            ListProperty ArgNotificationRecords_) {
        // The workspace SID reaches CmsMessage wrapped in an IntProperty, alongside the library
        // name; the empty constructor passes neither.
        super(cidCmsRopInsertChildDocumentVersion, ArgLibraryName_, new IntProperty(ArgWorkspaceSID_), true, 0, intMessageVersion);
        setName("CmsRopInsertChildDocumentVersion");
        m_Argument.insert(ArgParentSID, new IntProperty(ArgParentSID_));
        m_Argument.insert(ArgRelationshipTypeSID, new LongProperty(ArgRelationshipTypeSID_));
        m_Argument.insert(ArgDOCRecord, ArgDOCRecord_);
        m_Argument.insert(ArgOriginId, new StringProperty(ArgOriginId_));
        m_Argument.insert(ArgDocumentTypeSID, new LongProperty(ArgDocumentTypeSID_));
        m_Argument.insert(ArgSecurityUsageState, new IntProperty(ArgSecurityUsageState_));
        m_Argument.insert(ArgSecurityPolicy, ArgSecurityPolicy_);
        m_Argument.insert(ArgVersion, ArgVersion_);
        m_Argument.insert(ArgFxCookie, new IntProperty(ArgFxCookie_));
        m_Argument.insert(ArgStorageSID, new IntProperty(ArgStorageSID_));
        m_Argument.insert(ArgInheritSecurity, new BooleanProperty(ArgInheritSecurity_));
        // Results are never taken from the caller: each starts as a new default property, exactly
        // as in the empty form.
        m_Result.insert(ResFieldErrorList, new ListProperty());
        m_Result.insert(ResDocumentNumber, new IntProperty());
        m_Result.insert(ResVersionNumber, new IntProperty());
        m_Result.insert(ResVersionSID, new IntProperty());
        m_Result.insert(ResSecurityPolicySID, new IntProperty());
        m_Argument.insert(ArgFileResidesLocally, new BooleanProperty(ArgFileResidesLocally_));
        m_Argument.insert(ArgClusterSID, new IntProperty(ArgClusterSID_));
        m_Argument.insert(ArgStreamPathsAndNames, ArgStreamPathsAndNames_);
        m_Argument.insert(ArgAuditRecords, ArgAuditRecords_);
        m_Argument.insert(ArgNotificationRecords, ArgNotificationRecords_);
    }

    /**
     * Each Arg getter looks up its key and casts the stored entry; an entry of another type under
     * that key makes the cast throw ClassCastException.
     */
    public int getArgParentSID() {
        return ((IntProperty) m_Argument.get(ArgParentSID)).getData();
    }

    public long getArgRelationshipTypeSID() {
        return ((LongProperty) m_Argument.get(ArgRelationshipTypeSID)).getData();
    }

    public DOCDocument getArgDOCRecord() {
        return (DOCDocument) m_Argument.get(ArgDOCRecord);
    }

    public String getArgOriginId() {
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

    public DOCVersion getArgVersion() {
        return (DOCVersion) m_Argument.get(ArgVersion);
    }

    public int getArgFxCookie() {
        return ((IntProperty) m_Argument.get(ArgFxCookie)).getData();
    }

    public int getArgStorageSID() {
        return ((IntProperty) m_Argument.get(ArgStorageSID)).getData();
    }

    public boolean getArgInheritSecurity() {
        return ((BooleanProperty) m_Argument.get(ArgInheritSecurity)).getData();
    }

    public ListProperty getResFieldErrorList() {
        return (ListProperty) m_Result.get(ResFieldErrorList);
    }

    /**
     * Replaces the error list by removing the current entry and inserting the given list under the
     * same key, unlike the int setters below, which call put with a freshly wrapped IntProperty.
     */
    public void setResFieldErrorList(ListProperty ResFieldErrorList_) {
        m_Result.remove(ResFieldErrorList);
        m_Result.insert(ResFieldErrorList, ResFieldErrorList_);
    }

    public int getResDocumentNumber() {
        return ((IntProperty) m_Result.get(ResDocumentNumber)).getData();
    }

    public void setResDocumentNumber(int ResDocumentNumber_) {
        // Wraps the int in a new IntProperty and stores it with put, so the earlier IntProperty
        // object is not modified.
        m_Result.put(ResDocumentNumber, new IntProperty(ResDocumentNumber_));
    }

    public int getResVersionNumber() {
        return ((IntProperty) m_Result.get(ResVersionNumber)).getData();
    }

    public void setResVersionNumber(int ResVersionNumber_) {
        m_Result.put(ResVersionNumber, new IntProperty(ResVersionNumber_));
    }

    public int getResVersionSID() {
        return ((IntProperty) m_Result.get(ResVersionSID)).getData();
    }

    public void setResVersionSID(int ResVersionSID_) {
        m_Result.put(ResVersionSID, new IntProperty(ResVersionSID_));
    }

    public int getResSecurityPolicySID() {
        return ((IntProperty) m_Result.get(ResSecurityPolicySID)).getData();
    }

    public void setResSecurityPolicySID(int ResSecurityPolicySID_) {
        m_Result.put(ResSecurityPolicySID, new IntProperty(ResSecurityPolicySID_));
    }

    public boolean getArgFileResidesLocally() {
        return ((BooleanProperty) m_Argument.get(ArgFileResidesLocally)).getData();
    }

    public int getArgClusterSID() {
        return ((IntProperty) m_Argument.get(ArgClusterSID)).getData();
    }

    /**
     * Returns the stream list entry as stored; nothing here checks what its elements are.
     */
    public ListProperty getArgStreamPathsAndNames() {
        return (ListProperty) m_Argument.get(ArgStreamPathsAndNames);
    }

    public ListProperty getArgAuditRecords() {
        return (ListProperty) m_Argument.get(ArgAuditRecords);
    }

    public ListProperty getArgNotificationRecords() {
        return (ListProperty) m_Argument.get(ArgNotificationRecords);
    }

    // ---------------------------------------------------------------------------
    // Implementation
    // ---------------------------------------------------------------------------
    protected static final Long ArgParentSID = Property.CLong[0];
    /**
     * Argument keys 0 to 10 are the Long values at those indices of Property.CLong; each must stay
     * unique within m_Argument, or two inserts would target the same key.
     */
    protected static final Long ArgRelationshipTypeSID = Property.CLong[1];
    protected static final Long ArgDOCRecord = Property.CLong[2];
    protected static final Long ArgOriginId = Property.CLong[3];
    protected static final Long ArgDocumentTypeSID = Property.CLong[4];
    protected static final Long ArgSecurityUsageState = Property.CLong[5];
    protected static final Long ArgSecurityPolicy = Property.CLong[6];
    protected static final Long ArgVersion = Property.CLong[7];
    protected static final Long ArgFxCookie = Property.CLong[8];
    protected static final Long ArgStorageSID = Property.CLong[9];
    protected static final Long ArgInheritSecurity = Property.CLong[10];
    /**
     * m_Result is a map separate from m_Argument, so result indices 1000 to 1004 only need to be
     * unique among the results.
     */
    protected static final Long ResFieldErrorList = Property.CLong[1000];
    protected static final Long ResDocumentNumber = Property.CLong[1001];
    protected static final Long ResVersionNumber = Property.CLong[1002];
    protected static final Long ResVersionSID = Property.CLong[1003];
    protected static final Long ResSecurityPolicySID = Property.CLong[1004];
    protected static final Long ArgFileResidesLocally = Property.CLong[1005];
    protected static final Long ArgClusterSID = Property.CLong[1006];
    protected static final Long ArgStreamPathsAndNames = Property.CLong[1007];
    protected static final Long ArgAuditRecords = Property.CLong[1008];
    protected static final Long ArgNotificationRecords = Property.CLong[1009];
    /**
     * Passed to CmsMessage by both constructors; this message uses 3, while the move and
     * inherit-security messages use 2 and 1.
     */
    protected static final int intMessageVersion = 3;
}
