package com.torrono.cms.fc.cmsifc.messages;

import com.torrono.cms.fc.cmsdictionary.SYSFileServer;
import com.torrono.cms.fc.properties.ListProperty;

/**
 * Interface for {@link CmsGetFileServer}
 */
public interface CmsGetFileServerIF {

	/**
	 * Returns the Argument.FileServerSID of the object.
	 *
	 * @return a valid SID value for a file server
	 */
	public int getArgFileServerSID();

	/**
	 * Returns the Argument.Columns of the object.
	 *
	 * @return columns to return
	 */
	public ListProperty getArgColumns();

	/**
	 * Returns the Result.FileServer of the object.
	 *
	 * @return information about the file server
	 */
	public SYSFileServer getResFileServer();

	/**
	 * Sets the Result.FileServer for the object
	 *
	 * @param ResFileServer_ information about the file server
	 */
	public void setResFileServer(SYSFileServer ResFileServer_);
}
