package com.torrono.cms.fc.cmsifc;

/**
 * 
 * This class is used by CompositeCallVersionList as the place to add versions.
 * 
 */
public abstract class CompositeCallVersionListInitializer
{
   public CompositeCallVersionListInitializer()
   {
      super();
   }

   /**
    * This is the way to add new versions into the table.
    */
   protected abstract void addVersion
   	(String packageName_, String className_, int versionNumber_);
   
   
   
   
   /**
    * This is called from the subclass constructor, so addVersion runs before that constructor has
    * finished.
    */
   protected void initializeTable()
   { 
      // Only this bean is registered, at version 3. Every other composite call gets the default
      // version.
      addVersion(
            "com.torrono.cms.t1.service.compositebeans.workteam.searchworkspacemembers",
            "CmsSearchWorkspaceMembersBean", 3);
   }

}
