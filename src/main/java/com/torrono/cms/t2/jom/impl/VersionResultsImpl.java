package com.torrono.cms.t2.jom.impl;

import com.torrono.cms.exceptions.base.GeneralException;
import com.torrono.cms.fc.cmsdictionary.SchemaDefines202;
import com.torrono.cms.fc.properties.IntProperty;
import com.torrono.cms.fc.properties.ListProperty;
import com.torrono.cms.fc.properties.MapProperty;
import com.torrono.cms.t2.jom.ifc.Item;
import com.torrono.cms.t2.jom.ifc.Version;
import com.torrono.cms.t2.jom.ifc.VersionResults;

/** The resultset for Versions. */
final class VersionResultsImpl extends BaseResultsImpl implements VersionResults
{
    /** Constructor.
     *
     *  @param argContext is my library context
     *  @param argRecordList is the record list for this set of results
     *  @param argOverflow tells whether there are more results available
     *  @param argWorkspaceSID is the SID of the workspace containing the
     *                   versions.  This value is assumed if there is no
     *                   workspace SID property in a row.
     *  @param argDocumentSID is the SID of the document.
     *
     * @throws GeneralException
     */
    VersionResultsImpl(LibraryContext argContext,
                       ListProperty argRecordList,
                       boolean argOverflow,
                       Integer argWorkspaceSID,
                       Integer argDocumentSID) throws GeneralException
    {
        // The record list and overflow flag are kept by the base class; rows are turned into
        // versions only when requested.
        super(argRecordList, argOverflow);
        myContext = argContext;
        myWorkspaceSID = argWorkspaceSID;
        myDocumentSID = argDocumentSID;
    }

    public Item itemAt(int argIndex) throws GeneralException
    {
        return versionAt(argIndex);
    }

    public Version versionAt(int argIndex) throws GeneralException
    {
        Version result = null;
        MapProperty row = (MapProperty) myRecordList.elementAt(argIndex);
        IntProperty workspaceSID =
            (IntProperty) row.find(SchemaDefines202.DOC_DOCUMENT$WORKSPACE_RSID_KEY);
        // Falls back to the workspace SID given to the constructor when the row lacks the
        // workspace property or holds a null value. A row's own non-null value always takes
        // precedence.
        if (workspaceSID == null || workspaceSID.isNull())
        {
            result =
                new VersionImpl(myContext, row, myWorkspaceSID);
        }
        else
        {
            result =
                new VersionImpl(myContext, row, workspaceSID.getInteger());
        }
        return result;
    }

    /** This class's library context. */
    private LibraryContext myContext;
    /** This is the default workspace SID, which might get overridden by the
     *  actual workspace SID in a returned row. */
    private Integer myWorkspaceSID;
    /** This is the document SID. */
    private Integer myDocumentSID;
}
