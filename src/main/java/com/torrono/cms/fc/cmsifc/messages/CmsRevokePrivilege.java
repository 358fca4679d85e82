package com.torrono.cms.fc.cmsifc.messages;

import com.torrono.cms.fc.base.CiString;
import com.torrono.cms.fc.cmsifc.CmsMessage;
import com.torrono.cms.fc.properties.IntProperty;
import com.torrono.cms.fc.properties.LongProperty;
import com.torrono.cms.fc.properties.Property;

/** Message revoking a privilege held by a trustee on a target object.
 **/
public class CmsRevokePrivilege extends CmsMessage
							    implements CmsRevokePrivilegeIF
{
    /** Default constructor
     **/
	public CmsRevokePrivilege()
	{
		// Keep id 1710 and intMessageVersion the same in both constructors.
		super(cidCmsRevokePrivilege, true, 0, intMessageVersion);
		setName("CmsRevokePrivilege");
		m_Argument.insert(ArgPrivilegeSid, new LongProperty());
		m_Argument.insert(ArgTargetObjectSid, new LongProperty());
		// The trustee SID is an int while the privilege and target SIDs are longs. Each getter
		// casts to the matching property type, so a width change must touch the constructor,
		// getter and interface together.
		m_Argument.insert(ArgTrusteeSid, new IntProperty());
	}
	
    /** Constructor with all arguments 
     **/
	public CmsRevokePrivilege(CiString ArgLibraryName_,
			long ArgPrivilegeSid_,
			long ArgTargetObjectSid_,
			int ArgTrusteeSid_)
	{
		// No workspace applies here, so null goes to the base in that position.
		super(cidCmsRevokePrivilege, ArgLibraryName_, null, true, 0, intMessageVersion);
		setName("CmsRevokePrivilege");
		m_Argument.insert(ArgPrivilegeSid, new LongProperty(ArgPrivilegeSid_));
		m_Argument.insert(ArgTargetObjectSid, new LongProperty(ArgTargetObjectSid_));
		m_Argument.insert(ArgTrusteeSid, new IntProperty(ArgTrusteeSid_));
	}

	
	//  ---------------  Argument data fields access methods ---------------
	
	/**
	 * Query privilege SID
	 * @return			SID of the privilege to revoke
	 */
	public long getArgPrivilegeSid()
	{
		return ((LongProperty)(m_Argument.get(ArgPrivilegeSid))).getData();
	}
	
	/**
	 * Query target object SID
	 * @return			SID of the object the privilege applies to
	 */
	public long getArgTargetObjectSid()
	{
		return ((LongProperty)(m_Argument.get(ArgTargetObjectSid))).getData();
	}
	
	/**
	 * Query trustee SID
	 * @return			SID of the trustee holding the privilege
	 */
	public int getArgTrusteeSid()
	{
		return ((IntProperty)(m_Argument.get(ArgTrusteeSid))).getData();
	}
		
	//  ------------------------ protected constants ------------------------
	protected static final Long ArgPrivilegeSid	 	=  Property.CLong[0];
	/**
	 * Keys 0 to 2 are shared by the constructors and getters. Renumbering one moves that value for
	 * every reader.
	 */
	protected static final Long ArgTargetObjectSid	=  Property.CLong[1];
	protected static final Long ArgTrusteeSid 		=  Property.CLong[2];
	
	protected static final int intMessageVersion = 1;
}
