/*
 * Represents one privilege as a property map. Eleven property fields are built with each instance,
 * and the constructor registers each under a key; all keys come from SchemaDefines202 except one
 * from SchemaDefines31. The nine scalar attributes each get a value getter, the live property, a
 * value setter, a copying setter and a null setter with its test. The grant and revoke lists get
 * only the live list and the null pair, so their contents change only through the returned object.
 */
package com.torrono.cms.fc.cmsdictionary;

import com.torrono.cms.fc.properties.BooleanProperty;
import com.torrono.cms.fc.properties.IntProperty;
import com.torrono.cms.fc.properties.ListProperty;
import com.torrono.cms.fc.properties.LongProperty;
import com.torrono.cms.fc.properties.MapProperty;
import com.torrono.cms.fc.properties.Property;
import com.torrono.cms.fc.properties.StringProperty;
import com.torrono.cms.fc.properties.TimeProperty;

import java.io.PrintStream;
import java.lang.reflect.Field;
import java.util.Date;

public class PrivilegeBase extends MapProperty
{
	/**
	 * Field initializers run before this body, so initialize registers fully built property
	 * objects.
	 */
	public PrivilegeBase()
	{
		initialize();
	}

	public int getPropertyType()
	{
		return PrivilegePropertyType;
	}

	/**
	 * Called from the constructor, so an override in a subclass runs instead, before that
	 * subclass's own fields are initialized.
	 */
	protected void initialize()
	{
		insert( SchemaDefines202.PRV_PRIVILEGE$DESCRIPTION_KEY, m_description );
		insert( SchemaDefines202.PRV_PRIVILEGE$NAME_KEY, m_name );
		insert( SchemaDefines202.PRV_PRIVILEGE$NAMESPACE_KEY, m_namespace );
		insert( SchemaDefines202.PRV_PRIVILEGE$OBJECTTYPE_RSID_KEY, m_objectTypeRSID );
		insert( SchemaDefines202.PRV_PRIVILEGE$TYPE_KEY, m_type );
		insert( SchemaDefines202.PRV_PRIVILEGE$SID_KEY, m_SID );
		// The two lists are keyed by offsets below PRV_PRIVILEGE$NULL_KEY; for example, a NULL_KEY
		// of 100 would put the grant list at 99 and the revoke list at 98. GRANT_LIST_KEY and
		// REVOKE_LIST_KEY repeat the same expressions, so the two places must change together.
		insert( SchemaDefines202.PRV_PRIVILEGE$NULL_KEY-1, m_grantList );
		insert( SchemaDefines202.PRV_PRIVILEGE$NULL_KEY-2, m_revokeList );
		insert( SchemaDefines202.PRV_PRIVILEGE$CREATED_TIME_KEY, m_createdTime );
		insert( SchemaDefines202.PRV_PRIVILEGE$MODIFIED_TIME_KEY, m_modifiedTime );
		// The one key taken from SchemaDefines31 rather than SchemaDefines202.
		insert( SchemaDefines31.PRV_PRIVILEGE$REVOKE_IN_FROZEN_WORKSPACES_KEY, m_revokeInFrozenWorkspaces );
	}

	public String getDescription()
	{
		return m_description.getData();
	}
	
	public StringProperty getDescriptionProperty()
	{
		return m_description;
	}

	public void setDescription( String description_ )
	{
		m_description.setData( description_ );
	}
	
	public void setDescription( StringProperty description_ )
	{
		m_description.copy( description_ );
	}
	
	public void setDescriptionNull()
	{
		m_description.setNull();
	}
	
	public boolean isDescriptionNull()
	{
		return m_description.isNull();
	}

	public String getName()
	{
		return m_name.getData();
	}
	
	public StringProperty getNameProperty()
	{
		return m_name;
	}

	public void setName( String name_ )
	{
		m_name.setData( name_ );
	}
	
	public void setName( StringProperty name_ )
	{
		m_name.copy( name_ );
	}
	
	public void setNameNull()
	{
		m_name.setNull();
	}
	
	public boolean isNameNull()
	{
		return m_name.isNull();
	}

	/**
	 * A primitive int cannot carry the null state, so an unset namespace still reads as some int;
	 * isNamespaceNull is the only way to tell.
	 */
	public int getNamespace()
	{
		return m_namespace.getData();
	}
	
