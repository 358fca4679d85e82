/*
 * Copies a CMS folder into another container and deletes a folder from its parent. The destination
 * can be a repository Folder, Workspace or Project, or a file-based FolderFile, ProjectFile or
 * WorkspaceFile. copyToContainer picks a private copy method by the destination's runtime type.
 * Each method finds or creates a folder with the source's name under the destination, then hands
 * either the whole source folder or each of its Folder and Document children to a new
 * ContainerManager, so the tree is copied one level at a time. A same-named folder that already
 * exists is merged into rather than duplicated; the only state is the source container given to
 * the constructor.
 */
package com.torrono.cms.api.workteam.utils.containermanagement.actions;

import com.torrono.cms.api.workteam.Container;
import com.torrono.cms.api.workteam.Document;
import com.torrono.cms.api.workteam.Folder;
import com.torrono.cms.api.workteam.Item;
import com.torrono.cms.api.workteam.Project;
import com.torrono.cms.api.workteam.SearchArgument;
import com.torrono.cms.api.workteam.SecurityPolicy;
import com.torrono.cms.api.workteam.Workspace;
import com.torrono.cms.api.workteam.WorkspaceSearchArgument;
import com.torrono.cms.api.workteam.utils.containermanagement.ContainerAction;
import com.torrono.cms.api.workteam.utils.containermanagement.ContainerManager;
import com.torrono.cms.api.workteam.utils.filecontainers.FolderFile;
import com.torrono.cms.api.workteam.utils.filecontainers.ProjectFile;
import com.torrono.cms.api.workteam.utils.filecontainers.WorkspaceFile;
import com.torrono.cms.api.workteam.utils.filecontainers.filecontainerxml.FileSecurityConfig;
import com.torrono.cms.exceptions.security.InvalidSecurityUsageStateException;
import com.torrono.cms.exceptions.workteam.WorkteamException;
import com.torrono.cms.fc.base.CmsLog;

import java.util.Collection;
import java.util.Iterator;

/**
 * Copies and deletes a Folder container.
 *
 */
public class FolderAction  implements ContainerAction
{

    /**
     * The source of every copy; each copy method casts it to Folder, so a source of any other type
     * fails with ClassCastException as soon as a copy starts.
     */
    private Container container = null;

    public FolderAction(Container container) {

        this.container = container;

    }

    /**
     * Returns the folder that received the copy, whether newly created or an existing same-named
     * match, while the merge paths return null. Any destination type not listed here throws
     * WorkteamException.
     */
    public Container copyToContainer(Container destinationContainer) throws WorkteamException {
        if (destinationContainer instanceof Folder)
            return copyToFolder(destinationContainer);
        else if (destinationContainer instanceof Workspace)
            return this.copyToWorkspace(destinationContainer);
        else if (destinationContainer instanceof Project)
            return this.copyToProject(destinationContainer);
        else if (destinationContainer instanceof FolderFile){
                return this.copyToFolderFile(destinationContainer);
        }
        else if (destinationContainer instanceof ProjectFile)
                return this.copyToProjectFile(destinationContainer);
        else if (destinationContainer instanceof WorkspaceFile){
                return this.copyToWorkspaceFile(destinationContainer);
        }
        else
            throw new WorkteamException("Destination container is not a Folder or Project or Workspace, folder cannot be copied");

    }

