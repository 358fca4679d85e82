/*
 * Names the two request keys for locking a project: its SID and a lock flag.
 */
package com.torrono.cms.fc.constants.CustomCallConstants;

public interface LockProject
{

    public interface Parameters
    {
        public static final String PROJECT_SID             = "projectSID";
        public static final String LOCK_FLAG               = "lockFlag";        
    }

}
