/*
 * Describes one audit record: the SystemAction taken, the User linked to it, its Date, and the
 * Workspace and Facility involved, plus name-based access to further properties through the type
 * description. Every member except containsProperty declares WorkteamException, so even plain
 * reads need handling for it.
 */
package com.torrono.cms.api.workteam;

import com.torrono.cms.exceptions.workteam.WorkteamException;

import java.util.Collection;
import java.util.Date;

public interface SystemAuditLog 
{
	public SystemAction getAction() throws WorkteamException;
	
	public User getTrustee() throws WorkteamException;

	public Date getActionTime() throws WorkteamException;

	public Workspace getActionWorkspace() throws WorkteamException;

	public Facility getActionFacility() throws WorkteamException;

	public void refresh() throws WorkteamException;

	public TypeDescription getTypeDescription() throws WorkteamException;

	public Collection getAllPropertyDescriptions() throws WorkteamException;

	public boolean containsProperty(String propertyName);

	public boolean isPropertyValueNull(String propertyName) throws WorkteamException;

	public Object getPropertyValue(String propertyName) throws WorkteamException;

	public Collection getPropertyValueCollection(String propertyName) throws WorkteamException;
}
