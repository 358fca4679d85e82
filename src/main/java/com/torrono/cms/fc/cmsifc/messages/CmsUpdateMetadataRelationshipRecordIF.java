/*
 * Declares getters for the workspace IntProperty, the long table SID, the int relationship record
 * SID and the MDARel delta map, plus a getter and setter for a field error list.
 */
package com.torrono.cms.fc.cmsifc.messages;

import com.torrono.cms.fc.properties.IntProperty;
import com.torrono.cms.fc.properties.ListProperty;
import com.torrono.cms.fc.properties.MapProperty;

public interface CmsUpdateMetadataRelationshipRecordIF {

  public IntProperty getArgWorkspaceSIDProp();

  public long getArgTableSID();

  public int getArgMetadataRelationshipRecordSID();

  public MapProperty getArgMDARelDelta();

  public ListProperty getResFieldErrorList();

  public void setResFieldErrorList(ListProperty ResFieldErrorList_);

}
