package com.torrono.cms.api.workteam;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * One user defined attribute, with a name, a value in its native type and a UdaType.
 * getStringValue and setValue work with the string form of the value.
 */
public interface WorkflowUserDefinedAttribute 
{
    /**
     * @return String the Name of the Attribute.
     */
    public String getName();

    /**
     * @return Object the Value of the Attribute in its native
     *           type.
     */
    public Object getValue();

    /**
     * @return String the string representation of the Attribute.
     */
    public String getStringValue();

	/**
	 * Sets the value of the workflow uda.
	 * @param stringval the string representation of the value
	 */
	public void setValue(String stringval);
    
    /**
     * @return UdaType the Type of the Attribute.
     */
    public UdaType getUdaType();

    
    /**
     * UdaType defines the different user defined
     * attribute types used by the WorkflowUserDefinedAttribute.
     *
     */
    public static class UdaType 
    {
        // The accepted UdaTypes.
        private static Map udaTypes = new HashMap();
        
        /**
         * Ids run 0 to 6 without gaps. getUdaTypeByIdentifier relies on each id being unique.
         */
        private static final int UDA_TYPE_BOOLEAN = 0;
        private static final int UDA_TYPE_FLOAT = 1;
        private static final int UDA_TYPE_INTEGER = 2;
        private static final int UDA_TYPE_LONG = 3;
        private static final int UDA_TYPE_STRING = 4;
        private static final int UDA_TYPE_BIGDECIMAL = 5;
        private static final int UDA_TYPE_DATE = 6;
                              
        /**
         * The map declared above must stay before these constants, because each constructor call
         * adds itself to it during static initialization.
         */
        public static final UdaType BOOLEAN = new UdaType("BOOLEAN", UDA_TYPE_BOOLEAN);
        public static final UdaType FLOAT = new UdaType("FLOAT", UDA_TYPE_FLOAT);
        public static final UdaType INTEGER = new UdaType("INTEGER", UDA_TYPE_INTEGER);
        public static final UdaType LONG = new UdaType("LONG", UDA_TYPE_LONG);
        public static final UdaType STRING = new UdaType("STRING", UDA_TYPE_STRING);
        public static final UdaType BIGDECIMAL = new UdaType("BIGDECIMAL", UDA_TYPE_BIGDECIMAL);
        public static final UdaType DATE = new UdaType("DATE", UDA_TYPE_DATE);

        private String name;
        private int    id;

        protected UdaType(String name, int id)
        {
            this.name = name;
            this.id = id;
            udaTypes.put(new Integer(id), this);
        }
        
        /**
         * Returns the name of this type.
         *
         * @return The name of this type.
         */
        public String getName()
        {
            return name;
        }
        
        /**
         * Returns the identifier of this type.
         *
         * @return The identifier of this type.
         */
        public int getIdentifier()
        {
            return id;
        }

        /**
         * <code>UdaType</code> comparison based on identifiers and names.
         *
         * @return a boolean indicating whether the two <code>UdaType</code>
         * instances are the same.
         */
        public boolean equals(Object o)
        {
            if (!(o instanceof UdaType)) {
                return false;
            }
            UdaType cmpUdaType = (UdaType) o;
            // Equal only when both identifier and name match.
            if (this.getIdentifier() == cmpUdaType.getIdentifier() &&
                    this.getName().equals(cmpUdaType.getName())) {
                return true;
            }
            return false;
        }

        public int hashCode()
        {
            return this.id + this.name.hashCode();
        }

        public String toString()
        {
            return "Name:" + getName() + " Identifier:" +
                getIdentifier();
        }

        /**
         * Retrieves the <code>UdaType</code> instance mapping
         * the input identifier.
         *
         * @return the <code>UdaType</code> instance mapping the
         * input identifier.
         */
        public static UdaType getUdaTypeByIdentifier(int id)
        {
            // Returns null for an id outside 0 to 6, for example 7.
            return (UdaType)udaTypes.get(new Integer(id));
        }
        
        
        /**
         * Get the UdaType instance mapping the input uda type Name, ignoring case.
         * @param udaType
         * @return <code>UdaType</code>
         */
        public static UdaType getUdaTypeByName(String udaType){
        	UdaType retUdaType = null;
        	
        	// Scans all seven registered types in turn. Names are unique, so the map's iteration
        	// order does not change the result.
        	for(Iterator it = udaTypes.values().iterator(); it.hasNext() ;){
        		UdaType udt = (UdaType)it.next();
        		// Matching ignores case, so "bigdecimal" finds BIGDECIMAL. A null or unknown name
        		// matches nothing, and the method then returns null.
        		if(udt.getName().equalsIgnoreCase(udaType)){
        			retUdaType = udt;
        			break;
        		}
        	}
        	
        	return retUdaType;
        }
        
    }

}
