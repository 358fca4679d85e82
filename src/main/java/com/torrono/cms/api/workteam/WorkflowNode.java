package com.torrono.cms.api.workteam;

import com.torrono.cms.exceptions.workteam.WorkteamException;

import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

/**
 * Representation of a workflow node.
 *
 * <p>
 * The following methods can be called on acquired instances if their object oriented definition is up to date (e.g. by
 * a <code>refresh</code> call):
 * </p>
 * <ul>
 * <li><code>getName</code> returns the name of this workflow node.</li>
 * <li><code>getDescription</code> returns the user-defined description for this workflow node as defined in the
 * workflow template definition.</li>
 * <li><code>getId</code> returns the internal object id.</li>
 * <li><code>getForms</code> returns all forms which have been specified as being part of this workflow node.</li>
 * <li><code>isModifiableFormNode</code> checks whether this is a workflow node to which forms can be added or from
 * which forms can be removed.</li>
 * <li><code>getType</code> returns the type of this workflow node.</li>
 * </ul>
 */
public interface WorkflowNode {
    /**
     * Get the name of this workflow node.
     *
     * @return the name of this workflow node as a <code>String</code>.
     */
    public String getName();
    /**
     * Get the user-defined description for this workflow node as defined in the workflow template definition.
     *
     * @return the user-defined description for this workflow node, as a <code>String</code>.
     */
    public String getDescription();
    /**
     * Get the internal object id of this workflow node.
     *
     * @return the internal object id of this workflow node.
     */
    public long getId();
    /**
     * Get the forms (single- and multipart) of this workflow node.
     *
     * @return A <code>Collection</code> of all forms defined for this workflow node.
     * @exception WorkteamException if the forms are not available.
     * @see WorkflowForm
     */
    public Collection getForms() throws WorkteamException;
    /**
     * Checks whether this is a workflow node to which forms can be added or from which forms can be removed.
     *
     * @return <code>true</code> if this is a workflow node to which forms can be added or from which forms can be
     *         removed, <code>false</code> otherwise.
     */
    public boolean isModifiableFormNode();
    /**
     * Get the type of this workflow node.
     *
     * @return the type of this workflow node.
     */
    public Type getType();
    /**
     * Class for the type of this workflow node. This class provides constant types and can translate them
     * directly to unique identifiers.
     */
    public static class Type {
        // map for the different types
        private static Map nodeTypes = new HashMap();
        // the different identifiers
        public final static int TYPE_START = 0;
        /**
         * The ids are not contiguous: VOTING is 10, so ids 3 to 9 map to UNDEFINED in
         * getTypeByIdentifier.
         */
        public final static int TYPE_EXIT = 1;
        public final static int TYPE_ACTIVITY = 2;
        public final static int TYPE_VOTING = 10;
        // undefined return type
        public final static String UNDEFINED = "UNDEFINED";
        // instance variables
        private String name;
        /**
         * Both id and name take part in equals and hashCode.
         */
        private int id;
        /* Type objects */
        public final static Type START = new Type("START", 0);
        /**
         * The literal ids here, and for START above, must match the TYPE_ constants. These
         * constants must also stay below nodeTypes, since the constructor stores into that map and
         * static fields are set in source order.
         */
        public final static Type EXIT = new Type("EXIT", 1);
        public final static Type ACTIVITY = new Type("ACTIVITY", 2);
        public final static Type VOTING = new Type("VOTING", 10);
        /**
         * Constructor of this class to build Type objects.
         *
         * @param strName name of new type
         * @param id new identifier of this Type object, stored in the static map <code>nodeTypes</code>.
         */
        protected Type(String strName, int id) {
            this.name = strName;
            this.id = id;
            // Every new Type is stored under its id. Building another Type with the same id
            // replaces the earlier map entry.
            synchronized (nodeTypes) {
                nodeTypes.put(new Integer(id), this);
            }
        }
        /**
         * Returns the name of this type.
         *
         * @return the name of this type, as a string.
         */
        public String getName() {
            return this.name;
        }
        /**
         * Returns the identifier of this type, as an <code>int</code>.
         *
         * @return the identifier of this type.
         */
        public int getIdentifier() {
            return this.id;
        }
        /**
         * Compares two Type objects on equality. Two objects are equal, if identifier and name are equal.
         *
         * @param o the object to compare for.
         * @return true if the objects are equal, otherwise false
         */
        public boolean equals(Object o) {
            // Equal only when both identifier and name match. For example, an UNDEFINED type with
            // id 2 is not equal to ACTIVITY.
            if (!(o instanceof Type)) {
                return false;
            }
            Type cmpNodeType = (Type) o;
            if (this.getIdentifier() == cmpNodeType.getIdentifier()) {
                if (this.getName().equals(cmpNodeType.getName())) {
                    return true;
                }
            }
            return false;
        }
        /**
         * Returns a simple hash code based on identifier and name.
         *
         * @return a simple hash code
         */
        public int hashCode() {
            // Uses the same fields as equals, so equal types hash alike.
            return this.id + this.name.hashCode();
        }
        public String toString() {
            // For example, VOTING prints "Name:VOTING Identifier:10".
            return new StringBuffer().append("Name:").append(this.getName()).append(" Identifier:").append(
                    this.getIdentifier()).toString();
        }
        /**
         * Returns a type to its integer identifier.
         *
         * @param intIdentifier
         * @return the corresponding type or a non-defined type if no such type is known
         */
        public static Type getTypeByIdentifier(int intIdentifier) {
            synchronized (nodeTypes) {
                Type retType = (Type) nodeTypes.get(new Integer(intIdentifier));
                if (retType == null) {
                    // An unknown id, such as 5, yields a new UNDEFINED type. The constructor stores it
                    // in nodeTypes, so later calls with that id return the same instance.
                    retType = new Type(UNDEFINED, intIdentifier);
                }
                return retType;
            }
        }
    }
}
