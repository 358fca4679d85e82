package com.torrono.cms.fc.cmsdictionary;

import com.torrono.cms.fc.base.CiString;
import com.torrono.cms.fc.properties.BooleanProperty;
import com.torrono.cms.fc.properties.CiStringProperty;
import com.torrono.cms.fc.properties.IntProperty;
import com.torrono.cms.fc.properties.MapProperty;
import com.torrono.cms.fc.properties.Property;

import java.io.PrintStream;
import java.lang.reflect.Field;

/**
 * Map property holding the columns of a DIT realm record.
 */
public class DITRealm extends MapProperty
{
  /**
   * Three distinct int codes: 0, 1 and 2. setReplicationState accepts any int, and nothing in this
   * class limits the stored value to these three.
   */
  public static final int StateFull = 0;
  public static final int StateDelta = 1;
  public static final int StateDoesNotApply = 2;

  /**
   * This constructor will initialize all the member properties
   */
  public DITRealm()
  {
    // Field initializers have already run when this body starts, so each column property inserted
    // by initialize is a constructed instance.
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
    return DITRealmPropertyType;
  }

  /**
   * Initialize method
   */
  protected void initialize()
  {
    // Registers the five columns under their DIT_REALM schema keys. A new column needs a field, an
    // insert here and a line in oldDiagnostic, or the map and the dump will not include it.
    insert(SchemaDefines202.DIT_REALM$SID_KEY, m_SID);
    insert(SchemaDefines202.DIT_REALM$LIBRARY_KEY, m_library);
    insert(SchemaDefines202.DIT_REALM$IS_MASTER_KEY, m_isMaster);
    insert(SchemaDefines202.DIT_REALM$ROOT_TRUSTEE_RSID_KEY, m_rootTrusteeRSID);
    insert(SchemaDefines202.DIT_REALM$REPLICATION_STATE_KEY, m_replicationState);
  }

