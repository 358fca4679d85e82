/*
 * Carries the arguments and results of one request through the two keyed property maps inherited
 * from CmsMessage: m_Argument holds the inputs and m_Result holds the outputs. Both constructors
 * insert an entry under every key that an accessor reads. The no-argument constructor inserts
 * empty properties, and the other inserts the caller's values, so any getter finds an entry on a
 * freshly built message. Getters cast the stored Property to the type inserted under that key and,
 * for scalar types, unwrap it with getData. Result setters write into the same m_Result map that
 * the result getters read, so a set value is what a later get returns.
 */
package com.torrono.cms.fc.cmsifc.messages;

import com.torrono.cms.fc.base.CiString;
import com.torrono.cms.fc.cmsdictionary.ACLSecurityPolicy;
import com.torrono.cms.fc.cmsdictionary.DOCDocument;
import com.torrono.cms.fc.cmsdictionary.DOCVersion;
import com.torrono.cms.fc.cmsifc.CmsMessage;
import com.torrono.cms.fc.properties.BooleanProperty;
import com.torrono.cms.fc.properties.IntProperty;
import com.torrono.cms.fc.properties.ListProperty;
import com.torrono.cms.fc.properties.LongProperty;
import com.torrono.cms.fc.properties.Property;
import com.torrono.cms.fc.properties.StringProperty;
import com.torrono.cms.fc.properties.TimeProperty;

/* ***********************************************************************
 * Class: CmsSupervisedInsertDocumentVersion
 * Name: Supervised Insert of DMO and DMOVersion
 *********************************************************************** */
