package com.torrono.cms.api.workteam;

import com.torrono.cms.exceptions.workteam.WorkteamException;

import java.util.Collection;
import java.util.Vector;

/**
 * Interface to the set of user's subscriptions
 * 
 */
public interface Subscriptions {

    /**
     * The kinds of ordering for the collection of subscriptions
     */
    public static class OrderType {
        /**
         * Any string is accepted, but it must not be null because equals and hashCode dereference
         * it.
         */
        public OrderType(String type) {
            this.type = type;
        }

        public String getType() {
            return this.type;
        }

        /**
         * Equality and hash use only the type string, compared case-sensitively. An OrderType
         * built from "Facility" therefore equals FACILITY and hashes alike.
         */
        public boolean equals(Object o) {
            if (!(o instanceof OrderType)) {
                return false;
            }
            OrderType cmpType = (OrderType) o;
            return cmpType.getType().equals(this.getType());
        }

        public int hashCode() {
            return type.hashCode();
        }

        /**
         * Compare with equals rather than ==. The public constructor and createOrderType can
         * produce equal but distinct instances.
         */
        public static final OrderType FACILITY = new OrderType("Facility");

        public static final OrderType STATUS = new OrderType("Status");

        private String type;
    }

    /**
     * Create a new <code>SubscriptionsItem</code> object.
     * 
     * @param libName
     *            the library name for the object
     * @param libObjectID
     *            the object ID for the item
     * @return a new <code>SubscriptionsItem</code> object
     */
    public SubscriptionsItem createSubscriptionsItem(String libName,
            String libObjectID) throws WorkteamException;

    /**
     * Create an <code>OrderType</code> object from a string.
     * 
     * @param direction
     *            the string used to set this order type
     * @return an <code>OrderType</code> object
     */
    public OrderType createOrderType(String direction);

    /**
     * Add a particular <code>SubscriptionsItem</code> object to the set of
     * subscribed items.
     */
    public void addItem(SubscriptionsItem newItem) throws WorkteamException;

    /**
     * Remove a particular <code>SubscriptionsItem</code> object from the set of
     * subscribed items.
     */
    public void removeItem(SubscriptionsItem curItem) throws WorkteamException;

    /**
     * Set the order for the properties.
     * 
     * @param properties
     *            the names of properties used for ordering the
     *            <code>SubscriptionsItem</code> objects.
     */
    public void setOrderBy(Collection properties) throws WorkteamException;

    /**
     * Gives the current order information.
     * 
     * @return Collection of property names which defines the current ordering
     *         of the objects in the collection
     */
    public Collection getOrderBy() throws WorkteamException;

    /**
     * Set the list of names of properties which should appear in the
     * <code>toString()</code> of the <code>SubscriptionsItem</code> objects.
     * 
     * @param properties
     *            the Collection of <code>Property</code> objects
     */
    public void setDisplayedProperties(Collection properties)
            throws WorkteamException;

    /**
     * List the names of the properties which should be shown in the
     * <code>toString()</code> of the list of <code>SubscriptionsItem</code>
     * objects.
     * 
     * @return Collection of <code>Property</code> objects
     */
    public Collection getDisplayedProperties() throws WorkteamException;

    /**
     * Get all items in a <code>Vector</code>. This can be used to iterate over
     * the collection.
     * 
     * @return Vector of <code>SubscriptionsItem</code> objects
     */
    public Vector getAllItems() throws WorkteamException;

    /**
     * Gives the number of objects in this list
     * 
     * @return the size of the collection
     */
    public int size();

    /**
     * Refresh the list in case any changes had been made.
     */
    public void refresh() throws WorkteamException;

    /**
     * Does a dump of all the item's displayed properties
     * 
     * @return the dumped string
     */
    public String dump();
}
