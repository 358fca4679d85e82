/*
 * Holds an ACL security policy record as a key-addressed property map. Each attribute lives in its
 * own typed property object, and the constructor registers every one of them under a schema key,
 * so generic map access and the typed accessors share the same instances. Scalar attributes have a
 * raw-value getter, a getter for the live property object, setters that take a value or copy from
 * another property, and null helpers. The access and denial maps are exposed only as mutable
 * MapProperty objects, keyed by offsets below the policy's null key that public constants mirror.
 */
package com.torrono.cms.fc.cmsdictionary;

import com.torrono.cms.fc.properties.IntProperty;
import com.torrono.cms.fc.properties.MapProperty;
import com.torrono.cms.fc.properties.Property;
import com.torrono.cms.fc.properties.StringProperty;

import java.io.PrintStream;
import java.lang.reflect.Field;

/**
 * Base class for ACLSecurityPolicy.
 *
 */
public class ACLSecurityPolicyBase extends MapProperty
{
  /**
   * Field initializers run before this body, so initialize() sees created property objects.
   * initialize() is overridable, and in a subclass override the subclass's own field initializers
   * have not yet run at this point.
   */
  public ACLSecurityPolicyBase() { initialize(); }

  public int getPropertyType() { return ACLSecurityPolicyPropertyType; }

  /**
   * Each insert binds a key to the field object itself rather than to its current value. Later
   * changes made through the setters or the *Property getters are therefore what the map holds
   * under that key.
   */
  protected void initialize()
  {
    insert(SchemaDefines202.ACL_SECURITY_POLICY$SID_KEY, m_SID);
    insert(SchemaDefines202.ACL_SECURITY_POLICY$NAME_KEY, m_name);
    insert(SchemaDefines202.ACL_SECURITY_POLICY$DEFAULT_LEVEL_KEY, m_defaultLevel);
    insert(SchemaDefines202.ACL_SECURITY_POLICY$SECURITY_MATRIX_KEY, m_securityMatrix);
    insert(SchemaDefines202.ACL_SECURITY_POLICY$WORKSPACE_RSID_KEY, m_workspaceRSID);
    insert(SchemaDefines202.ACL_SECURITY_POLICY$DESCRIPTION_KEY, m_description);
    insert(SchemaDefines202.ACL_SECURITY_POLICY$OWNER_TRUSTEE_RSID_KEY, m_ownerTrusteeRSID);
    // The access map has no schema key of its own: its key is one below the policy's null key, the
    // same value ACCESS_MAP_KEY computes. A change to this offset must also be made there. With a
    // null key of 500, for example, this entry sits at 499 and the denial map at 498.
    insert(SchemaDefines202.ACL_SECURITY_POLICY$NULL_KEY - 1L, m_accessMap);
    // Two below the null key, matching DENIAL_MAP_KEY.
    insert(SchemaDefines202.ACL_SECURITY_POLICY$NULL_KEY - 2L, m_denialMap);
    insert(SchemaDefines202.ACL_SECURITY_POLICY$SECURITY_USAGE_STATE_KEY, m_securityUsageState);
    // The policy ID key comes from SchemaDefines31 while the other keys come from
    // SchemaDefines202, and both end up in this one map.
    insert(SchemaDefines31.ACL_SECURITY_POLICY$SECURITY_POLICY_ID_KEY, m_securityPolicyID);
  }

  //-----------------------------------------------------------------------------
  // Property: SID

  public int getSID() { return m_SID.getData(); }

  /**
   * Returns the live object registered in the map, not a snapshot, so setting data on it changes
   * this policy.
   */
  public IntProperty getSIDProperty() { return m_SID; }

  public void setSID(int SID_) { m_SID.setData(SID_); }

  /**
   * Copies into the existing field object instead of replacing the reference. This keeps the
   * instance registered in initialize() as the one the map holds.
   */
  public void setSID(IntProperty SID_) { m_SID.copy(SID_); }

  public void setSIDNull() { m_SID.setNull(); }

  public boolean isSIDNull() { return m_SID.isNull(); }

  //-----------------------------------------------------------------------------
  // Property: name

  public String getName() { return m_name.getData(); }

  public StringProperty getNameProperty() { return m_name; }

  public void setName(String name_) { m_name.setData(name_); }

  public void setName(StringProperty name_) { m_name.copy(name_); }

  public void setNameNull() { m_name.setNull(); }

  public boolean isNameNull() { return m_name.isNull(); }

