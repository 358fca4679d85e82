package com.torrono.cms.fc.cmsifc.messages;

import com.torrono.cms.fc.base.CiString;
import com.torrono.cms.fc.properties.MapProperty;

/**
 * Read access to the master library and the relationship record map of the relationship
 * replication message.
 */
public interface CmsReplicateMetadataRelationshipIF
{
	/**
	 * Query name of the master library
	 * @return		String representing name of the master library
	 */
	CiString getArgMasterLibrary();
	
	/**
	 * Map containing one of the MASG, UASD or SDDT relationship record
	 */
	MapProperty getArgMapReplicate();

}
