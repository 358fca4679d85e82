/*
 * Declares the accessors that CmsCheckinVersionBySID implements: getters for its arguments, and
 * getter and setter pairs for its field error list and two DOCVersion results.
 */
package com.torrono.cms.fc.cmsifc.messages;

import com.torrono.cms.fc.cmsdictionary.DOCVersion;
import com.torrono.cms.fc.properties.ListProperty;
import com.torrono.cms.fc.properties.MapProperty;

public interface CmsCheckinVersionBySIDIF
{
  public int getArgVersionSID ();
  public MapProperty getArgVersionDelta();
  public boolean getArgCreateNewVersion();
  public DOCVersion getArgNewVersion();
  public boolean getArgCheckout ();
  public String getArgCheckOutLocation ();
  public int getArgFxCookie ();
  public int getArgStorageServerSID ();

    /**
     * Only these three results have setters; no argument has a setter in this interface.
     */
    public ListProperty getResFieldErrorList ();
    public void setResFieldErrorList (ListProperty ResFieldErrorList_);
  public DOCVersion getResCheckedInVersion ();
  public void setResCheckedInVersion (DOCVersion ResCheckedInVersion_);
  public DOCVersion getResNewVersion ();
  public void setResNewVersion (DOCVersion ResNewVersion_);

  /**
   * The arguments declared after the results are read-only as well.
   */
  public boolean getArgFileResidesLocally ();
  public int getArgClusterSID ();
  public ListProperty getArgStreamPathsAndNames ();
  public ListProperty getArgAuditRecords ();
  public ListProperty getArgNotificationRecords ();

}
