package com.torrono.cms.t2.jom.impl.AppCache;

import com.torrono.cms.exceptions.base.GeneralException;
import com.torrono.cms.t2.jom.ifc.Library;
import com.torrono.cms.t2.jom.ifc.Metadata;
import com.torrono.cms.t2.jom.ifc.Trustee;

// use INTERNAL interface to get access to JOM snapshot references
// within app cache code.
public interface LibraryInternal extends Library
{

    /**
     * Declares GeneralException, like the other lookups here. The Integer id is boxed, so a null
     * id can reach an implementation.
     */
    public Trustee getTrusteeDirectFromServer(Integer trusteeId)
        throws GeneralException;

    public Metadata getMetadataDirectFromServer(
                  Long objectId, Integer versionNumber)
        throws GeneralException;

    /**
     *  Gets all cached objects modified since the time provided.
     */
    public java.util.Collection getCachedObjectsModifiedSince(
        java.util.Date serverTime)
        throws GeneralException;

    /**
     * A configuration entry lookup by its Long id. Failures reach the caller as GeneralException.
     */
    public com.torrono.cms.t2.jom.ifc.ConfigurationEntry getConfigEntryDirectFromServer(
                  Long entryId)
        throws GeneralException;

}
