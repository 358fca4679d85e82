package com.torrono.cms.t2.jom.ifc;

import com.torrono.cms.exceptions.base.GeneralException;

/**
 *
 * Type: Interface
 *
 * LibrarySession is the session class for a single library connection.
 *
 */

public interface LibrarySession
    extends Session
{
    /**
     * Unlike EnterpriseSession.logon, this names the library, because this session holds a single
     * library connection.
     */
    Item logon(String trusteeName, String password,
                            String serverModeString, String language,
                            String encoding, String libraryName)
        throws GeneralException;

    /**
     * Returns the Library that this session is connected to.
     */
    Library getLibrary()
        throws GeneralException;

}
