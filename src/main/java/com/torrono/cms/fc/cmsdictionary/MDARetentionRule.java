/*
 * Represents one retention rule as a property map. Twelve typed property objects are built with
 * each instance, and the constructor registers every one under its SchemaDefines40BaseExtensions
 * key, so the map and the typed accessors work on the same objects. Every attribute gets the same
 * six members: a value getter, the live property, a value setter, a setter that copies from
 * another property, and a null setter with its test. A diagnostic dump and a reflective reader
 * turn the fields into text.
 */
package com.torrono.cms.fc.cmsdictionary;

import com.torrono.cms.fc.base.CiString;
import com.torrono.cms.fc.properties.BooleanProperty;
import com.torrono.cms.fc.properties.CiStringProperty;
import com.torrono.cms.fc.properties.IntProperty;
import com.torrono.cms.fc.properties.MapProperty;
import com.torrono.cms.fc.properties.Property;
import com.torrono.cms.fc.properties.StringProperty;
import com.torrono.cms.fc.properties.TimeProperty;

import java.io.PrintStream;
import java.lang.reflect.Field;
import java.util.Date;

public class MDARetentionRule extends MapProperty
{
	/**
	 * Field initializers run before this body, so initialize finds every m_ field already holding
	 * a new property object.
	 */
	public MDARetentionRule()
	{
		initialize();
	}

	/**
	 * Reports the inherited MDARetentionRulePropertyType code for this map kind, where
	 * PrivilegeBase reports PrivilegePropertyType.
	 */
	public int getPropertyType()
	{
		return MDARetentionRulePropertyType;
	}

	/**
	 * This method is protected and called from the constructor, so a subclass override runs in its
	 * place, before that subclass's own field initializers. The accessors below never reassign a
	 * field; they only call setData, copy or setNull on it, so the objects passed to insert stay
	 * the ones they change.
	 */
	protected void initialize()
	{
		insert( SchemaDefines40BaseExtensions.MDA_RETENTION_RULE$COMPUTE_FROM_FIELD_KEY, m_computeFromField );
		insert( SchemaDefines40BaseExtensions.MDA_RETENTION_RULE$CREATED_TIME_KEY, m_createdTime );
		insert( SchemaDefines40BaseExtensions.MDA_RETENTION_RULE$DESCRIPTION_KEY, m_description );
		insert( SchemaDefines40BaseExtensions.MDA_RETENTION_RULE$DURATION_KEY, m_duration );
		insert( SchemaDefines40BaseExtensions.MDA_RETENTION_RULE$DURATION_UNIT_KEY, m_durationUnit );
		insert( SchemaDefines40BaseExtensions.MDA_RETENTION_RULE$INSTRUCTIONS_KEY, m_instructions );
		insert( SchemaDefines40BaseExtensions.MDA_RETENTION_RULE$IS_CUSTOM_KEY, m_isCustom );
		insert( SchemaDefines40BaseExtensions.MDA_RETENTION_RULE$IS_ENABLED_KEY, m_isEnabled );
		insert( SchemaDefines40BaseExtensions.MDA_RETENTION_RULE$METADATA_ID_KEY, m_metadataID );
		insert( SchemaDefines40BaseExtensions.MDA_RETENTION_RULE$MODIFIED_TIME_KEY, m_modifiedTime );
		insert( SchemaDefines40BaseExtensions.MDA_RETENTION_RULE$NAME_KEY, m_name );
		insert( SchemaDefines40BaseExtensions.MDA_RETENTION_RULE$SID_KEY, m_SID );
	}

	public CiString getComputeFromField()
	{
		return m_computeFromField.getData();
	}
	
	/**
	 * Returns the field itself rather than a snapshot, so setData or setNull on the result changes
	 * what getComputeFromField and isComputeFromFieldNull report.
	 */
	public CiStringProperty getComputeFromFieldProperty()
	{
		return m_computeFromField;
	}

	public void setComputeFromField( CiString computeFromField_ )
	{
		m_computeFromField.setData( computeFromField_ );
	}
	
	/**
	 * Calls copy on the held property instead of storing the argument, so the field stays the
	 * object registered in initialize.
	 */
	public void setComputeFromField( CiStringProperty computeFromField_ )
	{
		m_computeFromField.copy( computeFromField_ );
	}
	
	public void setComputeFromFieldNull()
	{
		m_computeFromField.setNull();
	}
	
