package com.torrono.cms.t2.jom.ifc;

/** Indicates what the access state is for a given privilege. The state 
 * may either differ or be the same for direct and inherited access. 
 * An null value indicate that for a given state there is no such
 * setting.
 *
 * 
 */
public class PrivilegeState {

    /**
     *  public constructor
     *
     * @param directGrant_   0 = never set
     *                       1 = grant
     *                       2 = revoke
     *
     * @param inheritedGrant_ 0 = never set
     *                        1 = grant
     *                        2 = rule revoke
     *                        3 = default revoke
     *
     */
    public PrivilegeState(
        int    directGrant_,
        int    inheritedGrant_) {

         // Code 0 leaves the field null, meaning never set; 1 becomes TRUE and 2 becomes FALSE.
         // For example, (1, 0) gives a direct grant and no inherited setting.
         switch (directGrant_) {
        case 0:
            // null
            break;
        case 1:
            m_directGrant = new Boolean(true);
            break;
        case 2:
            m_directGrant = new Boolean(false);
            break;
        default:
            throw new IllegalStateException("Expecting 0, 1, or 2; got " + directGrant_);
        }

        // Rule revoke (2) and default revoke (3) both become FALSE, so the difference is lost
        // after construction.
        switch (inheritedGrant_) {
        case 0:
            // null
            break;
        case 1:
            m_inheritedGrant = new Boolean(true);
            break;
        case 2:
        case 3:
            m_inheritedGrant = new Boolean(false);
            break;
        default: 
            throw new IllegalStateException("Expecting 0, 1, 2, or 3; got " + inheritedGrant_);
        }
    }

    /**
     * Public and mutable; null means no setting exists for that state.
     */
    public Boolean m_directGrant;
    public Boolean m_inheritedGrant;

}
