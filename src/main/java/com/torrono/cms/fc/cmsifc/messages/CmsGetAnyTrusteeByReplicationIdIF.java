/*
 * Typed contract for CmsGetAnyTrusteeByReplicationId, for reading the replication ID, column list
 * and workspace SID and for getting or replacing the DITTrustee result.
 */
package com.torrono.cms.fc.cmsifc.messages;

import com.torrono.cms.fc.base.CiString;
import com.torrono.cms.fc.cmsdictionary.DITTrustee;
import com.torrono.cms.fc.properties.ListProperty;

public interface CmsGetAnyTrusteeByReplicationIdIF 
{
	CiString getArgReplicationID();
	ListProperty getArgColumns();
	DITTrustee getResTrustee();
	void setResTrustee(DITTrustee ResTrustee_);
	int getArgWorkspaceSID();
}
