/*
 * Declares get and set pairs for the session SID and context-switch SID results, both ints.
 */
package com.torrono.cms.fc.cmsifc.messages;

public interface CmsGetSessionTrusteeSidsIF
{
	
	public int getResSessionSID();
	
	public void setResSessionSID(int nResSessionSID);
	
	public int getResContextSwitchSID();
	
	public void setResContextSwitchSID(int nResContextSwitchSID);
	
}
