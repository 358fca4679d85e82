/*
 * Declares the trustee and policy getters and the effective-access getter and setter that
 * CmsComputeEffectiveTrusteeAccess implements.
 */
package com.torrono.cms.fc.cmsifc.messages;

public interface CmsComputeEffectiveTrusteeAccessIF {

    public int getArgTrusteeSID ();

    public int getArgPolicySID ();

    public int getResEffectiveAccess ();

    public void setResEffectiveAccess (int ResEffectiveAccess_);

}
