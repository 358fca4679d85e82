package com.torrono.cms.fc.cmsifc.messages;

import com.torrono.cms.fc.base.CiString;

/**
 * Interface definition
 */

public interface CmsBeginTransactionIF  {
	// Accessor functions for request arguments for compound messages.
	public CiString getArgTransactionName();
	
	/**
	 * Requested level as sent; compare getResEffectiveLevel for the result.
	 */
	public int getArgTransactionIsolationLevel();
	
	public int getArgMaxTimeBetweenCalls();
	
	// ----- End of Accessor functions for request arguments for compound messages. -----
	
	
	
	// Accessor functions for response items.
	public int getResEffectiveLevel();
	
	/**
	 * Only the response item has a setter.
	 */
	public void setResEffectiveLevel( int ResEffectiveLevel_) ;
	
	// ----- End of Accessor functions for response items. -----

}
