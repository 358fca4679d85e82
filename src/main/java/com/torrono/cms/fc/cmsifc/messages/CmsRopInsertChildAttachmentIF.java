package com.torrono.cms.fc.cmsifc.messages;

import com.torrono.cms.fc.cmsdictionary.ATHAttachment;
import com.torrono.cms.fc.properties.ListProperty;

/**
 * Through this interface, arguments can only be read. Only the field error list and the attachment
 * SID have setters.
 */
public interface CmsRopInsertChildAttachmentIF 
{
  /**
   * Get ArgParentSID.
   */
  int getArgParentSID();
  /**
   * Get ArgRelationshipTypeSID.
   */
  long getArgRelationshipTypeSID();
  /**
   * Get ArgathAttachment.
   */
  ATHAttachment getArgathAttachment();
  /**
   * Get ArgFxCookie.
   */
  int getArgFxCookie();
  /**
   * Get ArgStorageSID.
   */
  int getArgStorageSID();
  /**
   * Get ResFieldErrorList.
   */
  ListProperty getResFieldErrorList();
  /**
   * Set ResFieldErrorList.
   */
  void setResFieldErrorList(ListProperty ResFieldErrorList_);
  /**
   * Get ResAttachmentSID.
   */
  int getResAttachmentSID();
  /**
   * Set ResAttachmentSID.
   */
  void setResAttachmentSID(int ResAttachmentSID_);
  /**
   * Get ArgFileResidesLocally.
   */
  boolean getArgFileResidesLocally();
  /**
   * Get ArgClusterSID.
   */
  int getArgClusterSID();
  /**
   * Get ArgStreamPathsAndNames.
   */
  ListProperty getArgStreamPathsAndNames();
}
