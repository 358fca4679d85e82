package com.torrono.cms.fc.cmsifc.messages;

import com.torrono.cms.fc.properties.ListProperty;

/**
 * Read side of CmsDeleteVersionBySID: the version SID to delete, and the audit and notification
 * record lists to write with it.
 */
public interface CmsDeleteVersionBySIDIF
{
    /**
     * Name: <b><code>ArgVersionSID</code></b><br>
     * Type: <b><code>int</code></b><br>
     * Description: Version SID
     *
     * @return int <code>Argument</code>
     */
    public int getArgVersionSID ();

    /**
     * Name: <b><code>ArgAuditRecords</code></b><br>
     * Type: <b><code>ListProperty</code></b><br>
     * Description: The list of AuditLog Records to be written
     *
     * @return ListProperty <code>Argument</code>
     */
    public ListProperty getArgAuditRecords();

    /**
     * Name: <b><code>ArgNotificationRecords</code></b><br>
     * Type: <b><code>ListProperty</code></b><br>
     * Description: The list of Notification Records to be written
     *
     * @return ListProperty <code>Argument</code>
     */
    public ListProperty getArgNotificationRecords();
}
