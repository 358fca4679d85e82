/*
 * Abstract base that keeps a server name and leaves subclasses to get libraries by name, with or
 * without an existing session, change a login password and report the POE library name.
 * isWorkflowEnabled is the one concrete method: it asks the PoolManager singleton whether workflow
 * is configured for this server's cluster.
 */
package com.torrono.cms.t2.jom.impl;

import com.torrono.cms.exceptions.base.GeneralException;
import com.torrono.cms.fc.base.CiString;
import com.torrono.cms.t2.jom.ifc.Library;

/**
 * Mechanism for a library to recreate itself in case of server timeout.
 */

abstract class Reconnector {

    Reconnector (String strServerName_) {
        myServerName = strServerName_;
    }
    abstract Library getLibraryByName(final String libName_) throws GeneralException;

    abstract Library getLibraryByName (final String libName_, CiString sessionKey_, EnterpriseSessionImpl session_)
                                             throws GeneralException;

    abstract void changeLoginPassword (final String userName_, final String oldPassword_, final String newPassword_);

    abstract String getPOELibraryName () throws GeneralException;

    boolean isWorkflowEnabled () throws GeneralException {
        // The stored server name is wrapped in a new CiString on each call.
        return  PoolManager.getInstance().isWorkflowConfiguredForCluster(new CiString (myServerName));
    }

    /**
     * The field is package-visible and not final, so code in this package can read or reassign it
     * after construction.
     */
    String myServerName = null;

}
