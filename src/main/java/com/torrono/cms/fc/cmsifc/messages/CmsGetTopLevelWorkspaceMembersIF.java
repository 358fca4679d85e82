/*
 * Declares a get and set pair for the ListProperty of top-level workspace members.
 */
package com.torrono.cms.fc.cmsifc.messages;

import com.torrono.cms.fc.properties.ListProperty;

public interface CmsGetTopLevelWorkspaceMembersIF
{
	
	public ListProperty getResMembers();
	
	public void setResMembers(ListProperty cResMembers);
}
