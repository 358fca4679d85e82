/*
 * Builds the message that deletes an alias by its SID. The SID is held as an IntProperty under
 * entry 0 of m_Argument, and the message has no result slot.
 */
package com.torrono.cms.fc.cmsifc.messages;

import com.torrono.cms.fc.base.CiString;
import com.torrono.cms.fc.cmsifc.CmsMessage;
import com.torrono.cms.fc.properties.IntProperty;
import com.torrono.cms.fc.properties.Property;

public class CmsDeleteAlias extends CmsMessage implements CmsDeleteAliasIF
{

	public CmsDeleteAlias()
	{
		super(cidCmsDeleteAlias, true, 0, intMessageVersion);

		setName("CmsDeleteAlias");
		m_Argument.insert(ArgAliasSID, new IntProperty());
	}

	public CmsDeleteAlias(CiString ArgLibraryName_, int ArgAliasSID_)
	{
		// Passes null for the workspace argument, so the message carries only a library name and
		// the alias SID.
		super(cidCmsDeleteAlias, ArgLibraryName_, null, true, 0, intMessageVersion);

		setName("CmsDeleteAlias");
		m_Argument.insert(ArgAliasSID, new IntProperty(ArgAliasSID_));
	}

	public int getArgAliasSID()
	{
		return ((IntProperty) m_Argument.get(ArgAliasSID)).getData();
	}

	protected static final Long ArgAliasSID = Property.CLong[0];

	protected static final int intMessageVersion = 1;

}
