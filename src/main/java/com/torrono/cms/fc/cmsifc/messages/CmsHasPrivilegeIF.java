/*
 * Declares getters for the trustee, privilege and target SIDs and a settable boolean result.
 */
package com.torrono.cms.fc.cmsifc.messages;

public interface CmsHasPrivilegeIF
{
	int getArgTrusteeSID();
	long getArgPrivilegeSID();
	long getArgTargetObjectSID();

	boolean getResHasPrivilege();
	void setResHasPrivilege(boolean ResHasPrivilege_);
}
