package com.torrono.cms.fc.cmsifc.messages;

import com.torrono.cms.fc.cmsdictionary.SYSConfigEntry;
import com.torrono.cms.fc.properties.ListProperty;

/**
 * Implemented by classes that have ability to send the CmsInsertConfigEntry
 * message.
 */
public interface CmsInsertConfigEntryIF
{
    /**
     * Access to the getArgConfigEntry argument
     *
     * @return the getArgConfigEntry argument - A map type dictionary object
     *         that contains the data to be inserted.
     */
    SYSConfigEntry getArgConfigEntry();

    /**
     * Access to the getResFieldErrorList argument
     *
     * @return the getResFieldErrorList argument - List of field error records
     */
    ListProperty getResFieldErrorList();

    /**
     * Write access to the setResFieldErrorList result
     *
     * @param ResFieldErrorList_
     *            List of field error records
     */
    void setResFieldErrorList(ListProperty ResFieldErrorList_);

    /**
     * Access to the getResConfigEntrySID argument
     *
     * @return the getResConfigEntrySID argument - SID of the Configuration table
     *         entry.
     */
    long getResConfigEntrySID();

    /**
     * Write access to the setResConfigEntrySID result
     *
     * @param ResConfigEntrySID_
     *            SID of the Configuration table entry.
     */
    void setResConfigEntrySID(long ResConfigEntrySID_);
}
