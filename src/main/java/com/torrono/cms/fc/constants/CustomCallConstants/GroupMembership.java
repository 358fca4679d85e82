/*
 * Names the request key for group SIDs and the reply key for group members.
 */
package com.torrono.cms.fc.constants.CustomCallConstants;

public interface GroupMembership
{
    public interface Results
    {
        public static final String GROUP_MEMBERS = "groupMembers";

    }

    public interface Parameters
    {
        public static final String GROUP_SIDS = "groupSIDs";


    }
}
