/*
 * Represents a workspace whose notes, folders, projects, frames and review list are fetched as
 * typed children through a BundleContainer.Helper bound to the context's bundle library. Each
 * lookup by name scans the full child list of one type and keeps the last item whose name equals
 * the argument, returning null when none matches. The review list falls back to the base
 * WorkspaceImpl child lookup when the helper finds none. Ownership is granted to the item's owner,
 * or to any user once the supervisor flag has been set with setIsSupervisor.
 */
package com.torrono.workteam.extensions.wom.impl;

import com.torrono.cms.api.workteam.Folder;
import com.torrono.cms.api.workteam.Frame;
import com.torrono.cms.api.workteam.Item;
import com.torrono.cms.api.workteam.Note;
import com.torrono.cms.api.workteam.Project;
import com.torrono.cms.api.workteam.ReviewList;
import com.torrono.cms.api.workteam.SecurityPolicy;
import com.torrono.cms.api.workteam.User;
import com.torrono.cms.api.workteam.impl.Context;
import com.torrono.cms.api.workteam.impl.ReviewListImpl;
import com.torrono.cms.api.workteam.impl.WorkspaceImpl;
import com.torrono.cms.exceptions.workteam.WorkteamException;
import com.torrono.cms.t2.jom.ifc.Workspace;
import com.torrono.workteam.extensions.wom.comifc.Workspace_B;

import java.util.Collection;
import java.util.Iterator;

public class WorkspaceImpl_B extends WorkspaceImpl implements Workspace_B, BundleContainer {
    /**
     * Set only through setIsSupervisor and read by isEffectiveOwner; when true, every user counts
     * as an effective owner.
     */
    private boolean isSupervisor = false;
    public static final String OBJECT_TYPE = "BASE::WORKSPACE";
    private BundleContainer.Helper helper;

    public WorkspaceImpl_B(Context ctx, Item parent, Workspace ws) throws WorkteamException {
        super(ctx, parent, ws);
        // Built after super, so the helper-backed lookups below need the constructor to have
        // finished; the library must be a BundleLibrary or the cast throws.
        helper = new BundleContainer.Helper((BundleLibrary)ctx.getItLibrary(), this);
    }

    /**
     * @see BundleContainer#getAllChildren()
     */
    public Collection getAllChildren() throws WorkteamException {
        return helper.getAllChildren();
    }

    /**
     * @see BundleContainer#getAllChildren(Class)
     */
    public Collection getAllChildren(Class itemClass) throws WorkteamException {
        return helper.getAllChildren(itemClass);
    }

    public Collection getAllNotes() throws WorkteamException {
        return getAllChildren(Note.class);
    }

    public Note getNote(String name) throws WorkteamException {
        Note retNote = null;
        Collection coll = getAllNotes();
        Iterator iter = coll.iterator();
        while(iter.hasNext()){
            Note note = (Note)iter.next();
            // With duplicate names the loop keeps going, so the last match in iteration order is
            // returned; a null name matches nothing.
            if(note.getName().equals(name)) retNote = note;
        }
        return retNote;
    }

    public Collection getAllFolders() throws WorkteamException {
        return getAllChildren(Folder.class);
    }

    public Folder getFolder(String name) throws WorkteamException {
        Folder retFolder = null;
        Collection coll = getAllFolders();
        Iterator iter = coll.iterator();
        while(iter.hasNext()){
            Folder folder = (Folder)iter.next();
            if(folder.getName().equals(name)) retFolder = folder;
        }
        return retFolder;
    }

    public ReviewList getReviewList() throws WorkteamException {
        Collection coll = getAllChildren(ReviewList.class);
        Iterator iter = coll.iterator();
        // The helper's first review list is returned, cast to ReviewListImpl; only when the helper
        // has none is the base class lookup tried, and null is returned if that is empty too.
        if(coll.size() > 0) return (ReviewListImpl) iter.next();
        ReviewList retRL = null;
        Collection results = super.getAllChildren(ReviewList.class);
        if(results.size() > 0) retRL = (ReviewList) results.iterator().next();
        return retRL;
    }

    public Collection getAllProjects() throws WorkteamException {
        return getAllChildren(Project.class);
    }

    public Project getProject(String name) throws WorkteamException {
        Project retProject = null;
        Collection coll = getAllProjects();
        Iterator iter = coll.iterator();
        while(iter.hasNext()){
            Project project = (Project)iter.next();
            if(project.getName().equals(name)) retProject = project;
        }
        return retProject;
    }

    public Collection getAllFrames() throws WorkteamException {
        return getAllChildren(Frame.class);
    }

    public Frame getFrame(String name) throws WorkteamException {
        Frame retFrame = null;
        Collection coll = getAllFrames();
        Iterator iter = coll.iterator();
        while(iter.hasNext()){
            Frame frame = (Frame)iter.next();
            if(frame.getName().equals(name)) retFrame = frame;
        }
        return retFrame;
    }

    public SecurityPolicy.Access getEffectiveAccess() throws WorkteamException {
        return null;
    }

    public Collection getAllEffectiveWorkletParameters() throws WorkteamException {
        // Unlike VersionImpl_B, which returns an empty Vector, the parameters here come from the
        // helper.
        return helper.getAllEffectiveWorkletParameters();
    }

    public Item getParent() throws WorkteamException {
        return helper.getParent(this);
    }

    public String getParentId() throws WorkteamException {
        return helper.getParentId(this);
    }

    public boolean hasItemOverflow() throws WorkteamException {
        return helper.hasItemOverflow();
    }

    public boolean hasProjectOverflow() throws WorkteamException {
        // Project overflow is reported by the helper separately from hasItemOverflow.
        return helper.hasProjectOverflow();
    }

    public void setIsSupervisor(boolean isSupervisor) {
        this.isSupervisor = isSupervisor;
    }

    public boolean isEffectiveOwner(User user) throws WorkteamException {
        // Example: with the flag false, a user who is not equal to getOwner() gets false; after
        // setIsSupervisor(true), the same user gets true. Equality uses the User's equals, and a
        // null user throws before the flag is checked.
        return user.equals(getOwner()) || isSupervisor;
    }
}
