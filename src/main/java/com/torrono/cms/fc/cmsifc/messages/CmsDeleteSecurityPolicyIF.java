package com.torrono.cms.fc.cmsifc.messages;

/**
 * CMS message to delete a security policy.
 *
 */
public interface CmsDeleteSecurityPolicyIF
{
    /**
     * Name: <b><code>ArgPolicySID</code></b><br>
     * Type: <b><code>int</code></b><br>
     * Description: The security policy SID of the security policy to delete.
     *
     * @return int <code>Value of the argument</code>
     */
    public int getArgPolicySID();
}
