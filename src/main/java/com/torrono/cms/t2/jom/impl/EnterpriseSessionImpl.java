/*
 * Logs a user on and then hands out libraries that are tied to this session. Each logon overload
 * delegates to a logonImpl variant and caches the returned trustee. It also stores a replication
 * id, either read from the trustee's "BASE::REPLICATION_ID" property or passed in directly. When
 * that id is set and the static switch is on, getLibraryByName checks the requested name against
 * the trustee's accessible library list and then opens the library through the reconnector with
 * the id. getLoggedOnTrustee loads the trustee once through the POE library and refuses certain
 * system trustees. Every library returned is bound to this session and recorded in vMyLibs.
 */
package com.torrono.cms.t2.jom.impl;

import com.torrono.cms.exceptions.base.GeneralException;
import com.torrono.cms.exceptions.enterprise.NonEnterpriseSessionUserException;
import com.torrono.cms.exceptions.enterprise.NotInAccessibleLibraryListException;
import com.torrono.cms.fc.base.Assert;
import com.torrono.cms.fc.base.CiString;
import com.torrono.cms.fc.cmsdictionary.SchemaDefines202;
import com.torrono.cms.t2.jom.SessionManager;
import com.torrono.cms.t2.jom.ifc.EnterpriseSession;
import com.torrono.cms.t2.jom.ifc.Item;
import com.torrono.cms.t2.jom.ifc.Library;
import com.torrono.cms.t2.jom.ifc.Trustee;

