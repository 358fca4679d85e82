/*
 * Declares a getter for a long privilege SID and one for a MapProperty delta, plus a getter and
 * setter for a field error list.
 */
package com.torrono.cms.fc.cmsifc.messages;

import com.torrono.cms.fc.properties.ListProperty;
import com.torrono.cms.fc.properties.MapProperty;

public interface CmsUpdatePrivilegeIF {

  public long getArgPrivilegeSid();

  public MapProperty getArgDelta();

  public ListProperty getResFieldErrorList();

  public void setResFieldErrorList(ListProperty ResFieldErrorList_);

}
