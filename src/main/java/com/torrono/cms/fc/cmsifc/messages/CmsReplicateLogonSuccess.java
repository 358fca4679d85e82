package com.torrono.cms.fc.cmsifc.messages;

import com.torrono.cms.fc.base.CiString;
import com.torrono.cms.fc.cmsifc.CmsMessage;
import com.torrono.cms.fc.properties.CiStringProperty;
import com.torrono.cms.fc.properties.Property;

/**
 * Message reporting a user's successful logon by replication id. It defines no result slots.
 */
public class CmsReplicateLogonSuccess extends CmsMessage
								   implements CmsReplicateLogonSuccessIF
{
    /** Default constructor
     **/
	public CmsReplicateLogonSuccess()
	{
		// Keep id 107 and the second base argument false in both constructors.
		super(cidCmsReplicateLogonSuccess, false, 0, intMessageVersion);
		setName("CmsReplicateLogonSuccess");
		m_Argument.insert(ArgReplicationID, new CiStringProperty());
	}
	
    /** Constructor with all arguments 
     ** @param ArgLibraryName_ Library name.
     **/
	public CmsReplicateLogonSuccess(CiString ArgLibraryName_,
								 CiString ArgReplicationID_)
	{
		// No workspace applies here, so null goes to the base in that position.
		super(cidCmsReplicateLogonSuccess, ArgLibraryName_, null, false, 0, intMessageVersion);
		setName("CmsReplicateLogonSuccess");
		m_Argument.insert(ArgReplicationID, new CiStringProperty(ArgReplicationID_));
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
	
	//  ------------------------ protected constants ------------------------
	protected static final Long ArgReplicationID	= Property.CLong[0];
	
	protected static final int intMessageVersion = 1;
}
