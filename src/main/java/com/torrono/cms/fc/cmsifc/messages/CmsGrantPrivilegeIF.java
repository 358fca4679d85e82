/*
 * Declares getters for two long SIDs and one int trustee SID.
 */
package com.torrono.cms.fc.cmsifc.messages;

public interface CmsGrantPrivilegeIF
{
	long getArgPrivilegeSid();
	long getArgTargetObjectSid();
	int getArgTrusteeSid();
}
