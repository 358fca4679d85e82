/*
 * Library change event about a trustee: passes workspace 0 and a fixed 1 to CmsLibraryChangeEvent
 * along with the type, trustee id and change type. It also keeps a replication id string that
 * getReplicationID returns as stored.
 */
package com.torrono.cms.fc.events;

import com.torrono.cms.fc.base.CiString;

public class TrusteeEvent extends CmsLibraryChangeEvent
{
    static final long serialVersionUID = -2968259975655612873L;

	public TrusteeEvent(CiString libraryName_, Long typeSID_,
						int trusteeSID_, String replicationID_, int changeType_)
	{
		super(libraryName_, 0,
			1,
				typeSID_, trusteeSID_, changeType_);
		m_replicationID = replicationID_;
	}

	public String getReplicationID()
	{
		return(m_replicationID);
	}

	private String m_replicationID;
}