  /**
   * Column: SID<br>
   * Gets the SID data from the Property.
   */
  public int getSID()
  {
    // An int cannot carry null, so callers test isSIDNull first. The same applies to
    // getRootTrusteeRSID and getReplicationState.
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
   * Column: Library<br>
   * Gets the Library data from the Property.
   */
  public CiString getLibrary()
  {
    return m_library.getData();
  }

  /**
   * Column: Library<br>
   * Gets the Library Property.
   */
  public CiStringProperty getLibraryProperty()
  {
    // Returns the live field rather than a copy, so a change made through it changes this record.
    return m_library;
  }

  /**
   * Column: Library<br>
   * Sets the Library Property data to the value passed in.
   */
  public void setLibrary(CiString library_)
  {
    m_library.setData(library_);
  }

  /**
   * Column: Library<br>
   * Sets the Library Property data to the value from the Property passed in.
   */
  public void setLibrary(CiStringProperty library_)
  {
    // Copies into the existing field instead of keeping the argument, so the instance inserted by
    // initialize stays the one every accessor uses.
    m_library.copy(library_);
  }

  /**
   * Column: Library<br>
   * Sets the Library data to null.
   */
  public void setLibraryNull()
  {
    m_library.setNull();
  }

  /**
   * Column: Library<br>
   * Tests if Library is null.
   */
  public boolean isLibraryNull()
  {
    return m_library.isNull();
  }

  /**
   * Column: IsMaster<br>
   * Gets the IsMaster data from the Property.
   */
  public boolean getIsMaster()
  {
    // A boolean cannot carry null, so a false result alone does not mean the column holds false.
    // Test isIsMasterNull first.
    return m_isMaster.getData();
  }

  /**
   * Column: IsMaster<br>
   * Gets the IsMaster Property.
   */
  public BooleanProperty getIsMasterProperty()
  {
    return m_isMaster;
  }

  /**
   * Column: IsMaster<br>
   * Sets the IsMaster Property data to the value passed in.
   */
  public void setIsMaster(boolean isMaster_)
  {
    m_isMaster.setData(isMaster_);
  }

  /**
   * Column: IsMaster<br>
   * Sets the IsMaster Property data to the value from the Property passed in.
   */
  public void setIsMaster(BooleanProperty isMaster_)
  {
    m_isMaster.copy(isMaster_);
  }

  /**
   * Column: IsMaster<br>
   * Sets the IsMaster data to null.
   */
  public void setIsMasterNull()
  {
    m_isMaster.setNull();
  }

  /**
   * Column: IsMaster<br>
   * Tests if IsMaster is null.
   */
  public boolean isIsMasterNull()
  {
    return m_isMaster.isNull();
  }

  /**
   * Column: RootTrusteeRSID<br>
   * Gets the RootTrusteeRSID data from the Property.
   */
  public int getRootTrusteeRSID()
  {
    return m_rootTrusteeRSID.getData();
  }

  /**
   * Column: RootTrusteeRSID<br>
   * Gets the RootTrusteeRSID Property.
   */
  public IntProperty getRootTrusteeRSIDProperty()
  {
    return m_rootTrusteeRSID;
  }

  /**
   * Column: RootTrusteeRSID<br>
   * Sets the RootTrusteeRSID Property data to the value passed in.
   */
  public void setRootTrusteeRSID(int rootTrusteeRSID_)
  {
    m_rootTrusteeRSID.setData(rootTrusteeRSID_);
  }

  /**
   * Column: RootTrusteeRSID<br>
   * Sets the RootTrusteeRSID Property data to the value from the Property passed in.
   */
  public void setRootTrusteeRSID(IntProperty rootTrusteeRSID_)
  {
    m_rootTrusteeRSID.copy(rootTrusteeRSID_);
  }

  /**
   * Column: RootTrusteeRSID<br>
   * Sets the RootTrusteeRSID data to null.
   */
  public void setRootTrusteeRSIDNull()
  {
    m_rootTrusteeRSID.setNull();
  }

  /**
   * Column: RootTrusteeRSID<br>
   * Tests if RootTrusteeRSID is null.
   */
  public boolean isRootTrusteeRSIDNull()
  {
    return m_rootTrusteeRSID.isNull();
  }

  /**
   * Column: ReplicationState<br>
   * Gets the ReplicationState data from the Property.
   */
  public int getReplicationState()
  {
    // Compare the result with StateFull, StateDelta or StateDoesNotApply only after
    // isReplicationStateNull is false.
    return m_replicationState.getData();
  }

  /**
   * Column: ReplicationState<br>
   * Gets the ReplicationState Property.
   */
  public IntProperty getReplicationStateProperty()
  {
    return m_replicationState;
  }

  /**
   * Column: ReplicationState<br>
   * Sets the ReplicationState Property data to the value passed in.
   */
  public void setReplicationState(int replicationState_)
  {
    m_replicationState.setData(replicationState_);
  }

  /**
   * Column: ReplicationState<br>
   * Sets the ReplicationState Property data to the value from the Property passed in.
   */
  public void setReplicationState(IntProperty replicationState_)
  {
    m_replicationState.copy(replicationState_);
  }

  /**
   * Column: ReplicationState<br>
   * Sets the ReplicationState data to null.
   */
  public void setReplicationStateNull()
  {
    m_replicationState.setNull();
  }

  /**
   * Column: ReplicationState<br>
   * Tests if ReplicationState is null.
   */
  public boolean isReplicationStateNull()
  {
    return m_replicationState.isNull();
  }

  /**
   * This method is useful while debugging to make sure that all components of an object were processed
   * properly by the caller. Display methods should also be updated when objects are changed.
   */
  @SuppressWarnings({"UnusedDeclaration"})
  public void oldDiagnostic(PrintStream stream_)
  {
    stream_.println("DITRealm:");
    stream_.println(new StringBuffer().append("m_SID\t").append(m_SID.getData()).toString());
    stream_.println(new StringBuffer().append("m_library\t").append(m_library.getData()).toString());
    // One field per line, written as the field name, a tab, then the value from getData.
    stream_.println(new StringBuffer().append("m_isMaster\t").append(m_isMaster.getData()).toString());
    stream_.println(new StringBuffer().append("m_rootTrusteeRSID\t").append(m_rootTrusteeRSID.getData()).toString());
    stream_.println(new StringBuffer().append("m_replicationState\t").append(m_replicationState.getData()).toString());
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
  private CiStringProperty m_library = new CiStringProperty();
  private BooleanProperty m_isMaster = new BooleanProperty();
  private IntProperty m_rootTrusteeRSID = new IntProperty();
  private IntProperty m_replicationState = new IntProperty();
}