    /**
     * Find-or-create under a workspace: a same-named folder found by ContainerUtils is reused,
     * otherwise a new one is created and the source folder is copied into it.
     */
    private Container copyToWorkspace(Container destinationContainer)
            throws WorkteamException {

        WorkspaceSearchArgument argument = new WorkspaceSearchArgument();
        Folder folder = (Folder)this.container;
        Workspace destWS = (Workspace)destinationContainer;
        argument.setProfileCondition("APP::NAME = \"" + folder.getName() + "\"");
        // This lookup decides between creating and merging, so copying a folder named "Reports"
        // twice into the same workspace reuses the first "Reports" instead of making a second one.
        Collection result=ContainerUtils.getFolderByName(folder.getName(),destWS);
        CmsLog.info.println(" FOUND=" + result.size());
        Folder destinationFolder = null;
        if(result.size()==0){
            // The new folder first tries to inherit the workspace's security policy and takes the
            // source's name before its first update.
            destinationFolder = destWS.createFolder();
            destinationFolder.setIsSecurityPolicyInherited(new Boolean(true));
            destinationFolder.setName(folder.getName());
            // If the inherited security policy is rejected, assign a policy matching the source folder's
            try {
                destinationFolder.update();
            }
            catch (InvalidSecurityUsageStateException ise){
                // Looks for a workspace policy with the source policy's name. Only when none
                // exists is one created with that name and the source's default level, then
                // verified, saved and reloaded before it is assigned.
                SecurityPolicy policy =
                        ContainerUtils.getSecurityPolicy(folder.getSecurityPolicy().getName(), destWS);
                if (policy == null){
                    policy =  destWS.createSecurityPolicy();
                    policy.setDefaultLevel(folder.getSecurityPolicy().getDefaultLevel());
                    policy.setName(folder.getSecurityPolicy().getName());
                    policy.verify();
                    policy.update();
                    policy.refresh();
                }
                destinationFolder.setSecurityPolicy(policy);
                // This second update saves the folder with an explicit policy in place of the
                // inherited one the first update rejected.
                destinationFolder.update();
                destinationFolder.refresh();
            }
            // Passes the source folder itself, not its children, with the new same-named folder as
            // destination. copyToFolder treats a destination whose name equals the source's as the
            // place for the children.
            ContainerManager subCopy = new ContainerManager(folder);
            subCopy.copyToContainer(destinationFolder);
            return destinationFolder;
        }else{
            Iterator itrResult = result.iterator();
            while(itrResult.hasNext()){
                Object obj = itrResult.next();
                // Only the first Folder in the result is used. If the result holds no Folder at
                // all, the loop ends and the method returns null.
                if(obj instanceof Folder){
                    Folder desitnationSubFolder = (Folder)obj;
                    ContainerManager subCopy = new ContainerManager(folder);
                    subCopy.copyToContainer(desitnationSubFolder);
                    return desitnationSubFolder;
                }
            }
        }

        return null;

    }

    /**
     * Same find-or-create flow as copyToWorkspace, but the match comes from the project's own
     * child search. There is no fallback when the inherited security policy is rejected, so an
     * exception from update goes straight to the caller.
     */
    private Container copyToProject(Container destinationContainer)
            throws WorkteamException {
        SearchArgument argument = new SearchArgument();
        Folder folder = (Folder)this.container;
        Project destPrj = (Project)destinationContainer;
        // Searches only Folder children whose APP::NAME equals the source folder's name.
        argument.setProfileCondition(ContainerUtils.equalsCondition("APP::NAME", folder.getName()));
        Collection result = destPrj.searchChildren(
                Folder.class,
                argument);

        CmsLog.info.println(argument.getFullTextCondition() + " FOUND=" + result.size());
        Folder destinationFolder = null;
        if(result.size()==0){
            destinationFolder = destPrj.createFolder();
            destinationFolder.setIsSecurityPolicyInherited(new Boolean(true));
            destinationFolder.setName(folder.getName());
            destinationFolder.update();
            ContainerManager subCopy = new ContainerManager(folder);
            subCopy.copyToContainer(destinationFolder);
            return destinationFolder;
        }else{
            Iterator itrResult = result.iterator();
            while(itrResult.hasNext()){
                Object obj = itrResult.next();
                if(obj instanceof Folder){
                    Folder desitnationSubFolder = (Folder)obj;
                    ContainerManager subCopy = new ContainerManager(folder);
                    subCopy.copyToContainer(desitnationSubFolder);
                    return desitnationSubFolder;
                }
            }
        }

        return null;

    }

