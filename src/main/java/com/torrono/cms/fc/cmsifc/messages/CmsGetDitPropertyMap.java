/*
 * Defines a request for one DIT property-map entry, chosen by an int alias-map entry SID and a
 * column list, with a DITPropertyMap object as its result stored directly in the result slot. The
 * constructors fill all three slots, so the getters' casts find the types they expect.
 */
package com.torrono.cms.fc.cmsifc.messages;

import com.torrono.cms.fc.base.CiString;
import com.torrono.cms.fc.cmsdictionary.DITPropertyMap;
import com.torrono.cms.fc.cmsifc.CmsMessage;
import com.torrono.cms.fc.properties.IntProperty;
import com.torrono.cms.fc.properties.ListProperty;
import com.torrono.cms.fc.properties.Property;

public class CmsGetDitPropertyMap extends CmsMessage
		implements CmsGetDitPropertyMapIF
{
	public CmsGetDitPropertyMap()
	{
		super(cidCmsGetDitPropertyMap, true, 0, intMessageVersion);
		setName("CmsGetDitPropertyMap");
		m_Argument.insert(ArgAliasMapEntrySID, new IntProperty());
		m_Argument.insert(ArgColumns, new ListProperty());
		m_Result.insert(ResEntry, new DITPropertyMap());
	}

	public CmsGetDitPropertyMap(CiString ArgLibraryName_, int ArgAliasMapEntrySID_, ListProperty ArgColumns_)
	{
		// Passes the library name and null for the third superclass argument. The column list goes
		// in as given, while the SID is wrapped.
		super(cidCmsGetDitPropertyMap, ArgLibraryName_, null, true, 0, intMessageVersion);
		setName("CmsGetDitPropertyMap");
		m_Argument.insert(ArgAliasMapEntrySID, new IntProperty(ArgAliasMapEntrySID_));
		m_Argument.insert(ArgColumns, ArgColumns_);
		m_Result.insert(ResEntry, new DITPropertyMap());
	}

	public int getArgAliasMapEntrySID()
	{
		return ((IntProperty) m_Argument.get(ArgAliasMapEntrySID)).getData();
	}

	public ListProperty getArgColumns()
	{
		return (ListProperty) m_Argument.get(ArgColumns);
	}

	public DITPropertyMap getResEntry()
	{
		return (DITPropertyMap) m_Result.get(ResEntry);
	}

	/**
	 * Removes the current entry, then inserts the given one under the same key.
	 */
	public void setResEntry(DITPropertyMap ResEntry_)
	{
		m_Result.remove(ResEntry);
		m_Result.insert(ResEntry, ResEntry_);
	}

	protected static final Long ArgAliasMapEntrySID = Property.CLong[0];
	protected static final Long ArgColumns = Property.CLong[1];

	protected static final Long ResEntry = Property.CLong[1000];

	protected static final int intMessageVersion = 1;
}
