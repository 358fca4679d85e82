/*
 * Read access to the three SIDs an unrevoke-privilege message carries.
 */
package com.torrono.cms.fc.cmsifc.messages;

public interface CmsUnrevokePrivilegeIF {

    public long getArgPrivilegeSid();
    public long getArgTargetObjectSid();
    public int getArgTrusteeSid();
}
