package com.torrono.cms.t2.jom.ifc;

import com.torrono.cms.exceptions.base.GeneralException;

/**
 * The Item contains the Item, Container, DocumentContainer, ContentContainer, and Securable
 * CmsObjects. The Item represents one Item, whereas 
 * the Container and ContentContainer represent structures that contain Items.
 * The latter does so with more restrictions pertaining to their type.
 */
public interface Content
      extends PersistableItem,DocumentContainer, ContentContainer, AttachmentContainer, SecurableObject {
   /**
    * Content combines every container and securable role; lock is the only method it declares
    * itself.
    */
   public void lock() throws GeneralException;
}
