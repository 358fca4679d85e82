/*
 * Describes an item in the trash: the acting User, the deletion date, its id, name, description,
 * name path and version number, plus name-based property access. Property values can be read and
 * written as plain Objects, as Strings or as Collections, and refresh and update are declared next
 * to them. Every member except containsProperty declares WorkteamException.
 */
package com.torrono.cms.api.workteam;

import com.torrono.cms.exceptions.workteam.WorkteamException;

import java.util.Collection;
import java.util.Date;

public interface TrashItem
{
	public void refresh() throws WorkteamException;

	public void update() throws WorkteamException;

	public TypeDescription getTypeDescription() throws WorkteamException;

	public Collection getAllPropertyDescriptions() throws WorkteamException;

	public boolean containsProperty(String propertyName);

	public boolean isPropertyValueNull(String propertyName) throws WorkteamException;

	
	/**
	 * Clearing a property is its own call rather than a null passed to setPropertyValue. It
	 * mirrors isPropertyValueNull on the read side.
	 */
	public void setPropertyValueNull(String propertyName) throws WorkteamException;

	
	public Object getPropertyValue(String propertyName) throws WorkteamException;

	
	public String getPropertyValueString(String propertyName) throws WorkteamException;

	
	public Collection getPropertyValueCollection(String propertyName) throws WorkteamException;

	public void setPropertyValue(String propertyName, Object value) throws WorkteamException;

	
	public void setPropertyValueString(String propertyName, String value) throws WorkteamException;

	public void setPropertyValueCollection(String propertyName, Collection value) throws WorkteamException;


	public User getActor() throws WorkteamException;

	public Date getDeletedDate() throws WorkteamException;

	public String getItemId() throws WorkteamException;

	public String getName() throws WorkteamException;

	public String getDescription() throws WorkteamException;

	/**
	 * The name path comes back as a raw Collection; its element type is not declared.
	 */
	public Collection getNamePath() throws WorkteamException;

	/**
	 * The version is a boxed Integer, so the signature permits null.
	 */
	public Integer getVersionNumber() throws WorkteamException;
}
