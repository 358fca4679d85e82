package com.torrono.workteam.extensions.wom.impl;

import com.torrono.cms.api.workteam.Frame;
import com.torrono.cms.api.workteam.Item;
import com.torrono.cms.api.workteam.SecurityPolicy;
import com.torrono.cms.api.workteam.impl.Context;
import com.torrono.cms.api.workteam.impl.FrameImpl;
import com.torrono.cms.exceptions.workteam.WorkteamException;
import com.torrono.cms.t2.jom.ifc.Content;
import com.torrono.cms.t2.jom.ifc.Library;
import com.torrono.cms.t2.jom.ifc.TypeDescription;
import com.torrono.cms.t2.jom.ifc.Workspace;
import com.torrono.workteam.extensions.wom.comifc.Frame_B;

import java.util.Collection;

/**
 * The representation of a frame within the app domain realm.
 */
public class FrameImpl_B extends FrameImpl implements Frame_B, BundleItem {
    /**
     * Helper instance.
     */
    private Helper  helper;

    /**
     * Represents an APP item.
     *
     */
    public static final String OBJECT_TYPE = "APP::FRAME";

    /**
     * Static entry point to create frames in Workteam objects.
     *
     * @param context represents the context of the current user
     * @param container represents the container in which the new content is to be inserted.
     * @param relTypeSID the SID of the type of the relation
     *
     * @throws WorkteamException in the case of a relation creation failure
     */
    public static Frame
    create (Context context, Item container, Long relTypeSID)
        throws WorkteamException {
        Library		lib = context.getJOMLibrary();
        Workspace ws = context.getJOMWorkspace();

        // A frame is stored as JOM content, so it uses the content type description and
        // createContent rather than a document.
        TypeDescription td = lib.getContentTypeDescription(OBJECT_TYPE);
        Content content = ws.createContent(td.getSID());
        return new FrameImpl_B (context, container, content, relTypeSID);
    }
    /**
     * Ctor.
     *
     * @param context the current context.
     * @param id the ID of the parent.
     * @param item the underlying JOM item.
     */
    public FrameImpl_B (Context context, String id, com.torrono.cms.t2.jom.ifc.Item item) throws WorkteamException {
        super (context, id, item);
        // The context's item library must be a BundleLibrary, or this cast throws
        // ClassCastException; the helper is assigned after the base constructor returns.
        helper = new Helper((BundleLibrary)context.getItLibrary(), this);
    }
    /**
     * Ctor.
     *
     * @param context the current context.
     * @param parent represents the object under which the content is to be inserted.
     * @param frame the underlying JOM content.
     * @param relTypeSID the type desc of the relationship that needs to be made
     */
    public FrameImpl_B (Context context, Item parent, Content frame, Long relTypeSID) {
        // This constructor declares no WorkteamException, so neither the base call nor the helper
        // construction can throw it.
        super (context, parent, frame, relTypeSID);
        helper = new Helper((BundleLibrary)context.getItLibrary(), this);
    }

    /**
     * Gets the item's effective access for the user associated with the Context used to fetch the item.  This merges
     * the item's native access with the access policies inherited from parents.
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
     * Gets the container that owns this frame directly.
     *
     * @return the <code>Item</code> that contains this frame.
     */
    public Item
    getParent ()
        throws WorkteamException {
        // As a BundleItem rather than a container, a frame gets its parent from the helper but
        // does not offer child fetching.
        return helper.getParent (this);
    }

    /**
     * Gets the direct parent of this frame.
     *
     * @return  the <code>String</code> ID of the parent container.
     * @throws  WorkteamException in the case of a metadata retrieval failure.
     */
    public String
    getParentId ()
        throws WorkteamException {
        return helper.getParentId (this);
    }

}
