/*
 * Reads the socket and id arguments, and reads or writes the destination router id result.
 */
package com.torrono.cms.fc.cmsifc.messages;

import com.torrono.cms.fc.properties.IpAddressProperty;

public interface CmsRegisterRemoteRouterServerIF {

   public IpAddressProperty getArgSocket();
   public String getArgId();
   public String getResDestinationRouterId();
   public void setResDestinationRouterId(String ResDestinationRouterId_);

}
