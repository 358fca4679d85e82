/*
 * Builds a document record update request whose arguments and results are typed property objects
 * in the inherited m_Argument and m_Result containers, each slot keyed by a fixed Property.CLong
 * entry. Both constructors fill every slot: the no-argument one with empty properties, the other
 * with the caller's values. Getters cast the stored property to its type and, for int and String
 * slots, unwrap it with getData. The two result slots start as an empty ListProperty and an empty
 * IntProperty, and the two setters replace them.
 */
package com.torrono.cms.fc.cmsifc.messages;

import com.torrono.cms.fc.cmsifc.CmsMessage;
import com.torrono.cms.fc.properties.IntProperty;
import com.torrono.cms.fc.properties.ListProperty;
import com.torrono.cms.fc.properties.MapProperty;
import com.torrono.cms.fc.properties.Property;
import com.torrono.cms.fc.properties.StringProperty;

public class CmsUpdateDocumentRecord
    extends CmsMessage
    implements CmsUpdateDocumentRecordIF
{
  //Constructor without arguments
  public CmsUpdateDocumentRecord()
  {
    // Passes the message id, flags and this class's version with no library or workspace, so every
    // argument below holds only what a freshly built property holds.
    super(cidCmsUpdateDocumentRecord, true, 0, intMessageVersion );
    this.setName("CmsUpdateDocumentRecord");
    //Insert argument Properties.
    m_Argument.insert(ArgDocumentNumber, new IntProperty());
    m_Argument.insert(ArgRecordDelta, new MapProperty());
    m_Argument.insert(ArgSecurityUsageState, new IntProperty());
    m_Argument.insert(ArgSecurityPolicyDelta, new MapProperty());
    m_Result.insert(ResFieldErrorList, new ListProperty());
    m_Result.insert(ResSecurityPolicySID, new IntProperty());
    m_Argument.insert(ArgAuditRecords, new ListProperty());
    m_Argument.insert(ArgNotificationRecords, new ListProperty());
    m_Argument.insert(ArgRMLocation, new StringProperty());
    m_Argument.insert(ArgRMApplication, new StringProperty());
  }
  
  //Constructor with arguments
  public CmsUpdateDocumentRecord( com.torrono.cms.fc.base.CiString ArgLibraryName_,
                                  int ArgWorkspaceSID_,
                                  int ArgDocumentNumber_,
                                  MapProperty ArgRecordDelta_,
                                  int ArgSecurityUsageState_,
                                  MapProperty ArgSecurityPolicyDelta_,
				  ListProperty ArgAuditRecords_,
				  ListProperty ArgNotificationRecords_,
				  String ArgRMLocation_,
				  String ArgRMApplication_)
  {
    // The workspace SID goes to the superclass wrapped in a new IntProperty rather than into
    // m_Argument, so no getter here reads it back. For example, a call with workspace 7 and
    // document 42 sends 7 upward and stores 42 under CLong[0], which getArgDocumentNumber then
    // returns.
    super(cidCmsUpdateDocumentRecord, ArgLibraryName_, new IntProperty(ArgWorkspaceSID_), true, 0, intMessageVersion);
    this.setName("CmsUpdateDocumentRecord");
    //Insert argument Properties.
    m_Argument.insert(ArgDocumentNumber, new IntProperty(ArgDocumentNumber_));
    // The map and list arguments are inserted as passed, while the int and String arguments are
    // each wrapped in a new IntProperty or StringProperty.
    m_Argument.insert(ArgRecordDelta, ArgRecordDelta_);
    m_Argument.insert(ArgSecurityUsageState, new IntProperty(ArgSecurityUsageState_));
    m_Argument.insert(ArgSecurityPolicyDelta, ArgSecurityPolicyDelta_);
    // Result slots are seeded with empty properties in this constructor as well, so both result
    // keys exist before either setter runs.
    m_Result.insert(ResFieldErrorList, new ListProperty());
    m_Result.insert(ResSecurityPolicySID, new IntProperty());
    m_Argument.insert(ArgAuditRecords, ArgAuditRecords_);
    m_Argument.insert(ArgNotificationRecords, ArgNotificationRecords_);
    m_Argument.insert(ArgRMLocation, new StringProperty(ArgRMLocation_));
    m_Argument.insert(ArgRMApplication, new StringProperty(ArgRMApplication_));
  }

  //Arguments
  protected static final Long ArgDocumentNumber = Property.CLong[0];
  public int getArgDocumentNumber() {
    // Casts the stored property to IntProperty; any other property type under this key raises
    // ClassCastException.
    return ((IntProperty)m_Argument.get(ArgDocumentNumber)).getData();
  }
  protected static final Long ArgRecordDelta = Property.CLong[1];
  public MapProperty getArgRecordDelta() {
    return (MapProperty)m_Argument.get(ArgRecordDelta);
  }
  protected static final Long ArgSecurityUsageState = Property.CLong[2];
  public int getArgSecurityUsageState() {
    return ((IntProperty)m_Argument.get(ArgSecurityUsageState)).getData();
  }
  protected static final Long ArgSecurityPolicyDelta = Property.CLong[3];
  public MapProperty getArgSecurityPolicyDelta() {
    return (MapProperty)m_Argument.get(ArgSecurityPolicyDelta);
  }
  //Results
  protected static final Long ResFieldErrorList = Property.CLong[1000];
  public ListProperty getResFieldErrorList() {
    return (ListProperty)m_Result.get(ResFieldErrorList);
  }
  /**
   * Removes the current entry and then inserts the given list under the same key, whereas
   * setResSecurityPolicySID uses put.
   */
  public void setResFieldErrorList(ListProperty ResFieldErrorList_) {
    m_Result.remove(ResFieldErrorList);
    m_Result.insert(ResFieldErrorList, ResFieldErrorList_);
  }
  /**
   * The result keys are CLong[1000] and CLong[1001], and the four later argument keys continue at
   * CLong[1002] to CLong[1005], so no two slots in this class share an index.
   */
  protected static final Long ResSecurityPolicySID = Property.CLong[1001];
  public int getResSecurityPolicySID() {
    return ((IntProperty)m_Result.get(ResSecurityPolicySID)).getData();
  }
  /**
   * Wraps the int in a new IntProperty and puts it over the slot seeded by the constructor.
   */
  public void setResSecurityPolicySID(int ResSecurityPolicySID_) {
    m_Result.put(ResSecurityPolicySID, new IntProperty(ResSecurityPolicySID_));
  }
  //Arguments
  protected static final Long ArgAuditRecords = Property.CLong[1002];
  public ListProperty getArgAuditRecords()
  {
    return (ListProperty)m_Argument.get(ArgAuditRecords);
  }
  protected static final Long ArgNotificationRecords = Property.CLong[1003];
  public ListProperty getArgNotificationRecords()
  {
    return (ListProperty)m_Argument.get(ArgNotificationRecords);
  }
  protected static final Long ArgRMLocation = Property.CLong[1004];
  public String getArgRMLocation() {
    // Unwraps the StringProperty; after the no-argument constructor this is whatever an empty
    // StringProperty holds.
    return ((StringProperty)m_Argument.get(ArgRMLocation)).getData();
  }
  protected static final Long ArgRMApplication = Property.CLong[1005];
  public String getArgRMApplication() {
    return ((StringProperty)m_Argument.get(ArgRMApplication)).getData();
  }

  /**
   * Version 2 is handed to super by both constructors, while the other update messages in this
   * package pass 1.
   */
  final static protected int intMessageVersion = 2;
}
