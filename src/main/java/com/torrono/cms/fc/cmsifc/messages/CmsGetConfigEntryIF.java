/*
 * Lists access to a config-entry request's SID and column list and to its SYSConfigEntry result,
 * as implemented by CmsGetConfigEntry.
 */
package com.torrono.cms.fc.cmsifc.messages;

import com.torrono.cms.fc.cmsdictionary.SYSConfigEntry;
import com.torrono.cms.fc.properties.ListProperty;

public interface CmsGetConfigEntryIF
{
	public long getArgConfigEntrySID();
	public ListProperty getArgColumns();

	public SYSConfigEntry getResConfigEntry();
	public void setResConfigEntry(SYSConfigEntry ResConfigEntry_);
}
