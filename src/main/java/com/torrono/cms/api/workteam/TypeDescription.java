/*
 * Describes a type by its name, its property descriptions and its relationship types.
 */
package com.torrono.cms.api.workteam;

import com.torrono.cms.exceptions.workteam.WorkteamException;

import java.util.Collection;

public interface TypeDescription 
{
	public String getName();

	public Collection getAllPropertyDescriptions();

	/**
	 * This single-property lookup is the only member that declares WorkteamException.
	 */
	public PropertyDescription getPropertyDescription(String propertyName)throws WorkteamException;

	public Collection getRelationshipTypes();

}
