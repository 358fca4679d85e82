package com.torrono.cms.api.workteam.impl;

import com.torrono.cms.api.workteam.Item;
import com.torrono.cms.api.workteam.Project;
import com.torrono.cms.exceptions.workteam.WorkteamException;
import com.torrono.cms.t2.jom.ifc.Document;
import com.torrono.cms.t2.jom.ifc.Library;
import com.torrono.cms.t2.jom.ifc.TypeDescription;
import com.torrono.cms.t2.jom.ifc.Workspace;

/**
 * Project backed by a JOM Document of type APP::PROJECT. Its notes, folders, inboxes, surveys,
 * task lists, calendars, discussion threads, issue lists and milestone lists are created, listed
 * and deleted through the ContainerImpl methods.
 */
public class ProjectImpl extends ContainerImpl implements Project {

    // type of this object
    public static final String OBJECT_TYPE = "APP::PROJECT";

    /**
     * Creates the backing document of type APP::PROJECT in the context's workspace and wraps it.
     */
    public static Project create(Context context, Item parent, Long relTypeSID)
            throws WorkteamException {
        Library library = context.getJOMLibrary();
        Workspace workspace = context.getJOMWorkspace();
        TypeDescription td = library.getDocumentTypeDescription(OBJECT_TYPE);
        return new ProjectImpl(context, parent, workspace.createDocument(td.getSID()), relTypeSID);
    }

    /**
     * Constructor to create an Object
     * @param context    user context
     * @param parent     parent object
     * @param project    the document that is being created
     * @param relTypeSID relationship to use between this and parent
     */
    public ProjectImpl(Context context, Item parent, Document project, Long relTypeSID) {
        super(context, parent, project, relTypeSID);
    }

    /**
     * Constructor to convert an existing object.
     * @param context   the user context
     * @param parentID  parent ID
     * @param item      data item to which this refers
     */
    public ProjectImpl(Context context, String parentID, com.torrono.cms.t2.jom.ifc.Item item) {
        super(context, parentID, item);
    }
}
