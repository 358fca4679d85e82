/*
 * Accessors for an unlink-and-update message: getters for the relationship type, parent and child
 * SIDs, the two delta maps, the usage state and the record lists, plus get/set pairs for the
 * security policy SID and the field-error list.
 */
package com.torrono.cms.fc.cmsifc.messages;

import com.torrono.cms.fc.properties.ListProperty;
import com.torrono.cms.fc.properties.MapProperty;

public interface CmsUnlinkAndUpdateRelationshipChildIF
{
	public long getArgRelationshipTypeSID();

	public int getArgParentRecordSID();

	public int getArgChildRecordSID();

	public MapProperty getArgChildDelta();

	public int getArgSecurityUsageState();

	public MapProperty getArgSecurityPolicyDelta();

	public int getResSecurityPolicySID();

	public void setResSecurityPolicySID(int Value);

	public ListProperty getResFieldErrorList();

	public void setResFieldErrorList(ListProperty Value);

	public ListProperty getArgAuditRecords();

	public ListProperty getArgNotificationRecords();

}
