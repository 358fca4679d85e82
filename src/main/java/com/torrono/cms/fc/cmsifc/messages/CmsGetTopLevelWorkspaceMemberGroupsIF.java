/*
 * Declares a get and set pair for the ListProperty of top-level workspace member groups.
 */
package com.torrono.cms.fc.cmsifc.messages;

import com.torrono.cms.fc.properties.ListProperty;

public interface CmsGetTopLevelWorkspaceMemberGroupsIF
{
	
	public ListProperty getResMembers();
	
	public void setResMembers(ListProperty cResMembers);
}
