/*
 * Read access to the destruction time, audit records and notification records that a request
 * carries.
 */
package com.torrono.cms.fc.cmsifc.messages;

import com.torrono.cms.fc.properties.ListProperty;
import com.torrono.cms.fc.properties.TimeProperty;

public  interface CmsSetWorkspaceDestructionTimeIF
{
  public TimeProperty getArgDestructionTime();

  public ListProperty getArgAuditRecords();

  public ListProperty getArgNotificationRecords();

}
