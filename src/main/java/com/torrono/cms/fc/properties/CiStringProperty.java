package com.torrono.cms.fc.properties;

import com.torrono.cms.fc.base.CiString;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

/**
 * Property holding a CiString. An empty value counts as NULL.
 */
public
final
class CiStringProperty
   extends Property
{
   /**
    * A single shared instance serves as the default for every property of this class.
    */
   private static
   final
   CiString
   DEFAULT_CISTRING_VALUE =
       new CiString();


   private
   CiString m_data =
      DEFAULT_CISTRING_VALUE;


//=========================================================
// Public Constructors
//=========================================================

   /**
    * Public Constructor.
    * The property value is set to the default value and the
    * NULL flag for this property is set to TRUE.
    *
    */
    public
    CiStringProperty()
    {
        // Empty constructor
    }


   /**
    * Public Constructor.
    * Takes in the property data of type CiStringProperty
    * as a parameter and sets this property's value equal
    * to it.
    *
    * @param sProp_ CiStringProperty data with which this property
    * should be initialized
    */
    public
    CiStringProperty(CiStringProperty sProp_)
    {
        setCiStringProperty(sProp_);
    }


   /**
    * Public Constructor.
    * Takes in the String data passed and sets the
    * property value to it's value. The NULL flag on this
    * property is set to FALSE.
    *
    * @param strData_ default data for this property
    */
    public
    CiStringProperty(String strData_)
    {
        // Note that only setData(String) upper-cases its input.
        setString(strData_);
    }


   /**
    * Public Constructor.
    * Takes in the CiString data passed and sets the
    * property value to it's value. The NULL flag on this
    * property is set to FALSE.
    *
    * @param strData_ default data for this property
    */
    public
    CiStringProperty(CiString strData_)
    {
        setCiString(strData_);
    }


    /**
    * Public Constructor.
    * Takes in the CiString data along with the NULL flag
    * and sets the property value and the NULL flag to the
    * corresponding values.
    *
    * @param propVal_ default data for this property
    * @param null_ boolean value indicating the NULL flag
    */
    public
    CiStringProperty(CiString propVal_, boolean null_)
    {
        setCiString(propVal_, null_);
    }


//-------------------------------------------------------------------------
//  A B S T R A C T   O V E R R I D E S
//-------------------------------------------------------------------------

    /**
    * Returns the type of this property.
    *
    * @return int representing the type of this property.
    */
    public
    int
    getPropertyType()
    {
        return  CiStringPropertyType;
    }


    public
    void
    copy(Property prop_)
    {
        if (prop_ == null || !(prop_ instanceof CiStringProperty) ||
                !Property.isValidPropertyType(prop_.getPropertyType()))
            throw new IllegalArgumentException("copy() argument " +
                                               "must be a valid " +
                                               "CiStringProperty");
        super.copy(prop_);
        setCiStringProperty((CiStringProperty)prop_);
    }


//=========================================================
// get methods
//=========================================================

   /**
    * Returns the data of this property.
    *
    * @return CiString data representing the value of this property.
    */
    public
    CiString
    getData()
    {
        return getCiString();
    }


    protected
    void
    resetData()
    {
        m_data = DEFAULT_CISTRING_VALUE;
    }


//==========================================================
// set methods
//==========================================================

    /**
    * Takes in the data value for this property.
    * It internally calls the setCiString function.
    *
    * @param newStr_ new data for this property
    */
    public
    void
    setData(CiString newStr_)
    {
        setCiString(newStr_);
    }

    /**
    * Takes in the data value for this property.
    * It internally calls the setCiString function.
    * Converts the string to upper case before storing it in
    * property.
    *
    * @param s_ new data for this property
    */
    public
    void
    setData(String s_)
    {
		if (s_==null)
    		setNull();
		else
	        this.setCiString(new CiString(s_.toUpperCase()));

    }


   /**
    * Takes in a CiString data and sets it to be the new
    * value of this property.
    *
    * @param newStr_ new data for this property
    */
    protected
    void
    protectedSetCiString(CiString newStr_)
    {
        // Stores the given instance itself, not a copy.
        if (newStr_ == null)
            setNull();
        else {
            setNull(false);
            m_data = newStr_;
        }
    }


   /**
    * Takes in a String data and sets it to be the new
    * value of this property.
    *
    * @param newStr_ new data for this property
    */
    protected
    void
    protectedSetString(String newStr_)
    {
        // Unlike setData(String), this keeps the case as given.
        if (newStr_ == null)
            setNull();
        else {
            setNull(false);
            m_data = new CiString(newStr_);
        }
    }


//-------------------------------------------------------------------------
//  B A S E   P R O P E R T Y   O V E R R I D E S
//-------------------------------------------------------------------------

    public
    String
    getString()
    {
        // Returns the stored text even when the property is NULL.
        return getCiString().toString();
    }


    public
    CiString
    getCiString()
    {
        return m_data;
    }


   /**
    * Compares this object with another for equality. Returns true
    * if the objects are the same, or have the same values. In
    * particular, it returns true for this object being compared with
    * itself and returns false if the object passed in for comparison
    * is null.
    *
    * @param o Object to compare with
    * @return true if the objects are the same or have the same
    * values, false otherwise
    */
    public
    boolean
    equals(Object o)
    {
        if (o == this)
            return true;

        // Requires the exact class, so instances of any other class never compare equal.
        if (o == null ||
            o.getClass() != CiStringProperty.class)
            return false;

        CiStringProperty str = (CiStringProperty) o;

        if (isNull() != str.isNull())
            return false;

        // If the NULL flags for both objects were set to NULL then
        // the objects are the same.
        if (isNull())
            return true;

        // Reached only when both are non-NULL, which by isNull() means both are non-empty.
        if(str.m_data.equals(m_data))
            return true;

        return false;
    }


    public
    int
    hashCode()
    {
        // NULL properties hash to 0, which matches equals treating all NULL properties as equal.
        if (isNull())
            return 0;
        return m_data.hashCode();
    }


    public
    void
    writeObject(DataOutputStream dos_)
        throws IOException
    {
        super.writeObject(dos_);
        // The length is written as an int and followed by two bytes per char, e.g. "AB" writes 4 +
        // 4 bytes after the base data.
        dos_.writeInt(m_data.length());
        dos_.writeChars(m_data.toString());
    }


    public
    void
    readObject(DataInputStream dis_)
        throws IOException
    {
        super.readObject(dis_);
        int len = dis_.readInt();
        // A negative length can only come from a corrupt stream.
        if (len < 0)
            throw new IOException("Invalid CiStringProperty length: " + len);
        StringBuffer sb = new StringBuffer();
        for(int i=0; i < len; i++)
            sb.append(dis_.readChar());
        char[] buff = sb.toString().toCharArray();
        // Uses isNullFlagSet() because isNull() also inspects m_data, which still holds the old
        // value at this point.
        setCiString(new CiString(buff), isNullFlagSet());
    }


    public
    String
    toString()
    {
        return getCiString().toString();
    }

    /* An empty value also counts as NULL. */
    public
    boolean
    isNull() {
        // Empty data makes the property NULL even when the flag is clear, e.g. new
        // CiStringProperty("").
        if (m_data.length() == 0) { return true; }
        if (isNullFlagSet()) { return true; }
        if (this.getCiString() == null) { return true; }
        return false;
    }


//=========================================================
// I M P L E M E N T A T I O N   P R I V A T E S
//=========================================================

   /**
    * Sets the private member data of this object equal to the
    * contents of the CiString passed in as argument.
    * If the CiString is null, this property's value is
    * set to the default value, and the NULL flag is set to true.
    *
    * @param prop_ CiStringProperty data that should be used
    * to set this property
    */
    private
    void
    setCiStringProperty(CiStringProperty prop_)
    {
        // prop_.isNull() also treats an empty value as NULL, so copying an empty source yields a
        // NULL property.
        if (prop_ == null)
            setNull();
        else
            setCiString(prop_.getCiString(), prop_.isNull());
    }


   /**
    * Sets the contents of the Property to the value of the
    * CiString passed, or sets the property to NULL when the
    * null_ flag is true.
    *
    * @param newStr_ CiString to be propagated
    * @param null_ boolean value indicating the NULL flag
    */
    protected
    void
    setCiString(CiString newStr_, boolean null_)
    {
        if(null_)
            setNull();
        else
            setCiString(newStr_);
    }
}
