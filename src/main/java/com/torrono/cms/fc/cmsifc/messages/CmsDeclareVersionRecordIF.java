/*
 * Declares the accessors of the version-record declaration message: six typed argument reads, plus
 * a get and a set for its boolean executed-action result.
 */
package com.torrono.cms.fc.cmsifc.messages;

import com.torrono.cms.fc.properties.IntProperty;
import com.torrono.cms.fc.properties.ListProperty;

public interface CmsDeclareVersionRecordIF
{

	public int getArgVersionSID();

	public IntProperty getArgRetentionRuleSID();

	public boolean getArgDeclare();

	public ListProperty getArgDocumentContainmentRelationshipSIDs();

	public ListProperty getArgAuditRecords();

	public ListProperty getArgNotificationRecords();

	boolean getResExecutedAction();

	void setResExecutedAction(boolean ResExecutedAction_);
}
