package com.torrono.cms.t2.jom.impl;

import com.torrono.cms.exceptions.base.GeneralException;
import com.torrono.cms.exceptions.enterprise.NonSystemUserException;
import com.torrono.cms.t2.jom.ifc.Item;
import com.torrono.cms.t2.jom.ifc.Library;
import com.torrono.cms.t2.jom.ifc.LibrarySession;
import com.torrono.cms.t2.jom.ifc.Trustee;

/**
 * Session bound to the single library named at logon.
 */
public class LibrarySessionImpl extends SessionImpl implements LibrarySession
{
   /**
     * This method implements logon for connections to a
	 * specific library.
     * 
   	 **/
	public Item logon(String appName_, String serverName_, 
						String libraryName_, String domain_,
						String UID_, String password_) throws GeneralException
	{
		// Set before logonImpl, so the name stays set even if logon throws. The cast below
		// requires logonImpl to return a Trustee.
		myLibraryName = libraryName_;
		Item tReturn = logonImpl(appName_, serverName_, domain_, UID_, password_, true);
		myLoggedOnTrustee = (Trustee)tReturn;
		
		return tReturn;
	}

  /**
      * This method implements logoff for library sessions.
    	 **/
	public void logoff() throws GeneralException
	{
		// Clearing the cache makes the next getLoggedOnTrustee fetch the trustee from the library
		// again.
		logoffImpl();
		myLoggedOnTrustee = null;		
	}


  /**
      * This method returns the  Item object for the
	  * logged on trustee
    	 **/
	public Trustee getLoggedOnTrustee() throws GeneralException
	{
		Trustee tReturn = null;
		
		// Returns null when there is no reconnector.
		if (myReconnector != null)
		{
			if (myLoggedOnTrustee == null)
			{	
				//this means that we have not yet retrieved the trustee
				//associated with the logon information.  Get it from
				//the library.
				Library l = myReconnector.getLibraryByName(myLibraryName);
				try
				{
					tReturn = l.getLoggedOnTrustee();
				}
				finally
				{
					l.close();
				}
				// Only trustee type 1 may use a library session. Any other type throws
				// NonSystemUserException.
				int iTrusteeType = ((Integer)tReturn.getPropertyValue(
							"BASE::TRUSTEE_TYPE")).intValue();
				if (iTrusteeType != 1)
				{
					throw new NonSystemUserException(
					   "Non-System Type trustees cannot log on using a Library Session. Use an Enterprise Session");
				}
				//cache the trustee for future calls
				myLoggedOnTrustee = tReturn;
			}
			else
			{
				//this means we already have the trustee. Just return it
				tReturn = myLoggedOnTrustee;
			}
		}
		
		return tReturn;
	}


	/**
      * This method returns the  Library object for the
	  * library logged onto.
    	 **/
	public Library getLibrary() throws GeneralException
	{
		ensureLoggedOn();
		// Each call fetches a new Library object, binds it to this session and records it in
		// vMyLibs.
		Library lReturn = myReconnector.getLibraryByName(myLibraryName);
			
		lReturn.setSession(this);
		vMyLibs.addElement(lReturn);
		
		return lReturn;
	}
	
	
	/**
      * This method returns the  Library object for the
	  * library name passed in. Note that this method is
	  * here only for compatibilty with the Enterprise 
	  * Session. This will throw an unsupported operation
	  * exception if the strLibraryName_ passed in does
	  * not match the Library on which we are logged on.  
	  * 
      * @param strLibraryName_ library name to return - must match 
	                  the name of the library that
	                  we're logged on to.
    	 **/
	public Library getLibrary(String strLibraryName_) throws GeneralException
	{
		// The name must match the logged-on library exactly (case-sensitive String.equals). A null
		// argument throws NullPointerException.
		if (strLibraryName_.equals(myLibraryName))
		{
			Library lReturn = getLibrary();
		
			return lReturn;
		}
		else
		{
			throw new UnsupportedOperationException("Can only ask for library " +
								"that is the same name as the logged-on to library, asked for " + 
								strLibraryName_ +" only have available " +	myLibraryName );
		}
	}
	
	/**
      * This method changes the login password of the given user.
    	 **/
	public void changeLoginPassword( String domain_, String UID_, 
									String newPassword_ )
	{
		// Does nothing when there is no reconnector.
		if (myReconnector != null) 
		{   			
			myReconnector.changeLoginPassword( domain_, UID_, newPassword_ );
		}
	}

  /**
      * This method indicates whether or not the logged-on to library 
	  * is workflow enabled.
    	 **/
	public boolean isWorkflowEnabled() throws GeneralException
	{
		throw new UnsupportedOperationException();
	}
	
	//member variables
	private String myLibraryName = null;
	private Trustee myLoggedOnTrustee = null;

}
