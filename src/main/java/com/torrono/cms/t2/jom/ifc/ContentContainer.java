package com.torrono.cms.t2.jom.ifc;

import com.torrono.cms.exceptions.base.GeneralException;

/**
 * The ContentContainer interface represents the containment relationship 
 * between objects.
 */
public interface ContentContainer
   extends SecurableContainer {
   /**
    * Adds a child to the parent. This method can be used to map a single
    * or multiple items to a single parent object. When called, this method
    * will add an item to the parent, map it to the parent, and inherit the
    * security mapping from the parent object. This method can contain
    * the URL of where the item really is on, but will not physically check to
    * ensure that the item at the address is valid.
    * If adding a document or version of a document as a child, it is
    * necessary to either have a FileHandle for one of them, or use
    * the attachment parameter in the Document. This will make the new child
    * be 'associated' with another document that has an FX binary file, or
    * with another Attachment object that has a file attached.
    * If adding technical documents as the child, it is necessary for the
    * first one to have the fx file/replaced file or reference to
    * the attachment.
    * To add an Attachment or multiple Attachments, use AddAttachment instead.
    * For many types of importing, the server does not need to do a fired
    * indexing record entry.  For that reason, it can be set to false
    * by a parameter in the method.
    * Documents referenced by the call are then versioned up.
    * @param parentRSID_ the Long SID of the parent object
    * (i.e. a Document's UID, a 'project' SID, or any other Persistable *SecurableObject).
    * @param children_ the Item object to add as the child.
    */
   void insertChild(
         Long parentRSID_,
         Content children_)
         throws GeneralException;    
         
   /**
    * Adds a child to the parent. This method can be used to map a single
    * or multiple items to a single parent object. When called, this method
    * will add an item to the parent, map it to the parent, and inherit the
    * security mapping from the parent object. This method can contain
    * the URL of where the item really is on, but will not physically check to
    * ensure that the item at the address is valid.
    * If adding a document or version of a document as a child, it is
    * necessary to either have a FileHandle for one of them, or use
    * the attachment parameter in the Document. This will make the new child
    * be 'associated' with another document that has an FX binary file, or
    * with another Attachment object that has a file attached.
    * If adding technical documents as the child, it is necessary for the
    * first one to have the fx file/replaced file or reference to
    * the attachment.
    * To add an Attachment or multiple Attachments, use AddAttachment instead.
    * For many types of importing, the server does not need to do a fired
    * indexing record entry.  For that reason, it can be set to false
    * by a parameter in the method.
    * Documents referenced by the call are then versioned up.
    * @param parentRSID_ the Long SID of the parent object
    * (i.e. a Document's UID, a 'project' SID, or any other Persistable *SecurableObject).
    * @param inheritSecurity_ inherit security from parent
    * @param children_ the Item object to add as the child.
    */
   void insertChild(
         Long parentRSID_,
         Boolean inheritSecurity_,
         Content children_)
         throws GeneralException;
}
