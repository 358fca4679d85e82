/*
 * Interface for starting an upload cache transfer. It has getters for the stream SID and
 * attachment flag, and get/set pairs for the three reply values.
 */
package com.torrono.cms.fc.cmsifc.messages;

import com.torrono.cms.fc.properties.ListProperty;
import com.torrono.cms.fc.properties.MapProperty;

public  interface CmsStartUploadCacheTransferIF
{
  public int getArgUploadCacheStreamSID();

  public boolean getArgIsAttachment();


  public int getResstreamSID();
  public void setResstreamSID(int ResstreamSID);


  public MapProperty getResRecord();
  public void setResRecord(MapProperty ResRecord);


  public ListProperty getResFieldErrorList();
  public void setResFieldErrorList(ListProperty ResFieldErrorList);

}
