/*
 * Leaves inbox containers untouched by copy and delete: copyToContainer creates nothing and
 * returns null, and delete returns without changing the container.
 */
package com.torrono.cms.api.workteam.utils.containermanagement.actions;

import com.torrono.cms.api.workteam.Container;
import com.torrono.cms.api.workteam.utils.containermanagement.ContainerAction;
import com.torrono.cms.exceptions.workteam.WorkteamException;

public class InboxAction implements ContainerAction
{

	public Container copyToContainer(Container destination) throws WorkteamException
	{
		return null;
	}

	public void delete(Container container) throws WorkteamException
	{
		
	}

}
