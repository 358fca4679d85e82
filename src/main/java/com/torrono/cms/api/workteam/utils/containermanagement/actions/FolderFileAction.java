/*
 * Copies a file-backed folder (a FolderFile) into another container, and deletes such folders.
 * copyToContainer picks a private routine by the destination's type: a repository Folder,
 * Workspace or Project, or a file-backed FolderFile, ProjectFile or WorkspaceFile. Each routine
 * looks in the destination for a folder with the source's name, creates one if none is there, and
 * hands each child FolderFile or DocumentFile to a new ContainerManager so that the copy recurses
 * down the tree. The source folder is held in a field set by the constructor, while delete works
 * only on the container passed to it.
 */
package com.torrono.cms.api.workteam.utils.containermanagement.actions;

import com.torrono.cms.api.workteam.Container;
import com.torrono.cms.api.workteam.Document;
import com.torrono.cms.api.workteam.Folder;
import com.torrono.cms.api.workteam.Project;
import com.torrono.cms.api.workteam.SearchArgument;
import com.torrono.cms.api.workteam.SecurityPolicy;
import com.torrono.cms.api.workteam.Workspace;
import com.torrono.cms.api.workteam.WorkspaceSearchArgument;
import com.torrono.cms.api.workteam.utils.containermanagement.ContainerAction;
import com.torrono.cms.api.workteam.utils.containermanagement.ContainerManager;
import com.torrono.cms.api.workteam.utils.filecontainers.ContainerFile;
import com.torrono.cms.api.workteam.utils.filecontainers.DocumentFile;
import com.torrono.cms.api.workteam.utils.filecontainers.FolderFile;
import com.torrono.cms.api.workteam.utils.filecontainers.ProjectFile;
import com.torrono.cms.api.workteam.utils.filecontainers.WorkspaceFile;
import com.torrono.cms.exceptions.security.InvalidSecurityUsageStateException;
import com.torrono.cms.exceptions.workteam.WorkteamException;
import com.torrono.cms.fc.base.CmsLog;

import java.util.Collection;
import java.util.Iterator;

public class FolderFileAction implements ContainerAction
{
    /**
     * The source folder of every copy. Each copy routine casts it to FolderFile, so an action
     * built on any other kind of container fails with ClassCastException as soon as a copy starts.
     */
    private Container container = null;
    
    public FolderFileAction(Container container_)
    {
        container = container_;
    }

