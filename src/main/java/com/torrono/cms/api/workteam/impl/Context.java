package com.torrono.cms.api.workteam.impl;

import com.torrono.cms.api.workteam.Facility;
import com.torrono.cms.api.workteam.Library;
import com.torrono.cms.api.workteam.Project;
import com.torrono.cms.api.workteam.Workspace;
import com.torrono.cms.exceptions.workteam.WorkteamException;

/**
 * WorkSite API context.
 *
 * Groups together WorkSite objects that are used together in a common context.
 */
public class Context
{
    private Library           library;
    private Facility          facility;
    private Workspace         workspace;
    private Project           project;

    /**
     * Constructor.
     */
    public Context(Library library)
    {
        // Only the library is required. The workspace, facility and project may stay null until
        // set.
        this.library = library;
    }

    /**
     * Constructor.
     */
    public Context(Library library, Workspace workspace)
    {
        this(library);
        this.workspace = workspace;
    }

    /**
     * Constructor.
     */
    public Context(Library library, Workspace workspace, Project project)
    {
        this(library, workspace);
        this.project = project;
    }

    /**
     * Get the WorkSite library for the context.
     * @return    the library.
     */
    public Library getItLibrary()
    {
        return library;
    }

    /**
     * Set the WorkSite facility for the context; also used as the workspace if none is set.
     * @param    the facility.
     */
    public void setItFacility(Facility facility)
    {
        this.facility = facility;
        // The facility stands in as the workspace only when none is set. A later setItWorkspace
        // replaces it.
        if (workspace == null)
        {
            workspace = facility;
        }
    }

    /**
     * Get the WorkSite facility for the context.
     * @return    the context library facility.
     */
    public Facility getItFacility() throws WorkteamException
    {
        // The facility is derived lazily and cached. It is the parent workspace when the workspace
        // has one; otherwise the workspace itself, which must then be a Facility. It stays null
        // when neither a facility nor a workspace is set.
        if (facility == null && workspace != null)
        {
            WorkspaceImpl workspaceImpl = (WorkspaceImpl) workspace;
            if (workspaceImpl != null)
            {
                Integer facilitySID = (Integer) workspaceImpl.getPropertyValue("BASE::PARENT_WORKSPACE_RSID");
                if (facilitySID != null)
                {
                    facility = new FacilityImpl(this, (getJOMLibrary()).getWorkspace(facilitySID));
                }
                else
                {
                    facility = (Facility) workspace;
                }
            }
            
        }
        return facility;
    }

    /**
     * Set the WorkSite workspace for the context.
     * @param    the workspace.
     */
    public void setItWorkspace(Workspace workspace)
    {
        this.workspace = workspace;
    }

    /**
     * Get the WorkSite workspace for the context.
     * @return    the context workspace.
     */
    public Workspace getItWorkspace()
    {
        return workspace;
    }

    /**
     * Set the WorkSite project for the context.
     * @param    the project.
     */
    public void setItProject(Project project)
    {
        this.project = project;
    }

    /**
     * Get the WorkSite project for the context.
     * @return    the context project.
     */
    public Project getItProject()
    {
        return project;
    }

    /**
     * Get the JOM library for the context.
     * @return    the JOM library for the context.
     */
    public com.torrono.cms.t2.jom.ifc.Library getJOMLibrary()
    {
        // The library must be a LibraryImpl, and it is never null when built through the
        // constructors.
        LibraryImpl libImpl = (LibraryImpl) library;
        return libImpl.getJOMLibrary();
    }

    /**
     * Get the JOM workspace for the context.
     * @return    the JOM workspace.
     */
    public com.torrono.cms.t2.jom.ifc.Workspace getJOMWorkspace()
    {
        // This throws NullPointerException when no workspace has been set.
        WorkspaceImpl workspaceImpl = (WorkspaceImpl) workspace;
        return workspaceImpl.getJOMWorkspace();
    }
}
