package com.torrono.cms.t2.jom.ifc;

import com.torrono.cms.exceptions.base.GeneralException;

/**
 * The AttachmentContainer interface represents a Container implemented
 * by Persistables that can contain Attachments.
 */
public interface AttachmentContainer
   extends Container {
   /**
    * Add an attachment to the parent. This method can be used to map a single
    * or multiple attachments to a single content object. When called, this method
    * will add an attachment to the content and map it to the 'Attachments' tab
    * in the Mega Pro UI.
    * This method can contain the URL of where the attachment really is in reality,
    * but will not physically check to ensure that the address is valid.
    * Calling this will consume a revision, so all attachment objects will
    * be dirty and versioned up the next time the session is unified.  For
    * that reason, it is best to put all attachments in one transaction bracket.
    * @param parentId the Long SID of the parent object
    * (i.e. a Document's UID, a 'project' SID, or any other Persistable *SecurableObject).
    * @param attachment the Attachment object to add.
    * @param fxHandle an fx handle for the file that is to be inserted.
    */
   void insertChildAttachment(
         Long parentId,
         Attachment attachment,
         FxHandle fxHandle)
         throws GeneralException;
}
