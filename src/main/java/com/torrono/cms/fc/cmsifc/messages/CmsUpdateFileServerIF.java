/*
 * Declares a getter for an int file server SID and one for a MapProperty record delta, plus a
 * getter and setter for a field error list.
 */
package com.torrono.cms.fc.cmsifc.messages;

import com.torrono.cms.fc.properties.ListProperty;
import com.torrono.cms.fc.properties.MapProperty;

public interface CmsUpdateFileServerIF {

  public int getArgFileServerSID();

  public MapProperty getArgRecordDelta();

  public ListProperty getResFieldErrorList();

  public void setResFieldErrorList(ListProperty ResFieldErrorList_);

}
