package com.torrono.cms.fc.cmsifc.messages;

import com.torrono.cms.fc.base.CiString;
import com.torrono.cms.fc.cmsifc.CmsMessage;
import com.torrono.cms.fc.properties.CiStringProperty;
import com.torrono.cms.fc.properties.ListProperty;
import com.torrono.cms.fc.properties.Property;

/**
 * Message that replicates one group's membership, naming the master library, the group's
 * replication id and the replication ids of its members.
 */
public class CmsReplicateGroupMembership extends CmsMessage
									  implements CmsReplicateGroupMembershipIF
{
    /** Default constructor
     **/
	public CmsReplicateGroupMembership()
	{
		// Keep id 1221 and intMessageVersion the same in both constructors.
		super(cidCmsReplicateGroupMembership, true, 0, intMessageVersion);
		setName("CmsReplicateGroupMembership");
		m_Argument.insert(ArgMasterLibrary,			new CiStringProperty());
		m_Argument.insert(ArgGroupReplicationID,	new CiStringProperty());
		m_Argument.insert(ArgMemberReplicationIDs,	new ListProperty());
	}
	
    /** Constructor with all arguments 
     **/
	public CmsReplicateGroupMembership(CiString    ArgLibraryName_,
									CiString 	 ArgMasterLibrary_,
									CiString     ArgGroupReplicationID_,
									ListProperty ArgMemberReplicationIDs_)
	{
		// No workspace applies to this message, so null goes to the base in that position.
		super(cidCmsReplicateGroupMembership, ArgLibraryName_, null, true, 0, intMessageVersion);
		setName("CmsReplicateGroupMembership");
		m_Argument.insert(ArgMasterLibrary,			new CiStringProperty(ArgMasterLibrary_));
		m_Argument.insert(ArgGroupReplicationID,	new CiStringProperty(ArgGroupReplicationID_));
		// The member list is inserted as given, not copied into a new ListProperty.
		m_Argument.insert(ArgMemberReplicationIDs,	ArgMemberReplicationIDs_);
	}

	
	//  ---------------  Argument data fields access methods ---------------
	/**
	 * Query name of the master library
	 * @return		String representing name of the master library
	 */
	public CiString getArgMasterLibrary() {
		return ((CiStringProperty)(m_Argument.get(ArgMasterLibrary))).getData();
	}
	
	/***
	 * Query replication id of the group
	 * @return		replication id of the group
	 */
	public CiString getArgGroupReplicationID() {
		return ((CiStringProperty)(m_Argument.get(ArgGroupReplicationID))).getData();
	}
	
	
	/**
	 *  Query Replication ids of group members 
	 */
	public ListProperty getArgMemberReplicationIDs() {
		// On a message from the default constructor this returns the empty placeholder list.
		return(ListProperty)(m_Argument.get(ArgMemberReplicationIDs));
	}


	//  ------------------------ protected constants ------------------------
	protected static final Long ArgMasterLibrary 		 = Property.CLong[0];
	/**
	 * Keys 0 to 2 are shared by the constructors and getters. Renumbering one moves that value for
	 * every reader.
	 */
	protected static final Long	ArgGroupReplicationID	 = Property.CLong[1];
	protected static final Long	ArgMemberReplicationIDs  = Property.CLong[2];
	
	protected static final int intMessageVersion = 1;
}