    /**
     * Copies into a repository folder. Depending on names, it fills the destination itself, a
     * same-named subfolder that already exists, or a newly created subfolder.
     */
    private Container copyToFolder(Container destinationContainer)
            throws WorkteamException {
        Folder folder = (Folder)this.container;
        Folder destFolder = (Folder)destinationContainer;
        // A destination with the source's name counts as the source's counterpart, so children go
        // straight into it and null is returned. For example, copying "Reports" onto a folder
        // named "Reports" does not produce "Reports/Reports". String.equals makes this check
        // case-sensitive.
        if(destFolder.getName().equals(folder.getName())){
            CmsLog.info.println("Copying/Merge parent folder to destination!!!!!!!!!!!!!!!!!!");
            Collection folderChildren = folder.getAllChildren();
            Iterator itrFolderChildren = folderChildren.iterator();
            while(itrFolderChildren.hasNext()){
                Object objFolderChild = itrFolderChildren.next();
                // Only Folder and Document children are copied, each through its own
                // ContainerManager; any other child type is skipped.
                if(objFolderChild instanceof Folder){
                    ContainerManager subCopyCM = new ContainerManager((Container)objFolderChild);
                    subCopyCM.copyToContainer(destFolder);
                }else if(objFolderChild instanceof Document){
                    ContainerManager subCopyCM = new ContainerManager((Container)objFolderChild);
                    subCopyCM.copyToContainer(destFolder);
                }
            }
            return null;
        }

        SearchArgument argument = new SearchArgument();
        argument.setProfileCondition(ContainerUtils.equalsCondition("APP::NAME", folder.getName()));
        Collection result=destFolder.searchChildren(
                Folder.class,
                argument);

        CmsLog.info.println(argument.getFullTextCondition() + " FOUND=" + result.size());
        Folder destinationFolder = null;
        if(result.size()==0){
            CmsLog.info.println("Copying folder to destination!!!!!!!!!!!!!!!!!!");
            // The new subfolder inherits destFolder's policy. Both folders are saved and refreshed
            // before any child is copied into the new one.
            destinationFolder = destFolder.createFolder();
            destinationFolder.setIsSecurityPolicyInherited(new Boolean(true));
            destinationFolder.setName(folder.getName());
            destinationFolder.update();
            destinationFolder.refresh();
            destFolder.update();
            destFolder.refresh();

            Collection folderChildren = folder.getAllChildren();
            Iterator itrFolderChildren = folderChildren.iterator();
            while(itrFolderChildren.hasNext()){
                Object objFolderChild = itrFolderChildren.next();
                if(objFolderChild instanceof Folder){
                    ContainerManager subCopyCM = new ContainerManager((Container)objFolderChild);
                    subCopyCM.copyToContainer(destinationFolder);
                }else if(objFolderChild instanceof Document){
                    ContainerManager subCopyCM = new ContainerManager((Container)objFolderChild);
                    subCopyCM.copyToContainer(destinationFolder);
                }
            }
            return destinationFolder;
        }else{
            Iterator itrResult = result.iterator();
            while(itrResult.hasNext()){
                Object obj = itrResult.next();
                // Merges into the first Folder match by copying each Folder and Document child of
                // the source into it, then returns that match.
                if(obj instanceof Folder){
                    CmsLog.info.println("Copying/Merge folder to destination!!!!!!!!!!!!!!!!!!");
                    Folder desitnationSubFolder = (Folder)obj;
                    Collection folderChildren = folder.getAllChildren();
                    Iterator itrFolderChildren = folderChildren.iterator();
                    while(itrFolderChildren.hasNext()){
                        Object objFolderChild = itrFolderChildren.next();
                        if(objFolderChild instanceof Folder){
                            ContainerManager subCopyCM = new ContainerManager((Container)objFolderChild);
                            subCopyCM.copyToContainer(desitnationSubFolder);
                        }else if(objFolderChild instanceof Document){
                            CmsLog.info.println("Copying/Merge document into folder to destination!!!!!!!!!!!!!!!!!!");
                            ContainerManager subCopyCM = new ContainerManager((Container)objFolderChild);
                            subCopyCM.copyToContainer(desitnationSubFolder);
                        }
                    }
                    return desitnationSubFolder;
                }
            }
        }

        return null;

    }

