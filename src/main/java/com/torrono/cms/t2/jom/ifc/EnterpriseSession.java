package com.torrono.cms.t2.jom.ifc;

import com.torrono.cms.exceptions.base.GeneralException;

/**
 *
 * Type: Interface
 *
 * EnterpriseSession is the session class for cross library searching and
 * report running
 *
 */

public interface EnterpriseSession
    extends Session
{
    /**
     * Log onto the server.
     * Returns a logged in trustee
     */
    /////////////////////////////////////////////////////////////////////
    Item logon(String trusteeName, String password,
                  String serverModeString, String language,
                  String encoding) throws GeneralException;
    ////////////////////////////////////////////////////////////////////

    //////////////////////////////////////////////////////////////////
    Item logon(String trusteeName, String password,
                  String serverModeString, String language) throws GeneralException;
    /////////////////////////////////////////////////////////////////

    //////////////////////////////////////////////////////////////////
    Item logon(String trusteeName, String password,
                  String serverModeString) throws GeneralException;
    /////////////////////////////////////////////////////////////////
}
