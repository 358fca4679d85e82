package com.torrono.workteam.extensions.wom.impl;

import com.torrono.cms.api.workteam.Folder;
import com.torrono.cms.api.workteam.Item;
import com.torrono.cms.api.workteam.SecurityPolicy;
import com.torrono.cms.api.workteam.impl.Context;
import com.torrono.cms.api.workteam.impl.FolderImpl;
import com.torrono.cms.exceptions.workteam.WorkteamException;
import com.torrono.cms.t2.jom.ifc.Document;
import com.torrono.cms.t2.jom.ifc.Library;
import com.torrono.cms.t2.jom.ifc.TypeDescription;
import com.torrono.cms.t2.jom.ifc.Workspace;
import com.torrono.workteam.extensions.wom.comifc.Folder_B;

import java.util.Collection;

/**
 * The representation of a folder within the app domain realm.
 */
public class FolderImpl_B extends FolderImpl implements Folder_B, BundleContainer {
    /**
     * Helper instance.
     */
    private Helper  helper;

    /**
     * Represents an APP item.
     */
    public static final String OBJECT_TYPE = "APP::FOLDER";

    /**
     * Static entry point to create folders in Workteam objects.
     *
     * @param context represents the context of the current user
     * @param parent represents the object into which the new folder is to be inserted.
     * @param relTypeSID the SID of the type of the relation
     *
     * @throws WorkteamException in the case of a relation creation failure
     */
    public static Folder
    create (Context context, Item parent, Long relTypeSID)
        throws WorkteamException {
        Library		library = context.getJOMLibrary();
        Workspace 	ws = context.getJOMWorkspace();
        // The type must be resolved first because createDocument takes its SID; a folder is stored
        // as a JOM document of this type.
        TypeDescription td = library.getDocumentTypeDescription(OBJECT_TYPE);
        Document document = ws.createDocument(td.getSID());
        // The parent and relTypeSID are used only here, where they go to the constructor below
        // with the new document.
        return new FolderImpl_B (context, parent, document, relTypeSID);
    }

    /**
     * Ctor - creates a folder for immediate addition to an existing folder.
     *
     * @param context the current context.
     * @param parent represents the parent of the folder to be created - maybe workspace or folder
     * @param document the <code>Document</code> underlying the folder to be created.
     * @param relTypeSID the SID of the type of the relation
     *
     * @throws WorkteamException in case of a folder creation error.
     */
    public FolderImpl_B (Context context, Item parent, Document document, Long relTypeSID)
        throws WorkteamException {
        super (context, parent, document, relTypeSID);
        // helper is set only after the base constructor returns, so nothing that constructor
        // reaches may rely on it. The context's item library must be a BundleLibrary, or the cast
        // throws ClassCastException.
        this.helper = new Helper((BundleLibrary)context.getItLibrary(), this);
    }

    /**
     * Ctor.
     *
     * @param context the current context.
     * @param id the ID of the parent.
     * @param item the underlying JOM item.
     */
    public FolderImpl_B (Context context, String id, com.torrono.cms.t2.jom.ifc.Item item)
        throws WorkteamException {
        super (context, id, item);
        // Same rule as above: base state first, then the helper bound to this folder.
        this.helper = new Helper((BundleLibrary)context.getItLibrary(), this);
    }

    /**
     * Gets the immediate child objects.  I.e. if the folder directly contains folders or
     * documents return them.
     *
     * @return a collection of Folders or Documents.
     * @throws WorkteamException if the fetch fails.
     */
    public Collection getAllChildren ()
        throws WorkteamException {
        // Children are resolved by the helper, and a truncated fetch is reported later through
        // hasItemOverflow.
        return helper.getAllChildren ();
    }

    /**
     * Gets children of the designated type.  Type is calculated next to leaf.  So getting a children
     * of type <code>Version</code> would return the Document_B-Version objects directly below.
     *
     * @param itemClass the type of child searched for.
     * @return the <code>Collection</code> of children found.
     * @throws WorkteamException if the children could not be fetched.
     */
    public Collection  getAllChildren (Class	itemClass)
        throws WorkteamException {
        return helper.getAllChildren (itemClass);
    }

    /**
     * Gets the folder's effective access for the user associated with the Context used to fetch the folder.  This merges
     * the folder's native access with the access policies inherited from parents.
     *
     * @return the resulting effective access.
     * @throws WorkteamException if the access can not be determined.
     */
    public SecurityPolicy.Access
    getEffectiveAccess ()
        throws WorkteamException {
        return helper.getEffectiveAccess();
    }


    /**
     * Gets a collection of all effective workplan parameters associated with this item.  This
     * includes the merge of the item's natively assigned parameters with all parameters inherited.
     *
     * @return a collection of <code>WorkletParameter</code>s.
     * @throws WorkteamException if the parameters can't be evaluated.
     */
    public Collection
    getAllEffectiveWorkletParameters ()
        throws WorkteamException {
        return helper.getAllEffectiveWorkletParameters ();
    }


    /**
     * Gets the container that owns this container directly.
     *
     * @return the <code>Item</code> that contains this folder.
     */
    public Item getParent () throws WorkteamException {
        // The helper receives this folder, so the parent is looked up from the folder's position
        // in the bundle.
        return helper.getParent(this);
    }

    /**
     * Gets the direct parent of this document through its folders.
     *
     * @return  the <code>String</code> ID of the parent container.
     * @throws  WorkteamException in the case of a metadata retrieval failure.
     */
    public String
        getParentId ()
        throws WorkteamException {
        return helper.getParentId(this);
    }

    /**
     * Determins if the most recent attemp to fetch children in this container overflowed (i.e. the fetched
     * children were truncated to a maximum number of items fetched.
     *
     * @return <code>true</code> if the children did overflow; <code>false</code> if the children were completely
     *          fetched.
     * @throws WorkteamException in the case of a failure to return the verification.
     */
    public boolean
        hasItemOverflow ()
        throws WorkteamException {
        // Refers only to the most recent child fetch made through the helper.
        return helper.hasItemOverflow();
    }

}
