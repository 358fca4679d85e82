/*
 * Represents a trash record as a MapProperty holding fourteen typed property holders: seven int,
 * four string, two time and one long. The constructor calls initialize, which inserts each holder
 * under its TMG_TRASH_RECORD key from SchemaDefines31. Callers reach each member through accessors
 * that either pass raw values to its holder or hand out the holder itself. No code here reassigns
 * a field after construction, so the holders registered in initialize stay the ones the accessors
 * use. oldDiagnostic prints the members by direct field access, and getPropertyValue turns a
 * single field into text through reflection.
 */
package com.torrono.cms.fc.cmsdictionary;

import com.torrono.cms.fc.properties.IntProperty;
import com.torrono.cms.fc.properties.LongProperty;
import com.torrono.cms.fc.properties.MapProperty;
import com.torrono.cms.fc.properties.Property;
import com.torrono.cms.fc.properties.StringProperty;
import com.torrono.cms.fc.properties.TimeProperty;

import java.io.PrintStream;
import java.lang.reflect.Field;
import java.util.Date;

/**
 * Every member has the same six accessors: a raw getter, a holder getter, a raw setter, a holder
 * setter, a null setter and a null test. Each one delegates to the member's holder field.
 */
public class TMGTrashRecord extends MapProperty
{

	/**
	 * Java runs the field initializers after the superclass constructor and before this body, so
	 * every m_ holder already exists when initialize inserts it. Skipping this call would leave
	 * the members unregistered with the map.
	 */
	public TMGTrashRecord() 
	{	
		initialize();
	}

	// SPECIFIC REQUIRED METHODS

	public int getPropertyType()
	{
		// Returns the same TMGTrashRecordPropertyType code for every instance, whatever its member
		// values.
		return TMGTrashRecordPropertyType;
	}


	// KEYS ACCESS METHODS

	protected void initialize()
	{
		// Keys are inserted in the same order as the field declarations and the lines of
		// oldDiagnostic. Each key names a different member, so no two holders share a key.
		insert( com.torrono.cms.fc.cmsdictionary.SchemaDefines31.TMG_TRASH_RECORD$SID_KEY, m_SID );
		insert( com.torrono.cms.fc.cmsdictionary.SchemaDefines31.TMG_TRASH_RECORD$WORKSPACE_RSID_KEY, m_workspaceRSID );
		insert( com.torrono.cms.fc.cmsdictionary.SchemaDefines31.TMG_TRASH_RECORD$CREATED_BY_TRUSTEE_RSID_KEY, m_createdByTrusteeRSID );
		insert( com.torrono.cms.fc.cmsdictionary.SchemaDefines31.TMG_TRASH_RECORD$MODIFIED_BY_TRUSTEE_RSID_KEY, m_modifiedByTrusteeRSID );
		insert( com.torrono.cms.fc.cmsdictionary.SchemaDefines31.TMG_TRASH_RECORD$CREATED_TIME_KEY, m_createdTime );
		insert( com.torrono.cms.fc.cmsdictionary.SchemaDefines31.TMG_TRASH_RECORD$MODIFIED_TIME_KEY, m_modifiedTime );
		insert( com.torrono.cms.fc.cmsdictionary.SchemaDefines31.TMG_TRASH_RECORD$OBJECT_PATH_KEY, m_objectPath );
		insert( com.torrono.cms.fc.cmsdictionary.SchemaDefines31.TMG_TRASH_RECORD$OBJECT_ID_KEY, m_objectID );
		// ObjectTableRSID is the only long-valued member; the other RSID members use int holders.
		insert( com.torrono.cms.fc.cmsdictionary.SchemaDefines31.TMG_TRASH_RECORD$OBJECT_TABLE_RSID_KEY, m_objectTableRSID );
		insert( com.torrono.cms.fc.cmsdictionary.SchemaDefines31.TMG_TRASH_RECORD$DESCRIPTION_KEY, m_description );
		insert( com.torrono.cms.fc.cmsdictionary.SchemaDefines31.TMG_TRASH_RECORD$DOCUMENT_RSID_KEY, m_documentRSID );
		insert( com.torrono.cms.fc.cmsdictionary.SchemaDefines31.TMG_TRASH_RECORD$VERSION_RSID_KEY, m_versionRSID );
		insert( com.torrono.cms.fc.cmsdictionary.SchemaDefines31.TMG_TRASH_RECORD$NAME_KEY, m_name );
		insert( com.torrono.cms.fc.cmsdictionary.SchemaDefines31.TMG_TRASH_RECORD$VERSION_NUMBER_KEY, m_versionNumber );
	}



