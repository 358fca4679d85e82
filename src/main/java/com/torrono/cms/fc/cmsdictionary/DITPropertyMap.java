package com.torrono.cms.fc.cmsdictionary;

import com.torrono.cms.fc.properties.IntProperty;
import com.torrono.cms.fc.properties.LongProperty;
import com.torrono.cms.fc.properties.MapProperty;
import com.torrono.cms.fc.properties.Property;
import com.torrono.cms.fc.properties.StringProperty;

import java.io.PrintStream;
import java.lang.reflect.Field;

/**
 * Map property holding the columns of a DIT property map record.
 */
public class DITPropertyMap extends MapProperty
{

  /**
   * This constructor will initialize all the member properties
   */
  public DITPropertyMap()
  {
    // Field initializers have already run when this body starts, so each of the five column
    // properties inserted by initialize is a constructed instance.
    initialize();
  }

  /**
   * Gets the Property Type for this object
   *
   * @return the int code of this object's property type
   */
  @Override
  public int getPropertyType()
  {
    // Constant type code for this class. It differs from the codes returned by the other DIT map
    // classes in this package.
    return DITPropertyMapPropertyType;
  }

  /**
   * Initialize method
   */
  protected void initialize()
  {
    // Registers the five columns under their DIT_PROPERTY_MAP schema keys. PropertySID is a
    // LongProperty while SID, MapRSID and Conversion are IntProperty, so a replacement property
    // must keep these types. A new column also needs a line in oldDiagnostic.
    insert(SchemaDefines202.DIT_PROPERTY_MAP$PROPERTY_SID_KEY, m_propertySID);
    insert(SchemaDefines202.DIT_PROPERTY_MAP$SID_KEY, m_SID);
    insert(SchemaDefines202.DIT_PROPERTY_MAP$MAP_RSID_KEY, m_mapRSID);
    insert(SchemaDefines202.DIT_PROPERTY_MAP$ATTRIBUTE_KEY, m_attribute);
    insert(SchemaDefines202.DIT_PROPERTY_MAP$CONVERSION_KEY, m_conversion);
  }

  /**
   * Column: PropertySID<br>
   * Gets the PropertySID data from the Property.
   */
  public long getPropertySID()
  {
    // A long cannot carry null, so callers test isPropertySIDNull first to tell a null column from
    // a stored value.
    return m_propertySID.getData();
  }

  /**
   * Column: PropertySID<br>
   * Gets the PropertySID Property.
   */
  public LongProperty getPropertySIDProperty()
  {
    // Returns the live field rather than a copy, so a change made through it changes this record.
    return m_propertySID;
  }

  /**
   * Column: PropertySID<br>
   * Sets the PropertySID Property data to the value passed in.
   */
  public void setPropertySID(long propertySID_)
  {
    m_propertySID.setData(propertySID_);
  }

  /**
   * Column: PropertySID<br>
   * Sets the PropertySID Property data to the value from the Property passed in.
   */
  public void setPropertySID(LongProperty propertySID_)
  {
    // Copies into the existing field instead of keeping the argument, so the instance inserted by
    // initialize stays the one every accessor uses.
    m_propertySID.copy(propertySID_);
  }

  /**
   * Column: PropertySID<br>
   * Sets the PropertySID data to null.
   */
  public void setPropertySIDNull()
  {
    m_propertySID.setNull();
  }

  /**
   * Column: PropertySID<br>
   * Tests if PropertySID is null.
   */
  public boolean isPropertySIDNull()
  {
    return m_propertySID.isNull();
  }

  /**
   * Column: SID<br>
   * Gets the SID data from the Property.
   */
  public int getSID()
  {
    // An int cannot carry null, so callers test isSIDNull first. The same applies to getMapRSID
    // and getConversion.
    return m_SID.getData();
  }

  /**
   * Column: SID<br>
   * Gets the SID Property.
   */
  public IntProperty getSIDProperty()
  {
    return m_SID;
  }

  /**
   * Column: SID<br>
   * Sets the SID Property data to the value passed in.
   */
  public void setSID(int SID_)
  {
    m_SID.setData(SID_);
  }

  /**
   * Column: SID<br>
   * Sets the SID Property data to the value from the Property passed in.
   */
  public void setSID(IntProperty SID_)
  {
    m_SID.copy(SID_);
  }

  /**
   * Column: SID<br>
   * Sets the SID data to null.
   */
  public void setSIDNull()
  {
    m_SID.setNull();
  }

  /**
   * Column: SID<br>
   * Tests if SID is null.
   */
  public boolean isSIDNull()
  {
    return m_SID.isNull();
  }

  /**
   * Column: MapRSID<br>
   * Gets the MapRSID data from the Property.
   */
  public int getMapRSID()
  {
    return m_mapRSID.getData();
  }

  /**
   * Column: MapRSID<br>
   * Gets the MapRSID Property.
   */
  public IntProperty getMapRSIDProperty()
  {
    return m_mapRSID;
  }

