package com.torrono.cms.fc.cmsifc.messages;

import com.torrono.cms.fc.base.CiString;
import com.torrono.cms.fc.cmsifc.CmsMessage;
import com.torrono.cms.fc.properties.IntProperty;
import com.torrono.cms.fc.properties.Property;

/** 
 * Class to define CmsDeleteSecurityPolicy
 */
public class CmsDeleteSecurityPolicy extends CmsMessage implements CmsDeleteSecurityPolicyIF {
   /**
    * Constructs CmsDeleteSecurityPolicy
    * with no arguments
    */
   public CmsDeleteSecurityPolicy() {
      // Code cidCmsDeleteSecurityPolicy and version intMessageVersion must match the second constructor.
      super(cidCmsDeleteSecurityPolicy,
            true /*Always Archive*/,
            0,
            intMessageVersion);

      this.setName("CmsDeleteSecurityPolicy");

      // Default entry so getArgPolicySID can cast and unwrap it on a message built without
      // arguments.
      m_Argument.insert(CmsDeleteSecurityPolicy.ArgPolicySID, new IntProperty());
   }

   /**
    * Constructs CmsDeleteSecurityPolicy
    * with arguments:
    *    ArgLibraryName_
    *    ArgWorkspaceSID_
    *    ArgPolicySID_
    */
   public CmsDeleteSecurityPolicy(CiString ArgLibraryName_,
               int ArgWorkspaceSID_,
               int ArgPolicySID_) {
      // The workspace SID is passed to the base class as an IntProperty, as in
      // CmsDeleteDocumentRecord, rather than null.
      super(cidCmsDeleteSecurityPolicy,
            ArgLibraryName_,
            new IntProperty(ArgWorkspaceSID_),
            true /*Always Archive*/,
            0,
            intMessageVersion);

      this.setName("CmsDeleteSecurityPolicy");

      m_Argument.insert(CmsDeleteSecurityPolicy.ArgPolicySID, new IntProperty(ArgPolicySID_));
   }

   /**
    * Returns an int 
    * @return the ArgPolicySID argument
    */
   public int getArgPolicySID() { return ((IntProperty)m_Argument.get(CmsDeleteSecurityPolicy.ArgPolicySID)).getData(); }

   /* Message Specific Constants */
   static final protected Long ArgPolicySID  = Property.CLong[2];

   static final protected int intMessageVersion      = 1;
}
