package com.torrono.cms.fc.cmsifc.messages;

import com.torrono.cms.fc.base.CiString;
import com.torrono.cms.fc.cmsifc.CmsMessage;
import com.torrono.cms.fc.properties.IntProperty;
import com.torrono.cms.fc.properties.Property;

/** 
 * Class to define CmsDeleteDitPropertyMap
 */
public class CmsDeleteDitPropertyMap extends CmsMessage implements CmsDeleteDitPropertyMapIF {
   /**
    * Constructs CmsDeleteDitPropertyMap
    * with no arguments
    */
   public CmsDeleteDitPropertyMap() {
      // Code cidCmsDeleteDitPropertyMap and version intMessageVersion must match the second constructor.
      super(cidCmsDeleteDitPropertyMap,
            true /*Always Archive*/,
            0,
            intMessageVersion);

      this.setName("CmsDeleteDitPropertyMap");

      // Inserted with a default so the getter, which casts and unwraps without a null check, has
      // an entry to read.
      m_Argument.insert(CmsDeleteDitPropertyMap.ArgAliasMapEntrySID, new IntProperty());
   }

   /**
    * Constructs CmsDeleteDitPropertyMap
    * with arguments:
    *    ArgLibraryName_
    *    ArgAliasMapEntrySID_
    */
   public CmsDeleteDitPropertyMap(CiString ArgLibraryName_,
               int ArgAliasMapEntrySID_) {
      // Null stands where some messages pass a workspace IntProperty; this message carries no
      // workspace.
      super(cidCmsDeleteDitPropertyMap,
            ArgLibraryName_,null,
            true /*Always Archive*/,
            0,
            intMessageVersion);

      this.setName("CmsDeleteDitPropertyMap");

      m_Argument.insert(CmsDeleteDitPropertyMap.ArgAliasMapEntrySID, new IntProperty(ArgAliasMapEntrySID_));
   }

   /**
    * Returns an int 
    * @return the ArgAliasMapEntrySID argument
    */
   public int getArgAliasMapEntrySID() { return ((IntProperty)m_Argument.get(CmsDeleteDitPropertyMap.ArgAliasMapEntrySID)).getData(); }

   /* Message Specific Constants */
   static final protected Long ArgAliasMapEntrySID  = Property.CLong[0];

   static final protected int intMessageVersion      = 1;
}
