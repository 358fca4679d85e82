/*
 * Message carrying a single argument, a version SID at key 0. The library name and workspace SID
 * are passed to the CmsMessage superclass, and no result slots are defined. The empty constructor
 * seeds the slot with a blank IntProperty so that getArgVersionSID can cast it.
 */
package com.torrono.cms.fc.cmsifc.messages;

import com.torrono.cms.fc.base.CiString;
import com.torrono.cms.fc.cmsifc.CmsMessage;
import com.torrono.cms.fc.properties.IntProperty;
import com.torrono.cms.fc.properties.Property;

public class CmsRecomputeVersionDestructionTime
   extends CmsMessage
   implements CmsRecomputeVersionDestructionTimeIF {

   public CmsRecomputeVersionDestructionTime() {
      super(cidCmsRecomputeVersionDestructionTime, true, 0, intMessageVersion);
      setName("CmsRecomputeVersionDestructionTime");
      m_Argument.insert((ArgVersionSID), (new IntProperty()));
   }

   public CmsRecomputeVersionDestructionTime(
      CiString ArgLibraryName_,
      int ArgWorkspaceSID_,
      int ArgVersionSID_)
   {
      // The workspace SID goes to the superclass as an IntProperty, and this class has no getter
      // for it.
      super(
         cidCmsRecomputeVersionDestructionTime, ArgLibraryName_, new IntProperty(ArgWorkspaceSID_), true, 0, intMessageVersion);
      setName("CmsRecomputeVersionDestructionTime");
      m_Argument.insert((ArgVersionSID), (new IntProperty(ArgVersionSID_)));
   }

   public int getArgVersionSID() {
      return ((IntProperty)m_Argument.get(ArgVersionSID)).getData();
   }

   protected static final Long ArgVersionSID = Property.CLong[0];

   protected static final int intMessageVersion = 1;

};
