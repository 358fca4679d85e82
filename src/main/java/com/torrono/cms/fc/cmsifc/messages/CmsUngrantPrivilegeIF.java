/*
 * Read-only accessors for the three SIDs of an ungrant-privilege message.
 */
package com.torrono.cms.fc.cmsifc.messages;

public interface CmsUngrantPrivilegeIF
{
	public long getArgPrivilegeSid();

	public long getArgTargetObjectSid();

	public int getArgTrusteeSid();

}
