/*
 * A result list of trustee links. Each access casts the row at the given index to DITLink and
 * wraps it in a new TrusteeLinkImpl that shares the stored library context. Rows are not cached,
 * so every call builds a separate object over the same row.
 */
package com.torrono.cms.t2.jom.impl;

import com.torrono.cms.fc.cmsdictionary.DITLink;
import com.torrono.cms.fc.properties.ListProperty;
import com.torrono.cms.t2.jom.ifc.Item;
import com.torrono.cms.t2.jom.ifc.TrusteeLink;
import com.torrono.cms.t2.jom.ifc.TrusteeLinkResults;

final class TrusteeLinkResultsImpl extends BaseResultsImpl implements TrusteeLinkResults
{

    TrusteeLinkResultsImpl(LibraryContext argContext, ListProperty argRecordList, boolean argOverflow) {
        super(argRecordList, argOverflow);
        myContext = argContext;
    }

    public /*override*/ Item itemAt(int argIndex) 
    {
        // Forwarding operation.
        return trusteeLinkAt( argIndex );
    }
    
    public TrusteeLink trusteeLinkAt(int argIndex)  
    {
        // A row that is not a DITLink makes this cast throw ClassCastException.
        DITLink row = (DITLink) myRecordList.elementAt( argIndex );
        TrusteeLink result = new TrusteeLinkImpl( myContext, row );
        return result;
    }
    
    private LibraryContext myContext;
}
