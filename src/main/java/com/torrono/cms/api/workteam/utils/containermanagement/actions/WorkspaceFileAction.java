package com.torrono.cms.api.workteam.utils.containermanagement.actions;

import com.torrono.cms.api.workteam.Container;
import com.torrono.cms.api.workteam.Facility;
import com.torrono.cms.api.workteam.SearchArgument;
import com.torrono.cms.api.workteam.Workspace;
import com.torrono.cms.api.workteam.utils.containermanagement.ContainerAction;
import com.torrono.cms.api.workteam.utils.containermanagement.ContainerManager;
import com.torrono.cms.api.workteam.utils.filecontainers.ContainerFile;
import com.torrono.cms.api.workteam.utils.filecontainers.FacilityFile;
import com.torrono.cms.api.workteam.utils.filecontainers.FolderFile;
import com.torrono.cms.api.workteam.utils.filecontainers.ProjectFile;
import com.torrono.cms.api.workteam.utils.filecontainers.WorkspaceFile;
import com.torrono.cms.exceptions.workteam.WorkteamException;
import com.torrono.cms.fc.base.CmsLog;

import java.util.Collection;
import java.util.Iterator;

/**
 * Container action for a WorkspaceFile. It copies the file into a Facility or a FacilityFile,
 * merging with a same-named workspace, and deletes the file with its children.
 */
