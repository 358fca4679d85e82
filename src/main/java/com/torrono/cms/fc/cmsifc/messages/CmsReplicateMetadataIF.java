package com.torrono.cms.fc.cmsifc.messages;

import com.torrono.cms.fc.base.CiString;
import com.torrono.cms.fc.properties.MapProperty;

/**
 * Read access to the metadata replication arguments: master library, table SID (a long) and the
 * record map.
 */
public interface CmsReplicateMetadataIF
{
	/**
	 * Query name of the master library
	 * @return		String representing name of the master library
	 */
	CiString getArgMasterLibrary();
	
	/**
	 * Get table SID of the metadata table
	 * @return		table SID of the metadata table
	 */
	long getArgTableSID();
	
	/**
	 *  Metadata record
	 */
	MapProperty getArgMDARecord();

}
