/*
 * Copies a Project container into a Workspace, Project, ProjectFile or WorkspaceFile, and deletes
 * a Project from its Workspace. copyToContainer picks a private routine by the destination's
 * runtime type. Each routine either fills a same-named target that already exists, creates a new
 * one, or re-targets the copy at the destination's parent. Children are copied by wrapping each in
 * its own ContainerManager and copying it into the target, so deeper levels are handled there.
 * Notes are not Containers and are copied separately with ContainerUtils.copyAllNotes. The only
 * state is the source container given at construction, which every copy routine casts to Project.
 */
package com.torrono.cms.api.workteam.utils.containermanagement.actions;

import com.torrono.cms.api.workteam.Container;
import com.torrono.cms.api.workteam.Document;
import com.torrono.cms.api.workteam.Folder;
import com.torrono.cms.api.workteam.Item;
import com.torrono.cms.api.workteam.Project;
import com.torrono.cms.api.workteam.SecurityPolicy;
import com.torrono.cms.api.workteam.Workspace;
import com.torrono.cms.api.workteam.utils.containermanagement.ContainerAction;
import com.torrono.cms.api.workteam.utils.containermanagement.ContainerManager;
import com.torrono.cms.api.workteam.utils.filecontainers.ProjectFile;
import com.torrono.cms.api.workteam.utils.filecontainers.WorkspaceFile;
import com.torrono.cms.api.workteam.utils.filecontainers.filecontainerxml.FileSecurityConfig;
import com.torrono.cms.exceptions.workteam.WorkteamException;
import com.torrono.cms.fc.base.CmsLog;

import java.util.Collection;
import java.util.Iterator;

public class ProjectAction implements ContainerAction {
	
	/**
	 * Source of every copy; the copy routines cast it to Project, so a non-Project here fails with
	 * ClassCastException on the first copy.
	 */
	private Container container = null;
	
	public ProjectAction(Container container) {
		this.container = container;
	}
	
	/**
	 * The instanceof checks run in this order and each type has its own routine; any other
	 * destination type, including null, reaches the exception.
	 */
	public Container copyToContainer(Container destinationContainer) throws WorkteamException{
		
		if ( destinationContainer instanceof Workspace) {
			return copyToWorkspace(destinationContainer);
		}
		else if( destinationContainer instanceof Project ) {
			return copyToProject(destinationContainer);
		}
		else if( destinationContainer instanceof ProjectFile ) {
			return copyToProjectFile(destinationContainer);
		}
		else if ( destinationContainer instanceof WorkspaceFile ) {
			return copyToWorkspaceFile(destinationContainer);
		}
		else {
			throw new WorkteamException("Destination container is not a Workspace or Project, cannot copy project container.");
		}
	}

