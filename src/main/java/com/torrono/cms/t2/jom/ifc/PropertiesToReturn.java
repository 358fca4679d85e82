package com.torrono.cms.t2.jom.ifc;

import java.lang.reflect.Array;

/**
 * 
 * Encapsulates the set of properties which are to be returned in
 * response to certain queries.
 * 
 * <p>
 * For operations such as <code>FolderResults.DeepRetrieve</code> it is
 * crucial to specifically indicate which properties (and from which
 * blocks as well, though that is not mentioned here) should be
 * returned because otherwise too much superfluous data might be
 * read. Place a reference to an instance of this object in the
 * <code>returnProperties_</code> member of a FolderAccessContext in
 * order to affect which properties are returned in certain
 * cirsumstances.  Note that the SID values in this object must
 * correspond to the constants in PropertyDescription.
 *
 * <p>
 * The default includes all properties.
 *
 * 
 *
 */
public class PropertiesToReturn
{
    /** 
     * Standard default return properties (all properties).
     */
    public static final Integer[] DEFAULT_RETURN_PROPERTIES = null;

    /**
     * Sets the properties to return.
     *
     * @param returnProperties_ A list of property sids where each
     * sid is an integer.
     */
    public void setReturnProperties( Integer[] returnProperties_ )
    {
        // Null elements are copied through unchecked here; only the Object[] overload rejects
        // them. A null literal resolves to this overload and restores the all-properties default.
        setReturnPropertiesPrivate(returnProperties_);
    }

    /**
     * Sets the properties to return.
     *
     * @param returnProperties_ A list of propety sids where each
     * sid is an integer.
     */
    public void setReturnProperties( Object [] returnProperties_ )
    {
        // Every element is checked before anything is stored, so a rejected array leaves the
        // previous setting in place. A null element fails the instanceof test, and a null array
        // throws NullPointerException at length.
        for (int i=0; i < returnProperties_.length; i++) {
            Object element= returnProperties_[i];
            if (!(element instanceof Integer)) {
                throw new IllegalArgumentException("properties must be instances of Integer");
            }
        }
        setReturnPropertiesPrivate(returnProperties_);
    }
    
    /**
     * Gets the properties to return.
     *
     * @return Array of SIDs as specified by PropertyDescription
     */
    public Integer[] getAllReturnProperties()
    {
        // Returns the stored array itself, not a copy, so changes made by the caller alter this
        // setting. Null means all properties.
        return myReturnPropertySIDs;  
    }

    // default setting is all properties
    private Integer[] myReturnPropertySIDs = DEFAULT_RETURN_PROPERTIES;

    /**
     * Helper function that sets the properties to return either from
     * an Integer[] or an Object[].
     *
     * @param argArray_ The array or arrays
     */
    private void setReturnPropertiesPrivate(Object argArray_)
    {
        // Copies into a new Integer[] so later edits to the caller's array have no effect here.
        // For an Object[] the cast cannot fail, because the public overload has already checked
        // each element.
        if (argArray_ != null) {
            int length= Array.getLength(argArray_);
            myReturnPropertySIDs= new Integer[length];
            for (int i=0; i < length; i++) {
                myReturnPropertySIDs[i]=(Integer)Array.get(argArray_, i);
            }
        }
        else {
            myReturnPropertySIDs= null;
        }
    }
}
