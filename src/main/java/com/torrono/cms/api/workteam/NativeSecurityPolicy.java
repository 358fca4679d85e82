package com.torrono.cms.api.workteam;

/*
 *  Interface for NativeSecurityPolicy
 *
 *  @see SecurityPolicy
 */
public interface NativeSecurityPolicy extends SecurityPolicy {

}
