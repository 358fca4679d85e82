/*
 * Holds one dictionary record describing a relationship between two tables: the type codes and
 * RSIDs of the parent and child tables, the relation table RSID, the workspace, parent and child
 * field RSIDs, the relationship kind and whether children may be deleted. Each value lives in its
 * own property object. initialize registers those same objects in the inherited map under schema
 * keys, so map-based access and the typed accessors share one state. Every value has a raw getter,
 * a getter for the live property object, setters taking a raw value or another property, and
 * methods to set and test null. oldDiagnostic and getPropertyValue render the values as text.
 */
package com.torrono.cms.fc.cmsdictionary;

import com.torrono.cms.fc.dbdictionary.DictionaryName;
import com.torrono.cms.fc.dbdictionary.NamedMapProperty;
import com.torrono.cms.fc.properties.BooleanProperty;
import com.torrono.cms.fc.properties.IntProperty;
import com.torrono.cms.fc.properties.LongProperty;
import com.torrono.cms.fc.properties.Property;

import java.io.PrintStream;
import java.lang.reflect.Field;

/**
 * <b>CMSRelationshipType</b> stores a relationship between tables that is defined in the database dictionary,
 * including the parent and child table types and RSIDs.
 * <p>
 * CONRELATION_WORKSPACESID, CONRELATION_PARENTRSID, CONRELATION_CHILDRSID are virtual field names.
 */
 
public class CMSRelationshipType extends NamedMapProperty
{
	// Table type values
	public static final int NullTableType = 0;
		/**
		 * The six concrete table types are 1 through 6, bracketed by NullTableType (0) and
		 * LastTableType (7), so a code t names one of them exactly when 0 < t < 7.
		 */
		public static final int DocumentTableType = 1;
		public static final int ContentTableType = 2;
		public static final int MetadataTableType = 3;
		public static final int AttachmentTableType = 4;
		public static final int VersionTableType = 5;
		public static final int TrusteeTableType = 6;
	public static final int LastTableType = 7;

	/**
	 * These codes go into m_relationshipType, a field separate from the table types, so
	 * ChildRelationshipType sharing the value 0 with NullTableType links nothing across the two
	 * sets.
	 */
	public static final int ChildRelationshipType = 0; 
		//!< The value identifying a Parent-Child relationship.
	public static final int StreamRelationshipType = 1; 
		//!< The value identifying a Stream relationship.
	
	public CMSRelationshipType()
	{
		// Registers the property objects with the map but sets no values, leaving each property as
		// freshly constructed.
		initialize();
	}

	public CMSRelationshipType( DictionaryName dnName_, String desc_ )
	{
		// Registration comes first; name and description are then filled through the inherited
		// setters, and every other value is left as freshly constructed.
		initialize();

		setDictionaryName( dnName_ );
		setDescription( desc_ );
	}

	public int getPropertyType()
	{
		// Returns an inherited type code that identifies this record kind, not a value stored in
		// the record.
		return CMSRelationshipTypePropertyType;
	}

