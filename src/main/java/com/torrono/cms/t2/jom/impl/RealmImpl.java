/*
 * Wraps a realm record and maps the persistence hooks of PersistableItemImpl onto the realm calls
 * of CMSClientInterface: verify, atomic insert, update, fetch and delete. The properties sit in a
 * DITRealm map that is either passed in or fetched by SID, and update, refresh and delete address
 * the server by the SID from getSID. An insert can carry a root trustee; both are then sent in one
 * insertAtomicDITRealm call, and the returned SIDs are written back into the trustee and the realm
 * through insertProperties.
 */
package com.torrono.cms.t2.jom.impl;

import com.torrono.cms.exceptions.base.GeneralException;
import com.torrono.cms.fc.base.CiString;
import com.torrono.cms.fc.cmsdictionary.DITRealm;
import com.torrono.cms.fc.cmsdictionary.DITTrustee;
import com.torrono.cms.fc.cmsifc.CMSClientInterface;
import com.torrono.cms.fc.cmsifc.messages.CmsGetDITRealm;
import com.torrono.cms.fc.cmsifc.messages.CmsInsertAtomicDITRealmIF;
import com.torrono.cms.fc.properties.MapProperty;
import com.torrono.cms.t2.jom.ifc.Realm;
import com.torrono.cms.t2.jom.ifc.Trustee;

final class RealmImpl extends PersistableItemImpl implements Realm {

    /**
     * Constructor.
     *
     * @param argContext             The library context where this Realm resides
     * @param argRecord              MapProperty with all the properties used to create the Realm
     */
    RealmImpl(LibraryContext argContext, DITRealm argRecord) {
        // Each realm gets its own RealmType built on the same library context.
        super (new RealmType(argContext), argRecord);
    }

    /**
     * Fetch a realm from the server and wrap it in a RealmImpl
     *
     * @param cmsifc_
     * @param libName_
     * @param argContext
     * @param argRealmSID
     * @return
     * @throws GeneralException
     */
    static Realm fetchRealm(final CMSClientInterface cmsifc_, final CiString libName_,
                            LibraryContext argContext, Integer argRealmSID)
        throws GeneralException {

        // The fetched map is cast to DITRealm, so the server response must be a realm record.
        DITRealm map = (DITRealm)fetchProperties(cmsifc_, libName_, argRealmSID);
        return new RealmImpl(argContext, map);
    }

    /* (non-Javadoc)
     * @see com.torrono.cms.t2.jom.impl.Persistable#verifyOnServer(com.torrono.cms.fc.cmsifc.CMSClientInterface, com.torrono.cms.fc.base.CiString)
     */
    @Override
    protected void verifyOnServer(final CMSClientInterface cmsifc_, final CiString libName_) throws GeneralException {
        // Verification sends the whole current property map, which must be a DITRealm for the cast
        // below.
        MapProperty result = getProperties().getUnderlyingMap();
        cmsifc_.verifyDITRealm(libName_, (DITRealm)result);
    }

    /* (non-Javadoc)
     * @see com.torrono.cms.t2.jom.impl.Persistable#insertOnServer(com.torrono.cms.fc.cmsifc.CMSClientInterface, com.torrono.cms.fc.base.CiString, com.torrono.cms.fc.properties.MapProperty)
     */
    @Override
    protected Integer insertOnServer(final CMSClientInterface cmsifc_, CiString libName_, MapProperty mp_)
        throws GeneralException {
        Trustee trustee = null;
        // A null trustee makes the overload below send a non-master insert.
        return insertOnServer(cmsifc_,libName_,mp_, trustee);
    }

