/*
 * Declares the accessors of the security-policy update message. These are getters for the int
 * policy SID and the delta MapProperty, and a getter and setter for the field error ListProperty.
 * CmsUpdateSecurityPolicy implements them over its m_Argument and m_Result maps.
 */
package com.torrono.cms.fc.cmsifc.messages;

import com.torrono.cms.fc.properties.ListProperty;
import com.torrono.cms.fc.properties.MapProperty;

/**
 * Only the field error list can be written through this type; the policy SID and delta are set by
 * the implementing class's constructor.
 */
public interface CmsUpdateSecurityPolicyIF {

    /******************************************************************************
     *  METHOD = getArgPolicySID()
     *
     *  RETURN = int
     *
     ******************************************************************************/
    /**
     * @return int
     */
    public int getArgPolicySID();

    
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
