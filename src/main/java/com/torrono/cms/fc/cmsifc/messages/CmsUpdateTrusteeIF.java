/*
 * Declares the accessors of the trustee update message. These are getters for the int trustee SID,
 * the record delta MapProperty and the boolean update-master flag, and a getter and setter for the
 * field error ListProperty. CmsUpdateTrustee implements them by casting entries of its m_Argument
 * and m_Result maps.
 */
package com.torrono.cms.fc.cmsifc.messages;

import com.torrono.cms.fc.properties.ListProperty;
import com.torrono.cms.fc.properties.MapProperty;

/**
 * Arguments are read-only through this type. A caller can change only the field error list, which
 * CmsUpdateTrustee replaces by removing the old entry and inserting the new one.
 */
public interface CmsUpdateTrusteeIF {

    /******************************************************************************
     *  METHOD = getArgTrusteeSID()
     *
     *  RETURN = int
     *
     ******************************************************************************/
    /**
     * @return int
     */
    public int getArgTrusteeSID();

    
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
     *  METHOD = getArgUpdateMaster()
     *
     *  RETURN = boolean
     *
     ******************************************************************************/
    /**
     * @return boolean
     */
    public boolean getArgUpdateMaster();

    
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

}
