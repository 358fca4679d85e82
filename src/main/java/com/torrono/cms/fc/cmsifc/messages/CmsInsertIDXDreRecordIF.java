package com.torrono.cms.fc.cmsifc.messages;

import com.torrono.cms.fc.cmsdictionary.IDXDre;
import com.torrono.cms.fc.properties.ListProperty;

/**
 * The IDXDre argument can only be read here; the field error list and record SID can be read and
 * set.
 */
public interface CmsInsertIDXDreRecordIF
 {
  /* IDXDre */
    public IDXDre getArgDreRecord();

  // accessor methods to look at message parts
  // return values
  public ListProperty getResFieldErrorList();
  public void setResFieldErrorList(ListProperty FieldList);
  
  public int getResIDXDreRecordSID();
  public void setResIDXDreRecordSID(int DreRecordSID);   
 }
