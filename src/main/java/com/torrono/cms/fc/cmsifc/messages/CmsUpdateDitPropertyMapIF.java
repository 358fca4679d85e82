/*
 * Declares accessors for an int alias map entry SID and a MapProperty record delta, plus a getter
 * and setter for a ListProperty field error list.
 */
package com.torrono.cms.fc.cmsifc.messages;

import com.torrono.cms.fc.properties.ListProperty;
import com.torrono.cms.fc.properties.MapProperty;

public interface CmsUpdateDitPropertyMapIF {

  public int getArgAliasMapEntrySID();

  public MapProperty getArgRecordDelta();

  public ListProperty getResFieldErrorList();

  public void setResFieldErrorList(ListProperty ResFieldErrorList_);

}
