package com.torrono.workteam.extensions.wom.impl;

import com.torrono.cms.api.workteam.Inbox;
import com.torrono.cms.api.workteam.Item;
import com.torrono.cms.api.workteam.SecurityPolicy;
import com.torrono.cms.api.workteam.impl.Context;
import com.torrono.cms.api.workteam.impl.InboxImpl;
import com.torrono.cms.exceptions.workteam.WorkteamException;
import com.torrono.cms.t2.jom.ifc.Document;
import com.torrono.cms.t2.jom.ifc.Library;
import com.torrono.cms.t2.jom.ifc.TypeDescription;
import com.torrono.cms.t2.jom.ifc.Workspace;
import com.torrono.workteam.extensions.wom.comifc.Inbox_B;

import java.util.Collection;

/**
 * Inbox in the bundle hierarchy. Children, access, worklet parameters and parent are all resolved
 * through the helper.
 */
public class InboxImpl_B extends InboxImpl implements Inbox_B, BundleContainer {
    
        
    private Helper  helper;

    /**
     * Represents an APP item.
     *
     */
    public static final String OBJECT_TYPE = "APP::INBOX";
    private static final String EMAIL_ID = "APP::EMAIL_ID";
    /**
     * Static entry point to create inboxes in Workteam objects.
     *
     * @param context represents the context of the current user
     * @param container represents the container in which the new inbox is to be inserted.
     * @param relTypeSID the SID Type of the relation
     *
     * @throws WorkteamException in the case of a relation creation failure
     */
    public static Inbox create (Context   context, Item    container, Long relTypeSID)
        throws WorkteamException {
        Library	library = context.getJOMLibrary();
        Workspace ws = context.getJOMWorkspace();
        TypeDescription td = library.getDocumentTypeDescription(OBJECT_TYPE);
        Document doc = ws.createDocument(td.getSID());
        return new InboxImpl_B(context, container, doc, relTypeSID);
    }

    /**
     * Ctor.
     *
     * @param context the current context.
     * @param container represents the object under which the content is to be inserted.
     * @param doc JOM document
	 * @param relTypeSID the SID Type of the relation
     */

    public InboxImpl_B (Context context, Item container, Document doc, Long relTypeSID) {
        // This constructor declares no WorkteamException, so neither the base call nor the helper
        // construction throws it. The context's item library must be a BundleLibrary, or the cast
        // throws ClassCastException.
        super (context, container, doc, relTypeSID);
        helper = new Helper((BundleLibrary)context.getItLibrary(), this);
    }

    /**
     * Ctor.
     *
     * @param context the current context.
     * @param id the ID of the parent.
     * @param item the underlying JOM item.
     */
    public InboxImpl_B (Context context, String id, com.torrono.cms.t2.jom.ifc.Item item) throws WorkteamException {
        super (context, id, item);
        // helper is assigned only after the base constructor returns, so nothing that constructor
        // reaches may use it.
        helper = new Helper((BundleLibrary)context.getItLibrary(), this);
    }
    
    /**
     * Returns the inbox's direct children from the helper; hasItemOverflow tells whether this
     * fetch was truncated.
     */
    public Collection getAllChildren ()
        throws WorkteamException {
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
     * Gets the container that owns this inbox directly.
     *
     * @return the <code>Item</code> that contains this inbox.
     */
    public Item
    getParent ()
        throws WorkteamException {
        return helper.getParent (this);
    }

    public Collection getAllEmails() throws WorkteamException {
        // Returns every child the helper yields, with no filtering by type.
        return getAllChildren();
    }

    
    /**
     * Gets the direct parent of this inbox.
     *
     * @return  the <code>String</code> ID of the parent container.
     * @throws  WorkteamException in the case of a metadata retrieval failure.
     */
    public String
    getParentId ()
        throws WorkteamException {
        return helper.getParentId (this);
    }

    /**
     * Reflects the most recent child fetch, including one made through getAllEmails.
     */
    public boolean hasItemOverflow() throws WorkteamException {
        return helper.hasItemOverflow ();
    }
    
}
