package com.torrono.cms.api.workteam;

import com.torrono.cms.exceptions.workteam.WorkteamException;

import java.util.Collection;

/**
 * Changes made through setAllPrivilegeAssignments, or through a PrivilegeAssignment's add and
 * remove methods, must be followed by update() on this setting.
 */
public interface PrivilegeSetting {

    /**
     * Gets the Trustee to which this PrivilegeSetting is attached
     *
     * @return the Trustee to which this PrivilegeSetting is attached
     */
    Trustee getTrustee();

    /**
     * Gets all available Privileges to which privilege grants or revocations
     * may be made through Privilege Assignments.
     *
     * @return Collection containing zero or more Privileges
     */
    Collection getAllPrivileges()
        throws WorkteamException;

    /**
     * gets all PrivilegeAssignments
     *
     * @return Collection of zero or more PrivilegeAssignment objects
     */
    Collection getAllPrivilegeAssignments()
        throws WorkteamException;

    /**
     * sets all PrivilegeAssignments for this PrivilegeSetting
     *
     * @param newSettings_ Collection of PrivilegeAssigment elements to set
     */
    void setAllPrivilegeAssignments(Collection newSettings_);

    /**
     * Updates this Privilege Setting.
     *
     * @throws WorkteamException on errors
     */
    void update()
        throws WorkteamException;

}
