package com.torrono.cms.fc.cmsdictionary;

import com.torrono.cms.fc.properties.IntProperty;
import com.torrono.cms.fc.properties.MapProperty;
import com.torrono.cms.fc.properties.Property;
import com.torrono.cms.fc.properties.TimeProperty;

import java.io.PrintStream;
import java.lang.reflect.Field;
import java.util.Date;

/**
 * Map property holding the columns of a DIT group member record.
 */
public class DITGroupMember extends MapProperty
{

  /**
   * This constructor will initialize all the member properties
   */
  public DITGroupMember()
  {
    // Field initializers have already run when this body starts, so every column property that
    // initialize inserts is a constructed instance.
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
    // Constant type code for this class. Each DIT map class in this package returns a different
    // value.
    return DITGroupMemberPropertyType;
  }

  /**
   * Initialize method
   */
  protected void initialize()
  {
    // Registers each column under its schema key. A new column needs a field, an insert here and a
    // line in oldDiagnostic, or the map and the dump will not include it.
    insert(SchemaDefines202.DIT_GROUP_MEMBER$SID_KEY, m_SID);
    insert(SchemaDefines202.DIT_GROUP_MEMBER$TRUSTEE_RSID_KEY, m_trusteeRSID);
    insert(SchemaDefines202.DIT_GROUP_MEMBER$GROUP_RSID_KEY, m_groupRSID);
    insert(SchemaDefines202.DIT_GROUP_MEMBER$MODIFIED_TIME_KEY, m_modifiedTime);
  }

  /**
   * Column: SID<br>
   * Gets the SID data from the Property.
   */
  public int getSID()
  {
    // An int cannot carry null, so callers test isSIDNull first to tell a null column from a
    // stored value. The same applies to every int getter here.
    return m_SID.getData();
  }

  /**
   * Column: SID<br>
   * Gets the SID Property.
   */
  public IntProperty getSIDProperty()
  {
    // Returns the live field rather than a copy, so a change made through it changes this record.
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
    // Copies into the existing field instead of keeping the argument, so the instance inserted by
    // initialize stays the one every accessor uses.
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
   * Column: TrusteeRSID<br>
   * Gets the TrusteeRSID data from the Property.
   */
  public int getTrusteeRSID()
  {
    return m_trusteeRSID.getData();
  }

  /**
   * Column: TrusteeRSID<br>
   * Gets the TrusteeRSID Property.
   */
  public IntProperty getTrusteeRSIDProperty()
  {
    return m_trusteeRSID;
  }

  /**
   * Column: TrusteeRSID<br>
   * Sets the TrusteeRSID Property data to the value passed in.
   */
  public void setTrusteeRSID(int trusteeRSID_)
  {
    m_trusteeRSID.setData(trusteeRSID_);
  }

  /**
   * Column: TrusteeRSID<br>
   * Sets the TrusteeRSID Property data to the value from the Property passed in.
   */
  public void setTrusteeRSID(IntProperty trusteeRSID_)
  {
    m_trusteeRSID.copy(trusteeRSID_);
  }

  /**
   * Column: TrusteeRSID<br>
   * Sets the TrusteeRSID data to null.
   */
  public void setTrusteeRSIDNull()
  {
    m_trusteeRSID.setNull();
  }

  /**
   * Column: TrusteeRSID<br>
   * Tests if TrusteeRSID is null.
   */
  public boolean isTrusteeRSIDNull()
  {
    return m_trusteeRSID.isNull();
  }

  /**
   * Column: GroupRSID<br>
   * Gets the GroupRSID data from the Property.
   */
  public int getGroupRSID()
  {
    return m_groupRSID.getData();
  }

  /**
   * Column: GroupRSID<br>
   * Gets the GroupRSID Property.
   */
  public IntProperty getGroupRSIDProperty()
  {
    return m_groupRSID;
  }

  /**
   * Column: GroupRSID<br>
   * Sets the GroupRSID Property data to the value passed in.
   */
  public void setGroupRSID(int groupRSID_)
  {
    m_groupRSID.setData(groupRSID_);
  }

  /**
   * Column: GroupRSID<br>
   * Sets the GroupRSID Property data to the value from the Property passed in.
   */
  public void setGroupRSID(IntProperty groupRSID_)
  {
    m_groupRSID.copy(groupRSID_);
  }

  /**
   * Column: GroupRSID<br>
   * Sets the GroupRSID data to null.
   */
  public void setGroupRSIDNull()
  {
    m_groupRSID.setNull();
  }

  /**
   * Column: GroupRSID<br>
   * Tests if GroupRSID is null.
   */
  public boolean isGroupRSIDNull()
  {
    return m_groupRSID.isNull();
  }

  /**
   * Column: ModifiedTime<br>
   * Gets the ModifiedTime data from the Property.
   */
  public Date getModifiedTime()
  {
    return m_modifiedTime.getData();
  }

  /**
   * Column: ModifiedTime<br>
   * Gets the ModifiedTime Property.
   */
  public TimeProperty getModifiedTimeProperty()
  {
    return m_modifiedTime;
  }

  /**
   * Column: ModifiedTime<br>
   * Sets the ModifiedTime Property data to the value passed in.
   */
  public void setModifiedTime(Date modifiedTime_)
  {
    m_modifiedTime.setData(modifiedTime_);
  }

  /**
   * Column: ModifiedTime<br>
   * Sets the ModifiedTime Property data to the value from the Property passed in.
   */
  public void setModifiedTime(TimeProperty modifiedTime_)
  {
    m_modifiedTime.copy(modifiedTime_);
  }

  /**
   * Column: ModifiedTime<br>
   * Sets the ModifiedTime data to null.
   */
  public void setModifiedTimeNull()
  {
    m_modifiedTime.setNull();
  }

  /**
   * Column: ModifiedTime<br>
   * Tests if ModifiedTime is null.
   */
  public boolean isModifiedTimeNull()
  {
    return m_modifiedTime.isNull();
  }

  /**
   * This method is useful while debugging to make sure that all components of an object were processed
   * properly by the caller. Display methods should also be updated when objects are changed.
   */
  @SuppressWarnings({"UnusedDeclaration"})
  public void oldDiagnostic(PrintStream stream_)
  {
    stream_.println("DITGroupMember:");
    // One field per line, written as the field name, a tab, then the value from getData.
    stream_.println(new StringBuffer().append("m_SID\t").append(m_SID.getData()).toString());
    stream_.println(new StringBuffer().append("m_trusteeRSID\t").append(m_trusteeRSID.getData()).toString());
    stream_.println(new StringBuffer().append("m_groupRSID\t").append(m_groupRSID.getData()).toString());
    stream_.println(new StringBuffer().append("m_modifiedTime\t").append(m_modifiedTime.getData()).toString());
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
  private IntProperty m_SID = new IntProperty();
  private IntProperty m_trusteeRSID = new IntProperty();
  private IntProperty m_groupRSID = new IntProperty();
  private TimeProperty m_modifiedTime = new TimeProperty();
}