  //-----------------------------------------------------------------------------
  // Property: default level

  public int getDefaultLevel() { return m_defaultLevel.getData(); }

  public IntProperty getDefaultLevelProperty() { return m_defaultLevel; }

  public void setDefaultLevel(int defaultLevel_) { m_defaultLevel.setData(defaultLevel_); }

  public void setDefaultLevel(IntProperty defaultLevel_) { m_defaultLevel.copy(defaultLevel_); }

  public void setDefaultLevelNull() { m_defaultLevel.setNull(); }

  public boolean isDefaultLevelNull() { return m_defaultLevel.isNull(); }

  //-----------------------------------------------------------------------------
  // Property: security matrix

  public int getSecurityMatrix() { return m_securityMatrix.getData(); }

  public IntProperty getSecurityMatrixProperty() { return m_securityMatrix; }

  public void setSecurityMatrix(int securityMatrix_) { m_securityMatrix.setData(securityMatrix_); }

  public void setSecurityMatrix(IntProperty securityMatrix_) { m_securityMatrix.copy(securityMatrix_); }

  public void setSecurityMatrixNull() { m_securityMatrix.setNull(); }

  public boolean isSecurityMatrixNull() { return m_securityMatrix.isNull(); }

  //-----------------------------------------------------------------------------
  // Property: workspace RSID

  public int getWorkspaceRSID() { return m_workspaceRSID.getData(); }

  public IntProperty getWorkspaceRSIDProperty() { return m_workspaceRSID; }

  public void setWorkspaceRSID(int workspaceRSID_) { m_workspaceRSID.setData(workspaceRSID_); }

  public void setWorkspaceRSID(IntProperty workspaceRSID_) { m_workspaceRSID.copy(workspaceRSID_); }

  public void setWorkspaceRSIDNull() { m_workspaceRSID.setNull(); }

  public boolean isWorkspaceRSIDNull() { return m_workspaceRSID.isNull(); }

  //-----------------------------------------------------------------------------
  // Property: description

  public String getDescription() { return m_description.getData(); }

  public StringProperty getDescriptionProperty() { return m_description; }

  public void setDescription(String description_) { m_description.setData(description_); }

  public void setDescription(StringProperty description_) { m_description.copy(description_); }

  public void setDescriptionNull() { m_description.setNull(); }

  public boolean isDescriptionNull() { return m_description.isNull(); }

  //-----------------------------------------------------------------------------
  // Property: owner trustee RSID

  public int getOwnerTrusteeRSID() { return m_ownerTrusteeRSID.getData(); }

  public IntProperty getOwnerTrusteeRSIDProperty() { return m_ownerTrusteeRSID; }

  public void setOwnerTrusteeRSID(int ownerTrusteeRSID_) { m_ownerTrusteeRSID.setData(ownerTrusteeRSID_); }

  public void setOwnerTrusteeRSID(IntProperty ownerTrusteeRSID_) { m_ownerTrusteeRSID.copy(ownerTrusteeRSID_); }

  public void setOwnerTrusteeRSIDNull() { m_ownerTrusteeRSID.setNull(); }

  public boolean isOwnerTrusteeRSIDNull() { return m_ownerTrusteeRSID.isNull(); }

  //-----------------------------------------------------------------------------
  // Property: access map

  public MapProperty getAccessMap() { return m_accessMap; }

  /**
   * No setter replaces the access map; callers fill it through the object getAccessMap returns,
   * which is the instance stored under ACCESS_MAP_KEY. This call nulls that same instance.
   */
  public void setAccessMapNull() { m_accessMap.setNull(); }

  public boolean isAccessMapNull() { return m_accessMap.isNull(); }

  //-----------------------------------------------------------------------------
  // Property: denial map

  public MapProperty getDenialMap() { return m_denialMap; }

  /**
   * As with the access map, this acts on the instance registered under DENIAL_MAP_KEY.
   */
  public void setDenialMapNull() { m_denialMap.setNull(); }

  public boolean isDenialMapNull() { return m_denialMap.isNull(); }

  //-----------------------------------------------------------------------------
  // Property: securityUsageState

  public int getSecurityUsageState() { return m_securityUsageState.getData(); }

  public IntProperty getSecurityUsageStateProperty() { return m_securityUsageState; }

  public void setSecurityUsageState(int securityUsageState_) { m_securityUsageState.setData(securityUsageState_); }

  public void setSecurityUsageState(IntProperty securityUsageState_) { m_securityUsageState.copy(securityUsageState_); }