    /**
     * Returns the folder that received the source's children, or null when the children were
     * merged into an existing container. The destination must not be null, because its name is
     * logged before the type checks run.
     */
    public Container copyToContainer(Container destinationContainer) throws WorkteamException
    {
        CmsLog.info.println("destinationContainer=" + destinationContainer.getName());
        
        // Repository types are tested before file-backed ones, and the first match wins. Any type
        // outside these six ends in a WorkteamException, so nothing is copied.
        if (destinationContainer instanceof Folder)
            return copyToFolder(destinationContainer);
        else if (destinationContainer instanceof Workspace)
            return copyToWorkspace(destinationContainer);
        else if (destinationContainer instanceof Project)
            return copyToProject(destinationContainer);
        
        else if (destinationContainer instanceof FolderFile)
            return copyToFolderFile(destinationContainer);
        else if (destinationContainer instanceof ProjectFile)
            return copyToProjectFile(destinationContainer);
        else if (destinationContainer instanceof WorkspaceFile)
            return copyToWorkspaceFile(destinationContainer);
        else

        throw new WorkteamException("Destination container is not a Folder or Project or Workspace, folder cannot be copied");
        
    }
    /**
     * Copies into a file-backed folder, using only the child lists of the two FolderFile objects
     * and no repository search.
     */
    private Container copyToFolderFile(Container destinationContainer) throws WorkteamException
    {
        FolderFile folderFile = (FolderFile) container;
        FolderFile destinationFolderFile = (FolderFile) destinationContainer;
        
        // When the destination already has the source's name, the children go straight into it
        // instead of into a new nested folder. For example, copying Pleadings onto a folder file
        // named Pleadings gives Pleadings/child rather than Pleadings/Pleadings/child.
        if (destinationFolderFile.getName().equals(folderFile.getName()) )
        {
            CmsLog.info.println("Copying/Merge parent folder to destination!!!!!!!!!!!!!!!!!!");
            Collection children = folderFile.getAllChildren();
            
            Iterator iterator = children.iterator();
            while (iterator.hasNext())
            {
                Object element = iterator.next();
                
                // Only FolderFile and DocumentFile children are copied, and a child of any other
                // type is skipped without a message. Each child gets its own ContainerManager, so
                // a subfolder recurses through this same dispatch.
                if (element instanceof FolderFile )
                {
                    ContainerManager subCopy = new ContainerManager((Container)element);
                    subCopy.copyToContainer(destinationFolderFile);
                }
                else if (element instanceof DocumentFile )
                {
                    ContainerManager subCopy = new ContainerManager((Container)element);
                    subCopy.copyToContainer(destinationFolderFile);
                }
            }
	            // Null tells the caller that the children were merged and no new container was
	            // made.
	            return null;
        }
        
        // Does a linear scan of the destination's direct children for a FolderFile with the same
        // name, and stops at the first match. Matching uses String.equals, so Pleadings and
        // pleadings count as different folders.
        Collection childrenFile = destinationFolderFile.getAllChildren();
        boolean found = false;
        FolderFile subfolderFile = null;
        
        Iterator iterator = childrenFile.iterator();
        while (iterator.hasNext())
        {
            Object element = iterator.next();
            
            if (element instanceof FolderFile )
            {
                subfolderFile = (FolderFile) element;
                if (subfolderFile.getName().equals(folderFile.getName()) )
                {
                    found = true;
                    break;              
                }
            }
        }
        
        // subfolderFile is only meaningful when found is true; otherwise it may still point at the
        // last FolderFile checked, and it is replaced by the newly created folder.
        if (!found)
        {
            CmsLog.info.println("Copying folder to destination!!!!!!!!!!!!!!!!!!");
            // create the subfolder if the folder doesnt exist already
            subfolderFile = destinationFolderFile.createFolderFile(folderFile.getName());
            // Copies the source's file security name and level onto the new folder. The level is
            // parsed into an Integer and turned back into text, so 05 is stored as 5, and a level
            // that is not a number throws NumberFormatException before any child is copied.
            subfolderFile.setFileSecurityConfig(new com.torrono.cms.api.workteam.utils.filecontainers.filecontainerxml.FileSecurityConfig(new Integer(folderFile.getFileSecurityConfig().getLevel()).toString(), folderFile.getFileSecurityConfig().getName()));
            // The new folder's configuration is written to disk before any child is created under
            // it.
            subfolderFile.updateConfigOnDisk();    
            
            //Now add all the files into the folder
            
            // now check if the folder container has children
            // if it doesn have children, just leave it as is
                
            Collection children = folderFile.getAllChildren();
            
            Iterator iteratorChildren = children.iterator();
            while (iteratorChildren.hasNext())
            {
                Object element = iteratorChildren.next();
                
                if (element instanceof FolderFile )
                {
                    ContainerManager subCopy = new ContainerManager((Container)element);
                    subCopy.copyToContainer(subfolderFile);
                }
                else if (element instanceof DocumentFile )
                {
                    ContainerManager subCopy = new ContainerManager((Container)element);
                    subCopy.copyToContainer(subfolderFile);
                }
            }
            // The new folder is returned, even when the source had no children and it stays empty.
            return subfolderFile;
        }
        else 
        {
            // A folder with the same name already exists, so the whole source is copied onto it.
            // Because the two names match, the call ends in the merge branch above if
            // ContainerManager hands it back to this class, which puts the children into the
            // existing folder. Nothing new is created, so the result is null.
            ContainerManager subCopy = new ContainerManager((Container)folderFile);
            subCopy.copyToContainer(subfolderFile);
            return null;
        }
    }
    /**
     * Works like copyToFolderFile, but a project file's own name is never compared with the
     * source's name. So a folder is always matched or created one level down.
     */
    private Container copyToProjectFile(Container destinationContainer) throws WorkteamException
    {
        FolderFile folderFile = (FolderFile) container;
        ProjectFile destinationProjectFile = (ProjectFile) destinationContainer;
        Collection childrenFile = destinationProjectFile.getAllChildren();
        boolean found = false;
        FolderFile subfolderFile = null;
        
        Iterator iterator = childrenFile.iterator();
        while (iterator.hasNext())
        {
            Object element = iterator.next();
            
            if (element instanceof FolderFile )
            {
                subfolderFile = (FolderFile) element;
                if (subfolderFile.getName().equals(folderFile.getName()) )
                {
                    found = true;
                    break;              
                }
            }
        }
        
        // On a match the whole source is copied onto the existing folder, and null is returned.
        if (found)
        {
            ContainerManager subCopy = new ContainerManager((Container)folderFile);
            subCopy.copyToContainer(subfolderFile);
            return null;
        }
        else
        {
            CmsLog.info.println("Copying folder to destination!!!!!!!!!!!!!!!!!!");
            // create the subfolder if the folder doesnt exist already
            subfolderFile = destinationProjectFile.createFolderFile(folderFile.getName());
            // The security name and level are copied in the same way as above, so a level that is
            // not a number throws NumberFormatException.
            subfolderFile.setFileSecurityConfig(new com.torrono.cms.api.workteam.utils.filecontainers.filecontainerxml.FileSecurityConfig(new Integer(folderFile.getFileSecurityConfig().getLevel()).toString(), folderFile.getFileSecurityConfig().getName()));
            subfolderFile.updateConfigOnDisk();    
            
            //Now add all the files into the folder
            
            // now check if the folder container has children
            // if it doesn have children, just leave it as is
                
            Collection children = folderFile.getAllChildren();
            
            Iterator iteratorChildren = children.iterator();
            while (iteratorChildren.hasNext())
            {
                Object element = iteratorChildren.next();
                
                if (element instanceof FolderFile )
                {
                    ContainerManager subCopy = new ContainerManager((Container)element);
                    subCopy.copyToContainer(subfolderFile);
                }
                else if (element instanceof DocumentFile )
                {
                    ContainerManager subCopy = new ContainerManager((Container)element);
                    subCopy.copyToContainer(subfolderFile);
                }
            }
            return subfolderFile;
        }
    }
    /**
     * Works like copyToProjectFile, but the destination is a workspace file. A same-named child
     * folder is reused, and otherwise a new folder is created and filled.
     */
    private Container copyToWorkspaceFile(Container destinationContainer) throws WorkteamException
    {
        FolderFile folderFile = (FolderFile) container;
        WorkspaceFile destinationWorkspaceFile = (WorkspaceFile) destinationContainer;
        Collection childrenFile = destinationWorkspaceFile.getAllChildren();
        boolean found = false;
        FolderFile subfolderFile = null;
        
        Iterator iterator = childrenFile.iterator();
        while (iterator.hasNext())
        {
            Object element = iterator.next();
            
            if (element instanceof FolderFile )
            {
                subfolderFile = (FolderFile) element;
                if (subfolderFile.getName().equals(folderFile.getName()) )
                {
                    found = true;
                    break;              
                }
            }
        }
        
        if (found)
        {
            ContainerManager subCopy = new ContainerManager((Container)folderFile);
            subCopy.copyToContainer(subfolderFile);
            return null;
            
        }
        else
        {
            CmsLog.info.println("Copying folder to destination!!!!!!!!!!!!!!!!!!");
            // create the subfolder if the folder doesnt exist already
            subfolderFile = destinationWorkspaceFile.createFolderFile(folderFile.getName());
            // The folder takes the source's security name and its level, normalised through
            // Integer, before the configuration is written to disk.
            subfolderFile.setFileSecurityConfig(new com.torrono.cms.api.workteam.utils.filecontainers.filecontainerxml.FileSecurityConfig(new Integer(folderFile.getFileSecurityConfig().getLevel()).toString(), folderFile.getFileSecurityConfig().getName()));
            subfolderFile.updateConfigOnDisk();    
            
            
            //Now add all the files into the folder
            
            // now check if the folder container has children
            // if it doesn have children, just leave it as is
                
            
            Collection children = folderFile.getAllChildren();
            
            Iterator iteratorChildren = children.iterator();
            while (iteratorChildren.hasNext())
            {
                Object element = iteratorChildren.next();
                
                if (element instanceof FolderFile )
                {
                    ContainerManager subCopy = new ContainerManager((Container)element);
                    subCopy.copyToContainer(subfolderFile);
                }
                else if (element instanceof DocumentFile )
                {
                    ContainerManager subCopy = new ContainerManager((Container)element);
                    subCopy.copyToContainer(subfolderFile);
                }
            }
            return subfolderFile;
        }
    }
    /**
     * Copies into a repository folder. A same-named child is found by a profile search rather than
     * by scanning child objects.
     */
    private Container copyToFolder(Container destinationContainer) throws WorkteamException
    {
        FolderFile folderFile = (FolderFile) container;
        Folder destinationFolder = (Folder) destinationContainer;
        // Same merge rule as for file folders: if the destination has the source's name, the
        // children are copied directly into it and null is returned.
        if (destinationFolder.getName().equals(folderFile.getName()) )
        {
            CmsLog.info.println("Copying/Merge parent folder to destination!!!!!!!!!!!!!!!!!!");
            Collection children = folderFile.getAllChildren();
            
            Iterator iterator = children.iterator();
            while (iterator.hasNext())
            {
                Object element = iterator.next();
                
                if (element instanceof FolderFile )
                {
                    ContainerManager subCopy = new ContainerManager((Container)element);
                    subCopy.copyToContainer(destinationFolder);
                }
                else if (element instanceof DocumentFile )
                {
                    ContainerManager subCopy = new ContainerManager((Container)element);
                    subCopy.copyToContainer(destinationFolder);
                }
            }
	            return null;
        }
        SearchArgument search = new SearchArgument();
        // The name is placed between double quotes, and a name that itself holds a double quote
        // is rejected. For example, a folder named Pleadings gives APP::NAME = "Pleadings".
        search.setProfileCondition(ContainerUtils.equalsCondition("APP::NAME", folderFile.getName()));
        
        // Only Folder children of the destination are searched, so a document with the same name
        // does not count as a match.
        Collection found = destinationFolder.searchChildren(Folder.class, search);
        
        CmsLog.info.println(search.getFullTextCondition()+" FOUND="+found.size());
        
        // When no folder matches, a new one is created. It inherits its security policy from its
        // parent.
        if ( found.size() == 0 )
        {
            CmsLog.info.println("Copying folder to destination!!!!!!!!!!!!!!!!!!");
            // create the subfolder if the folder doesnt exist already
            Folder subfolder = destinationFolder.createFolder();
            subfolder.setIsSecurityPolicyInherited(new Boolean(true));
            subfolder.setName(folderFile.getName());
            // The new subfolder is saved and reloaded, and then the destination is saved and
            // reloaded, all before any child is copied into the subfolder.
            subfolder.update();          
            subfolder.refresh();
            destinationFolder.update();
            destinationFolder.refresh();
         
            //Now add all the files into the folder
            
            // now check if the folder container has children
            // if it doesn have children, just leave it as is
                
            Collection children = folderFile.getAllChildren();
            
            Iterator iterator = children.iterator();
            while (iterator.hasNext())
            {
                Object element = iterator.next();
                
                if (element instanceof FolderFile )
                {
                    ContainerManager subCopy = new ContainerManager((Container)element);
                    subCopy.copyToContainer(subfolder);
                }
                else if (element instanceof DocumentFile )
                {
                    ContainerManager subCopy = new ContainerManager((Container)element);
                    subCopy.copyToContainer(subfolder);
                }
            }
            
            return subfolder;

        }
        else
        {
            // When several folders match, only the first element that is a Folder gets the
            // children, and it is returned at once.
            Iterator iterator = found.iterator();
            while (iterator.hasNext())
            {
                Object element = iterator.next();
                
                if (element instanceof Folder )
                {
                    CmsLog.info.println("Copying/Merge folder to destination!!!!!!!!!!!!!!!!!!");
                    Folder subfolder = (Folder) element;                      
                    // now check if the folder container has children
                    // if it doesn have children, just leave it as is
                        
                    Collection children = folderFile.getAllChildren();
                    
                    Iterator iteratorChildren = children.iterator();
                    while (iteratorChildren.hasNext())
                    {
                        Object elementChildren = iteratorChildren.next();
                        
                        if (elementChildren instanceof FolderFile )
                        {
                            ContainerManager subCopy = new ContainerManager((Container)elementChildren);
                            subCopy.copyToContainer(subfolder);
                        }
                        else if (elementChildren instanceof DocumentFile )
                        {
                            CmsLog.info.println("Copying/Merge document into folder to destination!!!!!!!!!!!!!!!!!!");
                            ContainerManager subCopy = new ContainerManager((Container)elementChildren);
                            subCopy.copyToContainer(subfolder);
                        }
                    }
                    return subfolder;
                }

            }
            // Reached only if the search found results but none of them was a Folder.
            return null;
        }
 
    }
    
