/*
 * Declares the accessors of the update-records message. These are getters for the table SID as a
 * long, the condition string and the delta MapProperty, plus a getter and setter pair for the int
 * row count and for the field error ListProperty. CmsUpdateRecords implements them by reading and
 * writing its m_Argument and m_Result maps. Only the results have setters, so code holding this
 * type can read the arguments but change only the results.
 */
package com.torrono.cms.fc.cmsifc.messages;

import com.torrono.cms.fc.properties.ListProperty;
import com.torrono.cms.fc.properties.MapProperty;

/**
 * In CmsUpdateRecords, the result getters return the IntProperty data or the ListProperty placed
 * by the constructor until a setter replaces it. The argument getters return what the chosen
 * constructor inserted.
 */
public interface CmsUpdateRecordsIF {

    /******************************************************************************
     *  METHOD = getArgTableSID()
     *
     *  RETURN = long
     *
     ******************************************************************************/
    /**
     * @return long
     */
    public long getArgTableSID();

    
    /******************************************************************************
     *  METHOD = getArgCondition()
     *
     *  RETURN = String
     *
     ******************************************************************************/
    /**
     * @return String
     */
    public String getArgCondition();

    
    /******************************************************************************
     *  METHOD = getArgDelta()
     *
     *  RETURN = MapProperty
     *
     ******************************************************************************/
    /**
     * @return MapProperty
     */
    public MapProperty getArgDelta();

    
    /******************************************************************************
     *  METHOD = getResRowCount()
     *
     *  RETURN = int
     *
     ******************************************************************************/
    /**
     * @return int
     */
    public int getResRowCount();

    
    /******************************************************************************
     *  METHOD = setResRowCount(int)
     *
     *  RETURN = void
     *
     ******************************************************************************/
    /**
     * @param ResRowCount_
     *
     * @return void
     */
    public void setResRowCount(int ResRowCount_);

    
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
