/*
 * Reads the six authentication arguments, and reads or writes the trustee and context-admin
 * results. CmsPxySessionAuthentication implements it by keeping these values in keyed property
 * maps.
 */
package com.torrono.cms.fc.cmsifc.messages;

import com.torrono.cms.fc.base.CiString;
import com.torrono.cms.fc.cmsdictionary.DITTrustee;
import com.torrono.cms.fc.crypt.CipherKey;

public interface CmsPxySessionAuthenticationIF
{
   public boolean getArgTrustedLogon();
   public CipherKey getArgResponse();
   public CiString getArgTrusteeDomain();
   public CiString getArgTrusteeUID();
   public boolean getArgIsSystemUser();
   public int getArgCookie();
   public DITTrustee getResTrustee();
   public void setResTrustee(DITTrustee ResTrustee_);
   public boolean getResIsCtxAdmin();
   public void setResIsCtxAdmin(boolean ResIsCtxAdmin_);

}
