package com.torrono.cms.fc.cmsifc.messages;

import com.torrono.cms.fc.properties.ListProperty;

/**
 * Interface definition
 */

public interface CmsAttachmentRecordSearchIF  {
	// Accessor functions for request arguments for compound messages.
	public String getArgCondition();
	
	/**
	 * Arguments have only getters here; their values come from the constructor.
	 */
	public ListProperty  getArgColumns();
	
	public ListProperty  getArgOrder();
	
	public int getArgRowsToSkip();
	
	public int getArgRowsToReturn();
	
	// ----- End of Accessor functions for request arguments for compound messages. -----
	
	
	
	// Accessor functions for response items.
	public boolean getResOverflow();
	
	/**
	 * Only the response items have setters, for the side that answers the search.
	 */
	public void setResOverflow( boolean ResOverflow_) ;
	
	public ListProperty getResRecordList();
	
	public void setResRecordList( ListProperty ResRecordList_ );
	
	// ----- End of Accessor functions for response items. -----

}
