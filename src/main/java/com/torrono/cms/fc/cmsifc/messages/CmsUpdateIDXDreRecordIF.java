/*
 * Declares a getter for an int IDXDre record SID and one for a MapProperty Dre delta, plus a
 * getter and setter for a field error list.
 */
package com.torrono.cms.fc.cmsifc.messages;

import com.torrono.cms.fc.properties.ListProperty;
import com.torrono.cms.fc.properties.MapProperty;

public interface CmsUpdateIDXDreRecordIF {

  public int getArgIDXDreRecordSID();

  public MapProperty getArgDreDelta();

  public ListProperty getResFieldErrorList();

  public void setResFieldErrorList(ListProperty ResFieldErrorList_);

}
