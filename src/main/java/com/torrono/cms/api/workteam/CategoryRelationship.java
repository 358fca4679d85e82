/*
 * A property bag described by a TypeDescription, with the same refresh, update and verify steps as
 * Category. Values are read and written by property name, either as one Object or as a Collection.
 * It belongs to a Workspace and has an id.
 */
package com.torrono.cms.api.workteam;

import com.torrono.cms.exceptions.workteam.WorkteamException;

import java.util.Collection;

public interface CategoryRelationship {
   	void refresh() throws WorkteamException;
	void update() throws WorkteamException;
  	void verify() throws WorkteamException;
  	TypeDescription getTypeDescription() throws WorkteamException;
    Collection getAllPropertyDescriptions() throws WorkteamException;
	/**
	 * containsProperty is the only property method here that throws no WorkteamException.
	 */
	boolean containsProperty(String aPropertyName);
	boolean isPropertyValueNull(String aPropertyName) throws WorkteamException;
    void setPropertyValueNull(String aPropertyName) throws WorkteamException;
	Object getPropertyValue(String aPropertyName) throws WorkteamException;
  Collection getPropertyValueCollection(String aPropertyName) throws WorkteamException;
  void setPropertyValue(String aPropertyName,Object values) throws WorkteamException;
  String getId() throws WorkteamException;
  Workspace getWorkspace() throws WorkteamException;
}
