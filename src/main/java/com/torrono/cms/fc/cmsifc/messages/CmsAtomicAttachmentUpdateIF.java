/*
 * Exposes an attachment update's target SID, cookie, change map, local-file flag, cluster SID and
 * stream list, and lets a handler read or replace the returned field error list.
 */
package com.torrono.cms.fc.cmsifc.messages;

import com.torrono.cms.fc.properties.ListProperty;
import com.torrono.cms.fc.properties.MapProperty;

/**
 * method interface for class CmsAtomicAttachmentUpdate
 */
public interface CmsAtomicAttachmentUpdateIF
{
  public int getArgAttachmentSID ();

  public int getArgFxCookie ();

  public MapProperty getArgDelta ();

  public ListProperty getResFieldErrorList ();

  public void setResFieldErrorList (ListProperty ResFieldErrorList_);

  public boolean getArgFileResidesLocally ();

  public int getArgClusterSID ();

  public ListProperty getArgStreamPathsAndNames ();
}