    /**
     * Copies into a file-based project. A linear scan over the project's children looks for a
     * FolderFile with the source's name.
     */
    private Container copyToProjectFile(Container destinationContainer)
            throws WorkteamException {
        Folder folder = (Folder)this.container;
        ProjectFile destPrjFile = (ProjectFile)destinationContainer;
        Collection childrenFile = destPrjFile.getAllChildren();
        Iterator iteratorFile = childrenFile.iterator();
        boolean folderFound = false;
        FolderFile fFile = null;
        while(iteratorFile.hasNext()){
           Object obj = iteratorFile.next();
           // Children that are not FolderFile are skipped. fFile keeps the last FolderFile
           // examined, and it is the matching one only when folderFound is set.
           if(!(obj instanceof FolderFile))continue;
           fFile = (FolderFile)obj;
            if(fFile.getName().equals(folder.getName())){
                folderFound = true;
                break;
            }
        }
        FolderFile destinationFolderFile = null;
        if(!folderFound){
            CmsLog.info.println("Copying folder to destination!!!!!!!!!!!!!!!!!!");
            destinationFolderFile = destPrjFile.createFolderFile(folder.getName());
            // Stores the source policy as a FileSecurityConfig made of the default level's code as
            // a decimal string and the policy name; for example, code 3 becomes "3".
            // updateConfigOnDisk writes it before any children are added.
            destinationFolderFile.setFileSecurityConfig(new FileSecurityConfig(new Integer(
                    folder.getSecurityPolicy().getDefaultLevel().getCode()).toString(),folder.getSecurityPolicy().getName()));
            destinationFolderFile.updateConfigOnDisk();
            Collection folderChildren = folder.getAllChildren();
            Iterator itrFolderChildren = folderChildren.iterator();
            while(itrFolderChildren.hasNext()){
                Object objFolderChild = itrFolderChildren.next();
                if(objFolderChild instanceof Folder){
                    ContainerManager subCopyCM = new ContainerManager((Container)objFolderChild);
                    subCopyCM.copyToContainer(destinationFolderFile);
                }else if(objFolderChild instanceof Document){
                    ContainerManager subCopyCM = new ContainerManager((Container)objFolderChild);
                    subCopyCM.copyToContainer(destinationFolderFile);
                }
            }
            return destinationFolderFile;
        }else{
            // When a same-named FolderFile exists, the whole source folder is handed to it.
            // copyToFolderFile then sees matching names and copies only the children, and this
            // path returns null.
            ContainerManager subCopy = new ContainerManager(folder);
            subCopy.copyToContainer(fFile);
            return null;
        }
    }

    /**
     * Same scan, create and merge steps as copyToProjectFile, applied to the children of a
     * file-based workspace.
     */
    private Container copyToWorkspaceFile(Container destinationContainer)
            throws WorkteamException {
        Folder folder = (Folder)this.container;
        WorkspaceFile destWSFile = (WorkspaceFile)destinationContainer;
        Collection childrenFile = destWSFile.getAllChildren();
        Iterator iteratorFile = childrenFile.iterator();
        boolean folderFound = false;
        FolderFile fFile = null;
        while(iteratorFile.hasNext()){
           Object obj = iteratorFile.next();
           if(!(obj instanceof FolderFile))continue;
           fFile = (FolderFile)obj;
            if(fFile.getName().equals(folder.getName())){
                folderFound = true;
                break;
            }
        }
        FolderFile destinationFolderFile = null;
        if(!folderFound){
            CmsLog.info.println("Copying folder to destination!!!!!!!!!!!!!!!!!!");
            destinationFolderFile = destWSFile.createFolderFile(folder.getName());
            destinationFolderFile.setFileSecurityConfig(new FileSecurityConfig(new Integer(
                    folder.getSecurityPolicy().getDefaultLevel().getCode()).toString(),folder.getSecurityPolicy().getName()));
            destinationFolderFile.updateConfigOnDisk();
            Collection folderChildren = folder.getAllChildren();
            Iterator itrFolderChildren = folderChildren.iterator();
            while(itrFolderChildren.hasNext()){
                Object objFolderChild = itrFolderChildren.next();
                if(objFolderChild instanceof Folder){
                    ContainerManager subCopyCM = new ContainerManager((Container)objFolderChild);
                    subCopyCM.copyToContainer(destinationFolderFile);
                }else if(objFolderChild instanceof Document){
                    ContainerManager subCopyCM = new ContainerManager((Container)objFolderChild);
                    subCopyCM.copyToContainer(destinationFolderFile);
                }
            }
            return destinationFolderFile;
        }else{
            ContainerManager subCopy = new ContainerManager(folder);
            subCopy.copyToContainer(fFile);
            return null;
        }
    }

