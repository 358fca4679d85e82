/*
 * Declares the accessors for a cache-record insert-or-update message: a condition string and a
 * delta map as arguments, and a field error list as the result.
 */
package com.torrono.cms.fc.cmsifc.messages;

import com.torrono.cms.fc.properties.ListProperty;
import com.torrono.cms.fc.properties.MapProperty;

public interface CmsInsertOrUpdateCacheRecordIF {
  public String getArgCondition();
  public MapProperty getArgDelta();
  public ListProperty getResFieldErrorList();

  /** Set the result ResFieldErrorList.
   */
  public void setResFieldErrorList(ListProperty ResFieldErrorList_);
}
