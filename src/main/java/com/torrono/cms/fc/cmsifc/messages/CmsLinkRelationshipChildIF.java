package com.torrono.cms.fc.cmsifc.messages;

import com.torrono.cms.fc.properties.ListProperty;

/**
 * The CmsLinkRelationshipChild interface provide access to
 * the properties of message <mLinkRelationshipChild>.
 */
public interface CmsLinkRelationshipChildIF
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
