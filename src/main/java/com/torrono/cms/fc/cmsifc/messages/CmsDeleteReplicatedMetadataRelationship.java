package com.torrono.cms.fc.cmsifc.messages;

import com.torrono.cms.fc.base.CiString;
import com.torrono.cms.fc.cmsifc.CmsMessage;
import com.torrono.cms.fc.properties.CiStringProperty;
import com.torrono.cms.fc.properties.MapProperty;
import com.torrono.cms.fc.properties.Property;

/** 
 * Class to define CmsDeleteReplicatedMetadataRelationship
 */
public class CmsDeleteReplicatedMetadataRelationship extends CmsMessage
        implements CmsDeleteReplicatedMetadataRelationshipIF {
   /**
    * Constructs CmsDeleteReplicatedMetadataRelationship
    * with no arguments
    */
   public CmsDeleteReplicatedMetadataRelationship() {
      // Code cidCmsDeleteReplicatedMetadataRelationship and version intMessageVersion must match the second constructor.
      super(cidCmsDeleteReplicatedMetadataRelationship,
            true /*Always Archive*/,
            0,
            intMessageVersion);

      this.setName("CmsDeleteReplicatedMetadataRelationship");

      m_Argument.insert(CmsDeleteReplicatedMetadataRelationship.ArgMasterLibrary, new CiStringProperty());
      // An empty MapProperty default here; the second constructor inserts the caller's MapProperty
      // instead.
      m_Argument.insert(CmsDeleteReplicatedMetadataRelationship.ArgMapDelete, new MapProperty());
   }

   /**
    * Constructs CmsDeleteReplicatedMetadataRelationship
    * with arguments:
    *    ArgLibraryName_
    *    ArgMasterLibrary_
    *    ArgMapDelete_
    */
   public CmsDeleteReplicatedMetadataRelationship(CiString ArgLibraryName_,
               CiString ArgMasterLibrary_,
               MapProperty ArgMapDelete_) {
      // Null in the workspace slot; the master library is carried as an argument, not here.
      super(cidCmsDeleteReplicatedMetadataRelationship,
            ArgLibraryName_,null,
            true /*Always Archive*/,
            0,
            intMessageVersion);

      this.setName("CmsDeleteReplicatedMetadataRelationship");

      m_Argument.insert(CmsDeleteReplicatedMetadataRelationship.ArgMasterLibrary, new CiStringProperty(ArgMasterLibrary_));
      // Inserted as passed, so getArgMapDelete returns the map property itself rather than
      // unwrapped data.
      m_Argument.insert(CmsDeleteReplicatedMetadataRelationship.ArgMapDelete, ArgMapDelete_);
   }

   /**
    * Returns an CiString, or null if it was not present.
    * @return the ArgMasterLibrary argument, or null if it was not present
    */
   public CiString getArgMasterLibrary() { return ((CiStringProperty)m_Argument.get(CmsDeleteReplicatedMetadataRelationship.ArgMasterLibrary)).getData(); }

   /**
    * Returns a MapProperty, or null if it was not present.
    * @return the ArgMapDelete argument, or null if it was not present
    */
   public MapProperty getArgMapDelete() { return (MapProperty) m_Argument.get(CmsDeleteReplicatedMetadataRelationship.ArgMapDelete); }

   /* Message Specific Constants */
   static final protected Long ArgMasterLibrary  = Property.CLong[0];
   /**
    * Argument keys 0 and 1; this message defines no result entry.
    */
   static final protected Long ArgMapDelete      = Property.CLong[1];

   static final protected int intMessageVersion      = 1;
}
