/*
 * Copies a ProjectFile, a project held as files, into a Workspace, Project, ProjectFile or
 * WorkspaceFile, and deletes it from its WorkspaceFile. copyToContainer picks a private routine by
 * the destination's runtime type. Each routine merges into a same-named target, creates a new one,
 * or hands the copy to the destination's parent. Children are copied through a fresh
 * ContainerManager per child, and security settings come from the file's FileSecurityConfig rather
 * than from a SecurityPolicy. No note-copying step is done in this class.
 */
package com.torrono.cms.api.workteam.utils.containermanagement.actions;

import com.torrono.cms.api.workteam.Container;
import com.torrono.cms.api.workteam.Project;
import com.torrono.cms.api.workteam.SecurityPolicy;
import com.torrono.cms.api.workteam.Workspace;
import com.torrono.cms.api.workteam.utils.containermanagement.ContainerAction;
import com.torrono.cms.api.workteam.utils.containermanagement.ContainerManager;
import com.torrono.cms.api.workteam.utils.filecontainers.ContainerFile;
import com.torrono.cms.api.workteam.utils.filecontainers.DocumentFile;
import com.torrono.cms.api.workteam.utils.filecontainers.FolderFile;
import com.torrono.cms.api.workteam.utils.filecontainers.ProjectFile;
import com.torrono.cms.api.workteam.utils.filecontainers.WorkspaceFile;
import com.torrono.cms.api.workteam.utils.filecontainers.filecontainerxml.FileSecurityConfig;
import com.torrono.cms.exceptions.workteam.WorkteamException;
import com.torrono.cms.fc.base.CmsLog;

import java.util.Collection;
import java.util.Iterator;

public class ProjectFileAction implements ContainerAction {
	
	/**
	 * Source of every copy; the copy routines cast it to ProjectFile.
	 */
	private Container container = null;
	
	public ProjectFileAction(Container container) {
		this.container = container;
	}
	
    /**
     * Dispatch works like the Project variant: four destination types are accepted, and anything
     * else, including null, throws.
     */
    public Container copyToContainer(Container destinationContainer) throws WorkteamException{
		
		if ( destinationContainer instanceof Workspace) {
			return copyToWorkspace(destinationContainer);
		} //end if
		
        else if( destinationContainer instanceof Project ) {
			return copyToProject(destinationContainer);
		} //end if
        
		else if( destinationContainer instanceof ProjectFile ) {
			return copyToProjectFile(destinationContainer);
		} //end if
		
        else if ( destinationContainer instanceof WorkspaceFile ) {
			return copyToWorkspaceFile(destinationContainer);
		} //end if
		
        else {
			throw new WorkteamException("Destination container is not a Workspace or Project, cannot copy project container.");
		} //end if
	}

	private Container copyToWorkspace(Container destinationContainer) throws WorkteamException{
		
		ProjectFile projectfile = (ProjectFile)container;
		Workspace destinationWorkspace = (Workspace) destinationContainer;
        
        Collection found = ContainerUtils.getProjectWithName( projectfile.getName(), destinationWorkspace );
        
        CmsLog.info.println( " FOUND=" + found.size() );
        
        //If the project is not found in the destination workspace
        //create a new project and populate it
        if( found.size() == 0 ) {
			
			Project destinationProject = destinationWorkspace.createProject();
			// The policy name is read from the file's security config and matched by name in the
			// destination workspace.
			SecurityPolicy policy = ContainerUtils.getSecurityPolicy( projectfile.getFileSecurityConfig().getName(),
					destinationWorkspace );
            
            if( policy == null ) {
            	CmsLog.info.println(" CREATE NEW SECURITY FOR PROJECT IN WORKSPACE");
	            //create a clone of the security policy
	            policy = destinationWorkspace.createSecurityPolicy();
	            // The stored level text is parsed as an int, so non-numeric text throws
	            // NumberFormatException, and then mapped to an Access value for the new policy.
	            SecurityPolicy.Access access = ContainerUtils.getSecurityPolicyAccess(Integer.parseInt(projectfile.getFileSecurityConfig().getLevel()));
	            policy.setDefaultLevel(access);
	            policy.setName(projectfile.getFileSecurityConfig().getName());
	            policy.verify();
	            policy.update();
	            policy.refresh();
            }
            destinationProject.setSecurityPolicy( policy );

			destinationProject.setName( projectfile.getName() );
			destinationProject.verify();
			destinationProject.update();
			destinationProject.refresh();
			
			Collection children = projectfile.getAllChildren(); 
			Iterator iterator = children.iterator();
			
			while( iterator.hasNext() ) {				
				
				// Children are cast to Container without a check, so every child of the
				// ProjectFile must be one.
				Container o = (Container) iterator.next();
				ContainerManager subCopy = new ContainerManager( o );
			    subCopy.copyToContainer( destinationProject ); 
			}
        
			return destinationProject;
        } else {
        	
        	Iterator iterator = found.iterator();
        	
        	while( iterator.hasNext() ) {
        		Object o = iterator.next();
        		
        		// The first Project in the lookup result is filled, and the method returns right
        		// after it.
        		if ( o instanceof Project ) {
        			Project destinationProject = (Project)o;
        			
        			Collection children = projectfile.getAllChildren(); 
        			Iterator iteratorChildren = children.iterator();        			

        			while( iteratorChildren.hasNext() ) {
        				Object obj = iteratorChildren.next();
        			
        				if ( obj instanceof Container ) {
        					Container containers = (Container) obj;
        										
        					// WorkspaceFile children are skipped, so the copy does not climb into
        					// a workspace file.
        					if ( !( containers instanceof WorkspaceFile) ) {
        					
        						ContainerManager subCopy = new ContainerManager( containers );
        						CmsLog.info.println("Name=" + containers.getName());
        						subCopy.copyToContainer( destinationProject ); 
        					}
        				} //end if 
        			} //end iteratorChildren loop
        			
        			return destinationProject;
        		} //end if 
        	} //end iterator loop
        }
		// Reached only when the lookup found entries but none was a Project.
		return null;
	}

