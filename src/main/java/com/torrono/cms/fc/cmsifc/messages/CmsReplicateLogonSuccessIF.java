package com.torrono.cms.fc.cmsifc.messages;

import com.torrono.cms.fc.base.CiString;

/**
 * Read access to the replication id carried by a logon-success message.
 */
public interface CmsReplicateLogonSuccessIF
{
	//  ---------------  Argument data fields access methods ---------------
	
	
	/**
	 * Query Replication ID of the authenticated user
	 * @return		Replication ID 
	 */
	CiString getArgReplicationID();	
}
