package com.torrono.cms.fc.cmsifc.messages;

import com.torrono.cms.fc.base.CiString;

/**
 * Interface definition
 */

public interface CmsChangePasswordIF  {
	// Accessor functions for request arguments for compound messages.
	public CiString getArgNewPassword();
	
	/**
	 * Argument getters only; nothing is returned in the response.
	 */
	public boolean getArgUpdateMaster();
	
	// ----- End of Accessor functions for request arguments for compound messages. -----
	
	

}