	/**
	 * Null is a state kept by the property apart from its data, and this is the check to make
	 * before relying on getComputeFromField.
	 */
	public boolean isComputeFromFieldNull()
	{
		return m_computeFromField.isNull();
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

	/**
	 * Returns a primitive int, which cannot express the null state, so an unset duration can be
	 * told from a real value such as 0 only through isDurationNull.
	 */
	public int getDuration()
	{
		return m_duration.getData();
	}
	
	public IntProperty getDurationProperty()
	{
		return m_duration;
	}

	public void setDuration( int duration_ )
	{
		m_duration.setData( duration_ );
	}
	
	public void setDuration( IntProperty duration_ )
	{
		m_duration.copy( duration_ );
	}
	
	public void setDurationNull()
	{
		m_duration.setNull();
	}
	
	public boolean isDurationNull()
	{
		return m_duration.isNull();
	}

	public CiString getDurationUnit()
	{
		return m_durationUnit.getData();
	}
	
	public CiStringProperty getDurationUnitProperty()
	{
		return m_durationUnit;
	}

	public void setDurationUnit( CiString durationUnit_ )
	{
		m_durationUnit.setData( durationUnit_ );
	}
	
	public void setDurationUnit( CiStringProperty durationUnit_ )
	{
		m_durationUnit.copy( durationUnit_ );
	}
	
	public void setDurationUnitNull()
	{
		m_durationUnit.setNull();
	}
	
	public boolean isDurationUnitNull()
	{
		return m_durationUnit.isNull();
	}

	public String getInstructions()
	{
		return m_instructions.getData();
	}
	
	public StringProperty getInstructionsProperty()
	{
		return m_instructions;
	}

	public void setInstructions( String instructions_ )
	{
		m_instructions.setData( instructions_ );
	}
	
	public void setInstructions( StringProperty instructions_ )
	{
		m_instructions.copy( instructions_ );
	}
	
	public void setInstructionsNull()
	{
		m_instructions.setNull();
	}
	
	public boolean isInstructionsNull()
	{
		return m_instructions.isNull();
	}

	/**
	 * Same limit as getDuration: a false result may be an unset flag, which only isIsCustomNull
	 * reveals.
	 */
	public boolean getIsCustom()
	{
		return m_isCustom.getData();
	}
	
	public BooleanProperty getIsCustomProperty()
	{
		return m_isCustom;
	}

	public void setIsCustom( boolean isCustom_ )
	{
		m_isCustom.setData( isCustom_ );
	}
	
	public void setIsCustom( BooleanProperty isCustom_ )
	{
		m_isCustom.copy( isCustom_ );
	}
	
	public void setIsCustomNull()
	{
		m_isCustom.setNull();
	}
	
	public boolean isIsCustomNull()
	{
		return m_isCustom.isNull();
	}

	public boolean getIsEnabled()
	{
		return m_isEnabled.getData();
	}
	
	public BooleanProperty getIsEnabledProperty()
	{
		return m_isEnabled;
	}

	public void setIsEnabled( boolean isEnabled_ )
	{
		m_isEnabled.setData( isEnabled_ );
	}
	
	public void setIsEnabled( BooleanProperty isEnabled_ )
	{
		m_isEnabled.copy( isEnabled_ );
	}
	
	public void setIsEnabledNull()
	{
		m_isEnabled.setNull();
	}
	
	public boolean isIsEnabledNull()
	{
		return m_isEnabled.isNull();
	}

	public String getMetadataID()
	{
		return m_metadataID.getData();
	}
	
	public StringProperty getMetadataIDProperty()
	{
		return m_metadataID;
	}

	public void setMetadataID( String metadataID_ )
	{
		m_metadataID.setData( metadataID_ );
	}
	
	public void setMetadataID( StringProperty metadataID_ )
	{
		m_metadataID.copy( metadataID_ );
	}
	
	public void setMetadataIDNull()
	{
		m_metadataID.setNull();
	}
	
	public boolean isMetadataIDNull()
	{
		return m_metadataID.isNull();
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
	 * Here the SID is an IntProperty, unlike the LongProperty SID of PrivilegeBase, so it holds
	 * only values within the int range.
	 */
	public int getSID()
	{
		return m_SID.getData();
	}
	
	public IntProperty getSIDProperty()
	{
		return m_SID;
	}

	public void setSID( int SID_ )
	{
		m_SID.setData( SID_ );
	}
	
	public void setSID( IntProperty SID_ )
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
	 * Prints a header and then one line per field, in the order initialize registers them, as the
	 * field name, a tab and getData turned into text by string concatenation; a null property is
	 * printed without any isNull check.
	 */
	public void oldDiagnostic( PrintStream stream_ )
	{
		stream_.println( "MDARetentionRule:" );
		stream_.println( "m_computeFromField\t" + m_computeFromField.getData() );
		stream_.println( "m_createdTime\t" + m_createdTime.getData() );
		stream_.println( "m_description\t" + m_description.getData() );
		stream_.println( "m_duration\t" + m_duration.getData() );
		stream_.println( "m_durationUnit\t" + m_durationUnit.getData() );
		stream_.println( "m_instructions\t" + m_instructions.getData() );
		stream_.println( "m_isCustom\t" + m_isCustom.getData() );
		stream_.println( "m_isEnabled\t" + m_isEnabled.getData() );
		stream_.println( "m_metadataID\t" + m_metadataID.getData() );
		stream_.println( "m_modifiedTime\t" + m_modifiedTime.getData() );
		stream_.println( "m_name\t" + m_name.getData() );
		stream_.println( "m_SID\t" + m_SID.getData() );
	}

	/**
	 * Field.get checks access against its calling class, so this method can read the private m_
	 * fields of this class without setAccessible, while a private field of another class throws
	 * IllegalAccessException. For a static field o_ is ignored; for an instance field a null o_
	 * throws NullPointerException.
	 */
	public static String getPropertyValue( Object o_, Field f_ ) throws IllegalAccessException
	{
		// The cast throws ClassCastException when the field holds anything other than a Property;
		// a null field value passes the cast and reaches stringValueOf as null.
		return Property.stringValueOf( (Property)(f_.get( o_ )) );
	}

	//
	// member data
	//
	private CiStringProperty m_computeFromField = new CiStringProperty();
	/**
	 * Every field is private and never reassigned in this class, which keeps the instances
	 * inserted by initialize and those used by the accessors the same.
	 */
	private TimeProperty m_createdTime = new TimeProperty();
	private StringProperty m_description = new StringProperty();
	private IntProperty m_duration = new IntProperty();
	private CiStringProperty m_durationUnit = new CiStringProperty();
	private StringProperty m_instructions = new StringProperty();
	private BooleanProperty m_isCustom = new BooleanProperty();
	private BooleanProperty m_isEnabled = new BooleanProperty();
	private StringProperty m_metadataID = new StringProperty();
	private TimeProperty m_modifiedTime = new TimeProperty();
	private StringProperty m_name = new StringProperty();
	private IntProperty m_SID = new IntProperty();
}
