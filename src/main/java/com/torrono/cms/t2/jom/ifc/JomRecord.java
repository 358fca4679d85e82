package com.torrono.cms.t2.jom.ifc;

import com.torrono.cms.exceptions.base.GeneralException;

/**
 *
 * Type: Interface
 *
 * This is useful to insert exotic objects such as properties, attributes, and
 * pseudo S2-type of S2 objects into the library.
 */

public interface JomRecord
    extends PersistableItem
{
    //////////////////////////////////////////////////////////////////
    void insertRawRecord()
        throws GeneralException;
    ////////////////////////////////////////////////////////////////////
}
