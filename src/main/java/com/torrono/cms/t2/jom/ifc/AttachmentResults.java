package com.torrono.cms.t2.jom.ifc;

import com.torrono.cms.exceptions.base.GeneralException;

/**
 * The AttachmentResults interface represents the list of results returned
 * from a search.
 */
public interface AttachmentResults
   extends Results {
   /**
    * Get the Attachment at the given index.
    * @param index_ the index of this Attachment within the ResultSet.
    * @return the Attachment.
    * @exception GeneralException if an internal error occurs.
    */
   Attachment attachmentAt(int index_)
         throws GeneralException;
}
