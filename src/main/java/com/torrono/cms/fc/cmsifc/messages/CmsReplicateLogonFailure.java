package com.torrono.cms.fc.cmsifc.messages;

import com.torrono.cms.fc.base.CiString;
import com.torrono.cms.fc.cmsifc.CmsMessage;
import com.torrono.cms.fc.properties.CiStringProperty;
import com.torrono.cms.fc.properties.IntProperty;
import com.torrono.cms.fc.properties.Property;
import com.torrono.cms.fc.properties.TimeProperty;

/**
 * Message reporting a user's logon failure by replication id. Its result returns the failure count
 * and lockout time.
 */
public class CmsReplicateLogonFailure extends CmsMessage
								   implements CmsReplicateLogonFailureIF
{
    /** Default constructor
     **/
	public CmsReplicateLogonFailure()
	{
		// Keep id 106 and the second base argument false in both constructors. This message
		// differs from the replication messages shown with true.
		super(cidCmsReplicateLogonFailure, false, 0, intMessageVersion);
		setName("CmsReplicateLogonFailure");
		m_Argument.insert(ArgReplicationID, new CiStringProperty());
		
		// Result slots are pre-filled so both result getters find a value of the type they cast to
		// before any setter runs.
		m_Result.insert(ResFailCount, new IntProperty());
		m_Result.insert(ResLockoutTime, new TimeProperty());
	}
	
    /** Constructor with all arguments 
     ** @param ArgLibraryName_ Library name.
     **/
	public CmsReplicateLogonFailure(CiString ArgLibraryName_,
								 CiString ArgReplicationID_)
	{
		// No workspace applies here, so null goes to the base in that position.
		super(cidCmsReplicateLogonFailure, ArgLibraryName_, null, false, 0, intMessageVersion);
		setName("CmsReplicateLogonFailure");
		m_Argument.insert(ArgReplicationID, new CiStringProperty(ArgReplicationID_));
		m_Result.insert(ResFailCount, new IntProperty());
		m_Result.insert(ResLockoutTime, new TimeProperty());
	}
	
	//  ---------------  Argument data fields access methods ---------------
	
	
	/**
	 * Query Replication ID of the authenticated user
	 * @return		Replication ID 
	 */
	public CiString getArgReplicationID()
	{
		return ((CiStringProperty)(m_Argument.get(ArgReplicationID))).getData();
	}
	
	//  ---------------  Response data fields access methods ---------------
	/**
	 * Query number of logon failures for the user
	 * @return		Number of logon failures for the user
	 */
	public int getResFailCount()
	{
		return ((IntProperty)(m_Result.get(ResFailCount))).getData();
	}
	
	/**
	 * Set number of logon failures for the user
	 * @param ResFailCount_	Number of logon failures for the user
	 */
	public void setResFailCount(int ResFailCount_)
	{
		// Stores a new IntProperty with put, while setResLockoutTime removes and then inserts.
		// Both leave the new value under the key.
		m_Result.put(ResFailCount, new IntProperty(ResFailCount_));
	}
	
	/**
	 * Query lockout time for the user
	 * @return		Lockout time for the user
	 */
	public TimeProperty getResLockoutTime()
	{
		return ((TimeProperty)(m_Result.get(ResLockoutTime)));
	}
	
	/**
	 * Set lockout time for the user
	 * @param ResLockoutTime_	Lockout time for the user
	 */
	public void setResLockoutTime(TimeProperty ResLockoutTime_)
	{
		// Remove before insert, so getResLockoutTime then returns the given TimeProperty.
		m_Result.remove(ResLockoutTime);
		m_Result.insert(ResLockoutTime, ResLockoutTime_);
	}
	
	//  ------------------------ protected constants ------------------------
	protected static final Long ArgReplicationID	= Property.CLong[0];
	
	/**
	 * Result keys start at 1000, clear of argument key 0.
	 */
	protected static final Long ResFailCount     	= Property.CLong[1000];
	protected static final Long ResLockoutTime		= Property.CLong[1001];
	
	protected static final int intMessageVersion = 1;
}