	// ACCESS METHODS FOR PROPERTY TMGTrashRecord.SID

	public int getSID()
	{
		// Returns a primitive int, which cannot express null, so call isSIDNull first to tell a
		// null SID from a stored number.
		return m_SID.getData();
	}

	public IntProperty getSIDProperty()
	{
		// Returns the field's own holder object, not a copy, so any change made through it changes
		// this record's SID.
		return m_SID;
	}


	public void setSID( int SID_ )
	{
		// Stores the raw value through setData; the field keeps the same holder object.
		m_SID.setData( SID_ );
	}


	public void setSID( IntProperty SID_ )
	{
		// Calls copy on the existing holder instead of assigning SID_ to the field. The holder
		// inserted by initialize therefore stays in use, and SID_ remains a separate object.
		m_SID.copy( SID_ );
	}

	public void setSIDNull()
	{
		// Marks the holder null in place; the field object is not replaced.
		m_SID.setNull();
	}

	public boolean isSIDNull()
	{
		return m_SID.isNull();
	}



	// ACCESS METHODS FOR PROPERTY TMGTrashRecord.WorkspaceRSID

	public int getWorkspaceRSID()
	{
		// As with SID, the int return cannot show null, so use isWorkspaceRSIDNull to detect a
		// null workspace value.
		return m_workspaceRSID.getData();
	}

	public IntProperty getWorkspaceRSIDProperty()
	{
		return m_workspaceRSID;
	}


	public void setWorkspaceRSID( int workspaceRSID_ )
	{
		m_workspaceRSID.setData( workspaceRSID_ );
	}


	public void setWorkspaceRSID( IntProperty workspaceRSID_ )
	{
		m_workspaceRSID.copy( workspaceRSID_ );
	}

	public void setWorkspaceRSIDNull()
	{
		m_workspaceRSID.setNull();
	}

	public boolean isWorkspaceRSIDNull()
	{
		return m_workspaceRSID.isNull();
	}



	// ACCESS METHODS FOR PROPERTY TMGTrashRecord.CreatedByTrusteeRSID

	public int getCreatedByTrusteeRSID()
	{
		return m_createdByTrusteeRSID.getData();
	}

	public IntProperty getCreatedByTrusteeRSIDProperty()
	{
		return m_createdByTrusteeRSID;
	}


	public void setCreatedByTrusteeRSID( int createdByTrusteeRSID_ )
	{
		m_createdByTrusteeRSID.setData( createdByTrusteeRSID_ );
	}


	public void setCreatedByTrusteeRSID( IntProperty createdByTrusteeRSID_ )
	{
		m_createdByTrusteeRSID.copy( createdByTrusteeRSID_ );
	}

	public void setCreatedByTrusteeRSIDNull()
	{
		m_createdByTrusteeRSID.setNull();
	}

	public boolean isCreatedByTrusteeRSIDNull()
	{
		return m_createdByTrusteeRSID.isNull();
	}



	// ACCESS METHODS FOR PROPERTY TMGTrashRecord.ModifiedByTrusteeRSID

	public int getModifiedByTrusteeRSID()
	{
		return m_modifiedByTrusteeRSID.getData();
	}

	public IntProperty getModifiedByTrusteeRSIDProperty()
	{
		return m_modifiedByTrusteeRSID;
	}


	public void setModifiedByTrusteeRSID( int modifiedByTrusteeRSID_ )
	{
		m_modifiedByTrusteeRSID.setData( modifiedByTrusteeRSID_ );
	}


	public void setModifiedByTrusteeRSID( IntProperty modifiedByTrusteeRSID_ )
	{
		m_modifiedByTrusteeRSID.copy( modifiedByTrusteeRSID_ );
	}

