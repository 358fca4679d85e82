/*
 * STAND-IN for the CMS server (see CmsServer): the configuration entries (SYS_CONFIG) that a library
 * holds from its installation, taken from the settings (cms.stub.config.<SID>=<value type>:<value>,
 * value types as LibraryImpl.getConfigValue reads them: 0 string, 1 integer, 2 boolean, 3 float,
 * 4 time, 5 long) and stored in the record store of the library and of its point of entry library.
 */
package com.torrono.cms.stub.cmsserver;

import com.torrono.cms.fc.cmsdictionary.SYSConfigEntry;

import java.util.Date;
import java.util.Iterator;
import java.util.Map;

class ConfigEntries
{
	static void seed(StubSettings settings_, RecordStore store_)
	{
		for (Iterator it = settings_.configEntries.entrySet().iterator(); it.hasNext();)
		{
			Map.Entry e = (Map.Entry) it.next();
			String setting = (String) e.getValue();
			int colon = setting.indexOf(':');
			SYSConfigEntry entry = new SYSConfigEntry();
			entry.setSID(Long.parseLong((String) e.getKey()));
			entry.setName("CONFIG_" + e.getKey());
			entry.setValueType(Integer.parseInt(setting.substring(0, colon).trim()));
			entry.setValue(setting.substring(colon + 1).trim());
			entry.setCreatedTime(new Date());
			entry.setModifiedTime(new Date());
			store_.insert(settings_.library, store_.tableOf(entry), entry);
			store_.insert(settings_.poeLibrary, store_.tableOf(entry), entry);
		}
	}
}
