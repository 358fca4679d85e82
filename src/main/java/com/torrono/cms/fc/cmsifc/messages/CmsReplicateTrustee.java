/*
 * Builds a message carrying a trustee record plus its replication IDs and master library name.
 * Both constructors fill m_Argument with four entries keyed by the constants at the bottom, and
 * each getter reads one entry back by key and casts it to the type the constructors stored. The
 * default constructor stores empty values; the full one stores the caller's values.
 */
package com.torrono.cms.fc.cmsifc.messages;

import com.torrono.cms.fc.base.CiString;
import com.torrono.cms.fc.cmsdictionary.DITTrustee;
import com.torrono.cms.fc.cmsifc.CmsMessage;
import com.torrono.cms.fc.properties.CiStringProperty;
import com.torrono.cms.fc.properties.Property;

public class CmsReplicateTrustee extends CmsMessage
								   implements CmsReplicateTrusteeIF
{
    /** Default constructor
     **/
	public CmsReplicateTrustee()
	{
		// Each key gets an empty entry of the type its getter casts to, so a message built this
		// way can still be read without a cast failure.
		super(cidCmsReplicateTrustee, true, 0, intMessageVersion);
		setName("CmsReplicateTrustee");
		m_Argument.insert(ArgMasterLibrary,			new CiStringProperty());
		m_Argument.insert(ArgReplicationID, 		new CiStringProperty());
		m_Argument.insert(ArgParentReplicationID, 	new CiStringProperty());
		m_Argument.insert(ArgTrustee, 				new DITTrustee());
	}
	
    /** Constructor with all arguments 
     **/
	public CmsReplicateTrustee(CiString ArgLibraryName_,
							   CiString ArgMasterLibrary_,
							   CiString ArgReplicationID_,
							   CiString ArgParentReplicationID_,
							   DITTrustee ArgTrustee_)
	{
		// Passes null where CmsReplaceVersion passes a workspace SID property, so this message
		// carries no workspace value.
		super(cidCmsReplicateTrustee, ArgLibraryName_, null, true, 0, intMessageVersion);
		setName("CmsReplicateTrustee");
		m_Argument.insert(ArgMasterLibrary,				new CiStringProperty(ArgMasterLibrary_));
		m_Argument.insert(ArgReplicationID,				new CiStringProperty(ArgReplicationID_));
		m_Argument.insert(ArgParentReplicationID,		new CiStringProperty(ArgParentReplicationID_));
		// The trustee is stored without a wrapper, unlike the strings, and getArgTrustee casts the
		// entry straight back to DITTrustee.
		m_Argument.insert(ArgTrustee, 					ArgTrustee_);
	}

	//  ---------------  Argument data fields access methods ---------------
	
	/**
	 * Query name of the master library
	 * @return		String representing name of the master library
	 */
	public CiString getArgMasterLibrary()
	{
		return ((CiStringProperty)(m_Argument.get(ArgMasterLibrary))).getData();
	}
	
	/**
	 * Query Replication ID
	 * @return		Replication ID
	 */
	public CiString getArgReplicationID()
	{
		return ((CiStringProperty)(m_Argument.get(ArgReplicationID))).getData();
	}
	
	/**
	 * Query Parent Replication ID
	 * @return		Parent Replication ID
	 */
	public CiString getArgParentReplicationID()
	{
		return ((CiStringProperty)(m_Argument.get(ArgParentReplicationID))).getData();
	}
	
	/**
	 *  Query Directory Trustee
	 */
	public DITTrustee getArgTrustee()
	{
		return ((DITTrustee)(m_Argument.get(ArgTrustee)));
	}
	
	//  ------------------------ protected constants ------------------------
	protected static final Long ArgMasterLibrary 		 = Property.CLong[0];
	/**
	 * Keys are CLong indices 0 to 3, one per argument; a new argument needs an unused index,
	 * inserted in both constructors.
	 */
	protected static final Long ArgReplicationID		 = Property.CLong[1];
	protected static final Long ArgParentReplicationID 	 = Property.CLong[2];
	protected static final Long ArgTrustee     			 = Property.CLong[3];
	
	/**
	 * Passed to super by both constructors.
	 */
	protected static final int intMessageVersion = 1;
}
