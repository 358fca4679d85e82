/*
 * Contract for reading and setting the boolean result of CmsGetAllowAuthenticatedLogon.
 */
package com.torrono.cms.fc.cmsifc.messages;

public interface CmsGetAllowAuthenticatedLogonIF 
{
	boolean getResLogonAllowed();
	void setResLogonAllowed(boolean ResLogonAllowed_);
}
