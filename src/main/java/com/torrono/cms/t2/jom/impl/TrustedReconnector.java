/*
 * Reaches libraries through the shared PoolManager using a server name plus a stored domain, user
 * ID and system-user flag. No password is passed. Each lookup is delegated to the PoolManager
 * singleton, which returns a library already logged on for those credentials or for a given
 * enterprise session.
 */
package com.torrono.cms.t2.jom.impl;

import com.torrono.cms.exceptions.base.GeneralException;
import com.torrono.cms.fc.base.CiString;
import com.torrono.cms.t2.jom.ifc.Library;

class TrustedReconnector extends Reconnector
{
    TrustedReconnector(String strServer_, String strDomain_, String strUID_,boolean bIsSystemUser_) {
        super(strServer_);
        myDomain = strDomain_; myUID = strUID_;myIsSystemUser=bIsSystemUser_;
    }

    /**
     * Passes myServerName, which this class never assigns, together with the domain, UID and
     * system-user flag stored by the constructor.
     */
    Library getLibraryByName(String strLibraryName_) throws GeneralException
    { 
        Library lReturn 
            = PoolManager.getInstance().getLoggedOnLibraryFor(myServerName, strLibraryName_, myDomain, myUID,myIsSystemUser );
        return lReturn;
    }

	// Looks up a logged-on library through the given enterprise session.
    Library getLibraryByName(String strLibraryName_,CiString replicationId_,EnterpriseSessionImpl session) throws GeneralException
    { 
        Library lReturn 
            = PoolManager.getInstance().getLoggedOnLibraryFor(strLibraryName_,replicationId_,session);
        return lReturn;
    }
    
    void changeLoginPassword(String domain_, String UID_, String newPassword_) {}
    
    /**
     * Asks the pool for the POE library name of this reconnector's server.
     */
    String getPOELibraryName() throws GeneralException
    {
        String lName = PoolManager.getInstance().getPOELibraryName(myServerName);
        return lName;
    }
    
    String myUID = null; 
    String myDomain = null;
	boolean myIsSystemUser;
}
