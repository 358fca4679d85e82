package com.torrono.cms.api.workteam.impl;

import com.torrono.cms.api.workteam.Library;
import com.torrono.cms.api.workteam.Realm;
import com.torrono.cms.exceptions.workteam.WorkteamException;
import com.torrono.cms.t2.jom.ifc.RealmResults;
import com.torrono.cms.t2.jom.ifc.Trustee;

/**
 * RealmImpl: a realm trustee. The master flag and the master library name live in the realm
 * record whose root trustee is this trustee; setting either one stores the record at once.
 */
public class RealmImpl extends TrusteeContainerImpl implements Realm {

    private static final String IS_MASTER = "BASE::IS_MASTER";
    private static final String LIBRARY = "BASE::LIBRARY";
    private static final String ROOT_TRUSTEE_RSID = "BASE::ROOT_TRUSTEE_RSID";

    /** The constructor is responsible for verifying that a valid
     * class of trustee is being made available.
     * @param library the context of the user
     * @param parent the parent trustee object
     * @param baseTrustee a trustee of latent type obtained from the JOM
     * @exception WorkteamException raised from JOM to signal an error
     */
    public RealmImpl(Library library, TrusteeContainerImpl parent,
            Trustee baseTrustee) throws WorkteamException {
        super(library, parent, baseTrustee);

        if (getTrusteeClass().getType() != com.torrono.cms.api.workteam.Trustee.EnumTrusteeClass.REALMCLASS.getType()) {
            WorkteamException e =
                new WorkteamException("Cannot create a Realm from this Trustee object");
            throw e;
        }
    }

    /**
     * The realm record managed by this trustee, or null when there is none.
     */
    private com.torrono.cms.t2.jom.ifc.Realm getJomRealm() throws WorkteamException {
        com.torrono.cms.t2.jom.ifc.SearchArgument jomSearchArg = new com.torrono.cms.t2.jom.ifc.SearchArgument();
        jomSearchArg.setCondition(ROOT_TRUSTEE_RSID + " = " + getSID());
        RealmResults results =
            ((LibraryImpl) getLibrary()).getJOMLibrary().searchRealm(jomSearchArg);
        if (results.size() == 0) {
            return null;
        }
        return results.realmAt(0);
    }

    private void setRealmValue(String property, Object value) throws WorkteamException {
        if (value == null) {
            throw new WorkteamException("The value of " + property + " must not be null");
        }
        com.torrono.cms.t2.jom.ifc.Realm realm = getJomRealm();
        if (realm == null) {
            throw new WorkteamException("No realm record is managed by this trustee");
        }
        realm.setPropertyValue(property, value);
        realm.update();
    }

    private Object getRealmValue(String property) throws WorkteamException {
        com.torrono.cms.t2.jom.ifc.Realm realm = getJomRealm();
        return (realm == null) ? null : realm.getPropertyValue(property);
    }

    public void setIsMaster(Boolean isMaster) throws WorkteamException {
        setRealmValue(IS_MASTER, isMaster);
    }

    public Boolean getIsMaster() throws WorkteamException {
        return (Boolean) getRealmValue(IS_MASTER);
    }

    public void setMasterLibraryName(String masterLibraryName) throws WorkteamException {
        setRealmValue(LIBRARY, masterLibraryName);
    }

    public String getMasterLibraryName() throws WorkteamException {
        return (String) getRealmValue(LIBRARY);
    }
}
