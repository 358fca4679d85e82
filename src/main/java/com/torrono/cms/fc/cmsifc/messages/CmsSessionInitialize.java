/*
 * Defines a message with one argument, an IpAddressProperty, and no result entries. Both
 * constructors pass false as the superclass flag.
 */
package com.torrono.cms.fc.cmsifc.messages;

import com.torrono.cms.fc.cmsifc.CmsMessage;
import com.torrono.cms.fc.properties.IpAddressProperty;
import com.torrono.cms.fc.properties.Property;

public class CmsSessionInitialize
	extends
		CmsMessage
	implements
		CmsSessionInitializeIF
{
	public CmsSessionInitialize()
	{
		super(cidCmsSessionInitialize, false, 0, intMessageVersion);
		setName("CmsSessionInitialize");
		m_Argument.insert(ArgFmaNotifyPort, new IpAddressProperty());
	}

	/**
	 * Passes null for both the library name and the second superclass argument, and inserts the
	 * given port property as passed.
	 */
	public CmsSessionInitialize(IpAddressProperty ArgFmaNotifyPort_)
	{
		super(cidCmsSessionInitialize, null, null, false, 0, intMessageVersion);
		setName("CmsSessionInitialize");
		m_Argument.insert(ArgFmaNotifyPort, ArgFmaNotifyPort_);
	}

	public IpAddressProperty getArgFmaNotifyPort()
	{
		return (IpAddressProperty)m_Argument.get(ArgFmaNotifyPort);
	}

	protected static final Long ArgFmaNotifyPort = Property.CLong[0];
	protected static final int intMessageVersion = 1;
}