	protected void initialize()
	{
		// Each call binds a schema key to the very object a field holds, and the setters below
		// change those objects in place, so a value set later is seen through the map as well. The
		// sid, name, description and namespace entries use properties inherited from
		// NamedMapProperty.
		insert( SchemaDefines202.CMS_RELATIONSHIP_TYPE$SID_KEY, m_sid );
		insert( SchemaDefines202.CMS_RELATIONSHIP_TYPE$NAME_KEY, m_name );
		insert( SchemaDefines202.CMS_RELATIONSHIP_TYPE$DESCRIPTION_KEY, m_description );
		insert( SchemaDefines202.CMS_RELATIONSHIP_TYPE$PARENT_TABLE_TYPE_KEY, m_parentTableType );
		insert( SchemaDefines202.CMS_RELATIONSHIP_TYPE$CHILD_TABLE_TYPE_KEY, m_childTableType );
		insert( SchemaDefines202.CMS_RELATIONSHIP_TYPE$PARENT_TABLE_RSID_KEY, m_parentTableRSID );
		insert( SchemaDefines202.CMS_RELATIONSHIP_TYPE$CHILD_TABLE_RSID_KEY, m_childTableRSID );
		insert( SchemaDefines202.CMS_RELATIONSHIP_TYPE$RELATIONSHIP_TABLE_RSID_KEY, m_relationTableRSID );
		insert( SchemaDefines202.CMS_RELATIONSHIP_TYPE$NAMESPACE_KEY, m_namespace );
		insert( SchemaDefines202.CMS_RELATIONSHIP_TYPE$WORKSPACE_FIELD_RSID_KEY, m_workspaceFieldRSID );
		insert( SchemaDefines202.CMS_RELATIONSHIP_TYPE$PARENT_FIELD_RSID_KEY, m_parentFieldRSID );
		insert( SchemaDefines202.CMS_RELATIONSHIP_TYPE$CHILD_FIELD_RSID_KEY, m_childFieldRSID );
		insert( SchemaDefines202.CMS_RELATIONSHIP_TYPE$RELATIONSHIP_TYPE_KEY, m_relationshipType );
		insert( SchemaDefines202.CMS_RELATIONSHIP_TYPE$IS_CHILD_DELETABLE_KEY, m_isChildDeletable );
	}

	public int getParentTableType()
	{
		return( m_parentTableType.getData() );
	}

	/**
	 * Returns the field object itself, not a snapshot, so calling setData or setNull on the result
	 * changes this record and its map entry directly.
	 */
	public IntProperty getParentTableTypeProperty()
	{
		return( m_parentTableType );
	}

	/**
	 * Meant for the table type constants above, but like every int setter here it stores the
	 * argument unchecked; setParentTableType(ContentTableType) stores 2.
	 */
	public void setParentTableType( int parentTableType_ )
	{
		m_parentTableType.setData( parentTableType_ );
	}

	/**
	 * Takes the value through copy on the existing field rather than assigning the argument, so
	 * the object registered in initialize stays the one this record uses; every property-taking
	 * setter here follows this pattern.
	 */
	public void setParentTableType( IntProperty parentTableType_ )
	{
		m_parentTableType.copy( parentTableType_ );
	}

	/**
	 * Nulling goes through the property object, so the same null state is visible via
	 * getParentTableTypeProperty and the map entry.
	 */
	public void setParentTableTypeNull()
	{
		m_parentTableType.setNull();
	}

	public boolean isParentTableTypeNull()
	{
		return( m_parentTableType.isNull() );
	}

	public int getChildTableType()
	{
		return( m_childTableType.getData() );
	}

	public IntProperty getChildTableTypeProperty()
	{
		return( m_childTableType );
	}

	public void setChildTableType( int childTableType_ )
	{
		m_childTableType.setData( childTableType_ );
	}

	public void setChildTableType( IntProperty childTableType_ )
	{
		m_childTableType.copy( childTableType_ );
	}

	public void setChildTableTypeNull()
	{
		m_childTableType.setNull();
	}

	public boolean isChildTableTypeNull()
	{
		return( m_childTableType.isNull() );
	}

	public long getParentTableRSID()
	{
		return( m_parentTableRSID.getData() );
	}

	public LongProperty getParentTableRSIDProperty()
	{
		return( m_parentTableRSID );
	}

	public void setParentTableRSID( long parentTableRSID_ )
	{
		m_parentTableRSID.setData( parentTableRSID_ );
	}

	public void setParentTableRSID( LongProperty parentTableRSID_ )
	{
		m_parentTableRSID.copy( parentTableRSID_ );
	}

	public void setParentTableRSIDNull()
	{
		m_parentTableRSID.setNull();
	}

	public boolean isParentTableRSIDNull()
	{
		return( m_parentTableRSID.isNull() );
	}

	public long getChildTableRSID()
	{
		return( m_childTableRSID.getData() );
	}

	public LongProperty getChildTableRSIDProperty()
	{
		return( m_childTableRSID );
	}

	public void setChildTableRSID( long childTableRSID_ )
	{
		m_childTableRSID.setData( childTableRSID_ );
	}

