/*
 * Listener with two callbacks, for a pool becoming ready and going down; either may throw
 * CmsException.
 */
package com.torrono.cms.fc.events;

import com.torrono.cms.exceptions.base.CmsException;

public interface ConnectionPoolListener extends CMSListener
{
	public void connectionPoolReady(CMSEvent event) throws CmsException;
	public void connectionPoolDown(CMSEvent event) throws CmsException;
}