	private Container copyToWorkspaceFile(Container destinationContainer) throws WorkteamException{
		
		ProjectFile projectfile = (ProjectFile)container;
		WorkspaceFile destinationWorkspaceFile = (WorkspaceFile) destinationContainer;
			
        Collection childrenFile = destinationWorkspaceFile.getAllChildren();
        boolean found = false;
        ProjectFile subprojectFile = null;
        Iterator iterator = childrenFile.iterator();
        
        while( iterator.hasNext() ) {
            Object o = iterator.next();
            if( !(o instanceof ProjectFile ) ) {
            	continue;
            }
            
            subprojectFile = (ProjectFile)o;
            // The first child ProjectFile whose name equals the source's name is taken as the
            // match.
            if( subprojectFile.getName().equals( projectfile.getName() ) ) {
                found = true;
                break;
            }            
        }
		
		if( found ){
			ContainerManager subCopy = new ContainerManager( projectfile );
			// On a match, the whole ProjectFile is copied into the existing one.
			return subCopy.copyToContainer( subprojectFile ); 
		} else {
			
			CmsLog.info.println("Copying folder to destination!!!!!!!!!!!!!!!!!!");
			
            ProjectFile destinationSubProject = destinationWorkspaceFile.createProjectFile( projectfile.getName() );
            destinationSubProject.setFileSecurityConfig( 
               new FileSecurityConfig( new Integer( projectfile.getFileSecurityConfig().getLevel() ).toString(),  projectfile.getFileSecurityConfig().getName() ) ); 
            // The config is written to disk before children are copied in.
            destinationSubProject.updateConfigOnDisk();

			Collection children = projectfile.getAllChildren(); 
			Iterator iterator1 = children.iterator();
			
			while( iterator1.hasNext() ) {
				
				Object o = iterator1.next();
				
				// Only FolderFile and DocumentFile children are copied; any other child is passed
				// over.
				if ( o instanceof FolderFile ) {
					
					ContainerManager subCopy = new ContainerManager( (Container)o );
					subCopy.copyToContainer( destinationSubProject ); 					
				} //end if
				
				else if ( o instanceof DocumentFile ) {
					
					ContainerManager subCopy = new ContainerManager( (Container)o );
					subCopy.copyToContainer( destinationSubProject ); 					
				} //end else if

			} //end while
			return destinationSubProject;
		}
	}

	
	private Container copyToProject(Container destinationContainer) throws WorkteamException{
		
		ProjectFile projectfile = (ProjectFile)container;
		Project destinationProject = (Project) destinationContainer;
		
		// With equal names the children are copied straight into the destination project;
		// otherwise the whole ProjectFile is copied into that project's workspace.
		if( projectfile.getName().equals( destinationProject.getName() ) ) {
			Collection children = projectfile.getAllChildren(); 
			Iterator iterator = children.iterator();
			
			while( iterator.hasNext() ) {
				
				// Unchecked cast: every child must be a Container.
				Container o = (Container) iterator.next();
				ContainerManager subCopy = new ContainerManager( o );
				subCopy.copyToContainer( destinationProject );
			}
            return destinationProject;
		} //end if
        else {
			ContainerManager subCopy = new ContainerManager( projectfile );
			Container container = subCopy.copyToContainer( destinationProject.getWorkspace() ); 
			return container;	
		}
			
	}
	

	private Container copyToProjectFile(Container destinationContainer) throws WorkteamException{
		
		ProjectFile projectfile = (ProjectFile)container;
		ProjectFile destinationProjectFile = (ProjectFile) destinationContainer;
		
		// Same name means fill this ProjectFile; otherwise the copy goes to its parent container
		// file and that result is returned.
		if( projectfile.getName().equals( destinationProjectFile.getName() ) ) {
			Collection children = projectfile.getAllChildren(); 
			Iterator iterator = children.iterator();
			
			while( iterator.hasNext() ) {				
				Container o = (Container) iterator.next();
				ContainerManager subCopy = new ContainerManager( o );
				
			    subCopy.copyToContainer( destinationProjectFile );
			}
            return destinationProjectFile;
		} //end if
        else {
			ContainerManager subCopy = new ContainerManager( projectfile );
			Container container = subCopy.copyToContainer( destinationProjectFile.getParentContainerFile() ); 
			return container;	
		}
	}

	
    /**
     * Acts only when the parent container file is a WorkspaceFile; for any other parent nothing is
     * deleted.
     */
    public void delete( Container container ) throws WorkteamException {
        
        CmsLog.info.println("Begin Project Delete");
        ProjectFile deleteItem = (ProjectFile)container;
        ContainerFile parentFile = deleteItem.getParentContainerFile();
        
        if( parentFile instanceof WorkspaceFile ) {
            WorkspaceFile parent = (WorkspaceFile)parentFile;
                    
            // Children are deleted first, then the ProjectFile is removed from its parent.
            deleteItem.deleteAllChildren();
            parent.deleteProjectFile( deleteItem );
            CmsLog.info.println("Delete Project FInished");
        } //end if
    }
}
