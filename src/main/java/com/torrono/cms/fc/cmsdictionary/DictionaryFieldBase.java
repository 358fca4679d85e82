/*
 * Describes one schema column as a named map property. The constructor registers fifteen typed
 * property objects under schema column keys: four of them (sid, description, name and namespace)
 * are inherited fields, and eleven are declared here. The typed getters and setters then read and
 * write those same objects, so map-based access and the accessors share one state. The
 * two-argument constructor fills in the dictionary name and description after registration, and
 * oldDiagnostic and getPropertyValue render field values as text.
 */
package com.torrono.cms.fc.cmsdictionary;

import com.torrono.cms.fc.dbdictionary.DictionaryName;
import com.torrono.cms.fc.dbdictionary.NamedMapProperty;
import com.torrono.cms.fc.properties.BooleanProperty;
import com.torrono.cms.fc.properties.IntProperty;
import com.torrono.cms.fc.properties.LongProperty;
import com.torrono.cms.fc.properties.Property;
import com.torrono.cms.fc.properties.StringProperty;

/**
 * DictionaryFieldBase - property class for a schema column definition.
 */
@SuppressWarnings("all")
public class DictionaryFieldBase extends NamedMapProperty
{
	// PUBLIC METHODS

	public DictionaryFieldBase()
	{
		// Only registers the fields; every column starts in whatever state a freshly built
		// property object has.
		initialize();
	}

	public DictionaryFieldBase(DictionaryName dnName_, String desc_)
	{
		// Registration runs before setDictionaryName and setDescription, so all fifteen keys are
		// in place before the inherited setters apply the name and description.
		initialize();
		setDictionaryName(dnName_);
		setDescription(desc_);
	}

	/**
	 * Reports DictionaryFieldPropertyType as the type of this map property.
	 */
	@Override
  public int getPropertyType()
	{
		return DictionaryFieldPropertyType;
	}

	// PROTECTED METHODS

  protected void initialize()
	{
		// All keys come from SchemaDefines202 and are inserted in a fixed order. m_sid,
		// m_description, m_name and m_namespace are not declared in this class and are taken from
		// the superclass.
		insert(SchemaDefines202.SCH_COLUMN$ACCESS_TYPE_KEY, m_accessType);
		insert(SchemaDefines202.SCH_COLUMN$STRING_STORAGE_TYPE_KEY, m_stringStorage);
		insert(SchemaDefines202.SCH_COLUMN$COL_SID_KEY, m_sid);
		insert(SchemaDefines202.SCH_COLUMN$DESCRIPTION_KEY, m_description);
		insert(SchemaDefines202.SCH_COLUMN$ENABLED_KEY, m_isEnabled);
		insert(SchemaDefines202.SCH_COLUMN$FIELD_LENGTH_KEY, m_fieldLength);
		insert(SchemaDefines202.SCH_COLUMN$FIELD_TYPE_KEY, m_fieldType);
		insert(SchemaDefines202.SCH_COLUMN$MULTIVALUED_KEY, m_isMultiValued);
		insert(SchemaDefines202.SCH_COLUMN$NAME_KEY, m_name);
		insert(SchemaDefines202.SCH_COLUMN$NAMESPACE_KEY, m_namespace);
		insert(SchemaDefines202.SCH_COLUMN$NULLABLE_KEY, m_isNullable);
		insert(SchemaDefines202.SCH_COLUMN$PHYSICAL_NAME_KEY, m_physicalName);
		insert(SchemaDefines202.SCH_COLUMN$SEQ_NUM_KEY, m_sequenceNumber);
		// The table reference is a LongProperty under the TBL_RSID key, while the column's own sid
		// sits under COL_SID.
		insert(SchemaDefines202.SCH_COLUMN$TBL_RSID_KEY, m_tableSID);
		insert(SchemaDefines202.SCH_COLUMN$IS_INHERITABLE_KEY, m_isInheritable);
	}

	// GETTERS AND SETTERS

  public int getAccessType()
  {
    return m_accessType.getData();  
  }
  public IntProperty getAccessTypeProperty()
  {
    // Hands out the live field object rather than a new one, so writes through it change what
    // getAccessType returns.
    return m_accessType;  
  }
	public void setAccessType(int accessType_)
  {
    m_accessType.setData(accessType_);  
  }
	public void setAccessType(IntProperty accessType_)
  {
    // copy writes into the existing field instead of swapping the reference, which keeps the
    // instance registered by initialize in use.
    m_accessType.copy(accessType_);  
  }
	public void setAccessTypeNull()
  {
    // Each column has the same six accessors: value get and set, property get, property copy,
    // set-null and is-null. The null state is held and reported by the property object.
    m_accessType.setNull();
  }
	public boolean isAccessTypeNull()
  {
    return m_accessType.isNull();
  }

