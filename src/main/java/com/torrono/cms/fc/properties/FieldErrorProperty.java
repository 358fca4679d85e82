package com.torrono.cms.fc.properties;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

/**
 * Property pairing a field id with an error code. Both default to 0.
 */
public class FieldErrorProperty extends Property
{
    private static final int DEFAULT_ERROR_CODE_VALUE = 0;

    private static final long DEFAULT_FIELD_ID_VALUE = 0;

    private int  m_nErrorCode = DEFAULT_ERROR_CODE_VALUE;
    private long m_nFieldID   = DEFAULT_FIELD_ID_VALUE;



    public
    FieldErrorProperty()
    {
        super();
    }

    /**
     * Giving explicit values marks the property non-NULL.
     */
    public
    FieldErrorProperty(long  fieldID_,
                       int  nError_)
    {
        super();

        setNull(false);
        m_nFieldID   = fieldID_;
        m_nErrorCode = nError_;
    }

    public
    FieldErrorProperty(FieldErrorProperty  fieldErrorProp_)
    {
        super();

        // Copies the source's NULL flag as well as both fields. A null source yields a NULL
        // property with both fields at 0.
        if(fieldErrorProp_ != null) {
            setNull(fieldErrorProp_.isNull());
            m_nFieldID   = fieldErrorProp_.m_nFieldID;
            m_nErrorCode = fieldErrorProp_.m_nErrorCode;
        }
        else
        {
            setNull(true);
            m_nErrorCode = 0;
            m_nFieldID   = 0;
        }
    }


    public void
    writeObject(DataOutputStream dos_) throws IOException
    {
        super.writeObject(dos_);
        // Stream layout after the base data: an 8-byte field id, then a 4-byte error code.
        // readObject reads them back in the same order.
        dos_.writeLong(m_nFieldID);

        dos_.writeInt(m_nErrorCode);
    }

    public void
    readObject(DataInputStream dis_) throws IOException
    {
        super.readObject(dis_);
        m_nFieldID = dis_.readLong();

        m_nErrorCode = dis_.readInt();
    }

    public int
    getPropertyType()
    {
        return FieldErrorPropertyType;
    }

    /**
     * Copies the value into this Property from the Property passed.
     * The property type of the argument is also checked to be sure
     * it is a valid Property. If the contents of the prop_ argument
     * is not a FieldErrorProperty or the propertyType of the prop_
     * argument is invalid, an IllegalArgumentException is thrown.
     *
     * @param prop_ Property to be copied into this Property.
     */

    public void
    copy(Property prop_)
    {
        if (!(prop_ instanceof FieldErrorProperty) ||
            !Property.isValidPropertyType(prop_.getPropertyType()))
           throw new IllegalArgumentException("copy() argument must be a valid FieldErrorProperty");

        super.copy(prop_);
        m_nFieldID   = ((FieldErrorProperty)prop_).m_nFieldID;
        m_nErrorCode = ((FieldErrorProperty)prop_).m_nErrorCode;
    }


// Property functions
    public int getErrorCode()
    {
        return m_nErrorCode;
    }


    public long getFieldID()
    {
        return m_nFieldID;
    }

    public void setErrorCode(int errorCode_)
    {
        setNull(false);

        m_nErrorCode = errorCode_;
    }

    /**
     * The int argument is widened to the long field.
     */
    public void setFieldID(int fieldID_)
    {
        setNull(false);

        m_nFieldID = fieldID_;
    }



    /**
     * Compares this object with another for equality. Returns true
     * if the objects are the same, or have the same values. In
     * particular, it returns true for this object being compared with
     * itself and returns false if the object passed in for comparison
     * is null.
     *
     * @param o Object to compare with
     * @return true if the objects are the same or have the same values,
     *         false otherwise.
     */
    public boolean
    equals(Object o)
    {
        if (o == this) { return true; } // check identity

        if (o == null ||
              o.getClass()
                != FieldErrorProperty.class)
                return false;
        FieldErrorProperty other = (FieldErrorProperty)o;

        // Two NULL properties are equal whatever fields they hold. Otherwise both the error code
        // and the field id must match.
        if(other.isNull() != isNull()) return false;
        if(isNull()) return true;

        if (other.m_nErrorCode == m_nErrorCode &&
            other.m_nFieldID   == m_nFieldID)
            return true;

        return false;
    }

    /**
     * Changes only the fields and leaves the NULL flag as it is.
     */
    protected void
    resetData()
    {
            m_nErrorCode = DEFAULT_ERROR_CODE_VALUE;
            m_nFieldID   = DEFAULT_FIELD_ID_VALUE;
    }
}
