/*
 * Holds one float with the null flag kept by NumberProperty. Each constructor first sets the value
 * to 0.0f and then applies the given value, or copies the source's value and null state through
 * setFloatProperty. equals treats two non-null values as equal when they are within a small
 * relative tolerance. writeObject writes the base state and then the 4-byte float, and readObject
 * reads them back in that same order.
 */
package com.torrono.cms.fc.properties;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

public final class FloatProperty extends NumberProperty
{
    private static final float DEFAULT_FLOAT_VALUE = 0.0f;

    private float m_data;

    /// Constructors
    public FloatProperty()
    {
        super();
        m_data = DEFAULT_FLOAT_VALUE;
    }
    public FloatProperty(FloatProperty float_)
    {
        super();
        m_data = DEFAULT_FLOAT_VALUE; // in case we have a null object
        setFloatProperty(float_);
    }
    public FloatProperty(float fData_)
    {
        super();
        m_data = DEFAULT_FLOAT_VALUE;
        setFloat(fData_);
    }
    public FloatProperty(float propVal_, boolean null_)
    {
        super();
        m_data = DEFAULT_FLOAT_VALUE;
        setFloat(propVal_, null_);
    }

    ////// Overridden representational methods
    public int getPropertyType()
    {
        return FloatPropertyType;
    }
    public void copy(Property prop_)
    {
        // Only an actual FloatProperty with a valid type code is accepted. The base state is
        // copied first, and then the value and null state are copied through setFloatProperty.
        if(!(prop_ instanceof FloatProperty) || !isValidPropertyType(prop_.getPropertyType()))
            throw new IllegalArgumentException("copy() argument must be a valid FloatProperty");

        super.copy(prop_);
        FloatProperty float_ = (FloatProperty) prop_;
        this.setFloatProperty(float_);
    }

    ////// NumberProperty methods
    public float getData() { return getFloat(); }
    public float getFloat() { return m_data; }

    public String getString()
    {
        // A null property prints as the literal "null", but stringValueOf and toString do not
        // check the flag and print the stored float.
        if(isNull())
            return "null";

        return Float.toString(getFloat());
    }

    protected void resetData() { m_data = DEFAULT_FLOAT_VALUE; }
    public void setData(float f_) { setFloat(f_); }
    /**
     * Clears the null flag before storing, so any value set here makes the property non-null.
     */
    protected void protectedSetFloat(float val_)
    {
        setNull(false);
        m_data = val_;
    }

    //////// Overridden methods from Object
    public boolean equals(Object o)
    {
        if (o == this)
            return true;
        if (o == null || o.getClass() != floatPropertyClass)
            return false;
        FloatProperty floatProp = (FloatProperty)o;
        if (floatProp.isNull() != isNull())
            return false;

        else if (isNull())
            return true;

        // Values count as equal when they differ by no more than
        // 0.001% of the smaller magnitude of the two, to tolerate
        // rounding errors.

        float fMyData = getFloat();
        float fOtherData = ((FloatProperty)o).getFloat();
        // For 100000.0 and 100000.5 the smaller magnitude is 100000, so the limit is 1.0 and the
        // delta of 0.5 counts as equal. When either value is 0 the limit is 0, so only an exact
        // match passes. A NaN delta never passes.
        float fSmaller = (Math.abs(fMyData) < Math.abs(fOtherData)) ? fMyData : fOtherData;
        fSmaller = Math.abs(fSmaller);

        float fDelta = Math.abs(fMyData - fOtherData);

        // The division is done in double, because 100000.0 is a double literal.
        return (fDelta <= (fSmaller/100000.0));

    }
    public String stringValueOf()
    {
        return Float.toString(getFloat());
    }
    public String toString()
    {
        return Float.toString(getFloat());
    }

    //////// Overridden methods from Property
    public void writeObject(DataOutputStream dos_) throws IOException
    {
        super.writeObject(dos_);
        dos_.writeFloat(m_data);
    }
    public void readObject(DataInputStream dis_) throws IOException
    {
        super.readObject(dis_);
        // The float is always read, even when the base state says null, so the stream stays
        // aligned with writeObject, which always writes it. The null flag restored by the base
        // read then decides whether the value is kept.
        setFloat(dis_.readFloat(), isNull());
    }

    //// Private methods
    private void setFloatProperty(FloatProperty float_)
    {
        // A null argument makes this property null instead of throwing.
        if (float_ != null)
            setFloat(float_.getFloat(), float_.isNull());
        else
            setNull();
    }
    private void setFloat(float propVal_, boolean null_)
    {
        if(null_)
            setNull();
        else
            setFloat(propVal_);
    }
    
    //// Other methods
    public Float getFloatObject()
    {
    	return new Float(m_data);
    }

    /**
     * Lets equals demand an exact class match rather than an instanceof test.
     */
    static Class floatPropertyClass = FloatProperty.class;
}
