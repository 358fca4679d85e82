/*
 * Listener interface with one callback, connectionReady, which takes a CMSEvent.
 */
package com.torrono.cms.fc.events;

public interface ConnectionListener extends CMSListener
{
	public void connectionReady(CMSEvent event);
}
