/*
 * Defines a config-entry request with the same slots, types and keys as CmsGetConfigEntry but with
 * its own message id, and it passes false where CmsGetConfigEntry passes true as the superclass
 * flag. A long SID and a column list go in as arguments, and a SYSConfigEntry comes back as the
 * result, stored directly in its slot.
 */
package com.torrono.cms.fc.cmsifc.messages;

import com.torrono.cms.fc.base.CiString;
import com.torrono.cms.fc.cmsdictionary.SYSConfigEntry;
import com.torrono.cms.fc.cmsifc.CmsMessage;
import com.torrono.cms.fc.properties.ListProperty;
import com.torrono.cms.fc.properties.LongProperty;
import com.torrono.cms.fc.properties.Property;

public class CmsGetConfigEntryNoAuthentication extends CmsMessage
		implements CmsGetConfigEntryNoAuthenticationIF
{
	public CmsGetConfigEntryNoAuthentication()
	{
		super(cidCmsGetConfigEntryNoAuthentication, false, 0, intMessageVersion);
		setName("CmsGetConfigEntryNoAuthentication");
		m_Argument.insert(ArgConfigEntrySID, new LongProperty());
		m_Argument.insert(ArgColumns, new ListProperty());
		m_Result.insert(ResConfigEntry, new SYSConfigEntry());
	}

	public CmsGetConfigEntryNoAuthentication(CiString ArgLibraryName_, long ArgConfigEntrySID_, ListProperty ArgColumns_)
	{
		// Passes the library name on and null for the third superclass argument, matching
		// CmsGetConfigEntry apart from the id and the flag.
		super(cidCmsGetConfigEntryNoAuthentication, ArgLibraryName_, null, false, 0, intMessageVersion);
		setName("CmsGetConfigEntryNoAuthentication");
		m_Argument.insert(ArgConfigEntrySID, new LongProperty(ArgConfigEntrySID_));
		m_Argument.insert(ArgColumns, ArgColumns_);
		m_Result.insert(ResConfigEntry, new SYSConfigEntry());
	}

	public long getArgConfigEntrySID()
	{
		return ((LongProperty) m_Argument.get(ArgConfigEntrySID)).getData();
	}

	public ListProperty getArgColumns()
	{
		return (ListProperty) m_Argument.get(ArgColumns);
	}

	public SYSConfigEntry getResConfigEntry()
	{
		return (SYSConfigEntry) m_Result.get(ResConfigEntry);
	}

	/**
	 * Removes the current entry, then inserts the given object under the same key.
	 */
	public void setResConfigEntry(SYSConfigEntry ResConfigEntry_)
	{
		m_Result.remove(ResConfigEntry);
		m_Result.insert(ResConfigEntry, ResConfigEntry_);
	}

	protected static final Long ArgConfigEntrySID = Property.CLong[0];
	protected static final Long ArgColumns = Property.CLong[1];

	protected static final Long ResConfigEntry = Property.CLong[1000];

	protected static final int intMessageVersion = 1;
}
