package com.torrono.cms.fc.cmsifc.messages;

import com.torrono.cms.fc.properties.IntProperty;
import com.torrono.cms.fc.properties.IpAddressProperty;
import com.torrono.cms.fc.properties.ListProperty;
import com.torrono.cms.fc.properties.MapProperty;

/*
 * File: CmsUploadVersionIF.java Interface of CmsUploadVersion message class.
 */

public interface CmsUploadVersionIF
{
	// Argument List
	/* @I */
	public int getArgDocumentNumber();

	/* @I/O */
	public ListProperty getArgFileSizes();

	/* @I */
	public IntProperty getArgStorageServerSIDProp();

	// Result List
	public ListProperty getResFieldErrorList();

	/**
	 * Replaces the field error list result as a whole, which is the result counterpart of the
	 * getter above.
	 */
	public void setResFieldErrorList(ListProperty resFieldErrorList);

	/**
	 * The cookie and storage SID come back as plain ints, while the port is handed out as an
	 * IpAddressProperty object.
	 */
	public int getResFxCookie();

	public void setResFxCookie(int resFxCookie);

	public IpAddressProperty getResFxPort();

	public void setResFxPort(IpAddressProperty resFxPort);

	public int getResStorageSID();

	public void setResStorageSID(int resStorageSID);

	/**
	 * Accesses argument propery Compression
	 * 
	 * @return boolean true if compression is set and it is true
	 */
	public boolean getArgCompression();

	/**
	 * File paths come as a map property, while file sizes come as a list that is marked as both
	 * input and output.
	 */
	public MapProperty getArgFilePaths();
}
