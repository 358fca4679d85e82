/*
 * Declares the three argument getters of CmsRopSetChildInheritSecurity.
 */
package com.torrono.cms.fc.cmsifc.messages;

public interface CmsRopSetChildInheritSecurityIF {

    public int getArgParentSID();

    public int getArgChildSID();

    public long getArgRelationshipTypeSID();

}
