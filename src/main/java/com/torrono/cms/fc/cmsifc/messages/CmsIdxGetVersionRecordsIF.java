package com.torrono.cms.fc.cmsifc.messages;

import com.torrono.cms.fc.properties.ListProperty;

/**
 * This class provides a typed external interface to the protocol message class
 */
public interface CmsIdxGetVersionRecordsIF
{
    /**
     * ArgFrom input parameter
     */
    int getArgFrom ();
    /**
     * ArgTo input parameter
     */
    int getArgTo ();
    /**
     * ArgColumns input parameter
     */
    ListProperty getArgColumns ();
    /**
     * ResVersionRecords output parameter
     */
    ListProperty getResVersionRecords ();
    /**
     * Callers supply the whole result list; getResVersionRecords returns the list currently held.
     */
    void setResVersionRecords ( ListProperty a_ResVersionRecords);
}
