package com.torrono.cms.fc.cmsifc.messages;

import com.torrono.cms.fc.base.CiString;
import com.torrono.cms.fc.cmsifc.CmsMessage;
import com.torrono.cms.fc.properties.CiStringProperty;
import com.torrono.cms.fc.properties.IntProperty;
import com.torrono.cms.fc.properties.LongProperty;
import com.torrono.cms.fc.properties.Property;

/** 
 * Class to define CmsDeleteReplicatedMetadata
 */
public class CmsDeleteReplicatedMetadata extends CmsMessage implements CmsDeleteReplicatedMetadataIF {
   /**
    * Constructs CmsDeleteReplicatedMetadata
    * with no arguments
    */
   public CmsDeleteReplicatedMetadata() {
      // Code cidCmsDeleteReplicatedMetadata and version intMessageVersion must match the second constructor.
      super(cidCmsDeleteReplicatedMetadata,
            true /*Always Archive*/,
            0,
            intMessageVersion);

      this.setName("CmsDeleteReplicatedMetadata");

      m_Argument.insert(CmsDeleteReplicatedMetadata.ArgMasterLibrary, new CiStringProperty());
      m_Argument.insert(CmsDeleteReplicatedMetadata.ArgTableSID, new LongProperty());
      m_Argument.insert(CmsDeleteReplicatedMetadata.ArgMetadataRecordSID, new IntProperty());
      // Default result entry so getResActualAction has an IntProperty to cast and read before
      // setResActualAction is called.
      m_Result.insert(CmsDeleteReplicatedMetadata.ResActualAction, new IntProperty());
   }

   /**
    * Constructs CmsDeleteReplicatedMetadata
    * with arguments:
    *    ArgLibraryName_
    *    ArgMasterLibrary_
    *    ArgTableSID_
    *    ArgMetadataRecordSID_
    */
   public CmsDeleteReplicatedMetadata(CiString ArgLibraryName_,
               CiString ArgMasterLibrary_,
               long ArgTableSID_,
               int ArgMetadataRecordSID_) {
      // Only the target library goes to the base class; the master library travels as an ordinary
      // argument.
      super(cidCmsDeleteReplicatedMetadata,
            ArgLibraryName_,null,
            true /*Always Archive*/,
            0,
            intMessageVersion);

      this.setName("CmsDeleteReplicatedMetadata");

      // The master library is wrapped in a CiStringProperty, and getArgMasterLibrary unwraps it
      // with getData, so it returns the CiString, not the property.
      m_Argument.insert(CmsDeleteReplicatedMetadata.ArgMasterLibrary, new CiStringProperty(ArgMasterLibrary_));
      // Table SID is a long and record SID an int; the getters cast to LongProperty and
      // IntProperty to match.
      m_Argument.insert(CmsDeleteReplicatedMetadata.ArgTableSID, new LongProperty(ArgTableSID_));
      m_Argument.insert(CmsDeleteReplicatedMetadata.ArgMetadataRecordSID, new IntProperty(ArgMetadataRecordSID_));
      m_Result.insert(CmsDeleteReplicatedMetadata.ResActualAction, new IntProperty());
   }

   /**
    * Returns an CiString, or null if it was not present.
    * @return the ArgMasterLibrary argument, or null if it was not present
    */
   public CiString getArgMasterLibrary() { return ((CiStringProperty)m_Argument.get(CmsDeleteReplicatedMetadata.ArgMasterLibrary)).getData(); }

   /**
    * Returns a long 
    * @return the ArgTableSID argument
    */
   public long getArgTableSID() { return ((LongProperty)m_Argument.get(CmsDeleteReplicatedMetadata.ArgTableSID)).getData(); }

   /**
    * Returns an int 
    * @return the ArgMetadataRecordSID argument
    */
   public int getArgMetadataRecordSID() { return ((IntProperty)m_Argument.get(CmsDeleteReplicatedMetadata.ArgMetadataRecordSID)).getData(); }

   /**
    * Returns an int 
    * @return the ResActualAction result
    */
   public int getResActualAction() { return ((IntProperty)m_Result.get(CmsDeleteReplicatedMetadata.ResActualAction)).getData(); }

   /**
    * Sets the ResActualAction of the CmsDeleteReplicatedMetadata
    * @param ResActualAction_ the new ResActualAction arguments
    */
   public void setResActualAction(int ResActualAction_) { m_Result.put(CmsDeleteReplicatedMetadata.ResActualAction, new IntProperty(ResActualAction_)); }

   /* Message Specific Constants */
   static final protected Long ArgMasterLibrary     = Property.CLong[0];
   static final protected Long ArgTableSID          = Property.CLong[1];
   static final protected Long ArgMetadataRecordSID = Property.CLong[2];
   /**
    * Results are keyed from CLong[1000], clear of the argument keys 0 to 2.
    */
   static final protected Long ResActualAction      = Property.CLong[1000];

   static final protected int intMessageVersion      = 1;
}
