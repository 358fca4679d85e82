/*
 * Message with two arguments and one result. The arguments are a socket address property at key 0
 * and a string id at key 1; the result is a destination router id string at key 1000. No workspace
 * property is passed to the superclass. Both constructors seed the result slot with an empty
 * StringProperty, which setResDestinationRouterId replaces and getResDestinationRouterId reads
 * back.
 */
package com.torrono.cms.fc.cmsifc.messages;

import com.torrono.cms.fc.base.CiString;
import com.torrono.cms.fc.cmsifc.CmsMessage;
import com.torrono.cms.fc.properties.IpAddressProperty;
import com.torrono.cms.fc.properties.Property;
import com.torrono.cms.fc.properties.StringProperty;

public class CmsRegisterRemoteRouterServer
      extends CmsMessage implements CmsRegisterRemoteRouterServerIF {

   protected static final int intMessageVersion = 1;

   public CmsRegisterRemoteRouterServer() {
      super(cidCmsRegisterRemoteRouterServer, true, 0, intMessageVersion);
      setName("CmsRegisterRemoteRouterServer");
      m_Argument.insert((ArgSocket), (new IpAddressProperty()));
      m_Argument.insert((ArgId), (new StringProperty()));
      m_Result.insert(ResDestinationRouterId, (new StringProperty()));
   }

   public CmsRegisterRemoteRouterServer(CiString ArgLibraryName_,
                                        IpAddressProperty ArgSocket_,
                                        String ArgId_) {
      super(cidCmsRegisterRemoteRouterServer, ArgLibraryName_, null, true, 0, intMessageVersion);
      setName("CmsRegisterRemoteRouterServer");
      // The socket property is stored as passed, not wrapped, and getArgSocket returns that entry
      // cast back to IpAddressProperty.
      m_Argument.insert((ArgSocket), (ArgSocket_));
      // The id is a plain String wrapped in a StringProperty, unlike the CiString values used by
      // the other messages.
      m_Argument.insert((ArgId), (new StringProperty(ArgId_)));
      m_Result.insert(ResDestinationRouterId, (new StringProperty()));
   }

   public IpAddressProperty getArgSocket() {
      return (IpAddressProperty)m_Argument.get(ArgSocket);
   }
   public String getArgId() {
      return ((StringProperty)m_Argument.get(ArgId)).getData();
   }
   public String getResDestinationRouterId() {
      return ((StringProperty)m_Result.get(ResDestinationRouterId)).
            getData();
   }
   public void setResDestinationRouterId(String ResDestinationRouterId_) {
      m_Result.put(ResDestinationRouterId,
                   new StringProperty(ResDestinationRouterId_));
   }

   /**
    * Argument keys start at CLong[0] and the result key is CLong[1000].
    */
   protected static final Long ArgSocket = Property.CLong[0];
   protected static final Long ArgId = Property.CLong[1];
   protected static final Long ResDestinationRouterId = Property.CLong[1000];

};
