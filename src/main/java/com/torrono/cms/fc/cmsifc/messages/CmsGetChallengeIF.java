/*
 * Lists read access to a challenge request's arguments and read and write access to its cipher-key
 * result, as implemented by CmsGetChallenge.
 */
package com.torrono.cms.fc.cmsifc.messages;

import com.torrono.cms.fc.base.CiString;
import com.torrono.cms.fc.crypt.CipherKey;

public interface CmsGetChallengeIF
{									
	public CiString getArgTrusteeDomain();
	public CiString getArgTrusteeUID();
	public CiString getArgDesiredProtocolVersion();
	public boolean getArgisUserRequired();
	
	public CipherKey getResChallenge();
	public void setResChallenge(CipherKey ResChallenge_);
}
