/*
 * Defines a request for one configuration entry, chosen by a long SID and a list of columns. Its
 * result slot holds a SYSConfigEntry object directly rather than wrapped in a value property. The
 * constructors fill all three slots, and the getters cast the slot contents back to the types
 * stored there.
 */
package com.torrono.cms.fc.cmsifc.messages;

import com.torrono.cms.fc.base.CiString;
import com.torrono.cms.fc.cmsdictionary.SYSConfigEntry;
import com.torrono.cms.fc.cmsifc.CmsMessage;
import com.torrono.cms.fc.properties.ListProperty;
import com.torrono.cms.fc.properties.LongProperty;
import com.torrono.cms.fc.properties.Property;

public class CmsGetConfigEntry extends CmsMessage
		implements CmsGetConfigEntryIF
{
	public CmsGetConfigEntry()
	{
		super(cidCmsGetConfigEntry, true, 0, intMessageVersion);
		setName("CmsGetConfigEntry");
		m_Argument.insert(ArgConfigEntrySID, new LongProperty());
		m_Argument.insert(ArgColumns, new ListProperty());
		m_Result.insert(ResConfigEntry, new SYSConfigEntry());
	}

	/**
	 * The columns list is handed to insert as given, not wrapped in a new property as the SID is.
	 */
	public CmsGetConfigEntry(CiString ArgLibraryName_, long ArgConfigEntrySID_, ListProperty ArgColumns_)
	{
		super(cidCmsGetConfigEntry, ArgLibraryName_, null, true, 0, intMessageVersion);
		setName("CmsGetConfigEntry");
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
	 * Removes the current entry first, then inserts the given object under the same key, rather
	 * than wrapping it as setResChallenge does.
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
