package com.torrono.cms.fc.cmsifc.messages;

import com.torrono.cms.fc.base.CiString;
import com.torrono.cms.fc.cmsifc.CmsMessage;
import com.torrono.cms.fc.properties.IntProperty;
import com.torrono.cms.fc.properties.LongProperty;
import com.torrono.cms.fc.properties.Property;

/** 
 * Class to define CmsDeleteMetadataRelationshipRecord
 */
public class CmsDeleteMetadataRelationshipRecord extends CmsMessage implements CmsDeleteMetadataRelationshipRecordIF {
   /**
    * Constructs CmsDeleteMetadataRelationshipRecord
    * with no arguments
    */
   public CmsDeleteMetadataRelationshipRecord() {
      // Code cidCmsDeleteMetadataRelationshipRecord and version intMessageVersion must match the second constructor.
      super(cidCmsDeleteMetadataRelationshipRecord,
            true /*Always Archive*/,
            0,
            intMessageVersion);

      this.setName("CmsDeleteMetadataRelationshipRecord");

      // The workspace SID lives in the argument map as an IntProperty; the base class gets null
      // for it in the second constructor.
      m_Argument.insert(CmsDeleteMetadataRelationshipRecord.ArgWorkspaceSIDProp, new IntProperty());
      m_Argument.insert(CmsDeleteMetadataRelationshipRecord.ArgTableSID, new LongProperty());
      m_Argument.insert(CmsDeleteMetadataRelationshipRecord.ArgMetadataRelationshipRecordSID, new IntProperty());
   }

   /**
    * Constructs CmsDeleteMetadataRelationshipRecord
    * with arguments:
    *    ArgLibraryName_
    *    ArgWorkspaceSIDProp_
    *    ArgTableSID_
    *    ArgMetadataRelationshipRecordSID_
    */
   public CmsDeleteMetadataRelationshipRecord(CiString ArgLibraryName_,
               IntProperty ArgWorkspaceSIDProp_,
               long ArgTableSID_,
               int ArgMetadataRelationshipRecordSID_) {
      // Only the library name goes to the base class; workspace, table and record SIDs all travel
      // as arguments below.
      super(cidCmsDeleteMetadataRelationshipRecord,
            ArgLibraryName_,null,
            true /*Always Archive*/,
            0,
            intMessageVersion);

      this.setName("CmsDeleteMetadataRelationshipRecord");

      // Inserted as the caller's IntProperty, not wrapped, so getArgWorkspaceSIDProp hands back
      // the property itself rather than an int.
      m_Argument.insert(CmsDeleteMetadataRelationshipRecord.ArgWorkspaceSIDProp, ArgWorkspaceSIDProp_);
      // The table SID is a long and needs a LongProperty, matching the cast in getArgTableSID; the
      // record SID stays an int.
      m_Argument.insert(CmsDeleteMetadataRelationshipRecord.ArgTableSID, new LongProperty(ArgTableSID_));
      m_Argument.insert(CmsDeleteMetadataRelationshipRecord.ArgMetadataRelationshipRecordSID, new IntProperty(ArgMetadataRelationshipRecordSID_));
   }

   /**
    * Returns an IntProperty, or null if it was not present.
    * @return the ArgWorkspaceSIDProp argument, or null if it was not present
    */
   public IntProperty getArgWorkspaceSIDProp() { return (IntProperty) m_Argument.get(CmsDeleteMetadataRelationshipRecord.ArgWorkspaceSIDProp); }

   /**
    * Returns a long 
    * @return the ArgTableSID argument
    */
   public long getArgTableSID() { return ((LongProperty)m_Argument.get(CmsDeleteMetadataRelationshipRecord.ArgTableSID)).getData(); }

   /**
    * Returns an int 
    * @return the ArgMetadataRelationshipRecordSID argument
    */
   public int getArgMetadataRelationshipRecordSID() { return ((IntProperty)m_Argument.get(CmsDeleteMetadataRelationshipRecord.ArgMetadataRelationshipRecordSID)).getData(); }

   /* Message Specific Constants */
   static final protected Long ArgWorkspaceSIDProp            = Property.CLong[0];
   static final protected Long ArgTableSID                    = Property.CLong[1];
   static final protected Long ArgMetadataRelationshipRecordSID = Property.CLong[2];

   static final protected int intMessageVersion      = 1;
}
