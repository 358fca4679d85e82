/*
 * Lists access to a realm request's SID and columns and to its DITRealm result.
 */
package com.torrono.cms.fc.cmsifc.messages;

import com.torrono.cms.fc.cmsdictionary.DITRealm;
import com.torrono.cms.fc.properties.ListProperty;

public interface CmsGetDITRealmIF
{
	public int getArgDITRealmSID();
	public ListProperty getArgColumns();

	public DITRealm getResRealm();
	public void setResRealm(DITRealm ResRealm_);
}
