package com.torrono.cms.fc.cmsifc.messages;

import com.torrono.cms.fc.base.CiString;
import com.torrono.cms.fc.cmsifc.CmsMessage;
import com.torrono.cms.fc.properties.IntProperty;
import com.torrono.cms.fc.properties.LongProperty;
import com.torrono.cms.fc.properties.Property;
import com.torrono.cms.fc.properties.StringProperty;

/** 
 * Class to define CmsDeleteRecords
 */
public class CmsDeleteRecords extends CmsMessage implements CmsDeleteRecordsIF {
   /**
    * Constructs CmsDeleteRecords
    * with no arguments
    */
   public CmsDeleteRecords() {
      // Code cidCmsDeleteRecords and version intMessageVersion must match the second constructor.
      super(cidCmsDeleteRecords,
            true /*Always Archive*/,
            0,
            intMessageVersion);

      this.setName("CmsDeleteRecords");

      m_Argument.insert(CmsDeleteRecords.ArgTableSID, new LongProperty());
      m_Argument.insert(CmsDeleteRecords.ArgCondition, new StringProperty());
      // The result entry is created up front with a default IntProperty, so getResRowCount can
      // read it before setResRowCount runs.
      m_Result.insert(CmsDeleteRecords.ResRowCount, new IntProperty());
   }

   /**
    * Constructs CmsDeleteRecords
    * with arguments:
    *    ArgLibraryName_
    *    ArgTableSID_
    *    ArgCondition_
    */
   public CmsDeleteRecords(CiString ArgLibraryName_,
               long ArgTableSID_,
               String ArgCondition_) {
      // Null in the workspace slot, since this message has no workspace argument.
      super(cidCmsDeleteRecords,
            ArgLibraryName_,null,
            true /*Always Archive*/,
            0,
            intMessageVersion);

      this.setName("CmsDeleteRecords");

      m_Argument.insert(CmsDeleteRecords.ArgTableSID, new LongProperty(ArgTableSID_));
      m_Argument.insert(CmsDeleteRecords.ArgCondition, new StringProperty(ArgCondition_));
      m_Result.insert(CmsDeleteRecords.ResRowCount, new IntProperty());
   }

   /**
    * Returns a long 
    * @return the ArgTableSID argument
    */
   public long getArgTableSID() { return ((LongProperty)m_Argument.get(CmsDeleteRecords.ArgTableSID)).getData(); }

   /**
    * Returns an String, or null if it was not present.
    * @return the ArgCondition argument, or null if it was not present
    */
   public String getArgCondition() { return ((StringProperty)m_Argument.get(CmsDeleteRecords.ArgCondition)).getData(); }

   /**
    * Returns an int 
    * @return the ResRowCount result
    */
   public int getResRowCount() { return ((IntProperty)m_Result.get(CmsDeleteRecords.ResRowCount)).getData(); }

   /**
    * Sets the ResRowCount of the CmsDeleteRecords
    * @param ResRowCount_ the new ResRowCount arguments
    */
   public void setResRowCount(int ResRowCount_) { m_Result.put(CmsDeleteRecords.ResRowCount, new IntProperty(ResRowCount_)); }

   /* Message Specific Constants */
   static final protected Long ArgTableSID  = Property.CLong[0];
   static final protected Long ArgCondition = Property.CLong[1];
   /**
    * Result keys start at CLong[1000], kept apart from the argument keys 0 and 1; the other
    * results in these messages follow the same pattern.
    */
   static final protected Long ResRowCount = Property.CLong[1000];

   static final protected int intMessageVersion      = 1;
}