    /**
     * Copies into a repository project. A project's own name is never compared with the source's
     * name, so the source always lands in a child folder.
     */
    private Container copyToProject(Container destinationContainer) throws WorkteamException
    {
        SearchArgument search = new SearchArgument();
        FolderFile folderFile = (FolderFile) container;
        Project destinationProject = (Project) destinationContainer;
        search.setProfileCondition(ContainerUtils.equalsCondition("APP::NAME", folderFile.getName()));
                
        // Finds existing folders of the project whose APP::NAME equals the source's name, quoted
        // by ContainerUtils.equalsCondition.
        Collection found = destinationProject.searchChildren(Folder.class, search);
        
        CmsLog.info.println(search.getFullTextCondition()+" FOUND="+found.size());
        
        if ( found.size() == 0 )
        {
            // create the subfolder if the folder doesnt exist already
            Folder subfolder = destinationProject.createFolder();
            subfolder.setIsSecurityPolicyInherited(new Boolean(true));
            subfolder.setName(folderFile.getName());
            // The subfolder is saved with the source's name and an inherited security policy
            // before the copy runs.
            subfolder.update();          
            
            //Now add all the files into the folder
                       
            ContainerManager subCopy = new ContainerManager((Container)folderFile);
            // The whole source, not its children, is copied into the new folder. Because the
            // folder has the same name as the source, copyToFolder's merge branch spreads the
            // children into it if ContainerManager sends the copy back to this class.
            subCopy.copyToContainer(subfolder);
            return subfolder;
        }
        else
        {
            // Only the first match that is a Folder is used, and the whole source is merged into
            // it in the same way.
            Iterator iterator = found.iterator();
            while (iterator.hasNext())
            {
                Object element = iterator.next();
                
                if (element instanceof Folder )
                {
                    Folder subfolder = (Folder) element;                      
                    //Now add all the files into the folder
                
                    ContainerManager subCopy = new ContainerManager((Container)folderFile);
                    subCopy.copyToContainer(subfolder);
                    return subfolder;
                }

            }
            // Reached only when the search returned results and none of them was a Folder.
            return null;
        }
 
    }
    
    
    /**
     * Copies into a workspace. An existing folder is looked up by name through
     * ContainerUtils.getFolderByName, and a new folder falls back to an explicit security policy
     * when the inherited one is refused.
     */
    private Container copyToWorkspace(Container destinationContainer) throws WorkteamException
    {
        WorkspaceSearchArgument search = new WorkspaceSearchArgument();
        FolderFile folderFile = (FolderFile) container;
        Workspace destinationWorkspace = (Workspace) destinationContainer;
        search.setProfileCondition("APP::NAME = \""+folderFile.getName()+"\"");
                
        Collection found = ContainerUtils.getFolderByName(folderFile.getName(), destinationWorkspace);
                
        CmsLog.info.println(" FOUND="+found.size());
        
        // No folder of that name exists yet, so one is created with an inherited security policy.
        if ( found.size() == 0 )
        {
            CmsLog.info.println(" CREATE NEW FOLDER IN WORKSPACE");
            // create the subfolder if the folder doesnt exist already
            Folder subfolder = destinationWorkspace.createFolder();
            
            subfolder.setIsSecurityPolicyInherited(new Boolean(true));
            subfolder.setName(folderFile.getName());
            
            // If saving with an inherited policy raises InvalidSecurityUsageStateException, the
            // catch block gives the folder an explicit policy and saves it again. Any other
            // exception propagates to the caller.
            try
            {
                subfolder.update();
            }
            catch(InvalidSecurityUsageStateException e)
            {
                
                // look for security, if it doesnt exists create a new one
                // if found, just take that security
                SecurityPolicy security = ContainerUtils.getSecurityPolicy(folderFile.getFileSecurityConfig().getName(), destinationWorkspace);
                // No policy in the workspace has the name from the source's file security
                // configuration, so a new one is built from that configuration.
                if (security == null)
                {
                    CmsLog.info.println(" CREATE NEW SECURITY FOR FOLDER IN WORKSPACE");
                    security = destinationWorkspace.createSecurityPolicy();
                    // The stored level is parsed as an int and mapped to a SecurityPolicy.Access
                    // by ContainerUtils. A level that is not a number throws
                    // NumberFormatException.
                    SecurityPolicy.Access accessError = ContainerUtils.getSecurityPolicyAccess(Integer.parseInt(folderFile.getFileSecurityConfig().getLevel()));
                    security.setDefaultLevel(accessError);
                    security.setName(folderFile.getFileSecurityConfig().getName());
                    // The new policy is verified, saved and reloaded before it is given to the
                    // folder.
                    security.verify();
                    security.update();
                    security.refresh();

                }
                // An existing policy found under that name is reused as it is; its level is not
                // compared with the source's level.
                subfolder.setSecurityPolicy(security);
                subfolder.update();          
                subfolder.refresh();
                
                CmsLog.info.println(" FINISHED CREATE NEW FOLDER IN WORKSPACE");
               
            }
            
            
            //Now add all the files into the folder
                       
            ContainerManager subCopy = new ContainerManager((Container)folderFile);
            // As in copyToProject, the whole source is copied onto the same-named folder so that
            // its children end up inside it.
            subCopy.copyToContainer(subfolder);
            return subfolder;
        }
        else
        {
            // Only the first Folder in the lookup result receives the copy, and it is returned.
            Iterator iterator = found.iterator();
            while (iterator.hasNext())
            {
                Object element = iterator.next();
                
                if (element instanceof Folder )
                {
                    Folder subfolder = (Folder) element;                      
                    //Now add all the files into the folder
                
                    ContainerManager subCopy = new ContainerManager((Container)folderFile);
                    subCopy.copyToContainer(subfolder);
                    return subfolder;
                }

            }
            return null;
        }
 
    }
 