	private Container copyToWorkspace(Container destinationContainer) throws WorkteamException{
		
		Project project = (Project)container;
		Workspace destinationWorkspace = (Workspace) destinationContainer;
		
        // Matches are looked up by name only, and the result is a collection because more than one
        // project may carry the name.
        Collection found = ContainerUtils.getProjectWithName(project.getName(), destinationWorkspace);
        
        CmsLog.info.println( " FOUND=" + found.size() );
        
        //If the project is not found in the destination workspace
        //create a new project and populate it
        if( found.size() == 0 ) {
			
			Project destinationProject = destinationWorkspace.createProject();
			// A policy of the same name in the destination workspace is reused; otherwise a new
			// one is made that copies only the name and default level of the source policy.
			SecurityPolicy policy = ContainerUtils.getSecurityPolicy( project.getSecurityPolicy().getName(), destinationWorkspace );
            
            if( policy == null ) {
	            //create a clone of the security policy
	            Workspace destinationProjectWorkspace = destinationProject.getWorkspace();
	            policy = destinationProjectWorkspace.createSecurityPolicy();
	            policy.setDefaultLevel( project.getSecurityPolicy().getDefaultLevel() );
	            policy.setName( project.getSecurityPolicy().getName() );
	            // The policy is verified, saved and reloaded before it is assigned, so the project
	            // refers to a stored policy.
	            policy.verify();
	            policy.update();
	            policy.refresh();
            }
            destinationProject.setSecurityPolicy( policy );

			destinationProject.setName( project.getName() );
			// The new project is verified, saved and reloaded before any child is copied into it,
			// because each child copy targets this project.
			destinationProject.verify();
			destinationProject.update();
			destinationProject.refresh();
			
			Collection children = project.getAllChildren(); 
			Iterator iterator = children.iterator();
			
			while( iterator.hasNext() ) {
				
				// Notes are not Containers. They are skipped here and copied by copyAllNotes below.
				Object child = iterator.next();
				if( !( child instanceof Container ) ) {
					continue;
				}
				Container o = (Container) child;
				ContainerManager subCopy = new ContainerManager( o );
				// The nested ContainerManager handles the child's own kind, so folders and their
				// contents are copied recursively from here.
				subCopy.copyToContainer(destinationProject ); 
			}
			
	        ContainerUtils.copyAllNotes( project.getAllNotes(), destinationProject );
        
			return destinationProject;
        } else {
        	// Only the first element that is a Project is used, and the method returns as soon as
        	// it is filled; later matches are ignored.
        	Iterator iterator = found.iterator();
        	
        	while( iterator.hasNext() ) {
        		Object o = iterator.next();
        		
        		if ( o instanceof Project ) {
        			Project destinationProject = (Project)o;
        			
        			Collection children = project.getAllChildren(); 
        			Iterator iteratorChildren = children.iterator();        			

        			while( iteratorChildren.hasNext() ) {
        				Object obj = iteratorChildren.next();
        			
        				if ( obj instanceof Container ) {
        					Container containers = (Container) obj;
        										
        					// Workspace children are skipped, so the copy cannot climb into a
        					// workspace.
        					if ( !( containers instanceof Workspace) ) {
        					
        						ContainerManager subCopy = new ContainerManager( containers );
        						CmsLog.info.println("Name=" + containers.getName());
        						subCopy.copyToContainer( destinationProject ); 
        					}
        				}
        			} //end iteratorChildren loop 
        			// Notes are copied after the containers, into the same existing project.
        			ContainerUtils.copyAllNotes( project.getAllNotes(), destinationProject );
        			return destinationProject;
        		} //end if 
        	} //end iterator loop
        }
        
        // Reached only when the name lookup found entries but none of them was a Project.
        return null;
	}

	private Container copyToWorkspaceFile(Container destinationContainer) throws WorkteamException{
		
		Project project = (Project)container;
		WorkspaceFile destinationWorkspaceFile = (WorkspaceFile) destinationContainer;
			
        // The destination's children are scanned for a ProjectFile with the source project's name;
        // the loop stops at the first match.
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
            if( subprojectFile.getName().equals( project.getName() ) ) {
                found = true;
                break;
            }            
        }
        
