/*
 * Presents the record list from a file server query as FileServer items. itemAt delegates to
 * fileServerAt, which wraps the row at the given index in a new FileServerImpl using the stored
 * library context.
 */
package com.torrono.cms.t2.jom.impl;

import com.torrono.cms.fc.cmsdictionary.SYSFileServer;
import com.torrono.cms.fc.properties.ListProperty;
import com.torrono.cms.t2.jom.ifc.FileServer;
import com.torrono.cms.t2.jom.ifc.FileServerResults;
import com.torrono.cms.t2.jom.ifc.Item;

public class FileServerResultsImpl extends BaseResultsImpl
    implements FileServerResults {
    
    public FileServerResultsImpl(
        final LibraryContext argContext,
        final ListProperty argRecordList,
        final boolean argOverflow) {
        super(argRecordList, argOverflow);
        // The context is kept so that it can be handed to every item that is built.
        myContext = argContext;
    }
    
    // override select FileServerResults methods

    public Item itemAt(int argIndex) {
        return fileServerAt(argIndex);
    }

    public FileServer fileServerAt(int argIndex) {
        final SYSFileServer row =
            (SYSFileServer) myRecordList.elementAt(argIndex);
        // A new wrapper is built on every call, so two calls for the same index return distinct
        // objects over the same row.
        final FileServer result = new FileServerImpl(myContext, row);
        return result;
    }

    // data
    
    private LibraryContext myContext;
}
