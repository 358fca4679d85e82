/*
 * Represents one audit log record as a persistable item that can only be read: verify, insert,
 * update and delete all throw UnsupportedOperationException, and only refresh contacts the server.
 * Refresh fetches the record again by running an audit log search whose condition selects this
 * item's SID, and it accepts the result only when exactly one row comes back.
 */
package com.torrono.cms.t2.jom.impl;

import com.torrono.cms.exceptions.base.GeneralException;
import com.torrono.cms.exceptions.recordnotfound.RecordNotFoundException;
import com.torrono.cms.fc.base.CiString;
import com.torrono.cms.fc.cmsifc.CMSClientInterface;
import com.torrono.cms.fc.cmsifc.messages.CmsSYSAuditLogSearchIF;
import com.torrono.cms.fc.properties.ListProperty;
import com.torrono.cms.fc.properties.MapProperty;
import com.torrono.cms.t2.jom.ifc.SYSAuditLog;

public class SYSAuditLogImpl extends PersistableItemImpl
                          implements SYSAuditLog {
    /**
     * Each item gets its own new SYSAuditLogType built from the context, and the dictionary record
     * becomes the item's property map.
     */
    SYSAuditLogImpl(LibraryContext argContext, com.torrono.cms.fc.cmsdictionary.SYSAuditLog argRecord) {
        super (new SYSAuditLogType(argContext), argRecord);
    }

    @Override
    protected void verifyOnServer(CMSClientInterface cmsifc_, CiString libName_) throws GeneralException {
        throw new UnsupportedOperationException();
    }

    @Override
    protected Integer insertOnServer(CMSClientInterface cmsifc_, CiString libName_, MapProperty mp_) throws GeneralException {
        throw new UnsupportedOperationException();
    }

    @Override
    protected void updateOnServer(CMSClientInterface cmsifc_, CiString libName_, MapProperty deltaProperties_) throws GeneralException {
        throw new UnsupportedOperationException();
    }

    @Override
    protected MapProperty refreshFromServer(CMSClientInterface cmsifc_, CiString libName_) throws GeneralException {
        //------------------------------------------------------------------------------
        // first, make up a condition that'll pick up this one record based on the SID
        //------------------------------------------------------------------------------
        String condition = "BASE::SID = " + getSID();
        
        // just fetch everything
        int skip = 0;
        int returnRows = 0;
        
        // no ordering and no subset of columns
        ListProperty columns = null;
        // The ordering lists are passed empty, while the column list stays null.
        ListProperty orderName = new ListProperty();
        ListProperty orderFlag = new ListProperty();
        
        // and just repeat the search with this SID to get the updated values
        CmsSYSAuditLogSearchIF message = cmsifc_.sYSAuditLogSearch(libName_, condition, columns, orderName, orderFlag, skip, returnRows);
        // The search message carries the matching rows, and its record list is read directly as
        // the result set.
        ListProperty records = message.getResRecordList();
        // Zero rows and more than one row are both rejected with the same not-found error; only an
        // exact single match is accepted.
        if(records.size() != 1){
            throw new RecordNotFoundException("Audit Record not found for SID: " + getSID());
        }
        // The single row is cast to the dictionary SYSAuditLog record class and returned as the
        // fresh property map for this item.
        com.torrono.cms.fc.cmsdictionary.SYSAuditLog result = (com.torrono.cms.fc.cmsdictionary.SYSAuditLog)records.firstProperty();
        return result;
    }

    @Override
    protected void deleteOnServer(CMSClientInterface cmsifc_, CiString libName_) throws GeneralException {
        throw new UnsupportedOperationException();
    }
    
}
