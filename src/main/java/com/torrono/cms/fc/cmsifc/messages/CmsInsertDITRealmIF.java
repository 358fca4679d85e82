package com.torrono.cms.fc.cmsifc.messages;

import com.torrono.cms.fc.cmsdictionary.DITRealm;
import com.torrono.cms.fc.properties.ListProperty;

/**
 * Implemented by classes that have ability to send the CmsInsertDITRealm
 * message.
 */
public interface CmsInsertDITRealmIF
{
    /**
     * Access to the getArgDITRealmRecord argument
     *
     * @return the getArgDITRealmRecord argument - A map type dictionary object
     *         that contains the data to be inserted.
     */
    DITRealm getArgDITRealmRecord();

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
     * Access to the getResDITRealmSID argument
     *
     * @return the getResDITRealmSID argument - Record SID of the insert DITRealm
     *         record.
     */
    int getResDITRealmSID();

    /**
     * Write access to the setResDITRealmSID result
     *
     * @param ResDITRealmSID_
     *            Record SID of the insert DITRealm record.
     */
    void setResDITRealmSID(int ResDITRealmSID_);
}
