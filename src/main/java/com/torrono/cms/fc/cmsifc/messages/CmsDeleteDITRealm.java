/*
 * Builds the message that deletes a DIT realm by its int SID, stored under entry 0 of m_Argument.
 * It carries no workspace SID and has no result slot.
 */
package com.torrono.cms.fc.cmsifc.messages;

import com.torrono.cms.fc.base.CiString;
import com.torrono.cms.fc.cmsifc.CmsMessage;
import com.torrono.cms.fc.properties.IntProperty;
import com.torrono.cms.fc.properties.Property;

public class CmsDeleteDITRealm extends CmsMessage implements CmsDeleteDITRealmIF
{

	public CmsDeleteDITRealm()
	{
		super(cidCmsDeleteDITRealm, true, 0, intMessageVersion);

		setName("CmsDeleteDITRealm");
		m_Argument.insert(ArgDITRealmSID, new IntProperty());
	}

	public CmsDeleteDITRealm(CiString ArgLibraryName_, int ArgDITRealmSID_)
	{
		// Passes null for the workspace, as alias deletion does.
		super(cidCmsDeleteDITRealm, ArgLibraryName_, null, true, 0, intMessageVersion);

		setName("CmsDeleteDITRealm");
		m_Argument.insert(ArgDITRealmSID, new IntProperty(ArgDITRealmSID_));
	}

	public int getArgDITRealmSID()
	{
		return ((IntProperty) m_Argument.get(ArgDITRealmSID)).getData();
	}

	protected static final Long ArgDITRealmSID = Property.CLong[0];

	/**
	 * This message's version is 2, where the other messages here use 1; both constructors pass it
	 * to the superclass.
	 */
	protected static final int intMessageVersion = 2;

}
