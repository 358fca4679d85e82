/*
 * Declares the accessors of the document-record declaration message: typed reads of its eight
 * arguments, plus a get and a set for its boolean executed-action result.
 */
package com.torrono.cms.fc.cmsifc.messages;

import com.torrono.cms.fc.properties.IntProperty;
import com.torrono.cms.fc.properties.ListProperty;

public interface CmsDeclareDocumentRecordIF
{

	public int getArgDocumentSID();

	public IntProperty getArgRetentionRuleSID();

	public boolean getArgDeclare();

	public boolean getArgCheckAccess();

	public ListProperty getArgDocumentContainmentRelationshipSIDs();

	public ListProperty getArgContentContainmentRelationshipSIDs();

	public ListProperty getArgAuditRecords();

	public ListProperty getArgNotificationRecords();

	boolean getResExecutedAction();

	void setResExecutedAction(boolean ResExecutedAction_);
}
