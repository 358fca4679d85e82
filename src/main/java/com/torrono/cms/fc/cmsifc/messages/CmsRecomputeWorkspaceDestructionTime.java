/*
 * Message with no argument or result slots of its own. Everything it carries goes to the
 * CmsMessage superclass: the library name and the workspace SID wrapped in an IntProperty. The
 * empty constructor sets only the command id, the name and the version.
 */
package com.torrono.cms.fc.cmsifc.messages;

import com.torrono.cms.fc.base.CiString;
import com.torrono.cms.fc.cmsifc.CmsMessage;
import com.torrono.cms.fc.properties.IntProperty;

public class CmsRecomputeWorkspaceDestructionTime
   extends CmsMessage
   implements CmsRecomputeWorkspaceDestructionTimeIF {

   public CmsRecomputeWorkspaceDestructionTime() {
      super(cidCmsRecomputeWorkspaceDestructionTime, true, 0, intMessageVersion);
      setName("CmsRecomputeWorkspaceDestructionTime");
   }

   public CmsRecomputeWorkspaceDestructionTime(
      CiString ArgLibraryName_,
      int ArgWorkspaceSID_)
   {
      super(cidCmsRecomputeWorkspaceDestructionTime, ArgLibraryName_, new IntProperty(ArgWorkspaceSID_), true, 0,
         intMessageVersion);
      setName("CmsRecomputeWorkspaceDestructionTime");
   }

   protected static final int intMessageVersion = 1;

};
