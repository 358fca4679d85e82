/*
 * Read-and-reply view of the version legal hold request: it exposes six arguments, and it lets the
 * handler read or set the executed-action result.
 */
package com.torrono.cms.fc.cmsifc.messages;

import com.torrono.cms.fc.properties.ListProperty;

public interface CmsSetLegalHoldOnVersionRecordIF
{
    public abstract int getArgVersionSID();

    public abstract int getArgLegalHoldSID();

    public abstract boolean getArgSet();

    public abstract ListProperty getArgDocumentContainmentRelationshipSIDs();

    public abstract ListProperty getArgAuditRecords();

    public abstract ListProperty getArgNotificationRecords();

    /**
     * These two methods reach the single boolean result slot rather than the arguments.
     */
    public abstract boolean getResExecutedAction();

    public abstract void setResExecutedAction(boolean executedAction);
}
