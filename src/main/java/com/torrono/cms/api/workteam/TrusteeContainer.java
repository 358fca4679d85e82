/*
 * Extends Trustee with getters for child containers, child users and child groups, each returning
 * a raw Collection. The five child methods before them repeat Trustee's signatures exactly, so
 * they add nothing to the contract; any Trustee reference already offers them.
 */
package com.torrono.cms.api.workteam;

import com.torrono.cms.exceptions.workteam.WorkteamException;

import java.util.Collection;

public interface TrusteeContainer extends Trustee 
{
	public Collection searchChildTrustees(SearchArgument arg) throws WorkteamException;

	public Collection getAllChildTrustees() throws WorkteamException;

	public Collection getAllChildTrustees(Trustee.EnumTrusteeClass trusteeClass) throws WorkteamException;

	public Trustee createChildTrustee(Trustee.EnumTrusteeClass trusteeClass) throws WorkteamException;

	public void deleteChildTrustee(Trustee trustee) throws WorkteamException;

	public Collection getAllChildContainers() throws WorkteamException;
	
	public Collection getAllChildUsers() throws WorkteamException;

	public Collection getAllChildGroups() throws WorkteamException;
	
	
}
