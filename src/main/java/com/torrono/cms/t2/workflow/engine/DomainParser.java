package com.torrono.cms.t2.workflow.engine;

import com.torrono.cms.t2.workflow.constants.WorkflowConstantsCommon;

public class DomainParser
{
    /**
     * Get the user name without domain from the given argument, which is
     * assumed to be of the form domain__userName.
     * The part after the first separator is returned, or the whole
     * argument if it has no domain.
     */
    public static String getUserName(final String userNameWithDomain)
    {
        String userName = userNameWithDomain;

        final int index = userNameWithDomain.indexOf(WorkflowConstantsCommon.DOMAIN_SEPARATOR);
        if (index > 0)
        {
            userName = userNameWithDomain.substring(index +  WorkflowConstantsCommon.DOMAIN_SEPARATOR_LENGTH);
        }
        return userName;
    }

    /**
     * Get the domain from the given argument, which is assumed to be of
     * the form domain__userName.
     * The part before the first separator is returned, or null if the
     * argument has no domain.
     */
    public static String getDomain(final String userNameWithDomain)
    {
        String domain = null;

        final int index = userNameWithDomain.indexOf(WorkflowConstantsCommon.DOMAIN_SEPARATOR);
        if (index > 0)
        {
            domain = userNameWithDomain.substring(0, index);
        }
        return domain;
    }
}
