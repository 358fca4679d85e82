package com.torrono.cms.fc.cmsifc.messages;

import com.torrono.cms.fc.base.CiString;
import com.torrono.cms.fc.crypt.CipherKey;

/**
 * The arguments are read-only here; the challenge is the only value that can be set.
 */
public interface
    CmsCtxGetChallengeIF
{
    /** Get method CmsCtxGetChallenge.ArgTrusteeDomain:
     *  provided by public entry point */
    CiString getArgTrusteeDomain();

    /** Get method CmsCtxGetChallenge.ArgTrusteeUID:
     *  provided by public entry point */
    CiString getArgTrusteeUID();

    /** Get method CmsCtxGetChallenge.ArgisUserRequired */
    boolean getArgisUserRequired();

    /** Get method CmsCtxGetChallenge.ArgDesiredProtocolVersion:
     *  provided by public entry point */
    CiString getArgDesiredProtocolVersion();

    /** Get method CmsCtxGetChallenge.ResChallenge:
     *  */
    CipherKey getResChallenge();
    void setResChallenge(CipherKey ResChallenge_);

}
