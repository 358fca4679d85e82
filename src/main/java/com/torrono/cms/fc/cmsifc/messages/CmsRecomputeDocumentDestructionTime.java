/*
 * Message carrying a single argument, a document SID at key 0. The library name and workspace SID
 * are passed to the CmsMessage superclass, and no result slots are defined. The empty constructor
 * seeds the slot with a blank IntProperty so that getArgDocumentSID can cast it.
 */
package com.torrono.cms.fc.cmsifc.messages;

import com.torrono.cms.fc.base.CiString;
import com.torrono.cms.fc.cmsifc.CmsMessage;
import com.torrono.cms.fc.properties.IntProperty;
import com.torrono.cms.fc.properties.Property;

public class CmsRecomputeDocumentDestructionTime
   extends CmsMessage
   implements CmsRecomputeDocumentDestructionTimeIF {

   public CmsRecomputeDocumentDestructionTime() {
      super(cidCmsRecomputeDocumentDestructionTime, true, 0, intMessageVersion);
      setName("CmsRecomputeDocumentDestructionTime");
      m_Argument.insert((ArgDocumentSID), (new IntProperty()));
   }

   public CmsRecomputeDocumentDestructionTime(
      CiString ArgLibraryName_,
      int ArgWorkspaceSID_,
      int ArgDocumentSID_)
   {
      // The workspace SID is wrapped in an IntProperty and handed to the superclass, so this class
      // has no getter for it.
      super(
         cidCmsRecomputeDocumentDestructionTime, ArgLibraryName_, new IntProperty(ArgWorkspaceSID_), true, 0, intMessageVersion);
      setName("CmsRecomputeDocumentDestructionTime");
      m_Argument.insert((ArgDocumentSID), (new IntProperty(ArgDocumentSID_)));
   }

   public int getArgDocumentSID() {
      return ((IntProperty)m_Argument.get(ArgDocumentSID)).getData();
   }

   protected static final Long ArgDocumentSID = Property.CLong[0];

   protected static final int intMessageVersion = 1;

};
