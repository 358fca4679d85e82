/*
 * Holds one int with the null flag kept by NumberProperty, and also offers short and float views
 * of it. Constructors and copy set the value, or the null state, through setInt and
 * setIntProperty. equals and hashCode use the exact stored value. writeObject writes the base
 * state and then 4 bytes, and readObject reads them back in that order.
 */
package com.torrono.cms.fc.properties;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

public final class IntProperty extends NumberProperty
{
    private static final int DEFAULT_INT_VALUE = 0;

    private int m_data;

    /// Constructors
    public IntProperty()
    {
        super();
        m_data = DEFAULT_INT_VALUE;
    }
    public IntProperty(IntProperty nProp_)
    {
        super();
        m_data = DEFAULT_INT_VALUE; // in case we have a null object
        setIntProperty(nProp_);
    }
    public IntProperty(int nData_)
    {
        super();
        m_data = DEFAULT_INT_VALUE;
        setInt(nData_);
    }
    /**
     * A null Integer throws a NullPointerException at intValue.
     */
    public IntProperty(Integer nData_)
    {
        super();
        m_data = DEFAULT_INT_VALUE;
        setInt(nData_.intValue());
    }
    public IntProperty(int propVal_, boolean null_)
    {
        super();
        m_data = DEFAULT_INT_VALUE;
        setInt(propVal_, null_);
    }

    ////// Overridden representational methods
    public int getPropertyType()
    {
        return IntPropertyType;
    }
    public void copy(Property prop_)
    {
        if(!(prop_ instanceof IntProperty) || !isValidPropertyType(prop_.getPropertyType()))
            throw new IllegalArgumentException("copy() argument must be a valid IntProperty");

        super.copy(prop_);
        IntProperty int_ = (IntProperty) prop_;
        this.setIntProperty(int_);
    }

    ////// NumberProperty methods
    public int getData() { return getInt(); }
    /**
     * Narrowing keeps only the low 16 bits, so 70000 becomes 4464 (70000 - 65536).
     */
    public short getShort() { return (short)getInt(); }
    public int getInt() { return m_data; }
    /**
     * Large values may round: 16777217 becomes 16777216.0f.
     */
    public float getFloat() { return (float)getInt(); }

    public String getString()
    {
        if(isNull())
            return "null";

        return Integer.toString(getInt());
    }

    protected void resetData() { m_data = DEFAULT_INT_VALUE; }
    public void setData(int newVal_) { setInt(newVal_); }
    /**
     * Clears the null flag before storing, so any value set here makes the property non-null.
     */
    protected void protectedSetInt(int newVal_)
    {
        setNull(false);
        m_data = newVal_;
    }

    //////// Overridden methods from Object
    public boolean equals(Object o)
    {
        if (o == this)
            return true;
        if (o == null || o.getClass() != intPropertyClass)
            return false;
        IntProperty intProp = (IntProperty)o;
        // The null states must match. Two null properties are equal whatever they store, and
        // non-null ones must hold exactly the same int.
        if (intProp.isNull() != isNull())
            return false;

        else if(isNull())
            return true;
        else
            return (intProp.m_data == m_data);

    }

    //////// Overridden methods from Property
    public void writeObject(DataOutputStream dos_) throws IOException
    {
        super.writeObject(dos_);
        dos_.writeInt(m_data);
    }
    public void readObject(DataInputStream dis_) throws IOException
    {
        super.readObject(dis_);
        // The int is always consumed so the stream stays aligned with writeObject. The null flag
        // restored by the base read then decides whether it is kept.
        setInt(dis_.readInt(), isNull());
    }

    ///// String representations
    public String stringValueOf()
    {
        return Integer.toString(getInt());
    }
    public String toString()
    {
        return Integer.toString(getInt());
    }

    //// Private methods
    private void setIntProperty(IntProperty nProp_)
    {
        // A null argument makes this property null instead of throwing.
        if(nProp_ != null)
            setInt(nProp_.getInt(), nProp_.isNull());
        else
            setNull();
    }
    private void setInt(int propVal_, boolean null_)
    {
        if(null_)
            setNull();
        else
            setInt(propVal_);
    }
    
    /**
     * Equal non-null values give equal hashes, because the hash is the value itself.
     */
    public int hashCode()
    {
        return m_data;
    }

    static Class intPropertyClass = IntProperty.class;
}
