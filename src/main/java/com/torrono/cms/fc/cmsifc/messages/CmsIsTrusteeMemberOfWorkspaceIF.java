/*
 * Declares the workspace and trustee SID getters and the membership result accessors.
 */
package com.torrono.cms.fc.cmsifc.messages;

public interface CmsIsTrusteeMemberOfWorkspaceIF {
	int getArgWorkspaceSID();

	int getArgTrusteeSID();

	boolean getResIsMember();

	void setResIsMember(boolean _Source);
}
