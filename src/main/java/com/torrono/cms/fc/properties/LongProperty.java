package com.torrono.cms.fc.properties;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

public final class LongProperty extends NumberProperty
  {
  /**
   * Value stored while the property is unset, and what resetData() restores.
   */
  private static final int DEFAULT_LONG_VALUE = 0;

  private long m_data = DEFAULT_LONG_VALUE;

  public LongProperty()
     {
     }

  /**
   * Copy Constructor: initializes a LongProperty with the lProp_ passed in.
   * @param lProp_ a LongProperty.
   */
  public LongProperty(LongProperty lProp_)
     {
     setLongProperty(lProp_);
     }

  /**
   * Initializes a LongProperty to lData_.
   * @param lData_ a long.
   */
  public LongProperty(long lData_)
     {
     setLong(lData_);
     }

  /**
   * Initializes a LongProperty to lData_.
   * @param lData_ a Long.
   */
  public LongProperty(Long lData_)
     {
     // A null Long throws NullPointerException from longValue().
     setLong(lData_.longValue());
     }

  /**
   * Initializes a LongProperty to propVal_.
   * @param propVal_ a long.
   * @param null_ - specifies whether this LongProperty
   * has a value or is null.
   */
  public LongProperty(long propVal_, boolean null_)
     {
     setLong(propVal_, null_);
     }

  public int getPropertyType()
     {
     return LongPropertyType;
     }

  public void copy(Property prop_)
     {
     if (!(prop_ instanceof LongProperty) || !Property.isValidPropertyType(prop_.getPropertyType()))
        {
        throw new IllegalArgumentException("copy() argument must be a valid LongProperty");
        }
     super.copy(prop_);
     setLongProperty((LongProperty) prop_);
     }


  /**
   * Retrieves the value of the designated LongProperty
   * as a Java long.
   * @return the data as a long.
   */
  public long getData()
     {
     return getLong();
     }

 /**
  * Returns data as a short.
  * @return data as a short.
  */
 public short getShort()
    {
    // Narrowing keeps only the low 16 bits: 65537 becomes 1.
    return (short)getLong();
    }

  /**
   * Returns data as a long.
   * @return data as a long.
   */
  public long getLong()
     {
     return m_data;
     }

  /**
   * Returns data as a Long.
   * @return data as a Long.
   */
  public Long getLongObject()
     {
     return new Long(m_data);
     }

  /**
   * This method is not supported in this class.
   */
  public int getInt()
     {
     // Always throws, whatever the stored value.
     throw new RuntimeException("This method is not supported in this class");
     }

  /**
   * Returns data as a float.
   * @return data as a float.
   */
  public float getFloat()
     {
     // A float holds 24 significand bits, so large values round: 16777217 becomes 16777216.0.
     return (float)getLong();
     }

  /**
   * Returns data as a String.
   * @return data as a String.
   */
  public String getString()
     {
     // Only this method reports the null state; stringValueOf() and toString() always print the
     // stored number.
     if (isNull())
        {
        return "null";
        }
     else
        {
        return Long.toString(getLong());
        }
     }

  protected void resetData()
     {
     m_data = DEFAULT_LONG_VALUE;
     }

  /**
   * Sets the value of the LongProperty.
   * @param newVal_ the value to set.
   */
  public void setData(long newVal_)
     {
     setLong(newVal_);
     }

  protected void protectedSetLong(long newVal_)
     {
     setNull(false);
     m_data = newVal_;
     }

  /**
   * Tests to see whether two LongProperties are equal or not.
   * @param o the LongProperty to test with.
   * @return true if they have the same value; false otherwise.
   */
  public boolean equals(Object o)
     {
     if (o == this)
        {
        return true;
        }
     else if (o == null || o.getClass() != LongProperty.class)
        {
        return false;
        }
     else
        {
        LongProperty property = (LongProperty) o;

        if (property.isNull() != isNull())
           {
           return false;
           }
        else
           {
           // Two null properties are equal whatever m_data holds.
           if (isNull())
              {
              return true;
              }
           else if (property.m_data == m_data)
              {
              return true;
              }
           else
              {
              return false;
              }
           }
        }
     }

  /**
   * Serializes the contents of the LongProperty to a stream output.
   * @param dos_ the DataOutputStream object in which to write the
   * LongProperty's data.
   */
  public void writeObject(DataOutputStream dos_) throws IOException
     {
     super.writeObject(dos_);
     // The long is written even in the null state so that readObject() always consumes the same
     // number of bytes.
     dos_.writeLong(m_data);
     }

  /**
   * Restores the contents (data of the LongProperty) from an input
   * stream (DataInputStream) specified as a parameter.
   * @param dis_ the DataInputStream object from which to retrieve
   * the LongProperty's data.

   */
  public void readObject(DataInputStream dis_) throws IOException
     {
     super.readObject(dis_);
     // super.readObject() has already restored the null flag, so passing isNull() keeps that state
     // while still reading the long.
     setLong(dis_.readLong(), isNull());
     }

  /**
   * Returns LongProperty as a String.
   * @return the LongProperty as a String.
   */
  public String stringValueOf()
     {
     return Long.toString(getLong());
     }

  /**
   * Returns LongProperty as a String.
   * @return the LongProperty as a String.
   */
  public String toString()
     {
     return Long.toString(getLong());
     }

  private void setLongProperty(LongProperty lProp_)
     {
     if (lProp_ != null)
        {
        setLong(lProp_.getLong(), lProp_.isNull());
        }
     else
        {
        // A null source leaves this property in the null state.
        setNull();
        }
     }

  private void setLong(long propVal_, boolean null_)
     {
     if (null_)
        {
        setNull();
        }
     else
        {
        setLong(propVal_);
        }
     }
  }
