/*
 * Declares the four argument accessors of the workspace-record declaration message; it has no
 * result accessors.
 */
package com.torrono.cms.fc.cmsifc.messages;

import com.torrono.cms.fc.properties.IntProperty;
import com.torrono.cms.fc.properties.ListProperty;

public interface CmsDeclareWorkspaceRecordIF
{

	public IntProperty getArgRetentionRuleSID();

	public boolean getArgDeclare();

	public ListProperty getArgAuditRecords();

	public ListProperty getArgNotificationRecords();
}
