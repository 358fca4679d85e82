package com.torrono.cms.t2.jom.ifc;

/**
 * Defines records used to grant or revoke privileges.
 * 
 * <p>
 * The Assignment class encapsulates the information necessary to
 * either set or clear privilege assignment information. Assignments
 * are specified by a tuple of privilege target, privilege and
 * trustee.  ANY SID value may be set to -1, which means 'do not
 * change' or 'do not restrict results'.
 * <p>
 *
 * 
 * @see TrustedSubject#setPrivilegeAssignments
 * @see TrustedSubject#getPrivilegeAssignments
 */
public interface PrivilegeAssignment {

    /**
     * Gets the privilege SID.
     *
     * @return SID of the privilege.
     */
    Long getPrivilegeSID();

    /**
     * Returns the ID of the target SID.
     *
     * @return ACM SID of the target item. Valid IDs must be non-negative.
     */
    Long getTargetSID();
    
    
    /**
     * Returns all possible trustee ids.
     * 
     * @return  An array of integers containing trustee ids.
     */
    Integer[] getAllTrusteeSIDs();
    
    /**
     * The policy grant flag.
     *
     * @return 'true' if this assignment grants privileges to the trustees.
     */
    boolean isGrant();
    
    /**
     * The policy revoke flag.
     *
     * @return 'true' if this assignment revokes privileges from the trustees.
     */
    boolean isRevoke();

}
