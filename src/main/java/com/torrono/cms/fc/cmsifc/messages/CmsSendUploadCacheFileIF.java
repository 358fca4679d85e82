/*
 * Declares the accessors CmsSendUploadCacheFile implements. A file location and cluster SID are
 * read-only arguments, and a cookie, a port property and a field-error list are settable results.
 */
package com.torrono.cms.fc.cmsifc.messages;

import com.torrono.cms.fc.properties.IpAddressProperty;
import com.torrono.cms.fc.properties.ListProperty;

/**
 * CmsSendUploadCacheFile message interface
 */
public interface CmsSendUploadCacheFileIF
{
	public String getArgFileLocation();
	public int    getArgClusterSID();

	public int				getResFxCookie();
	public void				setResFxCookie(int ResFxCookie);

	public IpAddressProperty	getResFxPort();
	public void					setResFxPort(IpAddressProperty ResFxPort);

	public ListProperty	getResFieldErrorList();
	public void			setResFieldErrorList(ListProperty ResFieldErrorList);

}
