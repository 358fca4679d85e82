package com.torrono.cms.t2.jom.ifc;

import com.torrono.cms.exceptions.base.GeneralException;

/**
 * The Category interface provides an interface to the Category class.  The 
 * Category class represents one or more names of Workspaces.  With these 
 * names it is possible to "find" a particular Workspace.
 */
public interface Category
      extends CacheablePersistableItem {
   /**
    * Associates this Category object with a particular workspace by rsid.
    * @param workspaceRSID_ The RSID of the workspace to be searched for.
    */
   public void setWorkspaceRSID(Integer workspaceRSID_);

   /**
    * Searches the library for a workspace associated with this Category.
    * @return the RSID of the workspace found.
    */
   public Integer getWorkspaceRSID() throws GeneralException;
}
