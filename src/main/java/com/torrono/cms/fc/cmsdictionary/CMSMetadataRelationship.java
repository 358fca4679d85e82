package com.torrono.cms.fc.cmsdictionary;

import com.torrono.cms.fc.dbdictionary.DictionaryName;
import com.torrono.cms.fc.dbdictionary.NamedMapProperty;
import com.torrono.cms.fc.properties.BooleanProperty;
import com.torrono.cms.fc.properties.ListProperty;
import com.torrono.cms.fc.properties.LongProperty;
import com.torrono.cms.fc.properties.Property;

import java.io.PrintStream;
import java.lang.reflect.Field;

/**
 * The CMS Metadata Relationship contains class-level metadata for relationships.
 * 
 */
public class CMSMetadataRelationship extends NamedMapProperty
{
	/**
	 * Assigns no name or description; it only registers the members in the map.
	 */
	public CMSMetadataRelationship()
	{
		// Initialize members
		initialize();
	}

	/**
	 * initialize() runs first, so the members are already registered in the map when the name and
	 * description are assigned.
	 */
	public CMSMetadataRelationship( final DictionaryName dnName_, final String desc_ )
	{
		// Initialize members
		initialize();

		// Set dictionary name and description
		setDictionaryName( dnName_ );
		setDescription( desc_ );
	}

	// Return property type
	public int getPropertyType()
	{
		return CMSMetadataRelationshipPropertyType;
	}

	// Initialization helper method
	protected void initialize()
	{
		// Setup member contents in map
		insert( SchemaDefines202.CMS_METADATA_RELATIONSHIP$SID_KEY, m_sid );
		insert( SchemaDefines202.CMS_METADATA_RELATIONSHIP$NAME_KEY, m_name );
		insert( SchemaDefines202.CMS_METADATA_RELATIONSHIP$NAMESPACE_KEY, m_namespace );
		insert( SchemaDefines202.CMS_METADATA_RELATIONSHIP$DESCRIPTION_KEY, m_description );
		insert( SchemaDefines202.CMS_METADATA_RELATIONSHIP$TABLE_RSID_KEY, m_metadataRelationshipTableRSID );
		insert( SchemaDefines202.CMS_METADATA_RELATIONSHIP$SID_FIELD_RSID_KEY, m_metadataRelationshipTableSIDFieldRSID );
		insert( SchemaDefines202.CMS_METADATA_RELATIONSHIP$MODIFIED_TIME_FIELD_RSID_KEY,
				m_metadataRelationshipTableModifiedTimeFieldRSID );
		insert( SchemaDefines202.CMS_METADATA_RELATIONSHIP$WORKSPACE_FIELD_RSID_KEY, m_workspaceRSID );
		insert( SchemaDefines202.CMS_METADATA_RELATIONSHIP$IS_DELETABLE_KEY, m_isDeletable );
		// The table list is stored under NULL_KEY - 1, the same value exposed as TABLE_LIST_KEY.
		// Both expressions must change together. For example, a NULL_KEY of 50 puts the list under
		// key 49.
		insert( SchemaDefines202.CMS_METADATA_RELATIONSHIP$NULL_KEY - 1L, m_tableList );
	}

	/**
	 * Get metadata relationship table RSID.
	 * 
	 * @return metadata relationship table RSID
	 */
	public long getMetadataRelationshipTableRSID()
	{
		// Primitive result, so an unset RSID is only visible through
		// isMetadataRelationshipTableRSIDNull().
		return m_metadataRelationshipTableRSID.getData();
	}

	/**
	 * Get metadata relationship table RSID property.
	 * 
	 * @return metadata relationship table RSID
	 */
	public LongProperty getMetadataRelationshipTableRSIDProperty()
	{
		return m_metadataRelationshipTableRSID;
	}

	/**
	 * Set metadata relationship table RSID.
	 * 
	 * @param metadataRelationshipTableRSID_
	 */
	public void setMetadataRelationshipTableRSID( long metadataRelationshipTableRSID_ )
	{
		m_metadataRelationshipTableRSID.setData( metadataRelationshipTableRSID_ );
	}

	/**
	 * Set metadata relationship table RSID property.
	 * 
	 * @param metadataRelationshipTableRSID_
	 */
	public void setMetadataRelationshipTableRSID( LongProperty metadataRelationshipTableRSID_ )
	{
		m_metadataRelationshipTableRSID.copy( metadataRelationshipTableRSID_ );
	}

	/**
	 * Set metadata relationship table RSID property to null.
	 */
	public void setMetadataRelationshipTableRSIDNull()
	{
		m_metadataRelationshipTableRSID.setNull();
	}

	/**
	 * Check if metadata relationship table RSID property is null.
	 * 
	 * @return true if metadata relationship table RSID property is null
	 */
	public boolean isMetadataRelationshipTableRSIDNull()
	{
		return m_metadataRelationshipTableRSID.isNull();
	}

	/**
	 * Get metadata relationship table SID field RSID.
	 * 
	 * @return metadata relationship table SID field RSID
	 */
	public long getMetadataRelationshipTableSIDFieldRSID()
	{
		return m_metadataRelationshipTableSIDFieldRSID.getData();
	}

