package com.torrono.cms.t2.jom.impl;

import com.torrono.cms.exceptions.base.GeneralException;
import com.torrono.cms.fc.base.CiString;
import com.torrono.cms.t2.jom.ifc.Library;

import java.util.Hashtable;

/**
 *  Defines reconnection behavior to DM server, using the logon credentials
 *  this reconnector was created with.
 *
 *  In the event that a user changes his password,
 *  <code>changeLoginPassword</code> needs to be called so that reconnecting
 *  uses the new password.
 *
 *
 */

class DefaultReconnector extends Reconnector
{
  /**
   *  Creates the default reconnector with respect to a specific server.
   *
   *  @param strServer_ (<code>String</code>) server in which this reconnector
   *                                          will reconnect library refs with.
   *
   *  @param strDomain_ (<code>String</code>) domain of logon credentials.
   *
   *  @param strUID_ (<code>String</code>) dm user id of logon credentials.
   *
   *  @param strPassword_ (<code>String</code>) dm password of logon credentials.
   *
   *  @param bIsSystemUser_ (<code>boolean</code>) flag as to whether this reconnector
   *                                               should connect as system user.
   *
   *
   */
  DefaultReconnector (String strServer_, String strDomain_, String strUID_,
                      String strPassword_, boolean bIsSystemUser_)
  {
    super (strServer_);

    myDomain = strDomain_;
    myUID = strUID_;
    myPassword  = strPassword_;
    myIsSystemUser = bIsSystemUser_;

    // Only the creation credentials are entered, so changeLoginPassword acts for this domain/UID
    // pair alone.
    String key = makeKey (strDomain_, strUID_);
    passwordTable.put (key, strPassword_);
  }


  /**
   *  Reconnects to the library using the logon credentials that were
   *  passed in during the instantiation of this class.
   *
   *
   *  @param strLibraryName_ (<code>String</code>) name of library to be reconnected.
   *
   *  @return Newly connected library.
   *
   */
  Library getLibraryByName (String strLibraryName_) throws GeneralException
  {
    // myPassword is read at call time, so a password changed through changeLoginPassword applies
    // to the next reconnect.
    Library lReturn =
        PoolManager.getInstance().getLoggedOnLibraryFor
            (myServerName, strLibraryName_, myDomain, myUID, myPassword, myIsSystemUser);

    return (lReturn);
  }

    //Reconnects to the library through the given enterprise session.

    Library getLibraryByName (String strLibraryName_, CiString replicationId_, EnterpriseSessionImpl session) throws GeneralException {

        // The stored credentials and server name are not used; the session supplies the logon.
        Library lReturn = PoolManager.getInstance().getLoggedOnLibraryFor(strLibraryName_, replicationId_, session);

        return (lReturn);
    }

    //Gets the POE library name of this reconnector's server.
    String getPOELibraryName() throws GeneralException {

        String lName = PoolManager.getInstance().getPOELibraryName(myServerName);

        return lName;
    }

  /**
   *  Refreshes the password in the reconnector when a user changes his
   *  password during a session.
   *
   *  Does nothing if the domain/uid combination is not the one this
   *  reconnector was created with.
   *
   *  @param domain_ (<code>String</code>) domain
   *  @param UID_    (<code>String</code>) user id
   *  @param newPassword_ (<code>String</code>) new password for the changed id
   */
  public void changeLoginPassword (String domain_, String UID_, String newPassword_)
  {
    String key = makeKey (domain_, UID_);

    // The match ignores case because makeKey upper-cases. Only myPassword changes, and the table
    // keeps the original password.
    if (passwordTable.containsKey (key))
      myPassword = newPassword_;

  }

  /**
   *  Makes a key pairing domain/UID, making it easier to look up
   *  passwords.
   *
   *  @param strDomain_ (<code>String</code>)
   *  @param strUID_    (<code>String</code>)
   *  @return <code>String</code>
   *
   */
  private String makeKey (String strDomain_, String strUID_)
  {
    // No separator is used, so domain "AB" with UID "C" and domain "A" with UID "BC" both give
    // "ABC" and count as the same user. A null part adds the text "null".
    String key = strDomain_ + strUID_;

    return key.toUpperCase ();
  }

  Hashtable passwordTable = new Hashtable ();

  //stored logon credentials
  String myUID = null;
  String myPassword = null;
  String myDomain = null;
  boolean myIsSystemUser;


}
