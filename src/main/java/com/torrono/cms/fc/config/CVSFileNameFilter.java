/*
 * Rejects an entry named CVS in any letter case when the listed parent is a directory, and accepts
 * every other name.
 */
package com.torrono.cms.fc.config;

import java.io.File;
import java.io.FilenameFilter;

class CVSFileNameFilter implements FilenameFilter 
{
   public boolean accept(File dir, String name) 
   {
      if ((dir.isDirectory()) && (name.equalsIgnoreCase("CVS")))
      {
         return false;
      }
      
      return true;
   }

}
