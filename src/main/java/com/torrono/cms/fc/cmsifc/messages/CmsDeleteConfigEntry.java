/*
 * Builds the message that deletes a configuration entry. The entry is identified by a long SID,
 * held as a LongProperty under entry 0 of m_Argument, and the message has no result slot.
 */
package com.torrono.cms.fc.cmsifc.messages;

import com.torrono.cms.fc.base.CiString;
import com.torrono.cms.fc.cmsifc.CmsMessage;
import com.torrono.cms.fc.properties.LongProperty;
import com.torrono.cms.fc.properties.Property;

public class CmsDeleteConfigEntry extends CmsMessage implements CmsDeleteConfigEntryIF
{

	public CmsDeleteConfigEntry()
	{
		super(cidCmsDeleteConfigEntry, true, 0, intMessageVersion);

		setName("CmsDeleteConfigEntry");
		m_Argument.insert(ArgConfigEntrySID, new LongProperty());
	}

	public CmsDeleteConfigEntry(CiString ArgLibraryName_, long ArgConfigEntrySID_)
	{
		// Passes null for the workspace, so only the library name and the entry SID go with the
		// message.
		super(cidCmsDeleteConfigEntry, ArgLibraryName_, null, true, 0, intMessageVersion);

		setName("CmsDeleteConfigEntry");
		m_Argument.insert(ArgConfigEntrySID, new LongProperty(ArgConfigEntrySID_));
	}

	/**
	 * Casts to LongProperty, so an IntProperty placed under this key would fail the cast.
	 */
	public long getArgConfigEntrySID()
	{
		return ((LongProperty) m_Argument.get(ArgConfigEntrySID)).getData();
	}

	protected static final Long ArgConfigEntrySID = Property.CLong[0];

	protected static final int intMessageVersion = 1;

}