    /**
     * File-based counterpart of copyToFolder. It handles a destination with the same name as a
     * merge target, then merges into a same-named child FolderFile, or creates one with the
     * source's security config.
     */
    private Container copyToFolderFile(Container destinationContainer)
            throws WorkteamException {
        Folder folder = (Folder)this.container;
        FolderFile destFolderFile = (FolderFile)destinationContainer;

        // The name check comes before the child scan so that a same-named destination gets the
        // children directly and never gains a nested FolderFile of the same name.
        if(destFolderFile.getName().equals(folder.getName())){
            CmsLog.info.println("Copying/Merge parent folder to destination!!!!!!!!!!!!!!!!!!");
            Collection folderChildren = folder.getAllChildren();
            Iterator itrFolderChildren = folderChildren.iterator();
            while(itrFolderChildren.hasNext()){
                Object objFolderChild = itrFolderChildren.next();
                if(objFolderChild instanceof Folder){
                    ContainerManager subCopyCM = new ContainerManager((Container)objFolderChild);
                    subCopyCM.copyToContainer(destFolderFile);
                }else if(objFolderChild instanceof Document){
                    ContainerManager subCopyCM = new ContainerManager((Container)objFolderChild);
                    subCopyCM.copyToContainer(destFolderFile);
                }
            }
            return null;
        }

        // Searches only direct children of the destination, comparing names case-sensitively, and
        // stops at the first FolderFile whose name matches.
        Collection childrenFile = destFolderFile.getAllChildren();
        Iterator iteratorFile = childrenFile.iterator();
        boolean folderFound = false;
        FolderFile fFile = null;
        while(iteratorFile.hasNext()){
           Object obj = iteratorFile.next();
           if(!(obj instanceof FolderFile))continue;
           fFile = (FolderFile)obj;
            if(fFile.getName().equals(folder.getName())){
                folderFound = true;
                break;
            }
        }
        FolderFile destinationFolderFile = null;
        if(!folderFound){
            CmsLog.info.println("Copying folder to destination!!!!!!!!!!!!!!!!!!");
            destinationFolderFile = destFolderFile.createFolderFile(folder.getName());
            destinationFolderFile.setFileSecurityConfig(new FileSecurityConfig(new Integer(
                    folder.getSecurityPolicy().getDefaultLevel().getCode()).toString(),folder.getSecurityPolicy().getName()));
            destinationFolderFile.updateConfigOnDisk();
            Collection folderChildren = folder.getAllChildren();
            Iterator itrFolderChildren = folderChildren.iterator();
            while(itrFolderChildren.hasNext()){
                Object objFolderChild = itrFolderChildren.next();
                if(objFolderChild instanceof Folder){
                    ContainerManager subCopyCM = new ContainerManager((Container)objFolderChild);
                    subCopyCM.copyToContainer(destinationFolderFile);
                }else if(objFolderChild instanceof Document){
                    ContainerManager subCopyCM = new ContainerManager((Container)objFolderChild);
                    subCopyCM.copyToContainer(destinationFolderFile);
                }
            }
            return destinationFolderFile;
        }else{
            // Hands the whole source folder to the matching child; because the names match,
            // copyToFolderFile fills that child with the source's children and returns null.
            ContainerManager subCopy = new ContainerManager(folder);
            subCopy.copyToContainer(fFile);
            return null;
        }
    }

/**
 * Deletes the given folder, not the constructor's field. It empties and saves the folder, removes
 * it from its parent and saves the parent. A parent that is not a Folder, Workspace or Project
 * matches no branch, so nothing is deleted and no exception is thrown.
 */
public void delete(Container container) throws WorkteamException{
        Folder folder = (Folder)container;
        Item folderParent;
        folderParent = folder.getParent();
        if(folderParent instanceof Folder){
            Folder parentFolder = (Folder)folderParent;
            // The children are deleted and the folder saved before the parent's deleteFolder call,
            // so the parent removes an already empty folder.
            folder.deleteAllChildren();
            folder.update();
            parentFolder.deleteFolder(folder);
            // The removal is saved only by this parent update; each branch ends with the same
            // update on its own parent type.
            parentFolder.update();
            CmsLog.info.println("Delete Folder ");
        }else if(folderParent instanceof Workspace){
            Workspace parentWS= (Workspace)folderParent;
            folder.deleteAllChildren();
            folder.update();
            parentWS.deleteFolder(folder);
            parentWS.update();
            CmsLog.info.println("Delete Folder ");
        }else if(folderParent instanceof Project){
            Project parentProject= (Project)folderParent;
            folder.deleteAllChildren();
            folder.update();
            parentProject.deleteFolder(folder);
            parentProject.update();
            CmsLog.info.println("Delete Folder ");
        }
    }

}
