/*
 * Read access to the delete request's arguments: two type lists and a schedule-only flag, with no
 * result accessors.
 */
package com.torrono.cms.fc.cmsifc.messages;

import com.torrono.cms.fc.properties.ListProperty;

public abstract interface CmsDestroyWorkspaceRecordIF
{
	public abstract ListProperty getArgDocumentTypesToDelete();
	public abstract ListProperty getArgContentTypesToDelete();
	public abstract boolean getArgScheduleOnly();
}
