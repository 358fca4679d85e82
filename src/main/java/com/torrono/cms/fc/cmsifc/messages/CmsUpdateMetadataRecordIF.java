/*
 * Declares a getter for the workspace IntProperty, the long table SID, the int record SID and the
 * delta map, plus a getter and setter for a field error list.
 */
package com.torrono.cms.fc.cmsifc.messages;

import com.torrono.cms.fc.properties.IntProperty;
import com.torrono.cms.fc.properties.ListProperty;
import com.torrono.cms.fc.properties.MapProperty;

public interface CmsUpdateMetadataRecordIF {

  public IntProperty getArgWorkspaceSIDProp();

  public long getArgTableSID();

  public int getArgMetadataRecordSID();

  public MapProperty getArgDelta();

  public ListProperty getResFieldErrorList();

  public void setResFieldErrorList(ListProperty ResFieldErrorList_);

}
