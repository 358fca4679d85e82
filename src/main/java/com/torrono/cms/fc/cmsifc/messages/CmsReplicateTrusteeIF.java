package com.torrono.cms.fc.cmsifc.messages;

import com.torrono.cms.fc.base.CiString;
import com.torrono.cms.fc.cmsdictionary.DITTrustee;

/**
 * Read access to the trustee replication arguments: master library, replication id, parent
 * replication id and the trustee itself.
 */
public interface CmsReplicateTrusteeIF
{
	/**
	 * Query name of the master library
	 * @return		String representing name of the master library
	 */
	CiString getArgMasterLibrary();
	
	/**
	 * Query Replication ID
	 * @return		Replication ID
	 */
	CiString getArgReplicationID();
	
	/**
	 * Query Parent Replication ID
	 * @return		Parent Replication ID
	 */
	CiString getArgParentReplicationID();
	
	/**
	 *  Query Directory Trustee
	 */
	DITTrustee getArgTrustee();

}
