/*
 * Builds a paged query for the workgroups attached to one workspace, filtered by a condition
 * string. The arguments are the workspace SID, the condition, column and order lists, and counts
 * of rows to skip and to return. The results are an overflow flag and a workgroup list. Both
 * constructors fill the same eight slots, keyed by the Property.CLong IDs at the end, so each
 * getter can cast its slot. setResOverflow and setResWorkgroupList replace the results that the
 * matching getters read.
 */
package com.torrono.cms.fc.cmsifc.messages;

import com.torrono.cms.fc.base.CiString;
import com.torrono.cms.fc.cmsifc.CmsMessage;
import com.torrono.cms.fc.properties.BooleanProperty;
import com.torrono.cms.fc.properties.IntProperty;
import com.torrono.cms.fc.properties.ListProperty;
import com.torrono.cms.fc.properties.Property;
import com.torrono.cms.fc.properties.StringProperty;

/**
 * Get a list of workgroups attached to a workspace
 */
public class CmsGetWorkspaceWorkgroups extends CmsMessage
	implements CmsGetWorkspaceWorkgroupsIF
{
	/**
	 * Constructor for a transmission message
	 */
	public CmsGetWorkspaceWorkgroups()
	{
		// Code cidCmsGetWorkspaceWorkgroups must match the properties constructor. Every argument and result slot is
		// created here, so each getter finds the type it casts to.
		super(cidCmsGetWorkspaceWorkgroups, true, 0, intMessageVersion);

		setName("CmsGetWorkspaceWorkgroups");

		m_Argument.insert(ArgWorkspaceSID, new IntProperty());
		// The condition is the only string argument in this message; it is held as a
		// StringProperty and read back as a plain String by getArgCondition.
		m_Argument.insert(ArgCondition, new StringProperty());
		m_Argument.insert(ArgColumns, new ListProperty());
		m_Argument.insert(ArgOrder, new ListProperty());
		m_Argument.insert(ArgRowsToSkip, new IntProperty());
		m_Argument.insert(ArgRowsToReturn, new IntProperty());

		m_Result.insert(ResOverflow, new BooleanProperty());
		m_Result.insert(ResWorkgroupList, new ListProperty());
	}

	/**
	 * Constructor with properties
	 */
	public CmsGetWorkspaceWorkgroups
		( CiString ArgLibraryName_,
		  int ArgWorkspaceSID_,
		  String ArgCondition_,
		  ListProperty ArgColumns_,
		  ListProperty ArgOrder_,
		  int ArgRowsToSkip_,
		  int ArgRowsToReturn_)
	{
		super(cidCmsGetWorkspaceWorkgroups, ArgLibraryName_, null, true, 0, intMessageVersion);

		setName("CmsGetWorkspaceWorkgroups");

		m_Argument.insert(ArgWorkspaceSID, new IntProperty(ArgWorkspaceSID_));
		m_Argument.insert(ArgCondition, new StringProperty(ArgCondition_));
		// The int and String arguments are each wrapped in a new property, while the column and
		// order lists are passed to insert unwrapped.
		m_Argument.insert(ArgColumns, ArgColumns_);
		m_Argument.insert(ArgOrder, ArgOrder_);
		m_Argument.insert(ArgRowsToSkip, new IntProperty(ArgRowsToSkip_));
		m_Argument.insert(ArgRowsToReturn, new IntProperty(ArgRowsToReturn_));

		m_Result.insert(ResOverflow, new BooleanProperty());
		m_Result.insert(ResWorkgroupList, new ListProperty());
	}

	public int getArgWorkspaceSID()
	{
		return ((IntProperty) m_Argument.get(ArgWorkspaceSID)).getData();
	}
	public String getArgCondition()
	{
		// The cast requires a StringProperty in this slot; both constructors put one there.
		return ((StringProperty) m_Argument.get(ArgCondition)).getData();
	}
	public ListProperty getArgColumns()
	{
		return (ListProperty) m_Argument.get(ArgColumns);
	}
	public ListProperty getArgOrder()
	{
		return (ListProperty) m_Argument.get(ArgOrder);
	}
	public int getArgRowsToSkip()
	{
		return ((IntProperty) m_Argument.get(ArgRowsToSkip)).getData();
	}
	public int getArgRowsToReturn()
	{
		return ((IntProperty) m_Argument.get(ArgRowsToReturn)).getData();
	}

	public boolean getResOverflow()
	{
		return ((BooleanProperty) m_Result.get(ResOverflow)).getData();
	}
	public void setResOverflow(boolean ResOverflow_)
	{
		// Boolean results are replaced with put on a fresh property, while the list setter below
		// removes the old entry and then inserts the new one.
		m_Result.put(ResOverflow, new BooleanProperty(ResOverflow_));
	}
	public ListProperty getResWorkgroupList()
	{
		return (ListProperty) m_Result.get(ResWorkgroupList);
	}
	public void setResWorkgroupList(ListProperty ResWorkgroupList_)
	{
		m_Result.remove(ResWorkgroupList);
		m_Result.insert(ResWorkgroupList, ResWorkgroupList_);
	}

	// Constants for argument ID's
	protected static final Long ArgWorkspaceSID = Property.CLong[0];
	/**
	 * Argument keys run from 0 to 5 in declaration order and results use 1000 and 1001.
	 * ArgColumns, ArgRowsToSkip and ArgRowsToReturn therefore share keys 2, 4 and 5 with the
	 * security policy and record search messages.
	 */
	protected static final Long ArgCondition = Property.CLong[1];
	protected static final Long ArgColumns = Property.CLong[2];
	protected static final Long ArgOrder = Property.CLong[3];
	protected static final Long ArgRowsToSkip = Property.CLong[4];
	protected static final Long ArgRowsToReturn = Property.CLong[5];

	// Constants for result ID's
	protected static final Long ResOverflow = Property.CLong[1000];
	protected static final Long ResWorkgroupList = Property.CLong[1001];
	
	/**
	 * Version 1, passed to the superclass by both constructors.
	 */
	protected static final int intMessageVersion = 1;
}
