package com.torrono.cms.fc.cmsifc.messages;

import com.torrono.cms.fc.base.CiString;
import com.torrono.cms.fc.cmsifc.CmsMessage;
import com.torrono.cms.fc.properties.IntProperty;
import com.torrono.cms.fc.properties.LongProperty;
import com.torrono.cms.fc.properties.Property;

/** 
 * Class to define CmsDeleteMetadataRecord
 */
public class CmsDeleteMetadataRecord extends CmsMessage implements CmsDeleteMetadataRecordIF {
   /**
    * Constructs CmsDeleteMetadataRecord
    * with no arguments
    */
   public CmsDeleteMetadataRecord() {
      // Code cidCmsDeleteMetadataRecord and version intMessageVersion must match the second constructor.
      super(cidCmsDeleteMetadataRecord,
            true /*Always Archive*/,
            0,
            intMessageVersion);

      this.setName("CmsDeleteMetadataRecord");

      // The workspace SID is kept as an IntProperty in the argument map rather than given to the
      // base class; the second constructor passes null there instead.
      m_Argument.insert(CmsDeleteMetadataRecord.ArgWorkspaceSIDProp, new IntProperty());
      m_Argument.insert(CmsDeleteMetadataRecord.ArgTableSID, new LongProperty());
      m_Argument.insert(CmsDeleteMetadataRecord.ArgMetadataRecordSID, new IntProperty());
   }

   /**
    * Constructs CmsDeleteMetadataRecord
    * with arguments:
    *    ArgLibraryName_
    *    ArgWorkspaceSIDProp_
    *    ArgTableSID_
    *    ArgMetadataRecordSID_
    */
   public CmsDeleteMetadataRecord(CiString ArgLibraryName_,
               IntProperty ArgWorkspaceSIDProp_,
               long ArgTableSID_,
               int ArgMetadataRecordSID_) {
      super(cidCmsDeleteMetadataRecord,
            ArgLibraryName_,null,
            true /*Always Archive*/,
            0,
            intMessageVersion);

      this.setName("CmsDeleteMetadataRecord");

      // Inserted as the caller's IntProperty, not wrapped, so getArgWorkspaceSIDProp returns the
      // property itself rather than an int.
      m_Argument.insert(CmsDeleteMetadataRecord.ArgWorkspaceSIDProp, ArgWorkspaceSIDProp_);
      // The table SID is a long, unlike the int record SID, so it needs a LongProperty;
      // getArgTableSID casts to that type.
      m_Argument.insert(CmsDeleteMetadataRecord.ArgTableSID, new LongProperty(ArgTableSID_));
      m_Argument.insert(CmsDeleteMetadataRecord.ArgMetadataRecordSID, new IntProperty(ArgMetadataRecordSID_));
   }

   /**
    * Returns an IntProperty, or null if it was not present.
    * @return the ArgWorkspaceSIDProp argument, or null if it was not present
    */
   public IntProperty getArgWorkspaceSIDProp() { return (IntProperty) m_Argument.get(CmsDeleteMetadataRecord.ArgWorkspaceSIDProp); }

   /**
    * Returns a long 
    * @return the ArgTableSID argument
    */
   public long getArgTableSID() { return ((LongProperty)m_Argument.get(CmsDeleteMetadataRecord.ArgTableSID)).getData(); }

   /**
    * Returns an int 
    * @return the ArgMetadataRecordSID argument
    */
   public int getArgMetadataRecordSID() { return ((IntProperty)m_Argument.get(CmsDeleteMetadataRecord.ArgMetadataRecordSID)).getData(); }

   /* Message Specific Constants */
   static final protected Long ArgWorkspaceSIDProp  = Property.CLong[0];
   static final protected Long ArgTableSID          = Property.CLong[1];
   static final protected Long ArgMetadataRecordSID = Property.CLong[2];

   static final protected int intMessageVersion      = 1;
}