  /**
   * Column: MapRSID<br>
   * Sets the MapRSID Property data to the value passed in.
   */
  public void setMapRSID(int mapRSID_)
  {
    m_mapRSID.setData(mapRSID_);
  }

  /**
   * Column: MapRSID<br>
   * Sets the MapRSID Property data to the value from the Property passed in.
   */
  public void setMapRSID(IntProperty mapRSID_)
  {
    m_mapRSID.copy(mapRSID_);
  }

  /**
   * Column: MapRSID<br>
   * Sets the MapRSID data to null.
   */
  public void setMapRSIDNull()
  {
    m_mapRSID.setNull();
  }

  /**
   * Column: MapRSID<br>
   * Tests if MapRSID is null.
   */
  public boolean isMapRSIDNull()
  {
    return m_mapRSID.isNull();
  }

  /**
   * Column: Attribute<br>
   * Gets the Attribute data from the Property.
   */
  public String getAttribute()
  {
    return m_attribute.getData();
  }

  /**
   * Column: Attribute<br>
   * Gets the Attribute Property.
   */
  public StringProperty getAttributeProperty()
  {
    return m_attribute;
  }

  /**
   * Column: Attribute<br>
   * Sets the Attribute Property data to the value passed in.
   */
  public void setAttribute(String attribute_)
  {
    m_attribute.setData(attribute_);
  }

  /**
   * Column: Attribute<br>
   * Sets the Attribute Property data to the value from the Property passed in.
   */
  public void setAttribute(StringProperty attribute_)
  {
    m_attribute.copy(attribute_);
  }

  /**
   * Column: Attribute<br>
   * Sets the Attribute data to null.
   */
  public void setAttributeNull()
  {
    m_attribute.setNull();
  }

  /**
   * Column: Attribute<br>
   * Tests if Attribute is null.
   */
  public boolean isAttributeNull()
  {
    return m_attribute.isNull();
  }

  /**
   * Column: Conversion<br>
   * Gets the Conversion data from the Property.
   */
  public int getConversion()
  {
    return m_conversion.getData();
  }

  /**
   * Column: Conversion<br>
   * Gets the Conversion Property.
   */
  public IntProperty getConversionProperty()
  {
    return m_conversion;
  }

  /**
   * Column: Conversion<br>
   * Sets the Conversion Property data to the value passed in.
   */
  public void setConversion(int conversion_)
  {
    m_conversion.setData(conversion_);
  }

  /**
   * Column: Conversion<br>
   * Sets the Conversion Property data to the value from the Property passed in.
   */
  public void setConversion(IntProperty conversion_)
  {
    m_conversion.copy(conversion_);
  }

  /**
   * Column: Conversion<br>
   * Sets the Conversion data to null.
   */
  public void setConversionNull()
  {
    m_conversion.setNull();
  }

  /**
   * Column: Conversion<br>
   * Tests if Conversion is null.
   */
  public boolean isConversionNull()
  {
    return m_conversion.isNull();
  }

  /**
   * This method is useful while debugging to make sure that all components of an object were processed
   * properly by the caller. Display methods should also be updated when objects are changed.
   */
  @SuppressWarnings({"UnusedDeclaration"})
  public void oldDiagnostic(PrintStream stream_)
  {
    stream_.println("DITPropertyMap:");
    // One field per line, written as the field name, a tab, then the value from getData.
    stream_.println(new StringBuffer().append("m_propertySID\t").append(m_propertySID.getData()).toString());
    stream_.println(new StringBuffer().append("m_SID\t").append(m_SID.getData()).toString());
    stream_.println(new StringBuffer().append("m_mapRSID\t").append(m_mapRSID.getData()).toString());
    stream_.println(new StringBuffer().append("m_attribute\t").append(m_attribute.getData()).toString());
    stream_.println(new StringBuffer().append("m_conversion\t").append(m_conversion.getData()).toString());
  }

  /**
   * Helper method for getting the data out of a property
   *
   * @param o_ the object holding the field
   * @param f_ the property field to read
   * @return the current field's data (as a string)
   * @throws IllegalAccessException if the field cannot be read
   */
  @SuppressWarnings({"UnusedDeclaration"})
  public static String getPropertyValue(Object o_, Field f_) throws IllegalAccessException
  {
    // Throws IllegalAccessException for a private field the caller has not made accessible. Throws
    // IllegalArgumentException when o_ is not an instance of the field's class, and
    // ClassCastException when the field is not a Property.
    return Property.stringValueOf((Property)f_.get(o_));
  }

  /**
   * These fields are never reassigned after construction; the setters change the data inside these
   * instances instead.
   */
  private LongProperty m_propertySID = new LongProperty();
  private IntProperty m_SID = new IntProperty();
  private IntProperty m_mapRSID = new IntProperty();
  private StringProperty m_attribute = new StringProperty();
  private IntProperty m_conversion = new IntProperty();
}
