/*
 * A CMSEvent subclass that carries only a source and reports type 2.
 */
package com.torrono.cms.fc.events;

public class StopEvent extends CMSEvent
{
	/**
	 * Creates a StopEvent
	 *
	 */
	public StopEvent(Object source_)
	{
		super(source_);
	}
	
	public int getType()
	{
		return(2);
	}
}
