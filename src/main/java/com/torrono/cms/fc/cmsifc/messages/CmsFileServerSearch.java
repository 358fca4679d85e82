/*
 * Message object that carries a paged search request and its answer through the CmsMessage base.
 * The constructors store a condition string, column and order lists and two row counts in
 * m_Argument, and reserve an overflow flag and a result list in m_Result. A handler reads the
 * arguments with the typed getters and fills the results with the setters. Each getter casts
 * whatever is stored under its key, so every key must keep holding the property type that the
 * constructors inserted.
 */
package com.torrono.cms.fc.cmsifc.messages;

import com.torrono.cms.fc.base.CiString;
import com.torrono.cms.fc.cmsifc.CmsMessage;
import com.torrono.cms.fc.properties.BooleanProperty;
import com.torrono.cms.fc.properties.IntProperty;
import com.torrono.cms.fc.properties.ListProperty;
import com.torrono.cms.fc.properties.Property;
import com.torrono.cms.fc.properties.StringProperty;

public class CmsFileServerSearch 
		extends CmsMessage
		implements CmsFileServerSearchIF
{
	/**
	 * Registers empty properties under every argument and result key, so each getter finds an
	 * entry of the type it casts to even before any data is set.
	 */
	public CmsFileServerSearch()
	{
		super(cidCmsFileServerSearch, true, 0, intMessageVersion);

		setName("CmsFileServerSearch");
		m_Argument.insert(ArgCondition, new StringProperty());
		m_Argument.insert(ArgColumns, new ListProperty());
		m_Argument.insert(ArgOrder, new ListProperty());
		m_Argument.insert(ArgRowsToSkip, new IntProperty());
		m_Argument.insert(ArgRowsToReturn, new IntProperty());
		
		m_Result.insert(ResOverflow, new BooleanProperty());
		m_Result.insert(ResFileServers, new ListProperty());
	}

	public CmsFileServerSearch(CiString ArgLibraryName_, 
				String ArgCondition_, 
				ListProperty ArgColumns_, 
				ListProperty ArgOrder_, 
				int ArgRowsToSkip_, 
				int ArgRowsToReturn_)
	{
		// The cast on null selects which base constructor overload is called, and that IntProperty
		// parameter receives null.
		super(cidCmsFileServerSearch, ArgLibraryName_, (IntProperty)null, true, 0, intMessageVersion);

		setName("CmsFileServerSearch");
		m_Argument.insert(ArgCondition, new StringProperty(ArgCondition_));
		// The column and order lists go to insert as given, while the condition string and the two
		// int counts are first wrapped in new property objects.
		m_Argument.insert(ArgColumns, ArgColumns_);
		m_Argument.insert(ArgOrder, ArgOrder_);
		m_Argument.insert(ArgRowsToSkip, new IntProperty(ArgRowsToSkip_));
		m_Argument.insert(ArgRowsToReturn, new IntProperty(ArgRowsToReturn_));
		
		m_Result.insert(ResOverflow, new BooleanProperty());
		m_Result.insert(ResFileServers, new ListProperty());
	}

	//Methods for arguments

	public String getArgCondition()
	{
		return ((StringProperty)m_Argument.get(ArgCondition)).getData();
	}
	public ListProperty getArgColumns()
	{
		return (ListProperty)m_Argument.get(ArgColumns);
	}
	public ListProperty getArgOrder()
	{
		return (ListProperty)m_Argument.get(ArgOrder);
	}
	public int getArgRowsToSkip()
	{
		return ((IntProperty)m_Argument.get(ArgRowsToSkip)).getData();
	}
	public int getArgRowsToReturn()
	{
		return ((IntProperty)m_Argument.get(ArgRowsToReturn)).getData();
	}

	//Methods for results

	//Results with call by value semantic
	public boolean getResOverflow()
	{
		return ((BooleanProperty)m_Result.get(ResOverflow)).getData();
	}
	/**
	 * Wraps the flag in a new BooleanProperty and stores it with put, where setResFileServers uses
	 * remove and then insert instead.
	 */
	public void setResOverflow(boolean ResOverflow_)
	{
		m_Result.put(ResOverflow, new BooleanProperty(ResOverflow_));
	}
	//Results with call by reference semantic, the old value is removed before inserting
	public ListProperty getResFileServers()
	{
		return (ListProperty)m_Result.get(ResFileServers);
	}
	public void setResFileServers(ListProperty ResFileServers_)
	{
		m_Result.remove(ResFileServers);
		m_Result.insert(ResFileServers, ResFileServers_);
	}
	//
	//Property keys
	//
	
	protected static final Long ArgCondition = Property.CLong[0];
	protected static final Long ArgColumns = Property.CLong[1];
	protected static final Long ArgOrder = Property.CLong[2];
	protected static final Long ArgRowsToSkip = Property.CLong[3];
	protected static final Long ArgRowsToReturn = Property.CLong[4];

	/**
	 * Result keys start at Property.CLong index 1000, which keeps them apart from the argument
	 * indices 0 to 4 above.
	 */
	protected static final Long ResOverflow = Property.CLong[1000];
	protected static final Long ResFileServers = Property.CLong[1001];
	
	/**
	 * Passed as the last argument to both super calls.
	 */
	protected static final int intMessageVersion = 1;
}
