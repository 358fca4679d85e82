/*
 * Listener interface with one callback, timeOut, that receives a TimeOutEvent.
 */
package com.torrono.cms.fc.events;

public interface TimeOutListener extends CMSListener
{
	public void timeOut(TimeOutEvent timeOutEvent_);
}
