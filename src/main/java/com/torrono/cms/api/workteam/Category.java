package com.torrono.cms.api.workteam;

import com.torrono.cms.exceptions.workteam.WorkteamException;

import java.util.Collection;

/**
 * A Category: a set of property values described by a TypeDescription.
 */
public interface Category {
	/**
	* Refresh the entire category.
	*/
	void refresh() throws WorkteamException;
	
	/**
	 * Update the persistent data for this category.
	 */
	void update() throws WorkteamException;
	
	/**
	 * Verify that the Category is valid based on the TypeDescription.
	 */
	void verify() throws WorkteamException;
	
	/**
	 * Get the TypeDescription of this Category.
	 * <p>
	 * @return The TypeDescription of the Category.
	 */
	TypeDescription getTypeDescription() throws WorkteamException;
	
	/**
	 * Get a list of all the PropertyDescriptions contained by the Category.
	 * <p>
	 * @return all the PropertyDescriptions contained by the Category.
	 * @see PropertyDescription
	 */
	Collection getAllPropertyDescriptions() throws WorkteamException;
	
	/**
	 * Tells whether a property with the specified name exists on the Category.
	 * <p>
	 * @param aPropertyName the name of the property to check for.
 	 * @return true if the Category contains the property with the specified name; false otherwise
	 */

	boolean containsProperty(String aPropertyName);
	/**
	 * Is the property value null
	 */
	boolean isPropertyValueNull(String aPropertyName) throws WorkteamException;
	
	/**
	 * Set the property value to null.
	*/
	void setPropertyValueNull(String aPropertyName) throws WorkteamException;
	/**
	 * Get the property's value.
	 * <p>
	 * @param propertyName property of the Category to retrieve.
 	 * @return value of the property with the specified name.
	 */
	Object getPropertyValue(String propertyName) throws WorkteamException;
	/**
	* Get the property's value as a string.
	*/
	String getPropertyValueString(String propertyName) throws WorkteamException;
	/**
	 * Get the property's value as a collection.
	 */
	Collection getPropertyValueCollection(String propertyName) throws WorkteamException;
	/**
	 * Set the property's value to propertyValue.
	 * <p>
	 * @param propertyName specifies which property to update.
	 * @param propertyValue new value to assign to the property.
	 */
	void setPropertyValue(String propertyName,Object propertyValue) throws WorkteamException;
	/**
	 * String and collection forms of setPropertyValue, matching getPropertyValueString and
	 * getPropertyValueCollection.
	 */
	void setPropertyValueString(String propertyName,String propertyValue) throws WorkteamException;
	void setPropertyValueCollection(String propertyName,Collection propertyValues) throws WorkteamException;
	/**
	 * Is the Category enabled or not.
	 */
	Boolean IsEnabled() throws WorkteamException;
	/**
	 * Getter paired with setIsEnabled. IsEnabled above also reports the enabled state as a Boolean
	 * object.
	 */
	Boolean getIsEnabled() throws WorkteamException;
	/**
	 * Change enable status of category.
	 * <p>
	 * @param isEnabled state to set the Category enable flag to.
	 */
	void setIsEnabled(Boolean isEnabled) throws WorkteamException;
	String getId() throws WorkteamException;
	/**
	 * Unlike the other accessors, getWorkspace declares no WorkteamException.
	 */
	Workspace getWorkspace();
	 /**
	  * The name and description accessors throw WorkteamException, like the property accessors.
	  */
	 void setName(String aName) throws WorkteamException;
	  String getName() throws WorkteamException;
	   void setDescription(String aDescription) throws WorkteamException;
	  String getDescription() throws WorkteamException;
	 /**
	 * Make a copy of self
	 */
	Category makeCopy() throws WorkteamException;
	/**
	 * Make a copy of self for storing in cache
	 */
	 Category makeCacheCopy() throws WorkteamException;
}
