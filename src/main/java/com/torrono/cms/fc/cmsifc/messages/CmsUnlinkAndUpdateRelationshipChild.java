/*
 * Builds the message that removes a parent-child relationship and then updates the child record
 * and its security policy. The constructors fill m_Argument with the relationship type, parent and
 * child SIDs, the child and policy delta maps, a security usage state and the audit and
 * notification lists. They also seed m_Result with a policy SID and an empty field-error list. A
 * handler reads the inputs through the getters and reports back through the two result setters,
 * all looking entries up by the Long keys at the end.
 */
package com.torrono.cms.fc.cmsifc.messages;

import com.torrono.cms.fc.base.CiString;
import com.torrono.cms.fc.cmsifc.CmsMessage;
import com.torrono.cms.fc.properties.IntProperty;
import com.torrono.cms.fc.properties.ListProperty;
import com.torrono.cms.fc.properties.LongProperty;
import com.torrono.cms.fc.properties.MapProperty;
import com.torrono.cms.fc.properties.Property;

/**
 * 
 * This message removes the relationship identified by the parameters,
 * and then changes, correspondingly, the details and security policy of the record identified by the child record SID.
 * 
 */
public class CmsUnlinkAndUpdateRelationshipChild extends CmsMessage implements CmsUnlinkAndUpdateRelationshipChildIF {
    /**
     * Inserts fresh default properties for every field, including empty maps and lists, so each
     * getter finds an entry of the type it casts to.
     */
    public CmsUnlinkAndUpdateRelationshipChild() {
        super(cidCmsUnlinkAndUpdateRelationshipChild, true, 0, intMessageVersion);
        setName("CmsUnlinkAndUpdateRelationshipChild");

        m_Argument.insert(ArgRelationshipTypeSID, new LongProperty());
        m_Argument.insert(ArgParentRecordSID, new IntProperty());
        m_Argument.insert(ArgChildRecordSID, new IntProperty());
        m_Argument.insert(ArgChildDelta, new MapProperty());
        m_Argument.insert(ArgSecurityUsageState, new IntProperty());
        m_Argument.insert(ArgSecurityPolicyDelta, new MapProperty());

        m_Result.insert(ResSecurityPolicySID, new IntProperty());
        m_Result.insert(ResFieldErrorList, new ListProperty());

        m_Argument.insert(ArgAuditRecords, new ListProperty());
        m_Argument.insert(ArgNotificationRecords, new ListProperty());
    }

    public CmsUnlinkAndUpdateRelationshipChild(
            CiString ArgLibraryName_,
            int ArgWorkspaceSID_,
            long ArgRelationshipTypeSID_,
            int ArgParentRecordSID_,
            int ArgChildRecordSID_,
            MapProperty ArgChildDelta_,
            int ArgSecurityUsageState_,
            MapProperty ArgSecurityPolicyDelta_,
            ListProperty ArgAuditRecords_,
            ListProperty ArgNotificationRecords_) {
        // The workspace SID goes to the superclass as an IntProperty. The relationship type SID is
        // the only long input and is kept in a LongProperty.
        super(cidCmsUnlinkAndUpdateRelationshipChild, ArgLibraryName_, new IntProperty(ArgWorkspaceSID_), true, 0, intMessageVersion);
        setName("CmsUnlinkAndUpdateRelationshipChild");

        m_Argument.insert(ArgRelationshipTypeSID, new LongProperty(ArgRelationshipTypeSID_));
        m_Argument.insert(ArgParentRecordSID, new IntProperty(ArgParentRecordSID_));
        m_Argument.insert(ArgChildRecordSID, new IntProperty(ArgChildRecordSID_));
        // The delta maps here and the record lists below are inserted as passed in, with none of
        // the wrapping the int and long values get.
        m_Argument.insert(ArgChildDelta, ArgChildDelta_);
        m_Argument.insert(ArgSecurityUsageState, new IntProperty(ArgSecurityUsageState_));
        m_Argument.insert(ArgSecurityPolicyDelta, ArgSecurityPolicyDelta_);

        m_Result.insert(ResSecurityPolicySID, new IntProperty());
        m_Result.insert(ResFieldErrorList, new ListProperty());

        m_Argument.insert(ArgAuditRecords, ArgAuditRecords_);
        m_Argument.insert(ArgNotificationRecords, ArgNotificationRecords_);
    }

    @Override
    public long getArgRelationshipTypeSID() {
        return ((LongProperty)m_Argument.get(ArgRelationshipTypeSID)).getData();
    }

    @Override
    public int getArgParentRecordSID() {
        return ((IntProperty)m_Argument.get(ArgParentRecordSID)).getData();
    }

    @Override
    public int getArgChildRecordSID() {
        return ((IntProperty)m_Argument.get(ArgChildRecordSID)).getData();
    }

    @Override
    public MapProperty getArgChildDelta() {
        return ((MapProperty)m_Argument.get(ArgChildDelta));
    }

    @Override
    public int getArgSecurityUsageState() {
        return ((IntProperty)m_Argument.get(ArgSecurityUsageState)).getData();
    }

    @Override
    public MapProperty getArgSecurityPolicyDelta() {
        return ((MapProperty)m_Argument.get(ArgSecurityPolicyDelta));
    }

    @Override
    public int getResSecurityPolicySID() {
        // Unwraps the stored IntProperty to an int: either the constructor's placeholder or
        // whatever setResSecurityPolicySID last stored.
        return ((IntProperty)m_Result.get(ResSecurityPolicySID)).getData();
    }

    @Override
    public void setResSecurityPolicySID(int ResSecurityPolicySID_) {
        // Stores with put and a new wrapper. For example, setResSecurityPolicySID(42) puts a fresh
        // IntProperty built from 42 under CLong[1000] rather than changing the placeholder object.
        m_Result.put(ResSecurityPolicySID, new IntProperty(ResSecurityPolicySID_));
    }

    @Override
    public ListProperty getResFieldErrorList() {
        return ((ListProperty)m_Result.get(ResFieldErrorList));
    }

    @Override
    public void setResFieldErrorList(ListProperty ResFieldErrorList_) {
        // Replaces the list by removing the old entry and inserting the caller's ListProperty
        // itself, unlike the put-with-wrapper used for the policy SID.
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
     * Argument keys use indexes 0 to 5 and result keys use 1000 and 1001. The audit and
     * notification keys 1002 and 1003 belong to m_Argument, so each key need only be unique within
     * its own store.
     */
    protected final static Long ArgRelationshipTypeSID = Property.CLong[0];
    protected final static Long ArgParentRecordSID = Property.CLong[1];
    protected final static Long ArgChildRecordSID = Property.CLong[2];
    protected final static Long ArgChildDelta = Property.CLong[3];
    protected final static Long ArgSecurityUsageState = Property.CLong[4];
    protected final static Long ArgSecurityPolicyDelta = Property.CLong[5];
    protected final static Long ResSecurityPolicySID = Property.CLong[1000];
    protected final static Long ResFieldErrorList = Property.CLong[1001];
    protected final static Long ArgAuditRecords = Property.CLong[1002];
    protected final static Long ArgNotificationRecords = Property.CLong[1003];
    protected final static int intMessageVersion = 2;
}
