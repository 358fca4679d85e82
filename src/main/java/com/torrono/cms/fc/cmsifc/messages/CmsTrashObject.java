/*
 * Carries a trash request that names one object by an int SID and a long table SID. Along with
 * these it carries a TMGTrashRecord and lists of audit and notification records. It has two
 * results: a field error list and a trash record SID. Both constructors insert every key the
 * accessors read, the no-argument one using empty properties. Result setters write into the same
 * m_Result map that the result getters read.
 */
package com.torrono.cms.fc.cmsifc.messages;

import com.torrono.cms.fc.base.CiString;
import com.torrono.cms.fc.cmsdictionary.TMGTrashRecord;
import com.torrono.cms.fc.cmsifc.CmsMessage;
import com.torrono.cms.fc.properties.IntProperty;
import com.torrono.cms.fc.properties.ListProperty;
import com.torrono.cms.fc.properties.LongProperty;
import com.torrono.cms.fc.properties.Property;

/* ***********************************************************************
 * Class: CmsTrashObject
 * Name: Trash Object
 *********************************************************************** */
public class CmsTrashObject extends CmsMessage implements CmsTrashObjectIF {

/* constructors */

public CmsTrashObject() {
   // Every key gets an empty property of the type its accessor casts to.
   super(cidCmsTrashObject, true, 0, intMessageVersion);
   setName("CmsTrashObject");

   m_Argument.insert(ArgObjectSID, new IntProperty());
   m_Argument.insert(ArgObjectTableSID, new LongProperty());
   m_Argument.insert(ArgTrashRecord, new TMGTrashRecord());

   m_Result.insert(ResFieldErrorList, new ListProperty());
   m_Result.insert(ResTrashRecordSID, new IntProperty());

   m_Argument.insert(ArgAuditRecords, new ListProperty());
   m_Argument.insert(ArgNotificationRecords, new ListProperty());
}

/**
 * The workspace SID goes to CmsMessage in a new IntProperty. The two SIDs are wrapped in new
 * properties, while the trash record and both record lists are handed to insert as passed.
 */
public CmsTrashObject(
   CiString ArgLibraryName_,
   int ArgWorkspaceSID_,
   int ArgObjectSID_,
   long ArgObjectTableSID_,
   TMGTrashRecord ArgTrashRecord_,
   ListProperty ArgAuditRecords_,
   ListProperty ArgNotificationRecords_) {
   super(cidCmsTrashObject, ArgLibraryName_, new IntProperty(ArgWorkspaceSID_), true, 0, intMessageVersion);
   setName("CmsTrashObject");

   m_Argument.insert(ArgObjectSID, new IntProperty(ArgObjectSID_));
   m_Argument.insert(ArgObjectTableSID, new LongProperty(ArgObjectTableSID_));
   m_Argument.insert(ArgTrashRecord, ArgTrashRecord_);

   // Results start empty in both constructors, so getResTrashRecordSID returns an empty
   // IntProperty's value until setResTrashRecordSID runs.
   m_Result.insert(ResFieldErrorList, new ListProperty());
   m_Result.insert(ResTrashRecordSID, new IntProperty());

   // The audit and notification lists are inserted after the results, under keys 1002 and 1003,
   // which continue on from the result keys.
   m_Argument.insert(ArgAuditRecords, ArgAuditRecords_);
   m_Argument.insert(ArgNotificationRecords, ArgNotificationRecords_);
}

/* argument accessors */
public int getArgObjectSID() {
   return ((IntProperty)m_Argument.get(ArgObjectSID)).getData();
}

public long getArgObjectTableSID() {
   return ((LongProperty)m_Argument.get(ArgObjectTableSID)).getData();
}

public TMGTrashRecord getArgTrashRecord() {
   return (TMGTrashRecord)m_Argument.get(ArgTrashRecord);
}

/* result accessors */
public ListProperty getResFieldErrorList() {
   return (ListProperty)m_Result.get(ResFieldErrorList);
}

/**
 * Removes the current error list and then inserts the supplied one under the same key, without
 * wrapping it.
 */
public void setResFieldErrorList(ListProperty ResFieldErrorList_) {
   m_Result.remove(ResFieldErrorList);
   m_Result.insert(ResFieldErrorList, ResFieldErrorList_);
}

public int getResTrashRecordSID() {
   return ((IntProperty)m_Result.get(ResTrashRecordSID)).getData();
}

/**
 * Stores a new IntProperty with put, replacing the empty one placed by the constructor.
 */
public void setResTrashRecordSID(int ResTrashRecordSID_) {
   m_Result.put(ResTrashRecordSID, new IntProperty(ResTrashRecordSID_));
}

public ListProperty getArgAuditRecords()  {
   return (ListProperty)m_Argument.get(ArgAuditRecords);
}

public ListProperty getArgNotificationRecords()  {
   return (ListProperty)m_Argument.get(ArgNotificationRecords);
}

/**
 * Argument keys are elements 0 to 2 of the shared Property.CLong array; the two list arguments use
 * 1002 and 1003 below.
 */
protected static final Long ArgObjectSID = Property.CLong[0];
protected static final Long ArgObjectTableSID = Property.CLong[1];
protected static final Long ArgTrashRecord = Property.CLong[2];

protected static final Long ResFieldErrorList = Property.CLong[1000];
protected static final Long ResTrashRecordSID = Property.CLong[1001];
protected static final Long ArgAuditRecords = Property.CLong[1002];
protected static final Long ArgNotificationRecords = Property.CLong[1003];

/**
 * Passed as the final super argument in both constructors.
 */
protected static final int intMessageVersion = 2;
}
