package com.torrono.workteam.extensions.wom.impl;

import com.torrono.cms.api.workteam.Item;
import com.torrono.cms.api.workteam.Milestone;
import com.torrono.cms.api.workteam.MilestoneList;
import com.torrono.cms.api.workteam.SecurityPolicy;
import com.torrono.cms.api.workteam.impl.Context;
import com.torrono.cms.api.workteam.impl.MilestoneListImpl;
import com.torrono.cms.exceptions.workteam.WorkteamException;
import com.torrono.cms.t2.jom.ifc.Document;
import com.torrono.cms.t2.jom.ifc.Library;
import com.torrono.cms.t2.jom.ifc.TypeDescription;
import com.torrono.cms.t2.jom.ifc.Workspace;
import com.torrono.workteam.extensions.wom.comifc.MilestoneList_B;

import java.util.Collection;
import java.util.Iterator;
import java.util.Vector;

/**
 * A derived implementation of the MilestoneList item.
 *
 * @see com.torrono.cms.api.workteam.MilestoneList
 * @see com.torrono.cms.api.workteam.impl.MilestoneListImpl
 * @see com.torrono.workteam.extensions.wom.comifc.MilestoneList_B
 */
public class MilestoneListImpl_B extends MilestoneListImpl implements MilestoneList_B, BundleContainer {
    /**
     * An instance of the utility class that implements the helper methods behavior.
     */
    private BundleContainer.Helper helper;
    /**
     * The type of the object, in WOM namespace
     */
    public static final String OBJECT_TYPE = "APP::MILESTONELIST";
    /**
     * The object type of the individual milestone objects.
     */
    private static final String MILESTONE_TYPE = "APP::MILESTONE";
    /**
     * The name of the status property of an individual milestone object.
     */
    private static final String P_STATUS = "APP::STATUS";

    /**
     * A constructor to create a MilestoneList object
     * 
     * @param context
     *            the context to be used by Item. Must not be <code>null</code> since all the necessary
     *            information is obtained from this context
     * @param parent the new item must have a parent. This must not be <code>null</code>. "With T1 there was no
     *        particular rule that a new item should be added to its parent. However the following with T2. TODO: Need
     *        to double check where these parent links go - Document Links, Relational links, Folder links ?
     *        Each is a potential place that could be used to specify the parent.
     * @throws WorkteamException
     *             indicates a problem encountered while creating the new SID
     */
    public static MilestoneList create(Context context, Item parent, Long relTypeSID) throws WorkteamException {
        // Both the workspace and the library come from the context, so the context must not be
        // null.
        Workspace workspace = context.getJOMWorkspace();
        Library lib = context.getJOMLibrary();
        
        // The type is found by the WOM name of the list, not the milestone type, so the new
        // document is a milestone list.
        TypeDescription td = lib.getDocumentTypeDescription(OBJECT_TYPE);

        // The new document is wrapped at once. No parent link is made here; parent and relTypeSID
        // go to the constructor.
        return new MilestoneListImpl_B(context, parent, workspace.createDocument(td.getSID()), relTypeSID);
    }

    /**
     * Constructor.
     * 
     * @param context
     *            the current context, which must not be <code>null</code>
     * @param parent
     *            the parent of the newly created object.
     * @param doc
     *            the instance of Document, which must not be <code>null</code>
     * @param relTypeSID
     *            the SID of the relation to the parent, which is only used if it needs to be saved.
     */
    public MilestoneListImpl_B(Context context, Item parent, Document doc, Long relTypeSID) {
        // The superclass runs first, and the helper on the next line is null until it returns.
        super(context, parent, doc, relTypeSID);
        // The context's item library must be a BundleLibrary, or this cast throws
        // ClassCastException.
        this.helper = new BundleContainer.Helper((BundleLibrary) context.getItLibrary(), this);
    }

    /**
     * This is the constructor used to construct an object of this class from a JOM Item. It is important that this
     * constructor does not actually fetch anything from JOM, since the JOM Item is supplied.
     * 
     * @param context
     *            the current context, which must not be <code>null</code> since the library is obtained from it.
     * @param parentID
     *            the parent ID. This must not be <code>null</code>.
     * @param item
     *            the MilestoneListImpl_B itself, which must not be <code>null</code>.
     * @throws WorkteamException
     *             if any problem occurs in initializing the object
     */
    public MilestoneListImpl_B(Context context, String parentID, com.torrono.cms.t2.jom.ifc.Item item)
            throws WorkteamException {
        super(context, parentID, item);
        // Same rule as the other constructor: the item library must be a BundleLibrary.
        this.helper = new BundleContainer.Helper((BundleLibrary) context.getItLibrary(), this);
    }

    /**
     * Returns a collection of all the child items of this Item.
     * 
     * @return the child items
     * @throws WorkteamException
     *             If the call to JOM fails.
     * 
     * @see BundleContainer.Helper#getAllChildren()
     */
    public Collection getAllChildren() throws WorkteamException {
        return this.helper.getAllChildren();
    }

    /**
     * Returns a collection of all the child items of the specified types of this item.
     * 
     * @param itemClass
     *            the class of the Items desired.
     * @return the child items
     * @throws WorkteamException
     *             If the call to JOM fails.
     * 
     * @see BundleContainer.Helper#getAllChildren(java.lang.Class)
     */
    public Collection getAllChildren(Class itemClass) throws WorkteamException {
        return this.helper.getAllChildren(itemClass);
    }