		CmsLog.info.println("Copying Project to WorkspaceFile FOUND == " + found);
		
		
		if( found ){
			ContainerManager subCopy = new ContainerManager( project );
			// On a match, the whole project is copied into the existing ProjectFile and that
			// copy's result is returned.
			return subCopy.copyToContainer( subprojectFile ); 
		} else {
			CmsLog.info.println("Creating new ProjectFile ");
            ProjectFile destinationSubProject = destinationWorkspaceFile.createProjectFile( project.getName() );
            destinationSubProject.setFileSecurityConfig( 
               new FileSecurityConfig( new Integer( project.getSecurityPolicy().getDefaultLevel().getCode() ).toString(), project.getSecurityPolicy().getName() ) ); 
            // The config is written to disk before any child is copied into the new ProjectFile.
            destinationSubProject.updateConfigOnDisk();

			CmsLog.info.println("Creating instance of new ProjectFile ");
			
			Collection children = project.getAllChildren(); 
			Iterator iterator1 = children.iterator();
			
			while( iterator1.hasNext() ) {
				
				Object o = iterator1.next();
				
				// Only Folder and Document children are copied into the new ProjectFile; any other
				// child is passed over.
				if ( o instanceof Folder ) {
					
					ContainerManager subCopy = new ContainerManager( (Container)o );
					subCopy.copyToContainer( destinationSubProject ); 					
				}
				
				else if ( o instanceof Document ) {
					
					ContainerManager subCopy = new ContainerManager( (Container)o );
					subCopy.copyToContainer( destinationSubProject ); 					
				}

			}
			return destinationSubProject;
		}
	}

	
	private Container copyToProject(Container destinationContainer) throws WorkteamException{
		
		Project project = (Project)container;
		Project destinationProject = (Project) destinationContainer;
		
		// With equal names the destination is treated as this project and filled with its children
		// and notes. Otherwise the project is copied into the destination's workspace.
		if( project.getName().equals( destinationProject.getName() ) ) {
			Collection children = project.getAllChildren(); 
			Iterator iterator = children.iterator();
			
			while( iterator.hasNext() ) {
				
				Object child = iterator.next();
				if( !( child instanceof Container ) ) {
					continue;
				}
				Container o = (Container) child;
				ContainerManager subCopy = new ContainerManager( o );
				subCopy.copyToContainer( destinationProject ); 
			}

			ContainerUtils.copyAllNotes( project.getAllNotes(), destinationProject );
            return destinationProject;
        }
		else {
			ContainerManager subCopy = new ContainerManager( project );
			// This local shadows the field and holds whatever the workspace copy returns.
			Container container = subCopy.copyToContainer( destinationProject.getWorkspace() ); 
			return container;	
		}
			
	}
	

	private Container copyToProjectFile(Container destinationContainer) throws WorkteamException{
		
		Project project = (Project)container;
		ProjectFile destinationProjectFile = (ProjectFile) destinationContainer;
		
		// The same test as copyToProject, but against a ProjectFile; when the names differ, the
		// project is copied into the file's parent container instead.
		if( project.getName().equals( destinationProjectFile.getName() ) ) {
			Collection children = project.getAllChildren(); 
			Iterator iterator = children.iterator();
			
			while( iterator.hasNext() ) {
				
				Object child = iterator.next();
				if( !( child instanceof Container ) ) {
					continue;
				}
				Container o = (Container) child;
				ContainerManager subCopy = new ContainerManager( o );
				
			    subCopy.copyToContainer( destinationProjectFile );
			}
	        ContainerUtils.copyAllNotes( project.getAllNotes(), destinationProjectFile );

			return destinationProjectFile;
        }
		else {
			ContainerManager subCopy = new ContainerManager( project );
			Container container = subCopy.copyToContainer( destinationProjectFile.getParentContainerFile() ); 
	        ContainerUtils.copyAllNotes( project.getAllNotes(), destinationProjectFile );
			return container;
		}
	}
	
	
    /**
     * Works on the parameter, not the field, and acts only when the project's parent is a
     * Workspace; for any other parent it does nothing.
     */
    public void delete( Container container ) throws WorkteamException {
        
        CmsLog.info.println("Begin Project Delete");
        Project deleteItem = (Project)container;
        Item item = deleteItem.getParent();
        
        if( item instanceof Workspace ) {
            Workspace parent = (Workspace)item;
                    
            Collection children = deleteItem.getAllFolders();
            Iterator iterator = children.iterator();

            while( iterator.hasNext() ) {            
                // Each element of getAllFolders is cast to Container and deleted through
                // ContainerManager before the project itself is removed.
                Container o = (Container) iterator.next();
                ContainerManager.deleteContainer( o );            
            }            
            // The project is saved after its folders are gone and before the workspace drops it;
            // the workspace is then saved too.
            deleteItem.update();
            parent.deleteProject( deleteItem );
            parent.update();
            CmsLog.info.println("Delete Project ");
        }
    }
}
