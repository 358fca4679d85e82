package com.torrono.cms.fc.cmsifc.messages;

import com.torrono.cms.fc.properties.ListProperty;

/**
 * This class provides a typed external interface to the protocol message class
 */
public interface CmsIDXDreRecordSearchIF
{
    /**
     * ArgCondition input parameter
     */
    String getArgCondition ();
    /**
     * ArgColumns input parameter
     */
    ListProperty getArgColumns ();
    /**
     * ArgOrder input parameter
     */
    ListProperty getArgOrder ();
    /**
     * ArgRowsToSkip input parameter
     */
    int getArgRowsToSkip ();
    /**
     * ArgRowsToReturn input parameter
     */
    int getArgRowsToReturn ();
    /**
     * ResOverflow output parameter
     */
    boolean getResOverflow ();
    /**
     * Sets the overflow flag carried in the result; the record list is set on its own through
     * setResDreRecords.
     */
    void setResOverflow ( boolean a_ResOverflow);
    /**
     * ResDreRecords output parameter
     */
    ListProperty getResDreRecords ();
    /**
     * Supplies the record list carried back in the result.
     */
    void setResDreRecords ( ListProperty a_ResDreRecords);
}