    /**
     * Retrieves all milestones contained within this object.
     * 
     * @return a collection of all the milestones as instances of Milestone
     * @throws WorkteamException
     *             if a problem occurred locating the milestones
     * 
     * @see MilestoneList_B#getAllMilestones()
     */
    public Collection getAllMilestones() throws WorkteamException {
        // Every child is returned with no type filter. The methods below cast each child to
        // Milestone, so a child of any other type makes them throw ClassCastException.
        return this.getAllChildren();
    }

    /**
     * Retrieves a single named milestone within this object.
     * 
     * @param name
     *            the name of the milestone to retrieve
     * 
     * @return the named milestone, or <code>null</code> if there is none
     * @throws WorkteamException
     *             if a problem occurred locating the milestones
     * 
     * @see MilestoneList_B#getMilestone(java.lang.String)
     */
    public Milestone getMilestone(String name) throws WorkteamException {
        // Stays null when no child has the given name.
        Milestone retMilestone = null;
        Collection coll = this.getAllChildren();
        Iterator iter = coll.iterator();
        // The loop never stops early, so with duplicate names the last milestone in iteration
        // order wins. A null name matches nothing.
        while (iter.hasNext()) {
            Milestone milestone = (Milestone) iter.next();
            if (milestone.getName().equals(name)) {
                retMilestone = milestone;
            }
        }
        return retMilestone;
    }

    /**
     * Retrieves all active milestones that are contained within this object. Active milestones are those with Status
     * set to "deferred", "in progress" or "open".
     * 
     * @return A Collection of all of the active milestones as instances of Milestone
     * 
     * @throws WorkteamException
     *                If there is an error with the JOM when querying for Milestones.
     * 
     * @see MilestoneList_B#getAllActiveMilestones()
     */
    public Collection getAllActiveMilestones() throws WorkteamException {
        // A fresh Vector is built on each call, so changes to the result do not touch the children
        // collection.
        Collection retMilestones = new Vector();
        Collection coll = this.getAllChildren();
        Iterator iter = coll.iterator();
        while (iter.hasNext()) {
            Milestone milestone = (Milestone) iter.next();
            // The cast assumes the status property holds a String.
            String prop = (String) milestone.getPropertyValue(P_STATUS);
            // Only the deferred, in progress and open codes count as active; a null status or any
            // other code is left out. Children with statuses open, some other code, none and
            // deferred give two milestones.
            if (prop != null &&
                (prop.equals(Milestone.Status.DEFERRED.getCode()) ||
                 prop.equals(Milestone.Status.IN_PROGRESS.getCode()) ||
                 prop.equals(Milestone.Status.OPEN.getCode()))) {
                retMilestones.add(milestone);
            }
        }
        return retMilestones;
    }

    /**
     * Returns the effective security access object as described by the following:
     * <P>
     * Builds and returns the effective security access for this item. The rules are as follows: the strictest access
     * rule has priority: IF the user has only one access right - regardless of whether the access is DENY or GRANT-
     * then that access right is the effective governing access right THEN IF the user has more than one access right,
     * but one of them is DENY THEN the "maximum permission allowed" is calculated by intersecting together all of the
     * permissions in the access rights set
     * </P>
     * 
     * @return the effective security access object
     * @throws WorkteamException
     *             See the error code descriptions.
     * 
     * @see BundleContainer.Helper#getEffectiveAccess()
     * 
     * @see com.torrono.workteam.extensions.wom.comifc.MilestoneList_B#getEffectiveAccess()
     */
    public SecurityPolicy.Access getEffectiveAccess() throws WorkteamException {
        return this.helper.getEffectiveAccess();
    }

    /**
     * Get all of the effective worklet parameters associated with the item. This can include parameters from the
     * item's non-serializable object, as well as parameters the item's serializable properties. These parameters
     * include with them a security policy if one has been added.
     * 
     * @return the collection of Worklet Parameter objects, which may be empty
     * @throws WorkteamException
     *             indicates a problem accessing the object's security policy
     * 
     * @see BundleContainer.Helper#getAllEffectiveWorkletParameters()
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
     * @throws WorkteamException
     *             indicates a problem accessing the parent object
     * 
     * @see BundleContainer.Helper#getParent(com.torrono.cms.api.workteam.Item)
     */
    public Item getParent() throws WorkteamException {
        return this.helper.getParent(this);
    }

    /**
     * Get the ID of the parent of this item. This method treats the the parent-child relationship as polymorphic. In
     * other words, the instance of the item doesn't matter; if the item has a parent, then the ID of the parent will
     * be returned. If not, <code>null</code> will be returned.
     * 
     * @return the ID of parent object of this item or null
     * @throws WorkteamException
     *             indicates a problem accessing the JOM object's parent ID
     * 
     * BundleContainer.Helper#getParentId(com.torrono.cms.api.workteam.Item)
     */
    public String getParentId() throws WorkteamException {
        return this.helper.getParentId(this);
    }
    
    /**
     * The answer comes entirely from the bundle helper; this class adds no logic of its own.
     */
    public boolean hasItemOverflow() throws WorkteamException {
        return this.helper.hasItemOverflow();
    }
}