    /**
     * Removes the given file folder by first deleting all of its children and then detaching it
     * from its parent. It ignores the field set by the constructor.
     */
    public void delete(Container container_) throws WorkteamException
    {
        CmsLog.info.println("DELETE FOLDER FILE");
        
        FolderFile deleteItem = (FolderFile) container_;
        
        // The children are deleted before the parent is asked to drop this folder.
        deleteItem.deleteAllChildren();
        
        ContainerFile item = deleteItem.getParentContainerFile();
        
        CmsLog.info.println("PARENT = "+item.toString());
        
        // The parent is detached according to its type. If the parent is none of the three types,
        // only the children are deleted.
        if (item instanceof FolderFile)
        {
            CmsLog.info.println("DELETE FOLDER FILE FOLDER");
        
            FolderFile parent = (FolderFile) item;

            // Folder-file and project-file parents take the folder object itself.
            parent.deleteFolderFile(deleteItem);
            
            CmsLog.info.println("Delete Folder ");
        }
        else if (item instanceof WorkspaceFile)
        {
            CmsLog.info.println("DELETE FOLDER FILE WORKSPACE");
        
            WorkspaceFile parent = (WorkspaceFile) item;

            // A workspace-file parent takes the folder's name instead of the object, so it removes
            // the entry found by that name.
            parent.deleteFolderFile(deleteItem.getName());
            
            CmsLog.info.println("Delete Folder ");
        }
        else if (item instanceof ProjectFile)
        {
            CmsLog.info.println("DELETE FOLDER FILE PROJECT");
        
            ProjectFile parent = (ProjectFile) item;

            parent.deleteFolderFile(deleteItem);
            
            CmsLog.info.println("Delete Folder ");
        }
        
    }
}
