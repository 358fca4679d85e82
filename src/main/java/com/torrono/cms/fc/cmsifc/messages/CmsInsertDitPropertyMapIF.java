package com.torrono.cms.fc.cmsifc.messages;

import com.torrono.cms.fc.cmsdictionary.DITPropertyMap;
import com.torrono.cms.fc.properties.ListProperty;

/**
 * Implemented by classes that have ability to send the CmsInsertDitPropertyMap
 * message.
 */
public interface CmsInsertDitPropertyMapIF
{
    /**
     * Access to the getArgAliasMapEntry argument
     *
     * @return the getArgAliasMapEntry argument - DITPropertyMap record to be
     *         added to the database.
     */
    DITPropertyMap getArgAliasMapEntry();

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
     * Access to the getResAliasMapEntrySID argument
     *
     * @return the getResAliasMapEntrySID argument - Record SID of the insert
     *         alias mapping entry. NOTE: For the moment SIDs are only unique on
     *         the custodian node. Do *NOT* use them assuming them to be
     *         universally unique.
     */
    int getResAliasMapEntrySID();

    /**
     * Write access to the setResAliasMapEntrySID result
     *
     * @param ResAliasMapEntrySID_
     *            Record SID of the insert alias mapping entry. NOTE: For the
     *            moment SIDs are only unique on the custodian node. Do *NOT*
     *            use them assuming them to be universally unique.
     */
    void setResAliasMapEntrySID(int ResAliasMapEntrySID_);
}
