/*
 * Lists access to the SID and column arguments and to the SYSConfigEntry result of
 * CmsGetConfigEntryNoAuthentication.
 */
package com.torrono.cms.fc.cmsifc.messages;

import com.torrono.cms.fc.cmsdictionary.SYSConfigEntry;
import com.torrono.cms.fc.properties.ListProperty;

public interface CmsGetConfigEntryNoAuthenticationIF
{
	public long getArgConfigEntrySID();
	public ListProperty getArgColumns();

	public SYSConfigEntry getResConfigEntry();
	public void setResConfigEntry(SYSConfigEntry ResConfigEntry_);
}
