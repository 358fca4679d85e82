package com.torrono.cms.t2.jom.impl;

import com.torrono.cms.exceptions.base.GeneralException;
import com.torrono.cms.fc.base.CiString;
import com.torrono.cms.t2.jom.ifc.Library;

/**
 * Package visible reconnector used to establish a library from a context switch situation
 *
 */
class ContextSwitchReconnector extends Reconnector
{
    /**
     * Null until the three-argument getLibraryByName runs. The one-argument form depends on it
     * being set.
     */
    EnterpriseSessionImpl mySession;
    CiString myReplicationID;
    boolean myIsSystemUser;


    /**
     * Constructor: Sets up the context with the data passed in.
     * @param strServer_
     * @param replicationId_
     * @param bIsSystemUser_
     */
    ContextSwitchReconnector(String strServer_, String replicationId_, boolean bIsSystemUser_)
    {
        super(strServer_);

        myReplicationID = new CiString(replicationId_);
        myIsSystemUser = bIsSystemUser_;
    }

    /**
     * Returns the logged on library for the given name, using the session
     * remembered from a previous call.
     *
     * @param strLibraryName_
     * @return Library
     * @throws GeneralException if no session has been set yet
     */
    Library getLibraryByName(String strLibraryName_)
    throws GeneralException
    {
        if (mySession == null)
            throw new GeneralException("Session is not initialized");

        // Uses the replication ID fixed in the constructor, not one passed per call.
        Library lReturn = PoolManager.getInstance().getLoggedOnLibraryFor(strLibraryName_, myReplicationID, mySession);
        return lReturn;
    }

    Library getLibraryByName(String strLibraryName_, CiString replicationId_, EnterpriseSessionImpl session_)
            throws GeneralException
    {
        // The session is stored before the pool lookup, so it is kept even if the lookup throws.
        mySession = session_;
        Library lReturn = PoolManager.getInstance().getLoggedOnLibraryFor(strLibraryName_, replicationId_, session_);
        return lReturn;
    }

    /**
     * Silently does nothing, so callers get no error and no password change.
     */
    void changeLoginPassword(String domain_, String UID_, String newPassword_)
    {
        // no support for changing passwords
    }

    String getPOELibraryName() throws GeneralException
    {
        String lName = PoolManager.getInstance().getPOELibraryName(myServerName);
        return lName;
    }
}
