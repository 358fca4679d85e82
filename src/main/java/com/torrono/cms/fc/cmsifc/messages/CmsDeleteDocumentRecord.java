package com.torrono.cms.fc.cmsifc.messages;

import com.torrono.cms.fc.base.CiString;
import com.torrono.cms.fc.cmsifc.CmsMessage;
import com.torrono.cms.fc.properties.IntProperty;
import com.torrono.cms.fc.properties.ListProperty;
import com.torrono.cms.fc.properties.Property;

/** 
 * Class to define CmsDeleteDocumentRecord
 */
public class CmsDeleteDocumentRecord extends CmsMessage implements CmsDeleteDocumentRecordIF {
   /**
    * Constructs CmsDeleteDocumentRecord
    * with no arguments
    */
   public CmsDeleteDocumentRecord() {
      // Both constructors pass version intMessageVersion, which is 2; the other delete messages
      // in this package use 1.
      super(cidCmsDeleteDocumentRecord,
            true /*Always Archive*/,
            0,
            intMessageVersion);

      this.setName("CmsDeleteDocumentRecord");

      m_Argument.insert(CmsDeleteDocumentRecord.ArgDocumentNumber, new IntProperty());
      // Both lists start as empty ListProperty objects in this form; the second constructor
      // inserts whatever lists the caller passes.
      m_Argument.insert(CmsDeleteDocumentRecord.ArgAuditRecords, new ListProperty());
      m_Argument.insert(CmsDeleteDocumentRecord.ArgNotificationRecords, new ListProperty());
   }

   /**
    * Constructs CmsDeleteDocumentRecord
    * with arguments:
    *    ArgLibraryName_
    *    ArgWorkspaceSID_
    *    ArgDocumentNumber_
    *    ArgAuditRecords_
    *    ArgNotificationRecords_
    */
   public CmsDeleteDocumentRecord(CiString ArgLibraryName_,
               int ArgWorkspaceSID_,
               int ArgDocumentNumber_,
               ListProperty ArgAuditRecords_,
               ListProperty ArgNotificationRecords_) {
      // Unlike most delete messages here, the workspace SID goes to the base class as an
      // IntProperty instead of null.
      super(cidCmsDeleteDocumentRecord,
            ArgLibraryName_,
            new IntProperty(ArgWorkspaceSID_),
            true /*Always Archive*/,
            0,
            intMessageVersion);

      this.setName("CmsDeleteDocumentRecord");

      m_Argument.insert(CmsDeleteDocumentRecord.ArgDocumentNumber, new IntProperty(ArgDocumentNumber_));
      // The list arguments are inserted as passed, without the wrapping property the document
      // number gets.
      m_Argument.insert(CmsDeleteDocumentRecord.ArgAuditRecords, ArgAuditRecords_);
      m_Argument.insert(CmsDeleteDocumentRecord.ArgNotificationRecords, ArgNotificationRecords_);
   }

   /**
    * Returns an int 
    * @return the ArgDocumentNumber argument
    */
   public int getArgDocumentNumber() { return ((IntProperty)m_Argument.get(CmsDeleteDocumentRecord.ArgDocumentNumber)).getData(); }

   /**
    * Returns a ListProperty, or null if it was not present.
    * @return the ArgAuditRecords argument, or null if it was not present
    */
   public ListProperty getArgAuditRecords() { return (ListProperty) m_Argument.get(CmsDeleteDocumentRecord.ArgAuditRecords); }

   /**
    * Returns a ListProperty, or null if it was not present.
    * @return the ArgNotificationRecords argument, or null if it was not present
    */
   public ListProperty getArgNotificationRecords() { return (ListProperty) m_Argument.get(CmsDeleteDocumentRecord.ArgNotificationRecords); }

   /* Message Specific Constants */
   static final protected Long ArgDocumentNumber       = Property.CLong[0];
   static final protected Long ArgAuditRecords         = Property.CLong[1];
   /**
    * Argument keys run 0, 1, 2 in insertion order and must stay distinct within the argument map.
    */
   static final protected Long ArgNotificationRecords  = Property.CLong[2];

   static final protected int intMessageVersion      = 2;
}
