/*
 * Declares the single getter, which returns the argument's IpAddressProperty.
 */
package com.torrono.cms.fc.cmsifc.messages;

import com.torrono.cms.fc.properties.IpAddressProperty;

public interface CmsSessionInitializeIF
{
	public IpAddressProperty	getArgFmaNotifyPort();
}
