/*
 * A CMSEvent subclass that carries only a source and reports type 3.
 */
package com.torrono.cms.fc.events;

public class TimeOutEvent extends CMSEvent
{
	/**
	 * Creates an TimeOutEvent
	 *
	 */
	public TimeOutEvent(Object source_)
	{
		super(source_);
	}

	public int getType()
	{
		return(3);
	}
}
