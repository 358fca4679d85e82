/*
 * Read-and-reply view of the document legal hold request: it exposes the six arguments, and it
 * lets the handler read or set the executed-action result.
 */
package com.torrono.cms.fc.cmsifc.messages;

import com.torrono.cms.fc.properties.ListProperty;

public interface CmsSetLegalHoldOnDocumentRecordIF
{
    public abstract int getArgDocumentSID();

    public abstract int getArgLegalHoldSID();

    public abstract boolean getArgSet();

    public abstract ListProperty getArgDocumentContainmentRelationshipSIDs();

    public abstract ListProperty getArgAuditRecords();

    public abstract ListProperty getArgNotificationRecords();

    /**
     * This pair works on the single boolean result slot, apart from the arguments.
     */
    public abstract boolean getResExecutedAction();

    public abstract void setResExecutedAction(boolean executedAction);
}