  public void setSecurityUsageStateNull() { m_securityUsageState.setNull(); }

  public boolean isSecurityUsageStateNull() { return m_securityUsageState.isNull(); }

  //-----------------------------------------------------------------------------
  // Property: securityPolicyID

  public String getSecurityPolicyID() { return m_securityPolicyID.getData(); }

  public StringProperty getSecurityPolicyIDProperty() { return m_securityPolicyID; }

  public void setSecurityPolicyID(String securityPolicyID_) { m_securityPolicyID.setData(securityPolicyID_); }

  public void setSecurityPolicyID(StringProperty securityPolicyID_) { m_securityPolicyID.copy(securityPolicyID_); }

  public void setSecurityPolicyIDNull() { m_securityPolicyID.setNull(); }

  public boolean isSecurityPolicyIDNull() { return m_securityPolicyID.isNull(); }

  //-----------------------------------------------------------------------------

  public void oldDiagnostic(PrintStream stream_)
  {
    // Writes a class header, then one tab-separated name and value line per field in the order
    // initialize() registers them. A null reference returned by getData prints as the text null
    // through string concatenation.
    stream_.println("ACLSecurityPolicyBase:");
    stream_.println("m_SID" + "\t" + m_SID.getData());
    stream_.println("m_name" + "\t" + m_name.getData());
    stream_.println("m_defaultLevel" + "\t" + m_defaultLevel.getData());
    stream_.println("m_securityMatrix" + "\t" + m_securityMatrix.getData());
    stream_.println("m_workspaceRSID" + "\t" + m_workspaceRSID.getData());
    stream_.println("m_description" + "\t" + m_description.getData());
    stream_.println("m_ownerTrusteeRSID" + "\t" + m_ownerTrusteeRSID.getData());
    stream_.println("m_accessMap" + "\t" + m_accessMap.getData());
    stream_.println("m_denialMap" + "\t" + m_denialMap.getData());
    stream_.println("m_securityUsageState" + "\t" + m_securityUsageState.getData());
    stream_.println("m_securityPolicyID" + "\t" + m_securityPolicyID.getData());
  }

  /**
   * Returns the string value of the property held in the given field of the given object.
   */
  public static String getPropertyValue(Object o_, Field f_) throws IllegalAccessException
  {
    // Reads field f_ from o_ reflectively and casts the result to Property. A private field such
    // as m_SID needs setAccessible(true) first, or Field.get throws IllegalAccessException. A
    // field that does not hold a Property fails the cast with ClassCastException. The method is
    // static and never touches this instance.
    return Property.stringValueOf((Property)f_.get(o_));
  }

  //-----------------------------------------------------------------------------

  private IntProperty m_SID = new IntProperty(); // SID

  private StringProperty m_name = new StringProperty(); // name

  private IntProperty m_defaultLevel = new IntProperty(); // default level

  private IntProperty m_securityMatrix = new IntProperty(); // security matrix

  private IntProperty m_workspaceRSID = new IntProperty(); // workspace RSID

  private StringProperty m_description = new StringProperty(); // description

  private IntProperty m_ownerTrusteeRSID = new IntProperty(); // owner trustee RSID

  private MapProperty m_accessMap = new MapProperty(); // access map

  private MapProperty m_denialMap = new MapProperty(); // denial map

  private IntProperty m_securityUsageState = new IntProperty(); // security usage state

  private StringProperty m_securityPolicyID = new StringProperty(); // security PolicyID

  //-----------------------------------------------------------------------------

  public static final int No = 0;
  public static final int Access = 1;
  public static final int Denial = 2;
  /**
   * Equals Access | Denial (1 | 2 = 3), so the four values 0 to 3 cover each combination of the
   * two.
   */
  public static final int AccessAndDenial = 3;

  /**
   * setSecurityUsageState accepts any int, so nothing in this class holds the field to these three
   * values.
   */
  public static final int UndefinedSecurityUsage = 0;
  public static final int NativeSecurityUsage = 1;
  public static final int PolicySecurityUsage = 2;

  /**
   * Must match the offset initialize() uses for the access map. The int literal 1 is widened
   * because the result is declared long.
   */
  public static final long ACCESS_MAP_KEY = SchemaDefines202.ACL_SECURITY_POLICY$NULL_KEY - 1;
  public static final long DENIAL_MAP_KEY = SchemaDefines202.ACL_SECURITY_POLICY$NULL_KEY - 2;
}
