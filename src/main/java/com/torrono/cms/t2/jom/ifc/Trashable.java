/*
 * Declares one operation that trashes an object under a given TrashRecord.
 */
package com.torrono.cms.t2.jom.ifc;

import com.torrono.cms.exceptions.base.GeneralException;

public interface Trashable {
    public void trash(TrashRecord trashRecord, Content[] items, Content[] folders) throws GeneralException;
}