	public void setModifiedByTrusteeRSIDNull()
	{
		m_modifiedByTrusteeRSID.setNull();
	}

	public boolean isModifiedByTrusteeRSIDNull()
	{
		return m_modifiedByTrusteeRSID.isNull();
	}



	// ACCESS METHODS FOR PROPERTY TMGTrashRecord.CreatedTime

	public Date getCreatedTime()
	{
		// Unlike the int getters, the Date return type can carry null to the caller.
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



	// ACCESS METHODS FOR PROPERTY TMGTrashRecord.ModifiedTime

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



	// ACCESS METHODS FOR PROPERTY TMGTrashRecord.ObjectPath

	public String getObjectPath()
	{
		return m_objectPath.getData();
	}

	public StringProperty getObjectPathProperty()
	{
		return m_objectPath;
	}


	public void setObjectPath( String objectPath_ )
	{
		m_objectPath.setData( objectPath_ );
	}


	public void setObjectPath( StringProperty objectPath_ )
	{
		m_objectPath.copy( objectPath_ );
	}

	public void setObjectPathNull()
	{
		m_objectPath.setNull();
	}

	public boolean isObjectPathNull()
	{
		return m_objectPath.isNull();
	}



	// ACCESS METHODS FOR PROPERTY TMGTrashRecord.ObjectID

	public String getObjectID()
	{
		return m_objectID.getData();
	}

	public StringProperty getObjectIDProperty()
	{
		return m_objectID;
	}


	public void setObjectID( String objectID_ )
	{
		m_objectID.setData( objectID_ );
	}


	public void setObjectID( StringProperty objectID_ )
	{
		m_objectID.copy( objectID_ );
	}

	public void setObjectIDNull()
	{
		m_objectID.setNull();
	}

	public boolean isObjectIDNull()
	{
		return m_objectID.isNull();
	}



	// ACCESS METHODS FOR PROPERTY TMGTrashRecord.ObjectTableRSID

	public long getObjectTableRSID()
	{
		// Returns a long, matching the LongProperty holder. Storing the result in an int would
		// need a narrowing cast.
		return m_objectTableRSID.getData();
	}

	public LongProperty getObjectTableRSIDProperty()
	{
		return m_objectTableRSID;
	}


	public void setObjectTableRSID( long objectTableRSID_ )
	{
		m_objectTableRSID.setData( objectTableRSID_ );
	}


	public void setObjectTableRSID( LongProperty objectTableRSID_ )
	{
		m_objectTableRSID.copy( objectTableRSID_ );
	}

	public void setObjectTableRSIDNull()
	{
		m_objectTableRSID.setNull();
	}

	public boolean isObjectTableRSIDNull()
	{
		return m_objectTableRSID.isNull();
	}



	// ACCESS METHODS FOR PROPERTY TMGTrashRecord.Description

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



	// ACCESS METHODS FOR PROPERTY TMGTrashRecord.DocumentRSID

	public int getDocumentRSID()
	{
		return m_documentRSID.getData();
	}

	public IntProperty getDocumentRSIDProperty()
	{
		return m_documentRSID;
	}


	public void setDocumentRSID( int documentRSID_ )
	{
		m_documentRSID.setData( documentRSID_ );
	}


	public void setDocumentRSID( IntProperty documentRSID_ )
	{
		m_documentRSID.copy( documentRSID_ );
	}

	public void setDocumentRSIDNull()
	{
		m_documentRSID.setNull();
	}

	public boolean isDocumentRSIDNull()
	{
		return m_documentRSID.isNull();
	}



	// ACCESS METHODS FOR PROPERTY TMGTrashRecord.VersionRSID

	public int getVersionRSID()
	{
		return m_versionRSID.getData();
	}

	public IntProperty getVersionRSIDProperty()
	{
		return m_versionRSID;
	}


	public void setVersionRSID( int versionRSID_ )
	{
		m_versionRSID.setData( versionRSID_ );
	}


	public void setVersionRSID( IntProperty versionRSID_ )
	{
		m_versionRSID.copy( versionRSID_ );
	}

	public void setVersionRSIDNull()
	{
		m_versionRSID.setNull();
	}

	public boolean isVersionRSIDNull()
	{
		return m_versionRSID.isNull();
	}



	// ACCESS METHODS FOR PROPERTY TMGTrashRecord.Name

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



	// ACCESS METHODS FOR PROPERTY TMGTrashRecord.VersionNumber

	public int getVersionNumber()
	{
		return m_versionNumber.getData();
	}

	public IntProperty getVersionNumberProperty()
	{
		return m_versionNumber;
	}


	public void setVersionNumber( int versionNumber_ )
	{
		m_versionNumber.setData( versionNumber_ );
	}


	public void setVersionNumber( IntProperty versionNumber_ )
	{
		m_versionNumber.copy( versionNumber_ );
	}

	public void setVersionNumberNull()
	{
		m_versionNumber.setNull();
	}

	public boolean isVersionNumberNull()
	{
		return m_versionNumber.isNull();
	}



	// OTHER ACCESS METHODS

	public void oldDiagnostic( PrintStream stream_)
	{
		// Prints a header, then one line per member with its name and value separated by a tab, in
		// insertion order. For a SID of 42 the second line is m_SID, a tab, then 42. Only each
		// holder's data is printed, not its null flag.
		stream_.println("TMGTrashRecord:");
		stream_.println("m_SID\t" + m_SID.getData());
		stream_.println("m_workspaceRSID\t" + m_workspaceRSID.getData());
		stream_.println("m_createdByTrusteeRSID\t" + m_createdByTrusteeRSID.getData());
		stream_.println("m_modifiedByTrusteeRSID\t" + m_modifiedByTrusteeRSID.getData());
		stream_.println("m_createdTime\t" + m_createdTime.getData());
		stream_.println("m_modifiedTime\t" + m_modifiedTime.getData());
		stream_.println("m_objectPath\t" + m_objectPath.getData());
		stream_.println("m_objectID\t" + m_objectID.getData());
		stream_.println("m_objectTableRSID\t" + m_objectTableRSID.getData());
		stream_.println("m_description\t" + m_description.getData());
		stream_.println("m_documentRSID\t" + m_documentRSID.getData());
		stream_.println("m_versionRSID\t" + m_versionRSID.getData());
		stream_.println("m_name\t" + m_name.getData());
		stream_.println("m_versionNumber\t" + m_versionNumber.getData());
	}

	public static String getPropertyValue( Object o_, Field f_)
		throws IllegalAccessException
	{
		// Reads field f_ of object o_ by reflection, casts the value to Property and converts it
		// with Property.stringValueOf. A field value that is not a Property throws
		// ClassCastException. An IllegalAccessException from Field.get, raised when access checks
		// fail, is passed to the caller.
		return Property.stringValueOf( (Property ) f_.get( o_));
	}

	// DATA MEMBERS

	private IntProperty m_SID = new IntProperty();

	/**
	 * Each holder is created once by its initializer, and no code here reassigns a field, so the
	 * objects inserted in initialize remain the record's members for its whole lifetime.
	 */
	private IntProperty m_workspaceRSID = new IntProperty();

	private IntProperty m_createdByTrusteeRSID = new IntProperty();

	private IntProperty m_modifiedByTrusteeRSID = new IntProperty();

	private TimeProperty m_createdTime = new TimeProperty();

	private TimeProperty m_modifiedTime = new TimeProperty();

	private StringProperty m_objectPath = new StringProperty();

	private StringProperty m_objectID = new StringProperty();

	/**
	 * The one long holder, read and written through the long-typed ObjectTableRSID accessors.
	 */
	private LongProperty m_objectTableRSID = new LongProperty();

	private StringProperty m_description = new StringProperty();

	private IntProperty m_documentRSID = new IntProperty();

	private IntProperty m_versionRSID = new IntProperty();

	private StringProperty m_name = new StringProperty();

	/**
	 * The last member: initialize inserts its key last, and oldDiagnostic prints it on the last
	 * line.
	 */
	private IntProperty m_versionNumber = new IntProperty();

} // TMGTrashRecord
