/*
 * Builds a message that carries an int trustee SID and long privilege and target object SIDs, and
 * returns a single boolean. Both constructors create every slot. setResHasPrivilege replaces the
 * boolean that getResHasPrivilege unwraps.
 */
package com.torrono.cms.fc.cmsifc.messages;

import com.torrono.cms.fc.base.CiString;
import com.torrono.cms.fc.cmsifc.CmsMessage;
import com.torrono.cms.fc.properties.BooleanProperty;
import com.torrono.cms.fc.properties.IntProperty;
import com.torrono.cms.fc.properties.LongProperty;
import com.torrono.cms.fc.properties.Property;

/**
 * Check if a trustee has a privilege
 */
public class CmsHasPrivilege
	extends CmsMessage
	implements CmsHasPrivilegeIF
{
	/**
	 * Constructor for a transmission message
	 */
	public CmsHasPrivilege()
	{
		// Code cidCmsHasPrivilege must match the properties constructor below.
		super(cidCmsHasPrivilege, true, 0, intMessageVersion);

		setName("CmsHasPrivilege");

		m_Argument.insert(ArgTrusteeSID, new IntProperty());
		m_Argument.insert(ArgPrivilegeSID, new LongProperty());
		m_Argument.insert(ArgTargetObjectSID, new LongProperty());

		// The result begins as a default-constructed BooleanProperty, so getResHasPrivilege can
		// read it before any answer is set.
		m_Result.insert(ResHasPrivilege, new BooleanProperty());
	}

	/**
	 * Constructor with properties
	 */
	public CmsHasPrivilege
		( CiString ArgLibraryName_,
		  int ArgTrusteeSID_,
		  long ArgPrivilegeSID_,
		  long ArgTargetObjectSID_)
	{
		super(cidCmsHasPrivilege, ArgLibraryName_, null, true, 0, intMessageVersion);

		setName("CmsHasPrivilege");

		// The keys here are trustee 0, privilege 1 and target 2, whereas the grant message uses
		// privilege 0, target 1 and trustee 2, so the two messages' key constants are not
		// interchangeable.
		m_Argument.insert(ArgTrusteeSID, new IntProperty(ArgTrusteeSID_));
		m_Argument.insert(ArgPrivilegeSID, new LongProperty(ArgPrivilegeSID_));
		m_Argument.insert(ArgTargetObjectSID, new LongProperty(ArgTargetObjectSID_));

		m_Result.insert(ResHasPrivilege, new BooleanProperty());
	}

	public int getArgTrusteeSID()
	{
		return ((IntProperty) m_Argument.get(ArgTrusteeSID)).getData();
	}
	public long getArgPrivilegeSID()
	{
		return ((LongProperty) m_Argument.get(ArgPrivilegeSID)).getData();
	}
	public long getArgTargetObjectSID()
	{
		return ((LongProperty) m_Argument.get(ArgTargetObjectSID)).getData();
	}

	public boolean getResHasPrivilege()
	{
		return ((BooleanProperty) m_Result.get(ResHasPrivilege)).getData();
	}
	public void setResHasPrivilege(boolean ResHasPrivilege_)
	{
		m_Result.put(ResHasPrivilege, new BooleanProperty(ResHasPrivilege_));
	}

	// Constants for argument ID's
	protected static final Long ArgTrusteeSID = Property.CLong[0];
	protected static final Long ArgPrivilegeSID = Property.CLong[1];
	protected static final Long ArgTargetObjectSID = Property.CLong[2];

	// Constants for result ID's
	protected static final Long ResHasPrivilege = Property.CLong[1000];
	
	/**
	 * Both constructors pass this to the superclass as the message version.
	 */
	protected static final int intMessageVersion = 1;
}
