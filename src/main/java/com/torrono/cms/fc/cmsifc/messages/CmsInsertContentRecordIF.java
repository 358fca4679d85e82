package com.torrono.cms.fc.cmsifc.messages;

import com.torrono.cms.fc.cmsdictionary.ACLSecurityPolicy;
import com.torrono.cms.fc.properties.ListProperty;
import com.torrono.cms.fc.properties.MapProperty;

/**
 * Implemented by classes that have ability to send the CmsInsertContentRecord
 * message.
 */
public interface CmsInsertContentRecordIF
{
    /**
     * Access to the getArgTableSID argument
     *
     * @return the getArgTableSID argument - Table SID of the Dobject record to
     *         insert.
     */
    long getArgTableSID();

    /**
     * Access to the getArgCONRecord argument
     *
     * @return the getArgCONRecord argument - A map type dictionary object that
     *         contains the data to be inserted.
     */
    MapProperty getArgCONRecord();

    /**
     * Access to the getArgSecurityUsageState argument
     *
     * @return the getArgSecurityUsageState argument - The Security Usage State
     *         indicates if a security should be created for the document along
     *         with the inherit settings for the security and if the document
     *         should be secured by source security.
     */
    int getArgSecurityUsageState();

    /**
     * Access to the getArgSecurityPolicy argument
     *
     * @return the getArgSecurityPolicy argument - ACL and other security
     *         settings to be applied to the document.
     */
    ACLSecurityPolicy getArgSecurityPolicy();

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
     * Access to the getResContentRecordSID argument
     *
     * @return the getResContentRecordSID argument - Record SID of the record
     *         added.
     */
    int getResContentRecordSID();

    /**
     * Write access to the setResContentRecordSID result
     *
     * @param ResContentRecordSID_
     *            Record SID of the record added.
     */
    void setResContentRecordSID(int ResContentRecordSID_);

    /**
     * Access to the getResSecurityPolicySID argument
     *
     * @return the getResSecurityPolicySID argument - The SID of the security
     *         policy that should be applied to the document.
     */
    int getResSecurityPolicySID();

    /**
     * Write access to the setResSecurityPolicySID result
     *
     * @param ResSecurityPolicySID_
     *            The SID of the security policy that should be applied to the
     *            document.
     */
    void setResSecurityPolicySID(int ResSecurityPolicySID_);
}
