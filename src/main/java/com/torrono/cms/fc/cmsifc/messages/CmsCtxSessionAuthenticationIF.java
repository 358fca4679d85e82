package com.torrono.cms.fc.cmsifc.messages;

import com.torrono.cms.fc.base.CiString;
import com.torrono.cms.fc.cmsdictionary.DITTrustee;
import com.torrono.cms.fc.crypt.CipherKey;

/**
 * ArgResponse is encrypted with the key returned by CmsCtxGetChallenge, so that message must
 * complete before a response-based authentication is sent.
 */
public interface
    CmsCtxSessionAuthenticationIF
{
    /** Get method CmsCtxSessionAuthentication.ArgTrustedLogon:
     *  Authenticated session -- handshake protected logon 
     *  in the same satellite */
    boolean getArgTrustedLogon();

    /** Get method CmsCtxSessionAuthentication.ArgResponse:
     *  User-provided username and password encrypted with the challenge */
    CipherKey getArgResponse();

    /** Get method CmsCtxSessionAuthentication.ArgTrusteeDomain:
     *  Authenticated session -- user provided, trusted analysis */
    CiString getArgTrusteeDomain();

    /** Get method CmsCtxSessionAuthentication.ArgTrusteeUID:
     *  */
    CiString getArgTrusteeUID();

    /** Get method CmsCtxSessionAuthentication.ArgIsSystemUser:
     *  Allowing a system user to logon */
    boolean getArgIsSystemUser();

    /** Get method CmsCtxSessionAuthentication.ArgDoLogon:
     *  Whether logon session should be started in Session Mgr */
    boolean getArgDoLogon();

    /** Get method CmsCtxSessionAuthentication.ResTrustee:
     *  */
    DITTrustee getResTrustee();
    /**
     * Replaces the whole trustee record, not single fields of it.
     */
    void setResTrustee(DITTrustee ResTrustee_);

    /** Get method CmsCtxSessionAuthentication.ResIsCtxAdmin:
     *  Indicate if the user is in CtxSecurityAdministrators */
    boolean getResIsCtxAdmin();
    /**
     * Set from the user's membership in CtxSecurityAdministrators, as the getter describes.
     */
    void setResIsCtxAdmin(boolean ResIsCtxAdmin_);

}
