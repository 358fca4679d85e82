/*
 * Routes copy and delete requests to the action class that handles a container's concrete type.
 * copyToContainer picks the action from the type of the source held since construction. delete
 * picks it from the container passed in, so a manager built without a source can still delete. The
 * chosen action then decides, from the destination type, how the copy is made. A static helper
 * also creates the root facility file on disk through the file-container implementation.
 */
package com.torrono.cms.api.workteam.utils.containermanagement;

import com.torrono.cms.api.workteam.Container;
import com.torrono.cms.api.workteam.Document;
import com.torrono.cms.api.workteam.Folder;
import com.torrono.cms.api.workteam.Project;
import com.torrono.cms.api.workteam.Workspace;
import com.torrono.cms.api.workteam.utils.containermanagement.actions.DocumentAction;
import com.torrono.cms.api.workteam.utils.containermanagement.actions.DocumentFileAction;
import com.torrono.cms.api.workteam.utils.containermanagement.actions.FolderAction;
import com.torrono.cms.api.workteam.utils.containermanagement.actions.FolderFileAction;
import com.torrono.cms.api.workteam.utils.containermanagement.actions.ProjectAction;
import com.torrono.cms.api.workteam.utils.containermanagement.actions.ProjectFileAction;
import com.torrono.cms.api.workteam.utils.containermanagement.actions.WorkspaceAction;
import com.torrono.cms.api.workteam.utils.containermanagement.actions.WorkspaceFileAction;
import com.torrono.cms.api.workteam.utils.filecontainers.DocumentFile;
import com.torrono.cms.api.workteam.utils.filecontainers.FacilityFile;
import com.torrono.cms.api.workteam.utils.filecontainers.FolderFile;
import com.torrono.cms.api.workteam.utils.filecontainers.ProjectFile;
import com.torrono.cms.api.workteam.utils.filecontainers.WorkspaceFile;
import com.torrono.cms.api.workteam.utils.filecontainers.impl.ContainerFileImpl;
import com.torrono.cms.exceptions.workteam.WorkteamException;
import com.torrono.cms.fc.base.CmsLog;

public class ContainerManager implements ContainerAction
{
	/**
	 * Source of every copy; set only by the public constructor and left null by the private one
	 * used for deletion.
	 */
	private Container	container	= null;

	public ContainerManager(Container container)
	{
		this.container = container;
	}
	
	/**
	 * Used only by deleteContainer, where no source is needed.
	 */
	private ContainerManager(){}

	/**
	 * Copies a container and its contents to another container. If overwrite
	 * exists then old container and contents are deleted
	 */
	public Container copyToContainer(Container destinationContainer) throws WorkteamException
	{
		if(container != null)
		{
			// Checks run top to bottom and the first matching type wins, so a source implementing
			// two of these interfaces is handled by the earlier branch.
			if(container instanceof Workspace)
			{
				return(new WorkspaceAction(container)).copyToContainer(destinationContainer);
			}
			else if (container instanceof Folder)
			{
				return(new FolderAction(container)).copyToContainer(destinationContainer);
			}
			else if (container instanceof Document)
			{
				return(new DocumentAction(container)).copyToContainer(destinationContainer);
			}
			else if (container instanceof Project)
			{
				return(new ProjectAction(container)).copyToContainer(destinationContainer);
			}
			else if (container instanceof DocumentFile)
			{
				return(new DocumentFileAction(container)).copyToContainer(destinationContainer);
			}
			else if (container instanceof FolderFile)
			{
				return(new FolderFileAction(container)).copyToContainer(destinationContainer);
			}
			else if (container instanceof ProjectFile)
			{
				return(new ProjectFileAction(container)).copyToContainer(destinationContainer);
			}
			else if (container instanceof WorkspaceFile)
			{
				return(new WorkspaceFileAction(container)).copyToContainer(destinationContainer);
			}
		}
		else
		{
			// A null source fails here, before any destination is examined.
			throw new WorkteamException("Source is NULL, Container must be set in ContainerManager constructor and must not be null");
		}
		// Reached when the source is none of the eight listed types, so the caller gets null
		// rather than an exception.
		return null;
	}
	
	public static FacilityFile createRootFacilityFile(String rootFilePath, String libraryName) throws WorkteamException
	{
		// Asks the file-container implementation for a root container of kind "facility" for the
		// given path and library, then casts it; the cast fails if another type comes back.
		FacilityFile facilityfile = (FacilityFile)ContainerFileImpl.creatRootContainerFile(rootFilePath,"facility",libraryName);
		return facilityfile;
	}
	
	public void delete(Container container) throws WorkteamException
	{	
		CmsLog.info.println(container.toString());
		// Dispatch uses the argument, not the held source, and each action is built with null
		// because its delete works only on the container it is given.
		if(container instanceof Workspace)
		{
			new WorkspaceAction(null).delete(container);
		}
		else if (container instanceof Folder)
		{
			new FolderAction(null).delete(container);
		}
		else if (container instanceof Document)
		{
			new DocumentAction(null).delete(container);
		}
		else if (container instanceof Project)
		{
			new ProjectAction(null).delete(container);
		}
		else if (container instanceof DocumentFile)
		{
			new DocumentFileAction(null).delete(container);
		}
		else if (container instanceof FolderFile)
		{
			new FolderFileAction(null).delete(container);
		}
		else if (container instanceof ProjectFile)
		{
			new ProjectFileAction(null).delete(container);
		}
		else if (container instanceof WorkspaceFile)
		{
			new WorkspaceFileAction(null).delete(container);
		}
	}
	
	public static void deleteContainer(Container container) throws WorkteamException
	{
		// A throwaway manager with no source is enough here, since delete never reads the field.
		new ContainerManager().delete(container);
	}
	
	public static void main(String[] args)
	{
		// Manual run: sets up logging, then creates a root facility file at a fixed path and
		// prints any failure.
		CmsLog.initialize("ContainerFileTest");
		try
		{
			ContainerManager.createRootFacilityFile("c:/DEVROOT", "ROOTCMS");
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}
}