public class EnterpriseSessionImpl extends SessionImpl
    implements EnterpriseSession {

    public Item logon(
        String appName_,
        String serverName_,
        String domain_,
        String UID_,
        String password_)
        throws GeneralException {
        // The domain is cleared in this overload, so getDomain returns null after a password
        // logon.
        m_UID = UID_;
        m_domain = null;
        Item tReturn =
            logonImpl(appName_, serverName_, domain_, UID_, password_, false);
        myLoggedOnTrustee = (Trustee) tReturn;
        // The id is reset before the lookup, so a trustee without the property leaves no id from
        // an earlier logon.
        myReplicationId = null;
            String strReplicationId =
                (String) myLoggedOnTrustee.getPropertyValue(
                    "BASE::REPLICATION_ID");
            // A null property leaves the id null, so isUsingReplicatedSwitching returns false and
            // getLibraryByName opens libraries by name only.
            if (strReplicationId != null)
                myReplicationId = new CiString(strReplicationId);
        return tReturn;
    }

    public Item logon(
        String appName_,
        String serverName_,
        String domain_,
        String UID_)
        throws GeneralException {
        m_UID = UID_;
        m_domain = domain_;
        Item tReturn =
            logonImpl(appName_, serverName_, domain_, UID_, false);
        myLoggedOnTrustee = (Trustee) tReturn;
        myReplicationId = null;

            // Get the replication Id, if the trustee has one
            String strReplicationId =
                (String) myLoggedOnTrustee.getPropertyValue(
                    "BASE::REPLICATION_ID");
            if (strReplicationId != null)
                myReplicationId = new CiString(strReplicationId);

        return tReturn;
    }
    
    public Item logon(
            String appName_,
            String serverName_,
            String replicationId_) throws GeneralException {
            
        Item tReturn =
            logonImpl(appName_, serverName_, replicationId_, false);
        myLoggedOnTrustee = (Trustee)tReturn;
        // The id comes straight from the caller, so getLibraryByName takes the access-list path
        // whenever the static switch is on.
        myReplicationId = new CiString(replicationId_);
            
        return tReturn;
    }

    protected Trustee logonImpl(
        String appName_,
        String serverName_,
        String replicationId_,
        boolean bIsSystemUser_)
        throws GeneralException {

        // The existing-logon check and connection pool setup happen before any field of this
        // session is changed.
        ensureNotLoggedOn();
        ensureConnectionPools(serverName_);

        this.myAppName = appName_;
        this.myServerName = serverName_;
        // The reconnector carries the replication id and the system-user flag. The assignment
        // below gives it a back reference to this session.
        myReconnector =
            new ContextSwitchReconnector(
                serverName_,
                replicationId_,
                bIsSystemUser_);

        if (myReconnector instanceof ContextSwitchReconnector) {
            ((ContextSwitchReconnector) myReconnector).mySession = this;
        }

        // The trustee is loaded before setLoggedOn. If the load throws, for example on a refused
        // system trustee, the session is never marked logged on.
        Trustee tReturn = getLoggedOnTrustee(); // forces load
        setLoggedOn();
        return tReturn;
    }

    public void logoff() throws GeneralException {
        // Clearing the cached trustee makes the next logon load it afresh through
        // getLoggedOnTrustee.
        super.logoffImpl();
        myLoggedOnTrustee = null;
    }

    /**
     * Returns null while no reconnector exists. Otherwise the trustee is loaded on the first call
     * and the cached copy is returned after that.
     */
    public Trustee getLoggedOnTrustee() throws GeneralException {
        Trustee tReturn = null;
        if (myReconnector != null) {
            if (myLoggedOnTrustee == null) {
                // lazy get: load the logged on trustee through the POE library
                String poeLibraryName =
                    SessionManager
                        .getInstance()
                        .getPOELibraryName(myReconnector.myServerName);
                // The POE library is opened only to read the trustee. The finally block closes it
                // even when the read throws.
                Library l = myReconnector.getLibraryByName(poeLibraryName);
                try {
                    tReturn = l.getLoggedOnTrustee();
                } finally {
                    l.close();
                }
                // A system type trustee may only use an enterprise session
                // if its parent trustee is of type 7
                Integer trusteeType =
                    (Integer) tReturn.getPropertyValue("BASE::TRUSTEE_TYPE");
                // Example: a trustee of type 1 with a parent value of 7 passes, while type 1 with
                // a parent value of 3 throws. Any other trustee type skips the check.
                if (trusteeType.intValue() == 1) {
                    Integer trusteeParent =
                        (Integer) tReturn.getPropertyValue(
                            SchemaDefines202.DIT_TRUSTEE$PARENT_TRUSTEE_RSID_KEY);
                    if (trusteeParent.intValue() != 7) {
                        throw new NonEnterpriseSessionUserException(
                            "System type trustees cannot log on using an Enterprise Session. Use a Library Session");
                    }
                }
                // The trustee is cached only after the check passes, so a refused trustee is
                // looked up again on the next call.
                myLoggedOnTrustee = tReturn;
            } else {
                tReturn = myLoggedOnTrustee;
            }
        }
        return tReturn;
    }

    public Library getLibrary(String strLibraryName_)
        throws GeneralException {
        // Name-based lookup is only available through getLibraryByName.
        throw new UnsupportedOperationException();
    }

    public Library getLibraryByName(String strLibraryName_)
        throws GeneralException {
        ensureLoggedOn();
        Library lReturn = null;
        // SWITCH_CONNECTION_THRU_REPLICATIONID is a static flag, so it changes this branch for
        // every session at once.
        if ((myReplicationId != null)
            && (SWITCH_CONNECTION_THRU_REPLICATIONID)) {
            // verify that the library name is contained in the logged on
            // trustee's accessible library list
            Trustee trustee = getLoggedOnTrustee();
            String[] libs =
                (String[]) trustee.getPropertyValue(
                    "BASE::ACCESSIBLE_LIBRARY_LIST");
            String poeLibraryName = myReconnector.getPOELibraryName();
            Assert.checkObject(poeLibraryName);
            boolean found = false;
            // Both comparisons ignore case, and the POE library is always allowed. Example: with a
            // list of {"LIBA","LIBB"}, a request for "liba" is found, while "LIBC" throws
            // NotInAccessibleLibraryListException.
            if (!poeLibraryName.equalsIgnoreCase(strLibraryName_)) {
                for (int i = 0; i < libs.length; i++) {
                    if (strLibraryName_.equalsIgnoreCase(libs[i])) {
                        found = true;
                        break;
                    }
                }
            } else {
                found = true;
            }
            if (!found)
                throw new NotInAccessibleLibraryListException(
                    "Library: "
                        + strLibraryName_
                        + " is not accessible ");
            // The replicated open passes the replication id and this session to the reconnector.
            lReturn =
                myReconnector.getLibraryByName(
                    strLibraryName_,
                    myReplicationId,
                    this);
        } else {
            lReturn = myReconnector.getLibraryByName(strLibraryName_);
        }
        // Both branches bind the library to this session and add it to vMyLibs.
        lReturn.setSession(this);
        vMyLibs.addElement(lReturn);
        return lReturn;
    }

    public void changeLoginPassword(
            String domain_, String UID_, String newPassword_) {
        if (myReconnector!=null) {
            // Does nothing when there is no reconnector, that is, before any logon.
            myReconnector.changeLoginPassword(domain_, UID_, newPassword_);
        }
    }

    public boolean isUsingReplicatedSwitching() {
        if (myReplicationId != null)
            return true;
        else
            return false;
    }

    public CiString getReplicationId() {
        return myReplicationId;
    }

    public String getUID() {
        return m_UID;
    }

    public String getDomain() {
        return m_domain;
    }

    
    private Trustee myLoggedOnTrustee = null;
    private CiString myReplicationId = null;
    private String m_UID = null;
    private String m_domain = null;
    /**
     * This flag is public and mutable. Setting it to false makes getLibraryByName skip the
     * access-list check even when a replication id is present.
     */
    public static boolean SWITCH_CONNECTION_THRU_REPLICATIONID = true;

}
