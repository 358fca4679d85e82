package com.torrono.cms.t2.jom.ifc;

import com.torrono.cms.exceptions.base.GeneralException;

import java.util.Vector;

/**
 * The DerivedTypeDescription interface represents the data that is stored
 * for documents along with their types.
 */
public interface DerivedTypeDescription extends TypeDescription {
   /**
    * Document security types.
    */
   public interface ContentSecurityType {
      /**
       * Plain int codes, not an enum. Only 0 to 2 are defined here, so callers must handle any
       * other value themselves.
       */
      public static final int NONE= 0;
      public static final int OWNERSHIP= 1;
      public static final int SECURED= 2;
   }
   
   /**
    * Get the generall property names of this document type.
    * @return a list of String names as <CODE>Vector</CODE>.
    */
   Vector getAllTypePropertyNames();
   
   /**
    * Get the value of the given document property name.
    * @param propertyName_ the name of the property.
    * @return the value of the property.
    */
   Object getTypePropertyValue(String propertyName_)
         throws GeneralException;

   /**
    * Get the leaf table SID of this type.
    * @return the leaf table SID of this type.
    */
   Long getLeafTableSID()
   	throws GeneralException;
}
