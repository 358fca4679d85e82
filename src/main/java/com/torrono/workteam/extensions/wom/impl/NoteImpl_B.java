package com.torrono.workteam.extensions.wom.impl;

import com.torrono.cms.api.workteam.Item;
import com.torrono.cms.api.workteam.Note;
import com.torrono.cms.api.workteam.SecurityPolicy;
import com.torrono.cms.api.workteam.impl.Context;
import com.torrono.cms.api.workteam.impl.NoteImpl;
import com.torrono.cms.exceptions.workteam.WorkteamException;
import com.torrono.cms.t2.jom.ifc.Content;
import com.torrono.cms.t2.jom.ifc.Library;
import com.torrono.cms.t2.jom.ifc.TypeDescription;
import com.torrono.cms.t2.jom.ifc.Workspace;
import com.torrono.workteam.extensions.wom.comifc.Note_B;

import java.util.Collection;

/**
 * A Derived implementation of the note item.
 *
 * @see com.torrono.cms.api.workteam.Note
 * @see com.torrono.cms.api.workteam.impl.NoteImpl
 * @see com.torrono.workteam.extensions.wom.comifc.Note_B
 */
public class NoteImpl_B extends NoteImpl implements Note_B, BundleItem {
    /**
     * An instance of the utility class that implements the helper methods behavior.
     */
    private BundleItem.Helper helper;
    /**
     * The type of the object, in WOM namespace
     */
    public static final String OBJECT_TYPE = "APP::NOTE";

    /**
     * A constructor to create a Note object
     * 
     * @param context
     *            the context to be used by Item. Must not be <code>null</code> since all the necessary information is
     *            obtained from this context
     * 
     * @param parent
     *            the new item must have a parent. This must not be <code>null</code>. "With T1 there was no particular
     *            rule that a new item should be added to its parent. However the following with T2. TODO: Need to
     *            double check where these parent links go - Document Links, Relational links, Folder links ?
     *            Each is a potential place that could be used to specify the parent.
     * 
     * @throws WorkteamException
     *             indicates a problem encountered while creating the new SID
     * 
     * @see com.torrono.cms.api.workteam.impl.NoteImpl
     */
    public static Note create(Context context, Item parent, Long relTypeSID) throws WorkteamException {
        // Both the workspace and the library come from the context, so the context must not be
        // null.
        Workspace ws = context.getJOMWorkspace();
        Library lib = context.getJOMLibrary();
        
        // A note is JOM content, not a document, so its type is looked up among content types
        // rather than document types.
        TypeDescription td = lib.getContentTypeDescription(OBJECT_TYPE);

        // The object is made with createContent to match the content type. No parent link is made
        // here; parent and relTypeSID go to the constructor.
        return new NoteImpl_B(context, parent, ws.createContent(td.getSID()), relTypeSID);
    }

    /**
     * Constructor.
     * 
     * @param context
     *            the current context, which must not be <code>null</code>
     * 
     * @param parent
     *            the parent of the newly created object.
     * 
     * @param note
     *            the instance of Content, which must not be <code>null</code>
     * 
     * @param relTypeSID
     *            the SID of the relation to the parent, which is only used if it needs to be saved.
     * 
     */
    public NoteImpl_B(Context context, Item parent, Content note, Long relTypeSID) {
        // The superclass runs first, and the helper is null until it returns.
        super(context, parent, note, relTypeSID);
        // This class uses the item helper rather than the container helper, so it offers no child
        // lookups. The item library must be a BundleLibrary, or this cast throws
        // ClassCastException.
        this.helper = new BundleItem.Helper((BundleLibrary) context.getItLibrary(), this);
    }

    /**
     * This is the constructor used to construct an object of this class from a JOM Item. It is important that this
     * constructor does not actually fetch anything from JOM, since the JOM Item is supplied.
     * 
     * @param context
     *            the current context, which must not be <code>null</code> since the library is obtained from it.
     * 
     * @param parentID
     *            the parent ID. This must not be <code>null</code>.
     * 
     * @param item
     *            the Note itself, which must not be <code>null</code>.
     * 
     * @throws WorkteamException
     *             if any problem occurs in initializing the object
     */
    public NoteImpl_B(Context context, String parentID, com.torrono.cms.t2.jom.ifc.Item item)
            throws WorkteamException {
        super(context, parentID, item);
        // Same rule as the other constructor: the item library must be a BundleLibrary.
        this.helper = new BundleItem.Helper((BundleLibrary) context.getItLibrary(), this);
    }

    /**
     * Returns the effective security access object as described by the following: Builds and returns the effective
     * security access for this item. The rules are as follows: the strictest access rule has priority: IF the user has
     * only one access right - regardless of whether the access is DENY or GRANT- then that access right is the
     * effective governing access right THEN IF the user has more than one access right, but one of them is DENY THEN
     * the "maximum permission allowed" is calculated by intersecting together all of the permissions in the access
     * rights set
     * 
     * @return the effective security access object
     * 
     * @throws WorkteamException
     *             See the error code descriptions.
     * 
     * @see BundleItem.Helper#getEffectiveAccess()
     * 
     * @see com.torrono.workteam.extensions.wom.comifc.Note_B#getEffectiveAccess()
     */
    public SecurityPolicy.Access getEffectiveAccess() throws WorkteamException {
        // The access rules are applied by the item helper. This class adds nothing to them.
        return this.helper.getEffectiveAccess();
    }

    /**
     * Get all of the effective worklet parameters associated with the item. This can include parameters from the
     * item's non-serializable object, as well as parameters the item's serializable properties. These parameters
     * include with them a security policy if one has been added.
     * 
     * @return the collection of Worklet Parameter objects, which may be empty
     * 
     * @throws WorkteamException
     *             indicates a problem accessing the object's security policy
     * 
     * @see BundleItem.Helper#getAllEffectiveWorkletParameters()
     */
    public Collection getAllEffectiveWorkletParameters() throws WorkteamException {
        return this.helper.getAllEffectiveWorkletParameters();
    }

    /**
     * Get the parent object of this item. This method treats the the parent-child relationship as polymorphic. In
     * other words, the instance of the item doesn't matter; if the item has a parent, then it will be returned. If
     * not, <code>null</code> will be returned.
     * 
     * @return the parent object of this item or null
     * 
     * @throws WorkteamException
     *             indicates a problem accessing the parent object
     * 
     * @see BundleItem.Helper#getParent(com.torrono.cms.api.workteam.Item)
     */
    public Item getParent() throws WorkteamException {
        // This object is passed so the helper resolves the parent of this note.
        return this.helper.getParent(this);
    }

    /**
     * Get the ID of the parent of this item. This method treats the the parent-child relationship as polymorphic. In
     * other words, the instance of the item doesn't matter; if the item has a parent, then the ID of the parent will
     * be returned. If not, <code>null</code> will be returned.
     * 
     * @return the ID of parent object of this item or null
     * 
     * @throws WorkteamException
     *             indicates a problem accessing the JOM object's parent ID
     * 
     * BundleItem.Helper#getParentId(com.torrono.cms.api.workteam.Item)
     */
    public String getParentId() throws WorkteamException {
        return this.helper.getParentId(this);
    }
}
