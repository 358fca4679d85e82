package com.torrono.cms.fc.cmsdictionary;

import com.torrono.cms.fc.properties.IntProperty;
import com.torrono.cms.fc.properties.MapProperty;
import com.torrono.cms.fc.properties.Property;
import com.torrono.cms.fc.properties.StringProperty;

import java.io.PrintStream;
import java.lang.reflect.Field;

/**
 * Map property holding the columns of a DIT link record.
 */
public class DITLink extends MapProperty
{

  /**
   * This constructor will initialize all the member properties
   */
  public DITLink()
  {
    // Field initializers have already run when this body starts, so all seven column properties
    // inserted by initialize are constructed instances.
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
    return DITLinkPropertyType;
  }

  /**
   * Initialize method
   */
  protected void initialize()
  {
    // Registers the seven columns under their DIT_LINK schema keys. A new column needs a field, an
    // insert here and a line in oldDiagnostic, or the map and the dump will not include it.
    insert(SchemaDefines202.DIT_LINK$SID_KEY, m_SID);
    insert(SchemaDefines202.DIT_LINK$EXTERNAL_DN_KEY, m_externalDn);
    insert(SchemaDefines202.DIT_LINK$TRUSTEE_RSID_KEY, m_trusteeRSID);
    insert(SchemaDefines202.DIT_LINK$AUTO_PASSWORD_KEY, m_autoPassword);
    insert(SchemaDefines202.DIT_LINK$IM_PASSWORD_MODE_KEY, m_imPasswordMode);
    insert(SchemaDefines202.DIT_LINK$MAP_RSID_KEY, m_mapRSID);
    insert(SchemaDefines202.DIT_LINK$CONNECTION_RSID_KEY, m_connectionRSID);
  }

  /**
   * Column: SID<br>
   * Gets the SID data from the Property.
   */
  public int getSID()
  {
    // An int cannot carry null, so callers test isSIDNull first to tell a null column from a
    // stored value. The same holds for TrusteeRSID, IMPasswordMode, MapRSID and ConnectionRSID.
    return m_SID.getData();
  }

