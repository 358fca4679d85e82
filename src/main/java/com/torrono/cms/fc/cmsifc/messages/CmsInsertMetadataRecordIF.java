package com.torrono.cms.fc.cmsifc.messages;

import com.torrono.cms.fc.properties.IntProperty;
import com.torrono.cms.fc.properties.ListProperty;
import com.torrono.cms.fc.properties.MapProperty;

/**
 * <p>Title: CmsInsertMetadataRecordIF</p>
 * <p>Description: Inserts a metadata record.
 */
 public interface CmsInsertMetadataRecordIF {

  /**
   * Returns the workspace as an IntProperty, not as an int. The table SID, by contrast, comes back
   * as an unwrapped long.
   */
  public IntProperty getArgWorkspaceSIDProp();

   /** Get the argument ArgTableSID.
    */
  public long getArgTableSID();

   /** Get the argument ArgMDARecord.
    */
  public MapProperty getArgMDARecord();
  /** Get the result ResFieldErrorList.
   */
  public ListProperty getResFieldErrorList();

  /** Set the result ResFieldErrorList.
   */
  public void setResFieldErrorList(ListProperty ResFieldErrorList_);

  /** Get the result ResMetadataRecordSID.
   */
  public int getResMetadataRecordSID();

  /** Set the result ResMetadataRecordSID.
   */
  public void setResMetadataRecordSID(int ResMetadataRecordSID_);
}
