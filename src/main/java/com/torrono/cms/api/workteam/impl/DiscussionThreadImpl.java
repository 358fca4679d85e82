package com.torrono.cms.api.workteam.impl;

import com.torrono.cms.api.workteam.DiscussionThread;
import com.torrono.cms.api.workteam.Item;
import com.torrono.cms.api.workteam.Message;
import com.torrono.cms.exceptions.workteam.WorkteamException;
import com.torrono.cms.t2.jom.ifc.Document;
import com.torrono.cms.t2.jom.ifc.Library;
import com.torrono.cms.t2.jom.ifc.TypeDescription;
import com.torrono.cms.t2.jom.ifc.Workspace;

import java.util.Collection;
import java.util.Iterator;
import com.torrono.cms.api.workteam.Bookmark;

/**
 * The top level Project Discussion Message Board
 * container object containing Messages and replies
 * to those messages in the board.
 */
public class DiscussionThreadImpl extends ContainerImpl implements DiscussionThread {

    private Library lib;
    private Workspace ws;

    // Properties
    private static final String BODY = "APP::BODY";
    private static final String BODY_FORMAT = "APP::BODY_FORMAT";


    public static final String OBJECT_TYPE = "APP::DISCUSSIONTHREAD";


    static DiscussionThread create(Context context, Item parent, Long relTypeSID)
            throws WorkteamException {

        // We need to be able to create the T2 classes to do this
        Library lib = context.getJOMLibrary();
        // The thread is stored as a document created in the workspace from the discussion type.
        Workspace ws = context.getJOMWorkspace();

        // Get the discussion type description information
        TypeDescription td = lib.getDocumentTypeDescription(OBJECT_TYPE);

        // Create the document
        return new DiscussionThreadImpl(context, parent, ws.createDocument(td.getSID()), relTypeSID);
    }


    /**
     * Constructor for a newly created <code>DiscussionThreadImpl</code>.
     *
     * @param context the context that owns this object
     * @param parent the parent Item
     * @param discussionThread the underlying document
     * @param relTypeSID
     */
    public DiscussionThreadImpl(Context context, Item parent, Document discussionThread, Long relTypeSID) {
        super(context, parent, discussionThread, relTypeSID);
        lib = context.getJOMLibrary();
        ws = context.getJOMWorkspace();
    }

    /**
     * Constructs a Discussion board using an existing, persisted entity.
     */
    public DiscussionThreadImpl(Context context, String parentID, com.torrono.cms.t2.jom.ifc.Item item)
            throws WorkteamException {
        // Existing threads are attached through the same document-to-document relationship that
        // createMessage uses for messages.
        super(context, parentID, item, "APP::REL_DOCUMENT_DOCUMENT");
        lib = context.getJOMLibrary();
        ws = context.getJOMWorkspace();

    }

    /**
     * Returns all bookmarks associated with the discussion thread
     *
     * @return Collection of {@link com.torrono.cms.api.workteam.Bookmark}s
     *
     * @throws WorkteamException
     */
    public Collection getAllBookmarks() throws WorkteamException {
        return getAllChildren(Bookmark.class);
    }


    /**
     * Creates a new Message object within this discussion thread.
     *
     * @return Message the Message object created
     *
     * @throws WorkteamException
     */
    public Message createMessage() throws WorkteamException {
        Message itMessage = null;
        // Messages use the same relationship name as the thread itself, so they are children of
        // this thread.
        itMessage = MessageImpl.create(getContext(), this, getRelTypeSID("APP::REL_DOCUMENT_DOCUMENT"));
        return itMessage;
    }

    public void deleteMessage(Message message) throws WorkteamException {
        // Delegates removal to the container; the message must be a child of this thread.
        deleteChild(message);
    }

    /**
     * Gets all messages associated with the discussion thread
     *
     * @return Collection of {@link com.torrono.cms.api.workteam.Message}s
     *
     * @throws WorkteamException
     */
    public Collection getAllMessages() throws WorkteamException {
        return getAllChildren(Message.class);
    }


    /**
     * Gets a message with the given name.
     *
     * @return {@link com.torrono.cms.api.workteam.Message}s
     *
     * @throws WorkteamException
     */
    public Message getMessage(String name) throws WorkteamException {
        // Looks up one child of the message type by name.
        return (Message) getChild(Message.class, name);
    }

    /**
     * Gets all messages that have no parent message.
     *
     * @return Collection of {@link com.torrono.cms.api.workteam.Message}s
     *
     * @throws WorkteamException
     */
    public Collection getAllReplyMessages() throws WorkteamException {
        // Selects only messages whose parent message reference is null, that is, messages not
        // attached to another message.
        String condition = "APP::PARENT_MESSAGE_RSID = null";
        Collection allMessages = getAllChildren(Message.class, condition);
                return allMessages;
    }





    /**
     * Searches only the set from getAllReplyMessages and returns the first match by name, or null
     * if none matches. A null name never matches.
     */
    public Message getReplyMessage(String name) throws WorkteamException {
        Message retMessage = null;
        Collection messages = getAllReplyMessages();
        for (Iterator iter = messages.iterator(); iter.hasNext();) {
            Message message = (Message) iter.next();
            if (message.getName().equals(name)) {
                retMessage = message;
                break;
            }

        }
        return retMessage;
    }

    public void setBody(String message) throws WorkteamException {
        setPropertyValue(BODY, message);
    }

    public String getBody() throws WorkteamException {
        return (String) getPropertyValue(BODY);
    }


    public void setBodyFormat(Format format) throws WorkteamException {
        // Stores only the format's string form; a null format throws before anything is written.
        setPropertyValue(BODY_FORMAT, format.getFormat());
    }


    /**
     * @see Format
     */
    public Format getBodyFormat() throws WorkteamException {
        // Rebuilds a Format from the stored string. An unset property yields a FormatImpl built
        // with null.
        return new FormatImpl((String) getPropertyValue(BODY_FORMAT));
    }

    /**
     * Private subclass whose only purpose is to rebuild a Format from its stored string.
     */
    private class FormatImpl extends Format {
        FormatImpl(String format) {
            super(format);
        }
    }

}