	/**
	 * Get metadata relationship table SID field RSID property.
	 * 
	 * @return metadata relationship table SID field RSID
	 */
	public LongProperty getMetadataRelationshipTableSIDFieldRSIDProperty()
	{
		return m_metadataRelationshipTableSIDFieldRSID;
	}

	/**
	 * Set metadata relationship table SID field RSID.
	 * 
	 * @param metadataRelationshipTableSIDFieldRSID_
	 */
	public void setMetadataRelationshipTableSIDFieldRSID(
			long metadataRelationshipTableSIDFieldRSID_ )
	{
		m_metadataRelationshipTableSIDFieldRSID.setData( metadataRelationshipTableSIDFieldRSID_ );
	}

	/**
	 * Set metadata relationship table SID field property.
	 * 
	 * @param metadataRelationshipTableSIDFieldRSID_
	 */
	public void setMetadataRelationshipTableSIDFieldRSID(
			LongProperty metadataRelationshipTableSIDFieldRSID_ )
	{
		// Copies into the existing member so the object registered in the map is kept.
		m_metadataRelationshipTableSIDFieldRSID.copy( metadataRelationshipTableSIDFieldRSID_ );
	}

	/**
	 * Set metadata relationship table SID field property to null.
	 */
	public void setMetadataRelationshipTableSIDFieldRSIDNull()
	{
		m_metadataRelationshipTableSIDFieldRSID.setNull();
	}

	/**
	 * Check if metadata relationship table SID field property is null.
	 * 
	 * @return true if metadata relationship table SID field property is null
	 */
	public boolean isMetadataRelationshipTableSIDFieldRSIDNull()
	{
		return m_metadataRelationshipTableSIDFieldRSID.isNull();
	}

	/**
	 * Get metadata relationship table modified time field RSID.
	 * 
	 * @return metadata relationship table modified time field RSID
	 */
	public long getMetadataRelationshipTableModifiedTimeFieldRSID()
	{
		return m_metadataRelationshipTableModifiedTimeFieldRSID.getData();
	}

	/**
	 * Get metadata relationship table modified time field RSID property.
	 * 
	 * @return metadata relationship table modified time field RSID
	 */
	public LongProperty getMetadataRelationshipTableModifiedTimeFieldRSIDProperty()
	{
		return m_metadataRelationshipTableModifiedTimeFieldRSID;
	}

	/**
	 * Set metadata relationship table modified time field RSID.
	 * 
	 * @param metadataRelationshipTableModifiedTimeFieldRSID_
	 */
	public void setMetadataRelationshipTableModifiedTimeFieldRSID(
			long metadataRelationshipTableModifiedTimeFieldRSID_ )
	{
		m_metadataRelationshipTableModifiedTimeFieldRSID.setData( metadataRelationshipTableModifiedTimeFieldRSID_ );
	}

	/**
	 * Set metadata relationship table modified time field RSID property.
	 * 
	 * @param metadataRelationshipTableModifiedTimeFieldRSID_
	 */
	public void setMetadataRelationshipTableModifiedTimeFieldRSID(
			LongProperty metadataRelationshipTableModifiedTimeFieldRSID_ )
	{
		m_metadataRelationshipTableModifiedTimeFieldRSID.copy( metadataRelationshipTableModifiedTimeFieldRSID_ );
	}

	/**
	 * Set metadata relationship table modified time field RSID property to null.
	 */
	public void setMetadataRelationshipTableModifiedTimeFieldRSIDNull()
	{
		m_metadataRelationshipTableModifiedTimeFieldRSID.setNull();
	}

	/**
	 * Check if metadata relationship table modified time field RSID property is null.
	 * 
	 * @return true if metadata relationship table modified time field RSID property is null
	 */
	public boolean isMetadataRelationshipTableModifiedTimeFieldRSIDNull()
	{
		return m_metadataRelationshipTableModifiedTimeFieldRSID.isNull();
	}

	/**
	 * Get workspace RSID.
	 * 
	 * @return workspace RSID
	 */
	public long getWorkspaceRSID()
	{
		// Primitive result. Call isWorkspaceRSIDNull() to tell an unset workspace from a stored
		// value.
		return m_workspaceRSID.getData();
	}

	/**
	 * Get workspace RSID property.
	 * 
	 * @return workspace RSID
	 */
	public LongProperty getWorkspaceRSIDProperty()
	{
		return m_workspaceRSID;
	}

	/**
	 * Set workspace RSID.
	 * 
	 * @param workspaceRSID_
	 */
	public void setWorkspaceRSID( long workspaceRSID_ )
	{
		m_workspaceRSID.setData( workspaceRSID_ );
	}

	/**
	 * Set workspace RSID property.
	 * 
	 * @param workspaceRSID_
	 */
	public void setWorkspaceRSID( LongProperty workspaceRSID_ )
	{
		m_workspaceRSID.copy( workspaceRSID_ );
	}

	/**
	 * Set workspace RSID property to null.
	 */
	public void setWorkspaceRSIDNull()
	{
		m_workspaceRSID.setNull();
	}

