package com.torrono.workteam.extensions.wom.impl;

import com.torrono.cms.api.workteam.Issue;
import com.torrono.cms.api.workteam.IssueList;
import com.torrono.cms.api.workteam.Item;
import com.torrono.cms.api.workteam.SecurityPolicy;
import com.torrono.cms.api.workteam.impl.Context;
import com.torrono.cms.api.workteam.impl.IssueListImpl;
import com.torrono.cms.exceptions.workteam.WorkteamException;
import com.torrono.cms.t2.jom.ifc.Document;
import com.torrono.cms.t2.jom.ifc.Library;
import com.torrono.cms.t2.jom.ifc.TypeDescription;
import com.torrono.cms.t2.jom.ifc.Workspace;
import com.torrono.workteam.extensions.wom.comifc.IssueList_B;

import java.util.Collection;
import java.util.Iterator;
import java.util.Vector;

/**
 * A derived implementation of the IssueList item.
 *
 * @see com.torrono.cms.api.workteam.IssueList
 * @see com.torrono.workteam.extensions.wom.comifc.IssueList_B
 * @see BundleContainer
 */
public class IssueListImpl_B extends IssueListImpl implements IssueList_B, BundleContainer {
    /**
     * An instance of the utility class that implements the helper methods behavior.
     */
    private BundleContainer.Helper helper;
    /**
     * The type of the object, in WOM namespace
     */
    public static final String OBJECT_TYPE = "APP::ISSUELIST";
    /**
     * The type of the members of this list.
     */
    private static final String ISSUE_TYPE = "APP::ISSUE";

    /**
     * A constructor to create an IssueList object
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
     */
    public static IssueList create(Context context, Item parent, Long relTypeSID) throws WorkteamException {
        // Both the workspace and the library are taken from the context, so the context must not
        // be null.
        Workspace ws = context.getJOMWorkspace();
        Library lib = context.getJOMLibrary();
        
        // The type is found by the WOM name of the list, not the issue type, so the new document
        // is an issue list.
        TypeDescription td = lib.getDocumentTypeDescription(OBJECT_TYPE);

        // The new document is wrapped at once. No parent link is made here; parent and relTypeSID
        // are handed to the constructor.
        return new IssueListImpl_B(context, parent, ws.createDocument(td.getSID()), relTypeSID);
    }

    /**
     * Constructor.
     * 
     * @param context
     *            the current context, which must not be <code>null</code>
     * 
     * @param parent
     *            the parent of the newly created object. This must not be <code>null</code>.
     * 
     * @param doc
     *            the instance of Document, which must not be <code>null</code>
     * 
     * @param relTypeSID
     *            the SID of the relation to the parent, which is only used if it needs to be saved.
     */
    public IssueListImpl_B(Context context, Item parent, Document doc, Long relTypeSID) {
        // The superclass runs before the helper is assigned, so the helper is null until this
        // constructor finishes.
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
     * 
     * @param parentID
     *            the parent ID. This must not be <code>null</code>.
     * 
     * @param item
     *            the IssueList itself, which must not be <code>null</code>.
     * 
     * @throws WorkteamException
     *             if any problem occurs in initializing the object
     */
    public IssueListImpl_B(Context context, String parentID, com.torrono.cms.t2.jom.ifc.Item item)
            throws WorkteamException {
        super(context, parentID, item);

        // Same rule as the other constructor: the item library must be a BundleLibrary, and the
        // helper is set only after the superclass returns.
        this.helper = new BundleContainer.Helper((BundleLibrary) context.getItLibrary(), this);
    }

    /**
     * Returns a collection of all the child items of this Item.
     * 
     * @return the child items
     * 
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
     * 
     * @return the child items
     * 
     * @throws WorkteamException
     *            If the call to JOM fails.
     * 
     * @see BundleContainer.Helper#getAllChildren(java.lang.Class)
     */
    public Collection getAllChildren(Class itemClass) throws WorkteamException {
        return this.helper.getAllChildren(itemClass);
    }

    /**
     * Retrieves all issues contained within this object bundle.
     * 
     * @return a collection of all the issues as instances of Issue
     * 
     * @throws WorkteamException
     *             if a problem occurred locating the issues
     * 
     * @see BundleContainer.Helper#getAllChildren()
     */
    public Collection getAllIssues() throws WorkteamException {
        // Every child is returned with no type filter. The methods below cast each child to Issue,
        // so a child of any other type makes them throw ClassCastException.
        return this.getAllChildren();
    }

    /**
     * Retrieves a single named issue within this object bundle.
     * 
     * @param name
     *            the name of the issue to retrieve
     * 
     * @return the named issue, or <code>null</code> if there is none
     * 
     * @throws WorkteamException
     *             if a problem occurred locating the issues
     * 
     */
    public Issue getIssue(String name) throws WorkteamException {
        // Stays null when no child has the given name, which is what the caller receives.
        Issue retIssue = null;
        Collection coll = this.getAllChildren();
        Iterator iter = coll.iterator();
        // The loop never stops early, so when several issues share a name the last one in
        // iteration order wins. A null name matches nothing, because equals(null) is false.
        while (iter.hasNext()) {
            Issue issue = (Issue) iter.next();
            if (issue.getName().equals(name)) {
                retIssue = issue;
            }
        }
        return retIssue;
    }

    /**
     * Retrieves all unresolved issues contained within this object bundle.
     * 
     * @return a collection of all the issues as instances of Issue
     * 
     * @throws WorkteamException
     *             if a problem occurred locating the issues
     * 
     * @see BundleContainer.Helper#getAllChildren()
     */
    public Collection getAllUnresolvedIssues() throws WorkteamException {
        // A fresh Vector is built on each call, so adding to or removing from the result does not
        // change the children collection.
        Collection retIssues = new Vector();
        Collection coll = this.getAllChildren();
        Iterator iter = coll.iterator();
        while (iter.hasNext()) {
            Issue issue = (Issue) iter.next();
            // The cast assumes the APP::STATUS property holds a String.
            String status = (String) issue.getPropertyValue("APP::STATUS");
            // An issue with no status has not been resolved, so it is included here. Any status
            // other than the resolved code counts as unresolved.
            if (status == null || !status.equals(Issue.Status.RESOLVED.getCode())) {
                retIssues.add(issue);
            }
        }
        return retIssues;
    }

    /**
     * Retrieves all resolved issues contained within this object bundle.
     * 
     * @return a collection of all the issues as instances of Issue
     * 
     * @throws WorkteamException
     *             if a problem occurred locating the issues
     * 
     * @see BundleContainer.Helper#getAllChildren()
     */
    public Collection getAllResolvedIssues() throws WorkteamException {
        Collection retIssues = new Vector();
        Collection coll = this.getAllChildren();
        Iterator iter = coll.iterator();
        while (iter.hasNext()) {
            Issue issue = (Issue) iter.next();
            String status = (String) issue.getPropertyValue("APP::STATUS");
            // Only an exact, case-sensitive match with the resolved code counts. With statuses
            // resolved, another code and none, only the first child is returned.
            if (status != null && status.equals(Issue.Status.RESOLVED.getCode())) {
                retIssues.add(issue);
            }
        }

        return retIssues;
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
     * @see BundleContainer.Helper#getEffectiveAccess()
     * 
     * @see com.torrono.workteam.extensions.wom.comifc.IssueList_B#getEffectiveAccess()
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
     * 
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
     * 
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
     * 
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
