/*
 * Adds to Workspace String-keyed lookups for a Folder, a Frame and a Note, a hasProjectOverflow
 * query, and a supervisor-flag setter that, unlike the others, declares no WorkteamException.
 */
package com.torrono.workteam.extensions.wom.comifc;

import com.torrono.cms.api.workteam.Folder;
import com.torrono.cms.api.workteam.Frame;
import com.torrono.cms.api.workteam.Note;
import com.torrono.cms.api.workteam.Workspace;
import com.torrono.cms.exceptions.workteam.WorkteamException;

/**
 * The bundle form of Workspace, implemented by wom.impl.WorkspaceImpl_B.
 */
public interface Workspace_B extends Workspace {

    Folder getFolder(String name)
        throws WorkteamException;

    Frame getFrame(String name)
        throws WorkteamException;

    Note getNote(String name)
        throws WorkteamException;

    boolean hasProjectOverflow()
        throws WorkteamException;

    void setIsSupervisor(boolean isSupervisor);
}