  public int getStringStorage()
  {
    return m_stringStorage.getData();  
  }
  public IntProperty getStringStorageProperty()
  {
    return m_stringStorage;  
  }
	public void setStringStorage(int stringStorage_)
  {
    m_stringStorage.setData(stringStorage_);  
  }
	public void setStringStorage(IntProperty stringStorage_)
  {
    m_stringStorage.copy(stringStorage_);  
  }
	public void setStringStorageNull()
  {
    m_stringStorage.setNull();
  }
	public boolean isStringStorageNull()
  {
    return m_stringStorage.isNull();
  }

  /**
   * Boolean columns use BooleanProperty with accessors named getIs and isIs; for example,
   * isIsEnabledNull tests the null state of the enabled flag.
   */
  public boolean getIsEnabled()
  {
    return m_isEnabled.getData();  
  }
  public BooleanProperty getIsEnabledProperty()
  {
    return m_isEnabled;  
  }
	public void setIsEnabled(boolean isEnabled_)
  {
    m_isEnabled.setData(isEnabled_);  
  }
	public void setIsEnabled(BooleanProperty isEnabled_)
  {
    m_isEnabled.copy(isEnabled_);  
  }
	public void setIsEnabledNull()
  {
    m_isEnabled.setNull();
  }
	public boolean isIsEnabledNull()
  {
    return m_isEnabled.isNull();
  }

  public int getFieldLength()
  {
    // Field length and field type are plain ints, and this class stores whatever value it is given
    // without checking it.
    return m_fieldLength.getData();  
  }
  public IntProperty getFieldLengthProperty()
  {
    return m_fieldLength;  
  }
	public void setFieldLength(int fieldLength_)
  {
    m_fieldLength.setData(fieldLength_);  
  }
	public void setFieldLength(IntProperty fieldLength_)
  {
    m_fieldLength.copy(fieldLength_);  
  }
	public void setFieldLengthNull()
  {
    m_fieldLength.setNull();
  }
	public boolean isFieldLengthNull()
  {
    return m_fieldLength.isNull();
  }

  public int getFieldType()
  {
    return m_fieldType.getData();  
  }
  public IntProperty getFieldTypeProperty()
  {
    return m_fieldType;  
  }
	public void setFieldType(int fieldType_)
  {
    m_fieldType.setData(fieldType_);  
  }
	public void setFieldType(IntProperty fieldType_)
  {
    m_fieldType.copy(fieldType_);  
  }
	public void setFieldTypeNull()
  {
    m_fieldType.setNull();
  }
	public boolean isFieldTypeNull()
  {
    return m_fieldType.isNull();
  }

  public boolean getIsMultiValued()
  {
    return m_isMultiValued.getData();  
  }
  public BooleanProperty getIsMultiValuedProperty()
  {
    return m_isMultiValued;  
  }
	public void setIsMultiValued(boolean isMultiValued_)
  {
    m_isMultiValued.setData(isMultiValued_);  
  }
	public void setIsMultiValued(BooleanProperty isMultiValued_)
  {
    m_isMultiValued.copy(isMultiValued_);  
  }
	public void setIsMultiValuedNull()
  {
    m_isMultiValued.setNull();
  }
	public boolean isIsMultiValuedNull()
  {
    return m_isMultiValued.isNull();
  }

  public boolean getIsNullable()
  {
    return m_isNullable.getData();  
  }
  public BooleanProperty getIsNullableProperty()
  {
    return m_isNullable;  
  }
	public void setIsNullable(boolean isNullable_)
  {
    m_isNullable.setData(isNullable_);  
  }
	public void setIsNullable(BooleanProperty isNullable_)
  {
    m_isNullable.copy(isNullable_);  
  }
	public void setIsNullableNull()
  {
    m_isNullable.setNull();
  }
	public boolean isIsNullableNull()
  {
    return m_isNullable.isNull();
  }

  public String getPhysicalName()
  {
    return m_physicalName.getData();  
  }
  public StringProperty getPhysicalNameProperty()
  {
    return m_physicalName;  
  }
	public void setPhysicalName(String physicalName_)
  {
    m_physicalName.setData(physicalName_);  
  }
	public void setPhysicalName(StringProperty physicalName_)
  {
    m_physicalName.copy(physicalName_);  
  }
	public void setPhysicalNameNull()
  {
    m_physicalName.setNull();
  }
	public boolean isPhysicalNameNull()
  {
    return m_physicalName.isNull();
  }

