/*
 * Declares the trustee-insert accessors: the DITTrustee argument, plus getters and setters for the
 * field error list and the new trustee SID results.
 */
package com.torrono.cms.fc.cmsifc.messages;

import com.torrono.cms.fc.cmsdictionary.DITTrustee;
import com.torrono.cms.fc.properties.ListProperty;

public interface CmsInsertTrusteeIF {
  public DITTrustee getArgTrustee();
  public ListProperty getResFieldErrorList();

  /** Set the result ResFieldErrorList.
   */
  public void setResFieldErrorList(ListProperty ResFieldErrorList_);

  public int getResTrusteeSID();

  public void setResTrusteeSID(int ResTrusteeSID_);
}
