/*
 * Message object that carries a replication ID, a column list and a workspace SID as arguments and
 * holds a DITTrustee as its result. All of these values sit in the CmsMessage maps under
 * Property.CLong keys. The workspace SID is stored as an ordinary argument instead of being passed
 * to the base constructor, which receives null in that position.
 */
package com.torrono.cms.fc.cmsifc.messages;

import com.torrono.cms.fc.base.CiString;
import com.torrono.cms.fc.cmsdictionary.DITTrustee;
import com.torrono.cms.fc.cmsifc.CmsMessage;
import com.torrono.cms.fc.properties.CiStringProperty;
import com.torrono.cms.fc.properties.IntProperty;
import com.torrono.cms.fc.properties.ListProperty;
import com.torrono.cms.fc.properties.Property;

public class CmsGetAnyTrusteeByReplicationId 
		extends CmsMessage
		implements CmsGetAnyTrusteeByReplicationIdIF
{
	public CmsGetAnyTrusteeByReplicationId()
	{
		super(cidCmsGetAnyTrusteeByReplicationId, false, 0, intMessageVersion);

		setName("CmsGetAnyTrusteeByReplicationId");
		m_Argument.insert(ArgReplicationID, new CiStringProperty());
		m_Argument.insert(ArgColumns, new ListProperty());
		
		m_Result.insert(ResTrustee, new DITTrustee());
		// The workspace SID argument is inserted after the result entry, and the two inserts go to
		// different maps, m_Argument and m_Result.
		m_Argument.insert(ArgWorkspaceSID, new IntProperty());
	}

	public CmsGetAnyTrusteeByReplicationId(CiString ArgLibraryName_, 
				CiString ArgReplicationID_, 
				ListProperty ArgColumns_, 
				int ArgWorkspaceSID_)
	{
		super(cidCmsGetAnyTrusteeByReplicationId, ArgLibraryName_, (IntProperty)null, false, 0, intMessageVersion);

		setName("CmsGetAnyTrusteeByReplicationId");
		m_Argument.insert(ArgReplicationID, new CiStringProperty(ArgReplicationID_));
		m_Argument.insert(ArgColumns, ArgColumns_);
		
		m_Result.insert(ResTrustee, new DITTrustee());
		m_Argument.insert(ArgWorkspaceSID, new IntProperty(ArgWorkspaceSID_));
	}

	//Methods for arguments

	public CiString getArgReplicationID()
	{
		return ((CiStringProperty)m_Argument.get(ArgReplicationID)).getData();
	}
	public ListProperty getArgColumns()
	{
		return (ListProperty)m_Argument.get(ArgColumns);
	}

	//Methods for results

	//Results with call by reference semantic, the old value is removed before inserting
	public DITTrustee getResTrustee()
	{
		return (DITTrustee)m_Result.get(ResTrustee);
	}
	public void setResTrustee(DITTrustee ResTrustee_)
	{
		m_Result.remove(ResTrustee);
		m_Result.insert(ResTrustee, ResTrustee_);
	}
	/**
	 * Reads the workspace SID that the constructors insert last, under key index 1001.
	 */
	public int getArgWorkspaceSID()
	{
		return ((IntProperty)m_Argument.get(ArgWorkspaceSID)).getData();
	}
	//
	//Property keys
	//
	
	protected static final Long ArgReplicationID = Property.CLong[0];
	protected static final Long ArgColumns = Property.CLong[1];

	protected static final Long ResTrustee = Property.CLong[1000];
	/**
	 * This argument key uses index 1001, inside the 1000 range that ResTrustee uses. It is stored
	 * in m_Argument, though, so it never shares a map with that result key.
	 */
	protected static final Long ArgWorkspaceSID = Property.CLong[1001];
	
	protected static final int intMessageVersion = 1;
}
