package com.torrono.cms.fc.cmsifc.messages;

import com.torrono.cms.fc.base.CiString;

/**
 * The library name argument is the only member, read-only, and no result is exposed.
 */
public interface CmsEnableConnectionPoolIF 
{
    //-----------------------------------------
    // ArgConnectionPoolLibraryName accessors 
    //-----------------------------------------
    /**
     * Returns the database to enable a connection pool for.
	 */
	public CiString getArgConnectionPoolLibraryName();
}
