package com.torrono.cms.fc.events;

import java.util.EventObject;

public class CMSEvent extends EventObject {
	public static final int EVENT = 0;
	public static final int CONNECTION_EVENT = 1;
	
	public static final int STOP_EVENT = 2;
	public static final int TIMEOUT_EVENT = 3;
	   
	/**
	 * Constructs an CMSEvent. 
	 *
	 * @param source The Object on which the Event initially occurred.
	 * @throws IllegalArgumentException if source is null.
	 */
	public CMSEvent(Object source) {
		super(source);
	}
	
   
	/**
	 * Returns CMSEvent.EVENT for the event type
	 *
	 * @return event type as int.
	 */
	public int getType() {
        // This class always reports EVENT, and the other constants are for overrides of getType.
        return EVENT;
    }
}
