package com.torrono.cms.api.workteam;

import com.torrono.cms.exceptions.workteam.WorkteamException;

/**
 * Each flag comes in two forms: a Boolean form that may return null, and a _b form that returns a
 * primitive boolean. getPrivilegeType returns the raw long code. getPrivilegeTypeObj returns a
 * PrivilegeTypes, which is compared by code through equals.
 */
public interface Privilege {

    /**
     * Gets the name of this Privilege
     *
     * @return String containing name
     */
    String getName();

    /**
     * Gets the description for this Privilege
     *
     * @return String containing description
     * @throws WorkteamException on errors
     */
    String getDescription()
        throws WorkteamException;

    /**
     * Gets whether this Privilege is a library privilege or workspace privilege
     *
     * @return Boolean.TRUE (library) or Boolean.FALSE (workspace), or null
     */
    Boolean isLibraryPrivilege();

    /**
     * Gets whether this Privilege is a library privilege or workspace privilege
     *
     * @return Boolean.TRUE (library) or Boolean.FALSE (workspace)
     */
    boolean isLibraryPrivilege_b();

    /**
     * Gets whether this Privilege is granted by default.
     */
    Boolean isGrantedByDefault();

    /**
     * Gets whether this Privilege is granted by default.
     */
    boolean isGrantedByDefault_b();

    /**
     * Gets whether this Privilege applies to system user or not
     *
     * @return Boolean.TRUE or Boolean.FALSE, or null
     */
    Boolean appliesToSystemUser();

    /**
     * Gets whether this Privilege applies to system user or not
     *
     * @return true or false
     */
    boolean appliesToSystemUser_b();

    /**
     * Gets whether this Privilege applies to enterprise user or not
     *
     * @return Boolean.TRUE (enterprise user) or Boolean.FALSE or null
     */
    Boolean appliesToEnterpriseUser();

    /**
     * Gets whether this Privilege applies to enterprise user or not
     *
     * @return Boolean.TRUE (enterprise user) or Boolean.FALSE
     */
    boolean appliesToEnterpriseUser_b();

    /**
     * Gets the Privilege type code for this privilege.
     *
     * @return the Privilege type.
     */
    long getPrivilegeType();


    /**
     * Gets the Privilege type for this privilege. Instances returned
     * by this method can be compared using the equals() method.
     *
     * @return the Privilege type.
     */
    Privilege.PrivilegeTypes getPrivilegeTypeObj();

    /**
     * PrivilegeTypes is an enumeration to represent the Privilege
     * Type Codes available through this API. Each constant is
     * represented by a 64 bit long.
     */


    class PrivilegeTypes {
        /**
         * Workspace codes are small, from 1 to 0x19. Library codes are either 0x100000000 plus a
         * small offset, or just below that value. For example, TASK_ADMIN is 4294967296 + 2 =
         * 4294967298, and the other library codes run from 4294967291 to 4294967295. Both ranges
         * exceed int, so the code must stay a long.
         */
        private long myCode;

        /**
         * Because equals compares codes only, any new constant needs a code not already taken. All
         * current codes are distinct.
         */
        protected PrivilegeTypes(long code_) {
            myCode = code_;
        }

        /*
         * Constants for workspace specific privileges
         */

        /**
         * Grants workspace administration privileges
         */
        public static final PrivilegeTypes WORKSPACE_ADMIN = new PrivilegeTypes(0x0001l);

        /**
         * Allows creation and modification of Items and
         * Containers within this Workspace.
         */
        public static final PrivilegeTypes CREATE_MODIFY_OBJECT = new PrivilegeTypes(0x0002l);

        /**
         * Allows deletion of Items and Containers within this
         * Workspace.
         */
        public static final PrivilegeTypes DELETE_OBJECT = new PrivilegeTypes(0x0003l);

        /**
         * Allows an Enterprise User to change the ownership of
         * an Item or Container.
         */
        public static final PrivilegeTypes CHANGE_OBJECT_OWNERSHIP = new
                PrivilegeTypes(0x0004l);

        /**
         * Allows an Enterprise User to modify the native security
         * settings of the Workspace to which this Privilege is
         * associated.
         */
        public static final PrivilegeTypes SECURITY_POLICY_ADMIN = new
                PrivilegeTypes(0x0005l);

        /**
         * Allows an Enterprise User to create a child Workspace.
         */
        public static final PrivilegeTypes ADD_CHILD_WORKSPACE = new PrivilegeTypes(0x0007L);

        /**
         * Allows an Enterprise User to modify his own password.
         */
        public static final PrivilegeTypes CHANGE_OWN_PASSWORD = new PrivilegeTypes(0x0009L);

        /**
         * Allows the Enterprise User to update his own public profile.
         */
        public static final PrivilegeTypes CHANGE_OWN_PROFILE =
                new PrivilegeTypes(10L);

        /**
         * Metadata administration privilege.
         */
        public static final PrivilegeTypes METADATA_ADMIN = new PrivilegeTypes(8L);

