/*
 * Stores messages as APP::MESSAGE documents inside a container. Replies are created as siblings
 * under the same parent container, not inside the message they answer. Each reply points back
 * through its APP::PARENT_MESSAGE_RSID property, which holds the SID of the message replied to.
 * createMessage sets that link, getAllReplyMessages queries the parent container for it, and
 * deleteMessage checks it before asking the parent to delete the child. getParentMessageId turns
 * the stored SID into an object id string built from the workspace id.
 */
package com.torrono.cms.api.workteam.impl;

import com.torrono.cms.api.workteam.Item;
import com.torrono.cms.api.workteam.Message;
import com.torrono.cms.exceptions.workteam.WorkteamException;
import com.torrono.cms.t2.jom.ifc.Document;
import com.torrono.cms.t2.jom.ifc.Library;
import com.torrono.cms.t2.jom.ifc.TypeDescription;
import com.torrono.cms.t2.jom.ifc.Workspace;

import java.util.Collection;
import java.util.Iterator;

/**
 * Implementation of Message interface.
 **/

public class MessageImpl extends ContainerImpl implements Message{
    /**
     * JOM library and workspace taken from the context when the message is constructed.
     */
    private Library lib;
    private Workspace ws;

    private static final String SUBJECT = "APP::SUBJECT";
    private static final String BODY = "APP::BODY";
    private static final String BODY_FORMAT = "APP::BODY_FORMAT";
    public static final String PARENT_MESSAGE_RSID = "APP::PARENT_MESSAGE_RSID";

    public static final String OBJECT_TYPE = "APP::MESSAGE";

    /**
     * Looks up the APP::MESSAGE document type, creates a new document in the context's workspace
     * and attaches it to the given parent under the given relationship type SID.
     */
    static Message create(Context context, Item parent, Long relTypeSID) throws WorkteamException {

        Library lib = context.getJOMLibrary();
        Workspace ws = context.getJOMWorkspace();
        TypeDescription td = lib.getDocumentTypeDescription(OBJECT_TYPE);
        return new MessageImpl(context,parent,ws.createDocument(td.getSID()), relTypeSID); 

    }

    public MessageImpl(Context context,Item parent,Document message, Long relTypeSID) {
        super(context,parent,message, relTypeSID);
        lib = context.getJOMLibrary();
        ws = context.getJOMWorkspace();
    }

    /**
     * Used for an existing JOM item identified by its parent's id, and always under the
     * APP::REL_DOCUMENT_DOCUMENT relationship.
     */
    public MessageImpl(Context context, String parentID, com.torrono.cms.t2.jom.ifc.Item item)
        throws WorkteamException {
        super(context,parentID, item, "APP::REL_DOCUMENT_DOCUMENT"); 
        lib = context.getJOMLibrary();
        ws = context.getJOMWorkspace();
    }

    public Message createMessage() throws WorkteamException {
        Message itMessage=null;
        // The reply is created under this message's parent, so it becomes a sibling, and only the
        // property set next marks it as a reply.
        itMessage = create(getContext(),getParent(), getRelTypeSID("APP::REL_DOCUMENT_DOCUMENT"));
        // This literal is the same name as the PARENT_MESSAGE_RSID constant, so the reply stores
        // this message's SID there.
        itMessage.setPropertyValue("APP::PARENT_MESSAGE_RSID", getSID()); 
        return itMessage;
    }

    public void deleteMessage(Message message) throws WorkteamException {
        Integer parentSID=(Integer)message.getPropertyValue(PARENT_MESSAGE_RSID); 
        Integer thisSID=getSID();
        // Refuses to delete a message that has no parent link, or whose link names a different
        // message than this one.
        if(parentSID == null || !parentSID.equals(thisSID)) {
            throw new WorkteamException("Message to be deleted is not a reply");
        }
        // Deletion is delegated to the shared parent, which must be a ContainerImpl for the cast
        // to succeed.
        ContainerImpl containerImpl= (ContainerImpl)getParent();
        containerImpl.deleteChild(message);
    }

    public Collection getAllReplyMessages() throws WorkteamException {
        ContainerImpl containerImpl= (ContainerImpl)getParent();
        // For a message with SID 42 the condition reads "APP::PARENT_MESSAGE_RSID = 42".
        String condition =new StringBuffer().append(PARENT_MESSAGE_RSID).append(" = ").append(getSID()).toString();
        return containerImpl.getAllChildren(Message.class,
                                            condition);
    }
    /**
     * Scans the replies one by one and returns the first whose name equals the given subject, or
     * null if none match. It compares getName, not the SUBJECT property.
     */
    public Message getReplyMessage(String subject) throws WorkteamException {
        Message retMessage = null;
        Collection messages = getAllReplyMessages();
        Iterator iter=messages.iterator();
        while(iter.hasNext()) {
            Message message=(Message)iter.next();
            if(message.getName().equals(subject)){
                retMessage=message;
                break;
            }
        }
        return retMessage;
    }
    public String getParentMessageId() throws WorkteamException {
        String retID=null;
        Integer parentSID =(Integer) getPropertyValue(PARENT_MESSAGE_RSID);
        // Returns null for a message that is not a reply.
        if(parentSID != null) {        
            StringBuffer strBuf= new StringBuffer(getContext().getItWorkspace().getId());
            // Appends a child segment for the APP::MESSAGE type and the parent's SID to the
            // workspace id, using the same helper that builds other object ids.
            strBuf=ObjectIdImpl.appendChildToId(strBuf, OBJECT_TYPE,parentSID);
            retID=strBuf.toString();
        }
        return retID;
    }

    public void setSubject(String subject) throws WorkteamException {
        setPropertyValue(SUBJECT, subject);
    }

    public String getSubject() throws WorkteamException {
        return (String) getPropertyValue(SUBJECT);
    }

    public void setMessageBody(String message) throws WorkteamException {
        setPropertyValue(BODY, message);
    }

    public String getMessageBody() throws WorkteamException {
        return (String) getPropertyValue(BODY);
    }

    public void setBodyFormat(Format format) throws WorkteamException {
        setPropertyValue(BODY_FORMAT, format.getFormat());
    }

    public Format getBodyFormat() throws WorkteamException {
        // Wraps whatever string is stored, including null when no format has been set.
        return new FormatImpl((String)getPropertyValue(BODY_FORMAT));
    }

    /**
     * Gives this class a way to build a Format from a stored string through the Format
     * constructor.
     */
    private class FormatImpl extends Format {
        FormatImpl(String format) {
            super(format);
        }
    }
}
