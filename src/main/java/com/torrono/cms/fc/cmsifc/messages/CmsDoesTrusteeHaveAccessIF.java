package com.torrono.cms.fc.cmsifc.messages;

/**
 * Arguments are exposed read-only and the result as a getter and setter pair. The library name and
 * workspace SID passed to the full constructor are not part of this interface.
 */
public interface CmsDoesTrusteeHaveAccessIF 
{
	/**
	  * Gets ArgTrusteeSID 
	  *	
	  * Returns the trustee SID whose access is to be determined by the server.
	 */
	public int getArgTrusteeSID();


    //----------------------
    // ArgPolicySID accessors 
    //----------------------
    /**
	  * Returns the policy to check.
	 */
	public int getArgPolicySID();

    // ArgAccess accessors 	
    /**
     * Returns the access right to check.
	 */
	public int getArgAccess();

    //----------------------
    // ResHasAccess accessors 
    //----------------------
    /**
	  * getResHasAccess 
	  *	
	  * Return -- true if user has any access right indicated.
	 */
	public boolean getResHasAccess();

	  /**
	  * setResHasAccess
	  *	
	  * Sets whether a user can access a policy.
	 */
	public void setResHasAccess(boolean ResHasAccess_);
}
