package com.torrono.cms.fc.cmsifc.messages;

import com.torrono.cms.fc.properties.ListProperty;
import com.torrono.cms.fc.properties.MapProperty;

/**
 * The CmsLinkAndUpdateRelationshipChild interface provide access to
 * the properties of message <mLinkAndUpdateRelationshipChild>.
 */
public interface CmsLinkAndUpdateRelationshipChildIF
{
    /**
     * Get ArgRelationshipTypeSID argument.<br>
     * The relationship type SID.<br>
     * @return ArgRelationshipTypeSID.
     */
    public long getArgRelationshipTypeSID();

    /**
     * Get ArgParentRecordSID argument.<br>
     * Content table ID of the Parent Content Table.<br>
     * @return ArgParentRecordSID.
     */
    public int getArgParentRecordSID();

    /**
     * Get ArgChildRecordSID argument.<br>
     * Content table ID of the Child Content Table.<br>
     * @return ArgChildRecordSID.
     */
    public int getArgChildRecordSID();

    /**
     * Get ArgChildDelta argument.<br>
     * Property map data for the Child content.<br>
     * @return ArgChildDelta.
     */
    public MapProperty getArgChildDelta();

    /**
     * Get ArgSecurityUsageState argument.<br>
     * The security usage mode.<br>
     * @return ArgSecurityUsageState.
     */
    public int getArgSecurityUsageState();

    /**
     * Get ArgSecurityPolicyDelta argument.<br>
     * The policy delta data.<br>
     * @return ArgSecurityPolicyDelta.
     */
    public MapProperty getArgSecurityPolicyDelta();

    /**
     * Get ResSecurityPolicySID result.<br>
     * The sid of the security policy operated on.<br>
     * @return ResSecurityPolicySID.
     */
    public int getResSecurityPolicySID();

    /**
     * Set ResSecurityPolicySID result.<br>
     * The sid of the security policy operated on.<br>
     * @param ResSecurityPolicySID_
     */
    public void setResSecurityPolicySID(int ResSecurityPolicySID_);

    /**
     * Get ResFieldErrorList result.<br>
     * An errorlist in case of errors.<br>
     * @return ResFieldErrorList.
     */
    public ListProperty getResFieldErrorList();

    /**
     * Set ResFieldErrorList result.<br>
     * An errorlist in case of errors.<br>
     * @param ResFieldErrorList_
     */
    public void setResFieldErrorList(ListProperty ResFieldErrorList_);

    /**
     * Get ArgAuditRecords argument.<br>
     * List of <cAuditRecord>s.<br>
     * @return ArgAuditRecords.
     */
    public ListProperty getArgAuditRecords();

    /**
     * Get ArgNotificationRecords argument.<br>
     * List of <cNotificationRecord>s.<br>
     * @return ArgNotificationRecords.
     */
    public ListProperty getArgNotificationRecords();
}
