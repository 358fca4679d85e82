/*
 * Turns the rows of an audit log search into SYSAuditLogImpl items on demand, wrapping the stored
 * row in a new item object on each access.
 */
package com.torrono.cms.t2.jom.impl;

import com.torrono.cms.fc.properties.ListProperty;
import com.torrono.cms.t2.jom.ifc.Item;
import com.torrono.cms.t2.jom.ifc.SYSAuditLog;
import com.torrono.cms.t2.jom.ifc.SYSAuditLogResults;

final class SYSAuditLogResultsImpl extends BaseResultsImpl
                                   implements SYSAuditLogResults {
    private LibraryContext myContext;
    
    SYSAuditLogResultsImpl(LibraryContext argContext, ListProperty argRecordList, boolean argOverflow) {
        super(argRecordList, argOverflow);
        myContext = argContext;
    }

    /**
     * The generic accessor delegates to the typed one, so both return the same kind of object.
     */
    public Item itemAt (int argIndex) {
        return sysAuditLogAt(argIndex);
    }
    
    public SYSAuditLog sysAuditLogAt(int argIndex) {
        // Every row must be a dictionary SYSAuditLog record; any other row type throws
        // ClassCastException.
        com.torrono.cms.fc.cmsdictionary.SYSAuditLog row = (com.torrono.cms.fc.cmsdictionary.SYSAuditLog)myRecordList.elementAt(argIndex);
        SYSAuditLog result = new SYSAuditLogImpl(myContext, row);
        return result;
    }
}
