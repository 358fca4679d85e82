package com.torrono.cms.api.workteam;

import com.torrono.cms.exceptions.workteam.WorkteamException;

/**
 * Interface to the subscribed item
 * 
 */
public interface SubscriptionsItem {

    /**
     * The types of status of the subscribed items
     */
    static class Status {
        /**
         * A class nested in an interface is implicitly public and static. The protected
         * constructor limits new codes to this package and subclasses.
         */
        private int type;

        protected Status(int type) {
            this.type = type;
        }

        public int getCode() {
            return type;
        }

        /**
         * Equality is by numeric code alone, so a subclass instance with code 1 equals FROZEN.
         */
        public boolean equals(Object obj) {
            if (!(obj instanceof Status)) {
                return false;
            }
            Status cmpType = (Status) obj;
            return cmpType.getCode() == getCode();
        }

        public int hashCode() {
            return getCode();
        }

        /**
         * These constants fix codes 0 to 3.
         */
        public static final Status ACTIVE = new Status(0);

        public static final Status FROZEN = new Status(1);

        public static final Status INACCESSIBLE = new Status(2);

        public static final Status UNAVAILABLE = new Status(3);
    }

    /**
     * Set the library name for this Subscription.
     * 
     * @param libraryName
     *            the name of the library
     * @throws WorkteamException
     *             if the name is invalid
     */
    public void setName(String libraryName) throws WorkteamException;

    /**
     * Get the name of the library name for this subscription
     * 
     * @return the name of the library for the object
     */
    public String getName();

    /**
     * Set the objectID for this subscription.
     * 
     * @param objectId
     *            the object ID of the object being subscribed to
     * @throws WorkteamException
     *             if the objectId is set to an invalid value
     */
    public void setObjectId(String objectId) throws WorkteamException;

    /**
     * Get the object id for this subscription
     * 
     * @return the objectID for this <code>Subscription</code>
     */
    public String getObjectId();

    /**
     * Get the status of this <code>Subscription</code>.
     * 
     * @return the <code>Status</code> object showing the state of this
     *         subscription
     */
    public Status getStatus();

    /**
     * Returns the value of a property of the referred object.
     * 
     * @param pName
     *            the name of the property
     * @throws WorkteamException
     *             if there is something wrong with reading this property on the
     *             referred object
     * @return the Value of this property for the object
     */
    public Object getPropertyValue(String pName) throws WorkteamException;

    /**
     * Get the workspace object for this item.
     * 
     * @return the workspace object
     */
    public Workspace getWorkspace();
}
