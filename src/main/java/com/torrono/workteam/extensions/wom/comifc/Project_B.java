/*
 * Adds to Project four lookups that each take a String name and return one item: a Folder, an
 * Inbox, a Note or a Survey. Each may throw WorkteamException, and the interface adds no other
 * members.
 */
package com.torrono.workteam.extensions.wom.comifc;

import com.torrono.cms.api.workteam.Folder;
import com.torrono.cms.api.workteam.Inbox;
import com.torrono.cms.api.workteam.Note;
import com.torrono.cms.api.workteam.Project;
import com.torrono.cms.api.workteam.Survey;
import com.torrono.cms.exceptions.workteam.WorkteamException;

/**
 * The bundle form of Project, implemented by wom.impl.ProjectImpl_B.
 */
public interface Project_B extends Project {

    Folder getFolder(String name)
        throws WorkteamException;

    Inbox getInbox(String name)
        throws WorkteamException;

    Note getNote(String name)
        throws WorkteamException;

    Survey getSurvey(String name)
        throws WorkteamException;
}
