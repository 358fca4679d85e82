/*
 * Presents a list of upload-cache rows as a result set. Each call for an index wraps that row in a
 * new UploadCacheImpl built from the stored library context, so the returned records are local and
 * nothing is cached between calls.
 */
package com.torrono.cms.t2.jom.impl;

import com.torrono.cms.fc.properties.ListProperty;
import com.torrono.cms.fc.properties.MapProperty;
import com.torrono.cms.t2.jom.ifc.Item;
import com.torrono.cms.t2.jom.ifc.UploadCache;
import com.torrono.cms.t2.jom.ifc.UploadCacheResults;

public class UploadCacheResultsImpl extends BaseResultsImpl implements UploadCacheResults
{
    public UploadCacheResultsImpl(LibraryContext argContext,
                        ListProperty argRecordList,
                        boolean argOverflow)
    {
        super(argRecordList, argOverflow);
        myContext = argContext;
    }

    /**
     * Returns the same object type that uploadCacheAt builds.
     */
    public Item itemAt(int argIndex)
    {
        return uploadCacheAt(argIndex);
    }

    /* (non-Javadoc)
     * @see com.torrono.cms.t2.jom.ifc.UploadCacheResults#uploadCacheAt(int)
     */
    public UploadCache uploadCacheAt(int argIndex)
    {
        // Each element must be a MapProperty, otherwise the cast fails; index bounds are enforced
        // by elementAt.
        MapProperty row = (MapProperty) myRecordList.elementAt(argIndex);
        UploadCache result = new UploadCacheImpl(myContext, row);
        return result;
    }

    /** This class's library context. */
    private LibraryContext myContext;
}
