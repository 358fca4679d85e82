/*
 * Declares the accessors of the version-by-SID update message, with a getter for every argument.
 * These are the int version SID, the record delta and document record delta maps, the audit and
 * notification record lists, and the RM location and RM application strings. They also include the
 * int document SID, the int security usage state and the security policy delta map. The two
 * results, the field error ListProperty and the int security policy SID, each have a getter and a
 * setter. CmsUpdateVersionBySID implements all of them by casting entries of its m_Argument and
 * m_Result maps.
 */
package com.torrono.cms.fc.cmsifc.messages;

import com.torrono.cms.fc.properties.ListProperty;
import com.torrono.cms.fc.properties.MapProperty;

/**
 * Compared with CmsUpdateVersionIF, this type replaces the document number and version number
 * getters with getArgVersionSID. It adds getters for the document record delta, document SID,
 * security usage state and security policy delta, and a getter and setter for the security policy
 * SID result. The other seven methods match by name and type. Arguments can only be read through
 * this type, and only the two results can be written.
 */
public interface CmsUpdateVersionBySIDIF {

    /******************************************************************************
     *  METHOD = getArgVersionSID()
     *
     *  RETURN = int
     *
     ******************************************************************************/
    /**
     * @return int
     */
    public int getArgVersionSID();

    
    /******************************************************************************
     *  METHOD = getArgRecordDelta()
     *
     *  RETURN = MapProperty
     *
     ******************************************************************************/
    /**
     * @return MapProperty
     */
    public MapProperty getArgRecordDelta();

    
    /******************************************************************************
     *  METHOD = getResFieldErrorList()
     *
     *  RETURN = ListProperty
     *
     ******************************************************************************/
    /**
     * @return ListProperty
     */
    public ListProperty getResFieldErrorList();

    
    /******************************************************************************
     *  METHOD = setResFieldErrorList(ListProperty)
     *
     *  RETURN = void
     *
     ******************************************************************************/
    /**
     * @param ResFieldErrorList_
     *
     * @return void
     */
    public void setResFieldErrorList(ListProperty ResFieldErrorList_);

    
    /******************************************************************************
     *  METHOD = getArgAuditRecords()
     *
     *  RETURN = ListProperty
     *
     ******************************************************************************/
    /**
     * @return ListProperty
     */
    public ListProperty getArgAuditRecords();

    
    /******************************************************************************
     *  METHOD = getArgNotificationRecords()
     *
     *  RETURN = ListProperty
     *
     ******************************************************************************/
    /**
     * @return ListProperty
     */
    public ListProperty getArgNotificationRecords();

    
    /******************************************************************************
     *  METHOD = getArgRMLocation()
     *
     *  RETURN = String
     *
     ******************************************************************************/
    /**
     * @return String
     */
    public String getArgRMLocation();

    
    /******************************************************************************
     *  METHOD = getArgRMApplication()
     *
     *  RETURN = String
     *
     ******************************************************************************/
    /**
     * @return String
     */
    public String getArgRMApplication();

    
    /******************************************************************************
     *  METHOD = getArgDocumentRecordDelta()
     *
     *  RETURN = MapProperty
     *
     ******************************************************************************/
    /**
     * @return MapProperty
     */
    public MapProperty getArgDocumentRecordDelta();

    
    /******************************************************************************
     *  METHOD = getArgDocumentSID()
     *
     *  RETURN = int
     *
     ******************************************************************************/
    /**
     * @return int
     */
    public int getArgDocumentSID();

    
    /******************************************************************************
     *  METHOD = getArgSecurityUsageState()
     *
     *  RETURN = int
     *
     ******************************************************************************/
    /**
     * @return int
     */
    public int getArgSecurityUsageState();

    
    /******************************************************************************
     *  METHOD = getArgSecurityPolicyDelta()
     *
     *  RETURN = MapProperty
     *
     ******************************************************************************/
    /**
     * @return MapProperty
     */
    public MapProperty getArgSecurityPolicyDelta();

    
    /******************************************************************************
     *  METHOD = getResSecurityPolicySID()
     *
     *  RETURN = int
     *
     ******************************************************************************/
    /**
     * @return int
     */
    public int getResSecurityPolicySID();

    
    /******************************************************************************
     *  METHOD = setResSecurityPolicySID(int)
     *
     *  RETURN = void
     *
     ******************************************************************************/
    /**
     * @param ResSecurityPolicySID_
     *
     * @return void
     */
    public void setResSecurityPolicySID(int ResSecurityPolicySID_);

}
