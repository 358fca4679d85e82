/*
 * Accessors for an undo-checkout message: getters for the version SID, the delta map and the audit
 * and notification lists, plus get/set pairs for the resulting DOCVersion and the field-error
 * list.
 */
package com.torrono.cms.fc.cmsifc.messages;

import com.torrono.cms.fc.cmsdictionary.DOCVersion;
import com.torrono.cms.fc.properties.ListProperty;
import com.torrono.cms.fc.properties.MapProperty;

public interface CmsUndoCheckoutVersionBySIDIF
{
	public int getArgVersionSID();

	public MapProperty getArgVersionDelta();

	public DOCVersion getResVersion();

	public void setResVersion(DOCVersion Value);

	public ListProperty getResFieldErrorList();

	public void setResFieldErrorList(ListProperty Value);

	public ListProperty getArgAuditRecords();

	public ListProperty getArgNotificationRecords();

}
