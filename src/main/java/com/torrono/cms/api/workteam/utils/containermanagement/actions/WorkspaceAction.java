package com.torrono.cms.api.workteam.utils.containermanagement.actions;

import com.torrono.cms.api.workteam.Container;
import com.torrono.cms.api.workteam.Facility;
import com.torrono.cms.api.workteam.Folder;
import com.torrono.cms.api.workteam.Frame;
import com.torrono.cms.api.workteam.Item;
import com.torrono.cms.api.workteam.Project;
import com.torrono.cms.api.workteam.SearchArgument;
import com.torrono.cms.api.workteam.SecurityPolicy;
import com.torrono.cms.api.workteam.Workgroup;
import com.torrono.cms.api.workteam.Workspace;
import com.torrono.cms.api.workteam.utils.containermanagement.ContainerAction;
import com.torrono.cms.api.workteam.utils.containermanagement.ContainerManager;
import com.torrono.cms.api.workteam.utils.filecontainers.FacilityFile;
import com.torrono.cms.api.workteam.utils.filecontainers.WorkspaceFile;
import com.torrono.cms.api.workteam.utils.filecontainers.filecontainerxml.FileSecurityConfig;
import com.torrono.cms.exceptions.workteam.WorkteamException;
import com.torrono.cms.fc.base.CmsLog;

import java.util.Collection;
import java.util.Iterator;

/**
 * Container action for a Workspace. It copies the workspace into a Facility or a FacilityFile,
 * merging with a workspace of the same name if one exists, and deletes a workspace with all its
 * contents.
 */
