package com.torrono.cms.t2.jom.ifc;

import com.torrono.cms.exceptions.base.GeneralException;

/**
 * The Attachment object provides storage for a file. The tables that
 * store the file can be different depending on the type subclass of the
 * Attachment.
 */
public interface Attachment
      extends Fileable, PersistableItem {

   /**
    * Updates the Attachment with new file data and creates a new version.
    * @param fxHandle_ an FxHandle that identifies the fx file and location.
    * @exception GeneralException if an internal error occurs.
    */
   void replaceFile(FxHandle fxHandle_)
         throws GeneralException;

   /**
    * Updates the Attachment with new file data and creates a new version
    * and also dirties the attachment   
    * @param fxHandle_ an FxHandle that identifies the fx file and location.
    * @exception GeneralException if an internal error occurs.
    */
   void replaceFileAndUpdateAttachment(FxHandle fxHandle_)
         throws GeneralException;

}
