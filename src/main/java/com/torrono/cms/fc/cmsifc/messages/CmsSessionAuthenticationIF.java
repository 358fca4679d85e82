/*
 * Declares read-only access to the eight arguments of CmsSessionAuthentication, returned unwrapped
 * as booleans, CiStrings, a CipherKey and an int. A settable DITTrustee and boolean are its two
 * results.
 */
package com.torrono.cms.fc.cmsifc.messages;

import com.torrono.cms.fc.base.CiString;
import com.torrono.cms.fc.cmsdictionary.DITTrustee;
import com.torrono.cms.fc.crypt.CipherKey;

public interface CmsSessionAuthenticationIF
{
	public boolean	getArgTrustedLogon();
	public CiString	getArgApplicationName();
	public CipherKey	getArgResponse();
	public int			getArgUtcTimeShift();
	public CiString	getArgTrusteeDomain();
	public CiString	getArgTrusteeUID();
	public boolean	getArgIsSystemUser();
	public boolean	getArgDoLogon();

	public DITTrustee	getResTrustee();
	public void			setResTrustee(DITTrustee ResTrustee);

	public boolean	getResIsCtxAdmin();
	public void		setResIsCtxAdmin(boolean ResIsCtxAdmin);



}
