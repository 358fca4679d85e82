package com.torrono.cms.fc.cmsifc.messages;

import com.torrono.cms.fc.base.CiString;
import com.torrono.cms.fc.properties.ListProperty;

/**
 * Read access to the group membership arguments: master library, group replication id and member
 * replication ids.
 */
public interface CmsReplicateGroupMembershipIF
{
	/**
	 * Query name of the master library
	 * @return		String representing name of the master library
	 */
	CiString getArgMasterLibrary();
	
	/***
	 * Query replication id of the group
	 * @return		replication id of the group
	 */
	CiString getArgGroupReplicationID();
	
	/**
	 *  Query Replication ids of group members 
	 */
	ListProperty getArgMemberReplicationIDs();

}
