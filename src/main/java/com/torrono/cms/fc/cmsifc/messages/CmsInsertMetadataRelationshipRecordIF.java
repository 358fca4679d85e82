package com.torrono.cms.fc.cmsifc.messages;

import com.torrono.cms.fc.properties.IntProperty;
import com.torrono.cms.fc.properties.ListProperty;
import com.torrono.cms.fc.properties.MapProperty;

/**
 * <p>Title: CmsInsertMetadataRelationshipRecordIF</p>
 * <p>Description: Inserts a metadata relationship record.
 */
 public interface CmsInsertMetadataRelationshipRecordIF {

  /**
   * Workspace comes back as the IntProperty itself, not as an int value.
   */
  public IntProperty getArgWorkspaceSIDProp();

  /**
   * Unwrapped from the LongProperty held at argument slot 1.
   */
  public long getArgTableSID();

  public MapProperty getArgMDARelRecord();  /** Get the result ResFieldErrorList.
   */
  public ListProperty getResFieldErrorList();

  /** Set the result ResFieldErrorList.
   */
  public void setResFieldErrorList(ListProperty ResFieldErrorList_);

  /** Get the result ResMetadataRelationshipRecordSID.
   */
  public int getResMetadataRelationshipRecordSID();

  /** Set the result ResMetadataRelationshipRecordSID.
   */
  public void setResMetadataRelationshipRecordSID(int ResMetadataRelationshipRecordSID_);
}