	public IntProperty getNamespaceProperty()
	{
		return m_namespace;
	}

	public void setNamespace( int namespace_ )
	{
		m_namespace.setData( namespace_ );
	}
	
	public void setNamespace( IntProperty namespace_ )
	{
		m_namespace.copy( namespace_ );
	}
	
	public void setNamespaceNull()
	{
		m_namespace.setNull();
	}
	
	public boolean isNamespaceNull()
	{
		return m_namespace.isNull();
	}

	public long getObjectTypeRSID()
	{
		return m_objectTypeRSID.getData();
	}
	
	public LongProperty getObjectTypeRSIDProperty()
	{
		return m_objectTypeRSID;
	}

	public void setObjectTypeRSID( long objectTypeRSID_ )
	{
		m_objectTypeRSID.setData( objectTypeRSID_ );
	}
	
	public void setObjectTypeRSID( LongProperty objectTypeRSID_ )
	{
		m_objectTypeRSID.copy( objectTypeRSID_ );
	}
	
	public void setObjectTypeRSIDNull()
	{
		m_objectTypeRSID.setNull();
	}
	
	public boolean isObjectTypeRSIDNull()
	{
		return m_objectTypeRSID.isNull();
	}

	/**
	 * Returns the raw flag word that Privilege masks one bit at a time. A type of 0x5 has Library
	 * (0x1) and AppliesToSystemUser (0x4) set, so those two getters return true, while
	 * getIsGrantedByDefault and getAppliesToEnterpriseUser return false. An unset type is only
	 * detectable through isTypeNull.
	 */
	public int getType()
	{
		return m_type.getData();
	}
	
	public IntProperty getTypeProperty()
	{
		return m_type;
	}

	public void setType( int type_ )
	{
		m_type.setData( type_ );
	}
	
	public void setType( IntProperty type_ )
	{
		m_type.copy( type_ );
	}
	
	public void setTypeNull()
	{
		m_type.setNull();
	}
	
	public boolean isTypeNull()
	{
		return m_type.isNull();
	}

	/**
	 * Returns a long, so it can be compared directly with the long SID constants in Privilege,
	 * such as ILLEGAL_SID of -2.
	 */
	public long getSID()
	{
		return m_SID.getData();
	}
	
	public LongProperty getSIDProperty()
	{
		return m_SID;
	}

	public void setSID( long SID_ )
	{
		m_SID.setData( SID_ );
	}
	
	public void setSID( LongProperty SID_ )
	{
		m_SID.copy( SID_ );
	}
	
	public void setSIDNull()
	{
		m_SID.setNull();
	}
	
	public boolean isSIDNull()
	{
		return m_SID.isNull();
	}

	/**
	 * There is no setter; the returned ListProperty is the field registered in initialize, so
	 * changes made to it are changes to this privilege.
	 */
	public ListProperty getGrantList()
	{
		return m_grantList;
	}

	public void setGrantListNull()
	{
		m_grantList.setNull();
	}
	
	public boolean isGrantListNull()
	{
		return m_grantList.isNull();
	}

	public ListProperty getRevokeList()
	{
		return m_revokeList;
	}

	public void setRevokeListNull()
	{
		m_revokeList.setNull();
	}
	
	public boolean isRevokeListNull()
	{
		return m_revokeList.isNull();
	}

	public Date getCreatedTime()
	{
		return m_createdTime.getData();
	}
	
	public TimeProperty getCreatedTimeProperty()
	{
		return m_createdTime;
	}

	public void setCreatedTime( Date createdTime_ )
	{
		m_createdTime.setData( createdTime_ );
	}
	
	public void setCreatedTime( TimeProperty createdTime_ )
	{
		m_createdTime.copy( createdTime_ );
	}
	
	public void setCreatedTimeNull()
	{
		m_createdTime.setNull();
	}
	
	public boolean isCreatedTimeNull()
	{
		return m_createdTime.isNull();
	}

	public Date getModifiedTime()
	{
		return m_modifiedTime.getData();
	}
	
	public TimeProperty getModifiedTimeProperty()
	{
		return m_modifiedTime;
	}

	public void setModifiedTime( Date modifiedTime_ )
	{
		m_modifiedTime.setData( modifiedTime_ );
	}
	