	public void setChildTableRSID( LongProperty childTableRSID_ )
	{
		m_childTableRSID.copy( childTableRSID_ );
	}

	public void setChildTableRSIDNull()
	{
		m_childTableRSID.setNull();
	}

	public boolean isChildTableRSIDNull()
	{
		return( m_childTableRSID.isNull() );
	}

	public long getRelationTableRSID()
	{
		return( m_relationTableRSID.getData() );
	}

	public LongProperty getRelationTableRSIDProperty()
	{
		return( m_relationTableRSID );
	}

	public void setRelationTableRSID( long relationTableRSID_ )
	{
		m_relationTableRSID.setData( relationTableRSID_ );
	}

	public void setRelationTableRSID( LongProperty relationTableRSID_ )
	{
		m_relationTableRSID.copy( relationTableRSID_ );
	}

	public void setRelationTableRSIDNull()
	{
		m_relationTableRSID.setNull();
	}

	public boolean isRelationTableRSIDNull()
	{
		return( m_relationTableRSID.isNull() );
	}

	public long getWorkspaceFieldRSID()
	{
		return( m_workspaceFieldRSID.getData() );
	}

	public LongProperty getWorkspaceFieldRSIDProperty()
	{
		return( m_workspaceFieldRSID );
	}

public void setWorkspaceFieldRSID( long workspaceFieldRSID_ )
	{
		m_workspaceFieldRSID.setData( workspaceFieldRSID_ );
	}

public void setWorkspaceFieldRSID( LongProperty workspaceFieldRSID_ )
	{
		m_workspaceFieldRSID.copy( workspaceFieldRSID_ );
	}

	public void setWorkspaceFieldRSIDNull()
	{
		m_workspaceFieldRSID.setNull();
	}

	public boolean isWorkspaceFieldRSIDNull()
	{
		return( m_workspaceFieldRSID.isNull() );
	}

	public long getParentFieldRSID()
	{
		return( m_parentFieldRSID.getData() );
	}

	public LongProperty getParentFieldRSIDProperty()
	{
		return( m_parentFieldRSID );
	}

	public void setParentFieldRSID( long parentFieldRSID_ )
	{
		m_parentFieldRSID.setData( parentFieldRSID_ );
	}

	public void setParentFieldRSID( LongProperty parentFieldRSID_ )
	{
		m_parentFieldRSID.copy( parentFieldRSID_ );
	}

	public void setParentFieldRSIDNull()
	{
		m_parentFieldRSID.setNull();
	}

	public boolean isParentFieldRSIDNull()
	{
		return( m_parentFieldRSID.isNull() );
	}

	public long getChildFieldRSID()
	{
		return( m_childFieldRSID.getData() );
	}

	public LongProperty getChildFieldRSIDProperty()
	{
		return( m_childFieldRSID );
	}

	public void setChildFieldRSID( long childFieldRSID_ )
	{
		m_childFieldRSID.setData( childFieldRSID_ );
	}

	public void setChildFieldRSID( LongProperty childFieldRSID_ )
	{
		m_childFieldRSID.copy( childFieldRSID_ );
	}

	public void setChildFieldRSIDNull()
	{
		m_childFieldRSID.setNull();
	}

	public boolean isChildFieldRSIDNull()
	{
		return( m_childFieldRSID.isNull() );
	}

	public int getRelationshipType()
	{
		return( m_relationshipType.getData() );
	}

	public IntProperty getRelationshipTypeProperty()
	{
		return( m_relationshipType );
	}

	/**
	 * Expected values are ChildRelationshipType (0) or StreamRelationshipType (1); any other int
	 * is stored as given.
	 */
	public void setRelationshipType( int relationshipType_ )
	{
		m_relationshipType.setData( relationshipType_ );
	}

	public void setRelationshipType( IntProperty relationshipType_ )
	{
		m_relationshipType.copy( relationshipType_ );
	}

	public void setRelationshipTypeNull()
	{
		m_relationshipType.setNull();
	}

	public boolean isRelationshipTypeNull()
	{
		return( m_relationshipType.isNull() );
	}

