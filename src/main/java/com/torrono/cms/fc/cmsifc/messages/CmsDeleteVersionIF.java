package com.torrono.cms.fc.cmsifc.messages;

import com.torrono.cms.fc.properties.ListProperty;

/**
 * Read side of CmsDeleteVersion. The version is named by document number plus version number, and
 * the audit and notification record lists travel with it. The workspace SID is not exposed here.
 */
public interface CmsDeleteVersionIF
{
    /**
     * Name: <b><code>ArgDocumentNumber</code></b><br>
     * Type: <b><code>int</code></b><br>
     * Description: Document number pertaining to which version history needs to be removed
     *
     * @return int <code>Argument</code>
     */
    public int getArgDocumentNumber ();

    /**
     * Name: <b><code>ArgVersionNumber</code></b><br>
     * Type: <b><code>int</code></b><br>
     * Description: Number of the version to be removed
     *
     * @return int <code>Argument</code>
     */
    public int getArgVersionNumber ();

    /**
     * Name: <b><code>ArgAuditRecords</code></b><br>
     * Type: <b><code>ListProperty</code></b><br>
     * Description: ArgAuditRecords contains the list of AuditLog Records to be written
     *
     * @return ListProperty <code>Argument</code>
     */
    public ListProperty getArgAuditRecords();

    /**
     * Name: <b><code>ArgNotificationRecords</code></b><br>
     * Type: <b><code>ListProperty</code></b><br>
     * Description: The list of Notification records to be written when the version is deleted
     *
     * @return ListProperty <code>Argument</code>
     */
    public ListProperty getArgNotificationRecords();
}