public class WorkspaceFileAction
	implements ContainerAction
{
	private Container container = null;
	
	/**
	 * Create a workspace file action object for the container
	 * 
	 * @param container - File Container Workspace 
	 */
	public WorkspaceFileAction(Container container)
	{
		this.container = container;
	}
	
	/**
	 * Copy the workspace file to the facility if the destination Container is 
	 * registered otherwise copy to the file system
	 * Overrides copy method from com.torrono.cms.api.workteam.utils.containermanagement.ContainerAction
	 * 
	 * @param destination Container 
	 * @throws WorkteamException if the destination is not a facility or the copy fails
	 */
	public Container copyToContainer(Container destinationContainer)
		throws WorkteamException
	{
		// Only a Facility or a FacilityFile is accepted. Any other type, including null, reaches
		// the exception below.
		if (destinationContainer instanceof Facility)
		{
	
			return copyToFacility(destinationContainer);
		} else if (destinationContainer instanceof FacilityFile)
		{
		
			return copyToFacilityFile(destinationContainer);
		}
		throw new WorkteamException(
			"Destination container is not a facilty, workspaces can only be copied to a facilty");
	}
	
	/**
	 * Copy the workspace file to the facility
	 * 
	 * @param destination Container object 
	 * @throws WorkteamException if the copy fails
	 */
	private Container copyToFacility(Container destinationContainer)
		throws WorkteamException
	{		
		WorkspaceFile workspacefile = (WorkspaceFile) container;
		
	  // check if the destination facility already has a workspace
	  // with the same name;
	  // if so then merge with that workspace.
	  // if not then create a new workspace.
	  Facility destinationFacility = (Facility)destinationContainer;
	  //create a search argument with the name
	  SearchArgument sa = new SearchArgument();
	  // The search matches the exact name of the workspace file. An empty result means a new
	  // workspace is created; otherwise the copy merges into an existing one. A name holding a
	  // double quote is rejected, as it cannot be written inside the quoted value.
	  sa.setProfileCondition(
             ContainerUtils.equalsCondition("BASE::NAME", workspacefile.getName()));
	  Collection cs = destinationFacility.searchWorkspaces(sa);
		
	  if (cs.size() == 0)
	  {  // workspace does not exist
		// create a new workspace;
		CmsLog.info.println("COPYING NEW WORKSPACE!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!");
			
		Workspace destinationWorkspace = 
         destinationFacility.createWorkspace();
		destinationWorkspace.setName(workspacefile.getName());
		destinationWorkspace.update();
		// refresh the workspace entry in the database before
		// creating child folders or projects in it
		destinationWorkspace.refresh();
				
		// copy all children of the source workspace file
		Collection children = workspacefile.getAllChildren();
		Iterator it = children.iterator();
		while (it.hasNext())
		{
		  Object o = it.next();
		// Only FolderFile and ProjectFile children are copied, each through its own
		// ContainerManager. Notes are not copied in either branch of this method.
		if ((o instanceof FolderFile) || (o instanceof ProjectFile))
		{
		 Container child = (Container)o;
		 ContainerManager manager = new ContainerManager(child);
		 manager.copyToContainer(destinationWorkspace);	
		}
			}
	
			return destinationWorkspace;
		} else
		{  // workspace exists; merge the folders and projects
			// into the existing workspace
			CmsLog.info.println("COPYING MERGE WORKSPACE!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!");
			Workspace destinationWorkspace = null;
			Iterator iterator = cs.iterator();
			while (iterator.hasNext())
			{
				 Object object = iterator.next();
				 // The first Workspace in the search results becomes the merge target, and any
				 // further matches are ignored.
				 if ((object instanceof Workspace))
				 {
					 destinationWorkspace = (Workspace)object;
					 // found destination
					 break;
				 }
			}
			// If the results hold no Workspace object, nothing is copied and null is returned
			// rather than an exception.
			if (destinationWorkspace == null)
			{
				return null;
			}
	      
			// merge all containers
			Collection children = workspacefile.getAllChildren();
			Iterator it = children.iterator();
			while (it.hasNext())
			{
				Object o = it.next();
				if ((o instanceof FolderFile) || (o instanceof ProjectFile))
				{	
					Container child = (Container)o;
					if (!(child instanceof WorkspaceFile))
					{	
						ContainerManager manager = new ContainerManager(child);
					
						// copy it to destination
						CmsLog.info.println("Name="+child.getName()+"\n");
						manager.copyToContainer(destinationWorkspace);	
					}		
				}
			}
			return destinationWorkspace;
		}	
	}
		
	/**
	 * Copy the workspace file to the facility File
	 * 
	 * @param destination Container 
	 */
	private Container copyToFacilityFile(Container destinationContainer)
		throws WorkteamException
	{
		WorkspaceFile workspacefile = (WorkspaceFile) container;
		
	  // check if the destination facility file already has a
	  // workspace file with the same name;
	  // if so then merge with that workspace file.
	  // if not then create a new workspace file.
	  FacilityFile destinationFacilityFile = (FacilityFile)destinationContainer;
	  // The match here is a scan of the facility file's children using String.equals, so it is
	  // case-sensitive.
	  Collection cs = destinationFacilityFile.getAllChildren();
		
	  boolean bProjectFound = false;
	  WorkspaceFile wfile = null;
	  Iterator it = cs.iterator();
	  while (it.hasNext())
	  {
	      Object o = it.next();
	      if (o instanceof WorkspaceFile)
	      {	
	          wfile = (WorkspaceFile)o ;
	          String sPN = wfile.getName();
	          if (sPN.equals(workspacefile.getName()))
	          {
	              bProjectFound = true;
	              break;
	          }
	      }
	  }
	  
	  if (!bProjectFound)
	  {  // workspace file does not exists
		// create a new workspace;
		CmsLog.info.println("COPYING NEW WORKSPACE!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!");
			
		// The new workspace file is created with only a name. No security config is set or written
		// here.
		WorkspaceFile destinationWorkspaceFile =destinationFacilityFile.createWorkspaceFile(workspacefile.getName());
	
		// copy all children of the source workspace file
		Collection children = workspacefile.getAllChildren();
		it = children.iterator();
		while (it.hasNext())
		{
			Object o = it.next();
			if ((o instanceof FolderFile) || (o instanceof ProjectFile))
			{
				Container child = (Container)o;
				ContainerManager manager = new ContainerManager(child);
					manager.copyToContainer(destinationWorkspaceFile);	
				}
			}
			return destinationWorkspaceFile;
		} else
		{  // workspace file exists; merge the folders and projects
			// into the existing workspace file
			CmsLog.info.println("COPYING MERGE WORKSPACE!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!");
			// wfile is the same-named workspace file found by the scan, because this branch runs
			// only after a match.
			WorkspaceFile destinationWorkspaceFile =wfile;
	      
			// merge all containers
			Collection children = workspacefile.getAllChildren();
			it = children.iterator();
			while (it.hasNext())
			{
				Object o = it.next();
				if ((o instanceof FolderFile) || (o instanceof ProjectFile))
				{	
					Container child = (Container)o;
					if (!(child instanceof WorkspaceFile))
					{	
						ContainerManager manager = 
							new ContainerManager(child);
					
						// copy it to destination
						CmsLog.info.println("Name="+child.getName()+"\n");
						manager.copyToContainer(destinationWorkspaceFile);	
					}		
				}
			}
		return destinationWorkspaceFile;
		}	
	 }
	
    public void delete(Container container)
        throws WorkteamException
    {
    	WorkspaceFile deleteItem = (WorkspaceFile)container;
        // Children are deleted first. The file is then removed from its parent only when that
        // parent is a FacilityFile; otherwise it stays attached.
        deleteItem.deleteAllChildren();
        ContainerFile containerfile = deleteItem.getParentContainerFile();
        if(containerfile instanceof FacilityFile)
        {
            FacilityFile facilityfile = (FacilityFile)containerfile;
            facilityfile.deleteWorkspaceFile(deleteItem);
        }
		CmsLog.info.println("Delete Workspace ");
    }
}
