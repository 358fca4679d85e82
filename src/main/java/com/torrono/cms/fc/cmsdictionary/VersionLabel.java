/*
 * Holds the seven fields of a version label record (SID, enabled flag, created and modified times,
 * workspace RSID, description and name) as property objects that MapProperty can reach by
 * SchemaDefines31 keys. The constructor runs initialize, which passes each field's own instance to
 * insert. The typed accessors read, set, copy into or null out those same instances, so keyed and
 * typed access share state.
 */
package com.torrono.cms.fc.cmsdictionary;

import com.torrono.cms.fc.properties.BooleanProperty;
import com.torrono.cms.fc.properties.IntProperty;
import com.torrono.cms.fc.properties.MapProperty;
import com.torrono.cms.fc.properties.Property;
import com.torrono.cms.fc.properties.StringProperty;
import com.torrono.cms.fc.properties.TimeProperty;

import java.io.PrintStream;
import java.lang.reflect.Field;
import java.util.Date;

public class VersionLabel extends MapProperty
{
	
/**
 * Field initializers have already run when this body starts, so insert receives seven non-null
 * property instances.
 */
public VersionLabel( )
{
  initialize();
}

// ----- Object Methods

public int getPropertyType()
{
  // Reports the version label's type code, a constant reached through the supertypes rather than
  // declared here.
  return VersionLabelPropertyType;
}

// ----- MapProperty Methods

protected void initialize()
{
  // Key and field must stay paired one to one; a new field needs a declaration, an insert here and
  // a line in oldDiagnostic.
  insert( SchemaDefines31.MDA_VERSION_LABEL$SID_KEY,  m_SID ) ;
  insert( SchemaDefines31.MDA_VERSION_LABEL$IS_ENABLED_KEY,  m_isEnabled ) ;
  insert( SchemaDefines31.MDA_VERSION_LABEL$MODIFIED_TIME_KEY,  m_modifiedTime ) ;
  insert( SchemaDefines31.MDA_VERSION_LABEL$CREATED_TIME_KEY,  m_createdTime ) ;
  insert( SchemaDefines31.MDA_VERSION_LABEL$WORKSPACE_RSID_KEY,  m_workspaceRSID ) ;
  insert( SchemaDefines31.MDA_VERSION_LABEL$DESCRIPTION_KEY,  m_description ) ;
  insert( SchemaDefines31.MDA_VERSION_LABEL$NAME_KEY,  m_name ) ;
}


// ----- Property Accessors

public int getSID()
{
  return m_SID.getData();
}

public IntProperty getSIDProperty()
{
  return m_SID;
}

public void setSID( int  SID_ )
{
  m_SID.setData( SID_ );
}

public void setSID( IntProperty  SID_ )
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


public boolean getIsEnabled()
{
  return m_isEnabled.getData();
}

/**
 * Returns the live field, so changes made through it are seen by getIsEnabled and isIsEnabledNull;
 * every get...Property method here behaves the same way.
 */
public BooleanProperty getIsEnabledProperty()
{
  return m_isEnabled;
}

public void setIsEnabled( boolean  isEnabled_ )
{
  m_isEnabled.setData( isEnabled_ );
}

public void setIsEnabled( BooleanProperty  isEnabled_ )
{
  // Copies into the field's existing instance rather than replacing it, keeping the object given
  // to insert in use.
  m_isEnabled.copy( isEnabled_ );
}

public void setIsEnabledNull()
{
  m_isEnabled.setNull();
}

/**
 * getIsEnabled returns a primitive boolean, which cannot express null, so this is the only way to
 * tell an unset flag from a set one.
 */
public boolean isIsEnabledNull()
{
  return m_isEnabled.isNull();
}


public Date getModifiedTime()
{
  return m_modifiedTime.getData();
}

public TimeProperty getModifiedTimeProperty()
{
  return m_modifiedTime;
}

public void setModifiedTime( Date  modifiedTime_ )
{
  m_modifiedTime.setData( modifiedTime_ );
}

public void setModifiedTime( TimeProperty  modifiedTime_ )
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


public Date getCreatedTime()
{
  return m_createdTime.getData();
}

public TimeProperty getCreatedTimeProperty()
{
  return m_createdTime;
}

public void setCreatedTime( Date  createdTime_ )
{
  m_createdTime.setData( createdTime_ );
}

public void setCreatedTime( TimeProperty  createdTime_ )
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


public int getWorkspaceRSID()
{
  return m_workspaceRSID.getData();
}

public IntProperty getWorkspaceRSIDProperty()
{
  return m_workspaceRSID;
}

public void setWorkspaceRSID( int  workspaceRSID_ )
{
  m_workspaceRSID.setData( workspaceRSID_ );
}

public void setWorkspaceRSID( IntProperty  workspaceRSID_ )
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


public String getDescription()
{
  return m_description.getData();
}

public StringProperty getDescriptionProperty()
{
  return m_description;
}

public void setDescription( String  description_ )
{
  m_description.setData( description_ );
}

public void setDescription( StringProperty  description_ )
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

public void setName( String  name_ )
{
  m_name.setData( name_ );
}

public void setName( StringProperty  name_ )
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
 * Prints a header, then one name-tab-value line per field in initialize order, always using
 * getData, so null state is not shown separately.
 */
public void oldDiagnostic( PrintStream  stream_ )
{
  stream_.println( "VersionLabel:" ) ;
  stream_.println( "m_SID" + "\t" + m_SID.getData() );
  stream_.println( "m_isEnabled" + "\t" + m_isEnabled.getData() );
  stream_.println( "m_modifiedTime" + "\t" + m_modifiedTime.getData() );
  stream_.println( "m_createdTime" + "\t" + m_createdTime.getData() );
  stream_.println( "m_workspaceRSID" + "\t" + m_workspaceRSID.getData() );
  stream_.println( "m_description" + "\t" + m_description.getData() );
  stream_.println( "m_name" + "\t" + m_name.getData() );
}

public static String getPropertyValue( Object  o_, Field  f_ )
throws IllegalAccessException
{
  // The fields here are private, so f_ needs setAccessible(true) before this call or Field.get
  // throws IllegalAccessException; a non-Property field makes the cast throw ClassCastException.
  return Property.stringValueOf((Property) f_.get( o_ ));
}

// ----- Internal Attributes

private IntProperty  m_SID = new IntProperty();
/**
 * These instances are never reassigned after construction, which keeps them identical to the ones
 * passed to insert.
 */
private BooleanProperty  m_isEnabled = new BooleanProperty();
private TimeProperty  m_modifiedTime = new TimeProperty();
private TimeProperty  m_createdTime = new TimeProperty();
private IntProperty  m_workspaceRSID = new IntProperty();
private StringProperty  m_description = new StringProperty();
private StringProperty  m_name = new StringProperty();

}
