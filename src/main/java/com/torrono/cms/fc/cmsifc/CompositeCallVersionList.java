package com.torrono.cms.fc.cmsifc;

import java.util.Hashtable;

/**
 * 
 * Holds the version numbers of composite calls, keyed by package and class name.
 * 
 */
public class CompositeCallVersionList extends CompositeCallVersionListInitializer
{
   
   CompositeCallVersionList()
   {
      initializeTable();
   }
   
   
   /**
    * Get the version number for a specified composite call.
    */
   public static int getVersionNumber(String packageName_, String className_)
   {
      // The parts are joined with no separator, so different splits can collide. ("p", "Cls") and
      // ("pC", "ls") both give the key "pCls".
      String key = packageName_+className_;
      Integer versionNumber =  (Integer) m_htVersions.get(key);
      if (versionNumber != null)
         return versionNumber.intValue();
      else
         return DEFAULT_VERSION_NUMBER;
   }
   
   
   /**
    * Add the specified version number for the specified composite to the table
    * of version numbers by composite messsage.
    * 
    * This method is called by the constructor only.
    */
   protected void addVersion(String packageName_, String className_, int versionNumber_)
   {      
      String key = packageName_+className_;
      Integer versionValue = new Integer(versionNumber_);
      m_htVersions.put(key, versionValue);
   }
   
   private static Hashtable m_htVersions = new Hashtable();
   /**
    * Static initializers run in textual order. m_htVersions must be created on the line above,
    * because this constructor fills it through addVersion; swapping the two lines would throw a
    * NullPointerException during class initialization.
    */
   private static CompositeCallVersionList theInstance = new CompositeCallVersionList();
   /**
    * This field is never assigned, so it holds the int default 0. getVersionNumber returns 0 for
    * any call not in the table.
    */
   private static int DEFAULT_VERSION_NUMBER;

}
