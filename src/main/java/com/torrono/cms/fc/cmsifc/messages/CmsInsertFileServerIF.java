package com.torrono.cms.fc.cmsifc.messages;

import com.torrono.cms.fc.cmsdictionary.SYSFileServer;
import com.torrono.cms.fc.properties.ListProperty;

/**
 * The file server argument can only be read here; both results can be read and set.
 */
public interface CmsInsertFileServerIF
  {
	//SYSFileServer
	public SYSFileServer getArgFileServer();

	// accessor methods to look at message parts
	// return values
	public ListProperty getResFieldErrorList();
	public void setResFieldErrorList(ListProperty FieldList);
	
	public int getResFileServerSID();
	public void setResFileServerSID(int FileServerSID);
	
  }
