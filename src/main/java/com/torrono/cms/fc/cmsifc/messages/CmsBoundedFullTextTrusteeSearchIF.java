package com.torrono.cms.fc.cmsifc.messages;

import com.torrono.cms.fc.properties.ListProperty;

/**
 * Interface definition
 */

public interface CmsBoundedFullTextTrusteeSearchIF  {
	// Accessor functions for request arguments for compound messages.
	public int getArgWorkspaceSID();
	
	public String getArgFullTextCondition();
	
	public ListProperty  getArgTrusteeTypes();
	
	public int getArgRowsToSkip();
	
	/**
	 * Arguments are read-only; they are set through the constructor.
	 */
	public int getArgRowsToReturn();
	
	// ----- End of Accessor functions for request arguments for compound messages. -----
	
	
	
	// Accessor functions for response items.
	public boolean getResOverflow();
	
	public void setResOverflow( boolean ResOverflow_) ;
	
	/**
	 * The response lists have setters for the side that answers the search.
	 */
	public ListProperty getResTrusteeResultList();
	
	public void setResTrusteeResultList( ListProperty ResTrusteeResultList_ );
	
	public ListProperty getResFieldErrorList();
	
	/**
	 * The field error list is a separate result from the trustee list.
	 */
	public void setResFieldErrorList( ListProperty ResFieldErrorList_ );
	
	// ----- End of Accessor functions for response items. -----


	public boolean getArgFilterEnabledTrustees();
	
}