  /**
   * Column: SID<br>
   * Gets the SID Property.
   */
  public IntProperty getSIDProperty()
  {
    // Returns the live field rather than a copy, so a change made through it changes this record.
    // Every get...Property method here behaves the same way.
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
   * Column: ExternalDN<br>
   * Gets the ExternalDN data from the Property.
   */
  public String getExternalDn()
  {
    return m_externalDn.getData();
  }

  /**
   * Column: ExternalDN<br>
   * Gets the ExternalDN Property.
   */
  public StringProperty getExternalDnProperty()
  {
    return m_externalDn;
  }

  /**
   * Column: ExternalDN<br>
   * Sets the ExternalDN Property data to the value passed in.
   */
  public void setExternalDn(String externalDn_)
  {
    m_externalDn.setData(externalDn_);
  }

  /**
   * Column: ExternalDN<br>
   * Sets the ExternalDN Property data to the value from the Property passed in.
   */
  public void setExternalDn(StringProperty externalDn_)
  {
    m_externalDn.copy(externalDn_);
  }

  /**
   * Column: ExternalDN<br>
   * Sets the ExternalDN data to null.
   */
  public void setExternalDnNull()
  {
    m_externalDn.setNull();
  }

  /**
   * Column: ExternalDN<br>
   * Tests if ExternalDN is null.
   */
  public boolean isExternalDnNull()
  {
    return m_externalDn.isNull();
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
   * Column: AutoPassword<br>
   * Gets the AutoPassword data from the Property.
   */
  public String getAutoPassword()
  {
    return m_autoPassword.getData();
  }

  /**
   * Column: AutoPassword<br>
   * Gets the AutoPassword Property.
   */
  public StringProperty getAutoPasswordProperty()
  {
    return m_autoPassword;
  }

  /**
   * Column: AutoPassword<br>
   * Sets the AutoPassword Property data to the value passed in.
   */
  public void setAutoPassword(String autoPassword_)
  {
    m_autoPassword.setData(autoPassword_);
  }

  /**
   * Column: AutoPassword<br>
   * Sets the AutoPassword Property data to the value from the Property passed in.
   */
  public void setAutoPassword(StringProperty autoPassword_)
  {
    m_autoPassword.copy(autoPassword_);
  }

  /**
   * Column: AutoPassword<br>
   * Sets the AutoPassword data to null.
   */
  public void setAutoPasswordNull()
  {
    m_autoPassword.setNull();
  }

  /**
   * Column: AutoPassword<br>
   * Tests if AutoPassword is null.
   */
  public boolean isAutoPasswordNull()
  {
    return m_autoPassword.isNull();
  }

  /**
   * Column: IMPasswordMode<br>
   * Gets the IMPasswordMode data from the Property.
   */
  public int getImPasswordMode()
  {
    return m_imPasswordMode.getData();
  }

  /**
   * Column: IMPasswordMode<br>
   * Gets the IMPasswordMode Property.
   */
  public IntProperty getImPasswordModeProperty()
  {
    return m_imPasswordMode;
  }

  /**
   * Column: IMPasswordMode<br>
   * Sets the IMPasswordMode Property data to the value passed in.
   */
  public void setImPasswordMode(int imPasswordMode_)
  {
    m_imPasswordMode.setData(imPasswordMode_);
  }

  /**
   * Column: IMPasswordMode<br>
   * Sets the IMPasswordMode Property data to the value from the Property passed in.
   */
  public void setImPasswordMode(IntProperty imPasswordMode_)
  {
    m_imPasswordMode.copy(imPasswordMode_);
  }

  /**
   * Column: IMPasswordMode<br>
   * Sets the IMPasswordMode data to null.
   */
  public void setImPasswordModeNull()
  {
    m_imPasswordMode.setNull();
  }

  /**
   * Column: IMPasswordMode<br>
   * Tests if IMPasswordMode is null.
   */
  public boolean isImPasswordModeNull()
  {
    return m_imPasswordMode.isNull();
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
   * Column: ConnectionRSID<br>
   * Gets the ConnectionRSID data from the Property.
   */
  public int getConnectionRSID()
  {
    return m_connectionRSID.getData();
  }

  /**
   * Column: ConnectionRSID<br>
   * Gets the ConnectionRSID Property.
   */
  public IntProperty getConnectionRSIDProperty()
  {
    return m_connectionRSID;
  }

  /**
   * Column: ConnectionRSID<br>
   * Sets the ConnectionRSID Property data to the value passed in.
   */
  public void setConnectionRSID(int connectionRSID_)
  {
    m_connectionRSID.setData(connectionRSID_);
  }

  /**
   * Column: ConnectionRSID<br>
   * Sets the ConnectionRSID Property data to the value from the Property passed in.
   */
  public void setConnectionRSID(IntProperty connectionRSID_)
  {
    m_connectionRSID.copy(connectionRSID_);
  }

  /**
   * Column: ConnectionRSID<br>
   * Sets the ConnectionRSID data to null.
   */
  public void setConnectionRSIDNull()
  {
    m_connectionRSID.setNull();
  }

  /**
   * Column: ConnectionRSID<br>
   * Tests if ConnectionRSID is null.
   */
  public boolean isConnectionRSIDNull()
  {
    return m_connectionRSID.isNull();
  }

  /**
   * This method is useful while debugging to make sure that all components of an object were processed
   * properly by the caller. Display methods should also be updated when objects are changed.
   * The stored password is masked.
   */
  @SuppressWarnings({"UnusedDeclaration"})
  public void oldDiagnostic(PrintStream stream_)
  {
    stream_.println("DITLink:");
    // One field per line, written as the field name, a tab, then the value from getData.
    stream_.println(new StringBuffer().append("m_SID\t").append(m_SID.getData()).toString());
    stream_.println(new StringBuffer().append("m_externalDn\t").append(m_externalDn.getData()).toString());
    stream_.println(new StringBuffer().append("m_trusteeRSID\t").append(m_trusteeRSID.getData()).toString());
    // The password column is never read here. The same fixed mask is printed whether it holds a
    // value or is null, and it should stay that way when this dump is edited.
    stream_.println(new StringBuffer().append("m_autoPassword\t").append("****").toString());
    stream_.println(new StringBuffer().append("m_imPasswordMode\t").append(m_imPasswordMode.getData()).toString());
    stream_.println(new StringBuffer().append("m_mapRSID\t").append(m_mapRSID.getData()).toString());
    stream_.println(new StringBuffer().append("m_connectionRSID\t").append(m_connectionRSID.getData()).toString());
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
  private StringProperty m_externalDn = new StringProperty();
  private IntProperty m_trusteeRSID = new IntProperty();
  /**
   * getPropertyValue applies no mask to this field, unlike oldDiagnostic.
   */
  private StringProperty m_autoPassword = new StringProperty();
  private IntProperty m_imPasswordMode = new IntProperty();
  private IntProperty m_mapRSID = new IntProperty();
  private IntProperty m_connectionRSID = new IntProperty();
}
