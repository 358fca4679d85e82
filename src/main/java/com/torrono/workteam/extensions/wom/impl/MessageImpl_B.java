package com.torrono.workteam.extensions.wom.impl;

import com.torrono.cms.api.workteam.Item;
import com.torrono.cms.api.workteam.Message;
import com.torrono.cms.api.workteam.SecurityPolicy;
import com.torrono.cms.api.workteam.impl.Context;
import com.torrono.cms.api.workteam.impl.MessageImpl;
import com.torrono.cms.exceptions.workteam.WorkteamException;
import com.torrono.cms.t2.jom.ifc.Document;
import com.torrono.cms.t2.jom.ifc.Library;
import com.torrono.cms.t2.jom.ifc.TypeDescription;
import com.torrono.cms.t2.jom.ifc.Workspace;
import com.torrono.workteam.extensions.wom.comifc.DiscussionThread_B;
import com.torrono.workteam.extensions.wom.comifc.Message_B;

import java.util.Collection;
import java.util.Iterator;
import java.util.Vector;

/**
 * A derived implementation of the Message item.
 *
 * @see com.torrono.cms.api.workteam.Message
 * @see com.torrono.cms.api.workteam.impl.MessageImpl
 * @see com.torrono.workteam.extensions.wom.comifc.Message_B
 */
public class MessageImpl_B extends MessageImpl implements Message_B, BundleContainer {
    /**
     * An instance of the utility class that implements the helper methods behavior.
     */
    private BundleContainer.Helper helper;
    /**
     * The type of the object, in WOM namespace
     */
    public static final String OBJECT_TYPE = "APP::MESSAGE";

    /**
     * A constructor to create a Message object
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
    public static Message create(Context context, Item parent, Long relTypeSID) throws WorkteamException {
        // Both the library and the workspace come from the context, so the context must not be
        // null.
        Library lib = context.getJOMLibrary();
        Workspace ws = context.getJOMWorkspace();

        // The message type is looked up among document types, so a message is created as a JOM
        // document.
        TypeDescription td = lib.getDocumentTypeDescription(OBJECT_TYPE);

        // Only the document is created here. Linking to the parent is left to the constructor,
        // which receives parent and relTypeSID.
        return new MessageImpl_B(context, parent, ws.createDocument(td.getSID()), relTypeSID);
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
     * @param message
     *            the instance of Document, which must not be <code>null</code>
     * 
     * @param relTypeSID
     *            the SID of the relation to the parent, which is only used if it needs to be saved.
     * 
     */
    public MessageImpl_B(Context context, Item parent, Document message, Long relTypeSID) {
        // The superclass runs first, and the helper on the next line is null until it returns.
        super(context, parent, message, relTypeSID);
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
     *            the Message itself, which must not be <code>null</code>.
     * 
     * @throws WorkteamException
     *             if any problem occurs in initializing the object
     */
    public MessageImpl_B(Context context, String parentID, com.torrono.cms.t2.jom.ifc.Item item)
            throws WorkteamException {
        super(context, parentID, item);

        // Same rule as the other constructor: the item library must be a BundleLibrary.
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
     *             If the call to JOM fails.
     * 
     * @see BundleContainer.Helper#getAllChildren(java.lang.Class)
     */
    public Collection getAllChildren(Class itemClass) throws WorkteamException {
        return this.helper.getAllChildren(itemClass);
    }

    /**
     * Retrieves all replies to this message contained within this object bundle.
     * 
     * @return a collection of all the replies as instances of Message
     * 
     * @throws WorkteamException
     *             if a problem occurred locating the replies
     * 
     * @see Message_B#getAllReplyMessages()
     */
    public Collection getAllReplyMessages() throws WorkteamException {
        // Replies are not children of this message. They are found among the children of the
        // enclosing thread.
        Vector retV = new Vector();
        // The parent must implement DiscussionThread_B, or this cast throws ClassCastException.
        DiscussionThread_B dt = (DiscussionThread_B) this.getParentInternal();
        // SIDs are compared with equals, so the match is by value, not by object identity.
        Integer thisSID = this.getSID();

        // Every message in the thread is scanned, so the cost grows with the size of the thread,
        // not with the number of replies. Each child is cast to Message, so the thread may hold
        // only messages.
        Collection coll = dt.getAllChildren();
        Iterator iter = coll.iterator();
        while (iter.hasNext()) {
            Message message = (Message) iter.next();
            // The property holds the SID of the message replied to and is read as an Integer. If
            // this message has SID 42, each sibling whose property is 42 is returned and one with
            // 17 is skipped.
            Integer parentSID = (Integer) message.getPropertyValue("APP::PARENT_MESSAGE_RSID");
            /* retrieve all messages whose parent message is this message */
            if (parentSID != null && parentSID.equals(thisSID)) {
                retV.add(message);
            }
        }
        return retV;
    }

    /**
     * Retrieves a single named reply to this message within this object bundle.
     * 
     * @param name
     *            the name of the reply to retrieve
     * 
     * @return the named message if it exists.
     * 
     * @throws WorkteamException
     *             if a problem occurred locating the message
     * 
     * @see Message_B#getReplyMessage(java.lang.String)
     */
    public Message getReplyMessage(String name) throws WorkteamException {
        // Stays null when no reply has the given name or when name is null.
        Message retMessage = null;
        Collection coll = this.getAllReplyMessages();
        Iterator iter = coll.iterator();
        while (iter.hasNext()) {
            Message message = (Message) iter.next();
            // Unlike getIssue and getMilestone, the search stops at the first match, so with
            // duplicate names the earliest reply in iteration order wins.
            if (message.getName().equals(name)) {
                retMessage = message;
                break;
            }
        }
        return retMessage;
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
     * 
     * @throws WorkteamException
     *             See the error code descriptions.
     * 
     * @see BundleContainer.Helper#getEffectiveAccess()
     * 
     * @see com.torrono.workteam.extensions.wom.comifc.Message_B#getEffectiveAccess()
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