	/**
	 * Check if workspace RSID property is null.
	 * 
	 * @return true if workspace RSID property is null
	 */
	public boolean isWorkspaceRSIDNull()
	{
		return m_workspaceRSID.isNull();
	}

	/**
	 * Get is deletable flag.
	 * 
	 * @return is deletable flag
	 */
	public boolean getIsDeletable()
	{
		// A primitive boolean cannot express null, so an unset flag must be checked with
		// isIsDeletableNull().
		return m_isDeletable.getData();
	}

	/**
	 * Get is deletable flag property.
	 * 
	 * @return is deletable flag
	 */
	public BooleanProperty getIsDeletableProperty()
	{
		return m_isDeletable;
	}

	/**
	 * Set is deletable flag.
	 * 
	 * @param isDeletable_
	 */
	public void setIsDeletable( boolean isDeletable_ )
	{
		m_isDeletable.setData( isDeletable_ );
	}

	/**
	 * Set is deletable flag property.
	 * 
	 * @param isDeletable_
	 */
	public void setIsDeletable( BooleanProperty isDeletable_ )
	{
		m_isDeletable.copy( isDeletable_ );
	}

	/**
	 * Set is deletable flag property to null.
	 */
	public void setIsDeletableNull()
	{
		m_isDeletable.setNull();
	}

	/**
	 * Check if is deletable flag property is null.
	 * 
	 * @return true if is deletable flag is null
	 */
	public boolean isIsDeletableNull()
	{
		return m_isDeletable.isNull();
	}

	/**
	 * Get table list.
	 * 
	 * @return table list
	 */
	public ListProperty getTableList()
	{
		// Returns the member held in the map, not a copy, so changing this list changes the
		// relationship itself.
		return m_tableList;
	}

	/**
	 * Set table list.
	 * 
	 * @param tableList_
	 */
	public void setTableList( ListProperty tableList_ )
	{
		// Copies into the existing list instead of storing the argument, so the map entry keeps
		// its identity.
		m_tableList.copy( tableList_ );
	}

	/**
	 * Set table list property to null.
	 */
	public void setTableListNull()
	{
		m_tableList.setNull();
	}

	/**
	 * Check if table list property is null.
	 * 
	 * @return true if table list property is null
	 */
	public boolean isTableListNull()
	{
		return m_tableList.isNull();
	}

	/**
	 * Diagnostics to print stream.
	 * 
	 * @param stream_
	 */
	public void oldDiagnostic( final PrintStream stream_ )
	{
		stream_.println( "CMSMetadataRelationship:" );
		stream_.println( "m_sid\t" + m_sid.getData() );
		stream_.println( "m_name\t" + m_name.getData() );
		stream_.println( "m_namespace\t" + m_namespace.getData() );
		stream_.println( "m_description\t" + m_description.getData() );
		stream_.println( "m_metadataRelationshipTableRSID\t"
				+ m_metadataRelationshipTableRSID.getData() );
		stream_.println( "m_metadataRelationshipTableSIDFieldRSID\t"
				+ m_metadataRelationshipTableSIDFieldRSID.getData() );
		stream_.println( "m_metadataRelationshipTableModifiedTimeFieldRSID\t"
				+ m_metadataRelationshipTableModifiedTimeFieldRSID.getData() );
		stream_.println( "m_workspaceRSID\t" + m_workspaceRSID.getData() );
		stream_.println( "m_isDeletable\t" + m_isDeletable.getData() );
		// String concatenation prints "null" if getData returns a null reference.
		stream_.println( "m_tableList\t" + m_tableList.getData() );
	}

	/**
	 * Get string value of property.
	 * 
	 * @param o_
	 * @param f_
	 * @return string value of property
	 * @throws IllegalAccessException
	 */
	static public String getPropertyValue( Object o_, Field f_ ) throws IllegalAccessException
	{
		// f_ must be a field of o_'s class that holds a Property, or the cast throws
		// ClassCastException. Field.get throws IllegalAccessException for a private field unless
		// it was made accessible. It throws NullPointerException when o_ is null and the field is
		// not static.
		return Property.stringValueOf( (Property)f_.get( o_ ) );
	}

	// member data - relationship information as properties
	private LongProperty m_metadataRelationshipTableRSID = new LongProperty();
	/**
	 * These initializers run before the constructor body, so the members exist when initialize()
	 * inserts them.
	 */
	private LongProperty m_metadataRelationshipTableSIDFieldRSID = new LongProperty();
	private LongProperty m_metadataRelationshipTableModifiedTimeFieldRSID =
			new LongProperty();
	private LongProperty m_workspaceRSID = new LongProperty();
	private BooleanProperty m_isDeletable = new BooleanProperty();
	private ListProperty m_tableList = new ListProperty();

	/**
	 * Same key expression as the table list insert in initialize(). It lets callers find the list
	 * in the map without repeating the offset from NULL_KEY.
	 */
	public static final long TABLE_LIST_KEY = SchemaDefines202.CMS_METADATA_RELATIONSHIP$NULL_KEY - 1L;

}
