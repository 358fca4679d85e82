package com.torrono.cms.fc.cmsifc.messages;

import com.torrono.cms.fc.base.CiString;
import com.torrono.cms.fc.cmsifc.CmsMessage;
import com.torrono.cms.fc.properties.IntProperty;
import com.torrono.cms.fc.properties.Property;

/** 
 * Class to define CmsDeleteIDXDreRecord
 */
public class CmsDeleteIDXDreRecord extends CmsMessage implements CmsDeleteIDXDreRecordIF {
   /**
    * Constructs CmsDeleteIDXDreRecord
    * with no arguments
    */
   public CmsDeleteIDXDreRecord() {
      // Code cidCmsDeleteIDXDreRecord and version intMessageVersion must match the second constructor.
      super(cidCmsDeleteIDXDreRecord,
            true /*Always Archive*/,
            0,
            intMessageVersion);

      this.setName("CmsDeleteIDXDreRecord");

      // Default entry so getArgIDXDreRecordSID can cast and unwrap it on a message built without
      // arguments.
      m_Argument.insert(CmsDeleteIDXDreRecord.ArgIDXDreRecordSID, new IntProperty());
   }

   /**
    * Constructs CmsDeleteIDXDreRecord
    * with arguments:
    *    ArgLibraryName_
    *    ArgIDXDreRecordSID_
    */
   public CmsDeleteIDXDreRecord(CiString ArgLibraryName_,
               int ArgIDXDreRecordSID_) {
      // Null in the workspace slot, since this message has no workspace argument.
      super(cidCmsDeleteIDXDreRecord,
            ArgLibraryName_,null,
            true /*Always Archive*/,
            0,
            intMessageVersion);

      this.setName("CmsDeleteIDXDreRecord");

      m_Argument.insert(CmsDeleteIDXDreRecord.ArgIDXDreRecordSID, new IntProperty(ArgIDXDreRecordSID_));
   }

   /**
    * Returns an int 
    * @return the ArgIDXDreRecordSID argument
    */
   public int getArgIDXDreRecordSID() { return ((IntProperty)m_Argument.get(CmsDeleteIDXDreRecord.ArgIDXDreRecordSID)).getData(); }

   /* Message Specific Constants */
   static final protected Long ArgIDXDreRecordSID  = Property.CLong[0];

   static final protected int intMessageVersion      = 1;
}