    protected Integer insertOnServer(final CMSClientInterface cmsifc_, CiString libName_, MapProperty mp_,
                                     Trustee rootTrustee_)
        throws GeneralException {

        // The master flag stays true only when a root trustee is given; otherwise an empty
        // DITTrustee is sent with the flag false.
        boolean bIsMaster = true;
        DITTrustee ditTrustee = new DITTrustee();
        if (rootTrustee_ == null) {
            bIsMaster = false;
        } else {
            // The trustee must be a TrusteeImpl whose underlying map is a DITTrustee.
            TrusteeImpl trusteeImpl = (TrusteeImpl)rootTrustee_;
            MapProperty result = trusteeImpl.getProperties().getUnderlyingMap();
            ditTrustee = (DITTrustee)result;
        }

        CmsInsertAtomicDITRealmIF message =
            cmsifc_.insertAtomicDITRealm(libName_, (DITRealm)mp_, ditTrustee, bIsMaster);

        if (bIsMaster) {
           // Only a master insert reads the trustee SID back, and it is stored on the trustee
           // before the realm's own SID is stored.
           int nTrusteeSid = message.getResDITrusteeSID();
           TrusteeImpl trusteeImpl = (TrusteeImpl)rootTrustee_;
           Integer trusteeSid = new Integer(nTrusteeSid);
           trusteeImpl.insertProperties(trusteeSid);
        }

        // The realm SID from the response is recorded through insertProperties and also returned
        // to the caller.
        Integer sid =  new Integer(message.getResDITRealmSID()) ;
        insertProperties (sid);
        return sid;
    }

    /**
     * Insert the Realm into the associated library
     *
     * @param rootTrustee_ Trustee to apply to this realm.
     *
     * @throws GeneralException
     */
    @Override
    public void insert(Trustee rootTrustee_) throws GeneralException {
            // Sends the full current property map rather than a delta, and drops the returned SID,
            // which insertProperties has already recorded.
            final CMSClientInterface cmsifc = getCmsifc();
            final CiString libName = getLibraryName();
            MapProperty result = getProperties().getUnderlyingMap();
            insertOnServer(cmsifc,libName,result, rootTrustee_);
    }

    /* (non-Javadoc)
     * @see com.torrono.cms.t2.jom.impl.Persistable#updateOnServer(com.torrono.cms.fc.cmsifc.CMSClientInterface, com.torrono.cms.fc.base.CiString, com.torrono.cms.fc.properties.MapProperty)
     */
    @Override
    protected void updateOnServer(final CMSClientInterface cmsifc_, final CiString libName_, MapProperty deltaProperties_)
        throws GeneralException {
        // Only the changed properties are sent, addressed by this realm's SID.
        cmsifc_.updateDITRealm(libName_, getSID(), deltaProperties_ );
    }

    /* (non-Javadoc)
     * @see com.torrono.cms.t2.jom.impl.Persistable#refreshFromServer(com.torrono.cms.fc.cmsifc.CMSClientInterface, com.torrono.cms.fc.base.CiString)
     */
    @Override
    protected MapProperty refreshFromServer(final CMSClientInterface cmsifc_, final CiString libName_)
        throws GeneralException {
            // Refresh re-reads every property for this realm's SID.
            MapProperty map = fetchProperties(cmsifc_, libName_, getSID());
            return map;
    }

    /* (non-Javadoc)
     * @see com.torrono.cms.t2.jom.impl.PersistableItemImpl#deleteOnServer(com.torrono.cms.fc.cmsifc.CMSClientInterface, com.torrono.cms.fc.base.CiString)
     */
    @Override
    protected void deleteOnServer(final CMSClientInterface cmsifc_, final CiString libName_)
        throws GeneralException {
            // Deletion is addressed by this realm's SID alone.
            cmsifc_.deleteDITRealm(libName_, getSID());
    }

    /**
     * Fetch all the Realm parameters for a realm
     * @param cmsifc_
     * @param libName_
     * @param argRealmSID
     * @return
     * @throws GeneralException
     */
    private static MapProperty fetchProperties(final CMSClientInterface cmsifc_,
                                           final CiString libName_, Integer argRealmSID)
    throws GeneralException {
        // The third argument is passed as null; the realm map is taken from the response message.
        CmsGetDITRealm message = cmsifc_.getDITRealm(libName_, argRealmSID, null);
        return message.getResRealm();
    }

}
