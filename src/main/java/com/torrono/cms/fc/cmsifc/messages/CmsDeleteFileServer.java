package com.torrono.cms.fc.cmsifc.messages;

import com.torrono.cms.fc.base.CiString;
import com.torrono.cms.fc.cmsifc.CmsMessage;
import com.torrono.cms.fc.properties.IntProperty;
import com.torrono.cms.fc.properties.Property;

/** 
 * Class to define CmsDeleteFileServer
 */
public class CmsDeleteFileServer extends CmsMessage implements CmsDeleteFileServerIF {
   /**
    * Constructs CmsDeleteFileServer
    * with no arguments
    */
   public CmsDeleteFileServer() {
      // Code cidCmsDeleteFileServer and version intMessageVersion must match the second constructor.
      super(cidCmsDeleteFileServer,
            true /*Always Archive*/,
            0,
            intMessageVersion);

      this.setName("CmsDeleteFileServer");

      // Default entry so getArgFileServerSID can cast and unwrap it on a message built without
      // arguments.
      m_Argument.insert(CmsDeleteFileServer.ArgFileServerSID, new IntProperty());
   }

   /**
    * Constructs CmsDeleteFileServer
    * with arguments:
    *    ArgLibraryName_
    *    ArgFileServerSID_
    */
   public CmsDeleteFileServer(CiString ArgLibraryName_,
               int ArgFileServerSID_) {
      // Null in the workspace slot, since this message has no workspace argument.
      super(cidCmsDeleteFileServer,
            ArgLibraryName_,null,
            true /*Always Archive*/,
            0,
            intMessageVersion);

      this.setName("CmsDeleteFileServer");

      m_Argument.insert(CmsDeleteFileServer.ArgFileServerSID, new IntProperty(ArgFileServerSID_));
   }

   /**
    * Returns an int 
    * @return the ArgFileServerSID argument
    */
   public int getArgFileServerSID() { return ((IntProperty)m_Argument.get(CmsDeleteFileServer.ArgFileServerSID)).getData(); }

   /* Message Specific Constants */
   static final protected Long ArgFileServerSID  = Property.CLong[0];

   static final protected int intMessageVersion      = 1;
}
