/*
 * Message object with no arguments of its own that returns one boolean, stored under result key
 * index 1000 in the CmsMessage result map. The constructors only set the name and seed that
 * boolean, and a handler answers with setResLogonAllowed.
 */
package com.torrono.cms.fc.cmsifc.messages;

import com.torrono.cms.fc.base.CiString;
import com.torrono.cms.fc.cmsifc.CmsMessage;
import com.torrono.cms.fc.properties.BooleanProperty;
import com.torrono.cms.fc.properties.Property;

public class CmsGetAllowAuthenticatedLogon 
		extends CmsMessage
		implements CmsGetAllowAuthenticatedLogonIF
{
	public CmsGetAllowAuthenticatedLogon()
	{
		super(cidCmsGetAllowAuthenticatedLogon, false, 0, intMessageVersion);

		setName("CmsGetAllowAuthenticatedLogon");
		
		
		m_Result.insert(ResLogonAllowed, new BooleanProperty());
	}

	public CmsGetAllowAuthenticatedLogon(CiString ArgLibraryName_)
	{
		super(cidCmsGetAllowAuthenticatedLogon, ArgLibraryName_, null, false, 0, intMessageVersion);

		setName("CmsGetAllowAuthenticatedLogon");
		
		
		m_Result.insert(ResLogonAllowed, new BooleanProperty());
	}

	//Methods for results

	//Results with call by value semantic
	public boolean getResLogonAllowed()
	{
		return ((BooleanProperty)m_Result.get(ResLogonAllowed)).getData();
	}
	/**
	 * Wraps the value in a new BooleanProperty and stores it with put, rather than using the
	 * remove-then-insert step that object results use.
	 */
	public void setResLogonAllowed(boolean ResLogonAllowed_)
	{
		m_Result.put(ResLogonAllowed, new BooleanProperty(ResLogonAllowed_));
	}
	//
	//Property keys
	//
	
	

	protected static final Long ResLogonAllowed = Property.CLong[1000];
	
	protected static final int intMessageVersion = 1;
}