public class WorkspaceAction
	implements ContainerAction
{
	private Container container = null;
	
	public WorkspaceAction(Container container)
	{
		this.container = container;
	}
	
	/**
	 * Copy the workspace to the facility if the destination Container is 
	 * registered otherwise copy to the file system
	 * Overrides copy method from com.torrono.cms.api.workteam.utils.containermanagement.ContainerAction
	 * 
	 * @param destinationContainer - Container to copy workspace to
	 * @return Copied Workspace Container 
	 * @throws WorkteamException if the destination is not a facility or the copy fails
	 */
	public Container copyToContainer(Container destinationContainer)
		throws WorkteamException
	{
		// Only these two destination kinds are accepted. Any other type, including null, reaches
		// the exception below.
		if (destinationContainer instanceof Facility)
			return copyToFacility(destinationContainer);
		else if (destinationContainer instanceof FacilityFile)
			return copyToFacilityFile(destinationContainer);
		throw new WorkteamException(
			"Destination container is not a facilty, workspaces can only be copied to a facilty");
	}
	
	/**
	 * Copy the workspace to the facility
	 * 
	 * @param destinationContainer - destination facility 
	 * @return copied Workspace Container 
	 * @throws WorkteamException if the copy fails
	 */
	private Container copyToFacility(Container destinationContainer)
		throws WorkteamException
	{		
		Workspace workspace = (Workspace) container;
		
		// check if the destination facility already has a workspace
		// with the same name;
		// if so then merge with that workspace.
		// if not then create a new workspace.
		Facility destinationFacility = (Facility)destinationContainer;
		//create a search argument with the name
        SearchArgument sa = new SearchArgument();
        // The search matches the exact workspace name. An empty result means a new workspace is
        // created; otherwise the copy merges into an existing one. A name holding a double quote
        // is rejected, as it cannot be written inside the quoted value.
        sa.setProfileCondition(
        	ContainerUtils.equalsCondition("BASE::NAME", workspace.getName()));
        Collection cs = destinationFacility.searchWorkspaces(sa);
		
		if (cs.size() == 0)
		{  // workspace does not exist
			// create a new workspace;
			CmsLog.info.println("COPYING NEW WORKSPACE!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!");
			
			Workspace destinationWorkspace = 
				destinationFacility.createWorkspace();
			destinationWorkspace.setName(workspace.getName());
			// The name is saved before the refresh, and children are copied only after both steps.
			destinationWorkspace.update();
			// refresh the workspace entry in the database before
			// creating child folders or projects in it
			destinationWorkspace.refresh();
				
			// copy all children of the source workspace
			Collection children = workspace.getAllChildren();
			Iterator it = children.iterator();
			while (it.hasNext())
			{
				Object o = it.next();
				// Only folders and projects are copied, and frames or items are skipped. Each
				// child goes through its own ContainerManager, so its nested content is copied by
				// the child's own action.
				if ((o instanceof Folder) || (o instanceof Project))
				{
					Container child = (Container)o;
					ContainerManager manager = new ContainerManager(child);
					manager.copyToContainer(destinationWorkspace);	
				}
			}
			// copy notes
			ContainerUtils.copyAllNotes(workspace.getAllNotes(), destinationWorkspace);
			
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
			Collection children = workspace.getAllChildren();
			Iterator it = children.iterator();
			while (it.hasNext())
			{
				Object o = it.next();
				if ((o instanceof Folder) || (o instanceof Project))
				{	
					Container child = (Container)o;
					if (!(child instanceof Workspace))
					{
						ContainerManager manager = 
							new ContainerManager(child);
					
						// copy it to destination
						CmsLog.info.println("Name="+child.getName()+"\n");
						manager.copyToContainer(destinationWorkspace);	
					}		
				}
			}  
			// copy notes
			ContainerUtils.copyAllNotes(workspace.getAllNotes(), destinationWorkspace);
			return destinationWorkspace;
		}	
	}
		
	/**
	 * Copy the workspace to the facility File
	 * 
	 * @param destination Container 
	 */
	private Container copyToFacilityFile(Container destinationContainer)
		throws WorkteamException
	{
		Workspace workspace = (Workspace) container;
		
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
				// wfile keeps the last WorkspaceFile seen. It is used only in the merge branch,
				// which runs only after a name match.
				wfile = (WorkspaceFile)o ;
				String sPN = wfile.getName();
				if (sPN.equals(workspace.getName()))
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
			
			WorkspaceFile destinationWorkspaceFile = destinationFacilityFile.createWorkspaceFile(workspace.getName());
			// A new workspace file gets a security config built from "0" and an empty string. That
			// config is written to disk before any children are copied into it.
			destinationWorkspaceFile.setFileSecurityConfig(new FileSecurityConfig(new Integer(0).toString(), ""));
          destinationWorkspaceFile.updateConfigOnDisk();
	
			// copy all children of the source workspace
			Collection children = workspace.getAllChildren();
			it = children.iterator();
			while (it.hasNext())
			{
				Object o = it.next();
				if ((o instanceof Folder) || (o instanceof Project))
				{
					Container child = (Container)o;
					ContainerManager manager = new ContainerManager(child);
					manager.copyToContainer(destinationWorkspaceFile);	
				}
			}
			// copy notes
			ContainerUtils.copyAllNotes(workspace.getAllNotes(), destinationWorkspaceFile);
			return destinationWorkspaceFile;
		} else
		{  // workspace file exists; merge the folders and projects
			// into the existing workspace file
			CmsLog.info.println("COPYING MERGE WORKSPACE!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!");
			// This is the same-named workspace file found by the scan above.
			WorkspaceFile destinationWorkspaceFile = wfile;
	   
			// merge all containers
			Collection children = workspace.getAllChildren();
			it = children.iterator();
			while (it.hasNext())
			{
				Object o = it.next();
				if ((o instanceof Folder) || (o instanceof Project))
				{	
					Container child = (Container)o;
					if (!(child instanceof Workspace))
					{	
						ContainerManager manager = 
							new ContainerManager(child);
					
						// copy it to destination
						CmsLog.info.println("Name="+child.getName()+"\n");
						manager.copyToContainer(destinationWorkspaceFile);	
					}		
				}
			}
		// copy notes
		ContainerUtils.copyAllNotes(workspace.getAllNotes(), destinationWorkspaceFile);
		return destinationWorkspaceFile;
		}
	}
	
    /**
     * Contents are deleted in this order: projects, folders, frames, the remaining Item children,
     * security policies, workgroups, and finally the workspace itself.
     */
    public void delete(Container container)
        throws WorkteamException
    {
        Workspace deleteItem = (Workspace)container;
        Collection collection = deleteItem.getAllProjects();
        Iterator iterator = collection.iterator();
        while(iterator.hasNext()) 
        {
            CmsLog.info.println("DELETE A PROJECT");
            ContainerManager.deleteContainer((Project)iterator.next());
        }
        CmsLog.info.println("DONE DELETE A PROJECT");
        collection = deleteItem.getAllFolders();
        Iterator iterator1 = collection.iterator();
        while(iterator1.hasNext()) 
        {
            ContainerManager.deleteContainer((Folder)iterator1.next());
        }
        CmsLog.info.println("DONE DELETE A FOLDERS");
        Collection collection2 = deleteItem.getAllFrames();
        Iterator iterator2 = collection2.iterator();
        while(iterator2.hasNext()) 
        {
            deleteItem.deleteFrame((Frame)iterator2.next());

        }
        
        CmsLog.info.println("DONE DELETE A FRAMES");
        // The workspace is refreshed before its remaining children are listed. Only children that
        // are Items are deleted in this pass.
        deleteItem.refresh();
        Iterator iterator3 = deleteItem.getAllChildren().iterator();
        while(iterator3.hasNext()) 
        {
            Object object = iterator3.next();
            if (object instanceof Item)
                deleteItem.deleteChild((Item)object);
        }
        
        CmsLog.info.println("DONE DELETE A ITEMS");
        collection = deleteItem.getAllSecurityPolicies();
        Iterator iterator4 = collection.iterator();
        while(iterator4.hasNext()) 
        {
            deleteItem.deleteSecurityPolicy((SecurityPolicy)iterator4.next());
        }
        
        CmsLog.info.println("DONE DELETE A POLICIES");
        collection = deleteItem.getAllWorkgroups();
        Iterator iterator5 = collection.iterator();
        while(iterator5.hasNext()) 
        {
            deleteItem.deleteWorkgroup((Workgroup)iterator5.next());
        }
        deleteItem.getAllChildren();
        Facility facility = deleteItem.getFacility();
        // The workspace is removed from its facility only after its contents are gone. The
        // facility is then updated to persist the removal.
        facility.deleteWorkspace(deleteItem);
        facility.update();
		CmsLog.info.println("Delete Workspace ");
    }

}