	public void setModifiedTime( TimeProperty modifiedTime_ )
	{
		m_modifiedTime.copy( modifiedTime_ );
	}
	
	public void setModifiedTimeNull()
	{
		m_modifiedTime.setNull();
	}
	
	public boolean isModifiedTimeNull()
	{
		return m_modifiedTime.isNull();
	}

	/**
	 * As with the other primitive getters, false may mean unset; isRevokeInFrozenWorkspacesNull
	 * tells the two apart.
	 */
	public boolean getRevokeInFrozenWorkspaces()
	{
		return m_revokeInFrozenWorkspaces.getData();
	}
	
	public BooleanProperty getRevokeInFrozenWorkspacesProperty()
	{
		return m_revokeInFrozenWorkspaces;
	}

	public void setRevokeInFrozenWorkspaces( boolean revokeInFrozenWorkspaces_ )
	{
		m_revokeInFrozenWorkspaces.setData( revokeInFrozenWorkspaces_ );
	}
	
	public void setRevokeInFrozenWorkspaces( BooleanProperty revokeInFrozenWorkspaces_ )
	{
		m_revokeInFrozenWorkspaces.copy( revokeInFrozenWorkspaces_ );
	}
	
	public void setRevokeInFrozenWorkspacesNull()
	{
		m_revokeInFrozenWorkspaces.setNull();
	}
	
	public boolean isRevokeInFrozenWorkspacesNull()
	{
		return m_revokeInFrozenWorkspaces.isNull();
	}

	/**
	 * Prints a header, then one name, tab and getData line per field in initialize order, lists
	 * included, with no isNull check.
	 */
	public void oldDiagnostic( PrintStream stream_ )
	{
		stream_.println( "PrivilegeBase:" );
		stream_.println( "m_description\t" + m_description.getData() );
		stream_.println( "m_name\t" + m_name.getData() );
		stream_.println( "m_namespace\t" + m_namespace.getData() );
		stream_.println( "m_objectTypeRSID\t" + m_objectTypeRSID.getData() );
		stream_.println( "m_type\t" + m_type.getData() );
		stream_.println( "m_SID\t" + m_SID.getData() );
		stream_.println( "m_grantList\t" + m_grantList.getData() );
		stream_.println( "m_revokeList\t" + m_revokeList.getData() );
		stream_.println( "m_createdTime\t" + m_createdTime.getData() );
		stream_.println( "m_modifiedTime\t" + m_modifiedTime.getData() );
		stream_.println( "m_revokeInFrozenWorkspaces\t" + m_revokeInFrozenWorkspaces.getData() );
	}

	/**
	 * Field.get checks access against this class, so the private m_ fields declared here can be
	 * read without setAccessible, including on a Privilege instance. Passing the GRANT_LIST_KEY or
	 * REVOKE_LIST_KEY field as f_ yields a boxed Long, so the cast throws ClassCastException; a
	 * null o_ is allowed only for static fields.
	 */
	public static String getPropertyValue( Object o_, Field f_ ) throws IllegalAccessException
	{
		return Property.stringValueOf( (Property)(f_.get( o_ )) );
	}

	//
	// member data
	//
	private StringProperty m_description = new StringProperty();
	/**
	 * None of these fields is reassigned in this class, so the accessors keep working on the
	 * objects passed to insert.
	 */
	private StringProperty m_name = new StringProperty();
	private IntProperty m_namespace = new IntProperty();
	private LongProperty m_objectTypeRSID = new LongProperty();
	private IntProperty m_type = new IntProperty();
	private LongProperty m_SID = new LongProperty();
	private ListProperty m_grantList = new ListProperty();
	private ListProperty m_revokeList = new ListProperty();
	private TimeProperty m_createdTime = new TimeProperty();
	private TimeProperty m_modifiedTime = new TimeProperty();
	private BooleanProperty m_revokeInFrozenWorkspaces = new BooleanProperty();
	/**
	 * Equal to the key used for m_grantList in initialize, so key-based access with this constant
	 * matches what was inserted there; REVOKE_LIST_KEY does the same for m_revokeList.
	 */
	public static final long GRANT_LIST_KEY = SchemaDefines202.PRV_PRIVILEGE$NULL_KEY-1;
	public static final long REVOKE_LIST_KEY = SchemaDefines202.PRV_PRIVILEGE$NULL_KEY-2;
}
