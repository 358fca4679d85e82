package com.torrono.cms.fc.cmsifc.messages;

import com.torrono.cms.fc.base.CiString;
import com.torrono.cms.fc.cmsifc.CmsMessage;
import com.torrono.cms.fc.properties.CiStringProperty;
import com.torrono.cms.fc.properties.IntProperty;
import com.torrono.cms.fc.properties.Property;

/** 
 * Class to define CmsDeleteReplicatedTrustee
 */
public class CmsDeleteReplicatedTrustee extends CmsMessage implements CmsDeleteReplicatedTrusteeIF {
   /**
    * Constructs CmsDeleteReplicatedTrustee
    * with no arguments
    */
   public CmsDeleteReplicatedTrustee() {
      // Code cidCmsDeleteReplicatedTrustee and version intMessageVersion must match the second constructor.
      super(cidCmsDeleteReplicatedTrustee,
            true /*Always Archive*/,
            0,
            intMessageVersion);

      this.setName("CmsDeleteReplicatedTrustee");

      m_Argument.insert(CmsDeleteReplicatedTrustee.ArgMasterLibrary, new CiStringProperty());
      // The replication ID is a CiString like the master library, so both use CiStringProperty and
      // both getters unwrap with getData.
      m_Argument.insert(CmsDeleteReplicatedTrustee.ArgReplicationID, new CiStringProperty());
      // Default result entry so getResActualAction can read it before setResActualAction replaces
      // it.
      m_Result.insert(CmsDeleteReplicatedTrustee.ResActualAction, new IntProperty());
   }

   /**
    * Constructs CmsDeleteReplicatedTrustee
    * with arguments:
    *    ArgLibraryName_
    *    ArgMasterLibrary_
    *    ArgReplicationID_
    */
   public CmsDeleteReplicatedTrustee(CiString ArgLibraryName_,
               CiString ArgMasterLibrary_,
               CiString ArgReplicationID_) {
      // Null in the workspace slot; the arguments below carry the master library and replication
      // ID.
      super(cidCmsDeleteReplicatedTrustee,
            ArgLibraryName_,null,
            true /*Always Archive*/,
            0,
            intMessageVersion);

      this.setName("CmsDeleteReplicatedTrustee");

      m_Argument.insert(CmsDeleteReplicatedTrustee.ArgMasterLibrary, new CiStringProperty(ArgMasterLibrary_));
      m_Argument.insert(CmsDeleteReplicatedTrustee.ArgReplicationID, new CiStringProperty(ArgReplicationID_));
      m_Result.insert(CmsDeleteReplicatedTrustee.ResActualAction, new IntProperty());
   }

   /**
    * Returns an CiString, or null if it was not present.
    * @return the ArgMasterLibrary argument, or null if it was not present
    */
   public CiString getArgMasterLibrary() { return ((CiStringProperty)m_Argument.get(CmsDeleteReplicatedTrustee.ArgMasterLibrary)).getData(); }

   /**
    * Returns an CiString, or null if it was not present.
    * @return the ArgReplicationID argument, or null if it was not present
    */
   public CiString getArgReplicationID() { return ((CiStringProperty)m_Argument.get(CmsDeleteReplicatedTrustee.ArgReplicationID)).getData(); }

   /**
    * Returns an int 
    * @return the ResActualAction result
    */
   public int getResActualAction() { return ((IntProperty)m_Result.get(CmsDeleteReplicatedTrustee.ResActualAction)).getData(); }

   /**
    * Sets the ResActualAction of the CmsDeleteReplicatedTrustee
    * @param ResActualAction_ the new ResActualAction arguments
    */
   public void setResActualAction(int ResActualAction_) { m_Result.put(CmsDeleteReplicatedTrustee.ResActualAction, new IntProperty(ResActualAction_)); }

   /* Message Specific Constants */
   static final protected Long ArgMasterLibrary  = Property.CLong[0];
   static final protected Long ArgReplicationID  = Property.CLong[1];
   /**
    * Result keys start at CLong[1000], apart from argument keys 0 and 1.
    */
   static final protected Long ResActualAction  = Property.CLong[1000];

   static final protected int intMessageVersion      = 1;
}
