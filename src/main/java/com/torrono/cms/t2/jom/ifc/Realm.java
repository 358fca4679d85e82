package com.torrono.cms.t2.jom.ifc;

import com.torrono.cms.exceptions.base.GeneralException;

/**
 * The Interface for the Realm block indicates a specific area in the system. 
 * 
 * 
 *
 */


public interface Realm extends PersistableItem  {
	
	/**
	 * <p>This function provides replication state constants.
	 * </p>
	 * 
	 */
	public static class ReplicationStates
	{
		
	    /**
	     * Codes run from 0 to 2; despite the _SID suffix, these are int codes.
	     */
	    public final static int FULL_SID = 0;
	    public final static int DELTA_SID = 1;
	    public final static int DOES_NOT_APPLY_SID = 2;
			
		private ReplicationStates()
		{
		}
	};
    
	 /**
	  * Overload of the inherited insert() that also takes the managing Trustee.
	  */
	 void insert(Trustee managedBy_ ) throws GeneralException;


}
