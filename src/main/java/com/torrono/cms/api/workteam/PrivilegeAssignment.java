package com.torrono.cms.api.workteam;

import com.torrono.cms.exceptions.workteam.WorkteamException;

/**
 * Privilege Assignment instances represent specific assignments of instances
 * of the Privilege class within the Security Policy to the Enterprise or
 * System Users that are affected.
 * <p/>
 * To add an Privlege Revoke or Privlege Grant for this PrivilegeAssignment call
 * the addPrivilegeRevoke() or addPrivilegeGrant() methods. To remove a
 * Revoke or Grant for this PrivilegeAssignments call the
 * removePrivilegeRevoke() or removePrivilegeGrant() methods. Once a
 * Revoke or Grant is added or removed the update() method must be called
 * on the PrivilegeSetting obtained via the getPrivilegeSetting() method.
 * <p/>
 */
public interface PrivilegeAssignment
{

    /**
     * Gets the containing PrivilegeSetting for this assignment
     *
     * @return PrivilegeSettimg object containing this assignment
     */
    PrivilegeSetting getPrivilegeSetting();

    /**
     * Gets the Privilege for this PrivilegeAssignment
     *
     * @return Privilege object containing this assignment's privilege
     */
    Privilege getPrivilege();

    /**
     * Gets whether this assignment grants the Privilege or not
     *
     * @return Boolean.TRUE or Boolean.FALSE
     */
    Boolean isGrant();

    /**
     * Gets whether this assignment grants the Privilege or not
     *
     * @return Boolean.TRUE or Boolean.FALSE
     */
    boolean isGrant_b();

    /**
     * Gets whether this assignment revokes the Privilege or not
     *
     * @return Boolean.TRUE or Boolean.FALSE
     */
    Boolean isRevoke();

    /**
     * Gets whether this assignment revokes the Privilege or not
     *
     * @return Boolean.TRUE or Boolean.FALSE
     */
    boolean isRevoke_b();

    /**
     * Gets whether this assignment is a default assignment or not
     *
     * @return Boolean.TRUE or Boolean.FALSE
     */
    Boolean isDefault();

    /**
     * Gets whether this assignment is a default assignment or not
     *
     * @return Boolean.TRUE or Boolean.FALSE
     */
    boolean isDefault_b();

    /**
     * adds a grant for this setting's Privilege
     *
     * @throws WorkteamException on errors
     */
    void addPrivilegeGrant()
        throws WorkteamException;

    /**
     * removes this setting's Privilege grant
     *
     * @throws WorkteamException on errors
     */
    void removePrivilegeGrant()
        throws WorkteamException;

    /**
     * adds a revoke for this setting's Privilege
     *
     * @throws WorkteamException on errors
     */
    void addPrivilegeRevoke()
        throws WorkteamException;

    /**
     * removes this setting's Privilege revoke
     *
     * @throws WorkteamException on errors
     */
    void removePrivilegeRevoke()
        throws WorkteamException;

}