public class CmsSupervisedInsertDocumentVersion extends CmsMessage implements CmsSupervisedInsertDocumentVersionIF {

/* constructors */

public CmsSupervisedInsertDocumentVersion() {
   // The default constructor puts an empty property under every argument and result key, so each
   // accessor finds an entry of the type it casts to.
   super(cidCmsSupervisedInsertDocumentVersion, true, 0, intMessageVersion);
   setName("CmsSupervisedInsertDocumentVersion");

   // The type inserted under each key must match the cast in its accessor. For example,
   // ArgOriginId holds a StringProperty because getArgOriginId casts to StringProperty, and a
   // mismatch would only show up as a ClassCastException when it is read.
   m_Argument.insert(ArgDOCRecord, new DOCDocument());
   m_Argument.insert(ArgOriginId, new StringProperty());
   m_Argument.insert(ArgDocumentTypeSID, new LongProperty());
   m_Argument.insert(ArgSecurityUsageState, new IntProperty());
   m_Argument.insert(ArgSecurityPolicy, new ACLSecurityPolicy());
   m_Argument.insert(ArgVersion, new DOCVersion());
   m_Argument.insert(ArgFxCookie, new IntProperty());
   m_Argument.insert(ArgStorageSID, new IntProperty());

   // Result slots are filled with empty properties so the result getters work before any setter
   // has run.
   m_Result.insert(ResFieldErrorList, new ListProperty());
   m_Result.insert(ResDocumentNumber, new IntProperty());
   m_Result.insert(ResVersionNumber, new IntProperty());
   m_Result.insert(ResVersionSID, new IntProperty());

   // These arguments use keys 1004 to 1011, which follow the result keys 1000 to 1003, but they
   // still go into m_Argument, not m_Result.
   m_Argument.insert(ArgFileResidesLocally, new BooleanProperty());
   m_Argument.insert(ArgClusterSID, new IntProperty());
   m_Argument.insert(ArgStreamPathsAndNames, new ListProperty());
   m_Argument.insert(ArgAuditRecords, new ListProperty());
   m_Argument.insert(ArgNotificationRecords, new ListProperty());
   m_Argument.insert(ArgCreatedTime, new TimeProperty());
   m_Argument.insert(ArgModifiedTime, new TimeProperty());
   m_Argument.insert(ArgOwnerSID, new IntProperty());
}

/**
 * Builds a filled request. The library name and the workspace SID, wrapped in a new IntProperty,
 * go to CmsMessage. Primitive and String arguments are wrapped in new properties, while the
 * DOCDocument, ACLSecurityPolicy, DOCVersion, ListProperty and TimeProperty arguments are handed
 * to insert as passed, without a new wrapper.
 */
public CmsSupervisedInsertDocumentVersion(
   CiString ArgLibraryName_,
   int ArgWorkspaceSID_,
   DOCDocument ArgDOCRecord_,
   String ArgOriginId_,
   long ArgDocumentTypeSID_,
   int ArgSecurityUsageState_,
   ACLSecurityPolicy ArgSecurityPolicy_,
   DOCVersion ArgVersion_,
   int ArgFxCookie_,
   int ArgStorageSID_,
   boolean ArgFileResidesLocally_,
   int ArgClusterSID_,
   ListProperty ArgStreamPathsAndNames_,
   ListProperty ArgAuditRecords_,
   ListProperty ArgNotificationRecords_,
   TimeProperty ArgCreatedTime_,
   TimeProperty ArgModifiedTime_,
   int ArgOwnerSID_) {
   super(cidCmsSupervisedInsertDocumentVersion, ArgLibraryName_, new IntProperty(ArgWorkspaceSID_), true, 0, intMessageVersion);
   setName("CmsSupervisedInsertDocumentVersion");

   m_Argument.insert(ArgDOCRecord, ArgDOCRecord_);
   m_Argument.insert(ArgOriginId, new StringProperty(ArgOriginId_));
   m_Argument.insert(ArgDocumentTypeSID, new LongProperty(ArgDocumentTypeSID_));
   m_Argument.insert(ArgSecurityUsageState, new IntProperty(ArgSecurityUsageState_));
   m_Argument.insert(ArgSecurityPolicy, ArgSecurityPolicy_ );
   m_Argument.insert(ArgVersion, ArgVersion_);
   m_Argument.insert(ArgFxCookie, new IntProperty(ArgFxCookie_));
   m_Argument.insert(ArgStorageSID, new IntProperty(ArgStorageSID_));

   // Results start empty whatever the arguments are, exactly as in the no-argument constructor;
   // they change only through the result setters.
   m_Result.insert(ResFieldErrorList, new ListProperty());
   m_Result.insert(ResDocumentNumber, new IntProperty());
   m_Result.insert(ResVersionNumber, new IntProperty());
   m_Result.insert(ResVersionSID, new IntProperty());

   m_Argument.insert(ArgFileResidesLocally, new BooleanProperty(ArgFileResidesLocally_));
   m_Argument.insert(ArgClusterSID, new IntProperty(ArgClusterSID_));
   m_Argument.insert(ArgStreamPathsAndNames, ArgStreamPathsAndNames_);
   m_Argument.insert(ArgAuditRecords, ArgAuditRecords_);
   m_Argument.insert(ArgNotificationRecords, ArgNotificationRecords_);
   m_Argument.insert(ArgCreatedTime, ArgCreatedTime_);
   m_Argument.insert(ArgModifiedTime, ArgModifiedTime_);
   m_Argument.insert(ArgOwnerSID, new IntProperty(ArgOwnerSID_));
}

/* argument accessors */
public DOCDocument getArgDOCRecord() {
   // Object-valued getters return the stored entry cast to its type. If some other type sat under
   // the key, the cast would throw ClassCastException.
   return (DOCDocument)m_Argument.get(ArgDOCRecord);
}

public String getArgOriginId() {
   // Scalar getters cast to the wrapper type and return its getData value. On a message built with
   // the no-argument constructor, this is whatever an empty wrapper of that type holds.
   return ((StringProperty)m_Argument.get(ArgOriginId)).getData();
}

public long getArgDocumentTypeSID() {
   return ((LongProperty)m_Argument.get(ArgDocumentTypeSID)).getData();
}

public int getArgSecurityUsageState() {
   return ((IntProperty)m_Argument.get(ArgSecurityUsageState)).getData();
}

public ACLSecurityPolicy getArgSecurityPolicy() {
   return (ACLSecurityPolicy)m_Argument.get(ArgSecurityPolicy);
}

public DOCVersion getArgVersion() {
   return (DOCVersion)m_Argument.get(ArgVersion);
}

public int getArgFxCookie() {
   return ((IntProperty)m_Argument.get(ArgFxCookie)).getData();
}

public int getArgStorageSID() {
   return ((IntProperty)m_Argument.get(ArgStorageSID)).getData();
}

/* result accessors */
public ListProperty getResFieldErrorList() {
   return (ListProperty)m_Result.get(ResFieldErrorList);
}

/**
 * Removes the current entry under the key and then inserts the supplied list itself, whereas the
 * int setters below wrap their value in a new IntProperty and use put.
 */
public void setResFieldErrorList(ListProperty ResFieldErrorList_) {
   m_Result.remove(ResFieldErrorList);
   m_Result.insert(ResFieldErrorList, ResFieldErrorList_);
}

public int getResDocumentNumber() {
   return ((IntProperty)m_Result.get(ResDocumentNumber)).getData();
}

/**
 * Stores a fresh IntProperty under the key with put instead of changing the wrapper the
 * constructor inserted, so any earlier reference to the old wrapper keeps its old value.
 */
public void setResDocumentNumber(int ResDocumentNumber_) {
   m_Result.put(ResDocumentNumber, new IntProperty(ResDocumentNumber_));
}

public int getResVersionNumber() {
   return ((IntProperty)m_Result.get(ResVersionNumber)).getData();
}

public void setResVersionNumber(int ResVersionNumber_) {
   m_Result.put(ResVersionNumber, new IntProperty(ResVersionNumber_));
}

public int getResVersionSID() {
   return ((IntProperty)m_Result.get(ResVersionSID)).getData();
}

public void setResVersionSID(int ResVersionSID_) {
   m_Result.put(ResVersionSID, new IntProperty(ResVersionSID_));
}

/**
 * These getters read the arguments filled in the last block of each constructor, under keys 1004
 * to 1011.
 */
public boolean getArgFileResidesLocally()  {
   return ((BooleanProperty)m_Argument.get(ArgFileResidesLocally)).getData();
}

public int getArgClusterSID()  {
   return ((IntProperty)m_Argument.get(ArgClusterSID)).getData();
}

public ListProperty getArgStreamPathsAndNames()  {
   return (ListProperty)m_Argument.get(ArgStreamPathsAndNames);
}

public ListProperty getArgAuditRecords()  {
   return (ListProperty)m_Argument.get(ArgAuditRecords);
}

public ListProperty getArgNotificationRecords()  {
   return (ListProperty)m_Argument.get(ArgNotificationRecords);
}

public TimeProperty getArgCreatedTime() {
   return (TimeProperty)m_Argument.get(ArgCreatedTime);
}

public TimeProperty getArgModifiedTime()  {
   return (TimeProperty)m_Argument.get(ArgModifiedTime);
}

public int getArgOwnerSID()  {
   return ((IntProperty)m_Argument.get(ArgOwnerSID)).getData();
}

/**
 * Each key is an element taken by index from the shared static Property.CLong array. Other
 * messages using the same index therefore reuse the same Long object; for example, this key and
 * ArgCondition in CmsTopLevelWorkspaceMemberSearch are both element 0.
 */
protected static final Long ArgDOCRecord = Property.CLong[0];
protected static final Long ArgOriginId = Property.CLong[1];
protected static final Long ArgDocumentTypeSID = Property.CLong[2];
protected static final Long ArgSecurityUsageState = Property.CLong[3];
protected static final Long ArgSecurityPolicy = Property.CLong[4];
protected static final Long ArgVersion = Property.CLong[5];
protected static final Long ArgFxCookie = Property.CLong[6];
protected static final Long ArgStorageSID = Property.CLong[7];

/**
 * Result keys start at index 1000, and the later arguments continue from 1004, so no index repeats
 * between this message's argument keys and result keys.
 */
protected static final Long ResFieldErrorList = Property.CLong[1000];
protected static final Long ResDocumentNumber = Property.CLong[1001];
protected static final Long ResVersionNumber = Property.CLong[1002];
protected static final Long ResVersionSID = Property.CLong[1003];

protected static final Long ArgFileResidesLocally = Property.CLong[1004];
protected static final Long ArgClusterSID = Property.CLong[1005];
protected static final Long ArgStreamPathsAndNames = Property.CLong[1006];
protected static final Long ArgAuditRecords = Property.CLong[1007];
protected static final Long ArgNotificationRecords = Property.CLong[1008];
protected static final Long ArgCreatedTime = Property.CLong[1009];
protected static final Long ArgModifiedTime = Property.CLong[1010];
protected static final Long ArgOwnerSID = Property.CLong[1011];

/**
 * Passed as the last super argument in both constructors.
 */
protected static final int intMessageVersion = 3;
}
