/*
 * Declares the single int accessor for the realm SID argument.
 */
package com.torrono.cms.fc.cmsifc.messages;

public interface CmsDeleteDITRealmIF
{

	public int getArgDITRealmSID();
}
