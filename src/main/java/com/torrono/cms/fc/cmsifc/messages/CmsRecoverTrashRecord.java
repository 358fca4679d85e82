/*
 * Message carrying five arguments at keys 0 to 4: a trash-record SID, a parent SID, a relationship
 * type SID held as a long, and lists of audit and notification records. The library name and
 * workspace SID are passed to the CmsMessage superclass, and no result slots are defined. It
 * shares the trash SID and the two lists with the purge message but adds two fields. Its keys
 * therefore differ: the lists sit at 3 and 4 here, not at 1 and 2. Message version is 2.
 */
package com.torrono.cms.fc.cmsifc.messages;

import com.torrono.cms.fc.base.CiString;
import com.torrono.cms.fc.cmsifc.CmsMessage;
import com.torrono.cms.fc.properties.IntProperty;
import com.torrono.cms.fc.properties.ListProperty;
import com.torrono.cms.fc.properties.LongProperty;
import com.torrono.cms.fc.properties.Property;

public class CmsRecoverTrashRecord extends CmsMessage implements CmsRecoverTrashRecordIF {

   public CmsRecoverTrashRecord() {
      super(cidCmsRecoverTrashRecord, true, 0, intMessageVersion);
      setName("CmsRecoverTrashRecord");
      m_Argument.insert((ArgTrashRecordSID), (new IntProperty()));
      m_Argument.insert((ArgParentSID), (new IntProperty()));
      // The relationship type is a LongProperty, not an IntProperty like the other SIDs, so its
      // getter returns a long.
      m_Argument.insert((ArgRelationshipTypeSID), (new LongProperty()));
      m_Argument.insert((ArgAuditRecords), (new ListProperty()));
      m_Argument.insert((ArgNotificationRecords), (new ListProperty()));
   }

   public CmsRecoverTrashRecord(
      CiString ArgLibraryName_,
      int ArgWorkspaceSID_,
      int ArgTrashRecordSID_,
      int ArgParentSID_,
      long ArgRelationshipTypeSID_,
      ListProperty ArgAuditRecords_,
      ListProperty ArgNotificationRecords_)
   {
      super(
         cidCmsRecoverTrashRecord, ArgLibraryName_, new IntProperty(ArgWorkspaceSID_), true, 0, intMessageVersion);
      setName("CmsRecoverTrashRecord");
      m_Argument.insert((ArgTrashRecordSID),
         (new IntProperty(ArgTrashRecordSID_)));
      m_Argument.insert((ArgParentSID), (new IntProperty(ArgParentSID_)));
      m_Argument.insert((ArgRelationshipTypeSID),
         (new LongProperty(ArgRelationshipTypeSID_)));
      // The caller's lists are inserted directly, without wrapping.
      m_Argument.insert((ArgAuditRecords), (ArgAuditRecords_));
      m_Argument.insert((ArgNotificationRecords), (ArgNotificationRecords_));
   }

   public int getArgTrashRecordSID() {
      return ((IntProperty)m_Argument.get(ArgTrashRecordSID)).getData();
   }
   public int getArgParentSID() {
      return ((IntProperty)m_Argument.get(ArgParentSID)).getData();
   }
   public long getArgRelationshipTypeSID() {
      return ((LongProperty)m_Argument.get(ArgRelationshipTypeSID)).getData();
   }
   public ListProperty getArgAuditRecords() {
      return (ListProperty)m_Argument.get(ArgAuditRecords);
   }
   public ListProperty getArgNotificationRecords() {
      return (ListProperty)m_Argument.get(ArgNotificationRecords);
   }

   /**
    * Keys follow the constructor's parameter order, and each getter reads only the slot that its
    * key names.
    */
   protected static final Long ArgTrashRecordSID = Property.CLong[0];
   protected static final Long ArgParentSID = Property.CLong[1];
   protected static final Long ArgRelationshipTypeSID = Property.CLong[2];
   protected static final Long ArgAuditRecords = Property.CLong[3];
   protected static final Long ArgNotificationRecords = Property.CLong[4];

   protected static final int intMessageVersion = 2;

};