  public int getSequenceNumber()
  {
    return m_sequenceNumber.getData();  
  }
  public IntProperty getSequenceNumberProperty()
  {
    return m_sequenceNumber;  
  }
	public void setSequenceNumber(int sequenceNumber_)
  {
    m_sequenceNumber.setData(sequenceNumber_);  
  }
	public void setSequenceNumber(IntProperty sequenceNumber_)
  {
    m_sequenceNumber.copy(sequenceNumber_);  
  }
	public void setSequenceNumberNull()
  {
    m_sequenceNumber.setNull();
  }
	public boolean isSequenceNumberNull()
  {
    return m_sequenceNumber.isNull();
  }

  /**
   * getTableSID returns a long because m_tableSID is a LongProperty, unlike the int-valued columns
   * above.
   */
  public long getTableSID()
  {
    return m_tableSID.getData();  
  }
  public LongProperty getTableSIDProperty()
  {
    return m_tableSID;  
  }
	public void setTableSID(long tableSID_)
  {
    m_tableSID.setData(tableSID_);  
  }
	public void setTableSID(LongProperty tableSID_)
  {
    m_tableSID.copy(tableSID_);  
  }
	public void setTableSIDNull()
  {
    m_tableSID.setNull();
  }
	public boolean isTableSIDNull()
  {
    return m_tableSID.isNull();
  }

  public boolean getIsInheritable()
  {
    return m_isInheritable.getData();  
  }
  public BooleanProperty getIsInheritableProperty()
  {
    return m_isInheritable;  
  }
	public void setIsInheritable(boolean isInheritable_)
  {
    m_isInheritable.setData(isInheritable_);  
  }
	public void setIsInheritable(BooleanProperty isInheritable_)
  {
    m_isInheritable.copy(isInheritable_);  
  }
	public void setIsInheritableNull()
  {
    m_isInheritable.setNull();
  }
	public boolean isIsInheritableNull()
  {
    return m_isInheritable.isNull();
  }

  // Diagnostic methods
  
  public void oldDiagnostic( java.io.PrintStream stream_ )
  {
    // Lists all fifteen registered fields, inherited ones included, with one tab-separated name
    // and getData value per line in registration order; null flags are not shown.
    stream_.println( "DictionaryFieldBase:" );
    stream_.println( "m_accessType\t" + m_accessType.getData() );
    stream_.println( "m_stringStorage\t" + m_stringStorage.getData() );
    stream_.println( "m_sid\t" + m_sid.getData() );
    stream_.println( "m_description\t" + m_description.getData() );
    stream_.println( "m_isEnabled\t" + m_isEnabled.getData() );
    stream_.println( "m_fieldLength\t" + m_fieldLength.getData() );
    stream_.println( "m_fieldType\t" + m_fieldType.getData() );
    stream_.println( "m_isMultiValued\t" + m_isMultiValued.getData() );
    stream_.println( "m_name\t" + m_name.getData() );
    stream_.println( "m_namespace\t" + m_namespace.getData() );
    stream_.println( "m_isNullable\t" + m_isNullable.getData() );
    stream_.println( "m_physicalName\t" + m_physicalName.getData() );
    stream_.println( "m_sequenceNumber\t" + m_sequenceNumber.getData() );
    stream_.println( "m_tableSID\t" + m_tableSID.getData() );
    stream_.println( "m_isInheritable\t" + m_isInheritable.getData() );
  }

  public static String getPropertyValue(Object o_, java.lang.reflect.Field f_)
      throws IllegalAccessException
  {
    // Static reflection helper that reads f_ from o_ and formats it through
    // Property.stringValueOf. o_ must hold that field and its value must be a Property, or
    // Field.get or the cast throws.
    return Property.stringValueOf((Property) f_.get(o_));
  }
	
	// PRIVATE DATA
	
	private IntProperty m_accessType = new IntProperty();
	/**
	 * None of these fields is reassigned after construction, so they stay the same objects the map
	 * holds entries for.
	 */
	private IntProperty m_stringStorage = new IntProperty();
	private BooleanProperty m_isEnabled = new BooleanProperty();
	private IntProperty m_fieldLength = new IntProperty();
	private IntProperty m_fieldType = new IntProperty();
	private BooleanProperty m_isMultiValued = new BooleanProperty();
	private BooleanProperty m_isNullable = new BooleanProperty();
	private StringProperty m_physicalName = new StringProperty();
	private IntProperty m_sequenceNumber = new IntProperty();
	private LongProperty m_tableSID = new LongProperty();
	private BooleanProperty m_isInheritable = new BooleanProperty();
}
