/*
 * Request message whose argument map holds a trash-record SID and two lists, audit records and
 * notification records, under keys 0 to 2. The library name is handed to the CmsMessage
 * superclass, and no result slots are defined. The empty constructor fills each slot with a blank
 * property so that the typed getters have something to cast. The full constructor fills the slots
 * with the caller's values. Message version is 2.
 */
package com.torrono.cms.fc.cmsifc.messages;

import com.torrono.cms.fc.base.CiString;
import com.torrono.cms.fc.cmsifc.CmsMessage;
import com.torrono.cms.fc.properties.IntProperty;
import com.torrono.cms.fc.properties.ListProperty;
import com.torrono.cms.fc.properties.Property;

public class CmsPurgeTrashRecord extends CmsMessage implements CmsPurgeTrashRecordIF {

   public CmsPurgeTrashRecord() {
      super(cidCmsPurgeTrashRecord, true, 0, intMessageVersion);
      setName("CmsPurgeTrashRecord");
      // Each getter casts the entry stored under its key, so a slot holding any other property
      // type would throw ClassCastException.
      m_Argument.insert((ArgTrashRecordSID), (new IntProperty()));
      m_Argument.insert((ArgAuditRecords), (new ListProperty()));
      m_Argument.insert((ArgNotificationRecords), (new ListProperty()));
   }

   public CmsPurgeTrashRecord(
      CiString ArgLibraryName_,
      int ArgWorkspaceSID_,
      int ArgTrashRecordSID_,
      ListProperty ArgAuditRecords_,
      ListProperty ArgNotificationRecords_)
   {
      // The workspace SID goes to the superclass, not under a local key.
      super(
         cidCmsPurgeTrashRecord, ArgLibraryName_, new IntProperty(ArgWorkspaceSID_), true, 0, intMessageVersion);
      setName("CmsPurgeTrashRecord");
      m_Argument.insert((ArgTrashRecordSID),
         (new IntProperty(ArgTrashRecordSID_)));
      // The caller's lists are stored directly rather than wrapped in new properties.
      m_Argument.insert((ArgAuditRecords), (ArgAuditRecords_));
      m_Argument.insert((ArgNotificationRecords), (ArgNotificationRecords_));
   }

   public int getArgTrashRecordSID() {
      return ((IntProperty)m_Argument.get(ArgTrashRecordSID)).getData();
   }
   public ListProperty getArgAuditRecords() {
      return (ListProperty)m_Argument.get(ArgAuditRecords);
   }
   public ListProperty getArgNotificationRecords() {
      return (ListProperty)m_Argument.get(ArgNotificationRecords);
   }

   /**
    * Argument keys are the first three shared Long constants from Property.CLong, and their
    * positions define the slot layout.
    */
   protected static final Long ArgTrashRecordSID = Property.CLong[0];
   protected static final Long ArgAuditRecords = Property.CLong[1];
   protected static final Long ArgNotificationRecords = Property.CLong[2];

   protected static final int intMessageVersion = 2;

};