        /**
         * Add the ability to the Enterprise User to add new
         * records.
         */
        public static final PrivilegeTypes INSERT_RECORDS = new PrivilegeTypes(0x000BL);

        /**
         * Add the ability to the Enterprise User to delete
         * records.
         */
        public static final PrivilegeTypes DELETE_RECORDS = new PrivilegeTypes(0x000CL);

        /**
         * Add the ability to the Enterprise User to update
         * records.
         */
        public static final PrivilegeTypes UPDATE_RECORDS = new PrivilegeTypes(0x000DL);

        /**
         * Add the ability to the Enterprise User to touch
         * records.
         */
        public static final PrivilegeTypes TOUCH_RECORDS = new PrivilegeTypes(0x000EL);

        /**
         * Add the ability to the Enterprise User retrieve
         * records.
         */
        public static final PrivilegeTypes GET_RECORDS = new PrivilegeTypes(0x000FL);

        /**
         * Allows an Enterprise User to manage the Category List
         * for a Workspace.
         */
        public static final PrivilegeTypes CATEGORY_ADMIN = new PrivilegeTypes(0x0006L);

        /**
         * CONTEXT_SWITCHING privilege allows the Enterprise User to
         * switch context at run time.
         */
        public static final PrivilegeTypes CONTEXT_SWITCHING = new PrivilegeTypes(0x0010L);

        /**
         * If an Enterprise User has DOWNLOAD_ANY_FILE privilege
         * granted, the Enterprise User can download files from any
         * workspaces.
         */
        public static final PrivilegeTypes DOWNLOAD_ANY_FILE =
                new PrivilegeTypes(17L);

        /**
         * Workspace supervisor privilege.
         */
        public static final PrivilegeTypes WORKSPACE_SUPERVISOR =
                new PrivilegeTypes(24L);

        /**
         * Add the ability for Enterprise User to
         * browse facilities.
         */
        public static final PrivilegeTypes FACILITY_BROWSE = new PrivilegeTypes(0x0019l);


        /*
         * Constants for library specific privileges
         */

        /**
         * TASK_ADMIN Privilege Code grants the privileges of being
         * a Task Administrator.
         */
        public static final PrivilegeTypes TASK_ADMIN = new PrivilegeTypes((0x100000000l + 0x0002l));

        /**
         * MAIL_ADMIN Privilege Code grants mail administration privileges.
         */
        public static final PrivilegeTypes MAIL_ADMIN = new PrivilegeTypes((0x100000000l + 0x0003l));

        /**
         * BROADCAST_MESSAGE Privilege Code grants the ability to broadcast
         * messages.
         */
        public static final PrivilegeTypes BROADCAST_MESSAGE = new PrivilegeTypes((0x100000000l + 0x0001l));

        /**
         * CREATE_MODIFY_PROJECT Privilege Code grants the ability for the
         * Enterprise User to create and modify Projects.
         */
        public static final PrivilegeTypes CREATE_MODIFY_PROJECT =
                new PrivilegeTypes((0x100000000l + 0x0000l));

        /**
         * VIEW_AUDIT_LOG Privilege Code grants the ability to
         * view the Library Audit Log.
         */
        public static final PrivilegeTypes VIEW_AUDIT_LOG =
                new PrivilegeTypes(4294967295L);

        /**
         * CREATE_ROOT_CATALOG_FOLDER Privilege Code grants the ability
         * for an Enterprise User to create a catalog folder at the root
         * of a Library.
         */
        public static final PrivilegeTypes CREATE_ROOT_CATALOG_FOLDER =
                new PrivilegeTypes(4294967294L);

        /**
         * Allows an Enterprise User to fetch native format
         * renditions.
         */
        public static final PrivilegeTypes VIEW_NATIVE_RENDITION =
                new PrivilegeTypes(4294967293L);

        /**
         * Allows an Enterprise User to get the Workflow
         * WatchList.
         */
        public static final PrivilegeTypes VIEW_WORKFLOW_WATCHLIST =
                new PrivilegeTypes(4294967292L);

        /**
         * CREATE_CATALOG_FOLDER Privilege Code grants
         * the ability for an Enterprise User to create a catalog folder.
         */
        public static final PrivilegeTypes CREATE_CATALOG_FOLDER =
                new PrivilegeTypes(4294967291L);

        /**
         * Gets the Privilege type code for this constant
         *
         * @return long containing the type code
         */
        public long getCode() {
            return myCode;
        }

        /*
         * Tests for a Privilege Type match
         *
         * @return True if the types match, otherwise false
         */
        public boolean equals(Object obj_) {
            // Any argument that is not a PrivilegeTypes is not equal. Separate instances with the
            // same code are equal.
            if (!(obj_ instanceof PrivilegeTypes)) {
                return false;
            }
            PrivilegeTypes cmpPrivType = (PrivilegeTypes) obj_;
            return (cmpPrivType.getCode() == getCode());
        }

        public int hashCode() {
            return (int) (myCode ^ (myCode >>> 32));
        }

    }


}
