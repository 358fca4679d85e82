package com.torrono.cms.fc.cmsifc.messages;

import com.torrono.cms.fc.base.CiString;
import com.torrono.cms.fc.cmsifc.CmsMessage;
import com.torrono.cms.fc.properties.CiStringProperty;
import com.torrono.cms.fc.properties.MapProperty;
import com.torrono.cms.fc.properties.Property;

/**
 * Message that replicates one metadata relationship record from the master library.
 */
public class CmsReplicateMetadataRelationship extends CmsMessage
											  implements CmsReplicateMetadataRelationshipIF
{
    /** Default constructor
     **/
	public CmsReplicateMetadataRelationship()
	{
		// Keep id 3106 and intMessageVersion the same in both constructors.
		super(cidCmsReplicateMetadataRelationship, true, 0, intMessageVersion);
		setName("CmsReplicateMetadataRelationship");
		m_Argument.insert(ArgMasterLibrary,	new CiStringProperty());
		m_Argument.insert(ArgMapReplicate,  new MapProperty());
	}
	
    /** Constructor with all arguments 
     **/
	public CmsReplicateMetadataRelationship(CiString ArgLibraryName_,
											CiString ArgMasterLibrary_,
											MapProperty ArgMapReplicate_)
	{
		// No workspace applies here, so null goes to the base in that position.
		super(cidCmsReplicateMetadataRelationship, ArgLibraryName_, null, true, 0, intMessageVersion);
		setName("CmsReplicateMetadataRelationship");
		m_Argument.insert(ArgMasterLibrary,	new CiStringProperty(ArgMasterLibrary_));
		// The map is inserted as given. Nothing here checks which record kind it holds.
		m_Argument.insert(ArgMapReplicate,	ArgMapReplicate_);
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
	 * Map containing one of the MASG, UASD or SDDT relationship record   
	 */
	public MapProperty getArgMapReplicate()
	{
		return (MapProperty)(m_Argument.get(ArgMapReplicate));
	}

	//  ------------------------ protected constants ------------------------
	protected static final Long ArgMasterLibrary 		 = Property.CLong[0];
	protected static final Long	ArgMapReplicate	 		 = Property.CLong[1];
	
	protected static final int intMessageVersion = 1;
}
