/*
 * A CMSEvent subclass that carries only a source and reports type 1.
 */
package com.torrono.cms.fc.events;

public class ConnectionEvent extends CMSEvent
{
	
	/**
	 * Creates a ConnectionEvent
	 *
	 */
	public ConnectionEvent(Object source_)
	{
		super(source_);
	}
	
	public int getType()
	{
		return(1);
	}
}
