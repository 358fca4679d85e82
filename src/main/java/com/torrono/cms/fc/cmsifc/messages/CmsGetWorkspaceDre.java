/*
 * Builds a message whose one argument is an int workspace SID and whose one result is an int
 * record SID. Both constructors create both slots, with the properties form also taking a library
 * name. setResIDXDreRecordSID overwrites the result that getResIDXDreRecordSID unwraps.
 */
package com.torrono.cms.fc.cmsifc.messages;

import com.torrono.cms.fc.base.CiString;
import com.torrono.cms.fc.cmsifc.CmsMessage;
import com.torrono.cms.fc.properties.IntProperty;
import com.torrono.cms.fc.properties.Property;

/**
 * Get workspace's data record SID
 */
public class CmsGetWorkspaceDre extends CmsMessage implements CmsGetWorkspaceDreIF
{
	/**
	 * Constructor for a transmission message
	 */
	public CmsGetWorkspaceDre()
	{
		// Code cidCmsGetWorkspaceDre must match the properties constructor below.
		super(cidCmsGetWorkspaceDre, true, 0, intMessageVersion);

		setName("CmsGetWorkspaceDre");

		m_Argument.insert(ArgWorkspaceSID, new IntProperty());

		// The result starts as a default-constructed IntProperty, so the getter can unwrap it
		// before any value is set.
		m_Result.insert(ResIDXDreRecordSID, new IntProperty());
	}

	/**
	 * Constructor with properties
	 */
	public CmsGetWorkspaceDre
		( CiString ArgLibraryName_,
		  int ArgWorkspaceSID_)
	{
		super(cidCmsGetWorkspaceDre, ArgLibraryName_, null, true, 0, intMessageVersion);

		setName("CmsGetWorkspaceDre");

		m_Argument.insert(ArgWorkspaceSID, new IntProperty(ArgWorkspaceSID_));

		m_Result.insert(ResIDXDreRecordSID, new IntProperty());
	}

	public int getArgWorkspaceSID()
	{
		return ((IntProperty) m_Argument.get(ArgWorkspaceSID)).getData();
	}

	public int getResIDXDreRecordSID()
	{
		return ((IntProperty) m_Result.get(ResIDXDreRecordSID)).getData();
	}
	public void setResIDXDreRecordSID(int ResIDXDreRecordSID_)
	{
		// Writes a new IntProperty with put, rather than using the remove-then-insert that object
		// results use.
		m_Result.put(ResIDXDreRecordSID, new IntProperty(ResIDXDreRecordSID_));
	}

	// Constants for argument ID's
	protected static final Long ArgWorkspaceSID = Property.CLong[0];

	// Constants for result ID's
	protected static final Long ResIDXDreRecordSID = Property.CLong[1000];
	
	protected static final int intMessageVersion = 1;
}
