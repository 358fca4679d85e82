package com.torrono.cms.fc.cmsifc.messages;

import com.torrono.cms.fc.properties.ListProperty;

/**
 * Interface definition
 */

public interface CmsBulkAddToWorkgroupIF  {
	// Accessor functions for request arguments for compound messages.
	public int getArgWorkgroupSID();
	
	/**
	 * Getters only; this message has no response items.
	 */
	public ListProperty  getArgTrusteeSIDs();
	
	// ----- End of Accessor functions for request arguments for compound messages. -----
	
	

}
