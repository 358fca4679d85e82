package com.torrono.cms.fc.cmsifc.messages;

import com.torrono.cms.fc.properties.ListProperty;

/**
 * The CmsMoveStreamsToFileServer interface provide access to
 * the properties of message <mMoveStreamsToFileServer>.
 */
public interface CmsMoveStreamsToFileServerIF
{
    /**
     * Get ArgDocumentSID argument.<br>
     * The SID of the document.<br>
     * @return ArgDocumentSID.
     */
    public int getArgDocumentSID();

    /**
     * Get ArgFileServerSID argument.<br>
     * The SID of the desired file server.<br>
     * @return ArgFileServerSID.
     */
    public int getArgFileServerSID();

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
