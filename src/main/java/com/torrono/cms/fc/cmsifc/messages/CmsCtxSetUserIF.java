/*
 * Declares the accessors CmsCtxSetUser implements: getters for its two arguments and a getter and
 * setter for its DITTrustee result.
 */
package com.torrono.cms.fc.cmsifc.messages;

import com.torrono.cms.fc.base.CiString;
import com.torrono.cms.fc.cmsdictionary.DITTrustee;

public interface
    CmsCtxSetUserIF
{
    /** Get method CmsCtxSetUser.ArgTrusteeSID:
     *  */
    int getArgTrusteeSID();

    /** Get method CmsCtxSetUser.ArgReplicationID:
     *  */
    CiString getArgReplicationID();

    /** Get method CmsCtxSetUser.ResTrustee:
     *  */
    DITTrustee getResTrustee();
    void setResTrustee(DITTrustee ResTrustee_);

}
