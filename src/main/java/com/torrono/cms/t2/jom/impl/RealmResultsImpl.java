package com.torrono.cms.t2.jom.impl;

import com.torrono.cms.fc.cmsdictionary.DITRealm;
import com.torrono.cms.fc.properties.ListProperty;
import com.torrono.cms.t2.jom.ifc.Item;
import com.torrono.cms.t2.jom.ifc.Realm;
import com.torrono.cms.t2.jom.ifc.RealmResults;

/**
 * Results over a list of realm records, with an overflow flag that tells whether more records were
 * available.
 */
class RealmResultsImpl extends BaseResultsImpl implements RealmResults {

    /**
     * Constructor
     *
     * @param argContext LibraryContext in which these objects live
     * @param argRecordList     ListProperty of MapProperties, one parameters for each realm
     * @param argOverflow  boolean indicating if there are more instances available
     */
    RealmResultsImpl(LibraryContext argContext, ListProperty argRecordList, boolean argOverflow) {
        super(argRecordList, argOverflow);
        myContext = argContext;
    }

    /* (non-Javadoc)
     * @see com.torrono.cms.t2.jom.ifc.FolderAndDocumentResults#itemAt(int)
     */
    public Item itemAt(int argIndex) {
        // Each call builds a new RealmImpl, so repeated calls give distinct objects for the same
        // row.
        return realmAt(argIndex);
    }

    /* (non-Javadoc)
     * @see com.torrono.cms.t2.jom.ifc.RealmResults#realmAt(int)
     */
    public Realm realmAt(int argIndex) {
        // Every record in the list must be a DITRealm.
        DITRealm row = (DITRealm)myRecordList.elementAt(argIndex);
        Realm result = new RealmImpl(myContext, row);
        return result;
    }

    private LibraryContext myContext;

}
