/*
 * Builds a message that carries a privilege SID, a target object SID and a trustee SID, and that
 * declares no result slots. The two SIDs are long values held in LongProperty slots, and the
 * trustee SID is an int held in an IntProperty. Both constructors fill all three slots, so the
 * getters can cast and unwrap them.
 */
package com.torrono.cms.fc.cmsifc.messages;

import com.torrono.cms.fc.base.CiString;
import com.torrono.cms.fc.cmsifc.CmsMessage;
import com.torrono.cms.fc.properties.IntProperty;
import com.torrono.cms.fc.properties.LongProperty;
import com.torrono.cms.fc.properties.Property;

/**
 * Grant a privilege
 */
public class CmsGrantPrivilege 
	extends CmsMessage
	implements CmsGrantPrivilegeIF
{
	/**
	 * Constructor for a transmission message
	 */
	public CmsGrantPrivilege()
	{
		super(cidCmsGrantPrivilege, true, 0, intMessageVersion);

		setName("CmsGrantPrivilege");

		// This constructor inserts only arguments; unlike the query messages, it puts nothing into
		// m_Result.
		m_Argument.insert(ArgPrivilegeSid, new LongProperty());
		m_Argument.insert(ArgTargetObjectSid, new LongProperty());
		m_Argument.insert(ArgTrusteeSid, new IntProperty());
	}

	/**
	 * Constructor with properties
	 */
	public CmsGrantPrivilege
		( CiString ArgLibraryName_,
		  long ArgPrivilegeSid_,
		  long ArgTargetObjectSid_,
		  int ArgTrusteeSid_)
	{
		super(cidCmsGrantPrivilege, ArgLibraryName_, null, true, 0, intMessageVersion);

		setName("CmsGrantPrivilege");

		// The long SIDs go into LongProperty slots and the trustee SID into an IntProperty, so
		// each getter's cast matches.
		m_Argument.insert(ArgPrivilegeSid, new LongProperty(ArgPrivilegeSid_));
		m_Argument.insert(ArgTargetObjectSid, new LongProperty(ArgTargetObjectSid_));
		m_Argument.insert(ArgTrusteeSid, new IntProperty(ArgTrusteeSid_));
	}

	public long getArgPrivilegeSid()
	{
		return ((LongProperty) m_Argument.get(ArgPrivilegeSid)).getData();
	}
	public long getArgTargetObjectSid()
	{
		return ((LongProperty) m_Argument.get(ArgTargetObjectSid)).getData();
	}
	public int getArgTrusteeSid()
	{
		return ((IntProperty) m_Argument.get(ArgTrusteeSid)).getData();
	}

	// Constants for argument ID's
	protected static final Long ArgPrivilegeSid = Property.CLong[0];
	/**
	 * Keys 0, 1 and 2 follow the declaration order: privilege, then target object, then trustee.
	 */
	protected static final Long ArgTargetObjectSid = Property.CLong[1];
	protected static final Long ArgTrusteeSid = Property.CLong[2];
	
	protected static final int intMessageVersion = 1;
}
