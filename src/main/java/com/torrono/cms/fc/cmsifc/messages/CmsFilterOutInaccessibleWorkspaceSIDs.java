/*
 * Message object that carries a replication ID and a list of workspace SIDs as arguments and
 * returns a second workspace SID list as its result. All three values sit in the CmsMessage
 * argument and result maps under Property.CLong keys. A handler reads the two arguments through
 * the getters and hands back its list through setResWorkspaceSIDs.
 */
package com.torrono.cms.fc.cmsifc.messages;

import com.torrono.cms.fc.base.CiString;
import com.torrono.cms.fc.cmsifc.CmsMessage;
import com.torrono.cms.fc.properties.CiStringProperty;
import com.torrono.cms.fc.properties.ListProperty;
import com.torrono.cms.fc.properties.Property;

public class CmsFilterOutInaccessibleWorkspaceSIDs 
		extends CmsMessage
		implements CmsFilterOutInaccessibleWorkspaceSIDsIF
{
	/**
	 * Fills every key with an empty property so that the casts in the getters find the expected
	 * types.
	 */
	public CmsFilterOutInaccessibleWorkspaceSIDs()
	{
		super(cidCmsFilterOutInaccessibleWorkspaceSIDs, true, 0, intMessageVersion);

		setName("CmsFilterOutInaccessibleWorkspaceSIDs");
		m_Argument.insert(ArgReplicationID, new CiStringProperty());
		m_Argument.insert(ArgWorkspaceSIDs, new ListProperty());
		
		m_Result.insert(ResWorkspaceSIDs, new ListProperty());
	}

	public CmsFilterOutInaccessibleWorkspaceSIDs(CiString ArgLibraryName_, 
				CiString ArgReplicationID_, 
				ListProperty ArgWorkspaceSIDs_)
	{
		super(cidCmsFilterOutInaccessibleWorkspaceSIDs, ArgLibraryName_, null, true, 0, intMessageVersion);

		setName("CmsFilterOutInaccessibleWorkspaceSIDs");
		m_Argument.insert(ArgReplicationID, new CiStringProperty(ArgReplicationID_));
		// The caller's SID list goes to insert as given, and only the replication ID is wrapped in
		// a new CiStringProperty.
		m_Argument.insert(ArgWorkspaceSIDs, ArgWorkspaceSIDs_);
		
		m_Result.insert(ResWorkspaceSIDs, new ListProperty());
	}

	//Methods for arguments

	public CiString getArgReplicationID()
	{
		return ((CiStringProperty)m_Argument.get(ArgReplicationID)).getData();
	}
	public ListProperty getArgWorkspaceSIDs()
	{
		return (ListProperty)m_Argument.get(ArgWorkspaceSIDs);
	}

	//Methods for results

	//Results with call by reference semantic, the old value is removed before inserting
	public ListProperty getResWorkspaceSIDs()
	{
		return (ListProperty)m_Result.get(ResWorkspaceSIDs);
	}
	public void setResWorkspaceSIDs(ListProperty ResWorkspaceSIDs_)
	{
		m_Result.remove(ResWorkspaceSIDs);
		m_Result.insert(ResWorkspaceSIDs, ResWorkspaceSIDs_);
	}
	//
	//Property keys
	//
	
	protected static final Long ArgReplicationID = Property.CLong[0];
	protected static final Long ArgWorkspaceSIDs = Property.CLong[1];

	/**
	 * The result key starts at index 1000, apart from the argument indices 0 and 1.
	 */
	protected static final Long ResWorkspaceSIDs = Property.CLong[1000];
	
	protected static final int intMessageVersion = 1;
}