	public boolean getIsChildDeletable()
	{
		return( m_isChildDeletable.getData() );
	}

	public BooleanProperty getIsChildDeletableProperty()
	{
		return( m_isChildDeletable );
	}

	/**
	 * Held in a BooleanProperty, so besides true and false the value can also be marked null with
	 * setIsChildDeletableNull.
	 */
	public void setIsChildDeletable( boolean isChildDeletable_ )
	{
		m_isChildDeletable.setData( isChildDeletable_ );
	}

	public void setIsChildDeletable( BooleanProperty isChildDeletable_ )
	{
		m_isChildDeletable.copy( isChildDeletable_ );
	}

	public void setIsChildDeletableNull()
	{
		m_isChildDeletable.setNull();
	}

	public boolean isIsChildDeletableNull()
	{
		return( m_isChildDeletable.isNull() );
	}

	/*
	 *  Prints each field name and value to the stream.
	 */
	public void oldDiagnostic( PrintStream stream_ )
	{
		// Prints a header, then one tab-separated name and value line per property, in the same
		// order initialize registers them; isNull is never consulted, so each line shows whatever
		// getData returns.
		stream_.println( "CMSRelationshipType:" );
		stream_.println( "m_sid\t" + m_sid.getData() );
		stream_.println( "m_name\t" + m_name.getData() );
		stream_.println( "m_description\t" + m_description.getData() );
		stream_.println( "m_parentTableType\t" + m_parentTableType.getData() );
		stream_.println( "m_childTableType\t" + m_childTableType.getData() );
		stream_.println( "m_parentTableRSID\t" + m_parentTableRSID.getData() );
		stream_.println( "m_childTableRSID\t" + m_childTableRSID.getData() );
		stream_.println( "m_relationTableRSID\t" + m_relationTableRSID.getData() );
		stream_.println( "m_namespace\t" + m_namespace.getData() );
		stream_.println( "m_workspaceFieldRSID\t" + m_workspaceFieldRSID.getData() );
		stream_.println( "m_parentFieldRSID\t" + m_parentFieldRSID.getData() );
		stream_.println( "m_childFieldRSID\t" + m_childFieldRSID.getData() );
		stream_.println( "m_relationshipType\t" + m_relationshipType.getData() );
		stream_.println( "m_isChildDeletable\t" + m_isChildDeletable.getData() );
	}

    /**
	 * get a field of this object.
	 * @param o_ the object to query the field from.
	 * @param f_ the field to query.
	 * @exception java.lang.IllegalAccessException may be thrown.
	 */
	public static String getPropertyValue( Object o_, Field f_ ) throws IllegalAccessException
	{
		// Reads the field reflectively from o_ and casts the result to Property before formatting.
		// A field holding anything else fails the cast with ClassCastException. Field.get throws
		// IllegalAccessException when the field is not accessible to this class, and
		// NullPointerException when o_ is null for an instance field.
		return( Property.stringValueOf( (Property) f_.get( o_ ) ) );
	}

	/**
	 * Each property field is created once per instance and never reassigned in this class, which
	 * keeps it the same object that initialize registered.
	 */
	private IntProperty m_parentTableType = new IntProperty();
	private IntProperty m_childTableType = new IntProperty();
	private LongProperty m_parentTableRSID = new LongProperty();
	private LongProperty m_childTableRSID = new LongProperty();
	private LongProperty m_relationTableRSID = new LongProperty();
	private LongProperty m_workspaceFieldRSID = new LongProperty();
	private LongProperty m_parentFieldRSID = new LongProperty();
	private LongProperty m_childFieldRSID = new LongProperty();
	private IntProperty m_relationshipType = new IntProperty();
	private BooleanProperty m_isChildDeletable = new BooleanProperty();

    /**
     * initialize registers none of these three names, so unlike the property fields they get no
     * entry in this record's map.
     */
    public static final String CONRELATION_WORKSPACESID = "WORKSPACE_RSID";
    public static final String CONRELATION_PARENTRSID = "PARENT_RSID";
    public static final String CONRELATION_CHILDRSID = "CHILD_RSID";

}
