/*
 * Listener interface with one callback, stopEvent, that receives a StopEvent.
 */
package com.torrono.cms.fc.events;

/**
 * StopListener interface
 *
 */
public interface StopListener extends CMSListener
{
	public void stopEvent(StopEvent stopEvent_);
}
