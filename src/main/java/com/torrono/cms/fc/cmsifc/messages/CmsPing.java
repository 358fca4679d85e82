/*
 * Message with no argument or result slots; only its command id, name and version 1 are set.
 */
package com.torrono.cms.fc.cmsifc.messages;

import com.torrono.cms.fc.cmsifc.CmsMessage;

public class CmsPing extends CmsMessage implements CmsPingIF {

   public CmsPing() {
      super(cidCmsPing, false, 0, intMessageVersion);
      setName("CmsPing");
   }

   protected static final int intMessageVersion = 1;

};
