package com.torrono.cms.fc.cmsifc.messages;

import com.torrono.cms.fc.base.CiString;
import com.torrono.cms.fc.cmsifc.CmsMessage;
import com.torrono.cms.fc.properties.CiStringProperty;
import com.torrono.cms.fc.properties.LongProperty;
import com.torrono.cms.fc.properties.MapProperty;
import com.torrono.cms.fc.properties.Property;

/**
 * Message that replicates one metadata record of the given table, naming the master library it
 * comes from.
 */
public class CmsReplicateMetadata extends CmsMessage
							      implements CmsReplicateMetadataIF
{
    /** Default constructor
     **/
	public CmsReplicateMetadata()
	{
		// Keep id 1006 and intMessageVersion the same in both constructors.
		super(cidCmsReplicateMetadata, true, 0, intMessageVersion);
		setName("CmsReplicateMetadata");
		m_Argument.insert(ArgMasterLibrary,	new CiStringProperty());
		// The table SID is stored as a LongProperty, and getArgTableSID casts to that type. Change
		// both together.
		m_Argument.insert(ArgTableSID,		new LongProperty());
		m_Argument.insert(ArgMDARecord,		new MapProperty());
	}
	
    /** Constructor with all arguments 
     **/
	public CmsReplicateMetadata(CiString ArgLibraryName_,
									CiString ArgMasterLibrary_,
									long ArgTableSID_,
									MapProperty ArgMDARecord_)
	{
		// No workspace applies here, so null goes to the base in that position.
		super(cidCmsReplicateMetadata, ArgLibraryName_, null, true, 0, intMessageVersion);
		setName("CmsReplicateMetadata");
		m_Argument.insert(ArgMasterLibrary,	new CiStringProperty(ArgMasterLibrary_));
		m_Argument.insert(ArgTableSID,		new LongProperty(ArgTableSID_));
		// The record map is inserted as given, not copied.
		m_Argument.insert(ArgMDARecord,		ArgMDARecord_);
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
	 * Get table SID of the metadata table
	 * @return		table SID of the metadata table
	 */
	public long getArgTableSID()
	{
		return ((LongProperty)(m_Argument.get(ArgTableSID))).getData();
	}
	
	/**
	 *  Metadata record
	 */
	public MapProperty getArgMDARecord()
	{
		return (MapProperty)(m_Argument.get(ArgMDARecord));
	}

	//  ------------------------ protected constants ------------------------
	protected static final Long ArgMasterLibrary 		 = Property.CLong[0];
	/**
	 * Keys 0 to 2 are shared by the constructors and getters. Renumbering one moves that value for
	 * every reader.
	 */
	protected static final Long	ArgTableSID	 			 = Property.CLong[1];
	protected static final Long	ArgMDARecord	  		 = Property.CLong[2];
	
	protected static final int intMessageVersion = 1;
}
