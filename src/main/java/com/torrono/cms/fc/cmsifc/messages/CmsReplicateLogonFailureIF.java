package com.torrono.cms.fc.cmsifc.messages;

import com.torrono.cms.fc.base.CiString;
import com.torrono.cms.fc.properties.TimeProperty;

/**
 * Accessors for the logon-failure message. The replication id is the argument, and the failure
 * count and lockout time are result values filled in through the setters.
 */
public interface CmsReplicateLogonFailureIF
{
	//  ---------------  Argument data fields access methods ---------------
	
	
	/**
	 * Query Replication ID of the authenticated user
	 * @return		Replication ID 
	 */
	CiString getArgReplicationID();
	
	//  ---------------  Response data fields access methods ---------------
	/**
	 * Query number of logon failures for the user
	 * @return		Number of logon failures for the user
	 */
	int getResFailCount();
	
	/**
	 * Set number of logon failures for the user
	 * @param ResFailCount_	Number of logon failures for the user
	 */
	void setResFailCount(int ResFailCount_);
	
	/**
	 * Query lockout time for the user
	 * @return		Lockout time for the user
	 */
	TimeProperty getResLockoutTime();
	
	/**
	 * Set lockout time for the user
	 * @param ResLockoutTime_	Lockout time for the user
	 */
	void setResLockoutTime(TimeProperty ResLockoutTime_);
}
