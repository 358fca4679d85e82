/*
 * Declares the accessors of the version update message addressed by document number and version
 * number. It has int getters for both numbers and getters for the record delta MapProperty, the
 * audit and notification ListProperty arguments, and the RM location and RM application strings.
 * It also has a getter and setter for the field error ListProperty. CmsUpdateVersion implements
 * each of these by casting the entry under a fixed key in its m_Argument or m_Result map.
 */
package com.torrono.cms.fc.cmsifc.messages;

import com.torrono.cms.fc.properties.ListProperty;
import com.torrono.cms.fc.properties.MapProperty;

/**
 * Only the field error list is writable through this type. Neither this interface nor
 * CmsUpdateVersionBySIDIF extends the other. Code holding one type therefore cannot call the
 * other's methods, even where names and return types match.
 */
public interface CmsUpdateVersionIF {

    /******************************************************************************
     *  METHOD = getArgDocumentNumber()
     *
     *  RETURN = int
     *
     ******************************************************************************/
    /**
     * @return int
     */
    public int getArgDocumentNumber();

    
    /******************************************************************************
     *  METHOD = getArgVersionNumber()
     *
     *  RETURN = int
     *
     ******************************************************************************/
    /**
     * @return int
     */
    public int getArgVersionNumber();

    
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

}
