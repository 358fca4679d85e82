package com.torrono.cms.fc.properties;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

/**
 *  Property which represents the absence of a value.
 *
 */
public final class NullProperty extends Property
{
    // Shared instance.
    public static final NullProperty NULL_PROPERTY = new NullProperty();
	
    /**
     * Empty constructor
     */
    public NullProperty()
    {
        // do nothing
    }

    /**
     * Constructor with data
     */
    public NullProperty(NullProperty propToBeCopied)
    {
        // do nothing
    }

    /**
     * Is this Property NullProperty or not?
     */
    public boolean
    isNull()
    {
        // Always null, whatever is done to the instance.
        return true;
    }

    /**
     * Method indicating type of this property
     */
    public int
    getPropertyType()
    {
        // Type code 0, outside every range of 1000 used by the other types.
        return PropertyTypes.NullPropertyType;
    }

    /**
     * Method indicating the method to call when copying a Property
     */
    public void
    copy(Property value)
    {
        // do nothing
    }

    /**
     * Get the data represented by the object in tis case null 
     */
    public Property  
    getData() 
    {
        // Returns a null reference, not this object.
        return null;
    }
 
    ////////////////////////////////////////////////////////////
    //application level accessors:getter and setter
    ////////////////////////////////////////////////////////////

    /**
     * Returns value of object in tis case 0
     */
    public short
    getShort()
    {
        return 0;
    }
	
    /**
     * Returns value of object in tis case 0
     */
    public int
    getInt()
    {
        return 0;
    }

    /**
     * Returns value of object in tis case 0.0
     */
    public float
    getFloat()
    {
        return (float)0;
    }

    /**
     * Returns value of object string in this case ""
     */
    public String
    getString()
    {
        return "";
    }		
	
    /**
     * Reset all the data in this 
     *   This is a no-op because all the data is constant in this empty object 
     */
    protected void
    resetData()
    {
        // do nothing
    }

    /**
     * Set the State of the Property given some value 
     *   This is a no-op because all the data is constant in this empty object 
     * @param newVal_ - the Value to set the new value with
     */
    public void
    setData(int newVal_)
    {
        // do nothing
    }

    /**
     * This sets the state directly without any null check.
     *   This is a no-op because all the data is constant in this empty object 
     * @param newVal_ - the Value to set the new value with
     */ 
    protected void    
    protectedSetInt(int newVal_)
    {
        // do nothing
    }

    /** 
     * Returns whether this object is of the same type as the one passed into it.
     * @param obj object whose equivalence is to checked
     * @return true if this object is of the same type as obj.
     */
    public boolean  //see also equals(Object) in java.lang.Object
    equals(Object obj)
    {
        if(obj == this) return true;
        // Otherwise test for class equivalence
        if (obj == null || obj.getClass() != NullProperty.class) return false;
        // Every NullProperty equals every other one. The exact class is compared, which matches
        // the constant hashCode below.
        return true;
    }	

    //////////////////////////////////////////////////////////////////////////
    // PERSISTENCE METHODS
    //////////////////////////////////////////////////////////////////////////

    /**
     * Writes nothing; a null property has no data.
     * @param dos_ - output stream
     * @exception IOException - stream write exception
     */ 
    public void
    writeObject(DataOutputStream dos_) throws IOException
    {
        // do nothing
    }
    
    /**
     * Reads nothing; a null property has no data.
     * @param dis_ - input stream
     * @exception IOException - stream read exception
     */
    public void
    readObject( DataInputStream dis_) throws IOException
    {
        // do nothing
    }

    /**
     * A null String method.
     */
    public String
    stringValueOf()
    {
        return "";
    }	

    /**
     * A toString method
     */
    public String
    toString()
    {
        return "";
    }
	
    /**
     * A hash code method...
     */
    public int 
    hashCode()
    {
        // This is constant so that it agrees with equals(), where all instances are equal.
        return 0;
    }
}
