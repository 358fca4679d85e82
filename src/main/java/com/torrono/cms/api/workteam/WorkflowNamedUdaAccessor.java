package com.torrono.cms.api.workteam;

import java.util.Collection;
import java.util.Map;

/**
 * Representation of a workflow user defined attribute accessor.
 */

public interface WorkflowNamedUdaAccessor {
	
	/**
	 * Get a collection of all user defined attributes of this object.
	 *
	 * @return Collection of user defined attributes.
	 */
	public Collection getWorkflowUserDefinedAttributeCollection();
	/**
	 * Get a map of all user defined attributes of this object.
	 *
	 * @return Map of user defined attributes.
	 */
	public Map getWorkflowUserDefinedAttributeMap();
	/**
	 * Get a uda value by name.
	 *
	 * @param name the uda name to get its value.
	 * @return the value of the uda.
	 */
	public Object getUdaValueByName(String name);
	
	/**
	 * set a <code>String</code> value by uda name.
	 *
	 * @param name the uda name.
	 * @param value the uda value.
	 */
	public void setUdaValueByName(String name, String value);
	
	/**
	 * set a value by uda name.
	 *
	 * @param name the uda name.
	 * @param value the uda value.
	 */
	public void setUdaValueByName(String name, Object value);
	
	
	/**
	 * Get the data type of the uda with the given name.
	 *
	 * @return <code>UdaType</code> of the attribute 
	 */
	public  WorkflowUserDefinedAttribute.UdaType getUdaType(String name);

	/**
	 * return true if the user defined attribute is availble otherwise false.
	 *
	 * @return true or false
	 */
	public boolean isUda(String udaName);

}
