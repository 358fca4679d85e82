/*
 * Declares the accessors of CmsCheckoutVersionBySID: getters for its arguments, and getter and
 * setter pairs for its six results.
 */
package com.torrono.cms.fc.cmsifc.messages;

import com.torrono.cms.fc.cmsdictionary.DOCVersion;
import com.torrono.cms.fc.properties.IpAddressProperty;
import com.torrono.cms.fc.properties.ListProperty;
import com.torrono.cms.fc.properties.MapProperty;

public interface CmsCheckoutVersionBySIDIF
{
  public int getArgVersionSID ();
  public String getArgCheckOutLocation ();
    public MapProperty getArgVersionDelta();
    public boolean getArgCompression();

    //results
    public ListProperty getResFieldErrorList ();
    public void setResFieldErrorList (ListProperty ResFieldErrorList_);

    /**
     * The cookie is the only result set and read as a plain int; the other results pass property
     * or DOCVersion objects.
     */
    public int getResFxCookie ();
    public void setResFxCookie (int ResFxCookie_);

    public IpAddressProperty getResFxPort ();
    public void setResFxPort (IpAddressProperty ResFxPort_);

    public ListProperty getResFileSizeList ();
    public void setResFileSizeList (ListProperty ResFileSizeList_);

  public DOCVersion getResCheckedOutVersion();
  public void setResCheckedOutVersion(DOCVersion ResCheckedOutVersion_);

  public ListProperty getResFileNameList ();
  public void setResFileNameList (ListProperty ResFileNameList_);

  /**
   * Arguments have getters only, including those declared after the results.
   */
  public String getArgCondition ();

  public int getArgClusterSID ();

  public ListProperty getArgAuditRecords ();
  public ListProperty getArgNotificationRecords ();



}
