package com.torrono.cms.fc.cmsifc.messages;

import com.torrono.cms.fc.crypt.CipherKey;

/**
 * Interface definition
 */

public interface CmsCheckPasswordIF  {
	// Accessor functions for request arguments for compound messages.
	public CipherKey getArgPassword();
	
	/**
	 * Arguments are read-only; they are set through the constructor.
	 */
	public boolean getArgIsSystemUser();
	
	// ----- End of Accessor functions for request arguments for compound messages. -----
	
	
	
	// Accessor functions for response items.
	public boolean getResStatus();
	
	/**
	 * Only the response status has a setter.
	 */
	public void setResStatus( boolean ResStatus_) ;
	
	// ----- End of Accessor functions for response items. -----

}
