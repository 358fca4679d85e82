/*
 * Reads the trustee domain and UID arguments, and reads or writes the challenge key and cookie
 * results.
 */
package com.torrono.cms.fc.cmsifc.messages;

import com.torrono.cms.fc.base.CiString;
import com.torrono.cms.fc.crypt.CipherKey;

public interface CmsPxyGetChallengeIF
{
   public CiString getArgTrusteeDomain();
   public CiString getArgTrusteeUID();
   public CipherKey getResChallenge();
   public void setResChallenge(CipherKey ResChallenge_);
   public int getResCookie();
   public void setResCookie(int ResCookie_);

}
